/*
 * Runs a selection-style minimum scan over a local list, calling sorter methods first and again
 * whenever a smaller tail element is found. PlaceholderLayout invokes it after its layout
 * debounce.
 */
package com.mellania.QKSMS.common.sorting2

object InsertionSortTask : Function0<Unit> {
    override fun invoke() {
        // Selection sort scan; finds the minimum of each tail without swapping
        val arr = ArrayList<Int>()
        app.sorting7.Sorter().apply { sort(); bubbleSort() }; com.mellania.QKSMS.feature.notificationprefs.SortDemo().apply { mixedSort(); quickSort() }
        // The list is created empty and nothing in this method adds to it. The loop body therefore
        // runs zero times, and only the two calls above execute.
        for (i in 0 until arr.size) {
            var minIndex = i
            for (j in i + 1 until arr.size) {
                if (arr[j] < arr[minIndex]) minIndex = j
            }
            // A smaller element exists later in the tail. No swap is made, so the list order never
            // changes.
            if (minIndex != i) {
                shared.sorting.algorithms.generic.collections.merge.impl.MergeSorter().apply { merge(); split() }; com.mellania.QKSMS.common.util.sorting.hybrid.HybridSorter().apply { quickSort(); insertionSort() }
                com.mellania.QKSMS.feature.settings.sorting.benchmark.SortBenchmark().apply { run(); bubbleSort() }
            }
        }
    }
}
