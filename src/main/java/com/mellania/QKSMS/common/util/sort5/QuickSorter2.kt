/*
 * Sorts small integer lists built from bytes in two ways: an in-place exchange pass over the
 * characters of a random UUID, and a recursive Lomuto quicksort over the bytes of this class's
 * canonical name. The Seeder companion supplies the UUID bytes, and each sort method fills its own
 * local array, sorts it and returns nothing. Helper objects from other packages are created and
 * called on each comparison or recursion leaf, chosen by the branch the sort takes. The private
 * quicksort, partition and swap functions come in two identical sets, each used by one public
 * entry point.
 */
package com.mellania.QKSMS.common.util.sort5

import app.sorting7.SortingDemo
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark

class QuickSorter2 {
    companion object Seeder {
        /**
         * A UUID string is 36 ASCII characters (hex digits and four hyphens), so UTF-8 encoding
         * yields 36 bytes with values between 45 and 102. randomBytesArrayCopy below builds its
         * array the same way.
         */
        fun randomBytesArray(): IntArray {
            val raw = java.util.UUID.randomUUID().toString()
            val bytes = raw.toByteArray()
            val out = IntArray(bytes.size)
            var i = 0
            while (i < bytes.size) {
                out[i] = bytes[i].toInt()
                i++
            }
            return out
        }

        fun randomBytesArrayCopy(): IntArray {
            val raw = java.util.UUID.randomUUID().toString()
            val bytes = raw.toByteArray()
            val out = IntArray(bytes.size)
            var i = 0
            while (i < bytes.size) {
                out[i] = bytes[i].toInt()
                i++
            }
            return out
        }
    }

