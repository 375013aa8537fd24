/*
 * Runs string merges, a byte quicksort and UUID bubble sorts, and between or inside each step
 * creates QuickSorter2, SortBenchmark, QuickMergeSorter and MergeSorter objects and calls their
 * methods. The two list methods split a fixed underscore-joined string into words and halve the
 * list. They merge the halves both ways through a private two-pointer merge, merge those results
 * again, and pick a branch of further calls by comparing the final list with the intermediate
 * ones. The bubble-sort methods take character codes of a random UUID from the companion object
 * and choose which calls to make at each comparison. No state is kept between calls, since every
 * helper object is a local value created where it is used.
 */
package com.mellania.QKSMS.feature.blocking.sorting5

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting12.MergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import java.util.UUID

class UuidSorter {

    /**
     * With the fixed input, items is [ANGELES, HYDROXYL, LATERA, HINDUSTAN], so left holds the
     * first two words and right the last two; the right half is not in order on its own, and the
     * merge keeps each side's order.
     */
    fun sortStringList() {
        val data = "ANGELES_HYDROXYL_LATERA_HINDUSTAN"
        val items = data.split("_").toMutableList()
        val n = items.size
        if (n <= 1) return

        val mid = n / 2
        val left = items.subList(0, mid)
        val right = items.subList(mid, n)

        // Both merges give [ANGELES, HYDROXYL, LATERA, HINDUSTAN]: the two A/H words win their
        // comparisons against LATERA, and the remaining words come in through the tail copy.
        val sortedLeft = mergeSortedStrings(left, right)
        val sortedRight = mergeSortedStrings(right, left)

        // Merging two equal four-word lists yields eight words, with each tie taken from the right
        // list first, so finalSorted equals neither operand.
        val finalSorted = mergeSortedStrings(sortedLeft, sortedRight)

        // The when compares with list equality in order, testing sortedLeft before sortedRight;
        // for this input the eight-element result matches neither, so the else branch runs.
        when (finalSorted) {
            sortedLeft -> {
                val quickSorter = QuickSorter2()
                quickSorter.sortStringsMergeAlt()
                quickSorter.sortClassNameBytesPivot()
                val benchmark = SortBenchmark()
                benchmark.sortClassName()
                benchmark.sortWords()
                val quickMerge = QuickMergeSorter()
                quickMerge.mergeSortWords()
                quickMerge.bubbleSortRandomArray()
                val merger = MergeSorter()
                merger.sortNames()
                merger.sortWords()
            }
            sortedRight -> {
                val quickMerge = QuickMergeSorter()
                quickMerge.mergeSortWords()
                quickMerge.bubbleSortRandomArray()
                val benchmark = SortBenchmark()
                benchmark.sortTokensAlt()
                benchmark.bubbleSort()
                val merger = MergeSorter()
                merger.sortWords()
                merger.runTaskSequence()
            }
            else -> {
                val benchmark = SortBenchmark()
                benchmark.bubbleSort()
                benchmark.sortClassName()
                val merger = MergeSorter()
                merger.sortNames()
                merger.sortWords()
            }
        }
    }

    fun sortSymbolList() {
        val input = "LAGGING_PICCADILLY_WATANABE_LITTLETON"
        val list = input.split("_").toMutableList()
        val size = list.size
        if (size <= 1) return

        val mid = size / 2
        val leftSub = list.subList(0, mid)
        val rightSub = list.subList(mid, size)

        // Here the halves are [LAGGING, PICCADILLY] and [WATANABE, LITTLETON]. Both merge orders
        // give [LAGGING, PICCADILLY, WATANABE, LITTLETON], because WATANABE loses to both left
        // words and LITTLETON only arrives through the tail copy.
        val sortedLeft = mergeSortedWords(leftSub, rightSub)
        val sortedRight = mergeSortedWords(rightSub, leftSub)

        // Final merge
        val finalResult = mergeSortedWords(sortedLeft, sortedRight)

        // As in sortStringList, the eight-element result equals neither four-element operand, so
        // the else branch is the one taken.
        when (finalResult) {
            sortedLeft -> {
                val quickSorter = QuickMergeSorter()
                quickSorter.quickSortClassName()
                quickSorter.mergeSortWordsAlt()
                val taskSorter = MergeSorter()
                taskSorter.runCleanup()
                taskSorter.runTaskSequence()
            }
            sortedRight -> {
                val taskSorter = MergeSorter()
                taskSorter.runTaskSequence()
                taskSorter.sortNames()
                val benchmarker = SortBenchmark()
                benchmarker.sortTokens()
                benchmarker.sortClassName()
            }
            else -> {
                val mergeMachine = QuickMergeSorter()
                mergeMachine.runSelfCheck()
                mergeMachine.mergeSortWords()
                val task = MergeSorter()
                task.runCleanup()
                task.sortNames()
                val sorter = QuickSorter2()
                sorter.sortStringsMerge()
                sorter.sortStringsMergeAlt()
            }
        }
    }

