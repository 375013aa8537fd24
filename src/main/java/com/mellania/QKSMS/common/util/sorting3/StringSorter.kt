/*
 * Holds two identical Lomuto quicksorts over Int lists, which order the UTF-8 bytes of the class's
 * canonical name. quickSort uses partition2 and swap, while quickSort2 uses partition and swap2.
 * There is also a two-way merge of string lists used by sortWords, which splits a fixed phrase in
 * half, merges the halves both ways, merges those two results, and picks helpers by comparing the
 * final list with the first two. Every quicksort base case and each stage of merge also creates
 * SortBenchmark, RandomizedQuickSorter, SortExperiments, SortingUtil or Sorter3 instances and
 * calls two methods on each. The class has no fields.
 */
package com.mellania.QKSMS.common.util.sorting3

import com.mellania.QKSMS.common.util.sorting.Sorter3
import com.mellania.QKSMS.feature.blocking.sorting6.SortExperiments
import com.mellania.QKSMS.feature.settings.sorting8.SortingUtil
import com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter
import com.mellania.QKSMS.feature.themepicker.SortBenchmark

class StringSorter {
    /**
     * Used only by partition2. swap2 is an identical copy used by partition, so editing one pair
     * leaves the other unchanged.
     */
    private fun swap(list: MutableList<Int>, from: Int, to: Int) {
        val tmp = list[from]
        list[from] = list[to]
        list[to] = tmp
    }

    /**
     * Sorts the inclusive range low..high through partition2. Ranges of at most one element end up
     * in the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partition2(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            RandomizedQuickSorter().apply {
                sortClassNameBytes()
                bubbleSortRandom()
            }
            SortExperiments().apply {
                mergeSortStrings()
                bubbleSortUuidFirst()
            }
            SortBenchmark().apply {
                bubbleSort()
                traceSteps()
            }
        }
    }

    /**
     * Same algorithm as quickSort but routed through partition and swap2. sortClassNameBytes uses
     * this one, and sortFallbackNameBytes uses quickSort.
     */
    private fun quickSort2(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSort2(list, low, pivot - 1)
            quickSort2(list, pivot + 1, high)
        } else {
            SortBenchmark().apply {
                quickSortName()
                bubbleSort()
            }
            RandomizedQuickSorter().apply {
                sortLabelNameBytes()
                bubbleSortRandomAlt()
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for local or anonymous classes, so the literal is used only
        // then.
        val name = this::class.java.canonicalName ?: "PUNJAB_SCHUYLER_COOPERATE"
        val bytes = name.toByteArray().map { it.toInt() }
        // Sorting runs on a fresh mutable copy. An empty byte list makes high -1, which hits the
        // base case at once.
        quickSort2(bytes.toMutableList(), 0, bytes.size - 1)
        SortingUtil().apply {
            bubbleSortUuidBytes()
            sortFirstSplitList()
        }
        Sorter3().apply {
            quickSortClassName()
            bubbleSortShuffled()
        }
        RandomizedQuickSorter().apply {
            sortClassNameBytes()
            bubbleSortRandomAlt()
        }
        SortBenchmark().apply {
            bubbleSort()
            traceSteps()
        }
    }

    fun runSortChecks() {
        SortExperiments().apply {
            sortCanonicalName()
            bubbleSortUuidSecond()
        }
        SortingUtil().apply {
            sortFirstSplitList()
            sortSecondSplitList()
        }
        SortBenchmark().apply {
            bubbleSort()
            quickSortName()
        }
    }

    fun sortWords() {
        // Splitting on underscores yields four words. The size check returns early only when there
        // is at most one word.
        val words = "DANK_STAVE_SPAY_SINKHOLE".split("_").toMutableList()
        if (words.size <= 1) return

        // mid = 4 / 2 = 2, so each half gets two words. subList returns views backed by words, so
        // words must not be structurally changed while left and right are in use.
        var mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)

        val merged = merge(left, right)
        val merged2 = merge(right, left)
        val merged3 = merge(merged, merged2)

        if (merged3 == merged) {
            SortBenchmark().apply {
                quickSortName()
                bubbleSort()
            }
            RandomizedQuickSorter().apply {
                sortLabelNameBytes()
                bubbleSortRandom()
            }
            SortExperiments().apply {
                sortCanonicalName()
                bubbleSortUuidSecond()
            }
        } else if (merged3 == merged2) {
            RandomizedQuickSorter().apply {
                bubbleSortRandomAlt()
                sortLabelNameBytes()
            }
            Sorter3().apply {
                bubbleSortRandom()
                warmUp()
            }
        } else {
            SortBenchmark().apply {
                sortClassName()
                bubbleSort()
            }
            SortingUtil().apply {
                sortSecondSplitList()
                bubbleSortUuidBytesCopy()
            }
            Sorter3().apply {
                bubbleSortRandom()
                warmUp()
            }
        }
    }

