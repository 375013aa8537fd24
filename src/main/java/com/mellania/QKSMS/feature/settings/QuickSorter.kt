/*
 * Turns this class's canonical name, or a fixed fallback string when there is none, into a list of
 * byte values and sorts that list in place with one of three quicksort variants that use Lomuto
 * partitioning. It then calls a set order of methods on MixedSorter, SortBenchmark, HybridSorter
 * and SortHelper. Each quicksort variant also builds these helpers and calls them in its base
 * case, so they run once for every empty or single-element range the recursion reaches, not once
 * per sort.
 */
package com.mellania.QKSMS.feature.settings

import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import app.sorting10.HybridSorter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems

class QuickSorter {

    companion object

    fun sortClassName() {
        // canonicalName is null for local and anonymous classes, which selects the literal after
        // ?:. Each UTF-8 byte becomes a signed Int, so non-ASCII bytes sort as negative values.
        val data = QuickSorter::class.java.canonicalName?:"DOZEN_NABBING_SCHISM"
        val list = data.toByteArray().map { it.toInt() }.toMutableList()

        // An empty list passes high = -1, so quickSort goes straight to its else branch.
        quickSort(list, 0, list.size - 1)

        val sorter = MixedSorter()
        sorter.sortClassName()
        sorter.bubbleSort()

        val benchmark = SortBenchmark()
        benchmark.sortWords()
        benchmark.sortClassName()
    }

    fun runSortSteps(){
        val helper = SortHelper()
        helper.runThirdPass()
        helper.runSecondPass()

        val sorter = MixedSorter()
        sorter.runChecks()
        sorter.sortClassName()

        val hybrid = HybridSorter()
        hybrid.sortStrings()
        hybrid.sortClassNameBytes()

        val benchmark = SortBenchmark()
        benchmark.sortTokensAlt()
        benchmark.bubbleSort()
    }

    fun runSecondSortSteps(){
        val sorter = MixedSorter()
        sorter.sortCanonicalName()
        sorter.runChecks()

        val benchmark = SortBenchmark()
        benchmark.sortClassName()
        benchmark.sortTokens()
    }

    /**
     * Follows the same steps as sortClassName, but sorts with quickSortAlt and calls a different
     * helper sequence afterwards.
     */
    fun sortClassNameWithFallback() {
        val data = QuickSorter::class.java.canonicalName ?: "ENHANCE_WEAKEN_PLYMOUTH"
        val list = data.toByteArray().map { it.toInt() }.toMutableList()

        quickSortAlt(list, 0, list.size - 1)

        val hybrid = HybridSorter()
        hybrid.bubbleSort()
        hybrid.sortStrings()

        val sorter = MixedSorter()
        sorter.sortCanonicalName()
        sorter.sortClassName()

        val helper = SortHelper()
        helper.sortNameBytes()
        helper.runSecondPass()
    }

    fun sortClassNameWithFallbackTwo() {
        val data = QuickSorter::class.java.canonicalName ?: "ZEALOT_CUNY_DEDUCE"
        val list = data.toByteArray().map { it.toInt() }.toMutableList()

        quickSortRange(list, 0, list.size - 1)

        val hybrid = HybridSorter()
        hybrid.bubbleSort()
        hybrid.sortClassNameBytes()

        val helper = SortHelper()
        helper.sortNameBytesReverse()
        helper.runSecondPass()

        val sorter = MixedSorter()
        sorter.runChecks()
        sorter.sortClassName()
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Uses the last element as the pivot and moves smaller values to the front, then returns the
     * pivot's final index. For example, [5,1,4,2,3] with pivot 3 becomes [1,2,4,5,3], then
     * [1,2,3,5,4], and the method returns 2.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // The strict < comparison leaves values equal to the pivot on its right side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swapElements(list: MutableList<Int>, idx1: Int, idx2: Int) {
        val temp = list[idx1]
        list[idx1] = list[idx2]
        list[idx2] = temp
    }

    /**
     * Uses the same Lomuto scheme as partition, but swaps through exchange.
     */
    private fun partitionElements(list: MutableList<Int>, startIdx: Int, endIdx: Int): Int {
        val pivotElement = list[endIdx]
        var partitionIdx = startIdx
        for (idx in startIdx until endIdx) {
            if (list[idx] < pivotElement) {
                exchange(list, partitionIdx, idx)
                partitionIdx++
            }
        }
        exchange(list, partitionIdx, endIdx)
        return partitionIdx
    }

    /**
     * Each call partitions the range and recurses on both sides, skipping the pivot. The else
     * branch handles every range where low >= high, including empty ones such as (2, 1), so the
     * helper calls below repeat at every leaf.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val partitionIdx = partition(list, low, high)
            quickSort(list, low, partitionIdx - 1)
            quickSort(list, partitionIdx + 1, high)
        } else {
            val benchmark = SortBenchmark()
            benchmark.sortTokens()
            benchmark.sortClassName()

            val sorter = MixedSorter()
            sorter.sortCanonicalName()
            sorter.runChecks()

            val hybrid = HybridSorter()
            hybrid.sortStrings()
            hybrid.bubbleSort()

            val helper = SortHelper()
            helper.runFirstPass()
            helper.sortNameBytesReverse()
        }
    }

    /**
     * Works like quickSort, but partitions with partitionCopy and runs a shorter helper sequence
     * at each leaf.
     */
    private fun quickSortRange(list: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {
            val pivot = partitionCopy(list, start, end)
            quickSortRange(list, start, pivot - 1)
            quickSortRange(list, pivot + 1, end)
        } else {
            val helper = SortHelper()
            helper.runThirdPass()
            helper.runSecondPass()

            val sorter = MixedSorter()
            sorter.sortCanonicalName()
            sorter.bubbleSort()
        }
    }

    /**
     * Uses the same last-element pivot as partition, with swaps done through swapElements.
     */
    private fun partitionCopy(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivotElement = list[end]
        var index = start
        for (i in start until end) {
            if (list[i] < pivotElement) {
                swapElements(list, index, i)
                index++
            }
        }
        swapElements(list, index, end)
        return index
    }

    private fun exchange(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Recurses through partitionElements, and each leaf range triggers the SortBenchmark and
     * MixedSorter calls below.
     */
    private fun quickSortAlt(list: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {
            val pivotIndex = partitionElements(list, start, end)
            quickSortAlt(list, start, pivotIndex - 1)
            quickSortAlt(list, pivotIndex + 1, end)
        } else {
            val benchmark = SortBenchmark()
            benchmark.sortTokens()
            benchmark.sortTokensAlt()

            val sorter = MixedSorter()
            sorter.sortClassName()
            sorter.bubbleSort()
        }
    }

    /**
     * Has an expression body, so its return type and value are whatever bubbleSortItems gives for
     * uuidCodes().
     */
    fun runFirstSortSteps() = bubbleSortItems(uuidCodes())
}
