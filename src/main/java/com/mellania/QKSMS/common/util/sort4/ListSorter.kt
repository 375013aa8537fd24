/*
 * Splits a constant string and merges its pieces with a two-pointer merge, and turns the class's
 * canonical name into UTF-8 byte values that it sorts with one of three recursive Lomuto
 * quicksorts. ListSorter holds no fields, so no public method depends on an earlier call. Each
 * quicksort works on a fresh mutable copy of the byte list. The private swap and partition helpers
 * are interchangeable copies, and each pair is wired to one quicksort.
 */
package com.mellania.QKSMS.common.util.sort4

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.quickSortItems
import app.sorting3.QuickSort
import app.sorting3.StringSorter
import com.mellania.QKSMS.feature.main.MainListSorter
import com.mellania.QKSMS.feature.main.UuidSorter
import com.mellania.QKSMS.feature.settings.sorting7.MergeSorter

private object ListSorterConstants {
    const val PRIMARY = "CROTCHETY_DANGLE_BANACH"
    const val DELIMITER = "_"
    const val QUICKSORT_EMPTY = "SKELETA_ANCESTRAL_DISCRIMINATORY_MODULI"
    const val QUICKSORT_EMPTY_ALT = "CITADEL_GLUTTONOUS_ALICIA"
    const val QUICKSORT_EMPTY_BASIC = "SNAPBACK_CONVALESCE_RONNIE"
}

class ListSorter {

    companion object

    /**
     * This is a two-pointer merge whose output is sorted only when both inputs are already
     * ascending. On equal heads the right element is taken first because the test is strict.
     * Example: left [A, C] and right [B] give [A, B, C].
     */
    private fun mergeSorted(
        left: List<String>,
        right: List<String>
    ): List<String> {
        val merged = mutableListOf<String>()
        UuidSorter().also { it.selectionSort(); it.bubbleSort() }
        QuickSort().also { it.selectionSort(); it.bubbleSort() }
        StringSorter().also { it.shellSort(); it.insertionSort() }
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // String < uses compareTo, so order is lexicographic by UTF-16 code unit and uppercase
            // letters sort before lowercase.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        MainListSorter().also { it.countingSort(); it.selectionSort() }
        MergeSorter().also { it.insertionSort(); it.shellSort() }
        StringSorter().also { it.shellSort(); it.insertionSort() }
        QuickSort().also { it.selectionSort(); it.insertionSort() }
        // At most one of the two tail loops adds anything, since the first loop exits only when
        // one index has reached the end of its list.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        MainListSorter().also { it.insertionSort(); it.selectionSort() }
        QuickSort().also { it.shellSort(); it.selectionSort() }
        StringSorter().also { it.insertionSort(); it.heapSort() }
        UuidSorter().also { it.bubbleSort(); it.insertionSort() }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        QuickSort().also { it.bubbleSort(); it.insertionSort() }
        StringSorter().also { it.shellSort(); it.bubbleSort() }
        MainListSorter().also { it.heapSort(); it.bubbleSort() }
        return merged
    }
    private fun swap(list: MutableList<Int>, first: Int, second: Int) {
        val temp = list[first]
        list[first] = list[second]
        list[second] = temp
    }

    private fun swapEntries(list: MutableList<Int>, first: Int, second: Int) {
        val temp = list[first]
        list[first] = list[second]
        list[second] = temp
    }

    // Lomuto partition around the last element
    private fun partitionBasic(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        // Invariant: positions low until i hold values below the pivot. The final swap places the
        // pivot at i, its sorted position, which the caller excludes from both recursive halves.
        for (j in low until high) {
            if (list[j] < pivot) {
                swapEntries(list, i, j)
                i++
            }
        }
        swapEntries(list, i, high)
        return i
    }

    private fun quickSort(list: MutableList<Int>, start: Int, end: Int) {
        // Ranges of size zero or one are the base case, including end = -1 for an empty list.
        if (start < end) {
            val p = partitionBasic(list, start, end)
            quickSort(list, start, p - 1)
            quickSort(list, p + 1, end)
        } else {
            UuidSorter().also { it.insertionSort(); it.bubbleSort() }
            QuickSort().also { it.bubbleSort(); it.selectionSort() }
        }
    }

