/*
 * Sorts small integer lists in place with a recursive last-element-pivot quick sort and a
 * fixed-pass bubble sort. The input is the byte codes of the class's canonical name or of a random
 * UUID string, and the sorts are interleaved with calls into ShuffleSorter2, SortChecks,
 * QuickSortProbe and RandomSortHelper. The quick sort exists as two parallel chains,
 * quickSortRange with partitionAlt and swapItems, and quickSort with partition and swapElements,
 * which differ only in the calls made at their base case. The public wrappers at the end delegate
 * to package-level helpers and bump a shared private counter that reset clears.
 */
package com.mellania.QKSMS.common.util.sorting7

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.shuffleItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.RandomSortHelper
import com.mellania.QKSMS.feature.settings.SortChecks
import com.mellania.QKSMS.feature.settings.sorting10.ShuffleSorter2
import app.sort.QuickSortProbe
import java.util.UUID

class Sorter2 {
    // Sort a range by a recursive quick sort algorithm
    private fun quickSortRange(data: MutableList<Int>, start: Int = 0, end: Int = data.lastIndex): Unit {
        // The else branch runs for every empty or one-element subrange, including ones like (pivot
        // + 1, end) when pivot == end, so its calls repeat many times in one sort.
        if (start < end) {
            val pivot = partitionAlt(data, start, end)
            // The pivot is already in its final slot, so both recursive ranges exclude it.
            quickSortRange(data, start, pivot - 1)
            quickSortRange(data, pivot + 1, end)
        } else {
            val shuffle = ShuffleSorter2()
            shuffle.sortRandomBytesAlt()
            shuffle.shuffleAndSort()
            val sortHelper = RandomSortHelper()
            sortHelper.refreshBackupHelpers()
            sortHelper.runBubbleSortBytes()
            val trace = SortChecks()
            trace.bubbleSort()
            trace.sortClassNameBytesByC()
        }
    }

    /**
     * Indices must be in range or the list throws IndexOutOfBoundsException.
     */
    private fun swapItems(data: MutableList<Int>, a: Int, b: Int): Unit {
        val temp = data[a]
        data[a] = data[b]
        data[b] = temp
    }

    // Entry helpers for sorting workflows
    fun runSortChecks(): Unit {
        val checks = SortChecks()
        checks.runSortChecks()
        checks.sortClassNameBytesByD()
        val shuffle = ShuffleSorter2()
        shuffle.sortWords()
        shuffle.shuffleAndSort()
    }

    // Run a full class-name driven quick sort and follow-ups
    fun quickSortClassName(): Unit {
        // canonicalName is null only for local or anonymous classes, so the fallback string is
        // used only in that case.
        val className = Sorter2::class.java.canonicalName ?: "TIBETAN_COOKIE_SHINTO_WORRY"
        // Kotlin's toByteArray encodes as UTF-8 and Byte.toInt keeps the sign, so any non-ASCII
        // character would give negative values that sort first.
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(bytes)
        val shuffle = ShuffleSorter2()
        shuffle.sortRandomBytesAlt()
        shuffle.sortWords()
        val probe = QuickSortProbe()
        probe.checkCanonicalNameSort()
        probe.runSelfTest()
    }

    // Alternate quick-sort path with additional follow-ups
    fun quickSortClassNameAlt(): Unit {
        val className = Sorter2::class.java.canonicalName ?: "OFFSETTING_TREASURY_SELENATE_INSOMNIA"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        // Same input as quickSortClassName, but it goes through the quickSort and partition chain,
        // whose base case makes different follow-up calls.
        quickSort(bytes)
        val sortHelper = RandomSortHelper()
        sortHelper.refreshBackupHelpers()
        sortHelper.runMergeSort()
        val probe = QuickSortProbe()
        probe.runSelfTest()
        probe.bubbleSort()
        val checks = SortChecks()
        checks.runTraceChecks()
        checks.sortClassNameBytesByD()
    }

    // Run feature checks with varied sorting entry points
    fun runFeatureChecks(): Unit {
        val checks = SortChecks()
        checks.sortClassNameBytesByC()
        checks.bubbleSort()
        val shuffle = ShuffleSorter2()
        shuffle.shuffleAndSort()
        shuffle.sortRandomBytesAlt()
    }

    // helper to swap elements for quick sort partitioning
    private fun swapElements(data: MutableList<Int>, i: Int, j: Int) {
        val temp = data[i]
        data[i] = data[j]
        data[j] = temp
    }

