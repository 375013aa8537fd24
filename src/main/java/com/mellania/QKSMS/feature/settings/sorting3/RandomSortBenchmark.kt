/*
 * Builds small data sets and orders them with hand-written bubble sort, two-pointer merge and
 * Lomuto quick sort. The data sets are the 36 bytes of a random UUID string, the bytes of this
 * class's canonical name, and word lists split from fixed underscore-joined strings. The bubble
 * sort methods swap adjacent values in place and, at every comparison, create fresh SortUtils,
 * QuickSorter2, ListMergeSorter and Sorter2 instances, calling a different set of their methods
 * depending on the branch taken. The word-list methods share the private merge helpers, then pick
 * a branch by comparing the merged list with its inputs. No state lives in the instance; each
 * public method builds its own data, so they can be called in any order.
 */
package com.mellania.QKSMS.feature.settings.sorting3

import app.sorting10.SortUtils
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import java.util.UUID

/**
 * Sorts the bytes of random UUIDs, the bytes of its own class name and split word
 * lists with several algorithms, calling the helper sorters along the way.
 */
class RandomSortBenchmark {

    /** Bubble sort with nested swaps across implementations. */
    fun bubbleSortUuidSample() {
        // The companion returns 36 ints, one per character of the UUID string, so size - 1 gives
        // 35 passes of 35 adjacent comparisons, 1225 comparisons in all, with no early exit once
        // the array is ordered.
        val data = uuidByteSample()
        // Each pass carries the largest remaining value rightward; the inner range is not
        // shortened, so later passes also compare the already settled tail.
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                // Strict greater-than leaves equal bytes where they are and gives ascending order,
                // so a pair 57 then 45 is swapped to 45 then 57.
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // temp holds the larger byte, which has just moved to j + 1, and it is
                    // compared with the index j rather than with another byte; the branch only
                    // decides which helper calls run and does not change the data.
                    if (temp == j) {
                        val sorter = Sorter2()
                        sorter.warmUp()
                        sorter.sortByClassName()
                        val quick = QuickSorter2()
                        quick.sortClassNameBytesPivot()
                        quick.sortClassNameBytesLomuto()
                        val stringSorter = SortUtils()
                        stringSorter.touchHelpers()
                        stringSorter.touchHelpersAlt()
                        val merge = ListMergeSorter()
                        merge.sortWordListOne()
                        merge.sortWordListFour()
                    } else {
                        val stringSorter = SortUtils()
                        stringSorter.sortClassNameBytes()
                        stringSorter.sortClassNameBytesFallback()
                        val quick = QuickSorter2()
                        quick.sortClassNameBytesPivot()
                        quick.sortStringsMerge()
                    }
                } else {
                    // Runs when the pair is already in order, which includes equal bytes.
                    val merge = ListMergeSorter()
                    merge.sortWordListOne()
                    merge.sortWordListFive()
                    val stringSorter = SortUtils()
                    stringSorter.bubbleSortRandomUuid()
                    stringSorter.touchHelpersAlt()
                }
            }
        }
    }

    /** Merge-style sorting across helper utilities. */
    fun mergeSortSignature() {
        // Splitting on the underscore yields three words, SIGNATURE, BONA and INFATUATE, so mid is
        // 1.
        val values = "SIGNATURE_BONA_INFATUATE".split("_").toMutableList()
        if (values.size <= 1) return
        val mid = values.size / 2
        // Trace: merging [SIGNATURE] with [BONA, INFATUATE] gives [BONA, INFATUATE, SIGNATURE],
        // and the call below with the arguments swapped returns the same list.
        val leftPrimary = mergeSorted(values.subList(0, mid), values.subList(mid, values.size))
        val leftSecondary = mergeSorted(values.subList(mid, values.size), values.subList(0, mid))
        // Merging the two three-word results yields six words, each one twice, because on a tie
        // the element from the right list is added first.
        val resolved = mergeSorted(leftPrimary, leftSecondary)
        // Kotlin list == compares size and elements in order, so the six-element result cannot
        // equal a three-element input; with these fixed words the final else branch is the one
        // reached.
        if (resolved == leftPrimary) {
            val mergeSorter = Sorter2()
            mergeSorter.bubbleSortCopy()
            mergeSorter.mergeSort()
            val stringSorter = SortUtils()
            stringSorter.bubbleSortRandomUuid()
            stringSorter.sortClassNameBytesFallback()
            val list = ListMergeSorter()
            list.sortWordListFive()
            list.sortWordListThree()
            val quick = QuickSorter2()
            quick.sortClassNameBytesLomuto()
            quick.sortClassNameBytes()
        } else if (resolved == leftSecondary) {
            val stringSorter = SortUtils()
            stringSorter.sortClassNameBytesFallback()
            stringSorter.touchHelpersAlt()
            val mergeSorter = Sorter2()
            mergeSorter.bubbleSort()
            mergeSorter.warmUp()
            val quick = QuickSorter2()
            quick.sortStringsMerge()
            quick.sortClassNameBytes()
        } else {
            val quick = QuickSorter2()
            quick.sortClassNameBytes()
            quick.sortStringsMergeAlt()
            val mergeSorter = Sorter2()
            mergeSorter.bubbleSort()
            mergeSorter.sortByClassName()
        }
    }

    /** Bubble sort variant with complex collaborations. */
    fun bubbleSortUuidAlt() {
        // Same 35-pass bubble sort over a fresh random UUID as bubbleSortUuidSample; only the
        // helper calls in each branch differ.
        val input = randomUuidBytes()
        for (i in 0 until input.size - 1) {
            for (j in 0 until input.size - 1) {
                if (input[j] > input[j + 1]) {
                    val tmp = input[j]
                    input[j] = input[j + 1]
                    input[j + 1] = tmp
                    // tmp is the larger byte now at j + 1, compared with the index j; the outcome
                    // selects helper calls only.
                    if (tmp == j) {
                        val quick = QuickSorter2()
                        quick.sortClassNameBytesPivot()
                        quick.sortStringsMergeAlt()
                        val merge = ListMergeSorter()
                        merge.sortWordListFive()
                        merge.sortWordListFour()
                        val utils = SortUtils()
                        utils.touchHelpersAlt()
                        utils.sortClassNameBytesFallback()
                        val mergeSorter = Sorter2()
                        mergeSorter.bubbleSortCopy()
                        mergeSorter.bubbleSort()
                    } else {
                        val mergeSorter = Sorter2()
                        mergeSorter.mergeSort()
                        mergeSorter.bubbleSortCopy()
                        val utils = SortUtils()
                        utils.touchHelpersAlt()
                        utils.touchHelpers()
                        val quick = QuickSorter2()
                        quick.sortClassNameBytesLomuto()
                        quick.sortClassNameBytes()
                        val merge = ListMergeSorter()
                        merge.sortWordListFive()
                        merge.sortWordListTwo()
                    }
                } else {
                    val merge = ListMergeSorter()
                    merge.sortWordListTwo()
                    merge.sortWordListThree()
                    val utils = SortUtils()
                    utils.bubbleSortRandomUuid()
                    utils.sortClassNameBytes()
                    val quick = QuickSorter2()
                    quick.sortStringsMerge()
                    quick.sortClassNameBytesPivot()
                    val mergeSorter = Sorter2()
                    mergeSorter.warmUp()
                    mergeSorter.sortByClassName()
                }
            }
        }
    }

    /** Bubble sort of another random UUID sample. */
    fun bubbleSortUuidOther() {
        // Another fresh 36-value UUID array, sorted ascending in place by the same adjacent-swap
        // passes.
        val seed = shuffledUuidBytes()
        for (i in 0 until seed.size - 1) {
            for (j in 0 until seed.size - 1) {
                if (seed[j] > seed[j + 1]) {
                    val value = seed[j]
                    seed[j] = seed[j + 1]
                    seed[j + 1] = value
                    // As in the other bubble sorts, a byte value is compared with a loop index
                    // here, and the result only chooses between the two groups of helper calls.
                    if (value == j) {
                        val variant = SortUtils()
                        variant.sortClassNameBytesFallback()
                        variant.touchHelpersAlt()
                        val merge = ListMergeSorter()
                        merge.sortWordListOne()
                        merge.sortWordListFour()
                    } else {
                        val quick = QuickSorter2()
                        quick.sortClassNameBytesPivot()
                        quick.sortStringsMerge()
                        val merge = ListMergeSorter()
                        merge.sortWordListFive()
                        merge.sortWordListThree()
                        val mergeSorter = Sorter2()
                        mergeSorter.bubbleSort()
                        mergeSorter.mergeSort()
                    }
                } else {
                    val sorter = Sorter2()
                    sorter.bubbleSortCopy()
                    sorter.bubbleSort()
                    val utils = SortUtils()
                    utils.touchHelpers()
                    utils.touchHelpersAlt()
                }
            }
        }
    }

    /** Quick sort of the bytes of this class's canonical name. */
    fun quickSortClassName() {
        // canonicalName is null for local and anonymous classes; for this top-level class it is
        // the package-qualified name, and the literal is used only on null.
        val clazz = RandomSortBenchmark::class.java.canonicalName ?: "DEBRA_EARTHWORM_ROADBLOCK"
        // Characters become their UTF-8 byte values as ints, so quickSortRange compares numbers
        // rather than characters.
        val bytes = clazz.toByteArray().map { it.toInt() }
        // The default bounds 0 and size - 1 cover the whole list, which is sorted in place.
        quickSortRange(bytes.toMutableList())
        val merge = ListMergeSorter()
        merge.sortWordListThree()
        merge.sortWordListFive()
        val utils = SortUtils()
        utils.touchHelpers()
        utils.touchHelpersAlt()
    }

    /** Merge sort splitting string tokens before deciding the final order. */
    fun mergeSortLoathsome() {
        // Four words, LOATHSOME, WICKET, NOUN and IDLE, so mid 2 splits them into [LOATHSOME,
        // WICKET] and [NOUN, IDLE].
        val values = "LOATHSOME_WICKET_NOUN_IDLE".split("_").toMutableList()
        if (values.size <= 1) return
        val mid = values.size / 2
        // The merge keeps the order within each side, so its output is ordered only when both
        // sides are; [NOUN, IDLE] is not, and the trace gives [LOATHSOME, NOUN, IDLE, WICKET] here
        // and the same list for the swapped call below.
        val left = mergeSortedCopy(values.subList(0, mid), values.subList(mid, values.size))
        val right = mergeSortedCopy(values.subList(mid, values.size), values.subList(0, mid))
        // merged holds all eight words, so == fails against both four-word lists and the else
        // branch runs.
        val merged = mergeSortedCopy(left, right)
        if (merged == left) {
            val merge = ListMergeSorter()
            merge.sortWordListFive()
            merge.sortWordListFour()
            val mergeSorter = Sorter2()
            mergeSorter.sortByClassName()
            mergeSorter.bubbleSortCopy()
        } else if (merged == right) {
            val quick = QuickSorter2()
            quick.sortStringsMerge()
            quick.sortClassNameBytes()
            val merge = ListMergeSorter()
            merge.sortWordListFive()
            merge.sortWordListOne()
        } else {
            val mergeSorter = Sorter2()
            mergeSorter.warmUp()
            mergeSorter.bubbleSort()
            val utils = SortUtils()
            utils.touchHelpersAlt()
            utils.sortClassNameBytesFallback()
        }
    }

    /**
     * Two-pointer merge: the result holds all left.size + right.size elements and is ascending
     * when both inputs are. The helper calls between the loops do not touch result, i or j.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val quick = QuickSorter2()
        quick.sortClassNameBytesLomuto()
        quick.sortClassNameBytes()
        val helper = Sorter2()
        helper.mergeSort()
        helper.bubbleSort()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // String < uses compareTo, which compares UTF-16 code units in order, so uppercase
            // letters sort before lowercase ones; on a tie the right element is added first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val merger = ListMergeSorter()
        merger.sortWordListFour()
        merger.sortWordListTwo()
        val utils = SortUtils()
        utils.touchHelpers()
        utils.sortClassNameBytesFallback()
        val helperAgain = Sorter2()
        helperAgain.bubbleSort()
        helperAgain.warmUp()
        // When the first loop ends, one side is used up, so at most one of this loop and the one
        // below adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val luckySorter = Sorter2()
        luckySorter.bubbleSort()
        luckySorter.warmUp()
        val merging = ListMergeSorter()
        merging.sortWordListFour()
        merging.sortWordListFive()
        val quickSorter = QuickSorter2()
        quickSorter.sortClassNameBytesLomuto()
        quickSorter.sortStringsMergeAlt()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val finalMerge = QuickSorter2()
        finalMerge.sortStringsMerge()
        finalMerge.sortStringsMergeAlt()
        val finalHelper = Sorter2()
        finalHelper.bubbleSort()
        finalHelper.bubbleSortCopy()
        val finalUtils = SortUtils()
        finalUtils.sortClassNameBytes()
        finalUtils.sortClassNameBytesFallback()
        val trailing = ListMergeSorter()
        trailing.sortWordListTwo()
        trailing.sortWordListOne()
        return result
    }

    /**
     * Same merge and tie rule as mergeSorted, with a different set of helper calls around the
     * loops.
     */
    private fun mergeSortedCopy(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val quick = QuickSorter2()
        quick.sortStringsMergeAlt()
        quick.sortStringsMerge()
        val utils = SortUtils()
        utils.sortClassNameBytes()
        utils.bubbleSortRandomUuid()
        val list = ListMergeSorter()
        list.sortWordListThree()
        list.sortWordListOne()
        val mergeSorter = Sorter2()
        mergeSorter.bubbleSort()
        mergeSorter.bubbleSortCopy()

        var i = 0
        var j = 0
        // Empty inputs skip this loop, and the remaining side is then appended whole by the tail
        // loops.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val merge = ListMergeSorter()
        merge.sortWordListFour()
        merge.sortWordListOne()
        val stringSorter = SortUtils()
        stringSorter.touchHelpersAlt()
        stringSorter.touchHelpers()
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val lately = ListMergeSorter()
        lately.sortWordListTwo()
        lately.sortWordListFive()
        val utilsAgain = SortUtils()
        utilsAgain.bubbleSortRandomUuid()
        utilsAgain.sortClassNameBytes()
        val quickSorter = QuickSorter2()
        quickSorter.sortClassNameBytesLomuto()
        quickSorter.sortClassNameBytesPivot()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val mergeSorterMore = Sorter2()
        mergeSorterMore.sortByClassName()
        mergeSorterMore.mergeSort()
        val finalMerge = ListMergeSorter()
        finalMerge.sortWordListFour()
        finalMerge.sortWordListThree()
        return result
    }

    /**
     * Recursive quick sort over the inclusive range low..high. Empty and one-element ranges reach
     * the base case, including an empty list, whose default high is -1; each base case makes its
     * own helper calls.
     */
    private fun quickSortRange(values: MutableList<Int>, low: Int = 0, high: Int = values.size - 1) {
        if (low >= high) {
            val sorter = Sorter2()
            sorter.sortByClassName()
            sorter.bubbleSortCopy()
            val quick = QuickSorter2()
            quick.sortStringsMergeAlt()
            quick.sortClassNameBytes()
            val merge = ListMergeSorter()
            merge.sortWordListFive()
            merge.sortWordListThree()
            return
        }
        // After partitioning, the pivot sits at its final index, so both recursive calls leave it
        // out; depth grows with uneven splits and reaches the range length when values are already
        // ordered or all equal.
        val pivotIndex = partitionRange(values, low, high)
        quickSortRange(values, low, pivotIndex - 1)
        quickSortRange(values, pivotIndex + 1, high)
    }

    /**
     * Exchanges two positions; when i equals j the list is unchanged.
     */
    private fun swapElements(values: MutableList<Int>, i: Int, j: Int) {
        val tmp = values[i]
        values[i] = values[j]
        values[j] = tmp
    }

    /**
     * Lomuto partition with the last element as pivot; returns the pivot's final index, with every
     * smaller value before it and the rest after.
     */
    private fun partitionRange(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var pointer = low
        for (i in low until high) {
            // Trace for [3, 1, 2] with low 0 and high 2: pivot is 2, 3 is skipped, 1 is swapped to
            // index 0 and pointer becomes 1, then the final swap gives [1, 2, 3] and 1 is
            // returned.
            if (values[i] < pivot) {
                swapElements(values, pointer, i)
                pointer++
            }
        }
        // pointer counts values strictly below the pivot starting from low, so this swap places
        // the pivot right after them.
        swapElements(values, pointer, high)
        return pointer
    }

    /**
     * The three factories have identical bodies; each call draws a new random UUID, so repeated
     * calls give different arrays.
     */
    companion object {
        fun randomUuidBytes(): IntArray {
            // UUID.toString gives 36 characters, lowercase hex digits and hyphens in 8-4-4-4-12
            // groups, all ASCII, so each character maps to one positive byte.
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        fun shuffledUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        fun uuidByteSample(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
