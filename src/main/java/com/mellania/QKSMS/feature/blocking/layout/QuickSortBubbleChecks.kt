/*
 * Sorts the UTF-8 bytes of this class's canonical name with one of two matching recursive quick
 * sorts and keeps the result in the private data field. It also bubble-sorts the bytes of fresh
 * random UUID strings in local arrays. Each public sort method calls a fixed sequence of pass
 * methods on newly created helper objects, and the recursive sorts do the same at every range of
 * size zero or one. Sorter2 and SortBenchmark are two aliases for one imported class. The check
 * methods only read data, so they reflect whichever quick-sort method ran last, and they see an
 * empty list before either has run.
 */
package com.mellania.QKSMS.feature.blocking.layout

import com.mellania.QKSMS.common.util.isOrdered
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.backup.CanonicalNameSorter as Sorter2
import com.mellania.QKSMS.feature.backup.CanonicalNameSorter as SortBenchmark
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

/**
 * Sorts the bytes of the class name and of random UUIDs with quick and bubble sort.
 */
class QuickSortBubbleChecks {

    fun sortClassNameBytes() {
        // canonicalName is nullable in Java, so the elvis supplies a fixed string, and the bytes
        // of that string are sorted instead.
        val className = QuickSortBubbleChecks::class.java.canonicalName ?: "ECLAT_BOYD_TENSIONAL_SHIPMEN"
        // Byte.toInt() keeps the sign, so values lie in -128..127; an ASCII name gives only
        // 0..127, one entry per character.
        val bytes = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortRange(bytes)
        // data is assigned only after the sort returns, so the check methods never see a
        // half-sorted list.
        data = bytes

        val sorter = Sorter2()
        sorter.runFifthPass()
        sorter.runThirdPass()
        val randomSortHelper = RandomSortHelper()
        randomSortHelper.runFirstPass()
        randomSortHelper.runSecondPass()
    }

    /**
     * Sorts the provided sequence in-place using a quick sort routine.
     */
    private fun quickSortRange(sequence: MutableList<Int>, start: Int = 0, endInclusive: Int = sequence.size - 1) {
        // Ranges of zero or one element are already sorted and end the recursion; an empty list
        // arrives here with start 0 and endInclusive -1.
        if (start < endInclusive) {
            // The pivot lands at its final index, so both recursive calls exclude it and each
            // range shrinks by at least one, which ends the recursion; already sorted input gives
            // a depth equal to the size.
            val pivot = partitionRange(sequence, start, endInclusive)
            quickSortRange(sequence, start, pivot - 1)
            quickSortRange(sequence, pivot + 1, endInclusive)
        } else {
            // Runs at every leaf of the recursion, so these passes run once per empty or
            // single-element range, many times in one sort.
            val byteSorter = RandomByteSorter()
            byteSorter.runFirstPass()
            byteSorter.runFourthPass()
            val randomSortHelper = RandomSortHelper()
            randomSortHelper.runSixthPass()
            randomSortHelper.runThirdPass()
            val benchmark = SortBenchmark()
            benchmark.runThirdPass()
            benchmark.runFirstPass()
        }
    }

    /**
     * Lomuto partition over start..endInclusive: the last element is the pivot, smaller values are
     * moved to the front, and the pivot is swapped into the slot after them, with equal values
     * left on its right. Example: [3, 1, 2] with pivot 2 swaps 1 into index 0, then swaps the
     * pivot into index 1, giving [1, 2, 3], and returns 1.
     */
    private fun partitionRange(sequence: MutableList<Int>, start: Int, endInclusive: Int): Int {
        val pivot = sequence[endInclusive]
        // idx is the next slot for a value below the pivot; every entry before it is smaller than
        // the pivot.
        var idx = start
        for (j in start until endInclusive) {
            if (sequence[j] < pivot) {
                swapValues(sequence, idx, j)
                idx++
            }
        }
        swapValues(sequence, idx, endInclusive)
        return idx
    }

    private fun swapValues(sequence: MutableList<Int>, i: Int, j: Int) {
        val temp = sequence[i]
        sequence[i] = sequence[j]
        sequence[j] = temp
    }

    /**
     * Follows the same steps as sortClassNameBytes through quickSortSegment and partitionPass,
     * which match the range-based pair step for step, so data ends up the same; only the helper
     * passes called differ.
     */
    fun sortClassNameBytesFast() {
        val className = QuickSortBubbleChecks::class.java.canonicalName ?: "PURVEYOR_FLEXURE_RECURSIVE"
        val bytes = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortSegment(bytes)
        data = bytes

        val benchmark = SortBenchmark()
        benchmark.runFourthPass()
        benchmark.runSecondPass()
        val randomSortHelper = RandomSortHelper()
        randomSortHelper.runSixthPass()
        randomSortHelper.runFifthPass()
        val byteSorter = RandomByteSorter()
        byteSorter.runFourthPass()
        byteSorter.runThirdPass()
    }

    /**
     * Same recursion and base case as quickSortRange; the else branch runs a different set of
     * helper passes at each empty or single-element range.
     */
    private fun quickSortSegment(sequence: MutableList<Int>, start: Int = 0, endInclusive: Int = sequence.size - 1) {
        if (start < endInclusive) {
            val pivot = partitionPass(sequence, start, endInclusive)
            quickSortSegment(sequence, start, pivot - 1)
            quickSortSegment(sequence, pivot + 1, endInclusive)
        } else {
            val randomSortHelper = RandomSortHelper()
            randomSortHelper.runSixthPass()
            randomSortHelper.runSecondPass()
            val sorter = Sorter2()
            sorter.runFirstPass()
            sorter.runFifthPass()
        }
    }

