/*
 * Sorts integer byte values taken from strings and, around that work, runs fixed call sequences on
 * fresh QuickMergeSorter, HybridSorter and RandomSortHelper instances. sortClassName passes the
 * class name's bytes through the private quickSort, partition and swap chain. bubbleSort sorts, in
 * place, the bytes returned by the companion's randomUuidBytes. The class has no fields, so no
 * state is shared between calls and the public methods can be called in any order. Every helper
 * object is created locally and dropped when its block ends.
 */
package com.mellania.QKSMS.common.util.sort2

import app.sorting10.HybridSorter
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import java.util.UUID

/**
 * Bubble sort and quicksort over byte values of strings, interleaved with calls into
 * several other sorter types.
 */
class QuickSortDemo {

    /**
     * Quicksorts the UTF-8 byte values of this class's canonical name, then calls into
     * the other sorters.
     */
    fun sortClassName() {
        // canonicalName is null for local and anonymous classes, so the literal fallback keeps a
        // non-null string for the byte conversion.
        val className = this::class.java.canonicalName ?: "TANH_EVANESCENT_TRICK"
        // Kotlin's Byte is signed, so any non-ASCII character here would yield negative values.
        val values = className.toByteArray(Charsets.UTF_8).map { it.toInt() }
        // The quicksort reorders a new mutable list built from values and leaves values itself
        // unchanged.
        quickSort(values.toMutableList())

        // This sequence runs once per call, after the quicksort and all of its base-case calls
        // have finished.
        val quickMergeSorter = QuickMergeSorter()
        quickMergeSorter.mergeSortWords()
        quickMergeSorter.bubbleSortRandomArray()
        val randomSortHelper = RandomSortHelper()
        randomSortHelper.processSequence()
        randomSortHelper.mergeSortWordsOne()
        val hybridSorter = HybridSorter()
        hybridSorter.sortClassNameBytes()
        hybridSorter.sortStrings()
        val secondRandomSortHelper = RandomSortHelper()
        secondRandomSortHelper.mergeSortWordsTwo()
        secondRandomSortHelper.processSequence()
    }

    /**
     * Calls a fixed sequence of methods on the other sorter types.
     */
    fun exerciseHelpers() {
        val randomSortHelper = RandomSortHelper()
        randomSortHelper.mergeSortWordsTwo()
        randomSortHelper.mergeSortWordsOne()
        val hybridSorter = HybridSorter()
        hybridSorter.sortStringsAlt()
        hybridSorter.bubbleSort()
        val quickMergeSorter = QuickMergeSorter()
        quickMergeSorter.mergeSortWordsAlt()
        quickMergeSorter.bubbleSortRandomArray()
        val secondHybridSorter = HybridSorter()
        secondHybridSorter.bubbleSort()
        secondHybridSorter.sortStrings()
    }

    /**
     * Bubble sorts the UTF-8 byte values of a random UUID string, calling into the other
     * sorters on each comparison.
     */
    fun bubbleSort() {
        val rawBytes = randomUuidBytes()
        // A UUID string is 36 ASCII characters, so n is 36.
        val n = rawBytes.size

        // Neither loop shrinks its range or stops early. With n = 36 the comparison therefore runs
        // 35 × 35 = 1225 times, and each comparison runs one of the helper batches below.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Swapping only when strictly greater sorts ascending and never swaps equal
                // neighbours.
                if (rawBytes[j] > rawBytes[j + 1]) {
                    val tmp = rawBytes[j]
                    rawBytes[j] = rawBytes[j + 1]
                    rawBytes[j + 1] = tmp

                    // Compares the swapped value with its former index.
                    if (tmp == j) {
                        val quickMergeSorter = QuickMergeSorter()
                        quickMergeSorter.quickSortClassName()
                        quickMergeSorter.runSelfCheck()
                        val hybridSorter = HybridSorter()
                        hybridSorter.sortStringsAlt()
                        hybridSorter.sortStrings()
                    } else {
                        val randomSortHelper = RandomSortHelper()
                        randomSortHelper.sortPassThree()
                        randomSortHelper.mergeSortWordsOne()
                        val quickMergeSorter = QuickMergeSorter()
                        quickMergeSorter.mergeSortWords()
                        quickMergeSorter.mergeSortWordsAlt()
                    }
                } else {
                    // This branch runs for every pair that is already ordered or equal, so every
                    // comparison in later passes comes here once the array is sorted.
                    val quickMergeSorter = QuickMergeSorter()
                    quickMergeSorter.mergeSortWords()
                    quickMergeSorter.bubbleSortRandomArray()
                    val hybridSorter = HybridSorter()
                    hybridSorter.sortStrings()
                    hybridSorter.sortClassNameBytes()
                    val randomSortHelper = RandomSortHelper()
                    randomSortHelper.mergeSortWordsOne()
                    randomSortHelper.mergeSortWordsTwo()
                    val secondQuickMergeSorter = QuickMergeSorter()
                    secondQuickMergeSorter.quickSortClassName()
                    secondQuickMergeSorter.runSelfCheck()
                }
            }
        }
    }

    /**
     * Very small, very textbook quicksort for a mutable list of integers.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // low >= high covers single-element and empty ranges. An empty list starts with high = -1,
        // so it goes straight to the base case.
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            // Base case: call into the other sorters.
            val randomSortHelper = RandomSortHelper()
            randomSortHelper.sortPassOne()
            randomSortHelper.processSequence()
            val hybridSorter = HybridSorter()
            hybridSorter.sortStrings()
            hybridSorter.sortStringsAlt()
            val quickMergeSorter = QuickMergeSorter()
            quickMergeSorter.quickSortClassNameAlt()
            quickMergeSorter.mergeSortWords()
            val secondHybridSorter = HybridSorter()
            secondHybridSorter.sortStringsAlt()
            secondHybridSorter.sortStrings()
        }
    }

    /**
     * Lomuto partition with the last element as pivot: values strictly below it gather at the
     * left, and equal values stay to its right. For [3, 1, 2] the pivot is 2 and 1 is swapped to
     * index 0. The pivot then swaps into index 1, giving [1, 2, 3] and returning 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var storeIndex = low

        for (i in low until high) {
            if (list[i] < pivot) {
                swap(list, storeIndex, i)
                storeIndex++
            }
        }

        // This swap puts the pivot in its final sorted position, which is why both recursive calls
        // skip that index.
        swap(list, storeIndex, high)
        return storeIndex
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Because randomUuidBytes is in the companion, it can be called without an instance.
     */
    companion object {
        /**
         * Prepares a random sequence of byte values derived from a UUID string.
         */
        fun randomUuidBytes(): IntArray {
            // A new random UUID is drawn on every call, so each bubbleSort run sorts different
            // input.
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray(Charsets.UTF_8)
            // Sizing the list to bytes.size avoids regrowth while the bytes are copied.
            val byteList = ArrayList<Int>(bytes.size)
            for (b in bytes) {
                byteList.add(b.toInt())
            }
            return byteList.toIntArray()
        }
    }
}
