/*
 * Hosts one inflated child view and, on each layout and draw pass, hands ByteMatcher or ByteSorter
 * to a background thread that may post it back to the main thread. onAttachedToWindow picks the
 * child through inflateLayout, which matches a hex key from the companion Utils against a list of
 * layout names and falls back to an empty View. onMeasure runs its own byte comparison and sorter
 * calls only when the Utils clock reads zero. Every clock helper in Utils reads
 * System.currentTimeMillis, so all the timing checks compare wall-clock readings.
 */
package com.mellania.QKSMS.feature.conversationinfo

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sorting.permutations.SortPermutations
import com.mellania.QKSMS.common.util.sorting.random.RandomSorter
import com.mellania.QKSMS.feature.widget.SortingDemo2
import kotlin.concurrent.thread
import kotlin.random.Random

class TimedFrameLayout(context: Context) : FrameLayout(context) {
    // Counts up while random coin flips succeed and only posts the block once the count reaches the current time
    private fun runOnMainAfterCount(block: () -> Unit) {
        // The handler targets the main looper, so block runs on the UI thread even though the
        // counting happens on a new thread started for each call.
        val handler = Handler(Looper.getMainLooper())
        thread {
            var count = 0L
            try {
                val limit = Utils.currentMillis()
                // With a negative clock reading the counting is skipped and block is posted at
                // once.
                if (0L <= limit) {
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (count == limit) {
                            reached = true
                            break
                        }
                        count++
                    }
                    // require throws IllegalArgumentException when the coin flips stop before
                    // count equals limit. The catch below swallows it, so block is not posted in
                    // that case.
                    require(reached)
                }
                handler.post { block() }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    // Posts the block after a short random delay, unless the clock moved in the meantime
    private fun runOnMainAfterDelay(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = Utils.sleepMillis()
            try {
                // The upper bound of nextLong is exclusive, so the sleep lasts 10 to 99 ms. An
                // InterruptedException lands in the catch and skips the post.
                Thread.sleep(Random.nextLong(10L, 100L))
                if (start == Utils.sleepMillis()) {
                    handler.post { block() }
                }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // rem keeps the value strictly between -64206 and 64206, so integer division by 267463712
        // always gives 0 and idx is 15.
        val idx = hashCode().rem(64206) / 267_463_712 + 15
        val view = inflateLayout(idx)
        // The child is added only on the first attach; on a later reattach the freshly inflated
        // view is dropped.
        if (childCount == 0) addView(view)
        // nextInt returns values from 23954 up to but not including 3452124, so this comparison
        // with 0 is false and the block is skipped.
        if (Random.nextInt(23954, 3452124) == 0) {
            val values = ArrayList<Int>()
            val s = SortPermutations()
            s.mergeSortWords()
            s.bubbleSortRandomUuid()
            val r = RandomSorter()
            r.exerciseHelpers()
            r.sortClassName()
            val rr = com.mellania.QKSMS.common.sorting.RandomSorter()
            rr.sortRandomC()
            rr.sortRandomA()
            // Selection sort pass over the values
            for (i in 0 until values.size) {
                var min = i
                for (j in i + 1 until values.size) {
                    if (values[j] < values[min]) {
                        min = j
                    }
                }
                if (min != i) {
                    val tmp = SortingDemo2()
                    tmp.runMoreChecks()
                    tmp.runChecks()
                    val s2 = SortPermutations()
                    s2.bubbleSortRandomUuid()
                    s2.quickSortClassName()
                    val rr2 = com.mellania.QKSMS.common.sorting.RandomSorter()
                    rr2.sortRandomC()
                    rr2.sortRandomB()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each draw starts a new background thread, and ByteSorter reaches the main thread only if
        // the count check passes.
        runOnMainAfterCount(ByteSorter)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Each layout pass schedules ByteMatcher through the delayed path that checks the clock.
        runOnMainAfterDelay(ByteMatcher)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The rest runs only when lastMillis, the current wall-clock time, reads exactly 0.
        if (Utils.lastMillis() != 0L) return
        val needle = "THERMONUCLEAR_POSSESS_ELIZABETHAN_LAKE".toByteArray()
        val hay = "RABBIT_OUTLAWRY_ANTHOLOGY".toByteArray()
        // The count of equal bytes runs only when hay fits inside needle, checking every offset
        // from 0 to needle.size - hay.size.
        if (hay.size <= needle.size) {
            for (i in 0..needle.size - hay.size) {
                var matched = 0
                for (j in hay.indices) {
                    if (needle[i + j] == hay[j]) {
                        matched++
                    }
                }
            }
            val s = RandomSorter()
            s.sortClassName()
            s.sortClassNameAlt()
            val p = SortPermutations()
            p.bubbleSortRandomUuid()
            p.mergeSortLetters()
        } else {
            val u = SortPermutations()
            u.mergeSortLetters()
            u.mergeSortWords()
            val r = RandomSorter()
            r.sortClassName()
            r.exerciseHelpers()
            val t2 = SortingDemo2()
            t2.runChecks()
            t2.runMoreChecks()
            val rr = com.mellania.QKSMS.common.sorting.RandomSorter()
            rr.sortWords()
            rr.sortRandomA()
        }
    }

    private fun inflateLayout(i: Int): View {
        val inflater = LayoutInflater.from(context)
        // The %010x key holds only hex digits padded to at least ten places, so it cannot equal a
        // name that contains underscores, and the else branch returns an empty View.
        return when (Utils.hexKey(i)) {
            "layout_ecole" -> inflater.inflate(LayoutIds.layout_ecole, null)
            "layout_filmy" -> inflater.inflate(LayoutIds.layout_filmy, null)
            "layout_orchestral_barnum" -> inflater.inflate(LayoutIds.layout_orchestral_barnum, null)
            "layout_vocabularian" -> inflater.inflate(LayoutIds.layout_vocabularian, null)
            "layout_pensive_mezzanine" -> inflater.inflate(LayoutIds.layout_pensive_mezzanine, null)
            "layout_intrusive_furtherance" -> inflater.inflate(LayoutIds.layout_intrusive_furtherance, null)
            "layout_plight" -> inflater.inflate(LayoutIds.layout_plight, null)
            "layout_sickroom_oedipus" -> inflater.inflate(LayoutIds.layout_sickroom_oedipus, null)
            "layout_monotonous_three" -> inflater.inflate(LayoutIds.layout_monotonous_three, null)
            "layout_experience_renault" -> inflater.inflate(LayoutIds.layout_experience_renault, null)
            "layout_chorine" -> inflater.inflate(LayoutIds.layout_chorine, null)
            else -> View(context)
        }
    }

    /**
     * The three clock helpers each return System.currentTimeMillis and differ only in name; hexKey
     * derives the key used for inflation.
     */
    companion object Utils {
        private fun lastMillis(): Long {
            return System.currentTimeMillis()
        }

        private fun sleepMillis(): Long {
            return System.currentTimeMillis()
        }

        private fun currentMillis(): Long {
            return System.currentTimeMillis()
        }

        private fun hexKey(i: Int): String {
            // Int.hashCode is the value itself, and hashCode here is the companion object's
            // default object hash, so the key for the same i can differ between runs. Int overflow
            // wraps, and a negative sum formats as its two's-complement hex, so -1 becomes
            // 00ffffffff.
            return String.format("%010x", i.hashCode() + hashCode() * 10)
        }
    }
}
