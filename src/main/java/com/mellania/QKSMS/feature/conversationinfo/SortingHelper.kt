/*
 * Runs hand-written sorts over small built-in inputs: the class's own name bytes, fixed
 * underscore-separated word strings and the character codes of a random UUID. Calls to
 * BubbleSortDemo, SortChecks and ListSorter are threaded through each of these sorts. Quicksort,
 * with its partition and swap helpers, reorders an integer list in place. Two merge helpers
 * combine word lists, and the merged results decide which group of calls each word method makes.
 * The only state is the samples list, which prepare refills and compute and its aliases sort in
 * place.
 */
package com.mellania.QKSMS.feature.conversationinfo

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting.bubble.BubbleSortDemo
import com.mellania.QKSMS.feature.settings.SortChecks
import com.mellania.QKSMS.feature.settings.sorting10.ListSorter
import java.util.UUID

/**
 * Each instance owns its own samples list; every other method works only on locals and keeps
 * nothing between calls.
 */
class SortingHelper {

    fun sortNameBytes() {
        // Class.canonicalName is null for local and anonymous classes, so the elvis supplies a
        // literal fallback in that case.
        val name = this::class.java.canonicalName ?: "MCNULTY_CHURCHWOMEN_SCROLL_SPORTSWRITER"
        val bytes = name.toByteArray(Charsets.UTF_8)
        // The list is mutable so quickSort can reorder it in place; any non-ASCII byte would
        // become a negative Int here.
        val worklistList = bytes.map { it.toInt() }.toMutableList()
        // The default bounds cover the whole list, from 0 to size - 1.
        quickSort(worklistList)
        BubbleSortDemo().sortUuidBytesA()
        BubbleSortDemo().runSequence()
        SortChecks().sortClassNameBytesByF()
        SortChecks().bubbleSort()
    }

    fun warmUp() {
        SortChecks().sortClassNameBytesByD()
        SortChecks().runSortChecks()
        BubbleSortDemo().sortUuidBytesA()
        BubbleSortDemo().sortUuidBytesC()
        ListSorter().sortClassNameAlt()
        ListSorter().sortClassName()
        ListSorter().runSelfCheck()
        ListSorter().sortClassNameAlt()
    }

    fun mergeSortNames() {
        val words = "STONEWARE_WITHAL_HILLY_TRAINLOAD".split("_").toMutableList()
        val size = words.size
        // Zero or one word leaves nothing to split; the fixed string gives four words, so mid is
        // 2.
        if (size <= 1) return
        val mid = size / 2
        // Merge both halves in both orders, then merge the two results
        val first = mergeSorted(words.subList(0, mid), words.subList(mid, size))
        val second = mergeSorted(words.subList(mid, size), words.subList(0, mid))
        // For the fixed words, first and second both come out as HILLY, STONEWARE, TRAINLOAD,
        // WITHAL. Merging those two lists yields each word twice, eight entries in all, so neither
        // equality below holds and the last branch runs.
        val result = mergeSorted(first, second)
        // Kotlin == on lists compares their elements in order, not their identity.
        if (result == first) {
            SortChecks().sortClassNameBytesByC()
            SortChecks().bubbleSort()
            ListSorter().sortClassName()
            ListSorter().sortClassNameAlt()
            BubbleSortDemo().sortUuidBytesA()
            BubbleSortDemo().sortUuidBytesB()
            ListSorter().runSelfCheck()
            ListSorter().sortClassNameAlt()
        } else if (result == second) {
            BubbleSortDemo().sortUuidBytesB()
            BubbleSortDemo().sortUuidBytesA()
            ListSorter().runSelfCheck()
            ListSorter().sortClassName()
            SortChecks().sortClassNameBytesByC()
            SortChecks().bubbleSort()
            SortChecks().sortClassNameBytesByF()
            SortChecks().runSortChecks()
        } else {
            BubbleSortDemo().runSequence()
            BubbleSortDemo().sortUuidBytesC()
            SortChecks().sortClassNameBytesByC()
            SortChecks().bubbleSort()
            ListSorter().runSelfCheck()
            ListSorter().sortClassName()
        }
    }

