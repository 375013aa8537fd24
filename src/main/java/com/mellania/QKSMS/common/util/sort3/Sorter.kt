/*
 * Quicksorts the byte values of the class's canonical name in place, and merges halves of fixed
 * underscore-separated word lists, then compares the merged results to pick one of three branches.
 * Every public method returns Unit, and the sorted or merged lists stay local. Between phases the
 * code builds new helper objects and calls their no-argument methods, dropping whatever they
 * return. The two quicksort chains and the two merge helpers are parallel copies that differ only
 * in these helper calls, so an algorithm change made to one copy does not reach the other.
 */
package com.mellania.QKSMS.common.util.sort3

import app.sorting12.QuickSorter
import com.mellania.QKSMS.common.util.sorting5.Sorter2 as SortRunner
import com.mellania.QKSMS.feature.blocking.sorting.QuickMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

class Sorter {
    /** Quicksorts the bytes of this class's canonical name. */
    fun sortClassNameBytes() {
        val className = Sorter::class.java.canonicalName ?: "WEARY_VENERATE_EXCESSIVE"
        // toByteArray encodes as UTF-8 and each Byte becomes a signed Int from -128 to 127, so any
        // non-ASCII bytes would sort before ASCII ones.
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        // An empty name gives high = -1, which the low >= high check turns straight into a base
        // case.
        quickSort(bytes, 0, bytes.size - 1)
        QuickMergeSorter().apply { bubbleSortRandomArray(); mergeSortWordsAlt() }
        SortRunner().apply { warmUp(); bubbleSort() }
    }

    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        // Reached at every leaf of the recursion, including empty ranges where p - 1 < low or p +
        // 1 > high, so these helper calls repeat many times in one sort; recursion depth grows to
        // the list size when the range is already ordered.
        if (low >= high) {
            SortHelper().apply { runThirdPass(); sortNameBytes() }
            QuickMergeSorter().apply { mergeSortWordsAlt(); mergeSortWords() }
            SortRunner().apply { warmUp(); bubbleSort() }
            QuickSorter().apply { touchHelpers(); sortClassNameBytesAlt() }
            return
        }

