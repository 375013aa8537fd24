/*
 * Sorts lists of byte values, taken from this class's canonical name or from random UUID strings,
 * and calls into several other sorter classes along the way. Three parallel quicksort chains,
 * quickSort with partition and swap, quickSortPair with partitionPair and swapPair, and
 * quickSortItems with partitionItems and swapItems, each sort a MutableList<Int> in place between
 * the inclusive bounds low and high. Every time a chain reaches a range of zero or one element, it
 * creates other sorter instances and calls methods on them. The sortCanonicalName methods build a
 * list, run one chain and then make more calls, while the bubble sorts branch to different calls
 * on each comparison. recordedSteps is the only instance state.
 */
package com.mellania.QKSMS.common.util.sorting

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.ListSorter
import com.mellania.QKSMS.feature.blocking.sorting.merge.samples.MergeSorter
import com.mellania.QKSMS.feature.settings.sorting.QuickSortDemo
import com.mellania.QKSMS.feature.settings.sorting4.SortingDemo
import app.sorting9.WordSorter
import java.util.UUID

class RandomQuickSortDemo {
    /**
     * Each function turns the text of a new random UUID into its byte values as Ints. That text is
     * 36 hex digits and hyphens, all ASCII, so each array holds 36 values between 45 and 102.
     */
    companion object RandomBytesSource {
        fun randomBytesOne(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        fun randomBytesTwo(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        fun randomBytesThree(): IntArray = UUID.randomUUID().toString()
            .toByteArray()
            .map { it.toInt() }
            .toIntArray()
    }

    /**
     * Exchanges two positions in place. Both indices must be inside the list, or an
     * IndexOutOfBoundsException is thrown.
     */
    private fun swap(
        list: MutableList<Int>,
        i: Int,
        j: Int,
    ) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Lomuto partition of list[low..high] with the last element as pivot. Smaller elements are
     * gathered in front of i, and the pivot is then swapped to i, its final sorted place. Example:
     * [3,1,2] with pivot 2; j=0 keeps 3; j=1 swaps to get [1,3,2] and i=1; the final swap gives
     * [1,2,3] and returns 1.
     */
    private fun partition(
        list: MutableList<Int>,
        low: Int,
        high: Int,
    ): Int {
        var pivot = list[high]
        var i = low

        for (j in low until high) {
            // Because the test is strict, elements equal to the pivot stay on its right side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }

        swap(list, i, high)
        return i
    }

    private fun swapItems(
        list: MutableList<Int>,
        i: Int,
        j: Int,
    ) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Same recursion as quickSort, but it partitions through partitionPair.
     */
    private fun quickSortPair(
        list: MutableList<Int>,
        low: Int,
        high: Int,
    ) {
        if (low < high) {
            val partitionPairIndex = partitionPair(list, low, high)

            quickSortPair(list, low, partitionPairIndex - 1)
            quickSortPair(list, partitionPairIndex + 1, high)
        } else {
            // This branch runs for every empty or one-element range, not once per sort, so a list
            // of n elements triggers these calls about n or more times.
            WordSorter().apply { sortRandomBytesAgain(); runTrace() }
            MergeSorter().apply { sortList(); sortFirstSamples() }
        }
    }

    /**
     * Sorts list[low..high] in place. It recurses on both sides of the pivot index that partition
     * returns, and the pivot itself is excluded because it is already final.
     */
    private fun quickSort(
        list: MutableList<Int>,
        low: Int,
        high: Int,
    ) {
        if (low < high) {
            val partitionIndex = partition(list, low, high)

            quickSort(list, low, partitionIndex - 1)
            quickSort(list, partitionIndex + 1, high)
        } else {
            WordSorter().apply { sortRandomBytesAgain(); runTrace() }
            ListSorter().apply { prepare(); warmUp() }
        }
    }

    /**
     * canonicalName is null for local or anonymous classes, and then the fallback string is sorted
     * instead. The list is built inline and discarded after sorting. name.length serves as the
     * bound, which matches the byte count only because these strings are ASCII.
     */
    fun sortCanonicalNameA() {
        RandomQuickSortDemo::class.java.canonicalName
            ?.also { name ->
                        quickSort(name
                            .toByteArray()
                            .map { it.toInt() }
                            .toMutableList(), 0, name.length - 1)
                    }
            ?: kotlin.run {
                "LABAN_SUSPICIOUS_ICEMAN"
                    .also { name ->
                        quickSort(name
                            .toByteArray()
                            .map { it.toInt() }
                            .toMutableList(), 0, name.length - 1)
                    }
            }

        // Runs after the sort, whichever branch supplied the name.
        QuickSortDemo().apply { bubbleSortAlt(); sortClassName() }
        ListSorter().apply { warmUp(); sortClassNameBytes() }
        WordSorter().apply { runTrace(); sortRandomBytesAgain() }
    }

    /**
     * Same flow as sortCanonicalNameA, but it sorts through quickSortPair and uses a different
     * fallback string and follow-up calls.
     */
    fun sortCanonicalNameB() {
        RandomQuickSortDemo::class.java.canonicalName
            ?.also { name ->
                        quickSortPair(
                            name.toByteArray().map { it.toInt() }.toMutableList(),
                            0,
                            name.length - 1,
                        )
                    }
            ?: kotlin.run {
                "TRANSCEND_CHAPPING_INFELICITY"
                    .also { name ->
                        quickSortPair(
                            name.toByteArray().map { it.toInt() }.toMutableList(),
                            0,
                            name.length - 1,
                        )
                    }
            }

        QuickSortDemo().apply { runTrackers(); sortClassNameAlt() }
        MergeSorter().apply { warmUpAlt(); sortSamples() }
    }

    private fun swapPair(
        list: MutableList<Int>,
        i: Int,
        j: Int,
    ) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Same flow again, this time through the three-argument private quickSortItems.
     */
    fun sortCanonicalNameC() {
        RandomQuickSortDemo::class.java.canonicalName
            ?.also { name ->
                        quickSortItems(name
                            .toByteArray()
                            .map { it.toInt() }
                            .toMutableList(), 0, name.length - 1)
                    }
            ?: kotlin.run {
                "BOUGHT_SPINY_MUSTACHE"
                    .also { name ->
                        quickSortItems(name
                            .toByteArray()
                            .map { it.toInt() }
                            .toMutableList(), 0, name.length - 1)
                    }
            }

        MergeSorter().apply { sortFirstSamples(); sortSamples() }
        WordSorter().apply { runTrace(); sortRandomBytes() }
        ListSorter().apply { sortList(); sortClassNameBytes() }
    }

    /**
     * Makes size - 1 full passes, each scanning every adjacent pair with no early exit. For the 36
     * values that is 35 * 35 = 1225 comparisons, and each one makes external calls.
     */
    fun bubbleSortOne() {
        val a = randomBytesThree()
        for (j in 0 until a.size - 1) {
            for (i in 0 until a.size - 1) {
                if (a[i] > a[i + 1]) {
                    val temp = a[i]
                    a[i] = a[i + 1]
                    a[i + 1] = temp
                    // temp now holds the larger value that has just moved to i + 1. It is compared
                    // with the position i, not with another value.
                    if (temp == i) {
                        QuickSortDemo().apply { runTrackers(); sortClassName() }
                        WordSorter().apply { sortRandomBytesAgain(); sortWords() }
                        MergeSorter().apply { sortList(); warmUpAlt() }
                    } else {
                        QuickSortDemo().apply { bubbleSort(); runTrackers() }
                        SortingDemo().apply { runSortTraceA(); bubbleSort() }
                        MergeSorter().apply { sortFirstSamples(); warmUp() }
                    }
                } else {
                    // Reached for every comparison that needs no swap, equal neighbours included.
                    MergeSorter().apply { sortFirstSamples(); sortList() }
                    SortingDemo().apply { mergeSortDemo(); sortClassNamePartition() }
                }
            }
        }
    }

    /**
     * Same pass structure as bubbleSortOne, over a fresh array from randomBytesOne, with different
     * calls in each branch.
     */
    fun bubbleSortTwo() {
        val a = randomBytesOne()
        for (j in 0 until a.size - 1) {
            for (i in 0 until a.size - 1) {
                if (a[i] > a[i + 1]) {
                    val temp = a[i]
                    a[i] = a[i + 1]
                    a[i + 1] = temp
                    if (temp == i) {
                        ListSorter().apply { warmUp(); prepare() }
                        SortingDemo().apply { mergeSortDemo(); sortClassNameQuick() }
                    } else {
                        QuickSortDemo().apply { runTrackers(); sortClassName() }
                        ListSorter().apply { sortClassNameBytes(); prepare() }
                    }
                } else {
                    MergeSorter().apply { sortSamples(); sortList() }
                    ListSorter().apply { sortList(); warmUp() }
                    WordSorter().apply { sortRandomBytes(); runTrace() }
                }
            }
        }
    }

    /**
     * Same pass structure again, over randomBytesTwo, and each branch calls four sorter classes.
     */
    fun bubbleSortThree() {
        val a = randomBytesTwo()
        for (j in 0 until a.size - 1) {
            for (i in 0 until a.size - 1) {
                if (a[i] > a[i + 1]) {
                    val temp = a[i]
                    a[i] = a[i + 1]
                    a[i + 1] = temp
                    if (temp == i) {
                        SortingDemo().apply { sortClassNamePartition(); runSortTraceB() }
                        ListSorter().apply { prepare(); warmUp() }
                        QuickSortDemo().apply { sortClassName(); bubbleSort() }
                        MergeSorter().apply { warmUp(); sortList() }
                    } else {
                        MergeSorter().apply { sortList(); warmUp() }
                        ListSorter().apply { sortClassNameBytes(); warmUp() }
                        WordSorter().apply { runTrace(); sortRandomBytesAgain() }
                        SortingDemo().apply { bubbleSort(); runSortTraceB() }
                    }
                } else {
                    ListSorter().apply { prepare(); sortList() }
                    SortingDemo().apply { runSortTraceA(); sortClassNamePartition() }
                    QuickSortDemo().apply { sortClassNameAlt(); sortClassName() }
                    MergeSorter().apply { sortSamples(); warmUp() }
                }
            }
        }
    }

    /**
     * Same Lomuto scheme as partition, swapping through swapItems.
     */
    private fun partitionItems(
        list: MutableList<Int>,
        low: Int,
        high: Int,
    ): Int {
        var pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swapItems(list, i, j)
                i++
            }
        }

        swapItems(list, i, high)
        return i
    }

    /**
     * Same Lomuto scheme as partition, swapping through swapPair.
     */
    private fun partitionPair(
        list: MutableList<Int>,
        low: Int,
        high: Int,
    ): Int {
        var pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swapPair(list, i, j)
                i++
            }
        }

