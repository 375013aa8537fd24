/*
 * Sorts two kinds of built-in data: the byte values of the class's canonical name, and the words
 * of a fixed underscore-separated sentence. The bytes go through one of two recursive quicksorts,
 * quickSort with partitionItems and swapItems or quickSortRange with partition and swapValues,
 * whose bodies match line for line and sort a MutableList in place between inclusive bounds. The
 * words go through merge, a two-pointer merge of two already sorted lists. Along the way each
 * method creates fresh SortRoutines and StringSorter instances and calls them in a fixed order,
 * and the class itself holds no fields.
 */
package com.mellania.QKSMS.feature.blocking.sorting6

import com.mellania.QKSMS.common.util.sorting5.StringSorter
import filler.kit.sort.ops.SortRoutines

class SortDemo {

    /**
     * Sorts the bytes of the class name.
     */
    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, and only then is the literal
        // fallback sorted.
        val className = this::class.java.canonicalName ?: "YORKSHIRE_CLAMSHELL_CRAMP"
        // toByteArray encodes as UTF-8, and Kotlin bytes are signed, so any byte of a non-ASCII
        // character becomes a negative Int and sorts ahead of every ASCII byte.
        val chars = className.toByteArray().map { it.toInt() }
        // The default bounds span the whole list, so an empty name gives high = -1, low < high is
        // false and nothing is partitioned.
        quickSort(chars.toMutableList())

