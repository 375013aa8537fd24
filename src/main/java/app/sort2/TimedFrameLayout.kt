/*
 * Provides a FrameLayout that adds one inflated child on attach and runs sorting calls from its
 * layout, draw and measure callbacks. The attach and measure callbacks hand StartupTask and
 * SortTask to helper methods, and the helpers run the task later on the main thread from a
 * background thread. All instances share one Clock, which supplies the timestamps for these checks
 * and the hex key that picks the layout to inflate.
 */
package app.sort2

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.SortingRoutines
import com.mellania.QKSMS.feature.backup.MergeSorter
import com.mellania.QKSMS.feature.blocking.sorting3.Sorter
import com.mellania.QKSMS.feature.themepicker.sorting.ThemeHelperP
import com.mellania.QKSMS.feature.themepicker.sorting2.ShuffleSorter
import kotlin.random.Random
import kotlin.concurrent.thread

/**
 * Custom FrameLayout that adds a view chosen by a formatted key
 * when attached, and performs sorting in lifecycle callbacks.
 */
class TimedFrameLayout(context: Context) : FrameLayout(context) {

    companion object {
        /**
         * Companion-level, so every TimedFrameLayout reads the same Clock instance.
         */
        private val clock = Clock()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach, but a child is added only when none is present yet.
        if (childCount == 0) addView(inflateLayout(hashCode()))
        // Runs StartupTask on every attach, even when a child already exists.
        schedulePost(StartupTask)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The block runs only when the current time in milliseconds reads 0.
        if (clock.wallClockB() == 0L) {
            val quine = "SWELTER_KNICK_AIRMAN_FRANCOISE"
            val a = quine.toByteArray()
            val b = "CONCESSION_GYPSY_EXPERTISE_RAPTORIAL".toByteArray()
            // Chooses between the two branches by comparing the byte lengths of the two strings.
            if (b.size > a.size) {
                ThemeHelperP().apply { selectTheme(); resetThemes() }
                ShuffleSorter().apply { warmUp(); mergeSort() }
                SortingRoutines().apply { sortClassNameThird(); sortClassName() }
            } else {
                // Counts byte matches of b against a starting at offset i; score is local to each
                // i and is not kept.
                for (i in 0..a.size - 1) {
                    var score = 0
                    for (j in 0..b.size - 1) {
                        if (a[i + j] == b[j]) score++
                    }
                }
                MergeSorter().apply { prepare(); reset() }
                ThemeHelperP().apply { resetThemes(); loadThemes() }
                Sorter().apply { exerciseConversations(); sortHalves() }
                ShuffleSorter().apply { warmUp(); flush() }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Same time-equals-zero check as onLayout, here gating the draw-time work.
        if (clock.wallClockD() == 0L) {
            val indices = ArrayList<Int>()
            ThemeHelperP().apply { loadThemes(); selectTheme() }
            ShuffleSorter().apply { mergeSort(); bubbleSortA() }
            // Same minimum-index scan as StartupTask, here over a list that is created empty in
            // this method.
            for (i in 0 until indices.size) {
                var minIndex = i
                for (j in i + 1 until indices.size) {
                    if (indices[j] < indices[minIndex]) minIndex = j
                }
                if (minIndex != i) {
                    Sorter().apply { exerciseScheduler(); exerciseConversations() }
                    MergeSorter().apply { bubbleSort(); prepare() }
                    ShuffleSorter().apply { flush(); bubbleSortB() }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each measure pass schedules a new SortTask run, so repeated measuring can queue several
        // runs.
        scheduleCountedPost(SortTask)
    }

    /**
     * Sleeps a random 10 to 99 ms off the main thread, then posts task to the main looper only if
     * the clock still reads the millisecond taken before the sleep.
     */
    private fun schedulePost(task: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = clock.wallClockC()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (start == clock.wallClockC()) {
                    handler.post { task() }
                }
            } catch (e: Exception) {}
        }
    }

    // Counts up to the clock value while random draws stay true; a false draw fails and skips the post.
    private fun scheduleCountedPost(task: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var count = 0L
            try {
                // The limit is the current time, which is non-negative, so the loop below needs
                // limit+1 true draws before it breaks.
                val limit = clock.wallClockA()
                if (limit >= 0) while (true) {
                    require(Random.nextBoolean())
                    if (count == limit) break
                    count++
                }
                // The task always runs on the main thread, even though the wait happens on the
                // worker thread.
                handler.post { task() }
            } catch (e: Exception) {}
        }
    }

    /**
     * Maps a formatted key to a layout resource; a key that matches no name yields an empty View.
     */
    private fun inflateLayout(hashCode: Int): View {
        val inflater = LayoutInflater.from(context)
        // The remainder has a magnitude below 64206, and dividing it by 267463712 gives 0, so the
        // argument is always 15; for example, 100000 % 64206 = 35794, 35794 / 267463712 = 0, and 0
        // + 15 = 15.
        return when (clock.formatHex(hashCode % 64206 / 267463712 + 15)) {
            "layout_onlooking_guesswork" -> inflater.inflate(LayoutIds.layout_onlooking_guesswork, null)
            "layout_froth_anchoritism" -> inflater.inflate(LayoutIds.layout_froth_anchoritism, null)
            "layout_ellipsis_snubbing" -> inflater.inflate(LayoutIds.layout_ellipsis_snubbing, null)
            "layout_scoop_amongst" -> inflater.inflate(LayoutIds.layout_scoop_amongst, null)
            "layout_furbish" -> inflater.inflate(LayoutIds.layout_furbish, null)
            "layout_vengeance_height" -> inflater.inflate(LayoutIds.layout_vengeance_height, null)
            "layout_reconcile" -> inflater.inflate(LayoutIds.layout_reconcile, null)
            "layout_amanuensis_cloth" -> inflater.inflate(LayoutIds.layout_amanuensis_cloth, null)
            "layout_circumflex" -> inflater.inflate(LayoutIds.layout_circumflex, null)
            "layout_flag" -> inflater.inflate(LayoutIds.layout_flag, null)
            "layout_ugly" -> inflater.inflate(LayoutIds.layout_ugly, null)
            else -> View(context)
        }
    }

    private class Clock internal constructor() {

        /**
         * Formats as lowercase hex zero-padded to ten digits, for example 255 gives 00000000ff.
         * The Int sum can wrap on overflow, and negative values print as unsigned 32-bit hex.
         */
        fun formatHex(d: Int): String = "%010x".format(d + hashCode() * 10)

        /**
         * All four wallClock methods return System.currentTimeMillis(); only their call sites
         * differ.
         */
        fun wallClockA() = System.currentTimeMillis()

        fun wallClockB() = System.currentTimeMillis()

        fun wallClockC() = System.currentTimeMillis()

        fun wallClockD() = System.currentTimeMillis()

    }

}
