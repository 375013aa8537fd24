/*
 * Makes two calls each on a new ListSorter and a new SortProbe. It then runs a selection-sort
 * style scan over a local integer list, making further calls at each position that has a smaller
 * element later; as a () -> Unit object it can be handed to code that takes a block.
 */
package com.mellania.QKSMS.common.util.sorting8

import com.mellania.QKSMS.common.sort.SortHelper2
import com.mellania.QKSMS.common.util.sorting3.ListSorter
import com.mellania.QKSMS.feature.blocking.SortProbe
import com.mellania.QKSMS.feature.compose.sorting2.ByteSorter

object PrefetchFirstBatch : () -> Unit {
    override fun invoke() {
        // Nothing adds to this list, so its indices are empty and the scan below does no work.
        val mergeCache = ArrayList<Int>()

        ListSorter().apply {
            release()
            sortClassNameBytes()
        }

        SortProbe().apply {
            exerciseHelpers()
            touchPalette()
        }
        // Selection-sort scan; the calls run for each position whose minimum lies further on
        for (x in mergeCache.indices) {
            var smallest = x
            for (y in x + 1 until mergeCache.size) {
                if (mergeCache[y] < mergeCache[smallest]) {
                    smallest = y
                }
            }
            if (smallest != x) {
                SortHelper2().apply {
                    verifyOrder()
                    sortClassNameBytes()
                }
                ByteSorter().apply {
                    sortRandomBytes()
                    mergeSortWords()
                }
                SortProbe().apply {
                    sortAndMergeCodewords()
                    touchPalette()
                }
            }
        }
    }
}
