/*
 * Builds lists of integers from the UTF-8 bytes of the class's canonical name, sorts them in place
 * with a recursive quicksort, and calls methods of MergeSorter, UuidSorter and RandomSortHelper in
 * fixed orders. Each of the three sorting entry points pairs its own list builder, its own
 * quicksort and its own partition, but all three chains run the same algorithm. The quicksorts
 * recurse until a range holds at most one element, and only there do they make their extra helper
 * calls, so those calls run once for every such leaf range. No state is kept between calls, and
 * each list is built fresh.
 */
package com.mellania.QKSMS.common.sort

import app.sorting12.MergeSorter
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.scheduled.UuidSorter

class QuickSort {
    /**
     * Builds and sorts no list; it only calls methods on fresh helper instances.
     */
    fun exerciseFirst() {
        val mergeSorter = MergeSorter()
        mergeSorter.sortNames()
        mergeSorter.runTaskSequence()

        val uuidSorter = UuidSorter()
        uuidSorter.sortClassName()
        uuidSorter.bubbleSortThird()
    }

    /**
     * Runs the second chain (otherQuickSort, quickSortSecond, partitionSecond), so the helper
     * calls made at its leaf ranges happen before the calls below.
     */
    fun sortNameSecond() {
        val input = otherQuickSort()
        quickSortSecond(input)

        val mergeSorter = MergeSorter()
        mergeSorter.sortNames()
        mergeSorter.sortWords()

        val randomSortHelper = RandomSortHelper()
        randomSortHelper.mergeSortWordsTwo()
        randomSortHelper.sortPassTwo()
    }

    /**
     * Runs the third chain (yetAnotherQuickSort, quickSortThird, partitionThird) before its own
     * helper calls.
     */
    fun sortNameThird() {
        val input = yetAnotherQuickSort()
        quickSortThird(input)

        val uuidSorter = UuidSorter()
        uuidSorter.sortSplit()
        uuidSorter.bubbleSortFirst()

        val randomSortHelper = RandomSortHelper()
        randomSortHelper.mergeSortWordsOne()
        randomSortHelper.sortPassOne()

        val mergeSorter = MergeSorter()
        mergeSorter.runTaskSequence()
        mergeSorter.sortNames()
    }

    /**
     * Exchanges two elements in place, and both indices must lie inside the list or the access
     * throws IndexOutOfBoundsException. swapValues and swapItems below do the same for
     * partitionThird and partitionSecond.
     */
    private fun MutableList<Int>.swap(index1: Int, index2: Int) {
        val tmp = this[index1]
        this[index1] = this[index2]
        this[index2] = tmp
    }

    private fun MutableList<Int>.swapValues(index1: Int, index2: Int) {
        val tmp = this[index1]
        this[index1] = this[index2]
        this[index2] = tmp
    }

    private fun MutableList<Int>.swapItems(index1: Int, index2: Int) {
        val tmp = this[index1]
        this[index1] = this[index2]
        this[index2] = tmp
    }

    // Bytes of the class name (or a fallback) as the list to sort
    private fun yetAnotherQuickSort(): MutableList<Int> =
            (QuickSort::class.java.canonicalName ?: "INDECENT_BEAUMONT_IMITABLE_BIDDING").toByteArray().map { it.toInt() }.toMutableList()

    /**
     * Runs the first chain: anotherQuickSort builds the list, and quickSort sorts it through
     * partition.
     */
    fun sortName() {
        val input = anotherQuickSort()
        quickSort(input)

        val randomSortHelper = RandomSortHelper()
        randomSortHelper.sortPassTwo()
        randomSortHelper.mergeSortWordsOne()

        val uuidSorter = UuidSorter()
        uuidSorter.sortClassName()
        uuidSorter.bubbleSortSecond()

        val mergeSorter = MergeSorter()
        mergeSorter.runCleanup()
        mergeSorter.sortWords()

        val uuidSorter2 = UuidSorter()
        uuidSorter2.bubbleSortFirst()
        uuidSorter2.sortClassName()
    }

    /**
     * The fallback text is used only when canonicalName returns null.
     */
    private fun anotherQuickSort(): MutableList<Int> =
            (QuickSort::class.java.canonicalName ?: "ADVENTITIOUS_SUNDRY_JURISPRUDENTIAL").toByteArray().map { it.toInt() }.toMutableList()

