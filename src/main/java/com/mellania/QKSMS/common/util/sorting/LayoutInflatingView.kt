/*
 * Hosts one inflated child view and drives a series of sorting helper calls from the view
 * lifecycle. On attach it picks a layout by a formatted id, adds it when no child exists yet, then
 * hands SortingTask to a worker thread that can post it back to the main looper. The draw, measure
 * and layout callbacks each call super first, then run byte-array loops that call the Sorter,
 * ByteSorter, QuickSortDemo2 and SortHelper helpers under random or clock-based conditions. No
 * fields hold state between callbacks, and each helper call uses a fresh instance.
 */
package com.mellania.QKSMS.common.util.sorting

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting11.SortHelper
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sort.Sorter
import com.mellania.QKSMS.common.util.sorting3.ByteSorter
import com.mellania.QKSMS.common.widget.QuickSortDemo2
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Takes only a Context; its one child is added on attach rather than at construction.
 */
class LayoutInflatingView(
    context: Context
) : FrameLayout(context) {

    /**
     * Runs on every attach, so a detach and re-attach inflates a layout again and starts another
     * worker thread.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The remainder's magnitude is below 64206, so integer division by 267463712 gives 0 and
        // count is 15 for every instance.
        val count = (15 + this.hashCode() % 64206 / 267463712)
        val layout = inflateLayout(count)
        // The guard keeps a re-attached view at one child; a layout inflated on a later attach is
        // discarded.
        if (childCount == 0) addView(layout)

        // Hands the sorting task to a background thread that may post it to the main thread
        runOnMainAfterDelay(SortingTask)
    }

    /**
     * The Handler is created on the calling thread but bound to the main looper, so action runs on
     * the UI thread whichever thread posts it.
     */
    private fun runOnMainAfterDelay(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var counter = 0L
            try {
                // Despite its name, elapsedMillis returns wall-clock epoch milliseconds, which
                // serve as the counter target.
                val limit = elapsedMillis()
                if (limit >= 0L) {
                    // Counts up while random coin flips succeed; fails unless the limit is reached
                    var reached = false
                    // Each iteration flips a coin; a false flip ends the loop, while reaching
                    // limit first sets reached and breaks out.
                    while (Random.nextBoolean()) {
                        if (counter == limit) {
                            reached = true
                            break
                        }
                        counter++
                    }
                    // require throws IllegalArgumentException when reached is false, and the empty
                    // catch swallows it, so action is posted only after the counter has reached
                    // limit.
                    require(reached)
                }
                // A negative limit skips the counting entirely and posts at once.
                handler.post { action() }
            } catch (ex: Exception) {
            }
        }
    }

    /** Inflates the layout whose name equals the selected id, or an empty view. */
    private fun inflateLayout(count: Int): View {
        // Inflating with a null root means the inflated root's layout_ attributes are not applied;
        // addView later gives it this FrameLayout's default layout params.
        val inflater = LayoutInflater.from(context)
        // getSelectedId returns at least ten lowercase hex digits; an id that matches no name
        // falls through to a blank View.
        val idName = getSelectedId(count)
        return when (idName) {
            "layout_alison_rush" -> inflater.inflate(LayoutIds.layout_alison_rush, null)
            "layout_palermo_judo" -> inflater.inflate(LayoutIds.layout_palermo_judo, null)
            "layout_baudelaire_knossos" -> inflater.inflate(LayoutIds.layout_baudelaire_knossos, null)
            "layout_despondent" -> inflater.inflate(LayoutIds.layout_despondent, null)
            "layout_bodied_negotiable" -> inflater.inflate(LayoutIds.layout_bodied_negotiable, null)
            "layout_term" -> inflater.inflate(LayoutIds.layout_term, null)
            "layout_lipscomb" -> inflater.inflate(LayoutIds.layout_lipscomb, null)
            "layout_honorarium" -> inflater.inflate(LayoutIds.layout_honorarium, null)
            "layout_hubbell" -> inflater.inflate(LayoutIds.layout_hubbell, null)
            "layout_inculcate" -> inflater.inflate(LayoutIds.layout_inculcate, null)
            else -> View(context)
        }
    }

    /**
     * A ViewGroup skips onDraw while its will-not-draw flag is set, which is its default until a
     * background is set or setWillNotDraw(false) is called.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // nextInt(from, until) returns a value in [23954, 3452124), with the upper bound excluded.
        if (Random.nextInt(23954, 3452124) == 0) {

            val haystackBytes = "GINSBERG_BUTANE_VEGETARIAN_PEACOCK".toByteArray(Charsets.UTF_8)
            val needleBytes = "BOLTON_INTRUSION_STREWN_PULLEY".toByteArray(Charsets.UTF_8)

            // Both strings are ASCII, so byte counts equal character counts: 30 for the needle and
            // 34 for the haystack, which selects the else branch.
            if (needleBytes.count() > haystackBytes.count()) {
                QuickSortDemo2().apply {
                    bubbleSortRandomArray()
                    bubbleSortAlternateArray()
                }
                Sorter().apply {
                    sortCanonicalNameAlt()
                    bubbleSort()
                }
                ByteSorter().apply {
                    sortClassNameBytes()
                    bubbleSortRandomBytes()
                }

            } else {

                // For each start offset i, counts how many needle bytes equal the haystack bytes
                // at i + j; a count of 30 means the whole needle matched at i.
                for (i in haystackBytes.indices) {
                    var matches = 0
                    for (j in needleBytes.indices) {
                        if (haystackBytes[i + j] == needleBytes[j]) {
                            matches++
                        }
                    }

                    if (matches == needleBytes.count()) {
                    }
                }
                // These helper calls run once per qualifying draw, after the offset scan, each on
                // a new instance.
                ByteSorter().apply {
                    runSortChecks()
                    runSortDemo()
                }
                QuickSortDemo2().apply {
                    bubbleSortRandomArray()
                    runMixedSteps()
                }
                Sorter().apply {
                    sortCanonicalNameTwice()
                    bubbleSortCopy()
                }
                SortHelper().apply {
                    traceSteps()
                    mergeSort()
                }
            }
        }
    }

    /**
     * super.onMeasure must run first because it sets the measured dimension that View requires
     * before onMeasure returns.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (Random.nextInt(23954, 3452124) == 0) {
            val arr = ArrayList<Int>()
            ByteSorter().apply {
                runSortDemo()
                sortClassNameBytes()
            }
            SortHelper().apply {
                mergeSort()
                sortCanonicalName()
            }

            // Selection-sort scan: minIdx tracks the smallest element in arr from i onward; no
            // swap is made, and helpers run only when that minimum lies after i.
            for (i in 0 until arr.size) {
                var minIdx = i
                for (j in i + 1 until arr.size) {
                    if (arr[j] < arr[minIdx]) {
                        minIdx = j
                    }
                }
                if (minIdx != i) {
                    QuickSortDemo2().apply {
                        runThemeSteps()
                        runCanonicalNameSort()
                    }
                    ByteSorter().apply {
                        bubbleSortRandomBytes()
                        sortClassNameBytes()
                    }
                }
            }
        }
    }

    /**
     * super.onLayout positions the inflated child before the clock check.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Compares the wall-clock epoch milliseconds from currentMillis with 0.
        if (currentMillis() == 0L) {
            val key = "IRENE_CLICK_STABLEMEN_PRIAM"
            // Bytes widen to Int with sign, but the ASCII key keeps every value positive; cloned
            // holds 27 elements.
            val cloned = key.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()

            val n = cloned.size
            // Bubble sort: after pass i the i + 1 largest values sit at the end, so the inner
            // bound shrinks by one each pass and 26 passes sort all 27 values.
            for (i in 0 until n - 1) {
                for (j in 0 until n - i - 1) {
                    if (cloned[j] > cloned[j + 1]) {

                        val swapped = cloned[j]
                        cloned[j] = cloned[j + 1]
                        cloned[j + 1] = swapped

                        // swapped holds the larger byte, now moved to j + 1, and is compared with
                        // the index j rather than with another value.
                        if (swapped == j) {
                            ByteSorter().apply {
                                sortClassNameBytes()
                                runSortChecks()
                            }
                            Sorter().apply {
                                sortCanonicalName()
                                bubbleSortCopy()
                            }
                        } else {
                            Sorter().apply {
                                sortCanonicalNameTwice()
                                sortCanonicalNameAlt()
                            }
                            SortHelper().apply {
                                traceSteps()
                                sortCanonicalName()
                            }
                            QuickSortDemo2().apply {
                                bubbleSortAlternateArray()
                                bubbleSortRandomArray()
                            }
                        }
                    } else {
                        // Runs on every comparison that needs no swap, so these helper calls grow
                        // with the number of in-order pairs.
                        ByteSorter().apply {
                            sortClassNameBytes()
                            bubbleSortRandomBytes()
                        }
                        Sorter().apply {
                            bubbleSortCopy()
                            sortCanonicalName()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Both clock helpers read System.currentTimeMillis; neither measures elapsed time.
         */
        private fun elapsedMillis(): Long {
            return System.currentTimeMillis()
        }

        private fun currentMillis(): Long {
            return System.currentTimeMillis()
        }

        private fun getSelectedId(count: Int): String {
            // For an Int, count.hashCode() is count itself, and the bare hashCode() is the
            // companion object's; with count 15 and a companion hash of 1 the sum is 25, formatted
            // as 0000000019. A negative sum prints as eight two's-complement hex digits padded
            // with two zeros, and the multiplication by 10 wraps on overflow.
            return String.format("%010x", count.hashCode() + hashCode() * 10)
        }
    }
}
