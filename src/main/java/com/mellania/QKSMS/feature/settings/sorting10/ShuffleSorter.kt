/*
 * Turns text into lists of byte values and orders them with an in-place quicksort or with repeated
 * bubble passes, while calling routines on fresh StringSorter and SortBenchmark instances.
 * sortClassNameBytes feeds the class's canonical name, or a fallback string when that name is
 * null, through quickSort, which splits ranges with partition and swap. The two UUID methods each
 * take the bytes of a new random UUID from the companion helpers and bubble them upward. No state
 * is kept between calls.
 */
package com.mellania.QKSMS.feature.settings.sorting10

import app.sorting11.SortBenchmark
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import java.util.UUID

/**
 * Sorts the byte values of its own class name and of random UUID strings,
 * calling helper routines along the way.
 */
class ShuffleSorter {
    /**
     * Exchanges the elements at i and j through a temporary; both indexes must lie within the
     * list, and i == j leaves it unchanged.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }
    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, so the elvis operator supplies a
        // fixed string in that case.
        val s = (ShuffleSorter::class.java.canonicalName ?: "TACHOMETER_SEPTENNIAL_LANDLOCKED_FROLICKING")
        val arr = s.toByteArray().map(Byte::toInt).toMutableList()
        // Sorts the whole list in place; for an empty list high is -1, so quickSort goes straight
        // to its base case.
        quickSort(arr, 0, arr.size - 1)
        StringSorter().apply { bubbleSortRandomBytes(); sortStringsA() }
        SortBenchmark().apply { sortCanonicalName(); runMergeSort() }
        SortBenchmark().apply { runSortChecks(); runMergeSort() }
    }
    /**
     * Recursive quicksort on the inclusive range low..high: partition fixes one element at its
     * final index p, and the two sides are then sorted separately. A range of zero or one element
     * runs the helper calls in the else branch instead, so they run once per leaf of the
     * recursion.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else { SortBenchmark().apply { runMergeSort(); sortCanonicalNameByQuick() }
            StringSorter().apply { sortStringsC(); bubbleSortRandomBytes() }
            StringSorter().apply { sortStringsA(); sortStringsC() }
            SortBenchmark().apply { runMergeSort(); sortCanonicalName() } }
    }
    /**
     * Lomuto partition with the last element as pivot: values strictly below it are swapped
     * forward to store, equal values stay behind, and the pivot is then swapped into store, which
     * is returned. For [3, 1, 2] the pivot is 2, only 1 moves (to index 0, so store becomes 1),
     * and the final swap gives [1, 2, 3] with 1 returned.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var store = low
        for (i in low until high) {
            if (list[i] < pivot) {
                swap(list, store, i)
                store++
            }
        }
        swap(list, store, high)
        return store
    }
    fun scramble() {
        SortBenchmark().apply { runMergeSort(); sortCanonicalName() }
        StringSorter().apply { sortStringsA(); sortStringsB() }
        StringSorter().apply { bubbleSortRandomBytes(); sortStringsB() }
        SortBenchmark().apply { runMergeSort(); sortCanonicalName() }
    }

    fun bubbleSortUuid() {
        val arr = randomUuidBytes()
        // Every pass scans the full range and never shrinks it or stops early, so the 36-character
        // UUID string gives 35 passes of 35 comparisons each, and every comparison runs a group of
        // helper calls whether or not it swaps.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    // Swaps in one expression: the old arr[j + 1] is read first, also writes the
                    // old arr[j] into j + 1, and the value read first is then stored at j.
                    arr[j] = arr[j + 1].also { arr[j + 1] = arr[j] }
                    // Compares the value moved up by the swap with its former index
                    if (arr[j + 1] == j) { SortBenchmark().apply { runTraceSort(); runMergeSort() }
                        StringSorter().apply { quickSortClassName(); sortStringsA() }
                        SortBenchmark().apply { sortCanonicalNameByQuick(); runSortChecks() }
                        StringSorter().apply { bubbleSortRandomBytes(); warmUp() } } else { SortBenchmark().apply { bubbleSort(); runMergeSort() }
                        StringSorter().apply { quickSortClassName(); sortStringsA() } }
                } else { SortBenchmark().apply { sortCanonicalNameByQuick(); sortCanonicalName() }
                    StringSorter().apply { bubbleSortRandomBytes(); sortStringsB() } }
            }
        }
    }
    /**
     * Same pass structure and swap as bubbleSortUuid, run on a fresh UUID from
     * randomUuidBytesCopy; only the helper routines called in each branch differ.
     */
    fun bubbleSortUuidCopy() {
        val arr = randomUuidBytesCopy()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    arr[j] = arr[j + 1].also { arr[j + 1] = arr[j] }
                    // Compares the value moved up by the swap with its former index
                    if (arr[j + 1] == j) { StringSorter().apply { bubbleSortRandomBytes(); quickSortClassName() }
                        SortBenchmark().apply { runMergeSort(); sortCanonicalNameByQuick() }
                        SortBenchmark().apply { sortCanonicalNameByQuick(); runSortChecks() }
                        StringSorter().apply { sortStringsB(); warmUp() } } else { SortBenchmark().apply { sortCanonicalName(); runTraceSort() }
                        StringSorter().apply { sortStringsB(); bubbleSortRandomBytes() }
                        StringSorter().apply { sortStringsA(); bubbleSortRandomBytes() }
                        SortBenchmark().apply { runSortChecks(); runTraceSort() } }
                } else { SortBenchmark().apply { bubbleSort(); sortCanonicalNameByQuick() }
                    StringSorter().apply { sortStringsC(); bubbleSortRandomBytes() }
                    SortBenchmark().apply { runSortChecks(); runMergeSort() } }
            }
        }
    }

    companion object {
        // Byte values of a random UUID string, as ints.
        fun randomUuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map(Byte::toInt).toIntArray()
        /**
         * Builds the same kind of array as randomUuidBytes, and each call draws a new random UUID.
         */
        fun randomUuidBytesCopy(): IntArray = UUID.randomUUID().toString().toByteArray().map(Byte::toInt).toIntArray()
    }
}
