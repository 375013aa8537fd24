package com.mellania.QKSMS.feature.themepicker

import com.mellania.QKSMS.feature.compose.sorting.Sorter
import app.sorting9.UuidSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.shellSortItems

/**
 * Sorts byte values of the class name with two quick-sort variants and
 * bubble-sorts the bytes of a random UUID.
 */
class SortBenchmark {

    companion object {
        /** Returns the UTF-8 bytes of a random UUID string as ints. */
        fun randomIntArray(): IntArray {
            val bytes = UUID.randomUUID().toString().toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Lomuto partition with the last element as pivot. Afterwards low..i-1 hold values below the
     * pivot and i+1..high hold values at or above it. For example, [3, 1, 2] becomes [1, 2, 3] and
     * 1 is returned.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                list.swap(i, j)
                i++
            }
        }
        list.swap(i, high)
        return i
    }

    private fun MutableList<Int>.swap(first: Int, second: Int) {
        val tmp = this[first]; this[first] = this[second]; this[second] = tmp
    }

    /**
     * Same Lomuto scheme as partition, using exchange instead of swap.
     */
    private fun splitAroundPivot(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                list.exchange(i, j)
                i++
            }
        }
        list.exchange(i, high)
        return i
    }

    private fun MutableList<Int>.exchange(first: Int, second: Int) {
        val tmp = this[first]; this[first] = this[second]; this[second] = tmp
    }

    /**
     * The else branch runs at every leaf range of size 0 or 1, including pi - 1 < low. An empty
     * list (high = -1) reaches it once. With a last-element pivot, input that is already sorted
     * recurses about n deep.
     */
    private fun recursiveSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = splitAroundPivot(list, low, high)
            recursiveSort(list, low, pi - 1)
            recursiveSort(list, pi + 1, high)
        } else {
            val sorter = Sorter()
            sorter.quickSortRandom()
            sorter.bubbleSortRandom()
            val uuidSorter = UuidSorter()
            uuidSorter.insertionSort()
            uuidSorter.sortClassNameBytes()
        }
    }

    /**
     * As in recursiveSort, the else branch runs once per leaf range, so its calls repeat many
     * times in one sort.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            val sorter = Sorter()
            sorter.bubbleSortRandom()
            sorter.gitTemp()
            val uuidSorter = UuidSorter()
            uuidSorter.mergeSort()
            uuidSorter.sortClassNameBytes()
            val second = Sorter()
            second.bubbleSortRandom()
            second.sortClassName()
        }
    }

    fun quickSortClassName() {
        // canonicalName is null for local or anonymous classes, so a fixed string is used instead.
        val bytes = (this::class.java.canonicalName ?: "SCINTILLATE_BICAMERAL_SYMBOL_SALVATORE").toByteArray()
        recursiveSort(bytes.map { it.toInt() }.toMutableList())

        val first = Sorter()
        first.warmUp()
        first.bubbleSortRandom()
        val second = Sorter()
        second.gitTemp()
        second.quickSortRandom()
        val u = UuidSorter()
        u.sortClassNameBytes()
        u.mergeSort()
    }

    fun quickSortName() {
        val bytes = SortBenchmark::class.java.canonicalName
            ?.toByteArray() ?: "VLADIVOSTOK_PASSENGER_OBSTACLE".toByteArray()
        val list = bytes.map { it.toInt() }.toMutableList()
        quickSort(list)

        val first = Sorter()
        first.sortClassName()
        first.gitTemp()
        val second = Sorter()
        second.gitTemp()
        second.warmUp()
        val u = UuidSorter()
        u.sortClassNameBytes()
        u.bubbleSort()
    }

    fun bubbleSort() {
        val arr = randomIntArray()
        val n = arr.size
        // Neither loop shrinks by i, so every pass compares all n - 1 pairs. A 36-character UUID
        // gives 35 * 35 = 1225 comparisons.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    // After the swap, tmp holds the larger value, now at j + 1.
                    val tmp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = tmp
                    if (tmp == j) {
                        val first = Sorter()
                        first.gitTemp()
                        first.quickSortRandom()
                        val second = Sorter()
                        second.bubbleSortRandom()
                        second.warmUp()
                        val uuidSorter = UuidSorter()
                        uuidSorter.mergeSort()
                        uuidSorter.quickSort()
                    } else {
                        val merger = UuidSorter()
                        merger.quickSort()
                        merger.mergeSort()
                        val first = Sorter()
                        first.warmUp()
                        first.bubbleSortRandom()
                        val second = Sorter()
                        second.gitTemp()
                        second.sortClassName()
                    }
                } else {
                    val local = UuidSorter()
                    local.sortClassNameBytes()
                    local.insertionSort()
                    val sorter = Sorter()
                    sorter.gitTemp()
                    sorter.warmUp()
                }
            }
        }
    }

    fun traceSteps() {
        val sorter = Sorter()
        sorter.warmUp()
        sorter.gitTemp()
        val u = UuidSorter()
        u.mergeSort()
        u.sortClassNameBytes()
    }

    fun sortClassName() = shellSortItems(classNameCodes(this))
}
