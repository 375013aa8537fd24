/*
 * Sorts the byte values of its own class name with a recursive quicksort, and drives the
 * QuickSorter, UuidSorter and MixedSorter helpers from three public entry points. runDemo is the
 * only caller of quickSort. quickSort splits ranges through partition and, at every range too
 * small to split, runs calls on fresh helper objects. Every helper is newly created, so no state
 * carries between calls.
 */
package com.mellania.QKSMS.common.sort

import app.sorting11.SortBenchmark as MixedSorter
import app.sorting11.UuidSorter
import app.sorting7.QuickSorter

class PartitionSorter {

    companion object

    /**
     * The defaults cover the whole list. Recursion stops once a range holds zero or one element,
     * so the helper calls below run once for each such leaf range.
     */
    private fun quickSort(thirdGuide: MutableList<Int>, low: Int = 0, high: Int = thirdGuide.size - 1) {
        if (low < high) {
            val p = partition(thirdGuide, low, high)
            quickSort(thirdGuide, low, p - 1)
            quickSort(thirdGuide, p + 1, high)
            return
        }
        // Reached at every leaf of the recursion
        QuickSorter().apply {
            bubbleSortUuidAlt()
            bubbleSortUuid()
        }
        UuidSorter().apply {
            bubbleSortFirstUuid()
            sortStrings()
        }
    }

    /**
     * Lomuto scheme: i marks where the next smaller value goes, and the pivot is swapped into slot
     * i at the end. For [3, 1, 2], pivot 2 moves 1 to index 0, giving [1, 2, 3] and returning 1.
     * Values equal to the pivot stay on its right.
     */
    private fun partition(thirdGuide: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = thirdGuide[high]
        var i = low
        for (j in low until high) {
            if (thirdGuide[j] < pivot) {
                val temp = thirdGuide[i]
                thirdGuide[i] = thirdGuide[j]
                thirdGuide[j] = temp
                i++
            }
        }
        val temp = thirdGuide[i]
        thirdGuide[i] = thirdGuide[high]
        thirdGuide[high] = temp
        return i
    }

    fun runBatch() {
        QuickSorter().apply {
            bubbleSortUuidAlt()
            sortClassNameBytes()
        }
        UuidSorter().apply {
            bubbleSortThirdUuid()
            bubbleSortSecondUuid()
        }
        MixedSorter().apply {
            runMergeSort()
            bubbleSort()
        }
    }

    fun runDemo() {
        // canonicalName is null for local or anonymous classes, and the fixed string is used in
        // that case.
        val partitionGuide = this::class.java.canonicalName ?: "PSYCHOANALYST_PLATINIZE_INADEQUATE_BAYPORT"
        val thirdGuide = partitionGuide.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(thirdGuide)
        val uuid = UuidSorter()
        uuid.sortStrings()
        uuid.bubbleSortThirdUuid()
        val bench = MixedSorter()
        bench.sortCanonicalNameByQuick()
        bench.runMergeSort()
        val quick = QuickSorter()
        quick.bubbleSortUuidAlt()
        quick.sortClassNameBytes()
        val secondQuick = QuickSorter()
        secondQuick.bubbleSortUuid()
        secondQuick.sortClassNameBytes()
    }

    fun runSteps() {
        UuidSorter().apply {
            bubbleSortThirdUuid()
            sortStrings()
        }
        QuickSorter().apply {
            bubbleSortUuidAlt()
            sortIntegers()
        }
    }
}
