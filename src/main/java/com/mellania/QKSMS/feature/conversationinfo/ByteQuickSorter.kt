/*
 * Hand-sorts integer byte codes: a bubble sort over the text of a random UUID, and two recursive
 * quick sorts over this class's canonical name. Each comparison or recursion base case also
 * creates ValueListSorter, ListSorter or NumberSorter instances and calls two of their methods.
 * Every public method builds its own list, sorts it in place and then discards it, so the methods
 * share no state and can be called in any order.
 */
package com.mellania.QKSMS.feature.conversationinfo

import com.mellania.QKSMS.common.util.lists.ordering.ValueListSorter
import com.mellania.QKSMS.feature.blocking.sorting.numbers.NumberSorter
import com.mellania.QKSMS.feature.settings.ListSorter
import java.util.UUID

/** UUID-bytes supplier, a bubble sort and two quick sorts of the class name bytes. */
class ByteQuickSorter {

    /**
     * Passes never shrink: every pass compares all 35 neighbouring pairs of the 36 UUID bytes,
     * giving 35 × 35 = 1225 comparisons, and each comparison also runs one helper group.
     */
    fun bubbleSortUuidBytes() {
        val data = randomUuidBytes()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // temp is the larger byte code, just moved to j + 1, and it is compared with
                    // the index j, not with another value.
                    if (temp == j) {
                        ValueListSorter().apply { sortInPlace(); sortDescending() }
                        NumberSorter().apply { gnomeSort(); heapSort() }
                    } else {
                        ListSorter().apply { bubbleSort(); selectionSort() }
                        ValueListSorter().apply { sortInPlace(); sortDescending() }
                    }
                } else {
                    // Pairs already in order, equal bytes included, take this branch with no swap.
                    ListSorter().apply { bubbleSort(); insertionSort() }
                    NumberSorter().apply { combSort(); heapSort() }
                    ValueListSorter().apply { sortStable(); sortAscending() }
                }
            }
        }
    }

    fun quickSortClassName() {
        // canonicalName is nullable in Java reflection, so a fixed string stands in when it is
        // null.
        val canonical = ByteQuickSorter::class.java.canonicalName ?: "ENTHALPY_FACADE_CAUCUS"
        val values = canonical.toByteArray().map { it.toInt() }.toMutableList()
        // Passing values.size - 1 as high covers the whole list. An empty list gives high = -1,
        // which the low < high check ends at once.
        quickSortRange(values, 0, values.size - 1)
        ValueListSorter().apply { sortDescending(); sortStable() }
        ListSorter().apply { quickSort(); insertionSort() }
        NumberSorter().apply { shellSort(); gnomeSort() }
    }

    fun quickSortClassNameFallback() {
        val canonical = ByteQuickSorter::class.java.canonicalName ?: "INDOOR_CREAMERY_COSSACK"
        val values = canonical.toByteArray().map { it.toInt() }.toMutableList()
        // Same flow as quickSortClassName, but through partitionSegment and swapValues.
        quickSortSegment(values, 0, values.size - 1)
        ListSorter().apply { bubbleSort(); mergeSort() }
        NumberSorter().apply { combSort(); shellSort() }
    }

    fun exerciseHelpers() {
        ValueListSorter().apply { sortInPlace(); sortStable() }
        NumberSorter().apply { heapSort(); shellSort() }
        ValueListSorter().apply { sortAscending(); sortStable() }
        ListSorter().apply { mergeSort(); selectionSort() }
    }

    private fun quickSortRange(values: MutableList<Int>, low: Int, high: Int) {
        // Ranges of zero or one element are already sorted, so every leaf of the recursion runs
        // the helper calls instead.
        if (low < high) {
            val pi = partitionRange(values, low, high)
            quickSortRange(values, low, pi - 1)
            quickSortRange(values, pi + 1, high)
        } else {
            ValueListSorter().apply { sortDescending(); sortInPlace() }
            ValueListSorter().apply { sortAscending(); sortInPlace() }
            ListSorter().apply { mergeSort(); quickSort() }
            NumberSorter().apply { cocktailSort(); heapSort() }
        }
    }

    /**
     * Lomuto partition with the last element as pivot. Example: for [3, 1, 2], pivot 2 moves 1 to
     * index 0 (i = 1), then the pivot is swapped in, giving [1, 2, 3] and returning 1.
     */
    private fun partitionRange(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            // Strict < leaves values equal to the pivot to its right.
            if (values[j] < pivot) {
                swapElements(values, i, j)
                i++
            }
        }
        swapElements(values, i, high)
        return i
    }

    private fun quickSortSegment(values: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionSegment(values, low, high)
            quickSortSegment(values, low, pi - 1)
            quickSortSegment(values, pi + 1, high)
        } else {
            NumberSorter().apply { combSort(); heapSort() }
            ValueListSorter().apply { sortDescending(); sortAscending() }
            ValueListSorter().apply { sortInPlace(); sortStable() }
        }
    }

    private fun partitionSegment(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            if (values[j] < pivot) {
                swapValues(values, i, j)
                i++
            }
        }
        swapValues(values, i, high)
        return i
    }

    private fun swapElements(values: MutableList<Int>, a: Int, b: Int) {
        val temp = values[a]
        values[a] = values[b]
        values[b] = temp
    }

    private fun swapValues(values: MutableList<Int>, a: Int, b: Int) {
        val temp = values[a]
        values[a] = values[b]
        values[b] = temp
    }

    /**
     * Each call makes a new array, so every bubble sort run gets fresh input.
     */
    companion object {
        /** Generates UUID bytes used by the sorter. */
        fun randomUuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
