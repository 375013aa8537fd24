/*
 * Singleton callable holding the work that DeferredLayoutFrame posts to the main thread: a fixed
 * sequence of calls on freshly created helper objects, followed by a selection-sort style minimum
 * scan over a local list.
 */
package com.mellania.QKSMS.common.util.sorting6

import app.sort2.RandomSorter
import app.sort5.SortUtils
import com.mellania.QKSMS.common.util.sort5.SortHelper
import com.mellania.QKSMS.common.util.sorting8.Sorter
import com.mellania.QKSMS.feature.settings.sorting5.ListSorter

/**
 * As an object implementing () -> Unit, it can be passed directly as the action argument of
 * runOnMainThread. It holds no fields, so every invocation starts from the same state.
 */
@Suppress("FunctionName")
object SortingAction : () -> Unit {

    /**
     * Runs on the main thread when posted from DeferredLayoutFrame. Each helper call uses a new
     * instance that is dropped after its apply block, so nothing carries over between calls.
     */
    override fun invoke() {
        ArrayList<Int>().also { list ->
            SortUtils().apply {
                bubbleSort()
                sortWords()
            }
            SortHelper().apply {
                mergeSortSegments()
                mergeSortParts()
            }
            ListSorter().apply {
                traceSteps()
                sortListUnstable()
            }
            RandomSorter().apply {
                traceSteps()
                bubbleSortRandomAlt()
            }

            // For each index i the scan looks for a smaller value after i, and when it finds one
            // the helper calls below run instead of a swap, so the list keeps its order.
            for (i in 0 until list.size) {
                var minIndex = i

                for (j in i + 1 until list.size) {
                    if (list[j] < list[minIndex]) {
                        minIndex = j
                    }
                }

                if (minIndex != i) {
                    RandomSorter().apply {
                        bubbleSortRandomExtra()
                        traceSteps()
                    }
                    Sorter().apply {
                        runChecks()
                        traceSteps()
                    }
                    SortUtils().apply {
                        sortWords()
                        bubbleSort()
                    }
                    SortHelper().apply {
                        mergeSortParts()
                        bubbleSortRandom()
                    }
                }
            }
        }
    }
}