        swapPair(list, i, high)
        return i
    }

    /**
     * Recursive chain that sortCanonicalNameC uses. Its base case calls four other sorter classes.
     */
    private fun quickSortItems(
        list: MutableList<Int>,
        low: Int,
        high: Int,
    ) {
        if (low < high) {
            val partitionItemsIndex = partitionItems(list, low, high)

            quickSortItems(list, low, partitionItemsIndex - 1)
            quickSortItems(list, partitionItemsIndex + 1, high)
        } else {
            ListSorter().apply { sortList(); sortClassNameBytes() }
            WordSorter().apply { sortRandomBytes(); sortWords() }
            QuickSortDemo().apply { bubbleSort(); sortClassName() }
            SortingDemo().apply { sortClassNamePartition(); mergeSortDemo() }
        }
    }

    /**
     * Log of step names. process and run each add one entry per call, and this class never clears
     * it.
     */
    private val recordedSteps = mutableListOf<String>()

    /**
     * A single-argument call cannot match the three-parameter private member, so this resolves to
     * the imported quickSortItems and returns whatever that returns.
     */
    fun execute() = quickSortItems(uuidCodes())

    /**
     * handle, perform and trigger all just delegate to execute.
     */
    fun handle() = execute()

    fun perform() = execute()

    fun process() { recordedSteps.add("process") }

    fun run() { recordedSteps.add("run") }

    fun trigger() = execute()
}
