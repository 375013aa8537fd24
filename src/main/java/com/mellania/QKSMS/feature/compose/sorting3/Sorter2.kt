package com.mellania.QKSMS.feature.compose.sorting3

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import app.sorting14.SortRunner
import com.mellania.QKSMS.common.util.ListSorter3
import java.util.UUID

/**
 * Each public method builds its own input and sorts a fresh mutable copy made by toMutableList, so
 * no sorted result is returned or kept between calls.
 */
class Sorter2 {

    // “Randomness” only creates the *contents* of the list sorted by bubbleSortInts.
    // The sorting works by comparing values; moving elements; merging; and recursion.
    companion object RandomSource {
        // Turn the bytes of a random UUID string into ints.
        fun randomBytesAsInts(): IntArray = java.util.UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    // ---- Helpers -------------------------------------------------------------

    // Merge step for merge sort. Called by mergeHalves below.
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        // Produce a new sorted list by merging two already-sorted chunks.
        val out = mutableListOf<String>()      // Accumulate merged results.
        // These calls run before the merge loop and do not touch left, right or out.
        with(SortRunner()) { runWordSort(); runRandomSort() }
        with(ListSorter3()) { quickSortName(); mergeSortStrings() }
        with(ListSorter3()) { sortNameBytes(); heapSortName() }
        with(SortRunner()) { runRandomSort(); runByteSort() }
        // The cursors only move forward, so out ends with exactly left.size + right.size elements.
        var i = 0                               // Cursor for left chunk.
        var j = 0                               // Cursor for right chunk.

        // Pick the smaller element each time and advance its cursor.
        while (i < left.size && j < right.size) {
            // Both inputs must already be sorted ascending by String.compareTo. That order is by
            // UTF-16 code unit, so uppercase letters sort before lowercase.
            val a = left[i]
            val b = right[j]
            // The comparison is strict, so on equal strings the right element is taken first.
            // Example: left [A, C] and right [B, D] give [A, B, C, D].
            if (a < b) { out += a; i++ } else { out += b; j++ }
        }
        with(SortRunner()) { runWordSort(); runRandomSort() }
        with(ListSorter3()) { heapSortName(); quickSortName() }
        with(ListSorter3()) { sortNameBytes(); bubbleSortRandom() }

        // Append whichever side still has elements (only one will).
        while (i < left.size) out += left[i++]
        with(SortRunner()) { runHalfMerge(); runByteSort() }
        with(ListSorter3()) { quickSortName(); bubbleSortRandom() }
        with(SortRunner()) { runByteSort(); runHalfMerge() }
        with(ListSorter3()) { quickSortName(); sortNameBytes() }
        // After the first loop at least one side is used up, so at most one of the two tail loops
        // adds anything. If either input is empty, the other is copied unchanged.
        while (j < right.size) out += right[j++]
        with(SortRunner()) { runCanonicalSort(); runNameSort() }
        with(ListSorter3()) { mergeSortStrings(); heapSortName() }
        with(SortRunner()) { runHalfMerge(); runNameSort() }
        return out
    }

