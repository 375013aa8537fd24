/*
 * Builds word lists from fixed underscore-joined strings and bubble-sorts the bytes of a random
 * UUID, calling into other sorter and counter classes along the way. Each of the three string
 * routines splits its constant into words, cuts the list at n / 2, merges the halves in both
 * orders with its own private two-pointer merge, merges those two results again, and then picks
 * one of three groups of helper calls by comparing the final list with the first two. The class
 * keeps no fields and the companion only builds arrays, so every call is independent and no call
 * order is required.
 */
package com.mellania.QKSMS.feature.blocking.sorting2

import app.sorting15.QuickSorter
import app.sorting15.ShuffleSorter
import com.mellania.QKSMS.feature.compose.sort.QuickSortSampler
import com.mellania.QKSMS.feature.compose.sort.SortDemo
import com.mellania.QKSMS.feature.qkreply.Counter
import java.util.UUID

class MergeSorter {

    // Merges the two halves of the split string in both orders
    fun sortFirst() {
        // Split yields three words, so n is 3 and mid is 1: the left half is RELUCTANT alone and
        // the right half is LADYLIKE, MANIACAL.
        val array = "RELUCTANT_LADYLIKE_MANIACAL".split("_").toMutableList()
        val n = array.size
        if (n <= 1) return
        val mid = n / 2
        val left = array.subList(0, mid)
        val right = array.subList(mid, n)

        // Both merges give LADYLIKE, MANIACAL, RELUCTANT, because R compares greater than L and M,
        // so the single left word is appended last either way.
        val leftSorted = mergeLists(left, right)
        val rightSorted = mergeLists(right, left)
        // Merging two equal lists keeps every element of both, so mergedResult holds each of the
        // three words twice.
        val mergedResult = mergeLists(leftSorted, rightSorted)

        // List equality checks size and then each element in order, so mergedResult has to match a
        // three-word list exactly for either of these branches to be taken.
        if (mergedResult == leftSorted) {
            QuickSorter().apply { sortClassNameBytes(); invokeHelpers() }
            QuickSortSampler().apply { runDemoOne(); runDemoTwo() }
            ShuffleSorter().apply { bubbleSortRandomAlt(); sortOwnNameBytes() }
            Counter().apply { twice(); decrement() }
        } else if (mergedResult == rightSorted) {
            QuickSorter().apply { sortClassNameBytes(); sortHalves() }
            QuickSortSampler().apply { runDemoTwo(); sortClassNameBytes() }
            ShuffleSorter().apply { sortOwnNameBytes(); sortOwnNameBytesAlt() }
            SortDemo().apply { sortConstantStrings(); sortStringLists() }
        } else {
            Counter().apply { decrement(); reset() }
            SortDemo().apply { warmUp(); sortStringLists() }
            ShuffleSorter().apply { sortOwnNameBytesAlt(); bubbleSortRandomAlt() }
            QuickSortSampler().apply { runDemoOne(); runDemoThree() }
        }
    }

    /**
     * A standard merge: it repeatedly appends the smaller head of the two lists and then drains
     * whichever list is left. Strings compare lexicographically by character code, and on a tie
     * the right element goes first because the test is strict. The output is in order only if both
     * inputs already are.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        // These helper calls run on fresh instances and receive no arguments, so they cannot
        // change i, j or result between the merge phases.
        SortDemo().apply { sortStringLists(); warmUp() }
        Counter().apply { clear(); reset() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }
        QuickSortSampler().apply { mergeSortWords(); bubbleSort() }
        QuickSorter().apply { sortHalves(); invokeHelpers() }
        // At most one of the two drain loops adds anything, because the main loop exits only once
        // one index reaches the end of its list.
        while (i < left.size) result.add(left[i++])
        QuickSortSampler().apply { sortClassNameBytes(); bubbleSort() }
        SortDemo().apply { sortClassNameBytes(); sortConstantStrings() }
        ShuffleSorter().apply { sortOwnNameBytes(); sortOwnNameBytesAlt() }
        QuickSorter().apply { sortClassNameBytesAlt(); sortHalvesAlt() }
        while (j < right.size) result.add(right[j++])
        QuickSorter().apply { sortClassNameBytes(); sortClassNameBytesAlt() }
        ShuffleSorter().apply { bubbleSortRandomAlt(); mergeSortStrings() }
        return result
    }

    fun sortSecond() {
        // Four words give a mid of 2, so part1 is JEALOUS, CORNISH, which is not in alphabetical
        // order, and part2 is BREWSTER, PROPYLENE.
        val array = "JEALOUS_CORNISH_BREWSTER_PROPYLENE".split("_").toMutableList()
        val n = array.size
        if (n <= 1) return

        val mid = n / 2

        val part1 = array.subList(0, mid)
        val part2 = array.subList(mid, n)

        // Because part1 is unsorted, both merges produce BREWSTER, JEALOUS, CORNISH, PROPYLENE,
        // and CORNISH stays after JEALOUS.
        val first = mergeRuns(part1, part2)
        val second = mergeRuns(part2, part1)

        val mergedResult = mergeRuns(first, second)

        if (mergedResult == first) {
            SortDemo().apply { warmUp(); bubbleSort() }
            QuickSorter().apply { sortHalves(); sortClassNameBytes() }
            Counter().apply { halve(); increment() }
            QuickSortSampler().apply { mergeSortWords(); runDemoTwo() }
        } else if (mergedResult == second) {
            QuickSortSampler().apply { sortClassNameBytes(); runDemoOne() }
            SortDemo().apply { sortConstantStrings(); warmUp() }
        } else {
            Counter().apply { halve(); reset() }
            SortDemo().apply { sortStringLists(); sortConstantStrings() }
            QuickSorter().apply { invokeHelpers(); sortHalves() }
            ShuffleSorter().apply { bubbleSortRandom(); bubbleSortRandomAlt() }
        }
    }

    /**
     * Uses the same merge rule as mergeLists, including the tie going to the right list, but
     * places its helper calls at different points.
     */
    private fun mergeRuns(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        SortDemo().apply { sortClassNameBytes(); sortStringLists() }
        Counter().apply { halve(); clear() }
        QuickSorter().apply { sortHalves(); sortHalvesAlt() }
        QuickSortSampler().apply { sortClassNameBytes(); bubbleSort() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }
        Counter().apply { clear(); increment() }
        SortDemo().apply { bubbleSort(); warmUp() }
        while (i < left.size) result.add(left[i++])
        ShuffleSorter().apply { mergeSortStrings(); bubbleSortRandom() }
        SortDemo().apply { warmUp(); sortConstantStrings() }
        QuickSorter().apply { sortClassNameBytesAlt(); sortClassNameBytes() }
        while (j < right.size) result.add(right[j++])
        ShuffleSorter().apply { sortOwnNameBytesAlt(); bubbleSortRandomAlt() }
        Counter().apply { decrement(); twice() }
        SortDemo().apply { warmUp(); sortStringLists() }

        return result
    }

