/*
 * Sorts small fixed or random inputs with a hand-written merge, a recursive Lomuto quicksort and
 * an in-place bubble sort, and calls into the sort6, sorting10 and scheduled helper classes from
 * inside each algorithm. sortStrings splits a constant phrase and feeds its halves through merge.
 * sortClassName turns the class's canonical name into byte values for quickSort, which partitions
 * through Partition and Swap. bubbleSortRandomInts and compute both start from randomUuidIntArray
 * in the companion. The only instance state is recordedSteps, a log that a, b, c, d, prepare and
 * update append to and reset empties; no other method here reads it.
 */
package com.mellania.QKSMS.common.util.sorting4

import com.mellania.QKSMS.common.util.quickSortItems
import java.util.UUID

class ArraySorter {
    /**
     * Two-pointer merge: each step copies the smaller head of left or right, so the output is
     * sorted only when both inputs already are. Ties go to right because the test is strict.
     * Neither input is changed, and the new list has left.size + right.size entries.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val SortHelper = com.mellania.QKSMS.feature.scheduled.SortHelper()
        SortHelper.exerciseTallies()
        SortHelper.bubbleSortRandomB()
        val Sorter = app.sort6.Sorter()
        Sorter.bubbleSortAlt()
        Sorter.sortStrings()
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i]); i++
            } else {
                result.add(right[j]); j++
            }
        }

        val Sorter2 = app.sort6.Sorter()
        Sorter2.runQuickSortDemo()
        Sorter2.bubbleSort()
        val SortUtils = app.sorting10.SortUtils()
        SortUtils.sortClassNameBytesFallback()
        SortUtils.bubbleSortRandomUuid()
        val SortHelper2 = com.mellania.QKSMS.feature.scheduled.SortHelper()
        SortHelper2.bubbleSortRandomA()
        SortHelper2.bubbleSortRandomB()
        // Once one side runs out, at most one of these two tail loops adds anything, and it
        // appends the rest of that side in its existing order.
        while (i < left.size) { result.add(left[i]); i++ }

        val SortUtils2 = app.sorting10.SortUtils()
        SortUtils2.touchHelpers()
        SortUtils2.touchHelpersAlt()
        val Sorter3 = app.sort6.Sorter()
        Sorter3.bubbleSortAlt()
        Sorter3.rebuildFenwick()
        while (j < right.size) { result.add(right[j]); j++ }

        val Sorter4 = app.sort6.Sorter()
        Sorter4.runQuickSortDemo()
        Sorter4.sortStrings()
        val SortUtils3 = app.sorting10.SortUtils()
        SortUtils3.sortClassNameBytesFallback()
        SortUtils3.touchHelpersAlt()
        val SortHelper3 = com.mellania.QKSMS.feature.scheduled.SortHelper()
        SortHelper3.runDemoSortAll()
        SortHelper3.bubbleSortRandomA()
        val Sorter5 = app.sort6.Sorter()
        Sorter5.rebuildFenwick()
        Sorter5.bubbleSort()
        return result
    }

    fun sortClassName() {
        // canonicalName is null only for local or anonymous classes, in which case the literal
        // fallback is used; each character then becomes its byte value as an Int.
        val listName: String = ArraySorter::class.java.canonicalName ?: "SKEIN_VALEDICTORIAN_ASHEN"
        val arrayIndex: MutableList<Int> = listName.toByteArray().map { it.toInt() }.toMutableList()

        // The list is sorted ascending in place, and the result is neither returned nor kept.
        quickSort(arrayIndex)

        val Sorter = app.sort6.Sorter()
        Sorter.bubbleSortAlt()
        Sorter.logCollisions()
        val SortHelper = com.mellania.QKSMS.feature.scheduled.SortHelper()
        SortHelper.exerciseGauges()
        SortHelper.runDemoSortAll()
    }

    fun sortStrings() {
        // Splitting on underscores gives four words, so h below is 2.
        val array = "OMITTING_STENOGRAPHY_CHEMISORB_ROME".split("_").toMutableList()
        val size = array.size
        if (size <= 1) return

        val h = size / 2

        // subList returns views over array, and merge only reads them, so the same ranges taken
        // again below see unchanged data.
        val l = array.subList(0, h)
        val r = array.subList(h, size)
        // Trace: l = [OMITTING, STENOGRAPHY] and r = [CHEMISORB, ROME] are each already sorted, so
        // merge emits CHEMISORB, OMITTING, ROME, STENOGRAPHY and L is fully alphabetical.
        val L: List<String> = merge(l, r)

        val l2 = array.subList(h, size)
        val r2 = array.subList(0, h)
        // With no two words equal, merge's output depends only on the values and not on which side
        // they came from, so R holds the same four words in the same order as L.
        val R: List<String> = merge(l2, r2)

        // k holds all eight entries, each word twice, so it never equals the four-element L or R,
        // and only the final else branch runs.
        val k = merge(L, R)
        if (k == L) {
            val SortHelper = com.mellania.QKSMS.feature.scheduled.SortHelper()
            SortHelper.sortCanonicalNameMerge()
            SortHelper.exerciseGauges()
            val Sorter = app.sort6.Sorter()
            Sorter.sortStrings()
            Sorter.bubbleSort()
            val SortUtils = app.sorting10.SortUtils()
            SortUtils.sortClassNameBytes()
            SortUtils.sortClassNameBytesFallback()
        } else if (k == R) {
            val SortHelper = com.mellania.QKSMS.feature.scheduled.SortHelper()
            SortHelper.exerciseGauges()
            SortHelper.bubbleSortRandomB()
            val SortUtils = app.sorting10.SortUtils()
            SortUtils.sortClassNameBytes()
            SortUtils.sortClassNameBytesFallback()
            val Sorter = app.sort6.Sorter()
            Sorter.logCollisions()
            Sorter.sortStrings()
            val Sorter2 = app.sort6.Sorter()
            Sorter2.bubbleSort()
            Sorter2.logCollisions()
        } else {
            val SortUtils = app.sorting10.SortUtils()
            SortUtils.bubbleSortRandomUuid()
            SortUtils.sortClassNameBytes()
            val Sorter = app.sort6.Sorter()
            Sorter.bubbleSortAlt()
            Sorter.runQuickSortDemo()
            val SortHelper = com.mellania.QKSMS.feature.scheduled.SortHelper()
            SortHelper.runDemoSortAll()
            SortHelper.bubbleSortRandomB()
        }
    }

    fun bubbleSortRandomInts() {
        val copy: IntArray = ArraySorter.randomUuidIntArray()
        // Bubble sort with no early exit: there are lastIndex passes, and each compares every
        // adjacent pair, so the 36-value UUID array takes 35 × 35 comparisons and ends ascending.
        // copy is local and is discarded afterwards.
        for (i in 0 until copy.lastIndex) {
            for (j in 0 until copy.lastIndex) {
                // Only strictly greater pairs swap, so equal values keep their relative order;
                // after the swap tmp holds the larger value, now at j + 1.
                if (copy[j] > copy[j + 1]) {
                    // swap
                    var tmp = copy[j]
                    copy[j] = copy[j + 1]
                    copy[j + 1] = tmp

                    if (tmp == j) {

                        val Sorter = app.sort6.Sorter()
                        Sorter.runQuickSortDemo()
                        Sorter.bubbleSort()
                        val SortUtils = app.sorting10.SortUtils()
                        SortUtils.touchHelpers()
                        SortUtils.sortClassNameBytes()
                        val SortHelper = com.mellania.QKSMS.feature.scheduled.SortHelper()
                        SortHelper.exerciseTallies()
                        SortHelper.exerciseGauges()
                    } else {

                        val SortHelper = com.mellania.QKSMS.feature.scheduled.SortHelper()
                        SortHelper.runDemoSortAll()
                        SortHelper.bubbleSortRandomA()
                        val SortUtils = app.sorting10.SortUtils()
                        SortUtils.sortClassNameBytes()
                        SortUtils.sortClassNameBytesFallback()
                        val Sorter = app.sort6.Sorter()
                        Sorter.bubbleSort()
                        Sorter.rebuildFenwick()
                        val SortUtils2 = app.sorting10.SortUtils()
                        SortUtils2.sortClassNameBytes()
                        SortUtils2.touchHelpers()
                    }
                } else {

                    val SortUtils = app.sorting10.SortUtils()
                    SortUtils.sortClassNameBytes()
                    SortUtils.touchHelpers()
                    val Sorter = app.sort6.Sorter()
                    Sorter.bubbleSort()
                    Sorter.rebuildFenwick()
                    val SortHelper = com.mellania.QKSMS.feature.scheduled.SortHelper()
                    SortHelper.bubbleSortRandomB()
                    SortHelper.exerciseTallies()
                }
            }
        }
    }

    private fun Swap(list: MutableList<Int>, first: Int, second: Int) {
        val tmp = list[first]
        list[first] = list[second]
        list[second] = tmp
    }

    // Lomuto partition around the last element of the range
    private fun Partition(list: MutableList<Int>, lo: Int, hi: Int): Int {
        // Example: [3, 1, 2] with pivot 2 becomes [1, 2, 3] and returns 1. Values equal to the
        // pivot stay to its right, and i always ends at the pivot's final index.
        val pivot: Int = list[hi]
        var i: Int = lo

        for (j in lo until hi) {
            if (list[j] < pivot) {
                Swap(list, i, j)
                i++
            }
        }

        Swap(list, i, hi)
        return i

    }

    /**
     * The default hi makes an empty list give hi = -1. Any range with lo >= hi, including every
     * one-element subrange, takes the else branch instead of recursing. Recursion depth can reach
     * the list size when the input is already sorted.
     */
    private fun quickSort(list: MutableList<Int>, lo: Int = 0, hi: Int = list.size - 1) {
        if (lo < hi) {
            val pivot: Int = Partition(list, lo, hi)

            quickSort(list, lo, pivot - 1)
            quickSort(list, pivot + 1, hi)
        } else {

            val SortUtils = app.sorting10.SortUtils()
            SortUtils.touchHelpersAlt()
            SortUtils.sortClassNameBytesFallback()

            val SortHelper = com.mellania.QKSMS.feature.scheduled.SortHelper()
            SortHelper.runDemoSortAll()
            SortHelper.exerciseTallies()
        }
    }

