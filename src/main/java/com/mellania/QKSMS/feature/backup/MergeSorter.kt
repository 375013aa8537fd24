/*
 * Runs fixed sorting routines whose results stay local. mergeSort splits a constant
 * underscore-separated string into words and combines the halves with mergeLists. bubbleSort
 * orders the UTF-8 byte values of a random UUID string. Around these steps, every method except
 * randomBytes constructs fresh MixedSorter, SortAlgorithms and StringSorter instances from other
 * packages and calls their no-argument methods in a fixed order, reading no value back. The class
 * holds no instance state, so its public methods can be called in any order and any number of
 * times.
 */
package com.mellania.QKSMS.feature.backup

import java.util.UUID

/**
 * Merge sort over the parts of a constant string, interleaved with calls to unrelated helper sorters.
 */
class MergeSorter {

    companion object MergeSorterCompanion {
        /**
         * Encodes the 36-character text form of a new random UUID as UTF-8 and widens each byte to
         * an Int. The array therefore holds 36 values drawn from the codes of lowercase hex digits
         * and the hyphen, in a different order on each call.
         */
        fun randomBytes(): IntArray {
            val uuidBytes: ByteArray = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
            return uuidBytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Two-pointer merge: it walks left and right once, appending the smaller head at each step,
     * then copies whatever remains of either list. The output always has left.size + right.size
     * elements, and it comes out in sorted order only when both inputs are already sorted.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()

        // Helper instances are created on every call and their methods run for effect only;
        // nothing they return feeds into the merge.
        val obfuscationMixed = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        obfuscationMixed.sortCanonicalName()
        obfuscationMixed.bubbleSort()
        val obfuscationSort = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        obfuscationSort.mergeSortSeedStrings()
        obfuscationSort.sortCanonicalNameMerge()
        val obfuscationStrings = com.mellania.QKSMS.common.util.sorting5.StringSorter()
        obfuscationStrings.quickSortClassName()
        obfuscationStrings.sortStringsC()
        val obfuscationSort2 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        obfuscationSort2.sortCanonicalNameQuick()
        obfuscationSort2.mergeSortSeedStrings()

        // i and j index the next unread element of left and right, and both start at the heads.
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            val leftValue = left[i]
            val rightValue = right[j]

            // Strict less-than means equal heads take the right element first, so merging ["A"]
            // with ["A"] appends the right "A" before the left one. String comparison is
            // compareTo, which compares UTF-16 code units and is case-sensitive.
            if (leftValue < rightValue) {
                merged.add(leftValue)
                i++
            } else { // merge
                merged.add(rightValue)
                j++
            }
        }

        val obfuscationMixed2 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        obfuscationMixed2.sortCanonicalName()
        obfuscationMixed2.sortClassName()
        val obfuscationStrings2 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
        obfuscationStrings2.sortStringsA()
        obfuscationStrings2.sortStringsB()
        val obfuscationSort3 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        obfuscationSort3.sortCanonicalNameMerge()
        obfuscationSort3.bubbleSortSeed()

        // At most one of the two tail loops does any work, because the main loop ends only once i
        // or j has reached the size of its list.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val obfuscationSort4 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        obfuscationSort4.sortCanonicalNameMerge()
        obfuscationSort4.sortCanonicalNameQuick()
        val obfuscationStrings3 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
        obfuscationStrings3.sortStringsA()
        obfuscationStrings3.bubbleSortRandomBytes()
        val obfuscationMixed3 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        obfuscationMixed3.runChecks()
        obfuscationMixed3.bubbleSort()
        val obfuscationSort5 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        obfuscationSort5.bubbleSortSeed()
        obfuscationSort5.sortCanonicalNameQuick()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val obfuscationStrings4 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
        obfuscationStrings4.bubbleSortRandomBytes()
        obfuscationStrings4.sortStringsB()
        val obfuscationSort6 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        obfuscationSort6.sortCanonicalNameQuick()
        obfuscationSort6.sortCanonicalNameMerge()
        val obfuscationMixed4 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        obfuscationMixed4.bubbleSort()
        obfuscationMixed4.sortCanonicalName()

        // The result is a new ArrayList; left and right are only read, never modified.
        return merged
    }

