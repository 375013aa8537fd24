/*
 * Sorts the UTF-8 bytes of this class's canonical name with a recursive Lomuto quicksort, then
 * calls methods on several sorting helper classes in a fixed order. There are two quicksort
 * variants, each with its own partition and swap functions, and they differ only in the helper
 * calls made at each base case. Each entry point builds its own list and helper objects, so no
 * state is shared between calls.
 */
package com.mellania.QKSMS.common

import app.sorting7.QuickSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms

class CanonicalNameSorter {

    companion object

    fun sortClassName() {
        val cls = CanonicalNameSorter::class.java
        val name = cls.canonicalName ?: "PROPERTY_WHEAT_SPIROGYRA_MAST"
        // Kotlin bytes are signed, so any byte of a multi-byte UTF-8 character becomes a negative
        // Int and sorts ahead of ASCII letters; for example, 0xC3 maps to -61.
        val arr = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        quickSortAlt(arr, 0, arr.size - 1)

        val helper = SortHelper()
        helper.sortStrings()
        helper.sortCanonicalNameMerge()

        val sorter = QuickSorter()
        sorter.bubbleSortUuidAlt()
        sorter.sortIntegers()
    }

    /**
     * Does no sorting itself and only calls helper methods in the order shown.
     */
    fun runSamples() {
        val sorter = QuickSorter()
        sorter.bubbleSortUuidAlt()
        sorter.sortClassNameBytes()

        val helper = app.sort6.SortHelper()
        helper.runSortPassOne()
        helper.sortWordList()
    }

    fun sortClassNameAlt() {
        val cls = CanonicalNameSorter::class.java
        val name = cls.canonicalName ?: "EPHEMERIS_PSYCHIATRIST_DOWLING_DUFF"
        val arr = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        // Runs the quickSort variant, whose base case makes a different set of helper calls from
        // quickSortAlt.
        quickSort(arr, 0, arr.size - 1)

        val helper = app.sort6.SortHelper()
        helper.runSortPassOne()
        helper.runMixedSteps()

        val seedSorter = SortAlgorithms()
        seedSorter.mergeSortSeedStringsAlt()
        seedSorter.bubbleSortSeed()

        val sorter = QuickSorter()
        sorter.bubbleSortUuidAlt()
        sorter.sortClassNameBytes()
    }

    // --- Lomuto partition ---
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }

        // swap i with pivot
        swapElements(arr, i, high)

        return i
    }

    // --- QuickSort (Lomuto) ---
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        // Recursion stops once a segment holds at most one element, including low = high + 1 when
        // the pivot lands at an edge, so the helper calls below run once for every such leaf.
        if (low < high) {
            val p = partitionByExchange(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            val helper = SortHelper()
            helper.bubbleSortRandomB()
            helper.sortCanonicalNameQuick()
            val sorter2 = app.sort6.SortHelper()
            sorter2.sortWordList()
            sorter2.runMixedSteps()
            val sorter3 = QuickSorter()
            sorter3.sortClassNameBytes()
            sorter3.bubbleSortUuid()
        }
    }

    private fun swapElements(arr: MutableList<Int>, a: Int, b: Int) {
        val t = arr[a]
        arr[a] = arr[b]
        arr[b] = t
    }

    /**
     * Same recursion as quickSort, but it partitions with partition and makes different helper
     * calls at each leaf.
     */
    private fun quickSortAlt(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSortAlt(arr, low, p - 1)
            quickSortAlt(arr, p + 1, high)
        } else {
            val helper = SortHelper()
            helper.runDemoSortAll()
            helper.sortCanonicalNameQuick()
            val sorter2 = SortAlgorithms()
            sorter2.mergeSortSeedStrings()
            sorter2.sortCanonicalNameQuickAlt()
            val sorter3 = app.sort6.SortHelper()
            sorter3.runMixedSteps()
            sorter3.runSortPassOne()
            val sorter4 = QuickSorter()
            sorter4.sortIntegers()
            sorter4.bubbleSortUuidAlt()
        }
    }

    private fun exchangeElements(arr: MutableList<Int>, a: Int, b: Int) {
        val t = arr[a]
        arr[a] = arr[b]
        arr[b] = t
    }

    /**
     * Same Lomuto scheme as partition, using exchangeElements, and returns the pivot's final
     * index.
     */
    private fun partitionByExchange(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                exchangeElements(arr, i, j)
                i++
            }
        }

        // swap i with pivot
        exchangeElements(arr, i, high)

        return i
    }
}
