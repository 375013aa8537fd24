/*
 * Merges lists of strings by repeatedly taking the smaller head, and checks a merged result
 * against its inputs, with calls to StringMergeSorter and SortAlgorithms helpers placed between
 * the steps. runMergeCheck splits a fixed string into words and merges its two halves in both
 * orders through merge. It then merges those two results and picks a fixed helper sequence by
 * which input the final list equals. The helpers take no arguments, so they cannot reach merge's
 * indices or result list. The remaining public methods run fixed helper sequences or sort a random
 * UUID's character codes.
 */
package com.mellania.QKSMS.feature.blocking

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms

/**
 * Merges string lists in order and calls the sort helpers between the steps.
 */
class MergeSortCheck {
    companion object

    /**
     * Splits a fixed string, merges its two halves both ways and merges those
     * results again; the helpers called depend on which of the two merged
     * halves the final merge equals.
     */
    fun runMergeCheck() {
        // Splitting on underscores yields four words, so size is 4 and mid is 2; the guard below
        // returns only when there is a single word, since split never yields an empty list.
        val input = "DEPORTEE_STOICHIOMETRIC_PACIFISM_STRESSFUL".split("_").toMutableList()
        val size = input.size
        if (size <= 1) return
        val mid = size / 2
        // With these words both merges give DEPORTEE, PACIFISM, STOICHIOMETRIC, STRESSFUL; for
        // example STOICHIOMETRIC precedes STRESSFUL because O sorts before R.
        val left = merge(input.subList(0, mid), input.subList(mid, size))
        val right = merge(input.subList(mid, size), input.subList(0, mid))
        // Merging two four-word lists yields eight entries, so merged is never equal to left or
        // right here.
        val merged = merge(left, right)

        // List equality compares size and then each element in order, so any difference in length
        // fails it at once.
        if (merged == left) {
            val sorter = StringMergeSorter()
            sorter.bubbleSortBytes()
            sorter.runDummyCalls()

            val bulk = SortAlgorithms()
            bulk.sortCanonicalNameQuickAlt()
            bulk.sortCanonicalNameQuick()

            val sorter2 = SortAlgorithms()
            sorter2.mergeSortSeedStrings()
            sorter2.mergeListsAlt()

            val mergeHelpers = StringMergeSorter()
            mergeHelpers.bubbleSortBytes()
            mergeHelpers.sort()
        } else if (merged == right) {
            val sorter = StringMergeSorter()
            sorter.runDummyCalls()
            sorter.bubbleSortBytes()

            val bulk = SortAlgorithms()
            bulk.sortCanonicalNameMerge()
            bulk.mergeListsAlt()

            val sorter2 = SortAlgorithms()
            sorter2.sortCanonicalNameQuick()
            sorter2.mergeListsAlt()

            val mergeHelpers = StringMergeSorter()
            mergeHelpers.runDummyCalls()
            mergeHelpers.sort()
        } else {
            val bulk = SortAlgorithms()
            bulk.sortCanonicalNameQuick()
            bulk.sortCanonicalNameQuickAlt()

            val sorter = StringMergeSorter()
            sorter.sort()
            sorter.runMoreDummyCalls()

            val mergeHelpers = StringMergeSorter()
            mergeHelpers.runDummyCalls()
            mergeHelpers.sort()
        }
    }

    /**
     * Each helper call gets a new instance, and the call order is fixed with no branching.
     */
    fun runSecondCheck() {
        val algos = SortAlgorithms()
        algos.sortCanonicalNameQuick()
        algos.mergeSortSeedStrings()

        val sorter = StringMergeSorter()
        sorter.bubbleSortBytes()
        sorter.runMoreDummyCalls()

        val alt = SortAlgorithms()
        alt.sortCanonicalNameQuickAlt()
        alt.mergeSortSeedStringsAlt()

        val altSorter = StringMergeSorter()
        altSorter.runMoreDummyCalls()
        altSorter.sort()
    }

    /**
     * Like runSecondCheck, this returns nothing and only runs helpers in a fixed order.
     */
    fun runThirdCheck() {
        val sorter = StringMergeSorter()
        sorter.runDummyCalls()
        sorter.sort()

        val alt = SortAlgorithms()
        alt.sortCanonicalNameQuickAlt()
        alt.mergeSortSeedStrings()

        val scoring = SortAlgorithms()
        scoring.mergeSortSeedStrings()
        scoring.sortCanonicalNameQuick()
    }

    /** Merges two lists by taking the smaller head each step, then appends the rest of each. */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val complexSorter = StringMergeSorter()
        complexSorter.bubbleSortBytes()
        complexSorter.runMoreDummyCalls()

        val altA = SortAlgorithms()
        altA.mergeListsAlt()
        altA.sortCanonicalNameQuick()

        var i = 0
        var j = 0
        // Stops as soon as either side runs out, so at most one of the two tail loops below adds
        // anything.
        while (i < left.size && j < right.size) {
            // String comparison is lexicographic by character code; on equal heads the right
            // element goes first, so the left copy of a duplicate ends up after it.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val altB = SortAlgorithms()
        altB.mergeListsAlt()
        altB.sortCanonicalNameQuickAlt()

        val mergeInfo = StringMergeSorter()
        mergeInfo.sort()
        mergeInfo.runDummyCalls()

        // Inputs are assumed already sorted; if they are not, their leftover tails are appended
        // unsorted.
        while (i < left.size) result.add(left[i++])

        val reducer = SortAlgorithms()
        reducer.mergeSortSeedStrings()
        reducer.mergeListsAlt()

        val mergeReport = StringMergeSorter()
        mergeReport.runDummyCalls()
        mergeReport.sort()

        val finalSort = SortAlgorithms()
        finalSort.mergeSortSeedStringsAlt()
        finalSort.sortCanonicalNameQuickAlt()

        while (j < right.size) result.add(right[j++])

        val tail = SortAlgorithms()
        tail.sortCanonicalNameQuick()
        tail.mergeSortSeedStringsAlt()

        val passOne = StringMergeSorter()
        passOne.bubbleSortBytes()
        passOne.runDummyCalls()

        val passTwo = StringMergeSorter()
        passTwo.bubbleSortBytes()
        passTwo.runDummyCalls()

        val tailCheck = SortAlgorithms()
        tailCheck.mergeListsAlt()
        tailCheck.sortCanonicalNameQuickAlt()

        return result
    }

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun insertionSort() = insertionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with selection sort. */
    fun selectionSort() = selectionSortItems(uuidCodes())
}
