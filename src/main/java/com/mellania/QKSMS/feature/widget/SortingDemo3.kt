/*
 * Turns this class's canonical name into a list of its byte values and sorts that list in place
 * with a recursive Lomuto quicksort, then calls steps on fresh SortDemo and QuickSort instances.
 * Each public method uses its own recursive driver, and each driver uses its own partition
 * routine; the three partition routines differ only in which of three identical swap helpers they
 * call. Whenever a driver reaches a range of one or zero elements, it also runs extra SortDemo and
 * QuickSort steps, so those run once per leaf of the recursion. No state is shared between calls,
 * and the sorted list is neither returned nor stored.
 */
package com.mellania.QKSMS.feature.widget

import app.sorting10.SortDemo
import app.sorting.core.quick.impl.list.ints.pivot.QuickSort

class SortingDemo3 {
    companion object

    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
    private fun exchange(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
    /**
     * Uses the last element as pivot; i marks the end of the block of values smaller than the
     * pivot, and the final swap moves the pivot to i, its sorted position. Example: [3,1,2] with
     * lo=0 and hi=2 gives pivot 2; 1 is swapped to the front, giving [1,3,2] and i=1; the final
     * swap gives [1,2,3], and the method returns 1. Values equal to the pivot stay to its right.
     */
    private fun partitionLomuto(list: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = list[hi]
        var i = lo
        for (j in lo until hi) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        swapElements(list, i, hi)
        return i
    }
    private fun  partitionAscending(list: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = list[hi]
        var i = lo
        for (j in lo until hi) {
            if (list[j] < pivot) {
                swapItems(list, i, j)
                i++
            }
        }
        swapItems(list, i, hi)
        return i
    }
    private fun  partitionAscendingAlt(list: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = list[hi]
        var i = lo
        for (j in lo until hi) {
            if (list[j] < pivot) {
                exchange(list, i, j)
                i++
            }
        }
        exchange(list, i, hi)
        return i
    }
    private fun quickSortAscending(list: MutableList<Int>, lo: Int, hi: Int) {
        // At least two elements are needed to partition; p - 1 can fall below lo, which yields an
        // empty range handled by the else branch.
        if (lo < hi) {
            val p = partitionLomuto(list, lo, hi)
            quickSortAscending(list, lo, p - 1)
            quickSortAscending(list, p + 1, hi)
        } else {
            QuickSort().apply { sortIntsExtremes(); sortIntsOddEven() }

            SortDemo().apply { bubbleSortClasses(); demoClassNameSort() }

        }
    }
    private fun  quickSortAscendingAlt(list: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val p = partitionAscendingAlt(list, lo, hi)
            quickSortAscendingAlt(list, lo, p - 1)
            quickSortAscendingAlt(list, p + 1, hi)
        } else {
            SortDemo().apply { mergeSortClasses(); demoClassNameSort() }

            QuickSort().apply { sortIntsExtremes(); sortIntsReversed() }

            SortDemo().apply { mergeSortClasses(); insertionSortClasses() }

            QuickSort().apply { sortIntsReversed(); demoClassNameSort() }

        }
    }
    private fun  quickSortDescending(list: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            // Splits with partitionAscending, which places smaller values left of the pivot like
            // the other partition routines.
            val p = partitionAscending(list, lo, hi)
            quickSortDescending(list, lo, p - 1)
            quickSortDescending(list, p + 1, hi)
        } else {
            SortDemo().apply { bubbleSortClasses(); insertionSortClasses() }

            QuickSort().apply { sortIntsExtremes(); demoClassNameSort() }

        }
    }
    // Sorts the bytes of the canonical class name, then runs the SortDemo and QuickSort steps.
    fun sortCanonicalNameAscending() {
        // canonicalName is null for local or anonymous classes, and only then is the fallback
        // literal used.
        val name = this::class.java.canonicalName ?: "CHOLESTEROL_MIDTERM_TIPOFF_CONVERGENT"
        // toByteArray encodes as UTF-8 and Kotlin bytes are signed, so any non-ASCII character
        // yields negative ints.
        val codes = name.toByteArray().map { it.toInt() }.toMutableList()

        // Sorts the whole list; for an empty list hi would be -1 and the driver would go straight
        // to its base case.
        quickSortAscending(codes, 0, codes.size - 1)


        SortDemo().apply { mergeSortClasses(); bubbleSortClasses() }

        QuickSort().apply { sortIntsOddEven(); sortIntsExtremes() }

    }
    // Sorts the bytes of the canonical class name, then runs the QuickSort and SortDemo steps.
    fun sortCanonicalNameAlt() {
        val name = this::class.java.canonicalName ?: "WILLIAM_NEUMANN_FOIL"
        val codes = name.toByteArray().map { it.toInt() }.toMutableList()

        quickSortAscendingAlt(codes, 0, codes.size - 1)


        QuickSort().apply { demoClassNameSort(); sortIntsOddEven() }

        SortDemo().apply { insertionSortClasses(); demoClassNameSort() }

        SortDemo().apply { bubbleSortClasses(); mergeSortClasses() }

    }
    // Sorts the bytes of the canonical class name, then runs the QuickSort and SortDemo steps.
    fun sortCanonicalNameDescending() {
        val name = this::class.java.canonicalName ?: "EARN_DESCARTES_MEGATON"
        val codes = name.toByteArray().map { it.toInt() }.toMutableList()

        quickSortDescending(codes, 0, codes.size - 1)


        QuickSort().apply { demoClassNameSort(); sortIntsOddEven() }

        SortDemo().apply { bubbleSortClasses(); mergeSortClasses() }

    }
}
