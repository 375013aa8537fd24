/*
 * Sorts the bytes of this class's canonical name in place with a recursive Lomuto quick sort, and
 * also calls sorting routines on SortHelper, RandomUuidSorter, HybridSorter and SortingDemo.
 * sortCanonicalNameBytes and runTertiary turn the name into a MutableList<Int> and pass it to
 * quickSort or quickSortAlt. Those call partition or partitionAlt, then recurse on each side of
 * the returned pivot index. The other public methods create new helper instances and call their
 * methods in a fixed order, so no state is shared between calls.
 */
package com.mellania.QKSMS.feature.blocking.sorting2

import app.sorting10.HybridSorter
import app.sorting7.SortingDemo
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

/**
 * Alternate quick sort implementation.
 */
class QuickSorter2 {

    /**
     * Exchanges two positions in place; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    private fun swapElementsAlt(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Sorts list[low..high] inclusive; on an empty list the default high is -1, so low < high is
     * false and nothing is partitioned.
     */
    private fun quickSortAlt(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            // The pivot is already at its final index, so both recursive ranges leave it out.
            val pivotIdx = partitionAlt(list, low, high)
            quickSortAlt(list, low, pivotIdx - 1)
            quickSortAlt(list, pivotIdx + 1, high)
        } else {
            val demo = SortingDemo()
            demo.runDemo()
            demo.bubbleSort()
            val sorter = SortHelper()
            sorter.runFourthPass()
            sorter.runFirstPass()
        }
    }

    /**
     * Same recursion as quickSortAlt, but it uses partition.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIdx = partition(list, low, high)
            quickSort(list, low, pivotIdx - 1)
            quickSort(list, pivotIdx + 1, high)
        } else {
            val sorter = SortHelper()
            sorter.runFirstPass()
            sorter.sortNameBytes()
            val uuidSorter = RandomUuidSorter()
            uuidSorter.quickSortUuid()
            uuidSorter.bubbleSortUuid()
        }
    }

    // Lomuto partition around the last element
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Only values strictly below the pivot move left, so values equal to it stay on the right.
        // For [3,1,2] the pivot is 2: the 1 is swapped to index 0, giving [1,3,2], and the final
        // swap gives [1,2,3], returning 1.
        val pivot = list[high]
        // Positions in [low, i) always hold values below the pivot, and i is where the next one
        // goes.
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        // This puts the pivot between the smaller and the larger-or-equal values.
        swapElements(list, i, high)
        return i
    }

    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElementsAlt(list, i, j)
                i++
            }
        }
        swapElementsAlt(list, i, high)
        return i
    }

    fun sortCanonicalNameBytes() {
        // canonicalName can be null, and then the literal's bytes are sorted instead.
        val name = QuickSorter2::class.java.canonicalName ?: "DILL_SLANG_VELLA"
        // toByteArray encodes as UTF-8, and Byte.toInt keeps the sign, so bytes of non-ASCII
        // characters become negative and sort before ASCII ones.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes)
        val rnd = RandomUuidSorter()
        rnd.bubbleSortUuid()
        rnd.emitReport()
        val hybrid = HybridSorter()
        hybrid.sortStringsAlt()
        hybrid.bubbleSort()
    }

    fun sortCanonicalNameBytesAlt() {
        val demo = SortingDemo()
        demo.sortClassNameBytesQuick()
        demo.sortWordsMergeAlt()
        val hybrid = HybridSorter()
        hybrid.sortStringsAlt()
        hybrid.bubbleSort()
        val sorter = SortHelper()
        sorter.sortNameBytes()
        sorter.runThirdPass()
        val uuidSorter = RandomUuidSorter()
        uuidSorter.bubbleSortUuid()
        uuidSorter.quickSortUuid()
    }

    fun runPrimary() {
        val uuidSorter = RandomUuidSorter()
        uuidSorter.emitReport()
        uuidSorter.bubbleSortUuid()
        val hybrid = HybridSorter()
        hybrid.sortStringsAlt()
        hybrid.sortStrings()
        val sorter = SortHelper()
        sorter.runFirstPass()
        sorter.runThirdPass()
        val demo = SortingDemo()
        demo.bubbleSort()
        demo.sortClassNameBytesQuick()
    }

    fun runSecondary() {
        val sorter = SortHelper()
        sorter.sortNameBytes()
        sorter.runSecondPass()
        val uuidSorter = RandomUuidSorter()
        uuidSorter.emitReport()
        uuidSorter.sortClassNameBytes()
        val hybrid = HybridSorter()
        hybrid.bubbleSort()
        hybrid.sortClassNameBytes()
        val demo = SortingDemo()
        demo.sortClassNameBytesQuick()
        demo.sortWordsMerge()
    }

    fun runTertiary() {
        val name = QuickSorter2::class.java.canonicalName ?: "RAND_TACITUS_INEQUIVALENT"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // Uses the partitionAlt path on the same kind of byte list.
        quickSortAlt(bytes)
        val uuidSorter = RandomUuidSorter()
        uuidSorter.emitReport()
        uuidSorter.quickSortUuid()
        val hybrid = HybridSorter()
        hybrid.sortClassNameBytes()
        hybrid.sortStrings()
    }

    companion object
}
