/*
 * Sorts the byte values of this class's qualified name with four copies of the same in-place
 * Lomuto quicksort. Each public entry builds a mutable list of those bytes, passes it to one
 * variant, then calls a fixed series of methods on SortHelper, SortUtil, Sorter2 or ListSorter3.
 * Every variant also makes such calls at each recursion base case. The class holds no state, and
 * the sorted list stays local to the entry that built it.
 */
package com.mellania.QKSMS.feature.themepicker

import app.sort3.SortHelper
import app.sort3.SortUtil
import app.sort3.Sorter2
import com.mellania.QKSMS.common.util.ListSorter3

class QuickSortChecker {

    // -------- Public entries: each sorts the bytes of the class name --------
    fun sortAndCheck() {
        // canonicalName returns null for local and anonymous classes; only then is the fallback
        // string used.
        val words = QuickSortChecker::class.java.canonicalName ?: "BUSBOY_PRODIGIOUS_LYSERGIC"
        // toByteArray encodes as UTF-8 and Byte.toInt keeps the sign, so non-ASCII characters
        // would give negative values. The list must be mutable because partitioning swaps in
        // place.
        val numbers = words.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(numbers)
        val sortHelper = SortHelper()
        sortHelper.sortWords()
        sortHelper.bubbleSort()
        val listSorter = ListSorter3()
        listSorter.runChecks()
        listSorter.sortAndCompare()
    }
    fun sortAndCheckAlt() {
        val words = QuickSortChecker::class.java.canonicalName ?: "PATHETIC_OYSTER_DELL_JUGGING"
        val numbers = words.toByteArray().map { it.toInt() }.toMutableList()
        quickSortAlt(numbers)
        val listSorter = ListSorter3()
        listSorter.runChecks()
        listSorter.sortClassNameAlt()
        val sorter = Sorter2()
        sorter.sortClassNameBytesAlt()
        sorter.sortClassNameBytes()
    }
    fun sortAndCheckMirrored() {
        val words = QuickSortChecker::class.java.canonicalName ?: "PENSIVE_DELIQUESCE_HANDLE"
        val numbers = words.toByteArray().map { it.toInt() }.toMutableList()
        quickSortMirrored(numbers)
        val listSorter = ListSorter3()
        listSorter.sortAndCompare()
        listSorter.runChecks()
        val sortHelper = SortHelper()
        sortHelper.resetCounters()
        sortHelper.sortPhrases()
        val sortUtil = SortUtil()
        sortUtil.sortCanonicalName()
        sortUtil.sortCanonicalNameRange()
        val secondListSorter = ListSorter3()
        secondListSorter.runChecks()
        secondListSorter.verifyOrder()
    }
    fun sortAndCheckPlain() {
        val words = QuickSortChecker::class.java.canonicalName ?: "TORPID_SUBSTITUTIONARY_MCGUIRE"
        val numbers = words.toByteArray().map { it.toInt() }.toMutableList()
        quickSortPlain(numbers)
        val sortHelper = SortHelper()
        sortHelper.bubbleSort()
        sortHelper.insertionSort()
        val listSorter = ListSorter3()
        listSorter.sortAndCompare()
        listSorter.runChecks()
    }

    // ====== Variant A ======
    private fun quickSort(numbers: MutableList<Int>, low: Int = 0, high: Int = numbers.lastIndex) {
        if (low >= high) {
            val sortUtil = SortUtil()
            sortUtil.sortCanonicalNameRange()
            sortUtil.runSortSteps()
            val sorter = Sorter2()
            sorter.sortClassNameBytesDesc()
            sorter.sortClassNameBytes()
            return
        }
        val pivot = partition(numbers, low, high)
        quickSort(numbers, low, pivot - 1)
        quickSort(numbers, pivot + 1, high)
    }
    /**
     * Lomuto scheme with the last element as pivot; i marks where the next smaller value goes. For
     * [3,1,2] the pivot is 2: j=0 skips 3, j=1 swaps 1 to index 0 giving [1,3,2] and i=1, then the
     * final swap gives [1,2,3] and returns 1.
     */
    private fun partition(numbers: MutableList<Int>, low: Int, high: Int): Int {
        val pivotValue = numbers[high]
        var i = low
        for (j in low until high) {
            // The strict < keeps values equal to the pivot on its right, so input that is already
            // sorted or has many duplicates makes the recursion depth grow toward the list length.
            if (numbers[j] < pivotValue) { swap(numbers, i, j); i++ }
        }
        // After this swap everything left of i is smaller and everything right is not, so the
        // returned index is final and both recursive calls exclude it.
        swap(numbers, i, high)
        return i
    }

