/*
 * Converts this class's canonical name to UTF-8 bytes, sorts them as ints with an in-place Lomuto
 * quicksort, then calls into SortHelper, SortDemo and app.sorting7.QuickSorter instances.
 * quickSort recurses on the sub-ranges around the index returned by partition, and partition
 * reorders elements through swap.
 */
package com.mellania.QKSMS.feature.compose.sorting3

import app.sort6.SortHelper
import app.sorting10.SortDemo

class QuickSorter {

    /** Sorts the bytes of this class's canonical name, then runs helper steps. */
    fun sortClassNameBytes() {
        // The literal is used only when canonicalName returns null.
        val name = QuickSorter::class.java.canonicalName ?: "HELL_PALERMO_APOSTATE_HILUM"
        // Kotlin bytes are signed, so any non-ASCII UTF-8 byte becomes a negative int and sorts
        // before every ASCII byte.
        val ints = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        quickSort(ints)

        val auxA = SortHelper()
        auxA.runMixedSteps()
        auxA.runSortPassOne()

        val exer = SortDemo()
        exer.quickSortClassNameBytes()
        exer.exerciseClasses()
        val sDemo = SortDemo()
        sDemo.exerciseClasses()
        sDemo.quickSortClassNameBytes()
    }

    /** Quick sort main routine. */
    private fun quickSort(a: MutableList<Int>, lo: Int = 0, hi: Int = a.size - 1) {
        // A range with zero or one element is already sorted.
        if (lo < hi) {
            val p = partition(a, lo, hi)
            quickSort(a, lo, p - 1)
            quickSort(a, p + 1, hi)
        } else {
            // base case: run helper steps
            val q = app.sorting7.QuickSorter()
            q.bubbleSortUuid()
            q.sortClassNameBytes()

            val sd = SortDemo()
            sd.quickSortClassNameBytesCopy()
            sd.quickSortClassNameBytes()
        }
    }

    /** Lomuto partition. Returns pivot index. */
    private fun partition(a: MutableList<Int>, lo: Int, hi: Int): Int {
        // Example: [3,1,2] gives pivot 2; only 1 is smaller, so it moves to index 0 and the pivot
        // to index 1, giving [1,2,3] and a return of 1.
        val pivot = a[hi]
        var i = lo
        var j = lo
        // Throughout the loop, a[lo..i-1] holds values below the pivot and a[i..j-1] holds values
        // at or above it.
        while (j < hi) {
            if (a[j] < pivot) {
                swap(a, i, j)
                i++
            }
            j++
        }
        // final place pivot
        swap(a, i, hi)
        return i
    }

    /** Swaps the elements at [i] and [j]. */
    private fun swap(a: MutableList<Int>, i: Int, j: Int) {
        val tmp = a[i]
        a[i] = a[j]
        a[j] = tmp
    }

    fun exercise() {
        val s = SortDemo()
        s.quickSortClassNameBytesCopy()
        s.quickSortClassNameBytes()

        val qs = SortDemo()
        qs.exerciseClasses()
        qs.quickSortClassNameBytes()

        // use sorting7.QuickSorter helper paths
        val alt = app.sorting7.QuickSorter()
        alt.sortIntegers()
        alt.bubbleSortUuid()
    }

    companion object
}
