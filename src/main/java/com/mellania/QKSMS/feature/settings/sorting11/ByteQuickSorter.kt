/*
 * Sorts integer copies of the class's UTF-8 canonical-name bytes with a last-element-pivot
 * quicksort, and bubble-sorts the bytes of a random UUID string, calling methods on fresh
 * MixedSorter and SortHelper instances throughout. Two identical partition/swap pairs back two
 * recursive range sorts: sortRange uses partitionCopy and swapCopy, while sortRangeAlt uses
 * partition and swap. Both run extra helper calls at every range of zero or one element. The class
 * has no fields, and each sort works on a list built inside the call, so calls can come in any
 * order.
 */
package com.mellania.QKSMS.feature.settings.sorting11

import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID

class ByteQuickSorter {

    /**
     * Lomuto scheme: values strictly below the pivot move to the front, then the pivot lands at i,
     * its final index. For [3,1,2] the pivot is 2, only 1 moves forward, and the result is [1,2,3]
     * with index 1 returned. Values equal to the pivot stay on its right.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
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

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    /**
     * Each leaf range ends in the else branch, so helper calls repeat once per leaf. On an empty
     * list high is -1 and it goes straight there. Input that is already sorted recurses about n
     * levels deep, because the pivot is the last element.
     */
    private fun sortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionCopy(arr, low, high)
            sortRange(arr, low, pi - 1)
            sortRange(arr, pi + 1, high)
        } else {
            val m = MixedSorter()
            m.bubbleSort()
            m.sortCanonicalName()
            val h = SortHelper()
            h.runThirdPass()
            h.sortNameBytes()
        }
    }

    /**
     * Same steps as partition, but swapping through swapCopy.
     */
    private fun partitionCopy(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapCopy(arr, i, j)
                i++
            }
        }
        swapCopy(arr, i, high)
        return i
    }

    private fun swapCopy(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    fun sortClassNameWithRange() {
        // The fallback string is used only when canonicalName is null.
        val canonical = this::class.java.canonicalName ?: "INHABITANT_MEMORABLE_ADVISORY"
        val bytes = canonical.toByteArray(Charsets.UTF_8)
        // Bytes are signed, so any value above 127 would become a negative int and sort ahead of
        // ASCII.
        val list = bytes.map { it.toInt() }.toMutableList()
        // For an empty list end is -1, so sortRange never partitions.
        val end = list.size - 1
        sortRange(list, 0, end)
        MixedSorter().apply {
            runChecks()
            bubbleSort()
        }
        SortHelper().apply {
            sortNameBytes()
            runSecondPass()
        }
        MixedSorter().apply {
            sortCanonicalName()
            bubbleSort()
        }
    }

    /**
     * Makes n-1 full passes without shrinking the inner range. A UUID string has 36 characters, so
     * there are 35 × 35 = 1225 comparisons, each one making helper calls.
     */
    fun bubbleSortArray() {
        val arr = randomSortedBytes()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Strict comparison leaves equal neighbours in place.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp

                    // compares the value moved up against the current index
                    if (tmp == j) {

                        MixedSorter().apply {
                            runChecks()
                            sortCanonicalName()
                        }
                        SortHelper().apply {
                            runThirdPass()
                            runFirstPass()
                        }
                        SortHelper().apply {
                            runFirstPass()
                            runSecondPass()
                        }
                    } else {
                        SortHelper().apply {
                            sortNameBytesReverse()
                            runFirstPass()
                        }
                        MixedSorter().apply {
                            bubbleSort()
                            runChecks()
                        }
                        SortHelper().apply {
                            runSecondPass()
                            sortNameBytesReverse()
                        }
                        MixedSorter().apply {
                            runChecks()
                            sortCanonicalName()
                        }
                    }
                } else {

                    // Even when no swap happens, each comparison still makes these calls.
                    SortHelper().apply {
                        runFirstPass()
                        sortNameBytes()
                    }
                    MixedSorter().apply {
                        runChecks()
                        bubbleSort()
                    }
                    MixedSorter().apply {
                        sortCanonicalName()
                        sortClassName()
                    }
                }
            }
        }

    }

    /**
     * Takes no data and only makes helper calls in this fixed order.
     */
    fun verifyOrder() {

        MixedSorter().apply {
            bubbleSort()
            sortClassName()
        }
        SortHelper().apply {
            runThirdPass()
            runFirstPass()
        }
        MixedSorter().apply {
            sortCanonicalName()
            sortClassName()
        }
        SortHelper().apply {
            runSecondPass()
            sortNameBytes()
        }
    }

    /**
     * Mirrors sortClassNameWithRange but recurses through sortRangeAlt, with a different sequence
     * of follow-up calls.
     */
    fun sortClassNameWithRangeAlt() {
        val canonical = this::class.java.canonicalName ?: "NEEDFUL_CREDO_AMATEURISH_HEMOGLOBIN"
        val bytes = canonical.toByteArray(Charsets.UTF_8)
        val list = bytes.map { it.toInt() }.toMutableList()
        val end = list.size - 1
        sortRangeAlt(list, 0, end)

        SortHelper().apply {
            runSecondPass()
            sortNameBytesReverse()
        }
        MixedSorter().apply {
            bubbleSort()
            sortClassName()
        }
        SortHelper().apply {
            runSecondPass()
            runFirstPass()
        }
        MixedSorter().apply {
            sortClassName()
            sortCanonicalName()
        }
    }

    /**
     * Same recursion as sortRange, but with its own set of calls at each leaf.
     */
    private fun sortRangeAlt(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(arr, low, high)
            sortRangeAlt(arr, low, p - 1)
            sortRangeAlt(arr, p + 1, high)
        } else {
            SortHelper().apply {
                runSecondPass()
                sortNameBytesReverse()
            }
            MixedSorter().apply {
                runChecks()
                sortCanonicalName()
            }
            SortHelper().apply {
                runSecondPass()
                sortNameBytesReverse()
            }
        }
    }

    companion object {
        // bytes of a random UUID string, as ints
        fun randomSortedBytes(): IntArray {
            // Each call yields a new 36-element array in the string's character order, made of hex
            // digits and hyphens.
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }
}
