/*
 * A FrameLayout subclass that, on its first attach, adds one child view picked by comparing a hex
 * string from formatHash against a fixed set of keys. Its draw and layout callbacks pass lambdas
 * to postToMainAfterDelay and postToMainAfterWait. Those helpers spin on a new background thread
 * and then post the lambda back to the main looper, where several sorter objects are run in turn.
 * onMeasure runs a similar set of sorter calls inline, behind a check of the wall clock. The class
 * keeps no fields, and each of the companion's time helpers reads System.currentTimeMillis.
 */
package com.mellania.QKSMS.feature.scheduled

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sort2.ClassNameQuickSorter
import app.sort2.TimedFrameLayout
import app.sort5.DeferredViewLayout
import app.sorting13.SortDemo
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.DelayedViewLayout
import com.mellania.QKSMS.common.sorting.LazyInflateLayout
import com.mellania.QKSMS.common.util.sorting5.UuidSorter
import com.mellania.QKSMS.common.util.sorting7.ListSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickSortDemo
import com.mellania.QKSMS.feature.blocking.sorting6.MergeSorter
import app.sorting8.DelayedLayout
import com.mellania.QKSMS.feature.plus.sort2.SortAlgorithms
import com.mellania.QKSMS.feature.scheduled.AboutView as StringListSorter
import com.mellania.QKSMS.feature.settings.sorting7.Shuffler
import com.mellania.QKSMS.feature.themepicker.ThemePreviewLayout
import kotlin.concurrent.thread
import kotlin.random.Random

class ScheduledLayout(context: Context) : FrameLayout(context) {

