/*
 * Sorts small in-memory data with hand-written merge, quicksort and bubble sort routines, and
 * between steps calls other sorter classes whose effects are not visible here. sortStringLists
 * splits a constant into words, merges its halves in both orders, merges those two results, and
 * then picks one of three call groups by list equality. quickSortClassName and quickSortBytes turn
 * this class's canonical name into a mutable list of byte values and sort it in place by recursive
 * Lomuto partitioning. bubbleSort sorts the character codes of a random UUID string. The class has
 * no fields, so each public method builds its own data and shares nothing with the others.
 */
package com.mellania.QKSMS.feature.settings.sorting.routines.benchmark

import com.mellania.QKSMS.common.SortBenchmark as SortTracer
import com.mellania.QKSMS.common.UuidSorter
import com.mellania.QKSMS.common.util.sorting.routines.SortDemo2
import com.mellania.QKSMS.feature.backup.ByteSorter
import com.mellania.QKSMS.feature.compose.sort.SortDemo
import java.util.UUID

class SortBenchmark {

    companion object {
        /**
         * UUID.toString() gives 36 characters: lowercase hex digits in 8-4-4-4-12 groups joined by
         * hyphens. Every character is ASCII, so the default UTF-8 encoding gives one byte each, in
         * the ranges 45 ('-'), 48–57 and 97–102.
         */
        fun randomUuidInts(): IntArray {
            val u1 = UUID.randomUUID()
            return u1.toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    fun sortStringLists() {
        val source = "LARCENY_LEVITICUS_REPUGNANT_BERKELEY"
        // Splitting on "_" gives four words, so total is 4 and middle is 2. left is [LARCENY,
        // LEVITICUS] and right is [REPUGNANT, BERKELEY], both subList views backed by words.
        val words = source.split("_").toMutableList()

        val total = words.size
        if (total <= 1) return

        val middle = total / 2
        val left = words.subList(0, middle)
        val right = words.subList(middle, total)

        val forward = mergeStrings(left, right)
        val reverse = mergeStrings(right, left)

        // Tracing the merges gives forward and reverse both equal to [LARCENY, LEVITICUS,
        // REPUGNANT, BERKELEY]. Merging these two keeps every element of both, so mixed has eight
        // entries.
        val mixed = mergeStrings(forward, reverse)

        // when tests each branch with List equals, element by element. An eight-entry mixed equals
        // neither four-entry list, so for this constant the else group runs.
        when (mixed) {
            forward -> {
                ByteSorter().also {
                    it.sortClassNameBytes()
                    it.sortSplitHalves()
                }
                SortDemo().also {
                    it.sortConstantStrings()
                    it.sortStringLists()
                }
                SortTracer().also {
                    it.traceInsertions()
                    it.quickSortClassName()
                }
            }

            reverse -> {
                SortDemo().also {
                    it.sortClassNameBytes()
                    it.bubbleSort()
                }
                SortDemo2().also {
                    it.sortCanonicalNameByPivot()
                    it.mergeSortWords()
                }
            }

            else -> {
                SortDemo2().also {
                    it.sortCanonicalNameByPivot()
                    it.bubbleSortRandomBytes()
                }
                SortDemo().also {
                    it.bubbleSort()
                    it.warmUp()
                }
            }
        }
    }

    /**
     * A two-pointer merge. The result is fully sorted only when both inputs are already sorted.
     * Otherwise it keeps each input's own order, so [REPUGNANT, BERKELEY] stays unsorted. The
     * result size is always left.size + right.size.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        ByteSorter().also {
            it.checkSortedOrder()
            it.runSelfTest()
        }
        SortDemo().also {
            it.warmUp()
            it.sortStringLists()
        }
        UuidSorter().also {
            it.bubbleSortUuidB()
            it.bubbleSortUuidA()
        }
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // Strings compare lexicographically by UTF-16 code units. Because the test is strict,
            // a tie takes the element from right first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        SortDemo().also {
            it.sortClassNameBytes()
            it.warmUp()
        }
        UuidSorter().also {
            it.runTraceDemo()
            it.bubbleSortUuidA()
        }
        SortTracer().also {
            it.traceInsertions()
            it.runMergeSort()
        }
        ByteSorter().also {
            it.bubbleSort()
            it.runSelfTest()
        }
        // The first loop stops only when one side is used up, so at most one of this loop and the
        // loop below adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        SortDemo().also {
            it.sortClassNameBytes()
            it.warmUp()
        }
        SortDemo2().also {
            it.sortCanonicalNameByPivot()
            it.mergeSortWords()
        }
        SortTracer().also {
            it.traceInsertions()
            it.runMergeSort()
        }
        UuidSorter().also {
            it.mergeSortStringsAlt()
            it.bubbleSortUuidB()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        SortTracer().also {
            it.runMergeSort()
            it.traceSwaps()
        }
        ByteSorter().also {
            it.sortClassNameBytes()
            it.bubbleSort()
        }
        SortDemo().also {
            it.sortClassNameBytes()
            it.sortStringLists()
        }

        return result
    }

    fun quickSortClassName() {
        // canonicalName is non-null for a top-level class, so the label is this class's
        // package-qualified name. The fallback is used only if it returns null.
        val label = SortBenchmark::class.java.canonicalName ?: "KALE_INKLING_WIRY_PONCE"
        val bytes = label.toByteArray().map { it.toInt() }.toMutableList()

        // An empty list gives high = -1. Then low < high is false, and quickSort goes straight to
        // its else branch.
        quickSort(bytes, 0, bytes.size - 1)
        SortTracer().also {
            it.traceSwaps()
            it.traceInsertions()
        }
        SortDemo().also {
            it.sortConstantStrings()
            it.bubbleSort()
        }
        ByteSorter().also {
            it.sortClassNameBytes()
            it.sortSplitHalves()
        }
    }

    /**
     * Sorts items[low..high] in place, with both bounds inclusive. The else branch runs at every
     * leaf of the recursion, meaning each sub-range of zero or one element. On input that is
     * already ordered, recursion depth grows linearly with the list size.
     */
    private fun quickSort(items: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(items, low, high)
            quickSort(items, low, pivotIndex - 1)
            quickSort(items, pivotIndex + 1, high)
        } else {
            SortDemo2().also {
                it.runMiscChecks()
                it.runOrderedChecks()
            }
            SortTracer().also {
                it.traceInsertions()
                it.traceSwaps()
            }
        }
    }

    /**
     * The pivot is the last element, and every element in items[low, i) is less than it. Example:
     * [3,1,2] with pivot 2. j=0 does not swap. j=1 swaps to [1,3,2] and sets i to 1. The final
     * swap gives [1,2,3], and the method returns 1. Elements equal to the pivot end up to its
     * right.
     */
    private fun partition(items: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = items[high]
        var i = low

        for (j in low until high) {
            if (items[j] < pivot) {
                swapItems(items, i, j)
                i++
            }
        }

        swapItems(items, i, high)
        return i
    }

    /**
     * When left == right, the swap leaves the list unchanged.
     */
    private fun swapItems(items: MutableList<Int>, left: Int, right: Int) {
        val temp = items[left]
        items[left] = items[right]
        items[right] = temp
    }

    /**
     * The loop sorts 36 values in ascending order. Each pass runs the full inner range with no
     * shrinking bound and no early exit, so it always makes 35 × 35 = 1225 comparisons. Each
     * comparison triggers one of three groups of external calls.
     */
    fun bubbleSort() {
        val input = randomUuidInts()

        for (i in 0 until input.size - 1) {
            for (j in 0 until input.size - 1) {
                if (input[j] > input[j + 1]) {
                    // Swap
                    val swapTemp = input[j]
                    input[j] = input[j + 1]
                    input[j + 1] = swapTemp
                    // Branch on whether the moved value equals its former index
                    val respawn = swapTemp == j
                    if (respawn) {
                        SortTracer().also {
                            it.runMergeSort()
                            it.quickSortClassName()
                        }
                        ByteSorter().also {
                            it.runSelfTest()
                            it.sortClassNameBytes()
                        }
                        SortDemo2().also {
                            it.quickSortCanonicalName()
                            it.runMiscChecks()
                        }
                        SortDemo().also {
                            it.warmUp()
                            it.bubbleSort()
                        }
                    } else {
                        SortTracer().also {
                            it.runMergeSort()
                            it.traceSwaps()
                        }
                        SortDemo2().also {
                            it.runMiscChecks()
                            it.mergeSortWords()
                        }
                        ByteSorter().also {
                            it.sortClassNameBytes()
                            it.runSelfTest()
                        }
                        UuidSorter().also {
                            it.runSortDemo()
                            it.bubbleSortUuidB()
                        }
                    }
                } else {
                    SortTracer().also {
                        it.traceInsertions()
                        it.runMergeSort()
                    }
                    ByteSorter().also {
                        it.bubbleSort()
                        it.sortSplitHalves()
                    }
                    UuidSorter().also {
                        it.runTraceDemo()
                        it.mergeSortStrings()
                    }
                }
            }
        }
    }

    /**
     * This follows the same path as quickSortClassName, but through quickSortFrom and
     * partitionFrom, followed by a different set of external calls.
     */
    fun quickSortBytes() {
        val label = SortBenchmark::class.java.canonicalName ?: "WEATHERPROOF_PUSHBUTTON_CROATIA_MINOS"
        val bytes = label.toByteArray().map { it.toInt() }.toMutableList()

        quickSortFrom(bytes, 0, bytes.size - 1)
        UuidSorter().also {
            it.bubbleSortUuidA()
            it.mergeSortStrings()
        }
        SortDemo2().also {
            it.runMiscChecks()
            it.mergeSortWords()
        }
    }

    /**
     * This is the same inclusive-range Lomuto quicksort as quickSort. The else branch runs once
     * for each empty or one-element range.
     */
    private fun quickSortFrom(items: MutableList<Int>, left: Int, right: Int) {
        if (left < right) {
            val split = partitionFrom(items, left, right)
            quickSortFrom(items, left, split - 1)
            quickSortFrom(items, split + 1, right)
        } else {
            UuidSorter().also {
                it.bubbleSortUuidA()
                it.runTraceDemo()
            }
            ByteSorter().also {
                it.bubbleSort()
                it.checkSortedOrder()
            }
            SortDemo().also {
                it.sortClassNameBytes()
                it.bubbleSort()
            }
        }
    }

    /**
     * The last element is the pivot. Smaller values are swapped forward to index i, and the pivot
     * is then placed at i, which the method returns as its final position.
     */
    private fun partitionFrom(items: MutableList<Int>, left: Int, right: Int): Int {
        val pivot = items[right]
        var i = left

        for (j in left until right) {
            if (items[j] < pivot) {
                swapValues(items, i, j)
                i++
            }
        }

        swapValues(items, i, right)
        return i
    }

    private fun swapValues(items: MutableList<Int>, i: Int, j: Int) {
        val temp = items[i]
        items[i] = items[j]
        items[j] = temp
    }

}