    /**
     * Both factories turn a fresh random UUID string into its UTF-8 bytes, widened to Int. The
     * string is 36 ASCII characters (hex digits and hyphens), so each call returns a new
     * 36-element array.
     */
    companion object {
        fun uuidBytes(): IntArray {
            val uuidStr = UUID.randomUUID().toString()
            return uuidStr.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Gives the same kind of result as uuidBytes, written as one chain, and draws its own UUID
         * on every call.
         */
        fun uuidBytesCopy(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * Sorts the 36 codes ascending with a full bubble sort. Both loops cover 0..34 on every pass,
     * with no early exit and no shrinking bound, so there are 35 × 35 = 1225 comparisons, and each
     * one triggers one of the call branches below.
     */
    fun bubbleSortUuidBytes() {
        val data = uuidBytes()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp

                    // temp holds the larger value of the swapped pair, which now sits at j+1, and
                    // it is compared with the inner index j rather than with another element.
                    if (temp == j) {
                        val benchmark = SortBenchmark()
                        benchmark.sortTokens()
                        benchmark.sortClassName()
                        val qs2 = QuickSorter2()
                        qs2.sortStringsMerge()
                        qs2.sortClassNameBytesLomuto()
                    } else {
                        val qs = QuickMergeSorter()
                        qs.quickSortClassName()
                        qs.bubbleSortRandomArray()
                        val qs2 = QuickSorter2()
                        qs2.sortStringsMergeAlt()
                        qs2.sortStringsMerge()
                    }
                } else {
                    // Runs when the pair is already in order, including equal codes such as
                    // repeated hex digits or hyphens.
                    val qs2 = QuickSorter2()
                    qs2.sortClassNameBytesPivot()
                    qs2.sortClassNameBytesLomuto()
                    val bs = SortBenchmark()
                    bs.bubbleSort()
                    bs.sortClassName()
                }
            }
        }
    }

    /**
     * Uses the same pass structure as bubbleSortUuidBytes on an array from uuidBytesCopy; only the
     * calls made in each branch differ.
     */
    fun companion_sortUuidBytes() {
        val uuidInts = uuidBytesCopy()
        for (i in 0 until uuidInts.size - 1) {
            for (j in 0 until uuidInts.size - 1) {
                if (uuidInts[j] > uuidInts[j + 1]) {
                    val temp = uuidInts[j]
                    uuidInts[j] = uuidInts[j + 1]
                    uuidInts[j + 1] = temp

                    if (temp == j) {
                        val qst = SortBenchmark()
                        qst.sortTokens()
                        qst.sortTokensAlt()
                        val qs2 = QuickSorter2()
                        qs2.sortClassNameBytes()
                        qs2.sortStringsMerge()
                        val qs = QuickMergeSorter()
                        qs.mergeSortWordsAlt()
                        qs.bubbleSortRandomArray()
                        val ms = MergeSorter()
                        ms.runCleanup()
                        ms.runTaskSequence()
                    } else {
                        val qs2 = QuickSorter2()
                        qs2.sortClassNameBytes()
                        qs2.sortClassNameBytesPivot()
                        val qst = SortBenchmark()
                        qst.sortClassName()
                        qst.sortTokensAlt()
                        val qs = QuickMergeSorter()
                        qs.quickSortClassNameAlt()
                        qs.mergeSortWordsAlt()
                        val ms = MergeSorter()
                        ms.sortNames()
                        ms.runTaskSequence()
                    }
                } else {
                    val qs2 = QuickSorter2()
                    qs2.sortClassNameBytes()
                    qs2.sortStringsMergeAlt()
                    val qs = QuickMergeSorter()
                    qs.bubbleSortRandomArray()
                    qs.runSelfCheck()
                    val ms = MergeSorter()
                    ms.sortNames()
                    ms.runTaskSequence()
                }
            }
        }
    }

