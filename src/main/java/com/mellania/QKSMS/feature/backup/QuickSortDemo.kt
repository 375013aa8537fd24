/*
 * Runs fixed sequences of calls on sorting helpers from other packages and sorts byte codes in
 * place with a private Lomuto quicksort. sortClassNameBytes turns the canonical class name into a
 * mutable list of codes and passes it through quickSort, whose base case also fires helper calls;
 * the sorted list is then dropped.
 */
package com.mellania.QKSMS.feature.backup

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import app.sorting10.SortUtils
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper

class QuickSortDemo {

    fun exerciseScheduledHelpers() {
        QuickMergeSorter().apply { mergeSortWords(); quickSortClassNameAlt() }
        SortUtils().apply { sortClassNameBytes(); sortClassNameBytesFallback() }
        SortHelper().apply { sortCanonicalNameMerge(); runDemoSortAll() }
        SortUtils().apply { bubbleSortRandomUuid(); sortClassNameBytesFallback() }
    }

    fun sortClassNameBytes() {
        val input = this::class.java.canonicalName ?: "TRIPLOIDY_GERBER_TWELVEFOLD"
        // Bytes widen to Int with their sign, so ASCII characters keep their codes, and the list
        // is mutable so quickSort can reorder it in place.
        val intArray = input.toByteArray().map { it.toInt() }.toMutableList()

        quickSort(intArray)

        SortHelper().apply { runDemoSortAll(); bubbleSortRandomB() }
        QuickMergeSorter().apply { mergeSortWordsAlt(); runSelfCheck() }
        SortUtils().apply { sortClassNameBytesFallback(); touchHelpersAlt() }
        SortHelper().apply { sortCanonicalNameQuick(); sortCanonicalNameMerge() }
    }

    fun exerciseThreadHelpers() {
        SortUtils().apply { sortClassNameBytesFallback(); touchHelpers() }
        QuickMergeSorter().apply { mergeSortWordsAlt(); bubbleSortRandomArray() }
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * The last element is the pivot, and i marks the next slot for smaller values, so values equal
     * to the pivot stay to its right. For [3, 1, 2]: the pivot is 2, 1 moves to index 0, the pivot
     * lands at index 1, and 1 is returned.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }

        swap(arr, i, high)
        return i
    }

    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pi = partition(arr, low, high)

            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            // Reached for every range of zero or one element, including the empty ones made when
            // the pivot ends up at an edge, so these calls run once per leaf of the recursion.
            QuickMergeSorter().apply { runSelfCheck(); mergeSortWordsAlt() }
            SortHelper().apply { sortStrings(); bubbleSortRandomB() }
            SortUtils().apply { sortClassNameBytes(); touchHelpers() }
            QuickMergeSorter().apply { mergeSortWordsAlt(); mergeSortWords() }
        }
    }

    /**
     * The companion has no body, so the functions below belong to the class itself.
     */
    companion object

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun a() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with selection sort. */
    fun b() = selectionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun c() = insertionSortItems(uuidCodes())
}