    /**
     * Keys are matched by string equality on formatHash(handle). Six keys construct layout classes
     * directly, five inflate a layout resource, and any other string falls back to a bare View.
     * Inflating with a null root attaches no LayoutParams, so addView later gives the child
     * FrameLayout's default MATCH_PARENT params.
     */
    private fun createChildView(handle: Int): View {
        val inflater = LayoutInflater.from(context)
        // formatHash only yields the digits 0 to 9 and the letters a to f, and every key here
        // contains other characters, so the else branch supplies the child.
        return when (formatHash(handle)) {
            "SownGodwitLayout" -> ThemePreviewLayout(context)
            "PlumbagoFlexLayout" -> TimedFrameLayout(context)
            "NorthboundConniveLayout" -> LazyInflateLayout(context)
            "BreadthAndoverCattailLayout" -> DeferredViewLayout(context)
            "BothersomeFortyfoldLayout" -> DelayedLayout(context)
            "ClementEyebrightMorelandLayout" -> DelayedViewLayout(context)
            "layout_anglophobia" -> inflater.inflate(LayoutIds.layout_anglophobia, null)
            "layout_mazurka" -> inflater.inflate(LayoutIds.layout_mazurka, null)
            "layout_sherwood" -> inflater.inflate(LayoutIds.layout_sherwood, null)
            "layout_instantiate_atreus" -> inflater.inflate(LayoutIds.layout_instantiate_atreus, null)
            "layout_flatus" -> inflater.inflate(LayoutIds.layout_flatus, null)
            else -> View(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The childCount check keeps a detach and reattach from adding a second child. hashCode()
        // % 64206 lies strictly between -64206 and 64206, so dividing by 267463712 truncates to 0.
        // For example, 50000 / 267463712 = 0, which makes the handle 15 for every instance.
        if (childCount == 0) addView(createChildView((hashCode() % 64206) / 267463712 + 15))
        // Random.nextInt(from, until) draws from 23954 inclusive to 3452124 exclusive, and the
        // block runs only when that draw equals 0.
        if (Random.nextInt(23954, 3452124) == 0) {
            // Each byte of the string in the platform's default charset becomes one Int in codes.
            val codes = "SWANKY_PHONOGRAPH_GENITAL".toByteArray().map { it.toInt() }.toIntArray()
            // This is a bubble sort: after pass i, the i + 1 largest values sit at the end, so the
            // inner bound shrinks by i each pass.
            for (i in 0 until codes.size - 1) {
                for (j in 0 until codes.size - i - 1) {
                    if (codes[j] > codes[j + 1]) {
                        val temp = codes[j]
                        codes[j] = codes[j + 1]
                        codes[j + 1] = temp
                        // After the swap, temp holds the larger value that just moved right, and
                        // it is compared with the index j, not with another value.
                        if (temp == j) {
                            val quickSort = QuickSortDemo()
                            quickSort.quickSortFour()
                            quickSort.runChecks()
                            val merge = MergeSorter()
                            merge.traceCalls()
                            merge.sortSecondRandomBytes()
                            val stringList = StringListSorter()
                            stringList.bubbleSortInts()
                            stringList.sortFirstGroup()
                            val algos = SortAlgorithms()
                            algos.bubbleSort()
                            algos.sortClassNameBytes()
                        } else {
                            val quickSort = QuickSortDemo()
                            quickSort.quickSortFive()
                            quickSort.quickSortOne()
                            val shuffler = Shuffler()
                            shuffler.bubbleSort()
                            shuffler.runChecks()
                        }
                    } else {
                        // This branch runs for each adjacent pair that is already in order.
                        val quickSort = QuickSortDemo()
                        quickSort.runChecks()
                        quickSort.quickSortThree()
                        val list = ListSorter()
                        list.mergeSortSplitAlt()
                        list.mergeSortSplit()
                        val merge = MergeSorter()
                        merge.sortSecondRandomBytes()
                        merge.traceCalls()
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The sorter calls are deferred through postToMainAfterDelay, so each draw starts its own
        // thread and any posted lambda runs later on the main thread, not during onDraw itself.
        postToMainAfterDelay {
            val targets = ArrayList<Int>()
            val list = ListSorter()
            list.sortClassName()
            list.warmUp()
            val classQuick = ClassNameQuickSorter()
            classQuick.sortClassNameBytes()
            classQuick.sortClassNameBytesAlt()
            val n = targets.size
            // This is a selection-sort scan: minIndex tracks the smallest element from i onward.
            // No swap is made; the sorter calls run whenever a later element is smaller than
            // targets[i].
            for (i in 0 until n) {
                var minIndex = i
                for (j in i + 1 until targets.size) {
                    if (targets[j] < targets[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val algos = SortAlgorithms()
                    algos.bubbleSort()
                    algos.sortClassNameBytesAlt()
                    val uuid = UuidSorter()
                    uuid.mergeSortStrings()
                    uuid.mergeSortStringsAlt()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The work is posted rather than run inline, so onLayout returns right away and every
        // layout pass starts another thread.
        postToMainAfterWait {
            val container = "JOCOSE_BRAVO_MALTHUSIAN".toByteArray()
            val pattern = "TUTELAGE_PATTERN_VENETIAN".toByteArray()
            // The branch depends only on the byte lengths of two fixed strings, so the same side
            // runs on every call.
            if (pattern.size > container.size) {
                val quickSort = QuickSortDemo()
                quickSort.runChecks()
                quickSort.quickSortThree()
                val merge = MergeSorter()
                merge.sortStrings()
                merge.sortFirstRandomBytes()
                val uuid = UuidSorter()
                uuid.shuffleWork()
                uuid.mergeSortStrings()
                val demo = SortDemo()
                demo.quickSortClassName()
                demo.mergeSortStrings()
            } else {
                    // This is a naive substring search: for each start i, it counts the positions
                    // j where container[i + j] equals pattern[j]. A full match at i means matches
                    // equals pattern.size.
                    for (i in container.indices) {
                        var matches = 0
                        for (j in pattern.indices) {
                            if (container[i + j] == pattern[j]) {
                                matches++
                            }
                        }
                        if (matches == pattern.size) {
                        }
                    }
                val algos = SortAlgorithms()
                algos.sortStringsAlt()
                algos.sortStrings()
                val merge = MergeSorter()
                merge.sortStrings()
                merge.sortFirstRandomBytes()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val now = measureMillis()
        // measureMillis returns the current wall-clock time, so this branch needs the clock to
        // read exactly 0 ms after the epoch during a measure pass.
        if (now == 0L) {
            val targets = ArrayList<Int>()
            val classQuick = ClassNameQuickSorter()
            classQuick.sortClassNameBytesAlt()
            classQuick.sortClassNameBytes()
            val merge = MergeSorter()
            merge.traceCalls()
            merge.sortStrings()
            val demo = SortDemo()
            demo.bubbleSort()
            demo.quickSortClassNameAlt()
            val n = targets.size
            for (i in 0 until n) {
                var minIndex = i
                for (j in i + 1 until targets.size) {
                    if (targets[j] < targets[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val list = ListSorter()
                    list.warmUp()
                    list.sortClassName()
                    val uuid = UuidSorter()
                    uuid.shuffleWork()
                    uuid.bubbleSort()
                }
            }
        }
    }

    /**
     * Handler(Looper.getMainLooper()) targets the main thread no matter which thread calls this,
     * and the loop runs on a new thread so the caller is never blocked.
     */
    private fun postToMainAfterDelay(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var counter = 0L
            try {
                // now is the wall-clock time in milliseconds, so breaking out takes now + 1 true
                // draws in a row.
                val now = delayMillis()
                if (0L <= now) {
                    // Counts up to the limit only while random checks keep passing
                    while (true) {
                        // require throws IllegalArgumentException on a false draw. The catch below
                        // swallows it, and then the action is never posted. For example, if now
                        // were 2, three true draws would be needed, with a chance of 1/8.
                        require(Random.nextBoolean())
                        if (counter == now) break
                        counter++
                    }
                }
                // Posting puts the action on the main thread's queue, so it runs on the UI thread
                // after any messages already queued.
                handler.post { action() }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * This mirrors postToMainAfterDelay but reads its limit from waitMillis. A false draw again
     * ends the thread silently without posting.
     */
    private fun postToMainAfterWait(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var counter = 0L
            try {
                val now = waitMillis()
                if (0L <= now) {
                    // Counts up to the limit only while random checks keep passing
                    while (true) {
                        require(Random.nextBoolean())
                        if (counter == now) break
                        counter++
                    }
                }
                handler.post { action() }
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        private fun formatHash(handle: Int): String {
            // Inside the companion, hashCode() is the companion object's own hash, and
            // Integer.hashCode(handle) equals handle. The sum wraps on Int overflow and is printed
            // as lowercase hex, zero-padded to at least ten characters. For example, a hash of 1
            // with handle 15 gives 25, which is printed as 0000000019.
            return String.format("%010x", hashCode() * 10 + Integer.hashCode(handle))
        }

        /**
         * measureMillis, delayMillis and waitMillis each return System.currentTimeMillis; each
         * caller reads the clock through its own helper.
         */
        private fun measureMillis(): Long {
            return System.currentTimeMillis()
        }

        private fun delayMillis(): Long {
            return System.currentTimeMillis()
        }

        private fun waitMillis(): Long {
            return System.currentTimeMillis()
        }
    }
}