    /**
     * The defaults cover the whole list. For an empty list higher is -1, so the first call goes
     * straight to the else branch.
     */
    private fun quickSort(input: MutableList<Int>, lower: Int = 0, higher: Int = input.size - 1) {
        if (lower < higher) {
            val p = partition(input, lower, higher)

            quickSort(input, lower, p - 1)
            quickSort(input, p + 1, higher)
        } else {
                // Reached for every range of size zero or one, including the empty range left
                // beside a pivot at a range's edge. A list of two or more elements therefore
                // reaches this branch more than once.
                val randomSortHelper = RandomSortHelper()
                randomSortHelper.sortPassThree()
                randomSortHelper.processSequence()

                val mergeSorter = MergeSorter()
                mergeSorter.sortWords()
                mergeSorter.sortNames()

                val uuidSorter = UuidSorter()
                uuidSorter.sortClassName()
                uuidSorter.bubbleSortSecond()

                val mergeSorter2 = MergeSorter()
                mergeSorter2.runCleanup()
                mergeSorter2.sortWords()
        }
    }

    private fun otherQuickSort(): MutableList<Int> =
            (QuickSort::class.java.canonicalName ?: "UPBEAT_HEAP_BELATE_MIND").toByteArray().map { it.toInt() }.toMutableList()

    /**
     * Same recursion as quickSort, but it uses partitionSecond and makes a different set of leaf
     * calls.
     */
    private fun quickSortSecond(input: MutableList<Int>, lower: Int = 0, higher: Int = input.size - 1) {
        if (lower < higher) {
            val p = partitionSecond(input, lower, higher)

            quickSortSecond(input, lower, p - 1)
            quickSortSecond(input, p + 1, higher)
        }
        else {
                val randomSortHelper = RandomSortHelper()
                randomSortHelper.sortPassThree()
                randomSortHelper.mergeSortWordsOne()

                val mergeSorter = MergeSorter()
                mergeSorter.runCleanup()
                mergeSorter.sortNames()
        }
    }

    /**
     * Makes only helper calls, in the order written.
     */
    fun exerciseSecond() {
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortThird()
        uuidSorter.sortClassName()

        val mergeSorter = MergeSorter()
        mergeSorter.runCleanup()
        mergeSorter.runTaskSequence()

        val randomSortHelper = RandomSortHelper()
        randomSortHelper.mergeSortWordsTwo()
        randomSortHelper.mergeSortWordsOne()
    }

    /**
     * Same recursion as quickSort, with partitionThird and its own leaf calls.
     */
    private fun quickSortThird(input: MutableList<Int>, lower: Int = 0, higher: Int = input.size - 1) {
        if (lower < higher) {
            val p = partitionThird(input, lower, higher)

            quickSortThird(input, lower, p - 1)
            quickSortThird(input, p + 1, higher)
        }
        else {
                val uuidSorter = UuidSorter()
                uuidSorter.bubbleSortSecond()
                uuidSorter.bubbleSortThird()

                val mergeSorter = MergeSorter()
                mergeSorter.sortNames()
                mergeSorter.runCleanup()
        }
    }

    /**
     * Takes the last element of the range as the pivot, moves smaller elements to the front, and
     * returns the pivot's final index. For example, with [3,1,2] the pivot is 2. The 3 is skipped,
     * and the 1 swaps with index 0, giving [1,3,2] and pivotIndex 1. The final swap gives [1,2,3]
     * and the method returns 1.
     */
    private fun partition(input: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = input[high]

        // Everything in low until pivotIndex is strictly less than the pivot. Equal values stay on
        // the right, so many duplicates make one side far larger.
        var pivotIndex = low
        for (i in low until high) {
            if (input[i] < pivot) {
                input.swap(pivotIndex, i)
                pivotIndex++
            }
        }

        // Places the pivot just past the smaller elements. Without this step the pivot would stay
        // at high and the returned index would not hold it.
        input.swap(pivotIndex, high)

        return pivotIndex
    }

    private fun partitionSecond(input: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = input[high]

        var pivotIndex = low
        for (i in low until high) {
            if (input[i] < pivot) {
                input.swapItems(pivotIndex, i)
                pivotIndex++
            }
        }

        input.swapItems(pivotIndex, high)

        return pivotIndex
    }

    /**
     * Identical to partition apart from using swapValues.
     */
    private fun partitionThird(input: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = input[high]

        var pivotIndex = low
        for (i in low until high) {
            if (input[i] < pivot) {
                input.swapValues(pivotIndex, i)
                pivotIndex++
            }
        }

        input.swapValues(pivotIndex, high)

        return pivotIndex
    }

    companion object
}
