/*
 * A FrameLayout that adds one child on its first attach, chosen by matching a computed hex key
 * against a set of layout names, and that starts background threads from its attach and draw
 * callbacks. onAttachedToWindow passes BubbleSortTask to a DelayedInvokeWithClockA thread, and
 * onDraw passes SelectionSortTask to a DelayedInvokeWithClockB thread. Each such thread may post
 * its task to the main looper. onLayout and onMeasure run their extra helper calls only when a
 * millisecond clock reads exactly zero.
 */
package com.mellania.QKSMS.feature.settings

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.changelog.Sorter
import app.sorting6.SortSuiteAlt
import app.sorting8.ShuffleSorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sort.SortBenchmark
import com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft
import com.mellania.QKSMS.feature.themepicker.sorting2.MergeQuickSorter
import kotlin.concurrent.thread

class PlaceholderFrameLayout(context: Context) : FrameLayout(context) {

    /**
     * All four clock functions read System.currentTimeMillis, and they share no state.
     */
    companion object {
        internal fun currentTimeB(): Long = System.currentTimeMillis()

        private fun currentTimeC(): Long = System.currentTimeMillis()

        private fun currentTimeD(): Long = System.currentTimeMillis()

        internal fun currentTimeA(): Long = System.currentTimeMillis()

        // Ten-digit hex key built from the value and the companion's hash code
        private fun formatKey(i: Int): String {
            // An Int's hashCode is its own value, while the bare hashCode() is the companion
            // object's. The multiply and add wrap silently on Int overflow.
            val hex = i.hashCode() + hashCode() * 10
            val os = arrayOf<Any>(hex)
            // %010x prints the Int as unsigned hex, zero-padded to at least ten characters, so the
            // key holds only hex digits.
            return String.format("%010x", *os)
        }
    }

    /**
     * Each call makes a new thread and a new main-looper Handler, so the action, if posted, runs
     * on the UI thread.
     */
    private fun runAfterClockB(action: () -> Unit) {
        thread(block = DelayedInvokeWithClockB(Handler(Looper.getMainLooper()), action))
    }

    private fun runAfterClockA(action: () -> Unit) {
        thread(block = DelayedInvokeWithClockA(Handler(Looper.getMainLooper()), action))
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies strictly between -64206 and 64206, and integer division by
        // 267463712 then gives 0. For a remainder of 50000, 50000 / 267463712 = 0 and 0 + 15 = 15.
        if (childCount == 0) addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))
        // Only the first attach to a window adds the child; each attach starts one more waiting
        // thread, which detaching does not remove.
        runAfterClockA(BubbleSortTask)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Every draw pass starts one more thread, so frequent redraws start threads at the same
        // rate.
        runAfterClockB(SelectionSortTask)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only a clock reading of exactly zero enters this block.
        if (currentTimeD() == 0L) {
            val input = mutableListOf<Int>()
            val mergeQuickSorter = MergeQuickSorter()
            mergeQuickSorter.selectionSort()
            mergeQuickSorter.bubbleSort()
            val sortSuite = SortSuiteAlt()
            sortSuite.bubbleSort()
            sortSuite.mergeSort()
            // input is created empty and never filled, so this scan and its inner calls do
            // nothing.
            for (i in 0 until input.size) {
                var min = i
                for (j in i + 1 until input.size) if (input[j] < input[min]) min = j
                if (min != i) {
                    val benchmark = SortBenchmark()
                    benchmark.selectionSort()
                    benchmark.bubbleSort()
                    val shuffleSorter = ShuffleSorter()
                    shuffleSorter.bubbleSort()
                    shuffleSorter.insertionSort()
                    val suite = SortSuiteAlt()
                    suite.selectionSort()
                    suite.bubbleSort()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // As in onLayout, this block is gated on an exact-zero clock reading.
        if (currentTimeC() == 0L) {
            val s1 = "KENNETH_CHOPPY_ENQUIRE_CEREAL".toByteArray()
            val s2 = "ALLEN_DENOTATIVE_WAREHOUSEMAN_LAME".toByteArray()
            // The branch is chosen by the UTF-8 byte lengths of the two fixed strings.
            if (s2.size > s1.size) {
                val benchmark = SortBenchmark()
                benchmark.insertionSort()
                benchmark.bubbleSort()
                val sorter = Sorter()
                sorter.insertionSort()
                sorter.bubbleSort()
                val mergeQuickSorter = MergeQuickSorter()
                mergeQuickSorter.bubbleSort()
                mergeQuickSorter.selectionSort()
                val draft = ComposeDraft()
                draft.quickSort()
                draft.selectionSort()
            } else {
                repeat(s1.size) { idx ->
                    var count = 0
                    repeat(s2.size) { jdx ->
                        if (s1[idx + jdx] == s2[jdx]) count++
                    }
                }
                val sortSuite = SortSuiteAlt()
                sortSuite.insertionSort()
                sortSuite.selectionSort()
                val shuffleSorter = ShuffleSorter()
                shuffleSorter.insertionSort()
                shuffleSorter.bubbleSort()
                val sorter = Sorter()
                sorter.mergeSort()
                sorter.selectionSort()
            }
        }
    }

    /**
     * Inflating with a null root drops the layout file's root layout params, so addView gives the
     * child FrameLayout's default params.
     */
    private fun inflateLayout(tag: Int): View {
        val inflater = LayoutInflater.from(context)
        // The key is compared to each name in turn; when none matches, a plain empty View is
        // returned.
        return when (formatKey(tag)) {
            "layout_inholding" -> inflater.inflate(LayoutIds.layout_inholding, null)
            "layout_corpulent" -> inflater.inflate(LayoutIds.layout_corpulent, null)
            "layout_sockeye" -> inflater.inflate(LayoutIds.layout_sockeye, null)
            "layout_balinese" -> inflater.inflate(LayoutIds.layout_balinese, null)
            "layout_nonagenarian_brittle" -> inflater.inflate(LayoutIds.layout_nonagenarian_brittle, null)
            "layout_yapping_quicksilver" -> inflater.inflate(LayoutIds.layout_yapping_quicksilver, null)
            "layout_winnow_atwood" -> inflater.inflate(LayoutIds.layout_winnow_atwood, null)
            "layout_footwork_unify" -> inflater.inflate(LayoutIds.layout_footwork_unify, null)
            "layout_vengeance_height" -> inflater.inflate(LayoutIds.layout_vengeance_height, null)
            "layout_tetrafluoride" -> inflater.inflate(LayoutIds.layout_tetrafluoride, null)
            "layout_hellebore" -> inflater.inflate(LayoutIds.layout_hellebore, null)
            else -> View(context)
        }
    }
}
