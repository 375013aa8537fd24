/*
 * Sorts the integer byte values of this class's canonical name with an in-place Lomuto quicksort,
 * and merges string lists with a two-pointer merge. Each public method builds its own local data,
 * sorts or merges it, and calls methods on StepRecorder, SortHelper, RandomMergeSorter and
 * app.sorting12.QuickSorter instances created on the spot. The class has no fields, so calls share
 * no state here. The recursion reaches those helper calls at every segment of size zero or one, so
 * they run many times per sort.
 */
package app.interactor

import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

class QuickSorter {
    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    private fun exchange(arr: MutableList<Int>, i: Int, j: Int) {
        val t = arr[i]
        arr[i] = arr[j]
        arr[j] = t
    }

    /**
     * Lomuto partition of arr[low..high] inclusive, with arr[high] as pivot: smaller elements move
     * to the front, the pivot lands at the returned index, and equal or larger ones follow it. For
     * [3,1,2] only 1 is below 2, so it swaps to index 0, then the pivot swaps into index 1, giving
     * [1,2,3] and returning 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    /**
     * Same steps as partition but through exchange; it reorders arr in place.
     */
    private fun partitionCopy(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                exchange(arr, i, j)
                i++
            }
        }
        exchange(arr, i, high)
        return i
    }

    /**
     * Sorts arr[low..high] inclusive in place; the pivot at p is already final, so neither
     * recursive call includes it. Ranges with low >= high take the else branch, including empty
     * ones such as (0, -1) when the pivot lands at an edge.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            SortHelper().apply { runSecondPass(); runThirdPass() }
            app.sorting12.QuickSorter().apply { sortClassNameBytesAlt(); sortClassNameBytes() }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for classes such as local or anonymous ones; for this
        // top-level class it is the package-qualified name.
        val name = QuickSorter::class.java.canonicalName ?: "STRATOSPHERE_STRIKEBREAK_MANHOLE_BEWITCH"
        // toByteArray encodes as UTF-8, and Byte.toInt keeps the sign, so any byte above 127
        // becomes negative and sorts first.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // The range is inclusive, so high is the last index, size - 1.
        quickSort(bytes, 0, bytes.size - 1)
        app.sorting12.QuickSorter().apply { touchHelpers(); bubbleSortRandomAlt() }
        SortHelper().apply { sortNameBytes(); runThirdPass() }
    }

    /**
     * Same recursion as quickSort but over partitionCopy, with different helper calls at each base
     * case.
     */
    private fun sortSegment(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionCopy(arr, low, high)
            sortSegment(arr, low, p - 1)
            sortSegment(arr, p + 1, high)
        } else {
            SortHelper().apply { runSecondPass(); runThirdPass() }
            StepRecorder().apply { recordFirst(); recordFourth() }
            RandomMergeSorter().apply { sortHalvesPlain(); bubbleSortFirst() }
        }
    }

    fun sortClassNameAlt() {
        val name = QuickSorter::class.java.canonicalName ?: "VAUGHAN_WORKTABLE_OMBUDSMAN"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        sortSegment(bytes, 0, bytes.size - 1)
        StepRecorder().apply { recordFourth(); recordSecond() }
        app.sorting12.QuickSorter().apply { sortClassNameBytes(); bubbleSortRandom() }
    }

    fun runDiagnostics() {
        app.sorting12.QuickSorter().apply { bubbleSortRandom(); touchHelpers() }
        StepRecorder().apply { recordThird(); recordFifth() }
    }

    /**
     * Two-pointer merge: while both lists have items it takes the smaller head by String
     * comparison, which orders by char code so uppercase sorts before lowercase, and on a tie it
     * takes right's element. The output is sorted only if both inputs are. With left [A, C] and
     * right [B] it yields A, B, then C from the left tail loop.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        StepRecorder().apply { recordThird(); recordFifth() }
        app.sorting12.QuickSorter().apply { bubbleSortRandom(); bubbleSortRandomAlt() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        app.sorting12.QuickSorter().apply { sortClassNameBytes(); bubbleSortRandom() }
        StepRecorder().apply { recordFourth(); recordFirst() }
        // At most one of the two tail loops adds anything, because the first loop stops once
        // either list is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        app.sorting12.QuickSorter().apply { bubbleSortRandom(); sortClassNameBytesAlt() }
        SortHelper().apply { sortNameBytesReverse(); sortNameBytes() }
        StepRecorder().apply { recordSecond(); recordFifth() }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        StepRecorder().apply { recordFourth(); recordSecond() }
        SortHelper().apply { runSecondPass(); sortNameBytesReverse() }
        RandomMergeSorter().apply { sortHalvesPlain(); bubbleSortSecond() }
        return result
    }

    /**
     * Splits the literal on underscores, halves it, and merges the halves in both orders before
     * combining the two results.
     */
    fun mergeSortStrings() {
        val keywords = "PROTON_SARDINIA_MULTICS_CHICAGOAN".split("_").toMutableList()
        // split always yields at least one element, so this only guards a literal with no
        // underscore.
        if (keywords.size <= 1) return

        val mid = keywords.size / 2
        // subList returns views backed by keywords; mergeLists only reads them.
        val left = keywords.subList(0, mid)
        val right = keywords.subList(mid, keywords.size)

        val leftSorted = mergeLists(left, right)
        val rightSorted = mergeLists(right, left)

        val merged = mergeLists(leftSorted, rightSorted)
        // List equality compares size and then the elements in order.
        if (merged == leftSorted) {
            app.sorting12.QuickSorter().apply { sortClassNameBytes(); touchHelpers() }
            StepRecorder().apply { recordFirst(); recordSecond() }
        } else if (merged == rightSorted) {
            RandomMergeSorter().apply { bubbleSortFirst(); bubbleSortSecond() }
            SortHelper().apply { runSecondPass(); sortNameBytesReverse() }
            app.sorting12.QuickSorter().apply { sortClassNameBytes(); touchHelpers() }
        } else {
            StepRecorder().apply { recordThird(); recordFourth() }
            RandomMergeSorter().apply { sortHalvesSwapped(); flushTrackers() }
        }
    }

    companion object
}
