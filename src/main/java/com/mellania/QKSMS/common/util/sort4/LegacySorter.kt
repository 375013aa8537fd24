/*
 * Sorts the byte values of this class's own name with an in-place recursive quicksort and drives
 * UuidSorter and Sorter instances through fixed call sequences. sortClassName passes the name
 * bytes to quickSort. quickSort splits each range around the index from partition and calls the
 * helper sorters at every base case, so the number of helper calls grows with the name length.
 * Each probe method runs fixed pairs of calls on fresh instances, and the probes share no state
 * with each other.
 */
package com.mellania.QKSMS.common.util.sort4

import com.mellania.QKSMS.feature.settings.sorting7.uuid.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.Sorter

class LegacySorter {

    companion object {
    }

    fun sortClassName() {
        // canonicalName is null for local and anonymous classes, and in that case the fallback
        // text is sorted instead.
        val className = this.javaClass.canonicalName ?: "WOLF_ANASTOMOSIS_NONE"
        // Each character becomes its byte value as an Int in a mutable list, which is the form
        // that quickSort and partition change in place.
        val swatch = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(swatch)
        UuidSorter().apply { mergeSortWords(); bubbleSortUuidB() }
        Sorter().apply { sortNames(); bubbleSortRandomBytes() }
        UuidSorter().apply { bubbleSortUuidB(); bubbleSortUuidA() }
    }

    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // A range of zero or one element ends the recursion. An empty list gives high = -1, so it
        // reaches this else branch once. This branch runs at every leaf, not just once per sort.
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            UuidSorter().apply { bubbleSortUuidA(); bubbleSortUuidC() }
            Sorter().apply { bubbleSortRandomBytes(); exerciseAll() }
            UuidSorter().apply { bubbleSortUuidB(); exerciseTallies() }
            Sorter().apply { sortWords(); sortNames() }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    // Moves everything smaller than the last element in front of it and returns its new index.
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // The last element is the pivot. For [3, 1, 2] only 1 is smaller, so it moves to index 0,
        // the pivot 2 swaps into index 1, 1 is returned and the list becomes [1, 2, 3].
        val pivot = list[high]
        var i = low
        for (j in low..high - 1) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Each block uses a new instance and calls its two methods in the order written.
     */
    fun probeFirst() {
        Sorter().apply {
            bubbleSortRandomBytes()
            sortWords()
        }

        UuidSorter().apply {
            exerciseTallies()
            bubbleSortUuidC()
        }

        Sorter().apply {
            sortClassNameBytes()
            exercise()
        }
    }

    fun probeSecond() {
        Sorter().apply {
            exercise()
            sortWords()
        }

        UuidSorter().apply {
            mergeSortWords()
            bubbleSortUuidC()
        }

        UuidSorter().apply {
            bubbleSortUuidB()
            exerciseTallies()
        }
    }

    fun probeThird() {
        UuidSorter().apply {
            exerciseTallies()
            bubbleSortUuidB()
        }

        Sorter().apply {
            sortClassNameBytes()
            exercise()
        }

        UuidSorter().apply {
            bubbleSortUuidA()
            bubbleSortUuidC()
        }

        Sorter().apply {
            exercise()
            sortNames()
        }
    }
}
