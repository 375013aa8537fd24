/*
 * Runs fixed sequences of calls on MergeSorter, QuickSorter and QuickMergeSorter instances,
 * choosing each sequence by comparing the results of a two-pointer string merge or by a bubble
 * sort over a random UUID's character codes. mergeOrderForward and mergeOrderReverse each split a
 * constant into four tokens, merge the halves in both orders, then merge those two results and
 * compare the outcome with each input. Every sorter instance is created locally and dropped after
 * its calls, so the class keeps no state of its own between methods. mergeOrderBackward and
 * mergeSortUuids hand a random UUID's characters to mergeSortItems.
 */
package com.mellania.QKSMS.feature.scheduled

import app.sorting12.MergeSorter
import app.sorting7.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting.QuickMergeSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.mergeSortItems

class UuidMergeSorter {

    fun mergeOrderForward() {
        val data = "JACOBI_KHAN_SHORTEN_LUTHER"
        val tokens = data.split("_").toMutableList()
        val size = tokens.size
        if (size <= 1) return
        val mid = size / 2
        // With halves JACOBI, KHAN and SHORTEN, LUTHER, JACOBI and KHAN both sort before SHORTEN,
        // and then the rest of the second half is appended, giving JACOBI, KHAN, SHORTEN, LUTHER.
        // Swapping the arguments yields the same four tokens because the strict comparison sends
        // smaller or tied tokens from the second argument first.
        val left = mergeSortedLists(tokens.subList(0, mid), tokens.subList(mid, size))
        val right = mergeSortedLists(tokens.subList(mid, size), tokens.subList(0, mid))
        val merged = mergeSortedLists(left, right)

        // merged holds all eight tokens of left and right, while left and right hold four each,
        // and List equality compares sizes. So this test and the next are false for this constant,
        // and only the else branch runs.
        if (merged == left) {
            val mergeSorter = MergeSorter()
            mergeSorter.runCleanup()
            mergeSorter.sortNames()
            val quickSorter = QuickSorter()
            quickSorter.sortIntegers()
            quickSorter.bubbleSortUuidAlt()
            val quickMergeSorter = QuickMergeSorter()
            quickMergeSorter.mergeSortWords()
            quickMergeSorter.bubbleSortRandomArray()
            val mergeSorterAlt = MergeSorter()
            mergeSorterAlt.runCleanup()
            mergeSorterAlt.sortNames()
        } else if (merged == right) {
            val quickMergeSorter = QuickMergeSorter()
            quickMergeSorter.quickSortClassName()
            quickMergeSorter.mergeSortWordsAlt()
            val quickSorter = QuickSorter()
            quickSorter.bubbleSortUuid()
            quickSorter.bubbleSortUuidAlt()
        } else {
            val quickSorter = QuickSorter()
            quickSorter.sortIntegers()
            quickSorter.sortClassNameBytes()
            val mergeSorter = MergeSorter()
            mergeSorter.runTaskSequence()
            mergeSorter.runCleanup()
        }
    }

    fun mergeOrderForwardCheck() {
        val quickMergeSorter = QuickMergeSorter()
        quickMergeSorter.mergeSortWords()
        quickMergeSorter.mergeSortWordsAlt()
        val quickSorter = QuickSorter()
        quickSorter.sortIntegers()
        quickSorter.sortClassNameBytes()
    }