    private fun swapPair(list: MutableList<Int>, left: Int, right: Int) {
        val tmp = list[left]
        list[left] = list[right]
        list[right] = tmp
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Values equal to the pivot stay to its right. Example: [3, 1, 2] with pivot 2 swaps 1 to
        // index 0, then swaps the pivot to index 1, giving [1, 2, 3] and returning 1.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapPair(list, i, j)
                i++
            }
        }
        swapPair(list, i, high)
        return i
    }

    private fun quickSortAlt(list: MutableList<Int>, left: Int, right: Int) {
        if (left < right) {
            val p = partition(list, left, right)
            quickSortAlt(list, left, p - 1)
            quickSortAlt(list, p + 1, right)
        } else {
            MergeSorter().also { it.heapSort(); it.shellSort() }
            MainListSorter().also { it.shellSort(); it.bubbleSort() }
            StringSorter().also { it.heapSort(); it.selectionSort() }
        }
    }

    private fun partitionLast(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun quickSortLast(list: MutableList<Int>, left: Int, right: Int) {
        if (left < right) {
            val p = partitionLast(list, left, right)
            quickSortLast(list, left, p - 1)
            quickSortLast(list, p + 1, right)
        } else {
            StringSorter().also { it.insertionSort(); it.shellSort() }
            QuickSort().also { it.bubbleSort(); it.insertionSort() }
            MergeSorter().also { it.shellSort(); it.insertionSort() }
        }
    }

    fun sortClassName() {
        // canonicalName is null only for local or anonymous classes, so the fallback constant is
        // encoded only in that case. ListSorter is final, so here its own name is used.
        val bytes = (this::class.java.canonicalName
            ?: ListSorterConstants.QUICKSORT_EMPTY_BASIC).toByteArray(Charsets.UTF_8)
        // Kotlin bytes are signed, so any non-ASCII UTF-8 byte becomes a negative Int from -128 to
        // -1 and sorts before every ASCII value.
        val values = bytes.map { it.toInt() }

        // The sort rearranges a new mutable copy, while values itself stays in byte order.
        quickSort(values.toMutableList(), 0, values.size - 1)
        StringSorter().also { it.shellSort(); it.insertionSort() }
        UuidSorter().also { it.shellSort(); it.heapSort() }
    }

    fun sortClassNameByLastPivot() {
        val bytes = (this::class.java.canonicalName
            ?: ListSorterConstants.QUICKSORT_EMPTY).toByteArray(Charsets.UTF_8)
        val values = bytes.map { it.toInt() }

        quickSortLast(values.toMutableList(), 0, values.size - 1)
        QuickSort().also { it.shellSort(); it.bubbleSort() }
        StringSorter().also { it.insertionSort(); it.bubbleSort() }
    }

    fun sortClassNameByAlt() {
        val bytes = (this::class.java.canonicalName
            ?: ListSorterConstants.QUICKSORT_EMPTY_ALT).toByteArray(Charsets.UTF_8)
        val values = bytes.map { it.toInt() }

        quickSortAlt(values.toMutableList(), 0, values.size - 1)
        UuidSorter().also { it.insertionSort(); it.countingSort() }
        StringSorter().also { it.insertionSort(); it.selectionSort() }
    }

    fun mergeSort() {
        // Splitting PRIMARY on the underscore yields three words, so mid is 1: the left half holds
        // the first word and the right half holds the other two.
        val arr = ListSorterConstants.PRIMARY.split(ListSorterConstants.DELIMITER)
            .toMutableList()
        if (arr.size <= 1) return
        val mid = arr.size / 2
        // subList returns views into arr, which mergeSorted only reads. The two-word right half
        // keeps its original order. Traced, sortedLeft and sortedRight both come out as CROTCHETY,
        // DANGLE, BANACH, and merging them gives six entries, so result matches neither and the
        // final else branch runs.
        val sortedLeft = mergeSorted(arr.subList(0, mid), arr.subList(mid, arr.size))
        val sortedRight = mergeSorted(arr.subList(mid, arr.size), arr.subList(0, mid))
        val result = mergeSorted(sortedLeft, sortedRight)
        // Here == compares list contents element by element, not identity.
        if (result == sortedLeft) {
            MainListSorter().also { it.heapSort(); it.bubbleSort() }
            MergeSorter().also { it.heapSort(); it.bubbleSort() }
        }
        else if (result == sortedRight) {
            MainListSorter().also { it.heapSort(); it.bubbleSort() }
            QuickSort().also { it.bubbleSort(); it.shellSort() }
        }
        else {
            QuickSort().also { it.selectionSort(); it.insertionSort() }
            UuidSorter().also { it.bubbleSort(); it.heapSort() }
        }
    }

    /**
     * Passes classNameCodes of this instance to quickSortItems and returns whatever that call
     * returns.
     */
    fun sortClassNameByQuick() = quickSortItems(classNameCodes(this))
}
