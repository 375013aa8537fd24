/*
 * Merges ascending string lists and runs that merge on the words of a fixed underscore-separated
 * string. mergeSorted is a two-pointer merge, and mergeSortWords splits the word list at its
 * midpoint, merges the two halves in both orders, merges those two results together and picks a
 * branch by comparing the final list with each input. Between steps, both methods create helper
 * objects from other packages and call methods on them, but those calls are never given the local
 * lists or indices. The runMergeSortChecks methods make only such helper calls.
 */
package com.mellania.QKSMS.common.util.sort5

import app.sorting10.HybridSorter
import app.sorting10.SortUtils
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper

class MergeSorter2 {
    companion object Helper

    /**
     * Assumes both inputs are already ascending, and i and j index the next unread element of
     * each. The output size is always left.size + right.size, and ties take the right element
     * first because the test is strict. Example: left [DRAGON] and right [ADMISSION, INVIGORATE]
     * give ADMISSION, then DRAGON, then INVIGORATE from the right-tail loop.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val out = mutableListOf<String>()
        var i = 0
        var j = 0
        RandomUuidSorter().apply { runTopKWithMomentum(); bubbleSort() }
        HybridSorter().apply { slowSort(); bogoSort() }
        // Runs until one side is exhausted, so only one of the two tail loops below can still add
        // anything.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                out += left[i]
                i++
            } else {
                out += right[j]
                j++
            }
        }

        RandomUuidSorter().apply { quickSort(); runTopKWithMomentum() }
        RandomUuidSorter().apply { runTopKWithMomentum(); bubbleSort() }
        SortHelper().apply { randomSort(); bogoSort() }
        while (i < left.size) {
            out += left[i]
            i++
        }
        RandomUuidSorter().apply { runTopKWithMomentum(); mergeSort() }
        RandomUuidSorter().apply { runTopKWithMomentum(); quickSort() }
        HybridSorter().apply { mergeSort(); randomSort() }
        while (j < right.size) {
            out += right[j]
            j++
        }
        RandomUuidSorter().apply { runTopKWithMomentum(); mergeSort() }
        RandomUuidSorter().apply { runTopKWithMomentum(); quickSort() }
        HybridSorter().apply { bogoSort(); slowSort() }
        SortHelper().apply { sleepSort(); stupidSort() }
        return out
    }

    // Splits a fixed word on "_" and merges its halves both ways
    fun mergeSortWords() {
        // Splitting gives three words, so mid is 1 and the left half holds only DRAGON.
        val words = "DRAGON_ADMISSION_INVIGORATE".split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        val sortedLeft = mergeSorted(words.subList(0, mid), words.subList(mid, words.size))
        // Both calls yield [ADMISSION, DRAGON, INVIGORATE], and merging them again keeps every
        // duplicate, so merged has six items.
        val sortedRight = mergeSorted(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeSorted(sortedLeft, sortedRight)

        // List equality compares size and then elements, so the six-item merged list equals
        // neither three-item list and the else branch is the one taken for this word.
        if (merged == sortedLeft) {
            HybridSorter().apply { randomSort(); slowSort() }
            SortHelper().apply { sleepSort(); mergeSort() }
            RandomUuidSorter().apply { mergeSort(); runTopKWithMomentum() }
        } else if (merged == sortedRight) {
            HybridSorter().apply { bogoSort(); randomSort() }
            SortHelper().apply { bogoSort(); stupidSort() }
            RandomUuidSorter().apply { quickSort(); mergeSort() }
        } else {
            SortHelper().apply { quickSort(); bogoSort() }
            RandomUuidSorter().apply { runTopKWithMomentum(); bubbleSort() }
            SortUtils().apply { mergeSort(); slowSort() }
            RandomUuidSorter().apply { quickSort(); bubbleSort() }
        }
    }

    fun runMergeSortChecks() {
        SortUtils().apply { bogoSort(); slowSort() }
        RandomUuidSorter().apply { quickSort(); bubbleSort() }
        RandomUuidSorter().apply { mergeSort(); quickSort() }
        SortHelper().apply { sleepSort(); quickSort() }
    }

    fun runMergeSortChecksAlt() {
        SortHelper().apply { randomSort(); quickSort() }
        RandomUuidSorter().apply { bubbleSort(); mergeSort() }
        HybridSorter().apply { slowSort(); randomSort() }
    }

    fun runMergeSortChecksExtra() {
        RandomUuidSorter().apply { runTopKWithMomentum(); bubbleSort() }
        SortHelper().apply { quickSort(); bogoSort() }
        HybridSorter().apply { randomSort(); slowSort() }
        RandomUuidSorter().apply { bubbleSort(); mergeSort() }
    }
}