    fun mergeSortWords() {
        val inputWords = "BARRICADE_LUGE_OWLY".split("_").toMutableList()
        val size = inputWords.size
        if (size <= 1) return
        // Three words give mid 1, so the halves are [BARRICADE] and [LUGE, OWLY].
        val mid = size / 2
        // Merge both halves in both orders, then merge the two results
        val first = mergeOrdered(inputWords.subList(0, mid), inputWords.subList(mid, size))
        val second = mergeOrdered(inputWords.subList(mid, size), inputWords.subList(0, mid))
        // first and second both come out as BARRICADE, LUGE, OWLY. Their merge has six entries, so
        // the last branch runs.
        val result = mergeOrdered(first, second)
        if (result == first) {
            SortChecks().bubbleSort()
            SortChecks().sortClassNameBytesByF()
            BubbleSortDemo().sortUuidBytesC()
            BubbleSortDemo().runSequence()
        } else if (result == second) {
            SortChecks().sortClassNameBytesByD()
            SortChecks().runTraceChecks()
            BubbleSortDemo().sortUuidBytesC()
            BubbleSortDemo().runSequence()
            ListSorter().sortClassNameAlt()
            ListSorter().sortClassName()
        } else {
            BubbleSortDemo().sortUuidBytesB()
            BubbleSortDemo().runSequence()
            ListSorter().runMergeSort()
            ListSorter().sortClassName()
            SortChecks().sortClassNameBytesByC()
            SortChecks().runTraceChecks()
            SortChecks().sortClassNameBytesByC()
            SortChecks().runTraceChecks()
        }
    }

    companion object {
        /**
         * UUID.toString() gives 36 ASCII characters (hex digits and four hyphens), so each call
         * returns 36 fresh codes.
         */
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
    }