        val routines = SortRoutines()
        routines.sortItems()
        routines.prepare()
        val stringSorter = StringSorter()
        stringSorter.insertionSortWords()
        stringSorter.runSortChecks()
        val routines2 = SortRoutines()
        routines2.prepare()
        routines2.cleanUp()
        val stringSorter2 = StringSorter()
        stringSorter2.bubbleSortRandomBytes()
        stringSorter2.mergeSortWords()
    }

    /**
     * Merges two sorted lists into one sorted list.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0

        val stringSorter = StringSorter()
        stringSorter.quickSortClassName()
        stringSorter.mergeSortWords()
        val routines = SortRoutines()
        routines.cleanUp()
        routines.prepare()

        // Inputs must each be sorted already, or the result is not sorted either; String
        // comparison is by UTF-16 code unit, so uppercase letters order before lowercase ones.
        while (leftIndex < left.size && rightIndex < right.size) {
            val l = left[leftIndex]
            val r = right[rightIndex]
            // The comparison is strict, so on equal strings the right element is taken first.
            if (l < r) { // Alphabetical compare
                merged.add(l)
                leftIndex++
            } else {
                merged.add(r)
                rightIndex++
            }
        }

        val stringSorter2 = StringSorter()
        stringSorter2.runSortChecks()
        stringSorter2.bubbleSortRandomBytes()
        val routines2 = SortRoutines()
        routines2.sortItems()
        routines2.verify()

        // The first loop stops as soon as one side is exhausted, so at most one of this loop and
        // the next adds anything.
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }

        val routines3 = SortRoutines()
        routines3.verify()
        routines3.prepare()
        val stringSorter3 = StringSorter()
        stringSorter3.runSortChecks()
        stringSorter3.insertionSortWords()
        val stringSorter4 = StringSorter()
        stringSorter4.quickSortClassName()
        stringSorter4.bubbleSortRandomBytes()

        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }

        val routines4 = SortRoutines()
        routines4.prepare()
        routines4.verify()
        val stringSorter5 = StringSorter()
        stringSorter5.mergeSortWords()
        stringSorter5.insertionSortWords()
        val stringSorter6 = StringSorter()
        stringSorter6.runSortChecks()
        stringSorter6.mergeSortWords()
        // The result always holds left.size + right.size elements.
        return merged
    }

    /**
     * Merges the halves of a split sentence in both orders and compares the results.
     */
    fun mergeSortWords() {
        // Splitting on "_" yields four words.
        val listWords = "EXTRANEOUS_WHOLESALE_ANNIVERSARY_ROUTINE".split("_").toMutableList()
        val n = listWords.size
        if (n <= 1) {
            return
        }
        // With n = 4, mid = 2, so the halves are EXTRANEOUS, WHOLESALE and ANNIVERSARY, ROUTINE,
        // each already in order as merge requires.
        val mid = n / 2
        // Trace: ANNIVERSARY beats EXTRANEOUS, EXTRANEOUS beats ROUTINE, ROUTINE beats WHOLESALE,
        // then WHOLESALE is appended, giving the four words in alphabetical order.
        val left  = merge(listWords.subList(0, mid)    , listWords.subList(mid, n))
        // With no equal words, swapping the arguments yields the same list as left.
        val right = merge(listWords.subList(mid, n)    , listWords.subList(0, mid))
        // Every word appears twice, and each tie takes the right copy first, giving eight
        // elements.
        val both  = merge(left, right)

        // List equality compares size and elements, so the eight-element result equals neither
        // four-element list and the last branch runs.
        if (both == left) {
            val routines = SortRoutines()
            routines.verify()
            routines.prepare()
            val stringSorter = StringSorter()
            stringSorter.runSortChecks()
            stringSorter.quickSortClassName()
        } else if (both == right) {
            val routines = SortRoutines()
            routines.prepare()
            routines.cleanUp()
            val stringSorter = StringSorter()
            stringSorter.warmUp()
            stringSorter.runSortChecks()
            val stringSorter2 = StringSorter()
            stringSorter2.bubbleSortRandomBytes()
            stringSorter2.warmUp()
        } else {
            val routines = SortRoutines()
            routines.sortItems()
            routines.verify()
            val stringSorter = StringSorter()
            stringSorter.mergeSortWords()
            stringSorter.insertionSortWords()
        }
    }

    fun traceCycle() {
        val routines = SortRoutines()
        routines.sortItems()
        routines.prepare()
        val stringSorter = StringSorter()
        stringSorter.runSortChecks()
        stringSorter.warmUp()
        val routines2 = SortRoutines()
        routines2.cleanUp()
        routines2.prepare()
        val stringSorter2 = StringSorter()
        stringSorter2.bubbleSortRandomBytes()
        stringSorter2.warmUp()
    }

    companion object

    /**
     * Swap two elements in a list.
     */
    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * QuickSort implementation
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // The pivot ends at its final position after partitioning, so both recursive calls exclude
        // it; ranges of zero or one element fall to the else branch, which therefore runs once per
        // such leaf.
        if (low < high) {
            val pivotIndex = partitionItems(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            val routines = SortRoutines()
            routines.sortItems()
            routines.prepare()
            val stringSorter = StringSorter()
            stringSorter.insertionSortWords()
            stringSorter.mergeSortWords()
            val routines2 = SortRoutines()
            routines2.verify()
            routines2.prepare()
            val stringSorter2 = StringSorter()
            stringSorter2.quickSortClassName()
            stringSorter2.runSortChecks()
        }
    }

    /**
     * Sorts the bytes of the class name with the second quicksort.
     */
    fun sortClassNameBytesAlt() {
        val className = this::class.java.canonicalName ?: "ENQUIRY_MANVILLE_MIDDLEMEN"
        val chars = className.toByteArray().map { it.toInt() }
        // Same steps as sortClassNameBytes, but the list is sorted by quickSortRange.
        quickSortRange(chars.toMutableList())

        val stringSorter = StringSorter()
        stringSorter.quickSortClassName()
        stringSorter.insertionSortWords()
        val routines = SortRoutines()
        routines.prepare()
        routines.verify()
    }

    /**
     * QuickSort version 2
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Recursion mirrors quickSort exactly, only with partition in place of partitionItems.
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSortRange(list, low, pivotIndex - 1)
            quickSortRange(list, pivotIndex + 1, high)
        } else {
            val stringSorter = StringSorter()
            stringSorter.runSortChecks()
            stringSorter.quickSortClassName()
            val routines = SortRoutines()
            routines.sortItems()
            routines.verify()
            val routines2 = SortRoutines()
            routines2.sortItems()
            routines2.cleanUp()
        }
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto scheme: i marks where the next element smaller than the pivot goes. Example [3,
        // 1, 2]: pivot 2, 1 is swapped to index 0, then the pivot swaps into index 1, giving [1,
        // 2, 3] and returning 1.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // Elements equal to the pivot stay to its right.
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, high)
        return i
    }

    fun runSortChecks() {
        val stringSorter = StringSorter()
        stringSorter.insertionSortWords()
        stringSorter.bubbleSortRandomBytes()
        val routines = SortRoutines()
        routines.sortItems()
        routines.prepare()
        val stringSorter2 = StringSorter()
        stringSorter2.insertionSortWords()
        stringSorter2.warmUp()
    }

    /**
     * Swap two values in a list.
     */
    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Lomuto partition around the last element.
     */
    private fun partitionItems(list: MutableList<Int>, low: Int, high: Int): Int {
        // Identical to partition, except that it swaps through swapItems.
        val pivot = list[high]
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
}
