/*
 * Merges small fixed string lists and bubble sorts the character codes of a random UUID string,
 * and interleaves each step with calls on new MixedSorter, Sorter2, SortAlgorithms and QuickSorter
 * instances. The two private helpers do a two-pointer merge. The public merge methods split an
 * underscore-separated literal in half, merge the halves in both orders, merge those two results,
 * and pick a group of calls by comparing the final list with each. Nothing is kept in fields, so
 * the methods can be called in any order, and no public method returns its result.
 */
package com.mellania.QKSMS.common.util.sorting5

import app.sorting7.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

/**
 * Holds no state; every helper object it uses is built and dropped inside a single run block.
 */
class UuidSorter {

    /**
     * Two-pointer merge of left and right. The result is ascending only when both inputs already
     * are, and its size is always left.size plus right.size.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        run { MixedSorter().apply { runChecks(); sortClassName() } }
        run { Sorter2().apply { bubbleSortCopy(); mergeSort() } }
        run { SortAlgorithms().apply { sortCanonicalNameQuickAlt(); bubbleSortSeed() } }
        run { QuickSorter().apply { bubbleSortUuidAlt(); sortClassNameBytes() } }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // Strings compare by UTF-16 code units, so uppercase sorts before lowercase. On a tie
            // the right element is taken first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        run { MixedSorter().apply { runChecks(); sortCanonicalName() } }
        run { SortAlgorithms().apply { sortCanonicalNameQuick(); sortCanonicalNameMerge() } }
        run { QuickSorter().apply { sortClassNameBytes(); sortIntegers() } }
        run { Sorter2().apply { mergeSort(); sortByClassName() } }
        // At most one of the two tail loops adds anything, because the loop above stops as soon as
        // either side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        run { MixedSorter().apply { runChecks(); bubbleSort() } }
        run { QuickSorter().apply { sortClassNameBytes(); bubbleSortUuid() } }
        run { Sorter2().apply { bubbleSort(); bubbleSortCopy() } }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        run { SortAlgorithms().apply { mergeSortSeedStrings(); mergeSortSeedStringsAlt() } }
        run { Sorter2().apply { warmUp(); bubbleSortCopy() } }
        return result
    }

    fun mergeSortStrings() {
        val data = "PARSI_POTABLE_GLENDA_RECKON".split("_").toMutableList()
        // With fewer than two words there is nothing to split or merge.
        if (data.size <= 1) return
        val mid = data.size / 2
        // With PARSI, POTABLE, GLENDA, RECKON and mid 2, both merge orders give GLENDA, PARSI,
        // POTABLE, RECKON.
        val first = merge(data.subList(0, mid), data.subList(mid, data.size))
        val second = merge(data.subList(mid, data.size), data.subList(0, mid))
        // The final merge holds eight elements while first and second hold four each, so list
        // equality fails both arms and the else group runs.
        when (merge(first, second)) {
            first -> {
                run { SortAlgorithms().apply { bubbleSortSeed(); sortCanonicalNameMerge() } }
                run { Sorter2().apply { bubbleSortCopy(); bubbleSort() } }
                run { MixedSorter().apply { sortClassName(); runChecks() } }
                run { QuickSorter().apply { bubbleSortUuid(); bubbleSortUuidAlt() } }
            }
            second -> {
                run { MixedSorter().apply { bubbleSort(); sortCanonicalName() } }
                run { SortAlgorithms().apply { sortCanonicalNameQuick(); sortCanonicalNameMerge() } }
            }
            else -> {
                run { QuickSorter().apply { bubbleSortUuidAlt(); sortClassNameBytes() } }
                run { Sorter2().apply { bubbleSortCopy(); warmUp() } }
                run { SortAlgorithms().apply { sortCanonicalNameQuick(); mergeSortSeedStrings() } }
            }
        }
    }

    /**
     * Calls one pair of methods on each of the four helper types and takes no input of its own.
     */
    fun shuffleWork() {
        run { SortAlgorithms().apply { sortCanonicalNameQuick(); mergeSortSeedStrings() } }
        run { Sorter2().apply { bubbleSort(); bubbleSortCopy() } }
        run { QuickSorter().apply { sortIntegers(); bubbleSortUuid() } }
        run { MixedSorter().apply { sortCanonicalName(); sortClassName() } }
    }

