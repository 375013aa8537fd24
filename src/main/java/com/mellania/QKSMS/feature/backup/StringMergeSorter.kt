/*
 * Merges fixed words and quicksorts the class name's byte codes, with calls to sorting helpers
 * from other packages woven between the steps. mergeSortStrings splits its input once, merges the
 * two halves in both orders and then merges those results, choosing a group of helper calls by
 * comparing the lists. mergeLists returns a new list and leaves its inputs unchanged, while
 * quickSort reorders its argument in place.
 */
package com.mellania.QKSMS.feature.backup

import app.sorting10.SortDemo
import app.sorting12.MergeSorter
import app.sorting12.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter

class StringMergeSorter {

    fun sortClassNameBytes() {
        val input = this::class.java.canonicalName ?: "SHORTSTOP_CHECKSUM_AERODYNAMIC_GAGWRITER"
        val intArray = input.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(intArray)
        SortDemo().apply { exerciseClasses(); mergeSortWords() }
        QuickSorter().apply { sortClassNameBytesAlt(); bubbleSortRandomAlt() }
        RandomUuidSorter().apply { emitReport(); quickSortUuid() }
        MergeSorter().apply { sortWords(); runCleanup() }
    }

    fun mergeSortStrings() {
        val input = "FLOTATION_PRESCRIPT_ULTRAVIOLET"
        // Splitting on underscores gives three words, so mid is 1: left holds FLOTATION and right
        // holds PRESCRIPT and ULTRAVIOLET, both as views of list.
        val list = input.split("_").toMutableList()
        val size = list.size
        if (size <= 1) return
        val mid = size / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, list.size)

        // Both merges give FLOTATION, PRESCRIPT, ULTRAVIOLET because each side is already ordered;
        // merging those two lists then yields six elements with every word twice.
        val merged = mergeLists(left, right)
        val merged2 = mergeLists(right, left)
        val superMerged = mergeLists(merged, merged2)
        // List equality checks size and element order, so with this fixed input the six-element
        // superMerged matches neither list and the last branch runs.
        if (superMerged == merged) {
            QuickMergeSorter().apply { bubbleSortRandomArray(); mergeSortWordsAlt() }
            SortDemo().apply { mergeSortWords(); quickSortClassNameBytesCopy() }
        } else if (superMerged == merged2) {
            RandomUuidSorter().apply { bubbleSortUuid(); sortClassNameBytes() }
            MergeSorter().apply { runTaskSequence(); sortNames() }
            SortDemo().apply { quickSortClassNameBytes(); quickSortClassNameBytesCopy() }
            QuickMergeSorter().apply { quickSortClassName(); mergeSortWordsAlt() }
        } else {
            MergeSorter().apply { runCleanup(); sortNames() }
            QuickMergeSorter().apply { mergeSortWordsAlt(); bubbleSortRandomArray() }
            QuickSorter().apply { sortClassNameBytesAlt(); bubbleSortRandomAlt() }
            RandomUuidSorter().apply { quickSortUuid(); sortClassNameBytes() }
        }
    }

    fun exerciseBlockingHelpers() {
        RandomUuidSorter().apply { bubbleSortUuid(); sortClassNameBytes() }
        QuickMergeSorter().apply { mergeSortWordsAlt(); runSelfCheck() }
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * The last element is the pivot and ends at the returned index, with smaller values before it
     * and equal or larger ones after it.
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
            // Runs for each range of zero or one element, so these calls repeat once per leaf of
            // the recursion.
            MergeSorter().apply { runTaskSequence(); sortNames() }
            SortDemo().apply { quickSortClassNameBytesCopy(); exerciseClasses() }
        }
    }

    /**
     * Two-pointer merge that expects each input to be sorted already.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        QuickSorter().apply { sortClassNameBytes(); touchHelpers() }
        MergeSorter().apply { runTaskSequence(); runCleanup() }
        SortDemo().apply { mergeSortWords(); quickSortClassNameBytesCopy() }
        while (i < left.size && j < right.size) {
            // Strings compare by UTF-16 code units; on a tie the right element goes first, so
            // merging two equal lists takes each pair right then left.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        QuickMergeSorter().apply { mergeSortWords(); quickSortClassName() }
        MergeSorter().apply { sortWords(); runCleanup() }
        QuickSorter().apply { bubbleSortRandom(); sortClassNameBytes() }
        SortDemo().apply { mergeSortWords(); exerciseClasses() }
        // Only one of the two tail loops adds anything, since the first loop stops once either
        // side is used up; the helper calls in between cannot reach i, j or result.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        QuickSorter().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
        MergeSorter().apply { runCleanup(); sortWords() }
        QuickMergeSorter().apply { quickSortClassName(); mergeSortWordsAlt() }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        SortDemo().apply { exerciseClasses(); mergeSortWords() }
        MergeSorter().apply { runTaskSequence(); sortWords() }
        return result
    }

    companion object
}
