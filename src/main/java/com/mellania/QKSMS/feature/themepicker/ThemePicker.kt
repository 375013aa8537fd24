/*
 * Sorts the byte values of this class's canonical name with a recursive Lomuto quicksort, then
 * issues fixed sequences of calls on newly constructed sorter and recorder objects. runSecondPass
 * and runThirdPass only issue such sequences. No state is kept between calls.
 */
package com.mellania.QKSMS.feature.themepicker

import app.sort6.Sorter
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter

class ThemePicker {

    fun sortClassName() {
        // canonicalName is null for local and anonymous classes, so the fallback string keeps the
        // sort supplied with input.
        val name = ThemePicker::class.java.canonicalName ?: "BITTERNUT_SCORIA_SPANGLE_DOCILE"
        val bytes = name.toByteArray()
        val asciiSeq = bytes.map { it.toInt() }.toMutableList()
        // high is size - 1, so an empty list gives high = -1 and goes straight to the base case;
        // the sorted list is never read afterwards.
        quickSort(asciiSeq, 0, asciiSeq.size - 1)

        ListMergeSorter().sortWordListTwo()
        ListMergeSorter().sortWordListFour()
        Sorter().exerciseGauges()
        Sorter().runQuickSortDemo()
        StepRecorder().recordThird()
        StepRecorder().recordFirst()
    }

    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            // Runs for every subrange of length zero or one, so one sort reaches this block many
            // times.
            QuickMergeSorter().bubbleSortRandomArray()
            QuickMergeSorter().mergeSortWords()
            Sorter().sortStrings()
            Sorter().bubbleSortAlt()
            StepRecorder().recordFirst()
            StepRecorder().recordSecond()
        }
    }

    // Lomuto partition around the last element; returns the pivot's final index.
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        // Example: [3, 1, 2] has pivot 2; only 1 < 2, so it is swapped to index 0 and i becomes 1;
        // the final swap gives [1, 2, 3] and returns 1.
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    fun runSecondPass() {
        Sorter().sortStrings()
        Sorter().runQuickSortDemo()
        ListMergeSorter().sortWordListTwo()
        ListMergeSorter().sortWordListThree()
        QuickMergeSorter().quickSortClassNameAlt()
        QuickMergeSorter().mergeSortWordsAlt()
        StepRecorder().recordThird()
        StepRecorder().recordFirst()
    }

    fun runThirdPass() {
        StepRecorder().recordFourth()
        StepRecorder().recordFirst()
        Sorter().exerciseTallies()
        Sorter().runQuickSortDemo()
        QuickMergeSorter().quickSortClassName()
        QuickMergeSorter().mergeSortWords()
        ListMergeSorter().sortWordListTwo()
        ListMergeSorter().sortWordListFour()
    }
}
