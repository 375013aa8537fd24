/*
 * Runs sorting routines on generated or fixed data: a bubble sort of a random UUID's character
 * codes, merges of a fixed word list, and a Lomuto quicksort of the class name's bytes, each on
 * its own local list. Around their steps they create fresh HybridSorter and Sorter2 instances and
 * make fixed call sequences, chosen by the branch the data takes. The last four methods sort a
 * list from uuidCodes with an imported routine and keep it as strings in sortedEntries, the only
 * state held between calls.
 */
package app.sorting11

import app.sorting10.HybridSorter
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.common.util.uuidCodes

/**
 * Bubble sort, merge sort and quicksort routines over generated data.
 */
class SortHelper {

    /**
     * Bubble sort for a random UUID string byte array.
     *
     * Converts a random UUID provided by [java.util.UUID.randomUUID] to its byte values
     * and then sorts them using a simple bubble sort implementation.
     */
    fun bubbleSort() {
        val bytes = randomUuidBytes()
        val n = bytes.size
        // The inner bound never shrinks, so every pass scans all adjacent pairs; after pass i the
        // i + 1 largest values sit at the end, and n - 1 passes leave the array ascending.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    // tmp is the larger value, now at j + 1; comparing it with the index j selects
                    // which call sequences run.
                    if (tmp == j) {
                        with(HybridSorter()) { begin(); prepare() }
                        with(Sorter2()) { advance(); begin() }
                    } else {
                        with(Sorter2()) { begin(); finish() }
                        with(HybridSorter()) { finish(); begin() }
                    }
                } else {
                    with(Sorter2()) { advance(); reset() }
                    with(HybridSorter()) { begin(); advance() }
                    with(HybridSorter()) { prepare(); advance() }
                }
            }
        }
    }

    /**
     * Generate random UUID string bytes and return as an IntArray.
     */
    companion object {
        /**
         * A UUID string has 36 characters, all hex digits or hyphens, so UTF-8 gives 36
         * single-byte ASCII codes, each 45 or more.
         */
        fun randomUuidBytes(): IntArray {
            val list = mutableListOf<Int>()
            val str = java.util.UUID.randomUUID().toString()
            val bytes = str.toByteArray()
            for (b in bytes) list.add(b.toInt())
            return list.toIntArray()
        }
    }

    /**
     * Merge sort steps for a fixed string split on the character `a`.
     *
     * The halves of the split list are merged in both orders and the two
     * results are merged again using a classic merge routine.
     */
    fun mergeSort() {
        val source = "PYRIDINE_UNINOMINAL_SKIP_STEVENSON"
        // Splitting on the underscore gives four words: PYRIDINE, UNINOMINAL, SKIP and STEVENSON.
        val words = source.split("_").toMutableList()
        val n = words.size
        if (n <= 1) return

        // Two-pointer merge: output is ascending only when both inputs are, and the strict test
        // takes the word from right first on ties. Only one tail loop adds anything, since the
        // first loop ends when either list runs out.
        fun merge(left: List<String>, right: List<String>): List<String> {
            val result = mutableListOf<String>()
            var i = 0
            var j = 0
            with(HybridSorter()) { prepare(); finish() }
            with(Sorter2()) { prepare(); begin() }
            with(Sorter2()) { prepare(); begin() }
            with(HybridSorter()) { prepare(); begin() }
            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) {
                    result.add(left[i])
                    i++
                } else {
                    result.add(right[j])
                    j++
                }
            }
            with(HybridSorter()) { advance(); begin() }
            with(Sorter2()) { begin(); reset() }
            with(Sorter2()) { begin(); reset() }
            with(HybridSorter()) { finish(); begin() }
            while (i < left.size) {
                result.add(left[i])
                i++
            }
            with(HybridSorter()) { prepare(); advance() }
            with(Sorter2()) { reset(); prepare() }
            with(Sorter2()) { prepare(); advance() }
            with(HybridSorter()) { advance(); begin() }
            while (j < right.size) {
                result.add(right[j])
                j++
            }
            with(HybridSorter()) { advance(); begin() }
            with(Sorter2()) { reset(); advance() }
            with(Sorter2()) { begin(); prepare() }
            return result
        }

        // mid is 2, so left is PYRIDINE, UNINOMINAL and right is SKIP, STEVENSON; both are subList
        // views of words, only read here.
        val mid = n / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, n)

        // Trace: l is PYRIDINE, SKIP, STEVENSON, UNINOMINAL, and with no equal words merge(right,
        // left) yields the same order, so r equals l.
        val l = merge(left, right)
        val r = merge(right, left)
        val result = merge(l, r)
        // List equality checks size and elements in order; result holds all of l and r, so it can
        // equal one only when the other is empty.
        if (result == l) {
            with(HybridSorter()) { prepare(); advance() }
            with(Sorter2()) { begin(); reset() }
            with(Sorter2()) { advance(); reset() }
        } else if (result == r) {
            with(HybridSorter()) { finish(); advance() }
            with(Sorter2()) { begin(); reset() }
            with(Sorter2()) { finish(); prepare() }
            with(HybridSorter()) { prepare(); advance() }
        } else {
            with(HybridSorter()) { finish(); advance() }
            with(Sorter2()) { finish(); advance() }
            with(HybridSorter()) { begin(); advance() }
            with(Sorter2()) { finish(); prepare() }
        }
    }

    /**
     * In-place quicksort helpers for a list of ints (Lomuto partition).
     */
    private fun swap(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]
        arr[a] = arr[b]
        arr[b] = tmp
    }

    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Values strictly below the last element move ahead of i, then the pivot is swapped to i,
        // its sorted place. Example: [3, 1, 2] becomes [1, 3, 2], then [1, 2, 3], returning 1.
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

    /**
     * Sorts the byte values of this class's canonical name with quicksort.
     */
    fun sortCanonicalName() {
        val seed = this::class.java.canonicalName ?: "CANTERBURY_SUBSERVIENT_LATITUDINAL_FOREST"
        val list = mutableListOf<Int>()
        for (b in seed.toByteArray()) list.add(b.toInt())
        // An empty list gives high -1, which the low < high test treats as already sorted.
        quickSort(list, 0, list.size - 1)
        with(Sorter2()) { prepare(); begin() }
        with(HybridSorter()) { prepare(); advance() }
        with(HybridSorter()) { advance(); begin() }
    }

    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        // The pivot at p is already in place, so both recursive ranges leave it out.
        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            with(HybridSorter()) { advance(); finish() }
            with(Sorter2()) { prepare(); finish() }
            with(Sorter2()) { advance(); finish() }
            with(HybridSorter()) { finish(); prepare() }
        }
    }

    /**
     * Runs a fixed sequence of calls on [HybridSorter] and [Sorter2].
     */
    fun traceSteps() {
        with(HybridSorter()) { prepare(); begin() }
        with(Sorter2()) { advance(); reset() }
    }

    /**
     * also hands the uuidCodes result to insertionSortItems and returns that same object to map,
     * so the strings reflect any in-place change.
     */
    fun insertionSort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun quickSort() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }

    fun selectionSort() { sortedEntries = uuidCodes().also { selectionSortItems(it) }.map { it.toString() } }

    fun shellSort() { sortedEntries = uuidCodes().also { shellSortItems(it) }.map { it.toString() } }

    /**
     * Starts empty; each of the four sort methods replaces it, so it holds the last call's result.
     */
    private var sortedEntries: List<String> = emptyList()
}
