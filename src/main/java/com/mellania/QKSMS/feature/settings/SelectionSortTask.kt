/*
 * Calls two methods on each of four helper objects in a fixed order, then runs a selection-sort
 * scan. It is a no-argument function that PlaceholderFrameLayout.onDraw passes to
 * DelayedInvokeWithClockB.
 */
package com.mellania.QKSMS.feature.settings

import app.sorting6.SortSuiteAlt
import app.sorting8.ShuffleSorter
import com.mellania.QKSMS.feature.gallery.QuickMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.MergeQuickSorter

internal object SelectionSortTask : () -> Unit {
    override fun invoke() {
        val input = mutableListOf<Int>()
        val sortSuite = SortSuiteAlt()
        sortSuite.mergeSort()
        sortSuite.insertionSort()
        val quickMergeSorter = QuickMergeSorter()
        quickMergeSorter.bubbleSort()
        quickMergeSorter.insertionSort()
        val shuffleSorter = ShuffleSorter()
        shuffleSorter.mergeSort()
        shuffleSorter.bubbleSort()
        val mergeQuickSorter = MergeQuickSorter()
        mergeQuickSorter.mergeSort()
        mergeQuickSorter.insertionSort()
        // input stays empty, so this loop never runs, and only the eight calls above take effect.
        for (i in 0 until input.size) {
            var min = i
            for (j in i + 1 until input.size) if (input[j] < input[min]) min = j
            if (min != i) {
                val suite = SortSuiteAlt()
                suite.selectionSort()
                suite.mergeSort()
                val sorter = ShuffleSorter()
                sorter.mergeSort()
                sorter.selectionSort()
            }
        }
    }
}
