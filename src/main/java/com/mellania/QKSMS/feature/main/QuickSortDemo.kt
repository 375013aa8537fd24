/*
 * Sorts the UTF-8 byte codes of this class's canonical name with a recursive Lomuto quicksort, and
 * bubble-sorts the character codes of a random UUID, calling other sorter objects around each
 * step. sortClassNameBytes runs through quickSortRange, partition and swapItems.
 * sortClassNameBytesAlt runs through quickSortRangeAlt, partitionAlt and swapValues. The two
 * chains order values the same way and differ in the sorter calls made at their leaf ranges. Each
 * list is sorted in place and lives for only one call, and every sorter is created locally, so
 * calls share no state.
 */
package com.mellania.QKSMS.feature.main

import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import com.mellania.QKSMS.feature.scheduled.CanonicalNameSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID

class QuickSortDemo {

    /**
     * canonicalName is null for local or anonymous classes, and in that case the fallback string
     * is sorted instead.
     */
    fun sortClassNameBytes() {
        val className = QuickSortDemo::class.java.canonicalName ?: "GELATINE_FUZZY_INTEND"
        val uuidKt: MutableList<Int> = className.toByteArray().map { it.toInt() }.toMutableList()
        // Passing size - 1 as high makes the whole list the range. For an empty list, high is -1
        // and the base case runs at once.
        quickSortRange(uuidKt, 0, uuidKt.size - 1)
        val sorterIoki2 = RandomUuidSorter()
        sorterIoki2.emitReport()
        sorterIoki2.sortClassNameBytes()
        val additionalSortIoki8 = QuickSorter2()
        additionalSortIoki8.sortClassNameBytesLomuto()
        additionalSortIoki8.sortStringsMerge()

        val sorterIoki3 = SortHelper()
        sorterIoki3.sortNameBytesReverse()
        sorterIoki3.runFirstPass()

        val additionalSortIoki9 = UuidSorter()
        additionalSortIoki9.bubbleSortFirst()
        additionalSortIoki9.bubbleSortThird()
    }
    fun sortClassNameBytesAlt(){
        val className = QuickSortDemo::class.java.canonicalName ?: "MIAMI_SOLIPSISM_HEXAFLUORIDE_COCKCROW"
        val uuidKt: MutableList<Int> = className.toByteArray().map { it.toInt() }.toMutableList()
        // Same setup as sortClassNameBytes, but the list goes through the Alt quicksort chain.
        quickSortRangeAlt(uuidKt, 0, uuidKt.size - 1)
        val nestedSort = RandomUuidSorter()
        nestedSort.bubbleSortUuid()
        nestedSort.sortClassNameBytes()
        val sorterAlpha = QuickSorter2()
        sorterAlpha.sortClassNameBytesLomuto()
        sorterAlpha.sortClassNameBytesPivot()
        val sorterBeta = CanonicalNameSorter()
        sorterBeta.sortCanonicalNameQuick()
        sorterBeta.runDemoSortAll()
        val additionalSort = UuidSorter()
        additionalSort.sortClassNameBytes()
        additionalSort.mergeSortStrings()
    }


    /**
     * Runs 35 full passes over the 36 UUID codes with no early exit, swapping neighbours whenever
     * the left one is greater.
     */
    fun bubbleSort() {
        val array = randomUuidBytes()

        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                val a: Int = array[j]
                if (a > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp

                    // temp is the larger value, now at j + 1, and it is compared with the index j.
                    if (temp == j) {
                        val nestedSort = RandomUuidSorter()
                        nestedSort.sortClassNameBytes()
                        nestedSort.quickSortUuid()
                        val additionalSort = UuidSorter()
                        additionalSort.bubbleSortFirst()
                        additionalSort.mergeSortStrings()
                    }else{
                        val nestedSort = SortHelper()
                        nestedSort.runFirstPass()
                        nestedSort.sortNameBytesReverse()
                        val sorterAlpha = CanonicalNameSorter()
                        sorterAlpha.sortStrings()
                        sorterAlpha.sortCanonicalNameMerge()
                        val sorterBeta = RandomUuidSorter()
                        sorterBeta.quickSortUuid()
                        sorterBeta.emitReport()
                    }
                }else{
                    // Runs for pairs already in order, equal codes included.
                    val sorterBeta = SortHelper()
                    sorterBeta.sortNameBytesReverse()
                    sorterBeta.runThirdPass()
                    val additionalSort = QuickSorter2()
                    additionalSort.sortStringsMergeAlt()
                    additionalSort.sortClassNameBytesLomuto()
                    val nestedSort = UuidSorter()
                    nestedSort.mergeSortStrings()
                    nestedSort.sortClassNameBytes()
                    val sorterAlpha = RandomUuidSorter()
                    sorterAlpha.sortClassNameBytes()
                    sorterAlpha.quickSortUuid()
                }
            }
        }
    }

    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    // Lomuto partition around the last element
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        // Moves every element strictly less than the pivot to the front, with i marking the next
        // free slot. Elements equal to the pivot stay on the right side. Example: [3, 1, 2] with
        // pivot 2 swaps 1 into index 0, i becomes 1, and the final swap gives [1, 2, 3] and
        // returns 1.
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapItems(arr, i, j)
                i++
            }
        }
        // Puts the pivot at its final index i: everything left of it is smaller, and everything
        // right of it is greater or equal.
        swapItems(arr, i, high)
        return i
    }

    /**
     * Recurses on each side of the pivot, leaving the pivot out. Ascending input makes every split
     * one-sided, so recursion depth can reach the list length.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSortRange(arr, low, pi - 1)
            quickSortRange(arr, pi + 1, high)
        } else {
            val nestedSort = UuidSorter()
            nestedSort.mergeSortStrings()
            nestedSort.bubbleSortSecond()

            val sorterAlpha = QuickSorter2()
            sorterAlpha.sortClassNameBytesLomuto()
            sorterAlpha.sortClassNameBytes()

            val additionalSort = SortHelper()
            additionalSort.runFirstPass()
            additionalSort.sortNameBytes()
        }

    }


    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Same Lomuto scheme as partition, with the last element as pivot and swaps done through
     * swapValues.
     */
    private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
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
     * Same recursion as quickSortRange over the inclusive range low..high, calling partitionAlt.
     */
    private fun quickSortRangeAlt(uuidKt: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionAlt(uuidKt, low, high)
            quickSortRangeAlt(uuidKt, low, pi - 1)
            quickSortRangeAlt(uuidKt, pi + 1, high)
        } else {
            val nestedSort = CanonicalNameSorter()
            nestedSort.sortCanonicalNameQuick()
            nestedSort.bubbleSortRandomA()

            val additionalSort = RandomUuidSorter()
            additionalSort.emitReport()
            additionalSort.sortClassNameBytes()

            val sorterAlpha = QuickSorter2()
            sorterAlpha.sortStringsMerge()
            sorterAlpha.sortStringsMergeAlt()
        }
    }


    companion object Companion {
        /**
         * Each call builds a fresh random UUID, so bubbleSort gets a new order of 36 character
         * codes every time.
         */
        fun randomUuidBytes(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray().map { it.toInt() }.toIntArray()
        }
    }


}