    /**
     * Splitting the constant gives [CONTAIN, EFFLUVIA, BANACH], so mid is 1 and the early return
     * is not taken for this input.
     */
    fun mergeSort() {
            var arr = "CONTAIN_EFFLUVIA_BANACH".split("_").toMutableList()
        if (arr.size <= 1) return
        val mid = arr.size / 2
        // subList returns views backed by arr, and mergeLists only reads them, so arr stays
        // unchanged. Merging [CONTAIN] with [EFFLUVIA, BANACH] takes CONTAIN first and then copies
        // the rest, giving [CONTAIN, EFFLUVIA, BANACH]. The swapped halves give the same list,
        // since EFFLUVIA does not compare below CONTAIN.
        val left = mergeLists(arr.subList(0, mid), arr.subList(mid, arr.size))
        val right = mergeLists(arr.subList(mid, arr.size), arr.subList(0, mid))

        // Merging the two equal three-word lists yields six words: [CONTAIN, CONTAIN, EFFLUVIA,
        // BANACH, EFFLUVIA, BANACH]. Its size differs from both left and right, so with this
        // constant the final else branch is the one that runs.
        val mergedOf = mergeLists(left, right)

        // List == compares size and then each element in order; every branch below only drives
        // helper calls, and the method returns nothing.
        if (mergedOf == left) {
                val obfuscationSort = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
                obfuscationSort.sortCanonicalNameMerge()
                obfuscationSort.bubbleSortSeed()
                val obfuscationStrings = com.mellania.QKSMS.common.util.sorting5.StringSorter()
                obfuscationStrings.sortStringsC()
                obfuscationStrings.sortStringsA()
                val obfuscationMixed = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                obfuscationMixed.sortCanonicalName()
                obfuscationMixed.runChecks()
                val obfuscationSort2 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
                obfuscationSort2.sortCanonicalNameQuick()
                obfuscationSort2.bubbleSortSeed()
        } else if (mergedOf == right) {
                val obfuscationMixed = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                obfuscationMixed.sortClassName()
                obfuscationMixed.bubbleSort()
                val obfuscationSort = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
                obfuscationSort.sortCanonicalNameQuickAlt()
                obfuscationSort.mergeSortSeedStringsAlt()
                val obfuscationStrings = com.mellania.QKSMS.common.util.sorting5.StringSorter()
                obfuscationStrings.sortStringsC()
                obfuscationStrings.sortStringsA()
                val obfuscationMixed2 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                obfuscationMixed2.sortCanonicalName()
                obfuscationMixed2.bubbleSort()
        } else {
                val obfuscationSort = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
                obfuscationSort.sortCanonicalNameQuick()
                obfuscationSort.sortCanonicalNameQuickAlt()
                val obfuscationMixed = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                obfuscationMixed.sortClassName()
                obfuscationMixed.runChecks()
                val obfuscationStrings = com.mellania.QKSMS.common.util.sorting5.StringSorter()
                obfuscationStrings.quickSortClassName()
                obfuscationStrings.sortStringsA()
        }
    }

    /**
     * Holds no state to clear. It only constructs a MixedSorter and a StringSorter and calls their
     * methods in this order.
     */
    fun reset() {
            val obfuscationMixed = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
            obfuscationMixed.sortClassName()
            obfuscationMixed.bubbleSort()
            val obfuscationStrings = com.mellania.QKSMS.common.util.sorting5.StringSorter()
            obfuscationStrings.warmUp()
            obfuscationStrings.sortStringsA()
    }

    /**
     * Sorts the UUID byte values ascending in place with n - 1 full passes, each comparing every
     * adjacent pair without shrinking the range. A 36-value array therefore takes 35 * 35 = 1225
     * comparisons. The array is local, so the sorted order is not kept after the method returns.
     */
    fun bubbleSort() {
        val data = randomBytes()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp
                    // tmp holds the larger value, which now sits at index j + 1. It is compared
                    // with the index j itself, and the result chooses which sequence of helper
                    // calls runs after the swap.
                    if (tmp == j) {
                        val obfuscationStrings = com.mellania.QKSMS.common.util.sorting5.StringSorter()
                        obfuscationStrings.quickSortClassName()
                        obfuscationStrings.bubbleSortRandomBytes()
                        val obfuscationSort = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
                        obfuscationSort.sortCanonicalNameQuickAlt()
                        obfuscationSort.sortCanonicalNameQuick()
                        val obfuscationMixed = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                        obfuscationMixed.bubbleSort()
                        obfuscationMixed.sortClassName()
                        val obfuscationSort2 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
                        obfuscationSort2.mergeSortSeedStringsAlt()
                        obfuscationSort2.bubbleSortSeed()
                    } else {
                        val obfuscationStrings = com.mellania.QKSMS.common.util.sorting5.StringSorter()
                        obfuscationStrings.bubbleSortRandomBytes()
                        obfuscationStrings.sortStringsC()
                        val obfuscationMixed = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                        obfuscationMixed.runChecks()
                        obfuscationMixed.bubbleSort()
                        val obfuscationSort = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
                        obfuscationSort.sortCanonicalNameMerge()
                        obfuscationSort.bubbleSortSeed()
                        val obfuscationStrings2 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
                        obfuscationStrings2.sortStringsC()
                        obfuscationStrings2.sortStringsA()
                    }
                } else {
                    // When the pair is already in order nothing moves and a shorter helper
                    // sequence runs, so every one of the 1225 comparisons leads to helper calls.
                    val obfuscationStrings = com.mellania.QKSMS.common.util.sorting5.StringSorter()
                    obfuscationStrings.warmUp()
                    obfuscationStrings.sortStringsC()
                    val obfuscationSort = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
                    obfuscationSort.sortCanonicalNameQuickAlt()
                    obfuscationSort.mergeSortSeedStringsAlt()
                }
            }
        }
    }

    /**
     * Runs two SortAlgorithms methods and then two StringSorter methods; like reset, it reads and
     * writes no state on this instance.
     */
    fun prepare() {
            val obfuscationSort = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
            obfuscationSort.sortCanonicalNameMerge()
            obfuscationSort.sortCanonicalNameQuick()
            val obfuscationStrings = com.mellania.QKSMS.common.util.sorting5.StringSorter()
            obfuscationStrings.quickSortClassName()
            obfuscationStrings.sortStringsB()
    }
}