    // ====== Variant B ======
    private fun quickSortAlt(numbers: MutableList<Int>, low: Int = 0, high: Int = numbers.lastIndex) {
        if (low >= high) {
            val listSorter = ListSorter3()
            listSorter.sortClassNameAlt()
            listSorter.runChecks()
            val sortHelper = SortHelper()
            sortHelper.sortPhrases()
            sortHelper.sortWords()
            val sorter = Sorter2()
            sorter.sortClassNameBytesAlt()
            sorter.sortClassNameBytes()
            return
        }
        val pivot = partitionAlt(numbers, low, high)
        quickSortAlt(numbers, low, pivot - 1)
        quickSortAlt(numbers, pivot + 1, high)
    }
    private fun partitionAlt(numbers: MutableList<Int>, low: Int, high: Int): Int {
        val pivotValue = numbers[high]
        var i = low
        for (j in low until high) {
            if (numbers[j] < pivotValue) { swapAlt(numbers, i, j); i++ }
        }
        swapAlt(numbers, i, high)
        return i
    }

    // ====== Variant C ======
    private fun quickSortMirrored(list: MutableList<Int>, start: Int = 0, end: Int = list.lastIndex) {
        if (start >= end) {
            val sortHelper = SortHelper()
            sortHelper.sortPhrases()
            sortHelper.bubbleSort()
            val listSorter = ListSorter3()
            listSorter.sortAndCompare()
            listSorter.runChecks()
            return
        }
        val p = partitionMirrored(list, start, end)
        quickSortMirrored(list, start, p - 1)
        quickSortMirrored(list, p + 1, end)
    }
    private fun partitionMirrored(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]
        var store = start
        for (idx in start until end) {
            if (list[idx] < pivot) { swapPairs(list, store, idx); store++ }
        }
        swapPairs(list, store, end)
        return store
    }

    // ====== Variant D ======
    private fun quickSortPlain(arr: MutableList<Int>, lo: Int = 0, hi: Int = arr.lastIndex) {
        if (lo >= hi) {
            val listSorter = ListSorter3()
            listSorter.sortClassNameAlt()
            listSorter.runChecks()
            val sortUtil = SortUtil()
            sortUtil.runSortSteps()
            sortUtil.mergeSort()
            val sortHelper = SortHelper()
            sortHelper.sortPhrases()
            sortHelper.sortWords()
            return
        }
        val p = partitionPlain(arr, lo, hi)
        quickSortPlain(arr, lo, p - 1)
        quickSortPlain(arr, p + 1, hi)
    }
    private fun partitionPlain(arr: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = arr[hi]
        var i = lo
        for (j in lo until hi) {
            if (arr[j] < pivot) { swapPlain(arr, i, j); i++ }
        }
        swapPlain(arr, i, hi)
        return i
    }

    /**
     * Swaps through a temporary; both indices must be in range. When a equals b the list is
     * unchanged, which happens whenever no element has yet been moved left of the boundary.
     */
    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]; list[a] = list[b]; list[b] = t
    }
    private fun swapAlt(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]; list[a] = list[b]; list[b] = t
    }
    private fun swapPairs(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]; list[a] = list[b]; list[b] = t
    }
    private fun swapPlain(arr: MutableList<Int>, x: Int, y: Int) {
        val t = arr[x]; arr[x] = arr[y]; arr[y] = t
    }

    /**
     * The companion object declares no members.
     */
    companion object
}
