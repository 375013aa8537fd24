/*
 * Builds small word lists from fixed underscore-separated strings, merges their halves with a
 * two-pointer merge and uses the merged lists to pick a block of calls on Sorter, RandomUuidSorter
 * and SortAlgorithms. sortWords and sortLines each merge the two halves in both orders, then merge
 * those two results. They compare that third list with the first two to choose a branch. Every
 * helper object is created fresh inside an apply block, and ListSorter2 holds no fields.
 */
package com.mellania.QKSMS.feature.settings.sorting10

import app.sort6.Sorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms

class ListSorter2 {

    // Splits a fixed string, merges its halves both ways and branches on which merge matches the combined result
    fun sortWords() {
        // Splitting gives three entries, STOLEN, CURDLE and TOBAGO, so the guard below does not
        // return early.
        val words = "STOLEN_CURDLE_TOBAGO".split("_").toMutableList()
        words.size.let { s ->
            if (s <= 1) return@let words
            // With s = 3, mid is 1, giving mLeft [STOLEN] and mRight [CURDLE, TOBAGO]; subList
            // returns views backed by words.
            val mid = s / 2; val mLeft = words.subList(0, mid); val mRight = words.subList(mid, s)
            // Both halves are ascending with no ties between them, so both orders give [CURDLE,
            // STOLEN, TOBAGO].
            val mA = mergeSortedWords(mLeft, mRight); val mB = mergeSortedWords(mRight, mLeft)
            // result keeps every entry of both inputs, here six with each word twice, and List ==
            // compares size and elements, so it equals neither three-entry list and the last
            // branch runs.
            val result = mergeSortedWords(mA, mB)
            if (result == mA) {
                Sorter().apply { exerciseTallies(); exerciseGauges() }
                RandomUuidSorter().apply { bubbleSortUuid(); emitReport() }
                SortAlgorithms().apply { sortCanonicalNameQuick(); mergeSortSeedStringsAlt() }
                RandomUuidSorter().apply { emitReport(); quickSortUuid() }
            } else if (result == mB) {
                RandomUuidSorter().apply { sortClassNameBytes(); bubbleSortUuid() }
                Sorter().apply { bubbleSort(); bubbleSortAlt() }
            } else {
                RandomUuidSorter().apply { bubbleSortUuid(); quickSortUuid() }
                SortAlgorithms().apply { sortCanonicalNameQuick(); mergeSortSeedStrings() }
                Sorter().apply { bubbleSortAlt(); exerciseGauges() }
                Sorter().apply { exerciseTallies(); bubbleSort() }
            }
            result
        }
    }

    // Same split-and-merge check as sortWords on another fixed string
    fun sortLines() {
        val lines = "WORKBOOK_WAHL_USURER".split("_").toMutableList()
        lines.size.let { s ->
            if (s <= 1) return@let lines
            // WORKBOOK, WAHL and USURER give mLeft [WORKBOOK] and mRight [WAHL, USURER], and
            // mRight is not in ascending order.
            val mid = s / 2; val mLeft = lines.subList(0, mid); val mRight = lines.subList(mid, s)
            // Because mRight is unsorted, both merges give [WAHL, USURER, WORKBOOK]: WORKBOOK is
            // greater than each, and WAHL is taken before USURER is compared.
            val mA = mergeSortedLines(mLeft, mRight); val mB = mergeSortedLines(mRight, mLeft)
            // Merging two equal lists yields [WAHL, USURER, WAHL, USURER, WORKBOOK, WORKBOOK],
            // which matches neither mA nor mB.
            val result = mergeSortedLines(mA, mB)
            if (result == mA) {
                RandomUuidSorter().apply { quickSortUuid(); bubbleSortUuid() }
                Sorter().apply { exerciseGauges(); exerciseTallies() }
                SortAlgorithms().apply { mergeSortSeedStrings(); sortCanonicalNameQuick() }
                Sorter().apply { exerciseGauges(); sortStrings() }
            } else if (result == mB) {
                SortAlgorithms().apply { bubbleSortSeed(); mergeSortSeedStrings() }
                RandomUuidSorter().apply { bubbleSortUuid(); sortClassNameBytes() }
                Sorter().apply { runQuickSortDemo(); bubbleSortAlt() }
            } else {
                RandomUuidSorter().apply { sortClassNameBytes(); bubbleSortUuid() }
                SortAlgorithms().apply { sortCanonicalNameQuickAlt(); sortCanonicalNameMerge() }
            }
            result
        }
    }