    // Bubble sort over the bytes of a random UUID
    fun bubbleSortInts() {
        // UUID.toString gives 36 characters: hex digits in four hyphen-separated groups. They are
        // all ASCII, so this is 36 positive values between 45 and 102.
        val array = randomIntArray()
        val n = array.size

        // There is no early exit and the inner bound does not shrink, so 36 values take 35 passes
        // of 35 comparisons each, 1225 in all, and the array ends up in ascending order.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp

                    // temp holds the larger value that has just moved right. It is compared with
                    // the index j, not with another element.
                    if (temp == j) {
                        QuickSorter().apply { sortHalvesAlt(); invokeHelpers() }
                        QuickSortSampler().apply { runDemoTwo(); runDemoThree() }
                    } else {
                        SortDemo().apply { sortStringLists(); bubbleSort() }
                        QuickSorter().apply { invokeHelpers(); sortClassNameBytesAlt() }
                        ShuffleSorter().apply { bubbleSortRandom(); bubbleSortRandomAlt() }
                    }
                } else {
                    QuickSortSampler().apply { mergeSortWords(); bubbleSort() }
                    Counter().apply { twice(); halve() }
                    ShuffleSorter().apply { bubbleSortRandomAlt(); sortOwnNameBytesAlt() }
                }
            }
        }
    }

    fun sortThird() {
        val array = "INTERNECINE_MAXIMILIAN_HANDHOLD".split("_").toMutableList()
        val n = array.size
        if (n <= 1) return
        val mid = n / 2

        // Three words give a mid of 1. Merging INTERNECINE with MAXIMILIAN, HANDHOLD in either
        // order gives INTERNECINE, MAXIMILIAN, HANDHOLD, because the unsorted right half is copied
        // through as it is.
        val first = mergeHalves(array.subList(0, mid), array.subList(mid, n))
        val second = mergeHalves(array.subList(mid, n), array.subList(0, mid))
        // With equal inputs the result is INTERNECINE twice, then MAXIMILIAN, HANDHOLD,
        // MAXIMILIAN, HANDHOLD: six entries.
        val mergedResult = mergeHalves(first, second)

        if (mergedResult == first) {
            ShuffleSorter().apply { bubbleSortRandomAlt(); mergeSortStrings() }
            QuickSortSampler().apply { runDemoOne(); runDemoTwo() }
            SortDemo().apply { warmUp(); sortConstantStrings() }
        } else if (mergedResult == second) {
            QuickSortSampler().apply { mergeSortWords(); sortClassNameBytes() }
            Counter().apply { increment(); twice() }
        } else {
            QuickSorter().apply { sortClassNameBytesAlt(); sortHalves() }
            SortDemo().apply { sortConstantStrings(); sortStringLists() }
        }
    }

    /**
     * Merges the same way as mergeLists and mergeRuns, with its helper calls placed before the
     * main loop and between the drain loops.
     */
    private fun mergeHalves(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        ShuffleSorter().apply { mergeSortStrings(); sortOwnNameBytesAlt() }
        Counter().apply { increment(); twice() }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }
        QuickSortSampler().apply { sortClassNameBytes(); bubbleSort() }
        Counter().apply { increment(); reset() }
        while (i < left.size) result.add(left[i++])
        QuickSortSampler().apply { sortClassNameBytes(); mergeSortWords() }
        Counter().apply { twice(); decrement() }
        while (j < right.size) result.add(right[j++])
        Counter().apply { increment(); reset() }
        QuickSorter().apply { sortHalvesAlt(); sortClassNameBytes() }
        QuickSortSampler().apply { bubbleSort(); sortClassNameBytes() }
        SortDemo().apply { warmUp(); sortConstantStrings() }
        return result
    }

    companion object {
        /**
         * A new random UUID is drawn on each call, and Kotlin's toByteArray encodes it as UTF-8,
         * one byte per character.
         */
        fun randomIntArray(): IntArray {
            val randomUUID = UUID.randomUUID().toString()

            return randomUUID.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

}
