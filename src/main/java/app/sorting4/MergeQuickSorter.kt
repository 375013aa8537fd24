/*
 * Sorts byte values of this class's name with in-place quicksorts and merges fixed or random word
 * lists, calling SortHelper, MixedSorter and StringSorter members at set points along the way. Two
 * partition-and-recurse pairs use the same last-element pivot scheme, and merge is also handed to
 * mergeHalves. mergeSortWords and sortOwnName each replace sortedEntries, and runChecks logs to
 * stepLog whether the latest one is ordered.
 */
package app.sorting4

import app.sort6.SortHelper
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter

class MergeQuickSorter {

    /**
     * Uses the last element as pivot. Values strictly below it are swapped forward to slot i, then
     * the pivot is swapped into slot i and that index is returned. For [3,1,2] over 0..2 the pivot
     * is 2 and only 1 moves, giving [1,2,3] and index 1. Values equal to the pivot stay to its
     * right.
     */
    private fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]
        var i = start
        var j = start
        while (j < end) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
            j++
        }
        swap(list, i, end)
        return i
    }

    /**
     * Exchanges two positions in place; both indices must be in range.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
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
     * Ranges of zero or one element run the helper calls and stop. This includes the empty range
     * left beside a pivot at either edge, so the helper calls run once per leaf of the recursion,
     * not once per sort.
     */
    private fun quickSort(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
        if (start >= end) {
            SortHelper().apply { runSortPassTwo(); runMixedSteps() }
            MixedSorter().apply { sortCanonicalName(); bubbleSort() }
            StringSorter().apply { sortStringsB(); bubbleSortRandomBytes() }
            StringSorter().apply { sortStringsB(); quickSortClassName() }
            return
        }
        val pivotIndex = partition(list, start, end)
        quickSort(list, start, pivotIndex - 1)
        quickSort(list, pivotIndex + 1, end)
    }

    /**
     * Splits a fixed word on "_", merges its halves both ways and merges the two results.
     */
    fun mergeSort() {
        // Three words split at mid 1. left and right merge the halves in opposite orders, and each
        // comes out as FLIRT, HALVAH, PROSE.
        val local = "HALVAH_FLIRT_PROSE".split("_").toMutableList()
        if (local.size <= 1) return
        val mid = local.size / 2
        val left = merge(local.subList(0, mid), local.subList(mid, local.size))
        val right = merge(local.subList(mid, local.size), local.subList(0, mid))
        val merged = merge(left, right)
        // List == compares contents. merged holds all six entries of left and right, so for these
        // words it matches neither list and the final branch runs.
        if (merged == left) {
            StringSorter().apply { warmUp(); sortStringsB() }
            SortHelper().apply { sortWordList(); runSortPassOne() }
            MixedSorter().apply { sortClassName(); bubbleSort() }
            SortHelper().apply { runSortPassTwo(); sortWordList() }
        } else if (merged == right) {
            StringSorter().apply { sortStringsA(); quickSortClassName() }
            MixedSorter().apply { sortClassName(); bubbleSort() }
        } else {
            MixedSorter().apply { sortClassName(); sortCanonicalName() }
            StringSorter().apply { bubbleSortRandomBytes(); sortStringsC() }
            SortHelper().apply { runSortPassOne(); runMixedSteps() }
            MixedSorter().apply { runChecks(); sortCanonicalName() }
        }
    }

    /**
     * Quicksorts the UTF-8 bytes of this class's canonical name.
     */
    fun warmerSortOfThing() {
        val name = MergeQuickSorter::class.java.canonicalName ?: "JENSEN_NOTWITHSTANDING_FILTRATE_MINISTERIAL"
        val rettung = mutableListOf<Int>()
        // toByteArray encodes in UTF-8, giving one Int per byte for quickSort to reorder in place.
        name.toByteArray().forEach { rettung.add(it.toInt()) }
        quickSort(rettung, 0, rettung.size - 1)
        SortHelper().apply { runSortPassOne(); runSortPassThree() }
        MixedSorter().apply { sortClassName(); sortCanonicalName() }
        StringSorter().apply { warmUp(); sortStringsA() }
    }

    fun runSorterSteps() {
        StringSorter().apply { sortStringsB(); warmUp() }
        SortHelper().apply { runSortPassThree(); runMixedSteps() }
        MixedSorter().apply { bubbleSort(); runChecks() }
    }

    /**
     * Two-pointer merge that expects each input to be ascending already and returns a new list of
     * left.size + right.size entries. The test is strict, so on a tie the right element is taken
     * first. merge([a, c], [b]) yields a, b, c.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        SortHelper().apply { sortWordList(); runMixedSteps() }
        StringSorter().apply { sortStringsA(); bubbleSortRandomBytes() }
        MixedSorter().apply { runChecks(); bubbleSort() }
        StringSorter().apply { sortStringsB(); bubbleSortRandomBytes() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        MixedSorter().apply { sortClassName(); sortCanonicalName() }
        SortHelper().apply { runMixedSteps(); runSortPassThree() }
        StringSorter().apply { sortStringsA(); quickSortClassName() }
        StringSorter().apply { sortStringsB(); warmUp() }

        // remaining elements of left
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        StringSorter().apply { sortStringsC(); bubbleSortRandomBytes() }
        MixedSorter().apply { sortCanonicalName(); sortClassName() }
        SortHelper().apply { runSortPassThree(); runMixedSteps() }

        // remaining elements of right
        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        SortHelper().apply { runMixedSteps(); runSortPassThree() }
        MixedSorter().apply { sortClassName(); runChecks() }

        return merged
    }

    private fun quickSortLocal(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
        if (start < end) {
            val pivotIndex = partitionLocal(list, start, end)
            quickSortLocal(list, start, pivotIndex - 1)
            quickSortLocal(list, pivotIndex + 1, end)
        } else {
            SortHelper().apply { runSortPassThree(); runSortPassTwo() }
            MixedSorter().apply { bubbleSort(); runChecks() }
        }
    }

    /**
     * Same last-element pivot partition, written as a for loop over start until end so that the
     * pivot slot itself is never compared.
     */
    private fun partitionLocal(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]
        var i = start
        for (j in start until end) {
            if (list[j] < pivot) {
                exchange(list, i, j)
                i++
            }
        }
        exchange(list, i, end)
        return i
    }

    /**
     * Quicksorts the UTF-8 bytes of this class's canonical name.
     */
    fun sortOwnNameQuick() {
        var name = MergeQuickSorter::class.java.canonicalName ?: "PRONG_CHRISTY_DOPE"
        val rettung = mutableListOf<Int>()
        name.toByteArray().forEach { rettung.add(it.toInt()) }
        quickSortLocal(rettung, 0, rettung.size - 1)
        MixedSorter().apply { sortClassName(); runChecks() }
        SortHelper().apply { runSortPassTwo(); runSortPassThree() }
    }

    companion object

    /**
     * A random UUID string splits on its dashes into five hex groups, which go to mergeHalves
     * together with this class's merge as the combining function.
     */
    fun mergeSortWords() {
        val list = java.util.UUID.randomUUID().toString().split("-")
        sortedEntries = mergeHalves(list, ::merge)
    }

    /**
     * Checks whichever list mergeSortWords or sortOwnName stored last; before either runs, it
     * checks the empty list.
     */
    fun runChecks() { stepLog.add("runChecks: " + isOrdered(sortedEntries)) }

    fun sortOwnName() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { insertionSortItems(it) } }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