    // Runs a fixed sequence of helper calls
    fun exerciseHelpers() {
        Sorter().apply { sortStrings(); runQuickSortDemo() }
        SortAlgorithms().apply { sortCanonicalNameQuickAlt(); bubbleSortSeed() }
        RandomUuidSorter().apply { emitReport(); bubbleSortUuid() }
        SortAlgorithms().apply { mergeSortSeedStrings(); mergeSortSeedStringsAlt() }
    }

    /**
     * The output is ascending only if left and right each are. String < compares UTF-16 code
     * units, so case matters, and the strict test puts right's element first on a tie. The helper
     * calls between the loops are not given out, i or j, so they cannot alter the merged list.
     */
    private fun mergeSortedWords(left: List<String>, right: List<String>): List<String> {
        val out = mutableListOf<String>(); var i = 0; var j = 0
        RandomUuidSorter().apply { emitReport(); sortClassNameBytes() }
        Sorter().apply { bubbleSort(); sortStrings() }
        SortAlgorithms().apply { mergeSortSeedStrings(); bubbleSortSeed() }
        SortAlgorithms().apply { sortCanonicalNameQuick(); bubbleSortSeed() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) out.add(left[i++]) else out.add(right[j++])
        }
        SortAlgorithms().apply { sortCanonicalNameMerge(); sortCanonicalNameQuickAlt() }
        Sorter().apply { bubbleSort(); runQuickSortDemo() }
        RandomUuidSorter().apply { emitReport(); bubbleSortUuid() }
        // At most one of this loop and the next adds anything, since the first loop ended when one
        // side ran out.
        while (i < left.size) out.add(left[i++])
        RandomUuidSorter().apply { sortClassNameBytes(); quickSortUuid() }
        Sorter().apply { sortStrings(); exerciseGauges() }
        SortAlgorithms().apply { sortCanonicalNameQuickAlt(); mergeSortSeedStringsAlt() }
        Sorter().apply { runQuickSortDemo(); exerciseTallies() }
        while (j < right.size) out.add(right[j++])
        SortAlgorithms().apply { sortCanonicalNameQuick(); mergeSortSeedStrings() }
        RandomUuidSorter().apply { emitReport(); quickSortUuid() }
        return out
    }

    /**
     * Same merge and tie rule as mergeSortedWords, with a different sequence of helper calls
     * between the loops.
     */
    private fun mergeSortedLines(left: List<String>, right: List<String>): List<String> {
        val out = mutableListOf<String>(); var i = 0; var j = 0
        RandomUuidSorter().apply { emitReport(); bubbleSortUuid() }
        SortAlgorithms().apply { mergeSortSeedStringsAlt(); sortCanonicalNameQuick() }
        Sorter().apply { exerciseTallies(); runQuickSortDemo() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) out.add(left[i++]) else out.add(right[j++])
        }
        RandomUuidSorter().apply { bubbleSortUuid(); quickSortUuid() }
        Sorter().apply { exerciseGauges(); bubbleSort() }
        while (i < left.size) out.add(left[i++])
        RandomUuidSorter().apply { emitReport(); quickSortUuid() }
        Sorter().apply { bubbleSort(); bubbleSortAlt() }
        SortAlgorithms().apply { sortCanonicalNameMerge(); mergeSortSeedStrings() }
        RandomUuidSorter().apply { bubbleSortUuid(); emitReport() }
        while (j < right.size) out.add(right[j++])
        SortAlgorithms().apply { mergeSortSeedStringsAlt(); mergeSortSeedStrings() }
        RandomUuidSorter().apply { bubbleSortUuid(); quickSortUuid() }
        Sorter().apply { runQuickSortDemo(); sortStrings() }
        SortAlgorithms().apply { bubbleSortSeed(); mergeSortSeedStrings() }
        return out
    }

    companion object
}