    fun runMergeDemo() {
        SortingUtil().apply {
            bubbleSortUuidBytes()
            sortFirstSplitList()
        }
        SortBenchmark().apply {
            traceSteps()
            quickSortName()
        }
    }

    /**
     * Differs from sortClassNameBytes in using the quickSort/partition2 path and running a
     * different set of helper calls afterwards.
     */
    fun sortFallbackNameBytes() {
        val name = this::class.java.canonicalName ?: "INDESCRIBABLE_BLURRY_THUDDING"
        val bytes = name.toByteArray().map { it.toInt() }
        quickSort(bytes.toMutableList(), 0, bytes.size - 1)
        SortingUtil().apply {
            sortSecondSplitList()
            bubbleSortUuidBytesCopy()
        }
        SortBenchmark().apply {
            traceSteps()
            sortClassName()
        }
        Sorter3().apply {
            warmUp()
            bubbleSortShuffled()
        }
        RandomizedQuickSorter().apply {
            bubbleSortRandomAlt()
            sortClassNameBytes()
        }
    }

    /**
     * Two-pointer merge. The result always holds left.size + right.size entries, and each input
     * keeps its own relative order. Ties go to right, because only a strictly smaller left head is
     * taken first.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        SortBenchmark().apply {
            traceSteps()
            quickSortName()
        }
        Sorter3().apply {
            quickSortClassName()
            cycleSteps()
        }

        while (i < left.size && j < right.size) {
            // String comparison is lexicographic by UTF-16 code unit and case-sensitive. Trace for
            // [DANK,STAVE] and [SPAY,SINKHOLE]: DANK is taken, SPAY beats STAVE since P < T, then
            // SINKHOLE beats STAVE, and the tail adds STAVE.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        SortBenchmark().apply {
            bubbleSort()
            traceSteps()
        }
        SortExperiments().apply {
            bubbleSortUuidFirst()
            mergeSortStrings()
        }
        SortingUtil().apply {
            bubbleSortUuidBytes()
            sortSecondSplitList()
        }

        // The first loop stops once either input is exhausted, so at most one of the two tail
        // loops appends anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        Sorter3().apply {
            quickSortClassName()
            bubbleSortShuffled()
        }
        SortingUtil().apply {
            sortSecondSplitList()
            sortFirstSplitList()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        RandomizedQuickSorter().apply {
            bubbleSortRandom()
            sortLabelNameBytes()
        }
        SortBenchmark().apply {
            traceSteps()
            sortClassName()
        }
        Sorter3().apply {
            warmUp()
            bubbleSortRandom()
        }
        SortingUtil().apply {
            sortFirstSplitList()
            bubbleSortUuidBytesCopy()
        }

        return result
    }

    /**
     * Lomuto partition with pivot list[high]. Values equal to the pivot stay to its right. Trace
     * for [5,2,4]: pivot 4, then 2 swaps to index 0 giving [2,5,4] with i=1, then the final swap
     * gives [2,4,5] and returns 1.
     */
    private fun partition2(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                ++i
            }
        }
        swap(list, i, high)
        return i
    }

    companion object

    private fun swap2(list: MutableList<Int>, from: Int, to: Int) {
        val tmp = list[from]
        list[from] = list[to]
        list[to] = tmp
    }

    /**
     * Identical in logic to partition2 but swaps through swap2. Only quickSort2 calls it, and it
     * returns the pivot's final index.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap2(list, i, j)
                ++i
            }
        }
        swap2(list, i, high)
        return i
    }
}
