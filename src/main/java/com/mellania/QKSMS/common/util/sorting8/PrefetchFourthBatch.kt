/*
 * Makes two calls each on new SortProbe, SortHelper2, SortHelper and MergeSorter instances, in
 * that order, then scans a local integer list selection-sort style and runs four more call groups
 * at every position whose minimum lies later.
 */
package com.mellania.QKSMS.common.util.sorting8

import com.mellania.QKSMS.common.sort.SortHelper2
import com.mellania.QKSMS.common.sorting2.SortHelper
import com.mellania.QKSMS.common.util.sorting3.ListSorter
import com.mellania.QKSMS.feature.blocking.SortProbe
import com.mellania.QKSMS.feature.compose.sorting2.ByteSorter
import com.mellania.QKSMS.feature.plus.sort2.MergeSorter

object PrefetchFourthBatch : () -> Unit {
    override fun invoke() {
        // Created empty and not filled here, so the loop below runs zero times.
        val arr: ArrayList<Int> = ArrayList()

        SortProbe().apply {
            sortAndMergeCodewords()
            touchPalette()
        }
        SortHelper2().apply {
            verifyChecksum()
            mergeSortSegments()
        }
        SortHelper().apply {
            runChecks()
            sortClassNameBytes()
        }

        MergeSorter().apply {
            runSteps()
            sortLetters()
        }

        // Selection-sort scan; the calls run for each position whose minimum lies further on
        for (row in arr.indices) {
            // Holds an index, not a value: the position of the smallest element seen so far from
            // row onward.
            var minVal = row
            for (idx in row + 1 until arr.size) {
                if (arr[idx] < arr[minVal]) {
                    minVal = idx
                }
            }
            // No elements are swapped, so the list keeps its order and every row is compared
            // against the same contents.
            if (minVal != row) {
                SortHelper().apply {
                    runSelfTest()
                    sortClassNameBytes()
                }
                SortHelper2().apply {
                    mergeSortSegments()
                    mergeSortStrings()
                }
                ListSorter().apply {
                    release()
                    initialize()
                }
                ByteSorter().apply {
                    sortRandomBytes()
                    mergeSortWords()
                }
            }
        }
    }
}
