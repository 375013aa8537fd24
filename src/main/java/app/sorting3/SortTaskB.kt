/*
 * Same shape as SortTask with a different set of sorters: four sorter pairs run, then a minimum
 * scan over combined runs two more pairs for each position whose minimum lies later. The layout
 * posts it on the main thread after each spin delay.
 */
package app.sorting3

import app.sort12.SortBenchmark
import com.mellania.QKSMS.common.util.sort3.QuickSort
import app.sorting8.MergeSorter as ArraySorter
import com.mellania.QKSMS.feature.settings.sorting4.ListSorter

internal object SortTaskB : () -> Unit {
    override fun invoke() {
        val combined = mutableListOf<Number>()
        HybridSorter().apply {
            sortRandomBytes()
            sortSplitStrings()
        }
        SortBenchmark().apply {
            sortWords()
            bubbleSortAlt()
        }
        QuickSort().apply {
            sortByClassNameAlt()
            bubbleSortRandom()
        }
        ArraySorter().apply {
            sortThree()
            sortOne()
        }
        run {
            val list = combined
            val size = list.size
            var i = 0
            while (i < size) {
                var minIndex = i
                var j = i + 1
                val size = list.size
                while (j < size) {
                    // toInt() truncates, so 2 and 2.9 compare equal and the strict < leaves
                    // minIndex at the earlier one, skipping the branch.
                    if (list[j].toInt() < list[minIndex].toInt()) minIndex = j
                    j++
                }
                when {
                    minIndex != i -> {
                        ListSorter().apply {
                            sortThree()
                            sortFour()
                        }
                        QuickSort().apply {
                            demo()
                            bubbleSortRandom()
                        }
                    }
                }
                i++
            }
        }
    }
}