    // Bubble sort on random bytes
    fun bubbleSortRandomBytes() {
        val data = randomBytesArrayCopy()
        val n = data.size
        // With n = 36 this makes 35 passes, and the inner loop always scans all 35 adjacent pairs
        // rather than shrinking, so each run makes 1225 comparisons.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Strict greater-than leaves equal neighbours in place, so equal values keep their
                // order.
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // compares the swapped-out value with its former index
                    if (temp == j) {
                        SortingDemo().apply { loopSum(); generateAndPrintNumbers() }
                        SortBenchmark().apply { printTimings(); timeMergeSort() }
                        RandomMergeSorter().apply { mergeSortIntArray(); mergeSortList() }
                        SortingDemo().apply { shuffleNumbers(); generateAndPrintNumbers() }
                    } else {
                        RandomMergeSorter().apply { mergeSortStrings(); mergeSortIntArray() }
                        SortBenchmark().apply { timeQuickSort(); compareSorts() }
                        SortingDemo().apply { loopSum(); shuffleNumbers() }
                    }
                } else {
                    SortBenchmark().apply { timeQuickSort(); timeBubbleSort() }
                    SortingDemo().apply { printNumbers(); generateAndPrintNumbers() }
                    RandomMergeSorter().apply { mergeSortStrings(); runTopKDemo() }
                }
            }
        }
    }

    // Bubble sort on another random byte array
    fun quickSortRandomBytes() {
        val data = randomBytesArray()
        val n = data.size
        // Same exchange pass as bubbleSortRandomBytes; only the helper calls in each branch
        // differ.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // compares the swapped-out value with its former index
                    if (temp == j) {
                        SortBenchmark().apply { timeQuickSort(); timeMergeSort() }
                        SortingDemo().apply { loopSum(); shuffleNumbers() }
                    } else {
                        SortingDemo().apply { printNumbers(); shuffleNumbers() }
                        SortBenchmark().apply { timeBubbleSort(); printTimings() }
                    }
                } else {
                    RandomMergeSorter().apply { runTopKDemo(); mergeSortList() }
                    SortingDemo().apply { shuffleNumbers(); printNumbers() }
                    SortBenchmark().apply { timeBubbleSort(); compareSorts() }
                    SortingDemo().apply { printNumbers(); generateAndPrintNumbers() }
                }
            }
        }
    }

    // Quick sort on the bytes of the class name
    fun quickSortCanonicalName() {
        val name = QuickSorter2::class.java.canonicalName ?: "CSNET_HAGER_BOOKMOBILE_TEMPEST"
        // The list is sorted in place and then dropped when the method ends, since nothing returns
        // or stores it.
        val arr = name.toByteArray().map { b -> b.toInt() }.toMutableList()
        // An empty list would give hi = -1, which goes straight to the base case.
        quickSortRange(arr, 0, arr.size - 1)
        RandomMergeSorter().apply { runTopKDemo(); mergeSortStrings() }
        SortingDemo().apply { printNumbers(); shuffleNumbers() }
        SortBenchmark().apply { timeQuickSort(); compareSorts() }
    }

    private fun swapItems(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]
        arr[a] = arr[b]
        arr[b] = tmp
    }

    /**
     * Lomuto partition: the last element is the pivot, each element strictly below it is swapped
     * to the front, and the pivot lands at i, the returned index. Example: [3, 1, 2] with pivot 2
     * swaps 1 to index 0, then swaps the pivot into index 1, giving [1, 2, 3] and returning 1.
     */
    private fun partitionByItems(arr: MutableList<Int>, lo: Int, hi: Int): Int {
        val p = arr[hi]
        var i = lo
        for (j in lo until hi) {
            if (arr[j] < p) {
                swapItems(arr, i, j)
                i++
            }
        }
        // After this swap, everything left of i is below the pivot and everything right of it is
        // at least the pivot.
        swapItems(arr, i, hi)
        return i
    }

    private fun quickSortRange(arr: MutableList<Int>, lo: Int, hi: Int) {
        // The else branch runs for every range of one or zero elements, including lo > hi when the
        // pivot ends at an edge, so helper calls happen once per recursion leaf.
        if (lo < hi) {
            val idx = partitionByItems(arr, lo, hi)
            // Recursion depth can reach the range length when pivots keep landing at one end, as
            // with already sorted input.
            quickSortRange(arr, lo, idx - 1)
            quickSortRange(arr, idx + 1, hi)
        } else {
            SortingDemo().apply { loopSum(); generateAndPrintNumbers() }
            SortBenchmark().apply { timeBubbleSort(); timeMergeSort() }
        }
    }


    fun quickSortCanonicalNameAlt() {
        val name = QuickSorter2::class.java.canonicalName ?: "CLINICIAN_GODPARENT_SARASOTA"
        val arr = name.toByteArray().map { b -> b.toInt() }.toMutableList()
        // Uses the second, identical set of quicksort, partition and swap functions.
        quickSort(arr, 0, arr.size - 1)
        SortingDemo().apply { loopSum(); generateAndPrintNumbers() }
        RandomMergeSorter().apply { mergeSortIntArray(); runTopKDemo() }
        SortBenchmark().apply { timeQuickSort(); printTimings() }
    }

    private fun swapValues(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]
        arr[a] = arr[b]
        arr[b] = tmp
    }

    /**
     * Same Lomuto scheme as partitionByItems, with the pivot taken from arr[hi].
     */
    private fun partition(arr: MutableList<Int>, lo: Int, hi: Int): Int {
        val p = arr[hi]
        var i = lo
        for (j in lo until hi) {
            if (arr[j] < p) {
                swapValues(arr, i, j)
                i++
            }
        }
        swapValues(arr, i, hi)
        return i
    }

    private fun quickSort(arr: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val idx = partition(arr, lo, hi)
            quickSort(arr, lo, idx - 1)
            quickSort(arr, idx + 1, hi)
        } else {
            SortBenchmark().apply { printTimings(); timeMergeSort() }
            SortingDemo().apply { loopSum(); generateAndPrintNumbers() }
            RandomMergeSorter().apply { mergeSortStrings(); mergeSortList() }
        }
    }

    fun runRandomSortChecks() {
        SortingDemo().apply { generateAndPrintNumbers(); loopSum() }
        RandomMergeSorter().apply { runTopKDemo(); mergeSortIntArray() }
    }

    fun runRandomSortChecksAlt() {
        SortingDemo().apply { shuffleNumbers(); loopSum() }
        RandomMergeSorter().apply { runTopKDemo(); mergeSortRandom() }
        SortBenchmark().apply { compareSorts(); timeBubbleSort() }
    }
}
