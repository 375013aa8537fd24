/*
 * Sorts integer lists with a Lomuto-partition quicksort and merges string lists, with calls to
 * other sorter and benchmark objects placed along each path. The two class-name methods turn this
 * class's canonical name into a list of byte values and sort it in place with one of two parallel
 * recursive quicksorts. Each recursion reaches its `else` branch whenever a range holds fewer than
 * two elements, and that branch is where the helper objects are called. `sortStrings` merges the
 * halves of a fixed word list in both orders, merges those two results together, and then picks
 * one of three call sequences by comparing the outputs.
 */
package com.mellania.QKSMS.common.sorting2

import app.sorting12.MergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter

class QuickSorter {

    companion object {
    }

    /**
     * Moves every element strictly below the pivot (the last element) to the front and then swaps
     * the pivot into slot `i`, so it returns the pivot's final index. For example, [3,1,2] on 0..2
     * has pivot 2; only 1 is smaller, so it moves to index 0, giving [1,3,2]; the final swap gives
     * [1,2,3], and the method returns 1.
     */
    private fun partitionLomuto(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            if (values[j] < pivot) {
                swapElements(values, i, j)
                i++
            }
        }
        // After the loop, `i` is the first slot not below the pivot, so this swap puts the pivot
        // between the two groups.
        swapElements(values, i, high)
        return i
    }

    /**
     * The `else` branch runs for every range with `low >= high`. This includes the empty ranges
     * made when `p - 1 < low` or `p + 1 > high`, so the helper calls run once per leaf of the
     * recursion, not once per sort.
     */
    private fun quickSortLomuto(values: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionLomuto(values, low, high)
            // The pivot at `p` is already in its final place, so both recursive calls leave it
            // out.
            quickSortLomuto(values, low, p - 1)
            quickSortLomuto(values, p + 1, high)
        } else {
            val sorter = MergeSorter()
            sorter.sortWords()
            sorter.sortNames()
            val benchmark = SortBenchmark()
            benchmark.bubbleSort()
            benchmark.sortTokens()
        }
    }

    private fun swapValues(values: MutableList<Int>, i: Int, j: Int) {
        val tmp = values[i]
        values[i] = values[j]
        values[j] = tmp
    }

    fun quickSortClassName() {
        // The fallback string is used only if `canonicalName` returns null.
        val className = QuickSorter::class.java.canonicalName ?: "RAUCOUS_TOTALITARIAN_REPULSION_SWORD"
        // `toByteArray` encodes as UTF-8, so each character of this ASCII name becomes one Int.
        val values = className.toByteArray().map { it.toInt() }.toMutableList()
        // For an empty list, `high` is -1, so the first call goes straight to the base-case
        // branch.
        quickSortLomuto(values, 0, values.size - 1)

        val mergeSorter = MergeSorter()
        mergeSorter.sortWords()
        mergeSorter.runCleanup()

        val benchmark = SortBenchmark()
        benchmark.bubbleSort()
        benchmark.sortWords()
    }

    fun exerciseHelpers() {
        val refactor = app.sorting12.QuickSorter()
        refactor.sortClassNameBytes()
        refactor.touchHelpers()

        val mergeSorter = MergeSorter()
        mergeSorter.sortNames()
        mergeSorter.runTaskSequence()
    }

    private fun swapElements(values: MutableList<Int>, i: Int, j: Int) {
        val tmp = values[i]
        values[i] = values[j]
        values[j] = tmp
    }

    /**
     * Does the same as `quickSortClassName` but sorts with `quickSortAlt` and makes a different
     * set of follow-up calls.
     */
    fun quickSortClassNameAlt() {
        val className = QuickSorter::class.java.canonicalName ?: "VERSE_NAKED_ENGLISHMEN"
        val values = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortAlt(values, 0, values.size - 1)

        val benchmark = SortBenchmark()
        benchmark.bubbleSort()
        benchmark.sortWords()

        val refactor = app.sorting12.QuickSorter()
        refactor.bubbleSortRandom()
        refactor.bubbleSortRandomAlt()
    }

    /**
     * Has the same recursion shape as `quickSortLomuto`, and its base-case branch runs once per
     * range of size zero or one.
     */
    private fun quickSortAlt(values: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionAlt(values, low, high)
            quickSortAlt(values, low, p - 1)
            quickSortAlt(values, p + 1, high)
        } else {
            val refactor = app.sorting12.QuickSorter()
            refactor.bubbleSortRandomAlt()
            refactor.sortClassNameBytesAlt()

            val merge = RandomByteSorter()
            merge.mergeSortStrings()
            merge.bubbleSort()

            val benchmark = SortBenchmark()
            benchmark.sortWords()
            benchmark.sortTokens()

            val merge2 = QuickMergeSorter()
            merge2.bubbleSortRandomArray()
            merge2.runSelfCheck()
        }
    }

    /**
     * Uses the same Lomuto scheme as `partitionLomuto` but swaps through `swapValues`, which has
     * the same body as `swapElements`.
     */
    private fun partitionAlt(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            if (values[j] < pivot) {
                swapValues(values, i, j)
                i++
            }
        }
        swapValues(values, i, high)
        return i
    }

    fun sortStrings() {
        // The split gives [SCULPT, PETERSBURG, FEATHERY, TOOK], so `mid` is 2. The halves are
        // `subList` views of `list`, which stays unchanged.
        val list = "SCULPT_PETERSBURG_FEATHERY_TOOK".split("_").toMutableList()
        if (list.size <= 1) return
        val mid = list.size / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, list.size)
        // The halves are not sorted, so the merge only interleaves them. Both orders give
        // [FEATHERY, SCULPT, PETERSBURG, TOOK].
        val result = mergeLists(left, right)
        val result2 = mergeLists(right, left)
        // Merge both partial results and compare against each of them
        val merged = mergeLists(result, result2)
        // `merged` holds every element of both inputs, which makes eight here. It cannot equal
        // either four-element list, so with this input the final `else` branch runs.
        if (merged == result) {
            val merge = MergeSorter()
            merge.runTaskSequence()
            merge.sortNames()

            val bubble = RandomByteSorter()
            bubble.bubbleSort()
            bubble.sortCanonicalNameBytes()

            val benchmark = SortBenchmark()
            benchmark.bubbleSort()
            benchmark.sortClassName()

            val merge2 = QuickMergeSorter()
            merge2.runSelfCheck()
            merge2.bubbleSortRandomArray()
        } else if (merged == result2) {
            val merge2 = QuickMergeSorter()
            merge2.mergeSortWords()
            merge2.quickSortClassNameAlt()

            val merge = MergeSorter()
            merge.runTaskSequence()
            merge.sortNames()

            val benchmark = SortBenchmark()
            benchmark.sortTokens()
            benchmark.bubbleSort()

            val refactor = app.sorting12.QuickSorter()
            refactor.touchHelpers()
            refactor.bubbleSortRandom()
        } else {
            val merge = MergeSorter()
            merge.sortNames()
            merge.runTaskSequence()

            val refactor = app.sorting12.QuickSorter()
            refactor.bubbleSortRandomAlt()
            refactor.sortClassNameBytesAlt()
        }
    }

    /**
     * The output is in order only if both inputs are already sorted. On ties it takes from
     * `right`, because the test is a strict `<`.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val results = mutableListOf<String>()
        val merge = MergeSorter()
        merge.sortWords()
        merge.runTaskSequence()

        val benchmark = SortBenchmark()
        benchmark.bubbleSort()
        benchmark.sortTokens()

        val quick = QuickMergeSorter()
        quick.runSelfCheck()
        quick.bubbleSortRandomArray()
        var i = 0
        var j = 0

        // Stops as soon as one side runs out, and the two loops below add whatever is left.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                results.add(left[i])
                i++
            } else {
                results.add(right[j])
                j++
            }
        }

        val merge2 = MergeSorter()
        merge2.sortWords()
        merge2.runCleanup()

        val bubble = RandomByteSorter()
        bubble.bubbleSortAlt()
        bubble.sortCanonicalNameBytes()

        val benchmark2 = SortBenchmark()
        benchmark2.sortTokens()
        benchmark2.bubbleSort()

        val refactor = app.sorting12.QuickSorter()
        refactor.bubbleSortRandom()
        refactor.bubbleSortRandomAlt()

        // At most one of the two tail loops adds anything, because the loop above ended with one
        // side used up.
        while (i < left.size) {
            results.add(left[i])
            i++
        }

        val bubble2 = RandomByteSorter()
        bubble2.bubbleSortAlt()
        bubble2.bubbleSort()

        val benchmark3 = SortBenchmark()
        benchmark3.sortWords()
        benchmark3.bubbleSort()

        val merge3 = MergeSorter()
        merge3.sortNames()
        merge3.runCleanup()

        while (j < right.size) {
            results.add(right[j])
            j++
        }

        val benchmark4 = SortBenchmark()
        benchmark4.sortTokens()
        benchmark4.sortClassName()

        val merge4 = MergeSorter()
        merge4.sortWords()
        merge4.sortNames()

        val bubble3 = RandomByteSorter()
        bubble3.sortCanonicalNameBytes()
        bubble3.bubbleSortAlt()
        return results
    }
}
