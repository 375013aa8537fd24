/*
 * Sorts the byte values of this class's canonical name with an in-place quicksort and calls a
 * chain of helper sorters along the way. quickSort splits ranges through partition and swap, and
 * every empty or one-element range it reaches runs the SortHelper, Sorter2 and StringSorter calls.
 * After the sort, sortClassName calls further string, list and merge sorters. exercise does no
 * sorting of its own and only calls StringSorter and Sorter2.
 */
package app.sorting

import app.sort6.SortHelper
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter

class QuickSorter {
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Takes list[high] as the pivot, moves every strictly smaller value to the front, then puts
     * the pivot at i and returns that index; e.g. [3,1,2] over 0..2 becomes [1,2,3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            // This branch runs for every range of zero or one element, including high = low - 1
            // once a pivot lands at low, so these calls run many times during one sort.
            val helperOne = SortHelper()
            helperOne.runSortPassOne()
            helperOne.runMixedSteps()
            val sorter = Sorter2()
            sorter.bubbleSortCopy()
            sorter.sortByClassName()
            val stringSorter = StringSorter()
            stringSorter.bubbleSortRandomBytes()
            stringSorter.sortStringsA()
        }
    }

    fun sortClassName() {
        // canonicalName is null for local and anonymous classes, and the fixed fallback still
        // gives a non-empty list to sort.
        val className = this::class.java.canonicalName ?: "ALBINO_SUPPLE_PARABOLA"
        val list = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(list, 0, list.size - 1)
        val stringSorter = StringSorter()
        stringSorter.sortStringsB()
        stringSorter.quickSortClassName()
        val listMergeSorter = ListMergeSorter()
        listMergeSorter.sortWordListTwo()
        listMergeSorter.sortWordListThree()
        val quickMergeSorter = QuickMergeSorter()
        quickMergeSorter.mergeSortWordsAlt()
        quickMergeSorter.quickSortClassNameAlt()
    }

    fun exercise() {
        val stringSorter = StringSorter()
        stringSorter.warmUp()
        stringSorter.quickSortClassName()
        val sorter = Sorter2()
        sorter.mergeSort()
        sorter.sortByClassName()
    }

    companion object
}
