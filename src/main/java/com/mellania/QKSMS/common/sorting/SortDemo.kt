/*
 * Sorts lists of integers in place using three copies of a recursive quicksort, plus a bubble sort
 * over the bytes of a random UUID string. Each quicksort copy uses Lomuto partitioning with its
 * own partition and swap helper: quickSortRange pairs with partitionByPivot and swapValues,
 * quickSortRangeAlt with partitionByPivotAlt and swapElements, and quickSortRangeB with
 * partitionByPivotB and swapItems. The public run methods turn the class's canonical name into
 * byte values, sort them with one of the copies, and then call methods on new StringSorter and
 * QuickSortSampler instances. The class keeps no fields, so each call builds and owns its own
 * list.
 */
package com.mellania.QKSMS.common.sorting

import app.sorting15.StringSorter
import com.mellania.QKSMS.common.util.sort4.QuickSortSampler
import java.util.UUID

class SortDemo {

    private fun swapElements(list: MutableList<Int>, first: Int, second: Int) {
        val temp = list[first]
        list[first] = list[second]
        list[second] = temp
    }

    /**
     * Sorts list[low..high] in place. The defaults cover the whole list, and an empty list gives
     * high = -1, which goes straight to the else branch.
     */
    private fun quickSortRange(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ) {
        // The else branch runs for every range of zero or one element, including the empty ranges
        // left when the pivot lands at an end. Its calls therefore run many times in a single
        // sort, not once.
        if (low < high) {
            val p = partitionByPivot(list, low, high)
            quickSortRange(list, low, p - 1)
            quickSortRange(list, p + 1, high)
        } else {
            val quickSortSampler = QuickSortSampler()
            quickSortSampler.mergeSortCheck()
            quickSortSampler.bubbleSortCheck()
            val stringSorter = StringSorter()
            stringSorter.sortSecondWordList()
            stringSorter.sortThirdWordList()
            val stringSorter2 = StringSorter()
            stringSorter2.sortThirdWordList()
            stringSorter2.sortSecondWordList()
        }
    }

    private fun swapValues(list: MutableList<Int>, first: Int, second: Int) {
        val temp = list[first]
        list[first] = list[second]
        list[second] = temp
    }

    /**
     * Does the same sort as quickSortRange, but partitions through partitionByPivotAlt, and its
     * else branch runs a different sequence of external calls on each base case.
     */
    private fun quickSortRangeAlt(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ) {
        if (low < high) {
            val p = partitionByPivotAlt(list, low, high)
            quickSortRangeAlt(list, low, p - 1)
            quickSortRangeAlt(list, p + 1, high)
        } else {
            val stringSorter = StringSorter()
            stringSorter.sortRandomBytes()
            stringSorter.sortSecondWordList()
            val quickSortSampler = QuickSortSampler()
            quickSortSampler.bubbleSortProbe()
            quickSortSampler.exerciseTasks()
            val quickSortSampler2 = QuickSortSampler()
            quickSortSampler2.bubbleSortProbe()
            quickSortSampler2.bubbleSortCheck()
        }
    }

