/*
 * Sorts the byte values of this class's canonical name, or of a fallback constant, with a
 * recursive quicksort that uses the last element as its pivot. Two parallel copies of that sort
 * exist: quickSort with partition and swapValues, and quickSortCopy with partitionCopy and
 * swapItems. Each copy creates helper objects and calls two of their methods every time it reaches
 * a range of at most one element. The public entry points build the byte list, sort it, and then
 * make more helper calls. runStepSequence fills the shared data list only when it is empty, then
 * passes it to bubbleSortItems.
 */
package com.mellania.QKSMS.feature.settings.sorting4

import app.tools.samples.sorting.lists.ListHelper
import app.sorting4.QuickSortTester
import com.mellania.QKSMS.common.util.sort.ShuffleSorter
import com.mellania.QKSMS.common.util.sort6.UuidSortExamples
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems

/** Quicksorts the bytes of this class's name, with two identical sort/partition/swap sets. */
class QuickSortBenchmark {

    companion object {
    }

    /**
     * Sorts the inclusive range l..h in place. For example, [3,1,2] partitions around pivot 2 into
     * [1,2,3] with mid 1, so both halves end up as one-element base cases.
     */
    private fun quickSort(list: MutableList<Int>, l: Int = 0, h: Int = list.size - 1) {
        // This branch is also taken for an empty range, where l > h after mid - 1 or mid + 1, and
        // for an empty list, where h defaults to -1.
        if (l >= h) {
            UuidSortExamples().also {
                it.mergeSortWords()
                it.quickSortClassName()
            }
            QuickSortTester().also {
                it.placeholderTwo()
                it.sortClassNameBytes()
            }
            ListHelper().also {
                it.fillList()
                it.sortList()
            }
            ShuffleSorter().also {
                it.quickSortClassName()
                it.mergeSortTokens()
            }
        } else {
            val mid = partition(list, l, h)
            // The index mid is skipped because the pivot is already in its final place, so each
            // call works on a smaller range.
            quickSort(list, l, mid - 1)
            quickSort(list, mid + 1, h)
        }
    }

    private fun swapItems(list: MutableList<Int>, a: Int, b: Int) {
        val holder = list[a]
        list[a] = list[b]
        list[b] = holder
    }

    /**
     * Sorts the same way as quickSort, but uses partitionCopy and makes different helper calls in
     * the base case.
     */
    private fun quickSortCopy(list: MutableList<Int>, l: Int = 0, h: Int = list.size - 1) {
        if (l >= h) {
            QuickSortTester().also {
                it.placeholderTwo()
                it.placeholderOne()
            }
            ShuffleSorter().also {
                it.bubbleSortRandomBytes()
                it.mergeSortWords()
            }
            UuidSortExamples().also {
                it.mergeSortWords()
                it.quickSortClassName()
            }
        } else {
            val mid = partitionCopy(list, l, h)
            quickSortCopy(list, l, mid - 1)
            quickSortCopy(list, mid + 1, h)
        }
    }

    /**
     * Keeps every value at indices l until s below the pivot. Values equal to the pivot stay to
     * its right. Returns the pivot's final index.
     */
    private fun partitionCopy(list: MutableList<Int>, l: Int, h: Int): Int {
        val pivot = list[h]
        var s = l
        for (i in l until h) {
            if (list[i] < pivot) {
                swapItems(list, s, i)
                s++
            }
        }
        // Moves the pivot from h to the boundary s, between the smaller values and the rest.
        swapItems(list, s, h)
        return s
    }

    fun runWarmup() {
        ListHelper().also {
            it.reverseList()
            it.rotateList()
        }
        ShuffleSorter().also {
            it.doNothing()
            it.mergeSortTokens()
        }
    }

    fun runNoise() {
        ListHelper().also {
            it.reverseList()
            it.shuffleList()
        }
        ShuffleSorter().also {
            it.mergeSortTokens()
            it.mergeSortWords()
        }
        QuickSortTester().also {
            it.bubbleSortRandomBytes()
            it.sortClassNameBytesAlt()
        }
    }

    fun sortClassNameBytesAlt() {
        // canonicalName is null for local and anonymous classes, so the constant is used in that
        // case. Bytes are signed, so non-ASCII characters give negative values.
        val className = this::class.java.canonicalName ?: "NEONATE_HANDWAVING_MEADOW_VERBENA"
        val chars = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortCopy(chars)
        ListHelper().also {
            it.shuffleList()
            it.sortList()
        }
        ShuffleSorter().also {
            it.doNothing()
            it.mergeSortTokens()
        }
        UuidSortExamples().also {
            it.mergeSortWordsAlt()
            it.bubbleSort()
        }
    }

    /** Sorts the bytes of the class name with [quickSort]. */
    fun sortClassNameBytes() {
        val className = this::class.java.canonicalName ?: "SEPTUM_NIBBLE_CORONATE_SCRANTON"
        val chars = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(chars)
        ShuffleSorter().also {
            it.quickSortClassName()
            it.doNothing()
        }
        UuidSortExamples().also {
            it.bubbleSort()
            it.mergeSortWords()
        }
        QuickSortTester().also {
            it.bubbleSortRandomBytes()
            it.sortClassNameBytesAlt()
        }
    }

    /**
     * Performs the same partition as partitionCopy, but swaps through swapValues.
     */
    private fun partition(list: MutableList<Int>, l: Int, h: Int): Int {
        val pivot = list[h]
        var s = l
        for (i in l until h) {
            if (list[i] < pivot) {
                swapValues(list, s, i)
                s++
            }
        }
        swapValues(list, s, h)
        return s
    }

    private fun swapValues(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }

    /**
     * Shared across calls to runStepSequence and filled lazily.
     */
    private val data = mutableListOf<Int>()

    /**
     * The isEmpty check adds the uuidCodes values only on the first call. Later calls pass the
     * same list again.
     */
    fun runStepSequence() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })
}
