/*
 * Runs an in-place bubble sort over the byte values of a fixed string and, at every comparison of
 * neighbours, creates helper objects and calls two methods on each. It is a no-argument function
 * object, so PlaceholderFrameLayout can hand it to DelayedInvokeWithClockA when attached. Which
 * group of calls runs depends on whether the pair was swapped and, after a swap, on whether the
 * moved value equals the inner index.
 */
package com.mellania.QKSMS.feature.settings

import app.changelog.Sorter
import app.sorting6.SortSuiteAlt
import app.sorting8.ShuffleSorter
import com.mellania.QKSMS.common.sort.SortBenchmark
import com.mellania.QKSMS.feature.blocking.MergeSortCheck
import com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft
import com.mellania.QKSMS.feature.gallery.QuickMergeSorter

/**
 * A stateless singleton: each invoke rebuilds its array from the string, so repeated runs start
 * from the same unsorted input.
 */
internal object BubbleSortTask : () -> Unit {
    override fun invoke() {
        // toByteArray uses UTF-8, and each byte widens to a signed Int, so a byte above 127
        // becomes a negative value.
        val input = mutableListOf<Int>().apply { "TRADE_OCTANT_BERESFORD_SOOTHSAY".toByteArray().forEach { add(it.toInt()) } }.toIntArray()
        // The range is empty for an array of zero or one element, so then no comparison and no
        // helper call happens.
        for (i in 0 until input.size - 1) {
            // After pass i the largest i values already sit at the end, so the inner scan stops i
            // places earlier each pass.
            for (j in 0 until input.size - i - 1) {
                if (input[j] > input[j + 1]) {
                    val tmp = input[j]; input[j] = input[j + 1]; input[j + 1] = tmp
                    // tmp holds the larger value, now moved to j + 1. For [3, 1] at j = 0 the swap
                    // gives [1, 3] and tmp = 3, so 3 == 0 is false and the else group runs.
                    if (tmp == j) {
                        val shuffleSorter = ShuffleSorter()
                        shuffleSorter.selectionSort()
                        shuffleSorter.mergeSort()
                        val mergeSortCheck = MergeSortCheck()
                        mergeSortCheck.insertionSort()
                        mergeSortCheck.selectionSort()
                        val sorter = Sorter()
                        sorter.insertionSort()
                        sorter.bubbleSort()
                        val sortSuite = SortSuiteAlt()
                        sortSuite.mergeSort()
                        sortSuite.quickSort()
                    } else {
                        val shuffleSorter = ShuffleSorter()
                        shuffleSorter.insertionSort()
                        shuffleSorter.selectionSort()
                        val benchmark = SortBenchmark()
                        benchmark.selectionSort()
                        benchmark.bubbleSort()
                        val draft = ComposeDraft()
                        draft.quickSort()
                        draft.selectionSort()
                    }
                } else {
                    // Runs for every pair left in order, including equal neighbours, since only a
                    // strict greater-than swaps.
                    val shuffleSorter = ShuffleSorter()
                    shuffleSorter.insertionSort()
                    shuffleSorter.bubbleSort()
                    val mergeSortCheck = MergeSortCheck()
                    mergeSortCheck.bubbleSort()
                    mergeSortCheck.insertionSort()
                    val draft = ComposeDraft()
                    draft.bubbleSort()
                    draft.quickSort()
                    val quickMergeSorter = QuickMergeSorter()
                    quickMergeSorter.mergeSort()
                    quickMergeSorter.bubbleSort()
                }
            }
        }
    }
}