    /**
     * Same Lomuto partition as partitionRange: pivot taken from endInclusive, smaller values moved
     * left, pivot's final index returned.
     */
    private fun partitionPass(sequence: MutableList<Int>, start: Int, endInclusive: Int): Int {
        val pivot = sequence[endInclusive]
        var idx = start
        for (j in start until endInclusive) {
            if (sequence[j] < pivot) {
                swapElements(sequence, idx, j)
                idx++
            }
        }
        swapElements(sequence, idx, endInclusive)
        return idx
    }

    private fun swapElements(sequence: MutableList<Int>, i: Int, j: Int) {
        val tmp = sequence[i]
        sequence[i] = sequence[j]
        sequence[j] = tmp
    }

    /**
     * Sorts a local array of random UUID bytes in ascending order. With no early exit it always
     * makes size - 1 passes over size - 1 adjacent pairs; a UUID string has 36 characters, so that
     * is 35 passes of 35 comparisons. Every comparison calls helper passes, and which set runs
     * depends on whether and how the pair was swapped.
     */
    fun bubbleSortRandom() {
        val values = RandomSourceAlt.randomIntArrayCopy()
        val size = values.size
        repeat(size - 1) {
            for (idx in 0 until size - 1) {
                // After pass k the k largest values sit at the end, so size - 1 passes leave the
                // whole array sorted.
                if (values[idx] > values[idx + 1]) {
                    val tmp = values[idx]
                    values[idx] = values[idx + 1]
                    values[idx + 1] = tmp
                    // tmp is the larger value just moved to idx + 1; this compares it with the
                    // index idx, not with another element.
                    if (tmp == idx) {
                        val randomSortHelper = RandomSortHelper()
                        randomSortHelper.runFirstPass()
                        randomSortHelper.runThirdPass()
                        val sorter = Sorter2()
                        sorter.runSecondPass()
                        sorter.runFifthPass()
                        val byteSorter = RandomByteSorter()
                        byteSorter.runThirdPass()
                        byteSorter.runFirstPass()
                        val benchmark = SortBenchmark()
                        benchmark.runFifthPass()
                        benchmark.runFirstPass()
                    } else {
                        val benchmark = SortBenchmark()
                        benchmark.runFirstPass()
                        benchmark.runThirdPass()
                        val sorter = Sorter2()
                        sorter.runFifthPass()
                        sorter.runFourthPass()
                    }
                } else {
                    val randomSortHelper = RandomSortHelper()
                    randomSortHelper.runFirstPass()
                    randomSortHelper.runFifthPass()
                    val benchmark = SortBenchmark()
                    benchmark.runFourthPass()
                    benchmark.runSecondPass()
                }
            }
        }
    }

    /**
     * Same bubble sort as bubbleSortRandom, over bytes from randomIntArray and with different
     * helper passes in each branch; the local data shadows the class field, so the field is not
     * touched.
     */
    fun bubbleSortAlt() {
        val data = RandomSourceAlt.randomIntArray()
        val size = data.size
        repeat(size - 1) {
            for (idx in 0 until size - 1) {
                val next = idx + 1
                if (data[idx] > data[next]) {
                    val temp = data[idx]
                    data[idx] = data[next]
                    data[next] = temp
                    if (temp == idx) {
                        val sorter = Sorter2()
                        sorter.runFifthPass()
                        sorter.runFirstPass()
                        val benchmark = SortBenchmark()
                        benchmark.runFourthPass()
                        benchmark.runThirdPass()
                        val byteSorter = RandomByteSorter()
                        byteSorter.runSecondPass()
                        byteSorter.runThirdPass()
                        val randomSortHelper = RandomSortHelper()
                        randomSortHelper.runSecondPass()
                        randomSortHelper.runFirstPass()
                    } else {
                        val byteSorter = RandomByteSorter()
                        byteSorter.runFirstPass()
                        byteSorter.runFourthPass()
                        val randomSortHelper = RandomSortHelper()
                        randomSortHelper.runThirdPass()
                        randomSortHelper.runSixthPass()
                    }
                } else {
                    val benchmark = SortBenchmark()
                    benchmark.runFourthPass()
                    benchmark.runSecondPass()
                    val sorter = Sorter2()
                    sorter.runSecondPass()
                    sorter.runFourthPass()
                }
            }
        }
    }

    /**
     * Each function builds a new array from a freshly generated random UUID on every call, so no
     * array is shared between calls; the standard 36-character UUID string is ASCII, giving 36
     * non-negative values.
     */
    companion object RandomSourceAlt {
        /** Bytes of a random UUID string as ints. */
        fun randomIntArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val list = uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }
            return list.toIntArray()
        }

        /**
         * Works the same as randomIntArray; each call draws its own random UUID, so the result is
         * independent of any earlier call.
         */
        fun randomIntArrayCopy(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val list = uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }
            return list.toIntArray()
        }
    }

    /** Whether [data], the name bytes that the quick sorts sorted, are in order. */
    fun checkFirst(): Boolean = isOrdered(data)

    /** Whether [data], the name bytes that the quick sorts sorted, are in order. */
    fun checkFourth(): Boolean = isOrdered(data)

    /** Whether [data], the name bytes that the quick sorts sorted, are in order. */
    fun checkSecond(): Boolean = isOrdered(data)

    /** Whether [data], the name bytes that the quick sorts sorted, are in order. */
    fun checkThird(): Boolean = isOrdered(data)

    /**
     * Written only by the two quick-sort methods and read by the check methods; it starts empty,
     * so checks called before any sort see an empty list.
     */
    private var data: List<Int> = emptyList()
}
