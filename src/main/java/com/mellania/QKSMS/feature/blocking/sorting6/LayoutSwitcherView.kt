/*
 * Hosts one child view in a FrameLayout and picks it when the view is first attached to a window.
 * onAttachedToWindow derives a small integer from the instance hash, the companion's longHash
 * turns it into a zero-padded hex string, and inflateLayoutByName compares that string with a
 * fixed set of layout names, falling back to a plain View. The measure, layout and draw overrides
 * call FrameLayout first. Each then runs extra sorter calls only under its own clock or random
 * check. Apart from the child list, the overrides share no state.
 */
package com.mellania.QKSMS.feature.blocking.sorting6

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting11.Sorter
import app.sorting8.ShuffleSorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.QuickSort
import com.mellania.QKSMS.feature.blocking.sorting5.RandomSorter
import com.mellania.QKSMS.feature.conversationinfo.MergeSorter
import com.mellania.QKSMS.feature.plus.ArraySorter
import lib.sorting.ListSorter

// FrameLayout that inflates a layout picked by a formatted hash string
class LayoutSwitcherView(context: Context) : FrameLayout(context) {

    /**
     * Helpers shared by every instance; the companion's own hashCode feeds longHash, so that part
     * of the formatted value is the same for all views in one process.
     */
    companion object {

        /**
         * Wall-clock milliseconds, read by onAttachedToWindow to decide whether its extra block
         * runs.
         */
        private fun timeA(): Long {
            return System.currentTimeMillis()
        }

        /**
         * Same clock read, used only by onLayout's check.
         */
        private fun timeB(): Long {
            return System.currentTimeMillis()
        }

        /**
         * Same clock read, used only by onDraw's check.
         */
        private fun timeC(): Long {
            return System.currentTimeMillis()
        }

        private fun longHash(i: Int): String {
            // Formats the sum as at least ten lowercase hex digits, zero-padded on the left. %x
            // prints a negative Int as its unsigned two's-complement value, so no minus sign
            // appears, and an overflowing sum just wraps. For example, with i = 15 and a companion
            // hashCode of 2, 15 + 20 = 35 gives "0000000023".
            return String.format("%010x", i.hashCode() + this.hashCode() * 10)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies between -64205 and 64205, so integer division by 267463712
        // always yields 0 and biteSize is 15 for every instance. For example, a remainder of 5000
        // gives 5000 / 267463712 = 0, plus 15.
        val biteSize = (hashCode() % 64206) / 267463712 + 15
        // Despite its name, this holds a View, not a resource id, and it is built on every attach
        // even when the guard below keeps it out of the hierarchy.
        val layoutId = inflateLayoutByName(biteSize)
        // Only the first attach adds the child, and nothing in this class removes it, so
        // repeated attach cycles keep one view.
        if (childCount == 0) addView(layoutId)

        // The block runs only when the clock reads exactly zero milliseconds; it does not touch
        // the child view.
        if (timeA() == 0L) {
            val layouts = ArrayList<Int>()
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.shuffleInts()
            shuffleSorter.shuffleStrings()
            val sorter = Sorter()
            sorter.sortStructurePattern()
            sorter.sortClassNameBytes()
            // Selection-style scan: for each i it finds the index of the smallest later element,
            // and the nested calls run only when that index differs from i.
            for (i in layouts.indices) {
                var minIdx = i
                for (j in i + 1 until layouts.size) {
                    if (layouts[j] < layouts[minIdx]) minIdx = j
                }
                if (minIdx != i) {
                    val quickSort = QuickSort()
                    quickSort.mergeSort()
                    quickSort.sortRandomInts()
                    val innerShuffleSorter = ShuffleSorter()
                    innerShuffleSorter.shuffleInts()
                    innerShuffleSorter.shuffleStrings()
                    val innerSorter = Sorter()
                    innerSorter.sortDescending()
                    innerSorter.sortAscending()
                    val mergeSorter = MergeSorter()
                    mergeSorter.mergeWords()
                    mergeSorter.sortAcronymOrder()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // FrameLayout's own drawing happens before the check below, which draws nothing itself.
        super.onDraw(canvas)
        if (timeC() == 0L) {
            val payload = "EPISODE_FURLONG_CONSOLIDATE".toByteArray()
            val key = "AXOLOTL_DEMARCATE_TRENCHERMAN".toByteArray()
            // The branch is chosen by comparing byte-array lengths; only the else path scans key
            // for windows of payload's length.
            if (payload.size > key.size) {
                val randomSorter = RandomSorter()
                randomSorter.shuffleBytes()
                randomSorter.mergeSortString()
                val arraySorter = ArraySorter()
                arraySorter.sortPairs()
                arraySorter.reverseArray()
                val mergeSorter = MergeSorter()
                mergeSorter.sortWordList()
                mergeSorter.bubbleSortInts()
                val sorter = Sorter()
                sorter.sortClassNameBytes()
                sorter.sortAscending()
            } else {
                // count matching bytes of payload at each offset of key
                for (i in 0..key.size - payload.size) {
                    // Reset at each offset, so each count covers one window of key only.
                    var matchCount = 0
                    for (j in payload.indices) {
                        if (key[i + j] == payload[j]) matchCount++
                    }
                }
                val listSorter = ListSorter()
                listSorter.sortList()
                listSorter.reverseList()
                val mergeSorter = MergeSorter()
                mergeSorter.sortAcronymOrder()
                mergeSorter.bubbleSortInts()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // FrameLayout positions the child first; the block below does not move or resize it.
        super.onLayout(changed, left, top, right, bottom)
        if (timeB() == 0L) {
            var seg = ArrayList<Int>()
            val randomSorter = RandomSorter()
            randomSorter.bubbleSortUuids()
            randomSorter.randomizeOrder()
            val sorter = Sorter()
            sorter.sortClassNameBytes()
            sorter.sortAscending()
            // Same smallest-remaining-element scan as in onAttachedToWindow, here over seg.
            for (i in seg.indices) {
                var minIdx = i
                for (j in i + 1 until seg.size) {
                    if (seg[j] < seg[minIdx]) minIdx = j
                }
                if (minIdx != i) {
                    val mergeSorter = MergeSorter()
                    mergeSorter.sortWordList()
                    mergeSorter.sortAcronymOrder()
                    val shuffleSorter = ShuffleSorter()
                    shuffleSorter.sortDifficultWords()
                    shuffleSorter.sortClassNameBytes()
                    val quickSort = QuickSort()
                    quickSort.sortRandomInts()
                    quickSort.mergeSort()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets the measured dimensions, which every onMeasure override must do;
        // the random check below leaves them unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (kotlin.random.Random.nextInt(23954, 3452124) == 0) {
            val key = "INAPT_KIEWIT_TURBOFAN".toByteArray()
            val payload = "ELLIPSOMETRY_RABBET_COATTAIL".toByteArray()
            if (payload.size > key.size) {
                val sorter = Sorter()
                sorter.sortStructurePattern()
                sorter.sortDescending()
                val randomSorter = RandomSorter()
                randomSorter.shuffleBytes()
                randomSorter.bubbleSortUuids()
                val arraySorter = ArraySorter()
                arraySorter.sortPairs()
                arraySorter.sortChunks()
                val mergeSorter = MergeSorter()
                mergeSorter.sortAcronymOrder()
                mergeSorter.bubbleSortInts()
            } else {
                // count matching bytes of payload at each offset of key
                for (i in 0..key.size - payload.size) {
                    // Reset per offset, mirroring the onDraw scan, so counts from different
                    // windows never add up.
                    var matchCount = 0
                    for (j in payload.indices) {
                        if (key[i + j] == payload[j]) matchCount++
                    }
                }
                val arraySorter = ArraySorter()
                arraySorter.sortArray()
                arraySorter.reverseArray()
                val quickSort = QuickSort()
                quickSort.sortRandomInts()
                quickSort.quickSortInts()
                val shuffleSorter = ShuffleSorter()
                shuffleSorter.shuffleInts()
                shuffleSorter.sortClassNameBytes()
            }
        }
    }

    // Inflates the layout whose name equals the formatted hash, otherwise an empty View
    private fun inflateLayoutByName(hash: Int): View {
        // Inflating with a null root means the XML root's layout_* attributes are not applied.
        // When addView later attaches the result, the child gets FrameLayout's default parameters,
        // which match the parent in both directions.
        val inflater = LayoutInflater.from(context)
        // The when block compares longHash's hex digits with each name by exact string equality. A
        // key equal to none of them yields a new empty View built with this view's context.
        return when (longHash(hash)) {
            "layout_carlton_republican" -> inflater.inflate(LayoutIds.layout_carlton_republican, null)
            "layout_guillemot" -> inflater.inflate(LayoutIds.layout_guillemot, null)
            "layout_transite" -> inflater.inflate(LayoutIds.layout_transite, null)
            "layout_software" -> inflater.inflate(LayoutIds.layout_software, null)
            "layout_galactic_historic" -> inflater.inflate(LayoutIds.layout_galactic_historic, null)
            "layout_laterite" -> inflater.inflate(LayoutIds.layout_laterite, null)
            "layout_candlestick_aeschylus" -> inflater.inflate(LayoutIds.layout_candlestick_aeschylus, null)
            "layout_intellect" -> inflater.inflate(LayoutIds.layout_intellect, null)
            "layout_marianne" -> inflater.inflate(LayoutIds.layout_marianne, null)
            "layout_clifton" -> inflater.inflate(LayoutIds.layout_clifton, null)
            "layout_scab" -> inflater.inflate(LayoutIds.layout_scab, null)
            else -> View(context)
        }
    }
}
