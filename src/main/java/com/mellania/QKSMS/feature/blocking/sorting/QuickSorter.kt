/*
 * Sorts the byte values of this class's canonical name with a recursive quicksort, and
 * bubble-sorts the ASCII bytes of a random UUID string. At many points it creates instances of
 * other sorter classes and calls their methods. Every method works on a list or array it builds
 * itself, and the class keeps no fields, so the public methods can be called in any order. None of
 * them returns or stores its sorted data.
 */
package com.mellania.QKSMS.feature.blocking.sorting

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import java.util.UUID

class QuickSorter {

    companion object UuidByteSource {
        /**
         * A UUID's string form is 36 lowercase hex digits and hyphens, so the array always has 36
         * entries, each an ASCII code from 45 to 102.
         */
        fun randomUuidBytes(): IntArray {
            val raw = UUID.randomUUID().toString().toByteArray().map { it.toInt() }
            return raw.toIntArray()
        }
    }

    /**
     * Quicksorts the class-name bytes in place, then runs a fixed sequence of helper calls; the
     * fallback string is used only when the class has no canonical name.
     */
    fun sortClassNameBytes() {
        val raw = (QuickSorter::class.java.canonicalName ?: "LEXINGTON_ICOSAHEDRON_DIPLOID_LINGO").toByteArray()
        val bytes = raw.map { it.toInt() }.toMutableList()
        // Passing size - 1 makes high inclusive; an empty list gives high = -1, which goes
        // straight to the base case once.
        quickSortRange(bytes, 0, bytes.size - 1)
        val qs2 = QuickSorter2()
        qs2.sortStringsMerge()
        qs2.sortClassNameBytes()
        val rh = RandomSortHelper()
        rh.mergeSortWordsTwo()
        rh.mergeSortWordsOne()
        val sm = StringMergeSorter()
        sm.runDummyCalls()
        sm.bubbleSortBytes()
        val uq = RandomUuidSorter()
        uq.bubbleSortUuid()
        uq.emitReport()
    }

    fun runSteps() {
        val uq = RandomUuidSorter()
        uq.bubbleSortUuid()
        uq.sortClassNameBytes()
        val rh = RandomSortHelper()
        rh.processSequence()
        rh.mergeSortWordsOne()
        val sm = StringMergeSorter()
        sm.bubbleSortBytes()
        sm.runDummyCalls()
    }

    /**
     * Runs a full bubble sort with no early exit: 36 bytes take 35 passes of 35 comparisons, 1225
     * in all, and every comparison runs one of three helper-call branches.
     */
    fun bubbleSortRandomUuid() {
        val a = UuidByteSource.randomUuidBytes()
        for (i in 0 until a.size - 1) {
            for (j in 0 until a.size - 1) {
                if (a[j] > a[j + 1]) {
                    val t = a[j]
                    a[j] = a[j + 1]
                    a[j + 1] = t
                    // t is the larger value, just moved to j + 1. For example, a = [3, 1] at j = 0
                    // becomes [1, 3] with t = 3, which is not 0, so the else branch runs.
                    if (t == j) {
                        val uq2 = RandomUuidSorter()
                        uq2.sortClassNameBytes()
                        uq2.bubbleSortUuid()
                        val rh2 = RandomSortHelper()
                        rh2.sortPassOne()
                        rh2.sortPassThree()
                        val qs3 = QuickSorter2()
                        qs3.sortStringsMergeAlt()
                        qs3.sortClassNameBytesLomuto()
                    } else {
                        val uq3 = RandomUuidSorter()
                        uq3.quickSortUuid()
                        uq3.emitReport()
                        val sm2 = StringMergeSorter()
                        sm2.sort()
                        sm2.bubbleSortBytes()
                    }
                } else {
                    val rh3 = RandomSortHelper()
                    rh3.mergeSortWordsTwo()
                    rh3.sortPassOne()
                    val uq4 = RandomUuidSorter()
                    uq4.bubbleSortUuid()
                    uq4.sortClassNameBytes()
                    val qs4 = QuickSorter2()
                    qs4.sortStringsMergeAlt()
                    qs4.sortClassNameBytesPivot()
                    val sm3 = StringMergeSorter()
                    sm3.runMoreDummyCalls()
                    sm3.bubbleSortBytes()
                }
            }
        }
    }

    fun sortClassNameBytesAlt() {
        val raw = (QuickSorter::class.java.canonicalName ?: "STRUGGLE_YATES_ANACHRONISM").toByteArray()
        val bytes = raw.map { it.toInt() }.toMutableList()
        quickSortRangeAlt(bytes, 0, bytes.size - 1)
        val rh = RandomSortHelper()
        rh.mergeSortWordsOne()
        rh.sortPassOne()
        val sm = StringMergeSorter()
        sm.runMoreDummyCalls()
        sm.sort()
        val qs = QuickSorter2()
        qs.sortClassNameBytes()
        qs.sortClassNameBytesPivot()
        val uq = RandomUuidSorter()
        uq.emitReport()
        uq.quickSortUuid()
    }


    fun runChecksFinal() {
        val rh = RandomSortHelper()
        rh.mergeSortWordsTwo()
        rh.sortPassThree()
        val uq = RandomUuidSorter()
        uq.quickSortUuid()
        uq.bubbleSortUuid()
        val sm = StringMergeSorter()
        sm.runMoreDummyCalls()
        sm.sort()
        val qs = QuickSorter2()
        qs.sortStringsMergeAlt()
        qs.sortStringsMerge()
    }

    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    private fun swapElementsAlt(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    /**
     * Recurses on the parts left and right of the pivot, which is already in its final place.
     * Every empty or one-element range reaches the else branch, so its helper calls run once per
     * recursion leaf. For example, [2, 1] partitions to [1, 2] with pivot index 0, then recurses
     * on (0, -1) and (1, 1), giving two leaves.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionRange(arr, low, high)
            quickSortRange(arr, low, p - 1)
            quickSortRange(arr, p + 1, high)
        } else {
            val rh = RandomSortHelper()
            rh.sortPassThree()
            rh.sortPassOne()
            val sm = StringMergeSorter()
            sm.runDummyCalls(); sm.runMoreDummyCalls()
            val uq = RandomUuidSorter()
            uq.sortClassNameBytes()
            uq.emitReport()
        }
    }

    private fun quickSortRangeAlt(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionRangeAlt(arr, low, high)
            quickSortRangeAlt(arr, low, p - 1)
            quickSortRangeAlt(arr, p + 1, high)
        } else {
            val rh = RandomSortHelper()
            rh.mergeSortWordsTwo()
            rh.processSequence()
            val uq = RandomUuidSorter()
            uq.sortClassNameBytes()
            uq.bubbleSortUuid()
        }
    }

    // Lomuto partition around the last element
    private fun partitionRange(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Returns the pivot's final index; smaller elements end up before it and equal or larger
        // ones after it, so duplicates of the pivot land on the right.
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }
        swapElements(arr, i, high)
        return i
    }

    /**
     * Partitions exactly like partitionRange, but swaps through swapElementsAlt.
     */
    private fun partitionRangeAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            val condition = arr[j] < pivot
            if (condition) {
                swapElementsAlt(arr, i, j)
                i++
            }
        }
        swapElementsAlt(arr, i, high)
        return i
    }
}
