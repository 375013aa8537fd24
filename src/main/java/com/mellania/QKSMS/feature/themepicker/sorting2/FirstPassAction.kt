/*
 * When invoked, calls two methods on each of three new helper instances, then scans a local list
 * selection-sort style, calling further helpers instead of swapping whenever a later element is
 * smaller than the current one.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import com.mellania.QKSMS.common.util.sort3.ByteSorter
import com.mellania.QKSMS.common.util.sorting.QuickSort
import com.mellania.QKSMS.feature.compose.sort.BubbleSortSampler
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter

internal object FirstPassAction : () -> Unit {
    override fun invoke() {
        val numbers = ArrayList<Int>()

        QuickSorter().run { bubbleSortRandom(); sortOwnClassNameSegment() }
        QuickSort().run { sortClassNameBytesItems(); exerciseOther() }
        ByteSorter().run { quickSortClassName(); mergeSortStrings() }

        for (i in numbers.indices) {
            var min = i
            for (k in i + 1 until numbers.size) {
                if (numbers[k] < numbers[min]) {
                    min = k
                }
            }
            // For [3, 1], index 0 finds its minimum at index 1 and triggers these calls, while
            // index 1 finds itself and skips them.
            if (min != i) {
                BubbleSortSampler().run { bubbleSortWithCopies(); touchSorters() }
                ByteSorter().run { swapInts(); swapIntsAlt() }
            }
        }
    }
}