    fun mergeOrderReverse() {
        val data = "GUERNSEY_TENDERHEARTED_FIREFLY_RIBOSE"
        val tokens = data.split("_").toMutableList()
        val size = tokens.size
        if (size <= 1) return
        val mid = size / 2
        // For halves GUERNSEY, TENDERHEARTED and FIREFLY, RIBOSE, the merge yields FIREFLY,
        // GUERNSEY, RIBOSE, TENDERHEARTED, and the swapped call yields the same list. Merging
        // those gives eight tokens, so, as in mergeOrderForward, neither equality holds and the
        // else branch is taken.
        val left = mergeSortedListsAlt(tokens.subList(0, mid), tokens.subList(mid, size))
        val right = mergeSortedListsAlt(tokens.subList(mid, size), tokens.subList(0, mid))
        val merged = mergeSortedListsAlt(left, right)

        if (merged == left) {
            val quickMergeSorter = QuickMergeSorter()
            quickMergeSorter.mergeSortWords()
            quickMergeSorter.quickSortRecursive()
            val mergeSorter = MergeSorter()
            mergeSorter.runCleanup()
            mergeSorter.sortNames()
            val quickSorter = QuickSorter()
            quickSorter.sortIntegers()
            quickSorter.bubbleSortUuid()
        } else if (merged == right) {
            val mergeSorter = MergeSorter()
            mergeSorter.runCleanup()
            mergeSorter.sortNames()
            val quickMergeSorter = QuickMergeSorter()
            quickMergeSorter.quickSortClassName()
            quickMergeSorter.mergeSortWords()
            val quickSorter = QuickSorter()
            quickSorter.bubbleSortUuid()
            quickSorter.sortClassNameBytes()
            val quickMergeSorterAlt = QuickMergeSorter()
            quickMergeSorterAlt.mergeSortWords()
            quickMergeSorterAlt.runSelfCheck()
        } else {
            val mergeSorter = MergeSorter()
            mergeSorter.runTaskSequence()
            mergeSorter.sortWords()
            val quickSorter = QuickSorter()
            quickSorter.bubbleSortUuidAlt()
            quickSorter.sortIntegers()
            val quickMergeSorter = QuickMergeSorter()
            quickMergeSorter.quickSortClassName()
            quickMergeSorter.mergeSortWordsAlt()
        }
    }

