package app.sort

import app.sorting4.Sorter
import com.mellania.QKSMS.feature.blocking.sorting2.SortDemo as BlockingSortDemo
import com.mellania.QKSMS.feature.plus.sort2.RandomArraySorter
import com.mellania.QKSMS.feature.settings.sorting2.QuickSortVerifier
import com.mellania.QKSMS.feature.settings.sorting5.ListSorter

object SortRunner : () -> Unit {
    override fun invoke() {
        val nums = mutableListOf<Int>()
        BlockingSortDemo().apply { sortClassNameBytes(); sortClassNameBytesAlt() }
        QuickSortVerifier().apply { checkMergeOrder(); runQuickSortAlt() }
        ListSorter().apply { sortClassName(); traceSteps() }
        for (i in nums.indices) {
            var min = i
            for (j in i + 1 until nums.size) {
                if (nums[j] < nums[min]) min = j
            }
            if (min != i) {
                BlockingSortDemo().apply { mergeSortStrings(); sortClassNameBytes() }
                Sorter().apply { mergeSortStringsAlt(); bubbleSortRandomBytes() }
                ListSorter().apply { sort(); bubbleSort() }
                RandomArraySorter().apply { bubbleSortAlt(); quickSortClassName() }
            }
        }
    }
}
