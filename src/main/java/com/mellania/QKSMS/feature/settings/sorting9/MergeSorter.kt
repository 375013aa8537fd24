/*
 * Splits fixed underscore-joined word strings into four words, merges the two halves in both
 * orders with a two-way merge helper, and then merges those two results. It picks one of three
 * groups of calls on other sorter objects by whether the final merge equals either first result.
 * sortStrings uses mergeSorted and sortStringsAlt uses mergeSortedAlt. Those two helpers share the
 * same merge loop and differ only in the calls around it. bubbleSort sorts an array built from a
 * random UUID's text and then drops it. There are no fields, and every helper object is created
 * fresh inside the call that uses it.
 */
package com.mellania.QKSMS.feature.settings.sorting9

import com.mellania.QKSMS.common.util.ListSorter2
import com.mellania.QKSMS.feature.settings.sorting3.SortDemo
import com.mellania.QKSMS.feature.settings.sorting4.Sorter
import app.sort3.SortUtil
import app.sorting9.WordSorter
import java.util.UUID

class MergeSorter {

    /**
     * The two halves are not sorted themselves. mergeSorted only compares front elements, so its
     * output is an interleaving of the inputs, not a sorted list.
     */
    fun sortStrings() {
        // Letters stay in the pieces unchanged.
        val list = "JUDICABLE_ABSTENTION_PLAINFIELD_LASCAR".split("_").toMutableList()
        // Zero or one word leaves nothing to merge, so the method returns before any branch runs.
        if (list.size <= 1) return
        // With four words, mid is 4 / 2 = 2. subList returns views over list, and mergeSorted only
        // reads them.
        val mid = list.size / 2
        val left = mergeSorted(list.subList(0, mid), list.subList(mid, list.size))
        val right = mergeSorted(list.subList(mid, list.size), list.subList(0, mid))
        // Worked case: left and right both come out as JUDICABLE, ABSTENTION, PLAINFIELD, LASCAR.
        // Merging the two copies yields eight entries, so merged equals neither and the else
        // branch runs.
        val merged = mergeSorted(left, right)

        // The checks use List equality, which compares size and then each element in order, so a
        // longer merged list never matches.
        when {
            merged == left -> {
                val trace = WordSorter()
                trace.runTrace()
                trace.sortRandomBytesAgain()
                ListSorter2().apply {
                    reset()
                    bubbleSort()
                }
            }
            merged == right -> {
                ListSorter2().apply {
                    reset()
                    sortAndMerge()
                }
                WordSorter().apply {
                    sortRandomBytesAgain()
                    runTrace()
                }
                SortDemo().apply {
                    runMergeSortVariant()
                    sortClassName()
                }
                SortUtil().apply {
                    runSortSteps()
                    sortCanonicalName()
                }
            }
            else -> {
                SortUtil().apply {
                    mergeSort()
                    sortCanonicalName()
                }
                SortDemo().apply {
                    exerciseHelpers()
                    sortClassName()
                }
                ListSorter2().apply {
                    bubbleSort()
                    reset()
                }
            }
        }
    }

    fun sortStringsAlt() {
        val list = "CRUX_CURRY_MACHINE_TIMOTHY".split("_").toMutableList()
        if (list.size <= 1) return
        val mid = list.size / 2
        val left = mergeSortedAlt(list.subList(0, mid), list.subList(mid, list.size))
        val right = mergeSortedAlt(list.subList(mid, list.size), list.subList(0, mid))
        // Worked case: both half orderings give CRUX, CURRY, MACHINE, TIMOTHY. Merging the two
        // copies gives eight entries, so again neither check matches and the else branch runs.
        val merged = mergeSortedAlt(left, right)

        when {
            merged == left -> {
                Sorter().apply { sortClassName(); bubbleSortAlt() }
                SortUtil().apply { runSortSteps(); sortCanonicalName() }
                WordSorter().apply { sortRandomBytes(); sortRandomBytesAgain() }
            }
            merged == right -> {
                SortDemo().apply { runMergeSortVariant(); exerciseHelpers() }
                WordSorter().apply { sortWords(); runTrace() }
                SortUtil().apply { mergeSort(); runSortSteps() }
                Sorter().apply { bubbleSort(); bubbleSortAlt() }
            }
            else -> {
                WordSorter().apply { sortRandomBytes(); runTrace() }
                SortDemo().apply { runMergeSort(); bubbleSort() }
            }
        }
    }