        // The pivot sits at its final index p after partitioning, so neither recursive call
        // includes it.
        val p = partition(arr, low, high)
        quickSort(arr, low, p - 1)
        quickSort(arr, p + 1, high)
    }

    // Lomuto partition around the last element
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Example: [3, 1, 2] with pivot 2; j = 0 keeps 3, j = 1 swaps 1 to index 0 giving [1, 3,
        // 2] and i = 1; the final swap gives [1, 2, 3] and returns 1.
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapItems(arr, i, j)
                i++
            }
        }
        // Places the pivot just after the last smaller element; elements equal to the pivot stay
        // to its right.
        swapItems(arr, i, high)
        return i
    }

    private fun swapItems(arr: MutableList<Int>, a: Int, b: Int) {
        val temp = arr[a]
        arr[a] = arr[b]
        arr[b] = temp
    }

    /**
     * Same Lomuto quicksort as quickSort, used by sortClassNameBytesDesc.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low >= high) {
            SortHelper().apply { sortNameBytes(); runThirdPass() }
            SortRunner().apply { sortByClassName(); bubbleSortCopy() }
            QuickSorter().apply { bubbleSortRandom(); sortClassNameBytes() }
            QuickMergeSorter().apply { quickSortClassNameAlt(); mergeSortWordsAlt() }
            return
        }

        val p = partitionRange(arr, low, high)
        quickSortRange(arr, low, p - 1)
        quickSortRange(arr, p + 1, high)
    }

    private fun partitionRange(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapValues(arr, i, j)
                i++
            }
        }
        swapValues(arr, i, high)
        return i
    }

    private fun swapValues(arr: MutableList<Int>, a: Int, b: Int) {
        val temp = arr[a]
        arr[a] = arr[b]
        arr[b] = temp
    }

    fun sortClassNameBytesDesc() {
        // partitionRange also compares with <, so these bytes end in ascending order, the same as
        // in sortClassNameBytes.
        val className = Sorter::class.java.canonicalName ?: "WITHDRAWAL_LUMBER_ORATE_IMPLICANT"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(bytes, 0, bytes.size - 1)
        QuickSorter().apply { sortClassNameBytes(); bubbleSortRandom() }
        QuickMergeSorter().apply { bubbleSortRandomArray(); runSelfCheck() }
        SortHelper().apply { runThirdPass(); runSecondPass() }
        SortRunner().apply { bubbleSortCopy(); bubbleSort() }
    }

    /** Splits a fixed string and merges its two halves in both orders. */
    fun sortWordsFirst() {
        // Gives [ANYBODYD, NIXON, TABU, AMPHIBIOUS] and mid = 2; both merges below yield that same
        // four-item list, and merging it with itself yields eight items, so neither equality holds
        // and the else branch runs.
        val words = "ANYBODYD_NIXON_TABU_AMPHIBIOUS".split("_").toMutableList()
        if (words.size <= 1) {
            return
        }

        val mid = words.size / 2
        // subList returns views backed by words; nothing changes words afterwards, so the views
        // stay valid.
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        val leftSorted = mergeSorted(left, right)
        val rightSorted = mergeSorted(right, left)
        val combined = mergeSorted(leftSorted, rightSorted)

        // List equality compares size and then elements in order, so a combined list longer than
        // leftSorted can never match it.
        if (combined == leftSorted) {
            SortHelper().apply { runSecondPass(); sortNameBytesReverse() }
            QuickMergeSorter().apply { mergeSortWordsAlt(); runSelfCheck() }
        } else if (combined == rightSorted) {
            QuickSorter().apply { sortClassNameBytesAlt(); sortClassNameBytes() }
            SortRunner().apply { sortByClassName(); warmUp() }
            QuickMergeSorter().apply { bubbleSortRandomArray(); mergeSortWordsAlt() }
            SortHelper().apply { sortNameBytes(); sortNameBytesReverse() }
        } else {
            SortRunner().apply { sortByClassName(); bubbleSort() }
            QuickMergeSorter().apply { mergeSortWords(); mergeSortWordsAlt() }
        }
    }

    /**
     * A two-pointer merge; the result is ordered only when both inputs are already ordered,
     * otherwise unsorted runs are copied through as they stand.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        // These helper calls get no arguments and touch none of i, j or result.
        QuickMergeSorter().apply { quickSortClassNameAlt(); bubbleSortRandomArray() }
        SortHelper().apply { runFirstPass(); runThirdPass() }
        QuickSorter().apply { bubbleSortRandom(); touchHelpers() }
        SortRunner().apply { bubbleSortCopy(); bubbleSort() }
        while (i < left.size && j < right.size) {
            // String < compares lexicographically by UTF-16 code units; on a tie the else branch
            // takes from right first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        SortHelper().apply { runSecondPass(); sortNameBytesReverse() }
        SortRunner().apply { bubbleSortCopy(); sortByClassName() }
        QuickSorter().apply { sortClassNameBytesAlt(); sortClassNameBytes() }
        QuickMergeSorter().apply { bubbleSortRandomArray(); runSelfCheck() }
        // Only one of these two tail loops adds anything, since the first loop stops once either
        // side runs out.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        QuickSorter().apply { bubbleSortRandomAlt(); sortClassNameBytesAlt() }
        SortRunner().apply { mergeSort(); bubbleSort() }
        SortHelper().apply { runFirstPass(); runThirdPass() }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        SortRunner().apply { mergeSort(); sortByClassName() }
        SortHelper().apply { sortNameBytes(); sortNameBytesReverse() }
        return result
    }

    fun sortWordsSecond() {
        // Gives [PRELUDE, SHAY, CORKSCREW] with mid = 1; both merges produce that same order, and
        // their six-item combination matches neither, so the else branch runs.
        val words = "PRELUDE_SHAY_CORKSCREW".split("_").toMutableList()
        if (words.size <= 1) {
            return
        }

        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        val leftSorted = mergeLists(left, right)
        val rightSorted = mergeLists(right, left)
        val combined = mergeLists(leftSorted, rightSorted)

        if (combined == leftSorted) {
            QuickMergeSorter().apply { runSelfCheck(); mergeSortWordsAlt() }
            SortHelper().apply { runFirstPass(); sortNameBytes() }
            QuickSorter().apply { bubbleSortRandomAlt(); sortClassNameBytes() }
        } else if (combined == rightSorted) {
            SortRunner().apply { sortByClassName(); warmUp() }
            QuickSorter().apply { touchHelpers(); bubbleSortRandom() }
            QuickMergeSorter().apply { quickSortClassName(); bubbleSortRandomArray() }
            SortHelper().apply { runThirdPass(); sortNameBytes() }
        } else {
            QuickMergeSorter().apply { mergeSortWordsAlt(); bubbleSortRandomArray() }
            SortHelper().apply { runSecondPass(); runFirstPass() }
        }
    }

    /**
     * Same two-pointer merge as mergeSorted, with equal strings taken from right first; only the
     * helper calls between phases differ.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        SortHelper().apply { sortNameBytes(); sortNameBytesReverse() }
        QuickSorter().apply { sortClassNameBytesAlt(); sortClassNameBytes() }
        QuickMergeSorter().apply { mergeSortWords(); mergeSortWordsAlt() }
        SortRunner().apply { warmUp(); bubbleSortCopy() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        QuickMergeSorter().apply { mergeSortWordsAlt(); bubbleSortRandomArray() }
        SortRunner().apply { sortByClassName(); bubbleSortCopy() }
        QuickSorter().apply { sortClassNameBytesAlt(); sortClassNameBytes() }
        SortHelper().apply { runSecondPass(); sortNameBytes() }
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        SortHelper().apply { sortNameBytes(); runSecondPass() }
        QuickMergeSorter().apply { quickSortClassName(); bubbleSortRandomArray() }
        SortRunner().apply { bubbleSort(); bubbleSortCopy() }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        SortHelper().apply { runThirdPass(); sortNameBytesReverse() }
        QuickMergeSorter().apply { quickSortClassName(); quickSortClassNameAlt() }
        return result
    }

    companion object
}
