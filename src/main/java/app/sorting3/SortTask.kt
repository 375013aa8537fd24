/*
 * Runs three pairs of sorter calls, then a selection-sort scan over combined that triggers more
 * sorter calls whenever a smaller element lies after position i. It is a singleton run on the main
 * thread after DeferredFrameLayout's attach-time delay.
 */
package app.sorting3

import com.mellania.QKSMS.common.util.sort3.QuickSort
import com.mellania.QKSMS.feature.settings.sorting10.StringSorter
import com.mellania.QKSMS.feature.settings.sorting4.ListSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.UuidQuickSort

internal object SortTask : () -> Unit {
    override fun invoke() {
        val combined = mutableListOf<Number>()
        QuickSort().apply {
            demo()
            sortByClassName()
        }
        UuidQuickSort().apply {
            runPass()
            bubbleSortRandom()
        }
        ListSorter().apply {
            sortFive()
            sortThree()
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
                    // Values compare by toInt(), and the strict < keeps the first of equal minima;
                    // for [3, 1, 2], i = 0 finds index 1 and runs the branch, while i = 1 and i =
                    // 2 keep their own index.
                    if (list[j].toInt() < list[minIndex].toInt()) minIndex = j
                    j++
                }
                when {
                    // Elements are never swapped, so the list stays unchanged and the same order
                    // is rescanned at each i.
                    minIndex != i -> {
                        ListSorter().apply {
                            sortTwo()
                            sortThree()
                        }
                        UuidQuickSort().apply {
                            runPass()
                            runSteps()
                        }
                        HybridSorter().apply {
                            sortClassNameBytes()
                            sortRandomBytes()
                        }
                        StringSorter().apply {
                            bubbleSortRandomIntsAlt()
                            sortStrings()
                        }
                    }
                }
                i++
            }
        }
    }
}