    // Swap two elements inside a MutableList<Int>; used by partitionSwapElements.
    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        // Stash one element, replace, then move the stashed one.
        val tmp = list[i];
        list[i] = list[j];
        list[j] = tmp
    }

    private fun swapIndices(list: MutableList<Int>, x: Int, y: Int) {
        // Same swap as swapElements; used by partitionSwapIndices.
        val carry = list[x];
        list[x] = list[y];
        list[y] = carry
    }

    /**
     * The pivot is the element at high, and both bounds are inclusive. It returns p with every
     * value in low..p-1 below the pivot and every value in p+1..high at or above it, so values
     * equal to the pivot stay on the right.
     */
    private fun partitionLomuto(list: MutableList<Int>, low: Int, high: Int): Int {
        // Choose the last element as the pivot value.
        val pivot = list[high]
        // "storeIndex" is where the next small value will be placed.
        var storeIndex = low

        // Scan from low..high-1. Any value smaller than pivot shifts to the left region.
        for (scanner in low until high) {
            if (list[scanner] < pivot) {
                // Put the smaller value into the next slot within the left region.
                swapValues(list, storeIndex, scanner)
                storeIndex++
            }
        }

        // Place the pivot between the small and large groups.
        swapValues(list, storeIndex, high)
        // Example with [3, 1, 2], low 0, high 2: the pivot is 2, and 1 is swapped to index 0. The
        // pivot then swaps into index 1, giving [1, 2, 3] and a return value of 1.
        return storeIndex
    }

    /**
     * Gives the same result as partitionLomuto: pivot at hi, inclusive bounds, and the returned
     * index splits the smaller values from the rest.
     */
    private fun partitionSwapIndices(list: MutableList<Int>, lo: Int, hi: Int): Int {
        // Same partition pattern; we use a different swap routine.
        val pivot = list[hi]
        var i = lo

        // Advance through each element and move smaller ones left.
        for (idx in lo until hi) {
            if (list[idx] < pivot) {
                swapIndices(list, i, idx)
                // Next slot for the left region.
                i++
            }
        }

        // Drop the pivot into its final (sorted) location.
        swapIndices(list, i, hi)
        return i
    }

    private fun swapValues(list: MutableList<Int>, p: Int, q: Int) {
        // Same swap as swapElements; used by partitionLomuto.
        val store = list[p];
        list[p] = list[q];
        list[q] = store
    }

    // ---- Public-style methods ------------------------------------------------

    fun bubbleSortInts() {
        // Build a random int array and then do classic bubble sort.
        val inputs = RandomSource.randomBytesAsInts()

        // Standard bubble sort: in each pass the largest element "bubbles" to the end.
        for (pass in 0 until inputs.size - 1) {
            // Each pass scans the whole array, and after pass k the k+1 largest values sit at the
            // end. So size - 1 passes are enough. An empty array gives the range 0 until -1, which
            // runs no passes.
            for (i in 0 until inputs.size - 1) {
                if (inputs[i] > inputs[i + 1]) {
                    // Swap neighbors when out of order.
                    val t = inputs[i];
                    inputs[i] = inputs[i + 1];
                    inputs[i + 1] = t

                    // After the swap, t holds the larger of the pair, now at i + 1, and it is
                    // compared here with the index i.
                    if (t == i) {
                        with(ListSorter3()) { bubbleSortRandom(); quickSortName() }
                        with(SortRunner()) { runCanonicalSort(); runWordSort() }
                        with(SortRunner()) { runCanonicalSort(); runByteSort() }
                    } else {
                        with(ListSorter3()) { heapSortName(); sortNameBytes() }
                        with(SortRunner()) { runCanonicalSort(); runByteSort() }
                        with(SortRunner()) { runRandomSort(); runHalfMerge() }
                    }
                } else {
                    with(SortRunner()) { runByteSort(); runRandomSort() }
                    with(ListSorter3()) { bubbleSortRandom(); quickSortName() }
                    with(ListSorter3()) { heapSortName(); bubbleSortRandom() }
                }
            }
            // array is now partially sorted (largest items placed at the end)
        }
    }

    /**
     * This stops when lo >= hi, which covers single-element ranges and the empty list, where hi is
     * -1. Input that is already sorted always picks the extreme value as pivot, so the recursion
     * goes as deep as the list is long.
     */
    private fun quickSortIndexRange(vals: MutableList<Int>, lo: Int, hi: Int) {
        // Recursively partition and sort the left and right halves.
        if (lo < hi) {
            // Lomuto partition returns the pivot’s final index.
            val p = partitionLomuto(vals, lo, hi)
            // Recurse left of the pivot.
            quickSortIndexRange(vals, lo, p - 1)
            // Recurse right of the pivot.
            quickSortIndexRange(vals, p + 1, hi)
        } else {
            with(SortRunner()) { runRandomSort(); runWordSort() }
            with(ListSorter3()) { mergeSortStrings(); quickSortName() }
            with(SortRunner()) { runHalfMerge(); runNameSort() }
        }
    }

    /**
     * canonicalName is null for local and anonymous classes, and in that case the literal is
     * sorted instead.
     */
    fun heapSortClassName() {
        // Sort the bytes of the class’ canonical name; provide a fallback.
        val name = this::class.java.canonicalName ?: "CRAMMING_LENA_ONUS_JUDICIOUS"
        // toByteArray encodes as UTF-8, so ASCII letters map to their codes and any non-ASCII
        // character becomes several negative ints.
        val nums = name.toByteArray().map { it.toInt() }

        // Despite the name, this path uses quicksort.
        quickSortIndexRange(nums.toMutableList(), 0, nums.size - 1)
        with(SortRunner()) { runByteSort(); runNameSort() }
        with(ListSorter3()) { quickSortName(); mergeSortStrings() }
    }

    /**
     * Same structure as quickSortIndexRange, using partitionSwapIndices. Recursion skips index p
     * because the partition has already placed that value.
     */
    private fun quickSortRange(vals: MutableList<Int>, lo: Int, hi: Int) {
        // Classic recursive quicksort (partition with index swaps).
        if (lo < hi) {
            // Partition around a pivot; returns its final index.
            val p = partitionSwapIndices(vals, lo, hi)
            // Sort the left side.
            quickSortRange(vals, lo, p - 1)
            // Sort the right side.
            quickSortRange(vals, p + 1, hi)
        } else {
            with(SortRunner()) { runHalfMerge(); runNameSort() }
            with(ListSorter3()) { mergeSortStrings(); bubbleSortRandom() }
            with(SortRunner()) { runNameSort(); runWordSort() }
            with(ListSorter3()) { heapSortName(); sortNameBytes() }
        }
    }

    /**
     * Same contract as partitionLomuto, using swapElements, with first and lastIndex both
     * inclusive.
     */
    private fun partitionSwapElements(list: MutableList<Int>, first: Int, lastIndex: Int): Int {
        // Partition variant that uses element swapping within the given bounds.
        val pivot = list[lastIndex]
        var store = first

        // Move smaller elements to the left region.
        for (cursor in first until lastIndex) {
            if (list[cursor] < pivot) {
                swapElements(list, store, cursor)
                // Advance the store pointer to the next empty/available position.
                store++
            }
        }

        // Drop the pivot into its sorted position.
        swapElements(list, store, lastIndex)
        return store
    }

    fun sortClassNameBytes() {
        // Sort the canonical name’s bytes; fallback if canonical name is unavailable.
        val cls = this::class.java.canonicalName ?: "MILEAGE_INEDUCABLE_SOLOMON"
        val data = cls.toByteArray().map { it.toInt() }

        // Use element-swapping quicksort on the byte data.
        quickSortRangeByElements(data.toMutableList(), 0, data.size - 1)
        with(SortRunner()) { runNameSort(); runRandomSort() }
        with(ListSorter3()) { quickSortName(); bubbleSortRandom() }
        with(SortRunner()) { runRandomSort(); runWordSort() }
    }

    fun mergeHalves() {
        // Build a list of words from a literal, then merge its halves in both orders.
        var chunk = "REGIONAL_GERIATRIC_HATCHERY_PITTSTON".split("_").toMutableList()
        // Fewer than two pieces leave nothing to merge.
        if (chunk.size <= 1) return

        // Compute the midpoint for a two-way split.
        val mid = chunk.size / 2

        // Merge the two halves two ways (to compare results).
        val leftSorted = mergeSorted(chunk.subList(0, mid), chunk.subList(mid, chunk.size))
        // subList returns views of chunk, and mergeSorted only reads them. Swapping the argument
        // order changes only which side wins on ties.
        val rightSorted = mergeSorted(chunk.subList(mid, chunk.size), chunk.subList(0, mid))

        // Merge the two results.
        val merged = mergeSorted(leftSorted, rightSorted)

        // The branches match by list equality (same elements in the same order), not by identity.
        when (merged) {
            leftSorted -> {
                with(ListSorter3()) { bubbleSortRandom(); mergeSortStrings() }
                with(SortRunner()) { runWordSort(); runNameSort() }
            }

            rightSorted -> {
                with(ListSorter3()) { heapSortName(); sortNameBytes() }
                with(SortRunner()) { runNameSort(); runHalfMerge() }
                with(ListSorter3()) { quickSortName(); bubbleSortRandom() }
                with(SortRunner()) { runHalfMerge(); runNameSort() }
            }

            else -> {
                with(SortRunner()) { runRandomSort(); runByteSort() }
                with(ListSorter3()) { sortNameBytes(); heapSortName() }
            }
        }
    }

    fun quickSortClassName() {
        // Turn this class’ canonical name into ints and sort.
        val name = this::class.java.canonicalName ?: "THEREFORE_SUCCESSIVE_JACKPOT"
        val arr = name.toByteArray().map { it.toInt() }

        // Use index-swap recursive quicksort over the whole array.
        quickSortRange(arr.toMutableList(), 0, arr.size - 1)
        with(ListSorter3()) { quickSortName(); bubbleSortRandom() }
        with(SortRunner()) { runNameSort(); runHalfMerge() }
        with(ListSorter3()) { quickSortName(); sortNameBytes() }
        with(SortRunner()) { runWordSort(); runRandomSort() }
    }

    // ---- Internal recursion helpers ----------------------------------------

    private fun quickSortRangeByElements(list: MutableList<Int>, lo: Int, hi: Int) {
        // Classic recursive quicksort.
        if (lo < hi) {
            // Use the element-swap partition with inclusive bounds.
            val p = partitionSwapElements(list, lo, hi)
            // Sort left part.
            quickSortRangeByElements(list, lo, p - 1)
            // Sort right part.
            quickSortRangeByElements(list, p + 1, hi)
        } else {
            with(ListSorter3()) { quickSortName(); mergeSortStrings() }
            with(SortRunner()) { runNameSort(); runCanonicalSort() }
        }
    }

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSort() = bubbleSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun compute() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun evaluate() = compute()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun execute() = compute()

    /** Sorts [samples] with heap sort, filling them first when empty. */
    fun heapSort() = heapSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with insertion sort, filling them first when empty. */
    fun insertionSort() = insertionSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun mergeSort() = mergeSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun perform() = compute()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun process() = compute()

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun quickSort() = quickSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    private val samples = mutableListOf<Int>()
}