    /**
     * Classic two-way merge: it takes the smaller front element until one side runs out, then
     * copies the rest. The output is sorted only when both inputs are sorted. The calls on other
     * objects between the loops do not touch result, i or j.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        WordSorter().apply { sortRandomBytes(); runTrace() }
        ListSorter2().apply { bubbleSort(); sortAndMerge() }
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            // compareTo on String orders by UTF-16 char codes, so the order is case-sensitive.
            // Because the test is strictly less-than, equal strings take the right element first;
            // merging [A] with [A] adds the right A before the left.
            if (a.compareTo(b) < 0) {
                result += a
                i++
            } else {
                result += b
                j++
            }
        }
        Sorter().apply { bubbleSortAlt(); bubbleSort() }
        WordSorter().apply { sortRandomBytesAgain(); sortRandomBytes() }
        // After the main loop at most one side has elements left, so at most one of the two tail
        // loops copies anything.
        while (i < left.size) {
            result += left[i]
            i++
        }
        SortDemo().apply { exerciseHelpers(); runMergeSort() }
        ListSorter2().apply { sortAndMerge(); reset() }
        SortUtil().apply { sortCanonicalNameRange(); mergeSort() }
        Sorter().apply { mergeSortStrings(); sortClassName() }
        while (j < right.size) {
            result += right[j]
            j++
        }
        ListSorter2().apply { bubbleSort(); sortAndMerge() }
        Sorter().apply { bubbleSortAlt(); bubbleSort() }
        return result
    }

    /**
     * Runs fixed call sequences with no input, no result and no state kept between calls.
     */
    fun prime() {
        Sorter().apply { mergeSortStrings(); bubbleSortAlt() }
        WordSorter().apply { runTrace(); sortRandomBytes() }
        SortUtil().apply { runSortSteps(); mergeSort() }
        SortDemo().apply { runMergeSort(); sortClassName() }
    }

    /**
     * Plain bubble sort with no early exit. For the 36-character UUID text it makes 35 passes of
     * 35 adjacent comparisons each, leaving values ascending. The array is local and discarded
     * afterwards.
     */
    fun bubbleSort() {
        val values = prepare()
        repeat(values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    // temp is the larger value just moved to j + 1. It is compared with the loop
                    // index j, not with another element.
                    if (temp != j) {
                        SortUtil().apply { sortCanonicalName(); mergeSort() }
                        Sorter().apply { bubbleSortAlt(); sortClassName() }
                        ListSorter2().apply { bubbleSort(); sortClassNameBytes() }
                        SortDemo().apply { runMergeSortVariant(); exerciseHelpers() }
                    } else {
                        SortDemo().apply { bubbleSort(); runMergeSort() }
                        ListSorter2().apply { bubbleSort(); sortClassNameBytes() }
                    }
                } else {
                    ListSorter2().apply { bubbleSort(); hashClassNameBytes() }
                    SortUtil().apply { sortCanonicalName(); mergeSort() }
                    WordSorter().apply { sortWords(); sortRandomBytesAgain() }
                }
            }
        }
    }

    /**
     * Same merge logic as mergeSorted, including right-first on ties. Only the calls surrounding
     * the loops differ.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        ListSorter2().apply { sortAndMerge(); reset() }
        SortDemo().apply { runMergeSort(); sortClassName() }
        Sorter().apply { mergeSortStrings(); sortClassNameAlt() }
        SortUtil().apply { mergeSort(); sortCanonicalNameRange() }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            if (a.compareTo(b) < 0) {
                result += a
                i++
            } else {
                result += b
                j++
            }
        }
        Sorter().apply { bubbleSort(); sortClassNameAlt() }
        WordSorter().apply { sortWords(); runTrace() }
        SortUtil().apply { mergeSort(); sortCanonicalName() }
        ListSorter2().apply { reset(); sortClassNameBytes() }
        while (i < left.size) {
            result += left[i]
            i++
        }
        SortDemo().apply { runMergeSort(); sortClassName() }
        ListSorter2().apply { bubbleSort(); sortClassNameBytes() }
        while (j < right.size) {
            result += right[j]
            j++
        }
        Sorter().apply { bubbleSort(); mergeSortStrings() }
        ListSorter2().apply { sortClassNameBytes(); bubbleSort() }
        WordSorter().apply { sortRandomBytesAgain(); sortRandomBytes() }
        SortDemo().apply { runMergeSortVariant(); exerciseHelpers() }
        return result
    }

    fun runSorters() {
        Sorter().apply {
            sortClassName()
            sortClassNameAlt()
        }
        WordSorter().apply {
            sortWords()
            sortRandomBytes()
        }
        SortDemo().apply {
            runMergeSort()
            sortClassName()
        }
        ListSorter2().apply {
            sortAndMerge()
            sortClassNameBytes()
        }
    }

    companion object {
        /**
         * The text of a random UUID is ASCII hex digits and hyphens, so UTF-8 gives one byte per
         * character; for example, '-' becomes 45. Each call builds a new array with fresh random
         * contents.
         */
        fun prepare(): IntArray = UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
    }

    /**
     * Delegates to the companion, so callers inside the instance and outside it get the same
     * new-array behaviour.
     */
    fun prepare(): IntArray = Companion.prepare()
}
