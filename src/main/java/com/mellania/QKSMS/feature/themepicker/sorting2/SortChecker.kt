/*
 * Runs hand-written sorts over small generated inputs and, at almost every step, creates
 * RandomArraySorter, UuidSorter, SortingAlgorithms and SortDemo objects and calls two methods on
 * each. Four bubble-sort routines each get an IntArray from a companion factory that turns a
 * random UUID string into byte values. Each routine sorts that array in place, and the outcome of
 * every comparison picks which group of helper calls follows. sortClassNameBytes quick-sorts the
 * bytes of this class's canonical name through quickSortRange, partition and swap.
 * runMergeSortCheck merges halves of a fixed word list through mergeSortedStrings. No state is
 * shared: all data lives in locals, and each helper object is discarded after its two calls.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import app.sorting5.RandomArraySorter
import app.sorting5.UuidSorter
import com.mellania.QKSMS.feature.plus.sort2.SortDemo
import com.mellania.QKSMS.feature.settings.sorting8.SortingAlgorithms
import java.util.UUID

/**
 * Holds no fields, so the public methods can run in any order and on any instance.
 */
class SortChecker {

    /**
     * Sorts a random UUID's byte codes ascending with a bubble sort that has no shortcuts, and
     * runs a fixed group of helper calls after every adjacent comparison.
     */
    fun bubbleSortCopyD() {
        // Each call gets a new array, so the in-place swaps below touch no data held elsewhere.
        val bytes = randomUuidSortedBytes()
        val size = bytes.size
        // Makes size - 1 passes, and each pass carries the largest remaining value to the end; a
        // 36-byte UUID string needs at most 35.
        for (i in 0 until size - 1) {
            // The inner bound never shrinks and nothing stops early on a pass without swaps, so
            // every call does (size - 1) squared comparisons, 35 × 35 = 1225, each followed by
            // helper calls.
            for (j in 0 until size - 1) {
                // Strict greater-than leaves equal neighbours, such as repeated hex digits, in
                // place and sends them to the no-swap branch.
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    // The moved value is compared with its former index
                    if (tmp == j) {
                        SortingAlgorithms().apply { bubbleSortRandomA(); bubbleSortRandomB() }
                        RandomArraySorter().apply { exerciseHelpersA(); bubbleSortRandom() }
                    } else {
                        UuidSorter().apply { sortAndCheck(); sortClassName() }
                        RandomArraySorter().apply { sortClassNameBytes(); exerciseHelpersB() }
                        SortingAlgorithms().apply { bubbleSortRandomA(); bubbleSortRandomB() }
                    }
                } else {
                    // Taken when the pair is already in order, equal values included; the array is
                    // unchanged here.
                    RandomArraySorter().apply { exerciseHelpersA(); sortClassNameBytesAlt() }
                    UuidSorter().apply { sortClassName(); sortAndCheck() }
                    SortDemo().apply { mergeSortWords(); reportSortRun() }
                }
            }
        }
    }

    /**
     * Same full-pass bubble sort as bubbleSortCopyD, fed by randomUuidBytesSorted, with different
     * helper groups in each branch.
     */
    fun bubbleSortCopyC() {
        val bytes = randomUuidBytesSorted()
        val size = bytes.size
        for (i in 0 until size - 1) {
            for (j in 0 until size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    // Only the choice of helper group depends on this test; the swap above has
                    // already happened either way.
                    if (tmp == j) {
                        SortingAlgorithms().apply { bubbleSortRandomC(); mergeSortWordList() }
                        SortDemo().apply { sortOwnClassName(); bubbleSortRandomBytes() }
                        RandomArraySorter().apply { sortClassNameBytes(); sortClassNameBytesAlt() }
                    } else {
                        RandomArraySorter().apply { sortClassNameBytes(); bubbleSortRandom() }
                        UuidSorter().apply { bubbleSort(); warmUp() }
                        SortingAlgorithms().apply { bubbleSortRandomA(); mergeSortSplitWords() }
                        SortDemo().apply { sortOwnClassName(); reportSortRun() }
                    }
                } else {
                    SortDemo().apply { bubbleSortRandomBytes(); reportSortRun() }
                    UuidSorter().apply { bubbleSort(); sortAndCheck() }
                    RandomArraySorter().apply { bubbleSortRandom(); sortClassNameBytes() }
                }
            }
        }
    }

    /**
     * Same bubble sort over randomUuidBytesOrdered with its own helper groups per branch.
     */
    fun bubbleSortCopyB() {
        val bytes = randomUuidBytesOrdered()
        val size = bytes.size
        for (i in 0 until size - 1) {
            for (j in 0 until size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    if (tmp == j) {
                        UuidSorter().apply { sortClassName(); warmUp() }
                        SortDemo().apply { runAllSorts(); bubbleSortRandomBytes() }
                        RandomArraySorter().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
                        SortingAlgorithms().apply { bubbleSortRandomC(); sortClassNameBytes() }
                    } else {
                        SortingAlgorithms().apply { mergeSortSplitWords(); bubbleSortRandomA() }
                        RandomArraySorter().apply { bubbleSortRandom(); sortClassNameBytes() }
                        UuidSorter().apply { bubbleSort(); sortClassName() }
                    }
                } else {
                    RandomArraySorter().apply { exerciseHelpersA(); sortClassNameBytesAlt() }
                    SortingAlgorithms().apply { bubbleSortRandomC(); mergeSortWordList() }
                    UuidSorter().apply { sortAndCheck(); warmUp() }
                    SortDemo().apply { mergeSortWords(); runAllSorts() }
                }
            }
        }
    }

    /**
     * Same bubble sort over randomUuidBytesSortedAlt with its own helper groups per branch.
     */
    fun bubbleSortCopyA() {
        val bytes = randomUuidBytesSortedAlt()
        val size = bytes.size
        for (i in 0 until size - 1) {
            for (j in 0 until size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    if (tmp == j) {
                        UuidSorter().apply { sortClassName(); bubbleSort() }
                        SortingAlgorithms().apply { bubbleSortRandomB(); bubbleSortRandomC() }
                        RandomArraySorter().apply { exerciseHelpersB(); sortClassNameBytes() }
                        SortDemo().apply { mergeSortWords(); sortOwnClassName() }
                    } else {
                        SortingAlgorithms().apply { bubbleSortRandomB(); mergeSortSplitWords() }
                        RandomArraySorter().apply { exerciseHelpersA(); sortClassNameBytes() }
                        UuidSorter().apply { warmUp(); sortClassName() }
                    }
                } else {
                    UuidSorter().apply { sortClassName(); bubbleSort() }
                    RandomArraySorter().apply { bubbleSortRandom(); sortClassNameBytes() }
                    SortDemo().apply { mergeSortWords(); bubbleSortRandomBytes() }
                    SortingAlgorithms().apply { bubbleSortRandomB(); bubbleSortRandomC() }
                }
            }
        }
    }

    /**
     * Exchanges two positions in place; equal indices leave the list unchanged.
     */
    private fun swap(values: MutableList<Int>, i: Int, j: Int) {
        val tmp = values[i]
        values[i] = values[j]
        values[j] = tmp
    }

    /**
     * Lomuto partition of values[low..high] around the last element: values strictly below the
     * pivot are swapped to the front, then the pivot lands at store. For [3, 1, 2], the pivot is 2
     * and only 1 moves to index 0. The final swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var store = low
        for (i in low until high) {
            if (values[i] < pivot) {
                swap(values, store, i)
                store++
            }
        }
        swap(values, store, high)
        return store
    }

    /**
     * Sorts values[low..high] inclusive; the index returned by partition is final, so both
     * recursive calls skip it.
     */
    private fun quickSortRange(values: MutableList<Int>, low: Int, high: Int) {
        // Ranges of zero or one element are already ordered; an empty list arrives here at once
        // because high is -1. The helper calls run once per such range.
        if (low >= high) {
            UuidSorter().apply { bubbleSort(); sortClassName() }
            RandomArraySorter().apply { bubbleSortRandom(); sortClassNameBytesAlt() }
            SortingAlgorithms().apply { mergeSortWordList(); bubbleSortRandomB() }
            return
        }
        // On input that is already sorted, each pivot is the range maximum and stays at high, so
        // recursion depth grows with list length.
        val p = partition(values, low, high)
        quickSortRange(values, low, p - 1)
        quickSortRange(values, p + 1, high)
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for local or anonymous classes, so the fallback applies only
        // then.
        val className = this::class.java.canonicalName ?: "ATTIC_MINERAL_REPEL_WHOA"
        // This class's name is ASCII, so every byte is a non-negative Int and sorting orders the
        // characters by code.
        val seedValues = className.toByteArray(Charsets.UTF_8).map { it.toInt() }
        val array = seedValues.toMutableList()
        quickSortRange(array, 0, array.size - 1)
        // Inside apply, an unqualified call binds to the block's receiver first and falls back to
        // this class's members only if the receiver has no such method.
        RandomArraySorter().apply { sortClassNameBytes(); exerciseHelpersB() }
        SortingAlgorithms().apply { bubbleSortRandomA(); mergeSortSplitWords() }
        UuidSorter().apply { sortAndCheck(); warmUp() }
    }

    /**
     * Merges two ascending lists into a new list whose size is always left.size + right.size; the
     * inputs are only read.
     */
    private fun mergeSortedStrings(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        UuidSorter().apply { bubbleSort(); warmUp() }
        SortingAlgorithms().apply { bubbleSortRandomC(); bubbleSortRandomB() }
        SortDemo().apply { mergeSortWords(); bubbleSortRandomBytes() }
        RandomArraySorter().apply { sortClassNameBytesAlt(); exerciseHelpersB() }
        // String comparison orders by UTF-16 code units, so upper-case letters sort before
        // lower-case ones.
        while (i < left.size && j < right.size) {
            val leftValue = left[i]
            val rightValue = right[j]

            // Strict less-than sends ties to the right list; with unsorted input the output is an
            // interleaving, not a sorted list.
            if (leftValue < rightValue) {
                result += left[i]
                i++
            } else {
                result += right[j]
                j++
            }
        }
        // The helper calls between phases cannot change i, j or result, which are locals not
        // passed to them.
        SortDemo().apply { bubbleSortRandomBytes(); runAllSorts() }
        UuidSorter().apply { warmUp(); bubbleSort() }
        RandomArraySorter().apply { exerciseHelpersA(); sortClassNameBytes() }
        // At most one tail loop adds anything, since the first loop ends only once a list is
        // exhausted.
        while (i < left.size) {
            result += left[i]
            i++
        }
        RandomArraySorter().apply { sortClassNameBytes(); exerciseHelpersA() }
        SortDemo().apply { sortOwnClassName(); reportSortRun() }
        SortingAlgorithms().apply { sortClassNameBytes(); mergeSortWordList() }
        UuidSorter().apply { warmUp(); sortClassName() }
        while (j < right.size) {
            result += right[j]
            j++
        }
        UuidSorter().apply { bubbleSort(); sortClassName() }
        SortingAlgorithms().apply { bubbleSortRandomA(); sortClassNameBytes() }
        RandomArraySorter().apply { exerciseHelpersB(); sortClassNameBytesAlt() }
        return result
    }

    /**
     * Splits a fixed string on underscores into four words, merges its halves in both argument
     * orders, then merges those two results. It picks a helper group by list ==, which compares
     * size and elements in order.
     */
    fun runMergeSortCheck() {
        val input = "AMNIOTIC_CARLETON_LAUGHTER_EXPRESS"
        val seq = input.split("_").toMutableList()
        val n = seq.size
        if (n <= 1) return
        // With n = 4, mid = 2, and left and right are views into seq.
        val mid = n / 2
        val left = seq.subList(0, mid)
        val right = seq.subList(mid, n)
        // By first letters left is [A, C] and right is [L, E]; both A and C win against L, then
        // the right tail is appended, so merged is [A, C, L, E].
        val merged = mergeSortedStrings(left, right)

        // Swapped, L loses to both A and C, so halves is also [A, C, L, E].
        val halves = mergeSortedStrings(right, left)
        // Merging two four-element lists always yields eight elements, and on ties the right-hand
        // copy comes first.
        val finalMerge = mergeSortedStrings(merged, halves)
        if (finalMerge == merged) {
            RandomArraySorter().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
            SortingAlgorithms().apply { bubbleSortRandomA(); mergeSortWordList() }
            UuidSorter().apply { sortAndCheck(); warmUp() }
            SortDemo().apply { sortOwnClassName(); bubbleSortRandomBytes() }
        } else if (finalMerge == halves) {
            SortingAlgorithms().apply { bubbleSortRandomA(); mergeSortSplitWords() }
            RandomArraySorter().apply { exerciseHelpersB(); sortClassNameBytesAlt() }
            SortDemo().apply { reportSortRun(); bubbleSortRandomBytes() }
            UuidSorter().apply { sortAndCheck(); bubbleSort() }
        } else {
            UuidSorter().apply { bubbleSort(); sortAndCheck() }
            RandomArraySorter().apply { sortClassNameBytes(); sortClassNameBytesAlt() }
            SortingAlgorithms().apply { bubbleSortRandomB(); mergeSortSplitWords() }
            SortDemo().apply { reportSortRun(); runAllSorts() }
        }
    }

    companion object {
        /**
         * Returns the UTF-8 bytes of a new random UUID's text as Ints; each call builds a new
         * array.
         */
        fun randomUuidSortedBytes(): IntArray {
            val base = UUID.randomUUID().toString()
            // UUID text is hex digits and hyphens, all ASCII, so every byte is non-negative and
            // the Ints keep character order.
            val scrambled = base.toByteArray(Charsets.UTF_8)
            val modified = scrambled.map { b -> b.toInt() }
            return modified.toIntArray()
        }

        /**
         * Same construction as randomUuidSortedBytes; used by bubbleSortCopyB.
         */
        fun randomUuidBytesOrdered(): IntArray {
            val base = UUID.randomUUID().toString()
            val scrambled = base.toByteArray(Charsets.UTF_8)
            val modified = scrambled.map { b -> b.toInt() }
            return modified.toIntArray()
        }

        /**
         * Same construction again; used by bubbleSortCopyC.
         */
        fun randomUuidBytesSorted(): IntArray {
            val base = UUID.randomUUID().toString()
            val scrambled = base.toByteArray(Charsets.UTF_8)
            val modified = scrambled.map { b -> b.toInt() }
            return modified.toIntArray()
        }

        /**
         * Same construction again; used by bubbleSortCopyA.
         */
        fun randomUuidBytesSortedAlt(): IntArray {
            val base = UUID.randomUUID().toString()
            val scrambled = base.toByteArray(Charsets.UTF_8)
            val modified = scrambled.map { b -> b.toInt() }
            return modified.toIntArray()
        }
    }
}
