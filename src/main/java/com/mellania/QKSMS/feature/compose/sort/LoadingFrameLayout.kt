/*
 * A FrameLayout that, on its first attachment, adds one child built by inflateLayout. From its
 * attach, measure, draw and layout callbacks it runs fixed sequences of calls on helper objects
 * from other packages. The attach and draw paths decide what to call from a clock reading of
 * exactly zero and a bubble sort over a constant string's character codes. The measure and layout
 * paths hand their work to postAfterStableTime and postAfterStableCount, which sleep on a
 * background thread and then post back to the main looper. The companion object TimeUtil supplies
 * the clock readings and the hex string that inflateLayout matches against layout names.
 */
package com.mellania.QKSMS.feature.compose.sort

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * The only constructor takes just a Context, with no AttributeSet, so Android cannot inflate this
 * view from an XML tag.
 */
class LoadingFrameLayout(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies between -64205 and 64205, and integer division by 267463712
        // truncates any such value to 0, so the argument is always 15. The childCount check stops
        // a second attachment from adding a second child. The inflated view gets FrameLayout's
        // default layout params because it is inflated with a null root.
        if (childCount == 0) addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))

        // The sorting loop below runs only when System.currentTimeMillis returns exactly 0 at this
        // moment.
        if (currentTimeD() == 0L) {
            val key = "SHERWIN_LUCIAN_MASSIVE_GADWALL"
            // The key has 30 characters, all uppercase letters or underscores, so every code lies
            // between 65 and 95, and the outer loop makes 29 passes.
            val codes = key.map { it.code }.toIntArray()
            val iterations = codes.size - 1
            // This is a plain bubble sort: after pass i the i+1 largest codes sit at the end, so
            // the inner bound shrinks by one each pass.
            for (i in 0 until iterations) {
                for (j in 0 until codes.size - i - 1) {
                    if (codes[j] > codes[j + 1]) {
                        val tmp = codes[j]
                        codes[j] = codes[j + 1]
                        codes[j + 1] = tmp
                        // tmp now holds the larger code, just moved to j+1, and it is compared
                        // with the index j. Here j reaches at most 28 while every code is at least
                        // 65, so this test is false for this key and each swap takes the else
                        // branch.
                        if (tmp == j) {
                            val helper = app.sorting13.MergeSortDemo()
                            helper.bubbleSortVariant()
                            helper.bubbleSort()
                            val draft = com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft()
                            draft.sortDraftC()
                            draft.sortDraftE()
                            val helper2 = app.sorting8.QuickSortDemo()
                            helper2.sortOwnNameBytesAlt()
                            helper2.sortOwnNameBytes()
                            val helper3 = app.sorting14.QuickSortDemo()
                            helper3.runQuickSortDemo()
                            helper3.bubbleSort()
                        } else {
                            val changelog = app.changelog.Sorter()
                            changelog.sortCanonicalNameCopy()
                            changelog.bubbleSortUuidBytes()
                            val draft = com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft()
                            draft.sortDraftD()
                            draft.sortDraftE()
                        }
                    } else {
                        // This branch is reached on every comparison that does not swap, including
                        // equal neighbours such as two underscores.
                        val changelog = app.changelog.Sorter()
                        changelog.sortCanonicalNameCopy()
                        changelog.sortCanonicalName()
                        val helper3 = app.sorting14.QuickSortDemo()
                        helper3.bubbleSort()
                        helper3.runOperations()
                        val helper = app.sorting13.MergeSortDemo()
                        helper.runFirstSet()
                        helper.runCanonicalNameSort()
                        val draft = com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft()
                        draft.sortDraftE()
                        draft.sortDraftB()
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each measure pass starts a new background thread, and the block runs later on the main
        // thread, after onMeasure has returned.
        postAfterStableTime {
            val key1 = "MARATHON_CUMBERLAND_PEACE"
            val key2 = "BUOY_COLOSSAL_DRAPE_LAPPING"
            var L = 0; var match = 0
            val words1 = key1.toCharArray()
            val words2 = key2.toCharArray()
            // key2 has 27 characters and key1 has 25, so this first branch is the one taken. The
            // else branch would slide key2 along key1 and count the characters that match position
            // by position.
            if (words2.size > words1.size) {
                val draft = com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft()
                draft.sortDraftE()
                draft.sortDraftB()
                val quick = app.sorting8.QuickSortDemo()
                quick.sortOwnNameBytesAlt()
                quick.runDemoSequence()
                val merge = app.sorting13.MergeSortDemo()
                merge.runCanonicalNameSort()
                merge.bubbleSortVariant()
            } else {
                // Offsets run from 0 to the length difference inclusive, which keeps i + j inside
                // words1.
                for (i in 0..words1.size - words2.size) {
                    for (j in words2.indices) {
                        if (words1[i + j] == words2[j]) match++
                    }
                    L = words2.size
                }
                val merge = app.sorting13.MergeSortDemo()
                merge.mergeSortStrings()
                merge.runCanonicalNameSort()
                val draft = com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft()
                draft.sortDraftE()
                draft.sortDraftA()
            }
        }
    }

    /**
     * ViewGroup sets willNotDraw by default, so Android calls onDraw here only after a background
     * is set or setWillNotDraw(false) is called.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This uses the same gate as onAttachedToWindow, on a 23-character key whose codes also
        // lie between 65 and 95.
        if (currentTimeA() == 0L) {
            val key = "FRENETIC_DIVISIVE_SWARM"
            val codes = key.map { it.code }.toIntArray()
            val iterations = codes.size - 1
            for (i in 0 until iterations) {
                for (j in 0 until codes.size - i - 1) {
                    if (codes[j] > codes[j + 1]) {
                        val tmp = codes[j]
                        codes[j] = codes[j + 1]
                        codes[j + 1] = tmp
                        // Here j is at most 21 while every code is at least 65, so this comparison
                        // fails for this key.
                        if (tmp == j) {
                            val draft = com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft()
                            draft.sortDraftB()
                            draft.sortDraftE()
                            val quick = app.sorting8.QuickSortDemo()
                            quick.sortOwnNameBytes()
                            quick.runDemoSequence()
                            val merge = app.sorting13.MergeSortDemo()
                            merge.runFirstSet()
                            merge.mergeSortStrings()
                            val helper3 = app.sorting14.QuickSortDemo()
                            helper3.bubbleSort()
                            helper3.runOperations()
                        } else {
                            val changelog = app.changelog.Sorter()
                            changelog.bubbleSortUuidBytes()
                            changelog.mergeSortStrings()
                            val quick = app.sorting8.QuickSortDemo()
                            quick.sortOwnNameBytes()
                            quick.mergeSortWords()
                            val draft = com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft()
                            draft.sortDraftE()
                            draft.sortDraftB()
                        }
                    } else {
                        val changelog = app.changelog.Sorter()
                        changelog.bubbleSortUuidBytes()
                        changelog.mergeSortStrings()
                        val draft = com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft()
                        draft.sortDraftC()
                        draft.sortDraftD()
                        val quick = app.sorting8.QuickSortDemo()
                        quick.runDemoSequence()
                        quick.mergeSortWords()
                        val merge = app.sorting13.MergeSortDemo()
                        merge.runFirstSet()
                        merge.bubbleSortVariant()
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs once per layout pass on a fresh thread, with the same branching as
        // onAttachedToWindow over a 27-character key.
        postAfterStableCount {
            val key = "ATTEND_SWEATSOCKS_CART_HAZE"
            val codes = key.map { it.code }.toIntArray()
            val iterations = codes.size - 1
            for (i in 0 until iterations) {
                for (j in 0 until codes.size - i - 1) {
                    if (codes[j] > codes[j + 1]) {
                        val tmp = codes[j]
                        codes[j] = codes[j + 1]
                        codes[j + 1] = tmp
                        // Here j is at most 25 against codes of at least 65, so a swap takes the
                        // else branch.
                        if (tmp == j) {
                            val merge = app.sorting13.MergeSortDemo()
                            merge.runSecondSet()
                            merge.runFirstSet()
                            val helper3 = app.sorting14.QuickSortDemo()
                            helper3.runQuickSortAltDemo()
                            helper3.bubbleSort()
                        } else {
                            val changelog = app.changelog.Sorter()
                            changelog.sortCanonicalName()
                            changelog.sortCanonicalNameCopy()
                            val draft = com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft()
                            draft.sortDraftB()
                            draft.sortDraftD()
                            val quick = app.sorting8.QuickSortDemo()
                            quick.sortOwnNameBytesAlt()
                            quick.mergeSortWords()
                            val helper3 = app.sorting14.QuickSortDemo()
                            helper3.runOperations()
                            helper3.runSortSequence()
                        }
                    } else {
                        val changelog = app.changelog.Sorter()
                        changelog.sortCanonicalNameCopy()
                        changelog.sortCanonicalName()
                        val merge = app.sorting13.MergeSortDemo()
                        merge.runSecondSet()
                        merge.bubbleSort()
                        val helper3 = app.sorting14.QuickSortDemo()
                        helper3.runQuickSortAltDemo()
                        helper3.runQuickSortDemo()
                    }
                }
            }
        }
    }

    // Runs the action on the main thread after a random delay, unless the clock moved meanwhile.
    private fun postAfterStableCount(action: () -> Unit) {
        // The handler is bound to the main looper, so the action runs on the UI thread whichever
        // thread calls this.
        val handler = Handler(Looper.getMainLooper())
        // The thread is started explicitly with start(). Any exception, including
        // InterruptedException from sleep, is swallowed, and the action is then dropped silently.
        Thread {
            val before = currentTimeB()
            try {
                // nextLong excludes its upper bound, so the delay is between 10 and 99 ms.
                Thread.sleep(Random.nextLong(10L, 100L))
                // The action is posted only if the two millisecond readings are identical across
                // that delay.
                if (before == currentTimeB()) {
                    handler.post { action() }
                }
            } catch (ignored: Exception) {
            }
        }.start()
    }

    // Runs the action on the main thread after a random delay, unless the clock moved meanwhile.
    private fun postAfterStableTime(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        // kotlin.concurrent.thread starts the thread at once, so no start() call is needed. Apart
        // from that and its use of currentTimeC, this matches postAfterStableCount.
        thread {
            val utime = currentTimeC()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (utime == currentTimeC()) {
                    handler.post {
                        action.invoke()
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The number is formatted through formatHash, and the resulting string picks which layout to
     * inflate, with a null root.
     */
    private fun inflateLayout(j: Int): View {
        val inflater = LayoutInflater.from(context)
        // formatHash yields only hexadecimal digits, while every label here contains underscores,
        // so no label can match and control reaches the fallback below.
        when (formatHash(j)) {
            "layout_doorway" -> return inflater.inflate(LayoutIds.layout_doorway, null)
            "layout_gerard_lodge" -> return inflater.inflate(LayoutIds.layout_gerard_lodge, null)
            "layout_morrow" -> return inflater.inflate(LayoutIds.layout_morrow, null)
            "layout_columbus_snobbish" -> return inflater.inflate(LayoutIds.layout_columbus_snobbish, null)
            "layout_gogo_pirouetting" -> return inflater.inflate(LayoutIds.layout_gogo_pirouetting, null)
            "layout_chorine" -> return inflater.inflate(LayoutIds.layout_chorine, null)
            "layout_pitman_spud" -> return inflater.inflate(LayoutIds.layout_pitman_spud, null)
            "layout_micky" -> return inflater.inflate(LayoutIds.layout_micky, null)
            "layout_brookline" -> return inflater.inflate(LayoutIds.layout_brookline, null)
            "layout_nerve_attempt" -> return inflater.inflate(LayoutIds.layout_nerve_attempt, null)
            "layout_upsetting_hindustan" -> return inflater.inflate(LayoutIds.layout_upsetting_hindustan, null)
        }
        // The fallback is an empty plain View with no content.
        return View(context)
    }

    /**
     * As a companion object, its private members are reachable from the instance methods above
     * without qualification.
     */
    companion object TimeUtil {

        /**
         * Each reader returns System.currentTimeMillis unchanged. A is used in onDraw, B in
         * postAfterStableCount, C in postAfterStableTime and D in onAttachedToWindow.
         */
        private fun currentTimeA(): Long {
            return System.currentTimeMillis()
        }
        private fun currentTimeB(): Long {
            return System.currentTimeMillis()
        }
        private fun currentTimeC(): Long {
            return System.currentTimeMillis()
        }
        private fun currentTimeD(): Long {
            return System.currentTimeMillis()
        }
        private fun formatHash(i: Int): String {
            // Int.hashCode returns the value itself. Here this is the companion object, which
            // overrides nothing, so its hash comes from Any.hashCode, and multiplying it by 10
            // wraps on overflow. %010x prints the Int as unsigned hex, zero-padded to ten digits.
            // For example, 15 plus a hash of 100 times 10 gives 1015, formatted as 00000003f7.
            return String.format("%010x", i.hashCode() + this.hashCode() * 10)
        }
    }
}