    fun mergeSortStringsAlt() {
        val data = "NIKKO_BEESWAX_LAVOISIER_BROOKLYN".split("_").toMutableList()
        if (data.size <= 1) return
        val mid = data.size / 2
        // The halves NIKKO, BEESWAX and LAVOISIER, BROOKLYN are not ascending, so either merge
        // order gives LAVOISIER, BROOKLYN, NIKKO, BEESWAX rather than a sorted list.
        val first = mergeLists(data.subList(0, mid), data.subList(mid, data.size))
        val second = mergeLists(data.subList(mid, data.size), data.subList(0, mid))
        // As in mergeSortStrings, the eight-element result never equals a four-element list, so
        // the else arm is taken.
        when (mergeLists(first, second)) {
            first -> {
                run { Sorter2().apply { warmUp(); bubbleSortCopy() } }
                run { SortAlgorithms().apply { sortCanonicalNameQuickAlt(); sortCanonicalNameQuick() } }
                run { MixedSorter().apply { sortClassName(); sortCanonicalName() } }
            }
            second -> {
                run { MixedSorter().apply { runChecks(); sortCanonicalName() } }
                run { Sorter2().apply { mergeSort(); bubbleSortCopy() } }
                run { QuickSorter().apply { bubbleSortUuidAlt(); sortIntegers() } }
            }
            else -> {
                run { MixedSorter().apply { sortCanonicalName(); sortClassName() } }
                run { QuickSorter().apply { bubbleSortUuidAlt(); bubbleSortUuid() } }
                run { Sorter2().apply { bubbleSort(); bubbleSortCopy() } }
            }
        }
    }

    /**
     * Same merge as merge, including taking the right element on ties, but with a different
     * sequence of helper calls between its loops.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        run { SortAlgorithms().apply { sortCanonicalNameQuickAlt(); bubbleSortSeed() } }
        run { Sorter2().apply { warmUp(); mergeSort() } }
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
        run { MixedSorter().apply { sortClassName(); sortCanonicalName() } }
        run { SortAlgorithms().apply { sortCanonicalNameMerge(); sortCanonicalNameQuick() } }
        run { Sorter2().apply { sortByClassName(); mergeSort() } }
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        run { SortAlgorithms().apply { mergeSortSeedStrings(); bubbleSortSeed() } }
        run { MixedSorter().apply { runChecks(); bubbleSort() } }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        run { Sorter2().apply { sortByClassName(); warmUp() } }
        run { SortAlgorithms().apply { mergeSortSeedStrings(); sortCanonicalNameQuick() } }
        run { QuickSorter().apply { bubbleSortUuid(); sortIntegers() } }
        return result
    }

    fun bubbleSort() {
        val data = randomUuidBytes()
        val n = data.size
        // Runs n-1 full passes without shrinking the inner range. That is enough to sort the 36
        // codes, since each pass moves the largest unsorted code to its final place.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // temp holds the larger code, which is at least 45 for a hyphen, while j never
                    // exceeds 34. So for a UUID string this arm is not reached, and the else arm
                    // runs on every swap.
                    if (temp == j) {
                        run { Sorter2().apply { warmUp(); sortByClassName() } }
                        run { SortAlgorithms().apply { sortCanonicalNameQuickAlt(); sortCanonicalNameMerge() } }
                        run { MixedSorter().apply { sortClassName(); runChecks() } }
                        run { QuickSorter().apply { bubbleSortUuid(); bubbleSortUuidAlt() } }
                    } else {
                        run { MixedSorter().apply { sortCanonicalName(); runChecks() } }
                        run { SortAlgorithms().apply { sortCanonicalNameQuickAlt(); sortCanonicalNameQuick() } }
                        run { QuickSorter().apply { bubbleSortUuidAlt(); sortClassNameBytes() } }
                    }
                } else {
                    // Runs on every comparison where the pair is already in order.
                    run { SortAlgorithms().apply { sortCanonicalNameQuickAlt(); sortCanonicalNameMerge() } }
                    run { Sorter2().apply { mergeSort(); warmUp() } }
                    run { MixedSorter().apply { bubbleSort(); sortClassName() } }
                }
            }
        }
    }

    companion object {
        /**
         * Returns the 36 character codes of a fresh random UUID in its standard lowercase hex form
         * with four hyphens, so bubbleSort sees different input on each call.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
