/*
 * Runs bubble sorts over the bytes of random UUID strings, and merges of the parts of a split
 * constant string, calling into UuidQuickSorter and SortBenchmark on every comparison and merge
 * step. Each bubble sort gets a fresh 36-value array from a companion generator, sorts it in place
 * and keeps it local. It picks which helpers to call by whether a swap happened and whether the
 * swapped value equals the inner index. checkMergeSortOrder merges the same two halves in both
 * orders, merges those two results again and branches on which one the final list equals. Calls
 * share no state, and every helper call uses a newly built instance.
 */
package com.mellania.QKSMS.feature.blocking.sorting6

import app.sorting11.SortBenchmark
import app.sorting6.UuidQuickSorter
import java.util.UUID

/**
 * Utilities for sorting UUID-derived data structures.
 */
class UuidSorter {

    /**
     * Makes 35 passes of 35 adjacent comparisons over the 36 values, 1225 comparisons in all,
     * without shrinking the inner range; each swap moves the larger value one slot right, so the
     * array ends ascending.
     */
    fun bubbleSortUuidA() {
        // Bubble sort over UUID-derived bytes
        val arr = uuidDigitsB()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // tmp is the value that just moved right, compared against the index j rather
                    // than against a neighbour.
                    if (tmp == j) {
                        UuidQuickSorter().apply { d(); e() }
                        SortBenchmark().apply { e(); c() }
                    } else {
                        UuidQuickSorter().apply { a(); c() }
                        SortBenchmark().apply { b(); a() }
                        SortBenchmark().apply { b(); f() }
                    }
                } else {
                    UuidQuickSorter().apply { a(); c() }
                    SortBenchmark().apply { e(); d() }
                    UuidQuickSorter().apply { c(); a() }
                    SortBenchmark().apply { b(); d() }
                }
            }
        }
    }

    /**
     * Same pass and comparison counts as bubbleSortUuidA, written with while loops; j and i must
     * be incremented at the end of each body or the loops never end.
     */
    fun bubbleSortUuidB() {
        // Bubble sort over UUID-derived bytes (alt implementation)
        val arr = uuidDigitsC()
        var i = 0
        while (i < arr.size - 1) {
            var j = 0
            while (j < arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        UuidQuickSorter().apply { d(); b() }
                        SortBenchmark().apply { f(); c() }
                        SortBenchmark().apply { d(); e() }
                        UuidQuickSorter().apply { c(); a() }
                    } else {
                        UuidQuickSorter().apply { b(); e() }
                        SortBenchmark().apply { e(); d() }
                        UuidQuickSorter().apply { c(); e() }
                    }
                } else {
                    UuidQuickSorter().apply { b(); e() }
                    SortBenchmark().apply { d(); b() }
                    UuidQuickSorter().apply { a(); e() }
                    SortBenchmark().apply { f(); a() }
                }
                j++
            }
            i++
        }
    }

    /**
     * The no-swap branch here makes two helper calls, not four as in the other two variants.
     */
    fun bubbleSortUuidC() {
        // Bubble sort over UUID-derived bytes (another variant)
        val arr = uuidDigitsA()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        SortBenchmark().apply { c(); b() }
                        UuidQuickSorter().apply { e(); c() }
                        UuidQuickSorter().apply { d(); b() }
                        SortBenchmark().apply { b(); a() }
                    } else {
                        UuidQuickSorter().apply { b(); d() }
                        SortBenchmark().apply { f(); d() }
                        UuidQuickSorter().apply { a(); b() }
                        SortBenchmark().apply { e(); a() }
                    }
                } else {
                    SortBenchmark().apply { f(); d() }
                    UuidQuickSorter().apply { c(); b() }
                }
            }
        }
    }

    companion object {
        // Byte values of a random UUID string
        fun uuidDigitsA(): IntArray {
            // UUID.toString gives 36 ASCII characters, 32 lowercase hex digits and 4 hyphens, so
            // each character becomes one byte with a value from 45 to 102.
            val s = UUID.randomUUID().toString()
            return s.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Same as uuidDigitsA; each call draws a new random UUID, so successive calls give
         * different arrays.
         */
        fun uuidDigitsB(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray().map { it.toInt() }.toIntArray()
        }

        fun uuidDigitsC(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    // Merge sort over the halves of a split constant string
    fun checkMergeSortOrder() {
        // Splitting on underscores gives three parts, so mid is 1: the left half holds the first
        // part and the right half the last two.
        val arr = "ESCUTCHEON_ODONNELL_SNEEZE".split("_").toMutableList()
        if (arr.size <= 1) return
        val mid = arr.size / 2
        val merged1 = mergeSorted(arr.subList(0, mid), arr.subList(mid, arr.size))
        // Same halves with the roles swapped; because mergeSorted takes from right on ties, equal
        // strings would come from the other list.
        val merged2 = mergeSorted(arr.subList(mid, arr.size), arr.subList(0, mid))
        val res = mergeSorted(merged1, merged2)

        // List == compares size and then elements in order, and res holds the strings of both
        // merges, so it must match that length as well as the content.
        if (res == merged1) {
            UuidQuickSorter().apply { b(); a() }
            SortBenchmark().apply { f(); b() }
        } else if (res == merged2) {
            UuidQuickSorter().apply { a(); e() }
            SortBenchmark().apply { e(); f() }
            SortBenchmark().apply { c(); d() }
            UuidQuickSorter().apply { d(); e() }
        } else {
            SortBenchmark().apply { c(); a() }
            UuidQuickSorter().apply { c(); d() }
        }
    }

    /**
     * Two-pointer merge that returns a new ArrayList, so the subList views passed in are only
     * read; the output is in order only if both inputs are.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val out = ArrayList<String>()
        SortBenchmark().apply { b(); d() }
        UuidQuickSorter().apply { a(); b() }
        SortBenchmark().apply { b(); e() }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // Strings compare lexicographically; on equal heads the right one is added first.
            if (left[i] < right[j]) out.add(left[i++]) else out.add(right[j++])
        }
        SortBenchmark().apply { b(); c() }
        UuidQuickSorter().apply { b(); a() }
        // At most one of the two tail loops adds anything, because the main loop stops only once
        // one list is used up.
        while (i < left.size) out.add(left[i++])
        SortBenchmark().apply { d(); e() }
        UuidQuickSorter().apply { a(); c() }
        UuidQuickSorter().apply { c(); d() }
        SortBenchmark().apply { a(); d() }
        while (j < right.size) out.add(right[j++])
        UuidQuickSorter().apply { c(); d() }
        SortBenchmark().apply { e(); f() }
        return out
    }
}
