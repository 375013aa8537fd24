/*
 * Defines a FrameLayout whose lifecycle callbacks start background threads and run sort-helper
 * objects. On attach it inflates one child view chosen by a string key and starts a thread that
 * may post ByteMatcher to the main thread. Each draw starts a thread that may post ItemSorter.
 * onLayout and onMeasure gate their helper calls on a clock reading and a random number. The
 * companion's clock functions are shared with SleepThenPost and SpinThenPost.
 */
package com.mellania.QKSMS.feature.settings.sorting9

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.sorting8.QuickSortDemo
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sorting4.Sorter
import com.mellania.QKSMS.common.util.sorting7.RandomSorter
import com.mellania.QKSMS.feature.blocking.sorting2.MergeSortDemo
import com.mellania.QKSMS.feature.blocking.sorting4.QuickSortTracer
import com.mellania.QKSMS.feature.compose.SortBenchmark
import com.mellania.QKSMS.feature.settings.QuickSorter2
import kotlin.concurrent.thread
import kotlin.random.Random

class LayoutLoaderView(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adds a child only when the view has none, so re-attaching keeps the existing child. The
        // seed is always 15: hashCode() % 64206 lies strictly between -64206 and 64206, dividing
        // that by 267463712 truncates to 0, and 15 is added.
        if (childCount == 0) addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))
        // Every attach starts another thread, and ByteMatcher reaches the main thread only if
        // SpinThenPost posts it.
        spinThenPost(ByteMatcher)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs on each draw pass, so every redraw starts another sleeping thread.
        sleepThenPost(ItemSorter)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Continues only when System.currentTimeMillis() reads exactly 0; any other reading
        // returns right after the normal layout.
        if (nowMillisCopy() != 0L) return
        val sorter = ArrayList<Int>()
        val merge = MergeSortDemo()
        merge.start()
        merge.prepare()
        val quick = QuickSorter2()
        quick.sort()
        quick.prepare()
        // Uses the same selection scan as ItemSorter, and on this empty list it runs zero times.
        for (index in 0 until sorter.size) {
            var lowest = index
            for (next in index + 1 until sorter.size) {
                if (sorter[next] < sorter[lowest]) {
                    lowest = next
                }
            }
            if (lowest != index) {
                val tracer = QuickSortTracer()
                tracer.partition()
                tracer.dump()
                val quickAgain = QuickSorter2()
                quickAgain.prepare()
                quickAgain.sort()
                val mergeAgain = MergeSortDemo()
                mergeAgain.prepare()
                mergeAgain.split()
                val demo = QuickSortDemo()
                demo.shuffle()
                demo.report()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Random.nextInt(23954, 3452124) yields a value from 23954 to 3452123, never 0, so the
        // method returns here after the super call.
        if (Random.nextInt(23954, 3452124) != 0) return
        val container = ArrayList<Int>()
        val demo = QuickSortDemo()
        demo.prepare()
        demo.sortAll()
        val benchmark = SortBenchmark()
        benchmark.measure()
        benchmark.tearDown()
        val random = RandomSorter()
        random.verify()
        random.sort()
        for (index in 0 until container.size) {
            var lowest = index
            for (next in index + 1 until container.size) {
                if (container[next] < container[lowest]) {
                    lowest = next
                }
            }
            if (lowest != index) {
                val randomAgain = RandomSorter()
                randomAgain.sort()
                randomAgain.shuffle()
                val plain = Sorter()
                plain.prepare()
                plain.sort()
            }
        }
    }

    /**
     * The Handler is bound to the main looper, so a posted job runs on the UI thread while the
     * spin check runs on a newly started thread.
     */
    private fun spinThenPost(job: () -> Unit) {
        thread(block = SpinThenPost(Handler(Looper.getMainLooper()), job))
    }

    /**
     * Same hand-off as spinThenPost, but the gate is SleepThenPost's timed check.
     */
    private fun sleepThenPost(job: () -> Unit) {
        thread(block = SleepThenPost(Handler(Looper.getMainLooper()), job))
    }

    private fun inflateLayout(seed: Int): View {
        val inflater = LayoutInflater.from(context)
        // hexHash yields only hex digits, which can match none of these names because each
        // contains an underscore, so the when returns a bare View(context). Inflating with a null
        // root leaves addView to apply default layout params.
        return when (hexHash(seed)) {
            "layout_filmy" -> inflater.inflate(LayoutIds.layout_filmy, null)
            "layout_padre" -> inflater.inflate(LayoutIds.layout_padre, null)
            "layout_weighty" -> inflater.inflate(LayoutIds.layout_weighty, null)
            "layout_caraway_psychotherapist" -> inflater.inflate(LayoutIds.layout_caraway_psychotherapist, null)
            "layout_balinese" -> inflater.inflate(LayoutIds.layout_balinese, null)
            "layout_somewhere" -> inflater.inflate(LayoutIds.layout_somewhere, null)
            "layout_plight" -> inflater.inflate(LayoutIds.layout_plight, null)
            "layout_stench" -> inflater.inflate(LayoutIds.layout_stench, null)
            "layout_swigging" -> inflater.inflate(LayoutIds.layout_swigging, null)
            "layout_arbitrate" -> inflater.inflate(LayoutIds.layout_arbitrate, null)
            "layout_hecatomb_perfecter" -> inflater.inflate(LayoutIds.layout_hecatomb_perfecter, null)
            else -> View(context)
        }
    }

    companion object {
        /**
         * SleepThenPost reads nowMillis and SpinThenPost reads nowMillisAgain; all three wrappers
         * return the same wall-clock value.
         */
        internal fun nowMillis(): Long = System.currentTimeMillis()

        private fun nowMillisCopy(): Long = System.currentTimeMillis()

        internal fun nowMillisAgain(): Long = System.currentTimeMillis()

        private fun hexHash(seed: Int): String {
            // Here hashCode() is the companion object's own hash, so seed 15 with a hash of 100
            // gives 1015, formatted as "00000003f7". Int overflow wraps, and %x prints a negative
            // as its unsigned 32-bit form.
            return "%010x".format(seed.hashCode() + hashCode() * 10)
        }
    }

}
