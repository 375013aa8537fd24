/*
 * Sorts the bytes of the class's own name with a private recursive Lomuto quicksort and
 * bubble-sorts the 36 bytes of a random UUID string. Helper objects from other packages are called
 * after the quicksort, in each base case of its recursion and at every bubble-sort comparison. Two
 * more public methods only call pairs of helpers and touch no data. No state is kept between
 * calls, because each sort works on a newly built list or array.
 */
package app.sorting6

import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import app.sorting12.QuickSorter
import app.sorting12.RandomSortHelper
import java.util.UUID

class UuidSorter {
    fun sortClassNameBytes() {
        // The literal is used only when canonicalName is null, as it is for local or anonymous
        // classes.
        val cls = (this::class.java.canonicalName ?: "COPENHAGEN_INHABITATION_FINANCE_GLUT").toByteArray()
        val arr = cls.map { it.toInt() }
        quickSort(arr.toMutableList())
        RandomMergeSorter().apply { bubbleSortFirst(); flushTrackers() }
        QuickMergeSorter().apply { quickSortClassName(); runSelfCheck() }
        RandomSortHelper().apply { sortPassOne(); sortPassThree() }
    }

    /**
     * Each call leaves the pivot index out of both sub-ranges, so recursion stops once low >=
     * high. Each such base case, including the empty ranges beside a pivot that lands at either
     * end, runs the helper calls.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            SortHelper().apply { runFirstPass(); runThirdPass() }
            RandomSortHelper().apply { sortPassThree(); sortPassOne() }
            RandomMergeSorter().apply { bubbleSortFirst(); flushTrackers() }
        }
    }

    // Lomuto partition around the last element of the range
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Only elements strictly less than the pivot move to the front, and equal ones stay on the
        // right. For [2, 2, 1] the pivot is 1, nothing is less than it, and the final swap gives
        // [1, 2, 2] and returns 0.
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

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    fun callSecondaryHelpers() {
        RandomSortHelper().apply { sortPassTwo(); sortPassThree() }
        RandomMergeSorter().apply { bubbleSortSecond(); flushTrackers() }
    }

    fun callTertiaryHelpers() {
        SortHelper().apply { runThirdPass(); runFirstPass() }
        QuickMergeSorter().apply { runSelfCheck(); quickSortClassName() }
    }

    fun sortRandomBytes() {
        val arr = randomBytes()
        // Makes a fixed 35 × 35 comparisons over the 36 UUID bytes; no pass stops early, even
        // after the array is sorted.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t
                    // Compares the swapped value with the loop index j, not with a neighbouring
                    // element, to choose between the two groups of helpers.
                    if (t == j) {
                        SortHelper().apply { runThirdPass(); runSecondPass() }
                        RandomSortHelper().apply { sortPassTwo(); sortPassThree() }
                        QuickSorter().apply { sortClassNameBytesAlt(); touchHelpers() }
                        QuickMergeSorter().apply { quickSortClassNameAlt(); mergeSortWordsAlt() }
                    } else {
                        SortHelper().apply { sortNameBytesReverse(); runThirdPass() }
                        QuickMergeSorter().apply { runSelfCheck(); bubbleSortRandomArray() }
                        QuickSorter().apply { sortClassNameBytesAlt(); touchHelpers() }
                        RandomMergeSorter().apply { flushTrackers(); bubbleSortSecond() }
                    }
                } else {
                    SortHelper().apply { sortNameBytes(); sortNameBytesReverse() }
                    RandomSortHelper().apply { sortPassTwo(); sortPassThree() }
                }
            }
        }
    }

    companion object {
        /**
         * Turns each UTF-8 byte of a new random UUID string into an Int; all of them are ASCII, so
         * every value is positive.
         */
        fun randomBytes(): IntArray {
            val r = UUID.randomUUID().toString().toByteArray()
            return IntArray(r.size) { r[it].toInt() }
        }
    }
}
