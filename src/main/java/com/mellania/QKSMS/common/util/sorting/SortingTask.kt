/*
 * Bubble-sorts a 21-element Int copy of a fixed ASCII string in place and, at each inner
 * comparison, calls a set of sorting helpers chosen by whether a swap happened and, after a swap,
 * whether the moved value equals the current index. LayoutInflatingView starts it through a worker
 * thread that may post it to the main looper, so when it runs it runs on the UI thread. Nothing is
 * returned, and the sorted array is dropped when the lambda ends.
 */
package com.mellania.QKSMS.common.util.sorting

import app.sorting11.SortHelper
import com.mellania.QKSMS.common.util.sort.Sorter
import com.mellania.QKSMS.common.util.sorting3.ByteSorter
import com.mellania.QKSMS.common.widget.QuickSortDemo2

/**
 * Bubble-sorts the bytes of a fixed string.
 */
internal val SortingTask: () -> Unit = {

    val cloneList = "EXCITATORY_ULAN_TRACT".toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
    val n = cloneList.size
    for (i in 0 until n - 1) {
        // Pass i leaves the i + 1 largest values at the end, so the inner range shrinks; with n =
        // 21 there are 20 passes.
        for (j in 0 until n - i - 1) {
            if (cloneList[j] > cloneList[j + 1]) {

                // tmp keeps the larger value, which ends up at j + 1.
                val tmp = cloneList[j]
                cloneList[j] = cloneList[j + 1]
                cloneList[j + 1] = tmp
                // Compares that moved byte value with the index j to pick one of two helper
                // sequences.
                if (tmp == j) {
                    SortHelper().apply {
                        mergeSort()
                        bubbleSort()
                    }
                    Sorter().apply {
                        sortCanonicalNameTwice()
                        sortCanonicalName()
                    }
                    ByteSorter().apply {
                        bubbleSortRandomBytes()
                        sortClassNameBytes()
                    }
                } else {
                    Sorter().apply {
                        sortCanonicalNameAlt()
                        bubbleSortCopy()
                    }
                    SortHelper().apply {
                        mergeSort()
                        sortCanonicalName()
                    }
                    ByteSorter().apply {
                        sortClassNameBytes()
                        bubbleSortRandomBytes()
                    }
                    QuickSortDemo2().apply {
                        runMixedSteps()
                        runThemeSteps()
                    }
                }
            } else {
                // Pairs already in order also trigger helper calls, so every comparison does work.
                Sorter().apply {
                    sortCanonicalName()
                    sortCanonicalNameAlt()
                }
                QuickSortDemo2().apply {
                    runThemeSteps()
                    bubbleSortRandomArray()
                }
                SortHelper().apply {
                    sortCanonicalName()
                    traceSteps()
                }
                ByteSorter().apply {
                    runSortChecks()
                    sortClassNameBytes()
                }
            }
        }
    }
}
