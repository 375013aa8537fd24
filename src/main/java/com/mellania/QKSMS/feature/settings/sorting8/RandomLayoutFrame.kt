/*
 * A FrameLayout that, when attached, inflates a child view chosen by a formatted hash key and adds
 * it only if it has no children yet. Attaching, layout and measure each start a new background
 * thread. Each thread's poster object decides, after a random sleep or a run of coin flips,
 * whether to post one of three action objects to the main thread. The companion's clock helpers
 * feed those posters and onDraw, and formatHash supplies the key that inflateLayout matches on.
 */
package com.mellania.QKSMS.feature.settings.sorting8

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sort4.UuidSorter
import app.sorting9.ListSorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sort.QuickSort
import com.mellania.QKSMS.feature.settings.sorting4.ListSorter as sorting

class RandomLayoutFrame(context: Context) : FrameLayout(context) {

    /**
     * Each call starts its own thread; RandomDelayPoster sleeps 10 to 99 ms and posts block to the
     * main looper only if timestampTwo reads the same value before and after the sleep.
     */
    private fun postAfterRandomDelay(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        Thread(RandomDelayPoster(handler, block)).start()
    }

    /**
     * TimerPoster posts block to the main looper only after its coin-flip counter reaches
     * timestampOne; every call spawns another thread.
     */
    private fun postAfterTimerA(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        Thread(TimerPoster(handler, block)).start()
    }

    private fun postAfterTimerB(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        Thread(TimerPosterAlt(handler, block)).start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies within ±64205, far below 267463712, so the integer division
        // gives 0 and layoutId is always 15.
        val layoutId = hashCode() % 64206 / 267463712 + 15
        val layout = inflateLayout(layoutId)
        // inflateLayout still runs on every attach, but only the first result is added, so
        // reattaching keeps a single child.
        if (childCount == 0) addView(layout)
        postAfterRandomDelay(SearchBytesAction)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The body runs only when the wall clock reads exactly 0 ms since the epoch.
        if (timestampThree() == 0L) {
            val items = mutableListOf<Int>()
            val sorter = ListSorter()
            sorter.bubbleSortRandom()
            sorter.verifyOrder()
            val qs = QuickSort()
            qs.sortNameThird()
            qs.exerciseFirst()
            val a = sorting()
            a.sortTwo()
            a.sortThree()
            val n = items.size
            // items is empty, so n is 0 and no pass runs; maxIdx would track the smallest element,
            // since the test is <.
            for (i in 0 until n) {
                var maxIdx = i
                for (j in i + 1 until items.size) {
                    if (items[j] < items[maxIdx]) maxIdx = j
                }
                if (maxIdx != i) {
                    val s = UuidSorter()
                    s.bubbleSortBytes()
                    s.reset()
                    val q = sorting()
                    q.sortFive()
                    q.sortOne()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Layout can run many times, and each pass starts another thread.
        postAfterTimerA(SearchBytesAltAction)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measure passes repeat too, each one spawning a TimerPosterAlt thread.
        postAfterTimerB(SortBytesAction)
    }

    private fun inflateLayout(layoutResId: Int): View {
        val inflater = LayoutInflater.from(context)
        // formatHash returns only hex digits, while every key below contains underscores, so the
        // else branch supplies the plain View.
        return when (formatHash(layoutResId)) {
            "layout_janus" -> inflater.inflate(LayoutIds.layout_janus, null)
            "layout_rummage" -> inflater.inflate(LayoutIds.layout_rummage, null)
            "layout_convey" -> inflater.inflate(LayoutIds.layout_convey, null)
            "layout_tankard_curio" -> inflater.inflate(LayoutIds.layout_tankard_curio, null)
            "layout_impromptu_beware" -> inflater.inflate(LayoutIds.layout_impromptu_beware, null)
            "layout_stymie_language" -> inflater.inflate(LayoutIds.layout_stymie_language, null)
            "layout_elaborate_spigot" -> inflater.inflate(LayoutIds.layout_elaborate_spigot, null)
            "layout_liturgic_chaw" -> inflater.inflate(LayoutIds.layout_liturgic_chaw, null)
            "layout_alger_oddball" -> inflater.inflate(LayoutIds.layout_alger_oddball, null)
            "layout_mudd" -> inflater.inflate(LayoutIds.layout_mudd, null)
            "layout_raid" -> inflater.inflate(LayoutIds.layout_raid, null)
            else -> View(context)
        }
    }

    /**
     * The four timestamp helpers all read System.currentTimeMillis on each call. formatHash adds
     * id to ten times the companion hash with Int wraparound and prints the sum as ten hex
     * characters; for example, a sum of 255 gives 00000000ff.
     */
    companion object {
        internal fun timestampOne() = System.currentTimeMillis()
        internal fun timestampTwo() = System.currentTimeMillis()
        internal fun timestampThree() = System.currentTimeMillis()
        internal fun timestampFour() = System.currentTimeMillis()

        // hashCode() here is the companion object's own hash
        internal fun formatHash(id: Int) = String.format(
            "%010x",
            id.hashCode() + hashCode() * 10
        )
    }
}
