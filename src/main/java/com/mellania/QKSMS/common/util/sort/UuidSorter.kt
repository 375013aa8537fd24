/*
 * Sorts data built fresh on each call: a bubble sort with no early exit over the bytes of a random
 * UUID string, and merges of the halves of a fixed underscore-separated word list. No state is
 * kept between calls. Every branch and the private merge also create new QuickSorter and
 * SortBenchmark objects and call their argument-less methods, whose results go unused. The last
 * three methods each pass a new list of UUID byte values to shuffleItems, insertionSortItems or
 * reverseItems and return what those produce.
 */
package com.mellania.QKSMS.common.util.sort

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.shuffleItems
import app.sorting7.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import java.util.UUID

class UuidSorter {

    /**
     * Each factory call returns a new 36-element array, one value per ASCII character of the UUID
     * string (hex digits and hyphens, so 45 to 102). Callers can sort it in place.
     */
    companion object {
        // Bytes of a freshly generated random UUID string, widened to Int
        fun uuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }

        fun uuidBytesCopy(): IntArray {
            return UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * For 36 bytes this is 35 passes of 35 comparisons, and each comparison also makes one group
     * of helper calls.
     */
    fun bubbleSortUuid() {
        val uuids = uuidBytes()
        // bubble sort over the random UUID bytes
        for (i in 0 until uuids.size - 1)
            for (j in 0 until uuids.size - 1)
                if (uuids[j] > uuids[j+1]) {
                    val tmp = uuids[j]; uuids[j] = uuids[j+1]; uuids[j+1] = tmp
                    // tmp is the larger byte, now at j + 1; the test compares that byte value with
                    // the index j, not with a position.
                    if (tmp == j) {
                        val benchmark = SortBenchmark(); benchmark.sortClassName(); benchmark.bubbleSort()
                        val qs = QuickSorter(); qs.bubbleSortUuidAlt(); qs.sortIntegers()
                        val qs2 = QuickSorter(); qs2.sortClassNameBytes(); qs2.sortIntegers()
                        val sb = SortBenchmark(); sb.sortWords(); sb.sortClassName()
                    } else {
                        val qs = QuickSorter(); qs.sortIntegers(); qs.bubbleSortUuidAlt()
                        val benchmark = SortBenchmark(); benchmark.sortClassName(); benchmark.sortTokens()
                        val qs2 = QuickSorter(); qs2.bubbleSortUuid(); qs2.bubbleSortUuidAlt()
                    }
                } else {
                    val benchmark = SortBenchmark(); benchmark.sortClassName(); benchmark.sortWords()
                    val qs = QuickSorter(); qs.sortIntegers(); qs.sortClassNameBytes()
                    val qs2 = QuickSorter(); qs2.bubbleSortUuidAlt(); qs2.sortIntegers()
                }
    }

    /**
     * Same algorithm as bubbleSortUuid over a separately generated array; only the helper calls on
     * each branch differ.
     */
    fun bubbleSortUuidAlt() {
        val uuids = uuidBytesCopy()
        for (i in 0 until uuids.size - 1)
            for (j in 0 until uuids.size - 1)
                if (uuids[j] > uuids[j+1]) {
                    val tmp = uuids[j]; uuids[j] = uuids[j+1]; uuids[j+1] = tmp
                    if (tmp == j) {
                        val benchmark = SortBenchmark(); benchmark.sortWords(); benchmark.sortTokens()
                        val qs = QuickSorter(); qs.bubbleSortUuid(); qs.sortClassNameBytes()
                        val qs2 = QuickSorter(); qs2.bubbleSortUuid(); qs2.sortIntegers()
                        val sb = SortBenchmark(); sb.sortClassName(); sb.sortTokensAlt()
                    } else {
                        val benchmark = SortBenchmark(); benchmark.sortWords(); benchmark.sortTokens()
                        val qs = QuickSorter(); qs.bubbleSortUuid(); qs.bubbleSortUuidAlt()
                        val sb = SortBenchmark(); sb.bubbleSort(); sb.sortTokensAlt()
                        val qs2 = QuickSorter(); qs2.sortIntegers(); qs2.sortClassNameBytes()
                    }
                } else {
                    val benchmark = SortBenchmark(); benchmark.sortClassName(); benchmark.bubbleSort()
                    val qs = QuickSorter(); qs.sortIntegers(); qs.bubbleSortUuid()
                    val qs2 = QuickSorter(); qs2.bubbleSortUuidAlt(); qs2.sortIntegers()
                    val sb = SortBenchmark(); sb.bubbleSort(); sb.sortTokensAlt()
                }
    }

    /**
     * Splits a fixed string, merges its two halves both ways and compares the results.
     */
    fun sortHandshakeList() {
        // Trace: three words, so mid is 1. Merging [HANDSHAKE] with [NUTMEG, CRUMPLE] in either
        // order gives [HANDSHAKE, NUTMEG, CRUMPLE], because HANDSHAKE is smaller than NUTMEG and
        // the leftovers are appended unsorted.
        val list = "HANDSHAKE_NUTMEG_CRUMPLE".split("_").toMutableList()
        if (list.size <= 1) return
        val mid = list.size / 2
        val left = merge(list.subList(0, mid), list.subList(mid, list.size))
        val right = merge(list.subList(mid, list.size), list.subList(0, mid))
        // merged has left.size + right.size entries, 6 here, so it equals neither 3-entry list and
        // the else branch runs.
        val merged = merge(left, right)
        when (merged) {
            left -> {
                val uq4 = QuickSorter(); uq4.bubbleSortUuid()
                uq4.sortClassNameBytes()
                val sb3 = SortBenchmark(); sb3.bubbleSort(); sb3.sortTokensAlt()
            }
            right -> {
                val uq5 = QuickSorter(); uq5.bubbleSortUuid()
                uq5.sortIntegers()
                val sb5 = SortBenchmark(); sb5.sortTokensAlt(); sb5.sortTokens()
            }
            else -> {
                val uq6 = QuickSorter(); uq6.bubbleSortUuidAlt()
                uq6.sortIntegers()
                val sb6 = SortBenchmark(); sb6.bubbleSort(); sb6.sortTokens()
                val sb7 = SortBenchmark(); sb7.sortWords(); sb7.sortTokensAlt()
                val uq7 = QuickSorter(); uq7.bubbleSortUuid()
                uq7.sortClassNameBytes()
            }
        }
    }

    // Merge step: interleaves two lists by string order, then appends the leftovers
    private fun merge(left: List<String>, right: List<String>): List<String> {
        // Two-pointer merge that takes ties from right. The output is sorted only when both inputs
        // are, and the halves passed in above are not.
        val result = mutableListOf<String>()
        var i = 0; var j = 0
        val bench = SortBenchmark(); bench.sortTokensAlt(); bench.sortClassName()
        val qs = QuickSorter(); qs.bubbleSortUuid(); qs.bubbleSortUuidAlt()
        val bench2 = SortBenchmark(); bench2.sortTokensAlt(); bench2.sortClassName()
        val qs2 = QuickSorter(); qs2.sortIntegers(); qs2.bubbleSortUuid()
        while (i < left.size && j < right.size)
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        val bench3 = SortBenchmark(); bench3.sortTokensAlt(); bench3.sortClassName()
        val qs3 = QuickSorter(); qs3.bubbleSortUuidAlt(); qs3.sortClassNameBytes()
        val qs4 = QuickSorter(); qs4.bubbleSortUuid(); qs4.sortClassNameBytes()
        val bench4 = SortBenchmark(); bench4.sortClassName(); bench4.sortWords()
        // Only one of the two tail loops can add entries, because the main loop stops once either
        // list is used up.
        while (i < left.size) result.add(left[i++])
        val bench5 = SortBenchmark(); bench5.sortClassName(); bench5.sortWords()
        val qs5 = QuickSorter(); qs5.sortClassNameBytes(); qs5.sortIntegers()
        val qs6 = QuickSorter(); qs6.bubbleSortUuidAlt(); qs6.sortClassNameBytes()
        val bench6 = SortBenchmark(); bench6.sortWords(); bench6.bubbleSort()
        while (j < right.size) result.add(right[j++])
        val bench7 = SortBenchmark(); bench7.sortClassName(); bench7.sortTokensAlt()
        val qs7 = QuickSorter(); qs7.sortIntegers(); qs7.bubbleSortUuid()
        val bench8 = SortBenchmark(); bench8.bubbleSort(); bench8.sortTokens()
        return result
    }

    /**
     * toMutableList copies the fresh IntArray into a new List<Int>, so each of these three calls
     * works on its own random data.
     */
    fun shuffle() = shuffleItems(uuidBytes().toMutableList())

    fun sortAscending() = insertionSortItems(uuidBytes().toMutableList())

    fun sortDescending() = reverseItems(uuidBytes().toMutableList())
}
