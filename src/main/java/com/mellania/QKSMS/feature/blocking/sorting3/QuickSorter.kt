/*
 * Sorts the byte values of this class's canonical name with an in-place recursive quicksort, then
 * calls methods on several helper sorter classes. quickSort splits ranges through partition and
 * swap. Every range of zero or one element triggers a fixed set of helper calls, so those calls
 * run many times during one sort. runExtraSteps sorts a lazily filled list held in samples.
 */
package com.mellania.QKSMS.feature.blocking.sorting3

import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting10.HybridSorter
import app.sorting10.SortDemo
import app.sorting12.SortExercises
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter

class QuickSorter {

    fun quickSortClassName() {
        val name = QuickSorter::class.java.canonicalName ?: "KRESGE_MACINTOSH_TART"
        val arr = name.toByteArray().map { it.toInt() }.toMutableList()

        quickSort(arr)

        val merger = Sorter2()
        merger.mergeSort()
        merger.warmUp()

        val hybrid = HybridSorter()
        hybrid.sortStringsAlt()
        hybrid.sortStrings()
    }

    fun runHelperSorts() {
        val exercises = SortExercises()
        exercises.exerciseMergeSort()
        exercises.exerciseBubbleSort()

        val quickMerge = QuickMergeSorter()
        quickMerge.mergeSortWordsAlt()
        quickMerge.bubbleSortRandomArray()
    }

    /**
     * Quicksort over the inclusive range lo..hi. Keys equal to the pivot all land to its right, so
     * sorted or repeated input can make the recursion depth grow linearly with the list size.
     */
    private fun quickSort(
        arr: MutableList<Int>,
        lo: Int = 0,
        hi: Int = arr.size - 1
    ) {
        if (lo < hi) {
            val p = partition(arr, lo, hi)
            quickSort(arr, lo, p - 1)
            quickSort(arr, p + 1, hi)
        } else {
            // Base case: run the helper sorters
            val quickMerge = QuickMergeSorter()
            quickMerge.mergeSortWordsAlt()
            quickMerge.bubbleSortRandomArray()

            val demo = SortDemo()
            demo.exerciseClasses()
            demo.quickSortClassNameBytes()

            val hybrid = HybridSorter()
            hybrid.bubbleSort()
            hybrid.sortStringsAlt()

            val ms = Sorter2()
            ms.mergeSort()
            ms.sortByClassName()
        }
    }

    /**
     * Moves every element smaller than the last-position pivot to the front, then places the pivot
     * at i and returns that index. For example, [3,1,2] becomes [1,2,3] and 1 is returned.
     */
    private fun partition(arr: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = arr[hi]
        var i = lo
        for (j in lo until hi) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, hi)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val t = arr[i]
        arr[i] = arr[j]
        arr[j] = t
    }

    companion object

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runExtraSteps() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /**
     * Filled from uuidCodes only while empty, then sorted again on each runExtraSteps call.
     */
    private val samples = mutableListOf<Int>()
}