    // Classic quick sort algorithm for integers
    private fun quickSort(data: MutableList<Int>, start: Int = 0, end: Int = data.lastIndex) {
        // With the last element as pivot, an already sorted range splits off one item per call, so
        // recursion depth can reach the list length.
        if (start < end) {
            val pivot = partition(data, start, end)
            quickSort(data, start, pivot - 1)
            quickSort(data, pivot + 1, end)
        } else {
            val sortUtil = RandomSortHelper()
            sortUtil.runBubbleSortBytesAlt()
            sortUtil.refreshBackupHelpers()
            val probe = QuickSortProbe()
            probe.runSelfTest()
            probe.runQuickSort()
            val checks = SortChecks()
            checks.sortClassNameBytesByC()
            checks.runSelfTest()
        }
    }

    // Partition helper that picks the last element as pivot
    private fun partition(data: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto scheme: i marks the end of the prefix of values strictly below the pivot, and
        // values equal to the pivot stay to its right. Example [3,1,2]: pivot 2, j=1 swaps 1 into
        // index 0 giving [1,3,2] with i=1, and the final swap gives [1,2,3] and returns 1.
        val pivot = data[high]
        var i = low
        for (j in low until high) {
            if (data[j] < pivot) {
                swapElements(data, i, j)
                i++
            }
        }
        swapElements(data, i, high)
        return i
    }

    /**
     * Same Lomuto partition as partition but swapping through swapItems; only quickSortRange calls
     * it.
     */
    private fun partitionAlt(data: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = data[high]
        var i = low
        for (j in low until high) {
            if (data[j] < pivot) {
                swapItems(data, i, j)
                i++
            }
        }
        swapItems(data, i, high)
        return i
    }

    fun runBubbleSortPasses(): Unit {
        // randomArray yields 36 values, so this makes 35 passes of 35 comparisons each, with no
        // early exit when a pass makes no swaps.
        val arr = randomArray()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp holds the larger value that was just moved to j + 1, and the branch
                    // choice compares that value with the index j.
                    if (temp == j) {
                        val trace = SortChecks()
                        trace.runTraceChecks()
                        trace.sortClassNameBytesByC()
                        val shuffle = ShuffleSorter2()
                        shuffle.sortRandomBytes()
                        shuffle.sortWords()
                        val sortHelper = RandomSortHelper()
                        sortHelper.runBubbleSortBytes()
                        sortHelper.runBubbleSortBytesAlt()
                    } else {
                        val shuffle = ShuffleSorter2()
                        shuffle.sortRandomBytes()
                        shuffle.sortWords()
                        val trace = SortChecks()
                        trace.bubbleSort()
                        trace.sortClassNameBytesByC()
                        val probe = QuickSortProbe()
                        probe.checkCanonicalNameSort()
                        probe.checkCanonicalNameSortAlt()
                        val sortHelper = RandomSortHelper()
                        sortHelper.refreshBackupHelpers()
                        sortHelper.runBubbleSortBytes()
                    }
                } else {
                    val probe = QuickSortProbe()
                    probe.checkCanonicalNameSort()
                    probe.bubbleSort()
                    val trace = SortChecks()
                    trace.sortClassNameBytesByC()
                    trace.bubbleSort()
                    val shuffle = ShuffleSorter2()
                    shuffle.sortRandomBytesAlt()
                    shuffle.sortWords()
                    val helper = RandomSortHelper()
                    helper.runBubbleSortBytesAlt()
                    helper.refreshBackupHelpers()
                }
            }
        }
    }

    companion object {
        // Generate a random set of bytes to sort
        fun randomArray(): IntArray {
            // A UUID string is 36 ASCII characters of lowercase hex digits and hyphens, so the
            // array has 36 entries, each 45, 48 to 57 or 97 to 102.
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * Counts calls to the five wrappers below since creation or the last reset; each increments
     * only after its helper returns, so a call that throws is not counted.
     */
    private var sortCount = 0

    /**
     * also returns the helper's result unchanged while incrementing sortCount.
     */
    fun bubbleSortRandom() = bubbleSortItems(randomInts()).also { sortCount++ }

    fun merge() = mergeSortItems(uuidCodes()).also { sortCount++ }

    fun reset() { sortCount = 0 }

    fun reverse() = reverseItems(uuidCodes()).also { sortCount++ }

    fun shuffle() = shuffleItems(uuidCodes()).also { sortCount++ }

    fun sort() = quickSortItems(uuidCodes()).also { sortCount++ }
}
