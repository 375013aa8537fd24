/*
 * Makes two calls each on new ListSorter, SortProbe, SortHelper2 and UuidMergeSorter instances,
 * then scans a local integer list selection-sort style, running four further call groups at each
 * position that has a smaller element after it.
 */
package com.mellania.QKSMS.common.util.sorting8

import com.mellania.QKSMS.common.sort.SortHelper2
import com.mellania.QKSMS.common.sorting2.SortHelper
import com.mellania.QKSMS.common.util.sorting3.ListSorter
import com.mellania.QKSMS.feature.blocking.SortProbe
import com.mellania.QKSMS.feature.compose.sorting2.ByteSorter
import com.mellania.QKSMS.feature.main.UuidMergeSorter

object PrefetchSecondBatch : () -> Unit {
    override fun invoke() {
        // Empty when the scan starts, so the outer loop has no indices to visit.
        val selectionCache = ArrayList<Int>()

        ListSorter().apply {
            prepare()
            sortClassNameBytesAlt()
        }
        SortProbe().apply {
            sortAndMergeCodewords()
            touchPalette()
        }
        SortHelper2().apply {
            verifyOrder()
            mergeSortStrings()
        }
        UuidMergeSorter().apply {
            bubbleSortUuidBytes()
            runMixedSorts()
        }

        // Selection-sort scan; the calls run for each position whose minimum lies further on
        for (iteration in selectionCache.indices) {
            var optimalIndex = iteration
            for (idx in iteration + 1 until selectionCache.size) {
                if (selectionCache[idx] < selectionCache[optimalIndex]) {
                    optimalIndex = idx
                }
            }
            // Worked case with [3, 1, 2]: at 0 the minimum is found at 1, so the calls run; at 1
            // the later 2 is not smaller; at 2 the inner loop is empty. Since nothing is swapped,
            // the calls run once.
            if (optimalIndex != iteration) {
                SortHelper().apply {
                    sortStrings()
                    runSelfTest()
                }
                SortHelper2().apply {
                    bubbleSort()
                    verifyOrder()
                }
                SortProbe().apply {
                    touchPalette()
                    exerciseHelpers()
                }
                ByteSorter().apply {
                    sortRandomBytes()
                    runMergeSteps()
                }
            }
        }
    }
}
