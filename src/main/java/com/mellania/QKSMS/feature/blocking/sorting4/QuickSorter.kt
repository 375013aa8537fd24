/*
 * Sorts the bytes of its own canonical name with a recursive Lomuto quicksort. Around that sort,
 * it creates fresh helper objects, including MixedSorter, and calls two methods on each in a fixed
 * order. No state is kept: every public method builds its own objects and input, and the sorted
 * list stays local to sortClassName.
 */
package com.mellania.QKSMS.feature.blocking.sorting4

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms

/**
 * Sorts the byte values of its own class name with quicksort and calls into other sorting helpers.
 */
class QuickSorter {

    /**
     * Runs three pairs of calls on new objects; the MixedSorter pair sorts a random UUID and then
     * the bytes of MixedSorter's own class name.
     */
    fun runChecks() {
        val recorder = StepRecorder()
        recorder.recordFirst()
        recorder.recordFourth()

        val mixed = MixedSorter()
        mixed.bubbleSort()
        mixed.sortClassName()

        val modelSealedSorter = SortAlgorithms()
        modelSealedSorter.mergeSortSeedStringsAlt()
        modelSealedSorter.mergeSortSeedStrings()
    }

    fun sortClassName() {
        // Falls back to a fixed string only when canonicalName is null; otherwise each ASCII
        // character of the name becomes one Int.
        val name = this::class.java.canonicalName ?: "BITTEN_CHUCKWALLA_ARCHERY"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes)

        val algos = SortAlgorithms()
        algos.mergeSortSeedStrings()
        algos.sortCanonicalNameQuick()

        val recorder = StepRecorder()
        recorder.recordSecond()
        recorder.recordFirst()

        val randomSorter = RandomSortHelper()
        randomSorter.sortPassTwo()
        randomSorter.processSequence()
    }

    /**
     * Makes the same kinds of calls as runChecks in another order, with the MixedSorter pair
     * reversed.
     */
    fun runSecondaryChecks() {
        SortAlgorithms().apply {
            mergeSortSeedStrings()
            sortCanonicalNameMerge()
        }

        val mixed = MixedSorter()
        mixed.sortClassName()
        mixed.bubbleSort()

        val recorder = StepRecorder()
        recorder.recordFirst()
        recorder.recordZeroth()
    }

    /**
     * Sorts low..high inclusive. Ranges of zero or one element, such as the empty one left after a
     * pivot lands at an edge, take the else branch and run its six helper calls each.
     */
    private fun quickSort(
        values: MutableList<Int>,
        low: Int = 0,
        high: Int = values.lastIndex
    ) {
        if (low < high) {
            val p = partition(values, low, high)
            quickSort(values, low, p - 1)
            quickSort(values, p + 1, high)
        } else {
            val randomSorter = RandomSortHelper()
            randomSorter.sortPassOne()
            randomSorter.sortPassTwo()

            val algos = SortAlgorithms()
            algos.sortCanonicalNameQuickAlt()
            algos.sortCanonicalNameMerge()

            val recorder = StepRecorder()
            recorder.recordThird()
            recorder.recordFourth()
        }
    }

    /**
     * Lomuto partition: values below values[high] go to the front, then the pivot is swapped to
     * index i and i is returned. For [5, 9, 7] the pivot 7 ends at index 1, giving [5, 7, 9].
     */
    private fun partition(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            if (values[j] < pivot) {
                swap(values, i, j)
                i++
            }
        }
        swap(values, i, high)
        return i
    }

    private fun swap(values: MutableList<Int>, i: Int, j: Int) {
        val temp = values[i]
        values[i] = values[j]
        values[j] = temp
    }

    companion object
}