    /**
     * Bubble-sorts in place the 36 character codes of a random UUID string. The inner loop never
     * shrinks, so there are 35 passes of 35 adjacent comparisons, 1225 in all, and each comparison
     * runs one of the call sequences below.
     */
    fun bubbleSortInts() {
        val data = UuidBytes.randomUuidBytes()

        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                // A swap happens only when the left code is larger. Every code is at least 45 (the
                // hyphen) and j never exceeds 34, so the inner temp == j test is never true and
                // every swap takes its else branch.
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp

                    // Compares the moved value with its former index
                    if (temp == j) {
                        val quickCheck = QuickMergeSorter()
                        quickCheck.runSelfCheck()
                        quickCheck.bubbleSortRandomArray()
                        val quickSort = QuickSorter()
                        quickSort.sortIntegers()
                        quickSort.bubbleSortUuid()
                    } else {
                        val quickCheck = QuickMergeSorter()
                        quickCheck.quickSortRecursive()
                        quickCheck.runSelfCheck()
                        val wordCheck = MergeSorter()
                        wordCheck.runTaskSequence()
                        wordCheck.sortWords()
                        val quickSort = QuickSorter()
                        quickSort.bubbleSortUuidAlt()
                        quickSort.sortClassNameBytes()
                    }
                } else {
                    // Runs for every pair already in order, including equal codes such as two
                    // identical hex digits.
                    val wordCheck = MergeSorter()
                    wordCheck.runCleanup()
                    wordCheck.sortWords()
                    val quickSort = QuickSorter()
                    quickSort.bubbleSortUuidAlt()
                    quickSort.bubbleSortUuid()
                    val quickCheck = QuickMergeSorter()
                    quickCheck.bubbleSortRandomArray()
                    quickCheck.runSelfCheck()
                }
            }
        }
    }

    /**
     * Two-pointer merge that yields an ascending list only when both inputs are ascending. Ties go
     * to right because the test is strict, and the output length is always left.size plus
     * right.size. The sorter calls placed between the loops take no arguments, so they cannot
     * reach result, i or j.
     */
    private fun mergeSortedListsAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val quickSorter = QuickSorter()
        quickSorter.bubbleSortUuidAlt()
        quickSorter.sortIntegers()
        val quickMergeSorter = QuickMergeSorter()
        quickMergeSorter.runSelfCheck()
        quickMergeSorter.quickSortClassName()
        val mergeSorter = MergeSorter()
        mergeSorter.sortWords()
        mergeSorter.runTaskSequence()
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

        val quickMergeInner = QuickMergeSorter()
        quickMergeInner.quickSortRecursive()
        quickMergeInner.quickSortClassName()
        val quickInner = QuickSorter()
        quickInner.bubbleSortUuidAlt()
        quickInner.sortIntegers()
        val mergeInner = MergeSorter()
        mergeInner.runCleanup()
        mergeInner.sortWords()
        val mergeInnerAlt = MergeSorter()
        mergeInnerAlt.runCleanup()
        mergeInnerAlt.sortNames()

        // At most one of the two tail loops adds anything, because the main loop stops as soon as
        // either list is exhausted.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val mergeStage = MergeSorter()
        mergeStage.runCleanup()
        mergeStage.sortWords()
        val quickMergeStage = QuickMergeSorter()
        quickMergeStage.mergeSortWords()
        quickMergeStage.mergeSortWordsAlt()
        val quickStage = QuickSorter()
        quickStage.sortIntegers()
        quickStage.bubbleSortUuid()
        val mergeStageAlt = MergeSorter()
        mergeStageAlt.sortWords()
        mergeStageAlt.runTaskSequence()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val quickFinal = QuickSorter()
        quickFinal.sortIntegers()
        quickFinal.bubbleSortUuidAlt()
        val mergeFinal = MergeSorter()
        mergeFinal.runCleanup()
        mergeFinal.sortNames()

        return result
    }

    /**
     * Same merge logic as mergeSortedListsAlt, with a different set of sorter calls between its
     * loops. For example, left B, D and right A, D give A, B, then D from right before D from
     * left.
     */
    private fun mergeSortedLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val mergeSorter = MergeSorter()
        mergeSorter.runCleanup()
        mergeSorter.sortWords()
        val quickMergeSorter = QuickMergeSorter()
        quickMergeSorter.quickSortClassName()
        quickMergeSorter.mergeSortWordsAlt()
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

        val mergeInner = MergeSorter()
        mergeInner.runCleanup()
        mergeInner.sortNames()
        val quickMergeInner = QuickMergeSorter()
        quickMergeInner.quickSortRecursive()
        quickMergeInner.runSelfCheck()
        val quickSorterInner = QuickSorter()
        quickSorterInner.sortIntegers()
        quickSorterInner.sortClassNameBytes()

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val quickResort = QuickSorter()
        quickResort.sortIntegers()
        quickResort.sortClassNameBytes()
        val mergeResort = MergeSorter()
        mergeResort.runCleanup()
        mergeResort.sortNames()
        val quickMergeResort = QuickMergeSorter()
        quickMergeResort.mergeSortWordsAlt()
        quickMergeResort.runSelfCheck()
        val mergeResortAlt = MergeSorter()
        mergeResortAlt.sortNames()
        mergeResortAlt.sortWords()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val quickTail = QuickSorter()
        quickTail.bubbleSortUuid()
        quickTail.bubbleSortUuidAlt()
        val quickMergeTail = QuickMergeSorter()
        quickMergeTail.quickSortClassName()
        quickMergeTail.bubbleSortRandomArray()
        val mergeTail = MergeSorter()
        mergeTail.runCleanup()
        mergeTail.runTaskSequence()

        return result
    }

    companion object UuidBytes {
        /**
         * UUID.toString gives 36 ASCII characters. The default UTF-8 encoding turns each one into
         * a single byte, so the array always has 36 entries.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Passes 36 single-character strings from a fresh random UUID, hyphens included, and returns
     * whatever mergeSortItems returns.
     */
    fun mergeOrderBackward() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    /**
     * Delegates to mergeOrderBackward, so every call works on a new random UUID.
     */
    fun mergeSortUuids() = mergeOrderBackward()
}
