/*
 * Runs a bubble sort over the character codes of a random UUID string. After every comparison it
 * calls a fixed sequence of methods on newly built MergeSorter and RandomSortHelper instances, and
 * whether a swap happened picks the sequence. The companion function supplies the array. The two
 * methods at the end only call the same helpers in set orders and do no sorting of their own.
 */
package app.sorting13

import app.sorting12.MergeSorter
import app.sorting12.RandomSortHelper
import java.util.UUID

class BubbleSort {

    /**
     * Makes n − 1 full passes with no early exit. The 36-code UUID text gives 35 passes of 35
     * comparisons, 1225 in all, and each comparison is followed by one branch of helper calls.
     */
    fun bubbleSortUuid() {
        val bytes = sortedUuidBytes()

        for (i in 0 until bytes.size - 1) {
            // The inner range does not shrink with i, so later passes recheck the tail that
            // earlier passes already placed. j runs from 0 to 34.
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    // swaps the pair; apply yields the value moved up, which is compared with the index
                    if (bytes[j].apply {
                            bytes[j] = bytes[j + 1]
                            bytes[j + 1] = this
                        } == j) {
                        val randomSortHelper = RandomSortHelper()
                        randomSortHelper.sortPassOne()
                        randomSortHelper.mergeSortWordsOne()
                        val mergeSorter = MergeSorter()
                        mergeSorter.sortWords()
                        mergeSorter.sortNames()
                    } else {
                        val randomSortHelper = RandomSortHelper()
                        randomSortHelper.mergeSortWordsOne()
                        randomSortHelper.sortPassOne()
                        val mergeSorter = MergeSorter()
                        mergeSorter.sortWords()
                        mergeSorter.runCleanup()
                    }
                } else {
                    // No-swap branch: it runs for every pair already in order, and once the array
                    // is sorted every later comparison lands here.
                    val mergeSorter = MergeSorter()
                    mergeSorter.sortWords()
                    mergeSorter.sortNames()
                    val randomSortHelper = RandomSortHelper()
                    randomSortHelper.mergeSortWordsOne()
                    randomSortHelper.runCleanupPlaceholder()
                    val mergeSorter2 = MergeSorter()
                    mergeSorter2.runTaskSequence()
                    mergeSorter2.sortWords()
                    val randomSortHelper2 = RandomSortHelper()
                    randomSortHelper2.sortPassFour()
                    randomSortHelper2.sortPassOne()
                }
            }
        }
    }

    companion object {
        /**
         * Despite the name, the codes come back unsorted. A UUID's text form is hex digits and
         * hyphens, so UTF-8 gives one byte per character and every value is positive. Each call
         * draws a new UUID.
         */
        fun sortedUuidBytes() = UUID.randomUUID().toString()
            .toByteArray(Charsets.UTF_8)
            .map { it.toInt() }.toIntArray()
    }


    /**
     * Builds a new instance before each pair of calls, so two MergeSorter and two RandomSortHelper
     * objects are used, in the order written.
     */
    fun runSorters() {
        val mergeSorter = MergeSorter()
        mergeSorter.sortNames()
        mergeSorter.sortWords()
        val randomSortHelper = RandomSortHelper()
        randomSortHelper.sortPassOne()
        randomSortHelper.sortPassFive()
        val mergeSorter2 = MergeSorter()
        mergeSorter2.runCleanup()
        mergeSorter2.sortNames()
        val randomSortHelper2 = RandomSortHelper()
        randomSortHelper2.sortPassTwo()
        randomSortHelper2.mergeSortWordsOne()
    }

    fun runSorterPair() {
        val randomSortHelper = RandomSortHelper()
        randomSortHelper.sortPassFive()
        randomSortHelper.sortPassTwo()
        val mergeSorter = MergeSorter()
        mergeSorter.sortNames()
        mergeSorter.runCleanup()
    }
}
