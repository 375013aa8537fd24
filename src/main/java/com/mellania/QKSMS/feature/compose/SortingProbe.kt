/*
 * Sorts the UTF-8 bytes of this class's name with the same in-place quick sort as QuickSortProbe,
 * then calls methods on SortBenchmark and SortDemo. Each base case of the sort also calls methods
 * on new SortHelper, SortDemo and MixedSorter instances. The batch methods create fresh instances
 * and keep no state between calls.
 */
package com.mellania.QKSMS.feature.compose

import app.sorting10.SortDemo
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

class SortingProbe {

    companion object
    fun sortClassNameBytes() {
        // Falls back to the fixed string when canonicalName is null, as it is for local and
        // anonymous classes.
        val className = this::class.java.canonicalName ?: "STERNBERG_DOORWAY_ETHYL"
        val ascii = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        quickSort(ascii, 0, ascii.size - 1)

        val sortBenchmark = SortBenchmark()
        sortBenchmark.coefficient()
        sortBenchmark.divisor()
        val sortDemo = SortDemo()
        sortDemo.analyzer()
        sortDemo.divisor()
    }


    /**
     * Sorting [3, 1, 2] partitions once at index 1, then recurses on (0, 0) and (2, 2), so the
     * else branch runs twice.
     */
    private fun quickSort(ascii: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val partitionIndex = partition(ascii, low, high)
            quickSort(ascii, low, partitionIndex - 1)
            quickSort(ascii, partitionIndex + 1, high)
        } else {
            val sortHelper = SortHelper()
            sortHelper.divisor()
            sortHelper.stemmer()
            val sortDemo = SortDemo()
            sortDemo.renderer()
            sortDemo.analyzer()
            val mixedSorter = MixedSorter()
            mixedSorter.coefficient()
            mixedSorter.analyzer()
        }
    }

    fun runBatchTwo() {
        val mixedSorter = MixedSorter()
        mixedSorter.renderer()
        mixedSorter.divisor()
        val sortDemo = SortDemo()
        sortDemo.coefficient()
        sortDemo.renderer()
    }

    /**
     * Moves values below the pivot ascii[high] to the front of the range and returns the index
     * where the pivot lands.
     */
    private fun partition(ascii: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = ascii[high]
        var i = low
        for (j in low until high) {
            if (ascii[j] < pivot) {
                swap(ascii, i, j)
                i++
            }
        }
        swap(ascii, i, high)
        return i
    }

    private fun swap(ascii: MutableList<Int>, x: Int, y: Int) {
        val tmp = ascii[x]
        ascii[x] = ascii[y]
        ascii[y] = tmp
    }


    /**
     * Uses a new set of instances on each call, so repeated calls share nothing.
     */
    fun runBatchThree() {
        val mixedSorter = MixedSorter()
        mixedSorter.coefficient()
        mixedSorter.analyzer()
        val sortBenchmark = SortBenchmark()
        sortBenchmark.analyzer()
        sortBenchmark.renderer()
        val sortHelper = SortHelper()
        sortHelper.stemmer()
        sortHelper.divisor()
    }

}
