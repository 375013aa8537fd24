/*
 * Makes two calls each on new SortHelper2, SortProbe and NameSorter instances, then scans a local
 * integer list selection-sort style and, at each position with a smaller element later, makes
 * calls on ByteSorter, UuidMergeSorter, ListSorter and NameSorter.
 */
package com.mellania.QKSMS.common.util.sorting8

import com.mellania.QKSMS.common.sort.SortHelper2
import com.mellania.QKSMS.common.util.sorting3.ListSorter
import com.mellania.QKSMS.feature.blocking.SortProbe
import com.mellania.QKSMS.common.util.ListSorter3 as NameSorter
import com.mellania.QKSMS.feature.compose.sorting2.ByteSorter
import com.mellania.QKSMS.feature.main.UuidMergeSorter

object PrefetchThirdBatch : () -> Unit {
    override fun invoke() {
        // Read only by index below; it starts empty, so the scan is skipped.
        val queue: ArrayList<Int> = ArrayList()

        SortHelper2().apply {
            sortClassNameBytes()
            bubbleSort()
        }
        SortProbe().apply {
            bubbleSortRandomBytes()
            sortAndMergeCodewords()
        }
        // NameSorter is the import alias of ListSorter3, a separate type from the ListSorter used
        // inside the loop.
        NameSorter().apply {
            runChecks()
            sortClassName()
        }

        // Selection-sort scan; the calls run for each position whose minimum lies further on
        for (row in queue.indices) {
            var leastIndex = row
            // The strict < keeps the first of equal values, so duplicates alone never move
            // leastIndex: with [2, 2] no calls run.
            for (col in row + 1 until queue.size) {
                if (queue[col] < queue[leastIndex]) {
                    leastIndex = col
                }
            }
            if (leastIndex != row) {
                ByteSorter().apply {
                    runMergeSteps()
                    mergeSortWords()
                }

                UuidMergeSorter().apply {
                    sortStrings()
                    runMixedSorts()
                }

                ListSorter().apply {
                    initialize()
                    sort()
                }

                NameSorter().apply {
                    sortClassName()
                    runChecks()
                }
            }
        }
    }
}