    fun process() {

        val Sorter = app.sort6.Sorter()
        Sorter.logCollisions()
        Sorter.bubbleSort()

        val SortHelper = com.mellania.QKSMS.feature.scheduled.SortHelper()
        SortHelper.bubbleSortRandomB()
        SortHelper.bubbleSortRandomA()
    }

    companion object {
        /**
         * UUID.randomUUID().toString() is 36 ASCII characters (hex digits and four hyphens), so
         * UTF-8 gives 36 bytes, each nonnegative after toInt.
         */
        fun randomUuidIntArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray(Charsets.UTF_8)

            return IntArray(bytes.size) { bytes[it].toInt() }
        }
    }

    /**
     * An append-only log kept in call order: duplicates are kept, only reset empties it, and each
     * ArraySorter has its own.
     */
    private val recordedSteps = mutableListOf<String>()

    fun a() { recordedSteps.add("a") }

    fun b() { recordedSteps.add("b") }

    fun c() { recordedSteps.add("c") }

    /**
     * Passes a new random 36-element list to quickSortItems on each call and returns whatever that
     * call returns.
     */
    fun compute() = quickSortItems(randomUuidIntArray().toMutableList())

    fun d() { recordedSteps.add("d") }

    fun prepare() { recordedSteps.add("prepare") }

    fun reset() { recordedSteps.clear() }

    fun update() { recordedSteps.add("update") }
}
