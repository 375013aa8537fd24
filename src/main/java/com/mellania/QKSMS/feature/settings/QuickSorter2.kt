/*
 * Sorts integer lists built from string bytes and calls into sorting helper classes along the way.
 * A bubble sort runs over the bytes of a random UUID. Three quicksort entry points each turn the
 * class's canonical name into a mutable list of byte values and pass it to one of three recursive
 * quicksorts, each with its own Lomuto partition and swap helper. Each quicksort calls a fixed set
 * of helper methods whenever a segment reaches its base case, and the bubble sort does the same on
 * every comparison. A separate list field holds state shared by prepare, sort and verify.
 */
package com.mellania.QKSMS.feature.settings

import app.sorting11.SortBenchmark
import app.sorting10.HybridSorter
import app.sorting10.SortUtils
import com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting.StringMergeSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.bubbleSortItems

class QuickSorter2 {

    companion object {
        /**
         * Generates a random IntArray from the bytes of a random UUID string.
         */
        fun randomIntArray(): IntArray {
            // UUID.toString gives 36 characters of hex digits and hyphens, all ASCII, so the array
            // always has 36 values, each the code of one character.
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Bubble sort over the bytes of a random UUID.
     */
    fun bubbleSortRandomUuid() {
        val arr = randomIntArray()
        // Both loops are bounded by n - 1, so with 36 values there are 35 passes of 35 adjacent
        // comparisons, 1225 in all, and each comparison runs one of the helper blocks below.
        val n = arr.size

        var i = 0
        while (i < n - 1) {
            var j = 0
            // The inner bound stays at n - 1 on every pass, so the sorted tail is compared again
            // on each pass.
            while (j < n - 1) {

                val left = arr[j]
                val right = arr[j + 1]

                // Only a strictly larger left value swaps, so equal neighbours keep their order.
                if (left > right) {
                    val tmp = left
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // Compares the swapped value, the larger of the pair, with the index j it was
                    // read from, to choose which helper calls run.
                    if (tmp == j) {
                        val sorter = SortUtils()
                        sorter.sortMethodTimeMs()
                        sorter.averageSortingTime()
                        val sortBench = SortBenchmark()
                        sortBench.bubbleSortAverageTime()
                        sortBench.selectionSortAverageTime()

                    } else {
                        val hr = StepRecorder()
                        hr.find6chars()
                        hr.quickSortAverageTime()
                        val merge = StringMergeSorter()
                        merge.mergeSort3chars()
                        merge.mergeSortRandomIntReversed()

                        val sorter2 = SortUtils()
                        sorter2.sortMethodTimeMs()
                        sorter2.randomSortingTime()

                    }
                } else {
                    val sorter = SortUtils()
                    sorter.compareEmptyAndRandomArrays()
                    sorter.averageSortingTime()

                    val hr = StepRecorder()
                    hr.varyingSortTimeExample()
                    hr.find6chars()

                    val merge = StringMergeSorter()
                    merge.mergeSort3chars()
                    merge.bubbleSortRandomIntReversed()

                    val sortBench = SortBenchmark()
                    sortBench.heapSortAverageTime()
                    sortBench.quickSortAverageTime()
                }
                j += 1
            }
            i += 1
        }
    }

    /**
     * Sorts the bytes of the canonical class name with a quicksort.
     */
    fun quickSortCanonicalName() {
        // The literal is used only if canonicalName returns null.
        val name = this::class.java.canonicalName ?: "CROQUET_ULTRAVIOLET_INDULGENT_TABLESPOON"
        // Each byte of the name becomes one Int, giving a mutable list that the quicksort reorders
        // in place; the sorted list is not returned or kept after this method.
        val vararray = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSortSegment(vararray)

        val merge = StringMergeSorter()
        merge.mergeSortRandomStrings()
        merge.bubbleSortRandomIntReversed()
        val sortUtil = SortUtils()
        sortUtil.measureSortTimeMs()
        sortUtil.sortMethodTimeMs()
    }

    // Same as quickSortCanonicalName(), sorted with quickSortSegmentMirror()
    fun quickSortCanonicalNameMirror() {
        val name = this::class.java.canonicalName ?: "FREUD_KRAKOW_SIDEWALK"

        val garbanzo = name.toByteArray().map { it.toInt() }.toMutableList()

        // Sorts the list in place before the helper calls run; the helpers do not receive the
        // list.
        quickSortSegmentMirror(garbanzo)

        val stepRecorder = StepRecorder()
        stepRecorder.quickSortAverageTime()
        stepRecorder.find6chars()

        val hybridSorter = HybridSorter()
        hybridSorter.bubbleSortAverageTime()
        hybridSorter.mergeSortAverageTime()

        val nameCopyAgain = StringMergeSorter()
        nameCopyAgain.mergeSortRandomIntReversed()
        nameCopyAgain.bubbleSortRandomIntReversed()
        val sortUtil = SortUtils()
        sortUtil.measureSortTimeMs()
        sortUtil.averageSortingTime()

    }

    // Same as quickSortCanonicalName(), sorted with quickSortSegmentAlt()
    fun quickSortCanonicalNameAlt() {
        val name = this::class.java.canonicalName ?: "OVIDUCT_INERT_DEIMOS_TICK"

        val junkName = name.toByteArray().map { it.toInt() }.toMutableList()

        quickSortSegmentAlt(junkName)

        val sortUtils = SortUtils()
        sortUtils.sortMethodTimeMs()
        sortUtils.compareEmptyAndRandomArrays()

        val sortBenchmark = SortBenchmark()
        sortBenchmark.heapSortAverageTime()
        sortBenchmark.mergeSortAverageTime()

        val hybridSorter = HybridSorter()
        hybridSorter.quickSortAverageTime()
        hybridSorter.bubbleSortAverageTime()
        val stepRecorder = StepRecorder()
        stepRecorder.randomSortingTime()
        stepRecorder.find6chars()

    }

    /**
     * Sorts the inclusive range [left, right]. The defaults cover the whole list, and an empty
     * list gives right = -1, so it goes straight to the base case. The pivot index returned by the
     * partition is already in its final place, so both recursive calls leave it out.
     */
    private fun quickSortSegmentAlt(array: MutableList<Int>, left: Int = 0, right: Int = array.size - 1) {
        if (left < right) {
            val idx = partitionLastPivotB(array, left, right)

            quickSortSegmentAlt(array, left, idx - 1)
            quickSortSegmentAlt(array, idx + 1, right)
        } else {
            val arbitraryMethod2 = HybridSorter()
            arbitraryMethod2.hybridSortAverageTime()
            arbitraryMethod2.bubbleSortAverageTime()

            val stepRecorder = StepRecorder()
            stepRecorder.mergeSort6chars()
            stepRecorder.quickSortAverageTime()

            val junkSorter = StringMergeSorter()
            junkSorter.mergeSortRandomIntReversed()
            junkSorter.mergeSort3chars()

            val arbitraryMethod = SortBenchmark()
            arbitraryMethod.quickSortAverageTime()
            arbitraryMethod.hybridSortAverageTime()
        }
    }

    // Lomuto partition with the last element as pivot
    private fun partitionLastPivotB(array: MutableList<Int>, lo: Int, hi: Int): Int {
        // Example with [3, 1, 2], lo = 0, hi = 2 and pivot 2. At j = 0, 3 is not below 2. At j =
        // 1, 1 is swapped into index 0 and i becomes 1. The final swap gives [1, 2, 3] and returns
        // 1.
        val internetPivot = array[hi]
        var i = lo
        for (j in lo until hi) {
            // also runs after the swap, so i is incremented only when a smaller value has been
            // moved to the left side.
            if (array[j] < internetPivot) swapItems(array, i, j).also { i++ }
        }
        swapItems(array, i, hi)
        return i
    }

    /**
     * Same recursion as quickSortSegmentAlt, but using partitionLastPivot and a different set of
     * base-case helper calls.
     */
    private fun quickSortSegment(array: MutableList<Int>, left: Int = 0, right: Int = array.size - 1) {
        if (left < right) {
            val idx = partitionLastPivot(array, left, right)

            quickSortSegment(array, left, idx - 1)
            quickSortSegment(array, idx + 1, right)
        } else {
            val arbitraryMethod = StringMergeSorter()
            arbitraryMethod.bubbleSortRandomIntReversed()
            arbitraryMethod.mergeSort3chars()
            val arbitraryMethod2 = SortUtils()
            arbitraryMethod2.sortMethodTimeMs()
            arbitraryMethod2.averageSortingTime()

            val arbitraryMethod3 = HybridSorter()
            arbitraryMethod3.mergeSortAverageTime()
            arbitraryMethod3.bubbleSortAverageTime()

            val sortBenchmark = SortBenchmark()
            sortBenchmark.bubbleSortAverageTime()
            sortBenchmark.hybridSortAverageTime()
        }
    }

    // Lomuto partition with the last element as pivot
    private fun partitionLastPivot(arr: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = arr[hi]
        var i = lo
        // Values equal to the pivot stay on the right side, so repeated bytes end up after the
        // pivot's final position.
        for (j in lo until hi) {
            if (arr[j] < pivot) {
                swapAt(arr, i, j)
                i++
            }
        }
        swapAt(arr, i, hi)
        return i
    }

    /**
     * Same recursion shape as the other two quicksorts, partitioned by the while-loop variant.
     */
    private fun quickSortSegmentMirror(array: MutableList<Int>, left: Int = 0, right: Int = array.size - 1) {
        if (left < right) {

            val idx = partitionLastPivotI(array, left, right)
            quickSortSegmentMirror(array, left, idx - 1)
            quickSortSegmentMirror(array, idx + 1, right)

        } else {
            val arbitraryMethod = StringMergeSorter()
            arbitraryMethod.mergeSortRandomIntReversed()
            arbitraryMethod.mergeSortRandomStrings()

            val sortBenchmark = SortBenchmark()
            sortBenchmark.mergeSortAverageTime()
            sortBenchmark.hybridSortAverageTime()

            val arbitraryMethod4 = HybridSorter()
            arbitraryMethod4.quickSortAverageTime()
            arbitraryMethod4.mergeSortAverageTime()

            val arbitraryMethod2 = SortUtils()
            arbitraryMethod2.sortMethodTimeMs()
            arbitraryMethod2.measureSortTimeMs()

        }
    }

    // Lomuto partition with the last element as pivot, written with a while loop
    private fun partitionLastPivotI(c: MutableList<Int>, s: Int, e: Int): Int {
        val pv2 = c[e]

        // x marks the end of the values found below the pivot and y scans forward. Before each
        // step, c[s until x] is below the pivot and c[x until y] is not.
        var x = s
        var y = s
        while (y < e) {
            if (c[y] < pv2) {
                swapPair(c, x, y)
                x++
            }
            y++
        }
        // Moves the pivot from e to the boundary x, the first slot not holding a smaller value,
        // and returns that index.
        swapPair(c, x, e)
        return x
    }

    /**
     * swapAt, swapItems and swapPair each swap two entries in place; each one serves a single
     * partition, and equal indices leave the list unchanged.
     */
    private fun swapAt(a: MutableList<Int>, left: Int, right: Int) {
        val tmp = a[left]
        a[left] = a[right]
        a[right] = tmp
    }

    private fun swapItems(c: MutableList<Int>, i: Int, j: Int) {
        val tmp = c[i]
        c[i] = c[j]
        c[j] = tmp
    }

    private fun swapPair(c: MutableList<Int>, i: Int, j: Int) {
        val tmp2 = c[i]
        c[i] = c[j]
        c[j] = tmp2
    }

    /**
     * Shared by prepare, sort and verify, so calling them in that order works on one list per
     * instance.
     */
    private val data = mutableListOf<Int>()

    /**
     * Clears the list before adding, so repeated calls replace the contents instead of appending
     * to them.
     */
    fun prepare() { data.clear(); data.addAll(uuidCodes()) }

    /**
     * Refills the list only when it is empty, so sort still has input when prepare was not called.
     * It passes the same list to bubbleSortItems and returns that call's result.
     */
    fun sort() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Checks the shared list itself, so the result reflects whatever state sort left in data.
     */
    fun verify(): Boolean = isOrdered(data)
}
