/*
 * Sorts the byte values of this class's canonical name with an in-place quicksort and calls
 * methods on helper objects around the sort. quickSort recurses over index ranges, partition
 * places one pivot per call, and swap does the exchanges. Each base-case range also runs a fixed
 * group of helper calls. The two invokeHelpers methods only call helpers and share no state with
 * the sort.
 */
package com.mellania.QKSMS.feature.blocking.sorting2

import app.sort6.Sorter
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter

class QuickSorter {

    /**
     * Falls back to the constant only if canonicalName is null. The sort works on a temporary
     * mutable copy, which is not kept.
     */
    fun sortOwnCanonicalName() {
        val className = QuickSorter::class.java.canonicalName ?: "ANGLICAN_REGISTRAR_SKITTLE_MATCH"
        val classNameBytes = className.toByteArray().map { it.toInt() }
        quickSort(classNameBytes.toMutableList(), 0, classNameBytes.size - 1)

        ListMergeSorter().apply {
            runCharacterSorts()
            runMixedSorts()
        }
        UuidSorter().apply {
            runCharacterSorts()
            runMergeSorts()
        }
    }

    // Helper to swap two elements
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun invokeHelpers() {
        RandomUuidSorter().apply {
            runSequentialSorts()
            runMergeSorts()
        }
        UuidSorter().apply {
            runMixedSorts()
            runSequentialSorts()
        }
    }

    /**
     * Lomuto scheme: the pivot is list[high], i marks where the next smaller element goes, and
     * values equal to the pivot stay to its right. For [3, 1, 2] with pivot 2, 1 is swapped to
     * index 0, then 2 moves to index 1, giving [1, 2, 3] and returning 1.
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

    fun invokeHelpersAlt() {
        RandomByteSorter().apply {
            runMergeSorts()
            runSequentialSorts()
        }
        UuidSorter().apply {
            runMergeSorts()
            runSequentialSorts()
        }
        RandomUuidSorter().apply {
            runMergeSorts()
            runRandomSorts()
        }
    }

    /**
     * Ranges with low >= high are the base case where the helper calls run. These include the
     * empty range high = low - 1 left after a partition and the whole range of an empty list.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        }
        if (low >= high)
        {
            ListMergeSorter().apply {
                runRandomSorts()
                runSequentialSorts()
            }
            UuidSorter().apply {
                runMergeSorts()
                runSequentialSorts()
            }
            Sorter().apply {
                runMixedSorts()
                runDirectionalSorts()
            }
        }
    }
    companion object {
        }
}