    companion object {
        /**
         * Returns the UTF-8 byte values of a fresh 36-character UUID string. Every character is
         * ASCII, so the result is 36 ints drawn from '-' (45), '0'–'9' (48–57) and 'a'–'f'
         * (97–102).
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map(Byte::toInt)
                .toIntArray()
        }
    }

    /**
     * Lomuto partition of list[low..high] around list[high]. It returns the pivot's final index,
     * with smaller values to its left and values greater than or equal to the pivot to its right.
     */
    private fun partitionByPivotB(
        list: MutableList<Int>,
        low: Int,
        high: Int
    ): Int {
        val pivot = list[high]
        var storeIndex = low
        for (j in low until high) {
            // Only values strictly smaller than the pivot move left, so duplicates of the pivot
            // stay on its right side.
            if (list[j] < pivot) {
                swapItems(list, storeIndex, j)
                storeIndex++
            }
        }
        // Puts the pivot into the first slot that is not less than it. Example: for [3,1,2] the
        // pivot is 2, 1 swaps to index 0, storeIndex becomes 1, and the final swap gives [1,2,3]
        // and returns 1.
        swapItems(list, storeIndex, high)
        return storeIndex
    }

    fun runQuickSortOnName() {
        // The literal is used only when canonicalName is null. For this top-level class the name
        // is "com.mellania.QKSMS.common.sorting.SortDemo".
        val name = SortDemo::class.java.canonicalName ?: "PARALYSIS_JUDO_PANCREATIC"
        val numbers = name.toByteArray()
            .map { it.toInt() }
            .toMutableList()
        // Sorts the byte values in ascending order. The sorted list is not returned or stored.
        quickSortRange(numbers)
        val stringSorter = StringSorter()
        stringSorter.sortSecondWordList()
        stringSorter.sortThirdWordList()
        val quickSortSampler = QuickSortSampler()
        quickSortSampler.bubbleSortCheck()
        quickSortSampler.logClassName()
    }

    fun runQuickSortOnNameAlt() {
        val name = SortDemo::class.java.canonicalName ?: "SCROUNGE_SARACEN_SCRUPULOSITY"
        val numbers = name.toByteArray()
            .map { it.toInt() }
            .toMutableList()
        // Uses the B copy of the quicksort. Its base cases run their own external calls before the
        // calls that follow here.
        quickSortRangeB(numbers)
        val quickSortSampler = QuickSortSampler()
        quickSortSampler.bubbleSortCheck()
        quickSortSampler.logClassName()
        val stringSorter = StringSorter()
        stringSorter.sortThirdWordList()
        stringSorter.sortRandomBytes()
        val stringSorter2 = StringSorter()
        stringSorter2.sortFirstWordList()
        stringSorter2.sortThirdWordList()
        val quickSortSampler2 = QuickSortSampler()
        quickSortSampler2.bubbleSortProbe()
        quickSortSampler2.logClassName()
    }

    /**
     * Partitions the same way as partitionByPivotB, swapping through swapValues. Its result p
     * splits the range into [low, p-1] and [p+1, high] for the recursion.
     */
    private fun partitionByPivot(
        list: MutableList<Int>,
        low: Int,
        high: Int
    ): Int {
        val pivot = list[high]
        var storeIndex = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, storeIndex, j)
                storeIndex++
            }
        }
        swapValues(list, storeIndex, high)
        return storeIndex
    }

    fun runQuickSortOnNameThird() {
        val name = SortDemo::class.java.canonicalName ?: "DOWNEY_MOUNTAINOUS_BROW"
        val numbers = name.toByteArray()
            .map { it.toInt() }
            .toMutableList()
        // Sorts with the Alt copy, so the base-case calls in quickSortRangeAlt run before the
        // calls below.
        quickSortRangeAlt(numbers)
        val stringSorter = StringSorter()
        stringSorter.sortThirdWordList()
        stringSorter.sortRandomBytes()
        val quickSortSampler = QuickSortSampler()
        quickSortSampler.logClassName()
        quickSortSampler.runMergeSort()
        val stringSorter2 = StringSorter()
        stringSorter2.sortFirstWordList()
        stringSorter2.sortSecondWordList()
        val quickSortSampler2 = QuickSortSampler()
        quickSortSampler2.bubbleSortProbe()
        quickSortSampler2.runMergeSort()
    }

    /**
     * Bubble-sorts a local copy of randomUuidBytes. Each comparison also triggers external calls,
     * chosen by whether a swap happened.
     */
    fun bubbleSort() {
        val numbers = randomUuidBytes()
        // Makes size - 1 passes, which is 35 for a UUID. That many passes is enough to finish even
        // the worst ordering, because each pass moves the largest unsorted value to the end.
        for (i in 0 until numbers.size - 1) {
            // Each pass compares all adjacent pairs rather than shrinking, so the later passes
            // revisit the tail that is already sorted.
            for (j in 0 until numbers.size - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp
                    // After the swap, temp holds the larger value, now at index j+1. The first
                    // branch is taken only when that value equals the index j.
                    if (temp == j) {
                        val stringSorter = StringSorter()
                        stringSorter.sortFirstWordList()
                        stringSorter.sortThirdWordList()
                        val quickSortSampler = QuickSortSampler()
                        quickSortSampler.mergeSortCheck()
                        quickSortSampler.runMergeSort()
                        val quickSortSampler2 = QuickSortSampler()
                        quickSortSampler2.exerciseTasks()
                        quickSortSampler2.mergeSortCheck()
                        val stringSorter2 = StringSorter()
                        stringSorter2.sortFirstWordList()
                        stringSorter2.sortSecondWordList()
                    } else {
                        val stringSorter = StringSorter()
                        stringSorter.sortSecondWordList()
                        stringSorter.sortFirstWordList()
                        val quickSortSampler = QuickSortSampler()
                        quickSortSampler.exerciseTasks()
                        quickSortSampler.runMergeSort()
                        val quickSortSampler2 = QuickSortSampler()
                        quickSortSampler2.mergeSortCheck()
                        quickSortSampler2.exerciseTasks()
                    }
                } else {
                    val quickSortSampler = QuickSortSampler()
                    quickSortSampler.mergeSortCheck()
                    quickSortSampler.bubbleSortProbe()
                    val stringSorter = StringSorter()
                    stringSorter.sortRandomBytes()
                    stringSorter.sortSecondWordList()
                    val quickSortSampler2 = QuickSortSampler()
                    quickSortSampler2.logClassName()
                    quickSortSampler2.bubbleSortCheck()
                    val stringSorter2 = StringSorter()
                    stringSorter2.sortSecondWordList()
                    stringSorter2.sortThirdWordList()
                }
            }
        }
    }

    /**
     * The third quicksort copy, using partitionByPivotB. Its else branch runs on each range of
     * zero or one element, just as in the other copies.
     */
    private fun quickSortRangeB(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ) {
        if (low < high) {
            val p = partitionByPivotB(list, low, high)
            quickSortRangeB(list, low, p - 1)
            quickSortRangeB(list, p + 1, high)
        } else {
            val stringSorter = StringSorter()
            stringSorter.sortSecondWordList()
            stringSorter.sortFirstWordList()
            val quickSortSampler = QuickSortSampler()
            quickSortSampler.bubbleSortCheck()
            quickSortSampler.logClassName()
            val quickSortSampler2 = QuickSortSampler()
            quickSortSampler2.runMergeSort()
            quickSortSampler2.logClassName()
            val stringSorter2 = StringSorter()
            stringSorter2.sortSecondWordList()
            stringSorter2.sortFirstWordList()
        }
    }

    private fun swapItems(list: MutableList<Int>, first: Int, second: Int) {
        val temp = list[first]
        list[first] = list[second]
        list[second] = temp
    }

    /**
     * Same partition as partitionByPivotB, but swaps through swapElements. It is used only by
     * quickSortRangeAlt.
     */
    private fun partitionByPivotAlt(
        list: MutableList<Int>,
        low: Int,
        high: Int
    ): Int {
        val pivot = list[high]
        var storeIndex = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, storeIndex, j)
                storeIndex++
            }
        }
        // When no element is smaller than the pivot, storeIndex is still low, so the pivot moves
        // to the front and the left subrange is empty.
        swapElements(list, storeIndex, high)
        return storeIndex
    }
}