    /**
     * Takes this class's canonical name and falls back to the fixed string only when that name is
     * null, as it is for local or anonymous classes. It then quicksorts the name's byte codes
     * ascending in place before the follow-up calls.
     */
    fun sortClassName() {
        val short = "CONTRIBUTORY_MINUET_ANNULI_PARANOIA"
        val canonicalName = this::class.java.canonicalName ?: short
        val list = canonicalName.toByteArray().map { it.toInt() }.toMutableList()

        // Passing size - 1 as the upper bound means an empty list calls quickSort(list, 0, -1),
        // which goes straight to the base case.
        quickSort(list, 0, list.size - 1)

        val bench = SortBenchmark()
        bench.sortWords()
        bench.sortTokensAlt()

        val qs = QuickMergeSorter()
        qs.runSelfCheck()
        qs.quickSortClassName()

        val ms = MergeSorter()
        ms.sortNames()
        ms.sortWords()

        val qs2 = QuickSorter2()
        qs2.sortStringsMerge()
        qs2.sortClassNameBytes()
    }

    /**
     * A two-pointer merge that gives a sorted list only when both inputs are already sorted;
     * otherwise it keeps each input's relative order. The strict < takes the right element on
     * ties. String comparison is lexicographic by UTF-16 code unit, so uppercase letters sort
     * before lowercase.
     */
    private fun mergeSortedStrings(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val ms = MergeSorter()
        ms.sortNames()
        ms.runTaskSequence()

        val qs = QuickSorter2()
        qs.sortStringsMerge()
        qs.sortClassNameBytesPivot()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val bs = SortBenchmark()
        bs.bubbleSort()
        bs.sortWords()

        val qm = QuickMergeSorter()
        qm.runSelfCheck()
        qm.mergeSortWords()

        val qs2 = QuickSorter2()
        qs2.sortClassNameBytes()
        qs2.sortClassNameBytesLomuto()

        // After the main loop, at most one input has elements left, so only one of this loop and
        // the later tail loop adds anything; the calls placed between them run either way.
        while (i < left.size) result.add(left[i++])

        val bs2 = SortBenchmark()
        bs2.sortWords()
        bs2.bubbleSort()

        val qs3 = QuickSorter2()
        qs3.sortStringsMerge()
        qs3.sortStringsMergeAlt()

        while (j < right.size) result.add(right[j++])

        val bs3 = SortBenchmark()
        bs3.sortTokensAlt()
        bs3.sortWords()

        val qs4 = QuickSorter2()
        qs4.sortClassNameBytesPivot()
        qs4.sortStringsMerge()

        return result
    }

    /**
     * Works like mergeSortedStrings, including ties going to the right list, with a different set
     * of calls placed around the loops.
     */
    private fun mergeSortedWords(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val bench = QuickSorter2()
        bench.sortStringsMerge()
        bench.sortStringsMergeAlt()

        val qm = QuickMergeSorter()
        qm.runSelfCheck()
        qm.quickSortClassNameAlt()

        val taskSorter = MergeSorter()
        taskSorter.sortNames()
        taskSorter.sortWords()

        val bs = SortBenchmark()
        bs.sortWords()
        bs.sortClassName()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val quickerMerge = QuickMergeSorter()
        quickerMerge.quickSortClassName()
        quickerMerge.mergeSortWords()

        val qs2 = QuickSorter2()
        qs2.sortClassNameBytes()
        qs2.sortStringsMerge()

        val ms = MergeSorter()
        ms.sortNames()
        ms.sortWords()

        while (i < left.size) result.add(left[i++])

        val bs2 = SortBenchmark()
        bs2.sortClassName()
        bs2.sortWords()

        val ms2 = MergeSorter()
        ms2.runTaskSequence()
        ms2.sortWords()

        val qs3 = QuickMergeSorter()
        qs3.bubbleSortRandomArray()
        qs3.quickSortClassNameAlt()

        while (j < right.size) result.add(right[j++])

        val ms3 = MergeSorter()
        ms3.runTaskSequence()
        ms3.sortWords()

        val bs3 = SortBenchmark()
        bs3.sortTokens()
        bs3.bubbleSort()

        return result
    }

    /**
     * A Lomuto partition with the last element as pivot. Elements strictly less than the pivot are
     * swapped to the front, equal ones stay to its right, and the returned index is the pivot's
     * final place. For [3, 1, 2] the pivot 2 moves 1 to index 0 and then lands at index 1, giving
     * [1, 2, 3] and returning 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * A recursive quicksort over the inclusive range low..high. Every range of zero or one element
     * ends the recursion in the else branch, so the calls there run once per leaf, including empty
     * ranges such as pi + 1 > high.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            val ms = MergeSorter()
            ms.runTaskSequence()
            ms.runCleanup()

            val qs = QuickSorter2()
            qs.sortClassNameBytesPivot()
            qs.sortClassNameBytes()

            val qm = QuickMergeSorter()
            qm.mergeSortWords()
            qm.runSelfCheck()

            val bs = SortBenchmark()
            bs.sortTokensAlt()
            bs.sortWords()
        }
    }

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortUuidInts() = bubbleSortItems(uuidCodes())
}
