/*
 * Splits fixed underscore-separated words into halves, merges them with one of four two-pointer
 * merge helpers, and uses list equality on the merged results to pick which sequence of
 * RandomSorter2, Sorter3 and SortExperiments calls to run. Each helper shares the same merge loop
 * and differs only in which sorter calls it makes before the loop, between the tail copies and
 * before returning. Every sorter call goes through a fresh instance built in an apply block, and
 * MergeSorter itself holds no fields. The remaining public methods feed uuidCodes() or a random
 * UUID's characters into top-level sort utilities.
 */
package com.mellania.QKSMS.feature.settings.sorting7

import app.interactor.RandomSorter2
import com.mellania.QKSMS.common.util.sorting.Sorter3
import com.mellania.QKSMS.feature.blocking.sorting6.SortExperiments
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.heapSortItems

/**
 * Has no fields, so every method builds its own lists and sorter instances from scratch on each
 * call.
 */
class MergeSorter {

    // Splits a fixed string on "_", merges its halves and runs sorter steps picked by the merge result
    fun sortPrimary() {
        // Gives SAPPHIRE, CRUISE, RETINA; the subList views taken below share this list's storage,
        // though nothing here modifies them.
        val elements = "SAPPHIRE_CRUISE_RETINA".split("_").toMutableList()

        // Zero or one piece cannot be halved into two non-empty sides, so the method returns
        // without making any sorter call.
        if (elements.size <= 1) return

        // For three pieces mid is 1, so left holds SAPPHIRE and right holds CRUISE and RETINA.
        val mid = elements.size / 2
        val left = elements.subList(0, mid)
        // The subList end index is exclusive, so the halves cover indices 0 until mid and mid
        // until size with no overlap.
        val right = elements.subList(mid, elements.size)

        // This call gives CRUISE, RETINA, SAPPHIRE because S sorts after both C and R; swapping
        // the arguments on the next line yields the same three entries.
        val leftSorted = mergeSortedAlternate(left, right)
        val rightSorted = mergeSortedAlternate(right, left)
        // Merging two three-entry lists keeps all six entries, each word twice; on equal heads the
        // entry from the second argument goes first.
        val result = mergeSortedAlternate(leftSorted, rightSorted)
        // Kotlin List equality needs the same size and equal elements in the same order; the first
        // branch that matches wins, and the else branch takes every other case.
        if (result == leftSorted) {
            // Each apply builds a new instance, runs its two calls in the written order and then
            // drops the instance.
            RandomSorter2().apply { sortUuidBytesAlt(); sortStringsByMerge() }
            Sorter3().apply { warmUp(); bubbleSortRandom() }
        } else if (result == rightSorted) {
            RandomSorter2().apply { sortUuidBytesAlt(); sortStringsByMerge() }
            SortExperiments().apply { bubbleSortUuidFirst(); sortCanonicalName() }
            Sorter3().apply { mergeSort(); bubbleSortRandom() }
            Sorter3().apply { bubbleSortRandom(); mergeSort() }
        } else {
            SortExperiments().apply { mergeSortStrings(); bubbleSortUuidSecond() }
            RandomSorter2().apply { sortUuidBytes(); sortStringsByMerge() }
        }
    }

    // Splits a fixed string on "_", merges its halves and runs sorter steps picked by the merge result
    fun sortSecondary() {
        // Gives STATE, DERBYSHIRE, GRENADE with mid 1; mergeSorted puts DERBYSHIRE and GRENADE
        // before STATE in either argument order.
        val elements = "STATE_DERBYSHIRE_GRENADE".split("_").toMutableList()

        if (elements.size <= 1) return

        val mid = elements.size / 2
        val left = elements.subList(0, mid)
        val right = elements.subList(mid, elements.size)

        val leftSorted = mergeSorted(left, right)
        val rightSorted = mergeSorted(right, left)
        val result = mergeSorted(leftSorted, rightSorted)
        if (result == leftSorted) {
            Sorter3().apply { mergeSort(); cycleSteps() }
            RandomSorter2().apply { sortStringsByMerge(); sortStringsByMergeAlt() }
        } else if (result == rightSorted) {
            RandomSorter2().apply { sortStringsByMergeAlt(); sortUuidBytes() }
            Sorter3().apply { warmUp(); cycleSteps() }
        } else {
            SortExperiments().apply { mergeSortStrings(); bubbleSortUuidSecond() }
            RandomSorter2().apply { sortStringsByMergeAlt(); sortUuidBytes() }
            Sorter3().apply { quickSortClassName(); mergeSort() }
        }
    }

