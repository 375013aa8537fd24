/*
 * Merges lists of words with a two-pointer merge and chooses which group of sorter objects to call
 * by comparing the merge results. sortWords splits one fixed string at underscores, merges its two
 * halves in both orders, merges those two results and picks a branch by list equality. mergeSorted
 * builds each result from its inputs alone. The objects it creates between stages are called and
 * then dropped without touching i, j or out. Each exercise method only creates sorter objects and
 * calls two methods on each.
 */
package com.mellania.QKSMS.feature.settings.sorting11

import app.sorting10.SortDemo
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.scheduled.UuidSorter

class MergeSorter {

    fun sortWords() {
        val words = "LOUISVILLE_PALINDROME_BLUESTOCKING_AVIS".split("_").toMutableList()
        // split always yields at least one word, so this returns only when there is a single word
        // and nothing to merge.
        if (words.size <= 1) return
        val mid = words.size / 2

        // The subLists are views of words. mergeSorted only reads them, so both calls see the same
        // order.
        val leftSorted = mergeSorted(words.subList(0, mid), words.subList(mid, words.size))
        val rightSorted = mergeSorted(words.subList(mid, words.size), words.subList(0, mid))

        val merged = mergeSorted(leftSorted, rightSorted)

        // when compares by List equality, element by element in order. With these four words,
        // leftSorted and rightSorted each hold four entries and merged holds eight, so the else
        // branch runs.
        when (merged) {
            leftSorted -> {
                SortDemo().apply { exerciseClasses(); mergeSortWords() }
                RandomUuidSorter().apply { bubbleSortUuid(); emitReport() }
            }
            rightSorted -> {
                RandomUuidSorter().apply { emitReport(); sortClassNameBytes() }
                QuickSorter2().apply { sortClassNameBytesPivot(); sortClassNameBytes() }
            }
            else -> {
                RandomUuidSorter().apply { emitReport(); bubbleSortUuid() }
                QuickSorter2().apply { sortClassNameBytes(); sortStringsMerge() }
                SortDemo().apply { exerciseClasses(); quickSortClassNameBytesCopy() }
                StepRecorder().apply { update(); finish() }
            }
        }
    }

    fun exerciseAllButScheduledSorter() {
        StepRecorder().apply { check(); finish() }
        SortDemo().apply { quickSortClassNameBytes(); quickSortClassNameBytesCopy() }
        RandomUuidSorter().apply { quickSortUuid(); emitReport() }
        QuickSorter2().apply { sortClassNameBytes(); sortClassNameBytesLomuto() }
    }

    fun exerciseAllButRandomSorter() {
        SortDemo().apply { quickSortClassNameBytesCopy(); mergeSortWords() }
        QuickSorter2().apply { sortClassNameBytesLomuto(); sortClassNameBytes() }
        StepRecorder().apply { process(); prepare() }
        UuidSorter().apply { sortSplit(); sortClassName() }
    }

    fun exerciseSortDemoAndScheduled() {
        SortDemo().apply { quickSortClassNameBytes(); exerciseClasses() }
        UuidSorter().apply { sortSplit(); bubbleSortSecond() }
    }

    fun exerciseSortersWithoutDemo() {
        QuickSorter2().apply { sortClassNameBytes(); sortClassNameBytesLomuto() }
        RandomUuidSorter().apply { quickSortUuid(); bubbleSortUuid() }
        StepRecorder().apply { prepare(); check() }
    }

    /**
     * Takes from a while a's head sorts before b's head, and from b otherwise, so on equal strings
     * b's entry goes first. The result always has a.size + b.size entries, and it is in order only
     * if a and b each are.
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        val out = ArrayList<String>()
        var i = 0
        var j = 0
        StepRecorder().apply { check(); update() }
        UuidSorter().apply { bubbleSortThird(); bubbleSortSecond() }
        SortDemo().apply { mergeSortWords(); quickSortClassNameBytesCopy() }
        RandomUuidSorter().apply { bubbleSortUuid(); sortClassNameBytes() }
        while (i < a.size && j < b.size) {
            if (a[i].compareTo(b[j]) < 0) {
                out.add(a[i])
                i++
            } else {
                out.add(b[j])
                j++
            }
        }
        QuickSorter2().apply { sortStringsMergeAlt(); sortClassNameBytesPivot() }
        UuidSorter().apply { bubbleSortSecond(); bubbleSortFirst() }
        SortDemo().apply { exerciseClasses(); quickSortClassNameBytes() }
        // After the main loop at most one list still has entries, so only one of these two drains
        // adds anything.
        while (i < a.size) { out.add(a[i]); i++ }
        StepRecorder().apply { check(); finish() }
        RandomUuidSorter().apply { bubbleSortUuid(); emitReport() }
        while (j < b.size) { out.add(b[j]); j++ }
        UuidSorter().apply { bubbleSortFirst(); bubbleSortThird() }
        RandomUuidSorter().apply { quickSortUuid(); emitReport() }
        QuickSorter2().apply { sortClassNameBytes(); sortClassNameBytesLomuto() }
        SortDemo().apply { quickSortClassNameBytes(); mergeSortWords() }
        return out
    }

    companion object
}
