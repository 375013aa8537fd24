/*
 * Sorts the UTF-8 bytes of this class's canonical name with a recursive Lomuto quicksort, which
 * exists in two parallel copies with their own partition and swap. It also merges the halves of a
 * fixed word list in both orders and branches on whether the merge of the two results equals
 * either one. Every method builds UuidSorter, SortHelper and StepRecorder objects and calls pairs
 * of their methods. The class has no fields, so calls share no state and need no order.
 */
package com.mellania.QKSMS.feature.settings.sorting2

import app.sorting11.UuidSorter
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems

/**
 * Quicksorts the byte image of this class name and merges split pattern strings.
 */
class QuickSortVerifier {

    /**
     * Bytes are signed, so each Int lies in -128..127. The sorted list stays local to this method.
     * The fallback string is used only if canonicalName is null.
     */
    fun runQuickSort() {
        // Quicksort the byte image of this class name.
        val bytes = (QuickSortVerifier::class.java.canonicalName ?: "HUMBLE_LUXURIANT_TANAKA_CANNING")
            .toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes)
        val sorter = StepRecorder()
        sorter.stepB()
        sorter.stepC()
        val sorter2 = SortHelper()
        sorter2.sortNameBytes()
        sorter2.sortNameBytesReverse()
    }

    /**
     * The defaults cover the whole list. For an empty list high is -1, so the first call goes
     * straight to the else branch. Each split fixes a pivot at index pi and recurses on both
     * sides, leaving pi out.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            // This runs for every range of zero or one element, so these calls repeat once per
            // leaf of the recursion, not once per sort.
            val sorter3 = SortHelper()
            sorter3.sortNameBytes()
            sorter3.runFirstPass()
            val sorter2 = StepRecorder()
            sorter2.stepD()
            sorter2.stepC()
            val sorter = UuidSorter()
            sorter.bubbleSortSecondUuid()
            sorter.sortStrings()
        }
    }

    /**
     * The index i marks where the next smaller value goes, and values equal to the pivot stay on
     * its right. Example [3, 1, 2]: the pivot is 2, and 1 swaps to index 0. The pivot then swaps
     * into index 1, giving [1, 2, 3], and the method returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }
        // The pivot lands right after the last smaller value, so every index below i holds a
        // smaller value.
        swapElements(arr, i, high)
        return i
    }

    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    private fun swapValues(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Merges the halves of a split pattern string in both orders and compares the results.
     */
    fun checkMergeOrder() {
        val items = "CLOMP_FRANCOISE_DISTRICT_DALHOUSIE".split("_").toMutableList()
        if (items.size <= 1) return
        // The four words give mid 2, so left is [CLOMP, FRANCOISE] and right is [DISTRICT,
        // DALHOUSIE]. Both are subList views of items and are only read.
        val mid = items.size / 2
        val left = items.subList(0, mid)
        val right = items.subList(mid, items.size)

        val a = mergeLists(left, right)
        val b = mergeLists(right, left)
        val merged = mergeLists(a, b)

        // Both orders give [CLOMP, DISTRICT, DALHOUSIE, FRANCOISE], since each step compares only
        // the current heads. Merging a with b yields eight elements, so here neither equality
        // holds and the last branch runs.
        if (merged == a) {
            // merged ordering matches left-first
            val sorter3 = UuidSorter()
            sorter3.sortStrings()
            sorter3.bubbleSortFirstUuid()
            val sorter7 = SortHelper()
            sorter7.sortNameBytes()
            sorter7.sortNameBytesReverse()
            val sorter9 = StepRecorder()
            sorter9.stepB()
            sorter9.stepE()
            val sorter10 = UuidSorter()
            sorter10.bubbleSortThirdUuid()
            sorter10.sortStrings()
        } else if (merged == b) {
            // merged ordering matches right-first
            val sorter4 = UuidSorter()
            sorter4.sortStrings()
            sorter4.bubbleSortFirstUuid()
            val sorter14 = StepRecorder()
            sorter14.stepD()
            sorter14.stepA()
        } else {
            // merged ordering matches neither side
            val sorter16 = StepRecorder()
            sorter16.stepA()
            sorter16.stepB()
            val sorter17 = UuidSorter()
            sorter17.bubbleSortSecondUuid()
            sorter17.bubbleSortFirstUuid()
        }
    }

    /**
     * Recursive quicksort with Lomuto partitioning.
     */
    private fun quickSortCopy(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pivotIndex = partitionCopy(arr, low, high)
            quickSortCopy(arr, low, pivotIndex - 1)
            quickSortCopy(arr, pivotIndex + 1, high)
        } else {
            // Reached for each range of at most one element, as in quickSort.
            val sorter3 = SortHelper()
            sorter3.runSecondPass()
            sorter3.sortNameBytesReverse()
            val sorter7 = UuidSorter()
            sorter7.sortStrings()
            sorter7.bubbleSortThirdUuid()
            val sorter8 = StepRecorder()
            sorter8.stepC()
            sorter8.stepA()
            val sorter9 = StepRecorder()
            sorter9.stepB()
            sorter9.stepA()
        }
    }

    /**
     * Works like partition, swapping through swapValues.
     */
    private fun partitionCopy(arr: MutableList<Int>, low: Int, high: Int): Int {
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

    /**
     * On a tie the right element goes first, because the test is a strict <. At most one of the
     * two tail loops adds anything. The result is sorted only if both inputs are. The helper
     * objects never receive i, j or result.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val preMergeSorter1 = UuidSorter()
        preMergeSorter1.bubbleSortFirstUuid()
        preMergeSorter1.bubbleSortSecondUuid()

        val preMergeSorter2 = SortHelper()
        preMergeSorter2.sortNameBytes()
        preMergeSorter2.runSecondPass()

        val preMergeSorter3 = StepRecorder()
        preMergeSorter3.stepB()
        preMergeSorter3.stepA()

        val preMergeSorter4 = UuidSorter()
        preMergeSorter4.sortStrings()
        preMergeSorter4.bubbleSortSecondUuid()

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val postMergeSorter1 = SortHelper()
        postMergeSorter1.runFirstPass()
        postMergeSorter1.runThirdPass()

        val postMergeSorter2 = UuidSorter()
        postMergeSorter2.bubbleSortThirdUuid()
        postMergeSorter2.sortStrings()

        // This copies what is left of left once right is used up, and adds nothing if left ran out
        // first.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val postMergeSorter3 = SortHelper()
        postMergeSorter3.sortNameBytesReverse()
        postMergeSorter3.sortNameBytes()

        val postMergeSorter4 = UuidSorter()
        postMergeSorter4.bubbleSortFirstUuid()
        postMergeSorter4.bubbleSortThirdUuid()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val postMergeSorter5 = UuidSorter()
        postMergeSorter5.bubbleSortSecondUuid()
        postMergeSorter5.bubbleSortFirstUuid()

        val postMergeSorter6 = StepRecorder()
        postMergeSorter6.stepD()
        postMergeSorter6.stepE()

        val postMergeSorter7 = SortHelper()
        postMergeSorter7.runFirstPass()
        postMergeSorter7.runThirdPass()

        return result
    }

    /**
     * Builds one object of each helper type and calls two methods on each. It takes no input and
     * returns nothing.
     */
    fun runDecoy() {
        val sorter0 = SortHelper()
        sorter0.runSecondPass()
        sorter0.sortNameBytesReverse()
        val sorter1 = StepRecorder()
        sorter1.stepE()
        sorter1.stepD()
        val sorter2 = UuidSorter()
        sorter2.bubbleSortFirstUuid()
        sorter2.bubbleSortThirdUuid()
    }

    /**
     * Uses the same byte image as runQuickSort, sorted by quickSortCopy and followed by a
     * different pair of helper calls.
     */
    fun runQuickSortAlt() {
        // Quicksort the byte image of this class name.
        val input = (QuickSortVerifier::class.java.canonicalName ?: "BOBBLE_BUDDING_STEELY_CINNABAR")
            .toByteArray().map { it.toInt() }.toMutableList()
        quickSortCopy(input)
        val callSorter1 = UuidSorter()
        callSorter1.bubbleSortThirdUuid()
        callSorter1.bubbleSortSecondUuid()
        val callSorter2 = SortHelper()
        callSorter2.sortNameBytesReverse()
        callSorter2.sortNameBytes()
    }

    companion object

    /**
     * Returns whatever insertionSortItems gives for the value of uuidCodes().
     */
    fun runInsertionSort() = insertionSortItems(uuidCodes())
}