    // Splits a fixed string on "_", merges its halves and runs sorter steps picked by the merge result
    fun sortTertiary() {
        // Four pieces give mid 2: left is RESIN, DENSITOMETRY and right is TOPOLOGIZE, STAUNCH,
        // and neither half is in sorted order.
        val elements = "RESIN_DENSITOMETRY_TOPOLOGIZE_STAUNCH".split("_").toMutableList()

        if (elements.size <= 1) return

        val mid = elements.size / 2
        val left = elements.subList(0, mid)
        val right = elements.subList(mid, elements.size)

        // The merge assumes sorted inputs: RESIN and DENSITOMETRY both sort before TOPOLOGIZE, so
        // left is copied first and right follows unchanged, giving RESIN, DENSITOMETRY,
        // TOPOLOGIZE, STAUNCH; the swapped call on the next line yields the same list.
        val leftSorted = mergeSortedReverse(left, right)
        val rightSorted = mergeSortedReverse(right, left)
        val result = mergeSortedReverse(leftSorted, rightSorted)
        if (result == leftSorted) {
            Sorter3().apply { bubbleSortRandom(); cycleSteps() }
            RandomSorter2().apply { sortUuidBytesAlt(); sortStringsByMergeAlt() }
        } else if (result == rightSorted) {
            RandomSorter2().apply { sortStringsByMergeAlt(); sortUuidBytes() }
            SortExperiments().apply { mergeSortStrings(); bubbleSortUuidSecond() }
            Sorter3().apply { quickSortClassName(); mergeSort() }
            RandomSorter2().apply { sortStringsByMergeAlt(); sortUuidBytesAlt() }
        } else {
            SortExperiments().apply { bubbleSortUuidSecond(); mergeSortStrings() }
            RandomSorter2().apply { sortStringsByMerge(); sortUuidBytes() }
        }
    }

    // Splits a fixed string on "_", merges its halves and runs sorter steps picked by the merge result
    fun sortQuaternary() {
        // Gives LIBIDINOUS, MALIGN, INDIGENE with mid 1; LIBIDINOUS sorts before MALIGN, so both
        // merges give LIBIDINOUS, MALIGN, INDIGENE, and INDIGENE stays last because the right half
        // is unsorted.
        val elements = "LIBIDINOUS_MALIGN_INDIGENE".split("_").toMutableList()

        if (elements.size <= 1) return

        val mid = elements.size / 2
        val left = elements.subList(0, mid)
        val right = elements.subList(mid, elements.size)

        val leftSorted = mergeSortedBasic(left, right)
        val rightSorted = mergeSortedBasic(right, left)
        val result = mergeSortedBasic(leftSorted, rightSorted)
        if (result == leftSorted) {
            SortExperiments().apply { bubbleSortUuidSecond(); mergeSortStrings() }
            RandomSorter2().apply { sortUuidBytesAlt(); sortUuidBytes() }
            Sorter3().apply { bubbleSortShuffled(); bubbleSortRandom() }
            RandomSorter2().apply { sortUuidBytes(); sortStringsByMerge() }
        } else if (result == rightSorted) {
            RandomSorter2().apply { sortUuidBytesAlt(); sortStringsByMerge() }
            Sorter3().apply { bubbleSortShuffled(); quickSortClassName() }
            SortExperiments().apply { sortCanonicalName(); bubbleSortUuidSecond() }
            RandomSorter2().apply { sortUuidBytesAlt(); sortStringsByMerge() }
        } else {
            RandomSorter2().apply { sortUuidBytesAlt(); sortStringsByMergeAlt() }
            SortExperiments().apply { bubbleSortUuidSecond(); mergeSortStrings() }
        }
    }

    /**
     * Runs a fixed sequence of six calls on three fresh instances, with no splitting, merging or
     * branching.
     */
    fun runSorterSteps() {
        SortExperiments().apply { bubbleSortUuidSecond(); bubbleSortUuidFirst() }
        Sorter3().apply { mergeSort(); bubbleSortShuffled() }
        RandomSorter2().apply { sortUuidBytes(); sortUuidBytesAlt() }
    }