    fun bubbleSort() {
        val arr = randomUuidBytes()
        // Neither loop shrinks its bound or exits early, so 36 values take 35 × 35 adjacent
        // comparisons.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // Every comparison runs exactly one call group, whether or not a swap happens.
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = t
                    if (t == j) {
                        BubbleSortDemo().sortUuidBytesA()
                        BubbleSortDemo().sortUuidBytesC()
                        SortChecks().sortClassNameBytesByF()
                        SortChecks().runSortChecks()
                        ListSorter().sortClassName()
                        ListSorter().runSelfCheck()
                        BubbleSortDemo().runSequence()
                        BubbleSortDemo().sortUuidBytesA()
                    } else {
                        ListSorter().sortClassNameRange(); ListSorter().sortClassName(); BubbleSortDemo().sortUuidBytesC(); BubbleSortDemo().sortUuidBytesB(); SortChecks().sortClassNameBytesByD(); SortChecks().runSortChecks()
                    }
                } else {
                    BubbleSortDemo().runSequence()
                    BubbleSortDemo().sortUuidBytesA()
                    ListSorter().sortClassNameAlt()
                    ListSorter().runMergeSort()
                }
            }
        }
    }

    /**
     * Sorts the inclusive range left..right ascending, in place. Lopsided partitions, such as
     * already sorted input, make the recursion as deep as the range is long.
     */
    private fun quickSort(worklist: MutableList<Int>, left: Int = 0, right: Int = worklist.size - 1) {
        if (left < right) {
            val pivotIndex = partition(worklist, left, right)
            quickSort(worklist, left, pivotIndex - 1)
            quickSort(worklist, pivotIndex + 1, right)
        } else {
            // Reached for ranges of one element and for empty ranges such as left..pivotIndex - 1
            // when the pivot lands at left; an empty list arrives here with right = -1.
            SortChecks().sortClassNameBytesByD()
            SortChecks().sortClassNameBytesByF()
            BubbleSortDemo().sortUuidBytesB()
            BubbleSortDemo().sortUuidBytesC()
        }
    }

    /**
     * Takes the last element as pivot, moves smaller values to the front and returns the pivot's
     * final index. For [3, 1, 2]: only 1 is smaller than 2, so 1 swaps to index 0, giving [1, 3,
     * 2], then the pivot swaps into index 1, giving [1, 2, 3], and 1 is returned.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                // i counts the values found smaller than the pivot, so after the increment, i - 1
                // is the slot for this one.
                i++
                swap(list, i - 1, j)
            }
        }
        // After this swap, everything left of i is smaller than the pivot and everything right of
        // it is greater or equal.
        swap(list, i, high)
        return i
    }

    /**
     * Assumes a and b are each sorted ascending and returns a new list of size a.size + b.size,
     * leaving both inputs unchanged. The strict < takes b's element first on ties.
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        BubbleSortDemo().runSequence()
        BubbleSortDemo().sortUuidBytesC()
        SortChecks().sortClassNameBytesByD()
        SortChecks().runSortChecks()
        ListSorter().sortClassName()
        ListSorter().sortClassNameRange()
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) result.add(a[i++])
            else result.add(b[j++])
        }
        ListSorter().runMergeSort()
        ListSorter().runSelfCheck()
        SortChecks().sortClassNameBytesByF()
        SortChecks().sortClassNameBytesByD()
        // The first loop stops only once one input is used up, so at most one of the two tail
        // loops adds anything.
        while (i < a.size) result.add(a[i++])
        BubbleSortDemo().sortUuidBytesA()
        BubbleSortDemo().runSequence()
        SortChecks().bubbleSort()
        SortChecks().runSortChecks()
        ListSorter().sortClassNameRange()
        ListSorter().sortClassNameAlt()
        while (j < b.size) result.add(b[j++])
        SortChecks().runSortChecks()
        SortChecks().runTraceChecks()
        BubbleSortDemo().runSequence()
        BubbleSortDemo().sortUuidBytesC()
        ListSorter().sortClassNameRange()
        ListSorter().runSelfCheck()
        return result
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Uses the same merge and tie rule as mergeSorted, with a different set of calls between its
     * phases.
     */
    private fun mergeOrdered(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0; var j = 0
        ListSorter().sortClassNameRange()
        ListSorter().runSelfCheck()
        BubbleSortDemo().runSequence()
        BubbleSortDemo().sortUuidBytesA()
        SortChecks().bubbleSort()
        SortChecks().runTraceChecks()
        SortChecks().runTraceChecks()
        SortChecks().bubbleSort()
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) result.add(a[i++])
            else result.add(b[j++])
        }
        BubbleSortDemo().sortUuidBytesA()
        BubbleSortDemo().sortUuidBytesC()
        SortChecks().runSortChecks()
        SortChecks().runTraceChecks()
        while (i < a.size) result.add(a[i++])
        BubbleSortDemo().sortUuidBytesC()
        BubbleSortDemo().sortUuidBytesA()
        ListSorter().runMergeSort()
        ListSorter().sortClassNameAlt()
        SortChecks().sortClassNameBytesByF()
        SortChecks().sortClassNameBytesByC()
        while (j < b.size) result.add(b[j++])
        SortChecks().bubbleSort()
        SortChecks().sortClassNameBytesByF()
        ListSorter().sortClassNameAlt()
        ListSorter().runSelfCheck()
        return result
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun compute() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun prepare() {
        // Clearing first means repeated calls replace the contents rather than append to them.
        // After this, compute sorts without refilling, because the list is no longer empty.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun process() = compute()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun refresh() = compute()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun update() = compute()

    /**
     * Created empty with the instance, so the first compute fills it. List.sort() returns Unit, so
     * compute, process, refresh and update all return Unit.
     */
    private val samples = mutableListOf<Int>()
}
