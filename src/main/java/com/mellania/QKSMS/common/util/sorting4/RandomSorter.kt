/*
 * Builds small integer lists from the UTF-8 bytes of either this class's canonical name or a
 * random UUID string, and sorts them in place with a bubble sort or one of three quicksort
 * variants. The sorted lists are never returned or stored. Along the way the code calls methods on
 * Sorter, MergeSorter and SortBenchmark, creating a new instance for each call, so no state
 * carries over between calls. Each quicksort recursion that reaches a range of zero or one element
 * runs a fixed batch of those calls, so longer inputs produce more batches.
 */
package com.mellania.QKSMS.common.util.sorting4

import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import app.sorting12.MergeSorter
import app.sort6.Sorter
import java.util.UUID

class RandomSorter {

    /**
     * Sorts the 36 byte values of a UUID string. Every iteration of the inner loop runs one of
     * three call batches, so a full run makes 35 × 35 = 1225 batch runs.
     */
    fun bubbleSort() {
        val numbers: IntArray = randomIntArray()
        // The outer index is never used, so every pass scans all adjacent pairs again, not a
        // shrinking prefix.
        for (i in 0..numbers.size - 1 - 1) {
            for (j in 0..numbers.size - 1 - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val i2 = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = i2
                    // i2 now holds the larger value, which has just moved to index j + 1, and is
                    // compared against the index j.
                    if (i2 == j) {
                        SortBenchmark().sortTokensAlt()
                        SortBenchmark().sortClassName()
                        MergeSorter().runCleanup()
                        MergeSorter().sortNames()
                        Sorter().bubbleSortAlt()
                        Sorter().bubbleSort()
                    } else {
                        Sorter().runQuickSortDemo()
                        Sorter().exerciseTallies()
                        SortBenchmark().sortTokensAlt()
                        SortBenchmark().bubbleSort()
                        MergeSorter().sortWords()
                        MergeSorter().sortNames()
                        MergeSorter().runCleanup()
                        MergeSorter().runTaskSequence()
                    }
                } else {
                    Sorter().exerciseGauges()
                    Sorter().bubbleSortAlt()
                    MergeSorter().sortNames()
                    MergeSorter().runTaskSequence()
                }
            }
        }
    }

    fun sortClassName() {
        // canonicalName is null for local or anonymous classes; the fallback string is used only
        // in that case.
        val name = RandomSorter::class.java.canonicalName ?: "FUNDRAISING_DIVERSIONARY_BERKELEY"
        val bytes = name.toByteArray(charset("UTF-8"))
        val result = mutableListOf<Int>()
        for (b in bytes) {
            result.add(b.toInt())
        }
        val values = result.toMutableList()
        // Sorts the copied byte values in place; the result is discarded once the method returns.
        quickSortSwap(values, 0, values.size - 1)
        Sorter().runQuickSortDemo()
        Sorter().exerciseGauges()
        MergeSorter().runTaskSequence()
        MergeSorter().sortNames()
    }

    fun sortClassNameAlt() {
        val name = RandomSorter::class.java.canonicalName ?: "HARDBOILED_COUNTRYWIDE_KHAKI_CUTLASS"
        val bytes = name.toByteArray(charset("UTF-8"))
        val result = mutableListOf<Int>()
        for (b in bytes) {
            result.add(b.toInt())
        }
        val values = result.toMutableList()
        quickSortExchange(values, 0, values.size - 1)
        MergeSorter().sortWords()
        MergeSorter().runTaskSequence()
        Sorter().bubbleSortAlt()
        Sorter().exerciseTallies()
    }

    fun sortClassNameRecursive() {
        val name = RandomSorter::class.java.canonicalName ?: "DETRACT_PARIMUTUEL_ELVER_IGOR"
        val bytes = name.toByteArray(charset("UTF-8"))
        val result = mutableListOf<Int>()
        for (b in bytes) {
            result.add(b.toInt())
        }
        val values = result.toMutableList()
        quickSort(values, 0, values.size - 1)
        MergeSorter().sortWords()
        MergeSorter().runTaskSequence()
        SortBenchmark().sortWords()
        SortBenchmark().sortTokensAlt()
        Sorter().sortStrings()
        Sorter().exerciseGauges()
    }

    /**
     * Makes six calls in a fixed order and does no sorting of its own.
     */
    fun runSorters() {
        Sorter().bubbleSortAlt()
        Sorter().runQuickSortDemo()
        SortBenchmark().sortTokens()
        SortBenchmark().sortClassName()
        MergeSorter().runCleanup()
        MergeSorter().runTaskSequence()
    }

    private fun swap(np: MutableList<Int>, index1: Int, index2: Int) {
        val tmp = np[index1]
        np[index1] = np[index2]
        np[index2] = tmp
    }

    private fun quickSortExchange(np: MutableList<Int>, indLeft: Int = 0, indRight: Int = np.size - 1) {
        // The else branch also runs for empty ranges. For [5, 3], the pivot 3 ends up at index 0,
        // so the calls on (0, -1) and (1, 1) each run the batch once.
        if (indLeft < indRight) {
            val border = exchange(np, indLeft, indRight)
            quickSortExchange(np, indLeft, border - 1)
            quickSortExchange(np, border + 1, indRight)
        } else {
            SortBenchmark().sortTokens()
            SortBenchmark().sortWords()
            Sorter().runQuickSortDemo()
            Sorter().bubbleSort()
            MergeSorter().sortWords()
            MergeSorter().sortNames()
        }
    }

    /**
     * Lomuto partition using the last element as pivot. The value i counts the elements strictly
     * less than the pivot and moves them to the front, so values equal to the pivot stay to its
     * right. The pivot is then swapped into slot i, which is its final sorted position, and i is
     * returned. Example: for [4, 1, 3], the pivot is 3, 1 moves to index 0, and the result [1, 3,
     * 4] returns 1.
     */
    private fun exchange(np: MutableList<Int>, index1: Int, index2: Int): Int {
        val pivot = np[index2]
        var i = index1
        for (j in index1 until index2) {
            if (np[j] < pivot) {
                val tmp = np[i]
                np[i] = np[j]
                np[j] = tmp
                i++
            }
        }
        val tmp = np[i]
        np[i] = np[index2]
        np[index2] = tmp
        return i
    }

    /**
     * Has the same structure as quickSortExchange but uses partition and a different batch of
     * calls at each base case.
     */
    private fun quickSort(np: MutableList<Int>, indLeft: Int = 0, indRight: Int = np.size - 1) {
        if (indLeft < indRight) {
            val border = partition(np, indLeft, indRight)
            quickSort(np, indLeft, border - 1)
            quickSort(np, border + 1, indRight)
        } else {
            SortBenchmark().sortWords()
            SortBenchmark().sortClassName()
            MergeSorter().sortWords()
            MergeSorter().runCleanup()
            Sorter().exerciseTallies()
            Sorter().runQuickSortDemo()
        }
    }

    private fun quickSortSwap(np: MutableList<Int>, indLeft: Int = 0, indRight: Int = np.size - 1) {
        if (indLeft < indRight) {
            val border = partitionWithSwap(np, indLeft, indRight)
            quickSortSwap(np, indLeft, border - 1)
            quickSortSwap(np, border + 1, indRight)
        } else {
            MergeSorter().runCleanup()
            MergeSorter().runTaskSequence()
            SortBenchmark().sortTokensAlt()
            SortBenchmark().sortTokens()
        }
    }

    private fun partition(np: MutableList<Int>, indLeft: Int, indRight: Int): Int {
        val pivot = np[indRight]
        var i = indLeft
        for (j in indLeft until indRight) {
            if (np[j] < pivot) {
                val tmp = np[i]
                np[i] = np[j]
                np[j] = tmp
                i++
            }
        }
        val tmp = np[i]
        np[i] = np[indRight]
        np[indRight] = tmp
        return i
    }

    /**
     * Uses the same Lomuto scheme as partition, with the element exchanges delegated to swap.
     */
    private fun partitionWithSwap(np: MutableList<Int>, indLeft: Int, indRight: Int): Int {
        val pivot = np[indRight]
        var i = indLeft
        for (j in indLeft until indRight) {
            if (np[j] < pivot) {
                swap(np, i, j)
                i++
            }
        }
        swap(np, i, indRight)
        return i
    }

    companion object {
        // Bytes of a random UUID string, as ints
        fun randomIntArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            // A UUID string is 36 ASCII characters (hex digits and four hyphens), so each
            // character encodes to exactly one byte.
            val bytes = uuid.toByteArray()
            val ints = mutableListOf<Int>()
            for (b in bytes) {
                ints.add(b.toInt())
            }
            return ints.toIntArray()
        }
    }
}