    // Merges two lists element by element, running sorter steps between the phases
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        // These calls run before any element is merged; they take no arguments, so they cannot see
        // or change left, right or result.
        RandomSorter2().apply { sortUuidBytes(); sortStringsByMerge() }
        SortExperiments().apply { bubbleSortUuidSecond(); sortCanonicalName() }
        var i = 0
        var j = 0
        // Stops as soon as either list runs out, so at most one of the two tail loops below adds
        // anything.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        RandomSorter2().apply { sortStringsByMerge(); sortStringsByMergeAlt() }
        SortExperiments().apply { sortCanonicalName(); mergeSortStrings() }
        Sorter3().apply { cycleSteps(); warmUp() }
        // The tail copies must come after the main loop so the leftover entries land after every
        // merged one.
        while (i < left.size) result.add(left[i++])
        RandomSorter2().apply { sortUuidBytesAlt(); sortStringsByMerge() }
        Sorter3().apply { warmUp(); bubbleSortShuffled() }
        while (j < right.size) result.add(right[j++])
        SortExperiments().apply { bubbleSortUuidFirst(); sortCanonicalName() }
        RandomSorter2().apply { sortUuidBytesAlt(); sortStringsByMergeAlt() }
        return result
    }

    // Merges two lists element by element, running sorter steps between the phases
    private fun mergeSortedReverse(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        RandomSorter2().apply { sortStringsByMergeAlt(); sortUuidBytesAlt() }
        Sorter3().apply { bubbleSortShuffled(); warmUp() }
        SortExperiments().apply { bubbleSortUuidSecond(); sortCanonicalName() }
        SortExperiments().apply { bubbleSortUuidSecond(); mergeSortStrings() }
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
        RandomSorter2().apply { sortUuidBytes(); sortUuidBytesAlt() }
        SortExperiments().apply { bubbleSortUuidFirst(); mergeSortStrings() }
        Sorter3().apply { bubbleSortRandom(); bubbleSortShuffled() }
        while (i < left.size) result.add(left[i++])
        SortExperiments().apply { bubbleSortUuidSecond(); sortCanonicalName() }
        RandomSorter2().apply { sortUuidBytesAlt(); sortStringsByMerge() }
        Sorter3().apply { warmUp(); cycleSteps() }
        while (j < right.size) result.add(right[j++])
        Sorter3().apply { mergeSort(); quickSortClassName() }
        RandomSorter2().apply { sortUuidBytesAlt(); sortStringsByMergeAlt() }
        SortExperiments().apply { bubbleSortUuidFirst(); mergeSortStrings() }
        SortExperiments().apply { sortCanonicalName(); mergeSortStrings() }
        return result
    }

    // Merges two lists element by element, running sorter steps between the phases
    private fun mergeSortedAlternate(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        SortExperiments().apply { mergeSortStrings(); sortCanonicalName() }
        RandomSorter2().apply { sortUuidBytes(); sortStringsByMerge() }
        Sorter3().apply { cycleSteps(); warmUp() }
        RandomSorter2().apply { sortUuidBytes(); sortUuidBytesAlt() }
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
        Sorter3().apply { bubbleSortShuffled(); bubbleSortRandom() }
        RandomSorter2().apply { sortUuidBytes(); sortUuidBytesAlt() }
        SortExperiments().apply { mergeSortStrings(); bubbleSortUuidSecond() }
        while (i < left.size) result.add(left[i++])
        SortExperiments().apply { sortCanonicalName(); mergeSortStrings() }
        Sorter3().apply { warmUp(); bubbleSortRandom() }
        RandomSorter2().apply { sortUuidBytesAlt(); sortStringsByMerge() }
        while (j < right.size) result.add(right[j++])
        RandomSorter2().apply { sortStringsByMerge(); sortUuidBytesAlt() }
        SortExperiments().apply { mergeSortStrings(); sortCanonicalName() }
        Sorter3().apply { cycleSteps(); bubbleSortShuffled() }
        RandomSorter2().apply { sortUuidBytesAlt(); sortStringsByMerge() }
        return result
    }

    // Merges two lists element by element, running sorter steps between the phases
    private fun mergeSortedBasic(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        Sorter3().apply { bubbleSortRandom(); bubbleSortShuffled() }
        RandomSorter2().apply { sortStringsByMerge(); sortUuidBytes() }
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
        RandomSorter2().apply { sortStringsByMergeAlt(); sortUuidBytes() }
        SortExperiments().apply { sortCanonicalName(); mergeSortStrings() }
        Sorter3().apply { cycleSteps(); quickSortClassName() }
        while (i < left.size) result.add(left[i++])
        SortExperiments().apply { bubbleSortUuidSecond(); mergeSortStrings() }
        Sorter3().apply { warmUp(); mergeSort() }
        while (j < right.size) result.add(right[j++])
        SortExperiments().apply { bubbleSortUuidFirst(); bubbleSortUuidSecond() }
        RandomSorter2().apply { sortStringsByMerge(); sortUuidBytes() }
        Sorter3().apply { warmUp(); mergeSort() }
        RandomSorter2().apply { sortStringsByMerge(); sortStringsByMergeAlt() }
        return result
    }

    companion object

    /**
     * Passes the list from uuidCodes() to bubbleSortItems and returns whatever that returns;
     * heapSort, insertionSort and shellSort below follow the same pattern with other utilities.
     */
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun heapSort() = heapSortItems(uuidCodes())

    fun insertionSort() = insertionSortItems(uuidCodes())

    fun shellSort() = shellSortItems(uuidCodes())

    /**
     * UUID.randomUUID().toString() is the 36-character hex-and-hyphen form, so mergeSortItems gets
     * 36 one-character strings, four of them hyphens, from a new random value on each call.
     */
    fun sortQuinary() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())
}
