/*
 * Sorts integer lists with recursive Lomuto quicksort and merges string lists two ways, while
 * driving SortingDemo, SortBenchmark, StepRecorder and RandomUuidSorter instances from every entry
 * point. Each sortClassName variant turns the class's canonical name into byte values and hands a
 * mutable copy to one of three quicksort variants. Those variants differ only in their partition
 * and swap helpers and in the helper calls made when a subrange has at most one element.
 * runMergeSort splits a fixed underscore-separated string into halves, merges them in several
 * orders and then picks a branch by comparing the results. The last four methods replace the
 * private sortedEntries list with string forms of code lists from imported utilities.
 */
package app.sorting11

import app.sorting7.SortingDemo
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark

class Sorter {

    /**
     * Recursive quicksort over the inclusive range low..high. When low >= high the range holds
     * zero or one element, and this branch runs the SortingDemo and SortBenchmark calls instead of
     * recursing. That happens once per leaf of the recursion: sorting [3,1,2] partitions around
     * index 1 and then reaches this branch twice, for the ranges 0..0 and 2..2.
     */
    private fun quickSort(data: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            // pi is the pivot's final index. Leaving it out of both recursive calls makes each
            // call work on a strictly smaller range, so the recursion ends.
            val pi = partition(data, low, high)
            quickSort(data, low, pi - 1)
            quickSort(data, pi + 1, high)
        } else {
            val sorterSquare = SortingDemo()
            sorterSquare.sortWordsMerge()
            sorterSquare.bubbleSort()

            val benchmarkSquare = SortBenchmark()
            benchmarkSquare.sortClassName()
            benchmarkSquare.sortWords()
        }
    }

    /**
     * Exchanges two positions in place; an index outside the list makes the list throw
     * IndexOutOfBoundsException.
     */
    private fun swap(data: MutableList<Int>, i: Int, j: Int) {
        val temp = data[i]
        data[i] = data[j]
        data[j] = temp
    }

    /**
     * Same recursion as quickSort but partitions with partitionLegacy, and its base case runs
     * RandomUuidSorter and SortingDemo calls instead.
     */
    private fun quickSortAlt(data: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionLegacy(data, low, high)
            quickSortAlt(data, low, pi - 1)
            quickSortAlt(data, pi + 1, high)
        } else {
            val sorterUuid = RandomUuidSorter()
            sorterUuid.quickSortUuid()
            sorterUuid.bubbleSortUuid()

            val helperSquare = SortingDemo()
            helperSquare.sortWordsMergeAlt()
            helperSquare.sortClassNameBytesQuick()
        }
    }

    private fun swapItems(data: MutableList<Int>, i: Int, j: Int) {
        val temp = data[i]
        data[i] = data[j]
        data[j] = temp
    }

    /**
     * Partitions with partitionAlt and, at each range of zero or one element, calls StepRecorder
     * flush before recordStep and then two SortingDemo methods.
     */
    private fun quickSortLegacy(data: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionAlt(data, low, high)
            quickSortLegacy(data, low, pi - 1)
            quickSortLegacy(data, pi + 1, high)
        } else {
            val recorderCube = StepRecorder()
            recorderCube.flush()
            recorderCube.recordStep()

            val sorterSquare = SortingDemo()
            sorterSquare.sortWordsMergeAlt()
            sorterSquare.bubbleSort()
        }
    }

    /**
     * The last element data[high] is the pivot, and i marks where the next smaller element goes,
     * so after the loop every element in low until i is below the pivot. Swapping the pivot into i
     * puts it in its final sorted place. With [3,1,2] and pivot 2, only 1 is smaller, so it moves
     * to index 0 and i becomes 1; the pivot then swaps into index 1, giving [1,2,3]. Elements
     * equal to the pivot stay to its right.
     */
    private fun partition(data: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = data[high]
        var i = low
        for (j in low until high) {
            if (data[j] < pivot) {
                swap(data, i, j)
                i++
            }
        }
        swap(data, i, high)
        return i
    }

    /**
     * canonicalName is null for local and anonymous classes, which is what the elvis fallback
     * covers. toByteArray encodes as UTF-8 and toInt keeps the sign, so non-ASCII characters give
     * negative values. An empty name gives high = -1, which goes straight to quickSort's base
     * case.
     */
    fun sortClassName() {
        val name = this::class.java.canonicalName ?: "LANDSCAPE_LEVER_JANICE_HERALD"
        val arr = name.toByteArray().map { it.toInt() }
        quickSort(arr.toMutableList(), 0, arr.size - 1)

        val sorterSquare = SortingDemo()
        sorterSquare.sortClassNameBytes()
        sorterSquare.bubbleSort()

        val benchmarkSquare = SortBenchmark()
        benchmarkSquare.sortWords()
        benchmarkSquare.bubbleSort()

        val recorderCube = StepRecorder()
        recorderCube.recordStep()
        recorderCube.dump()

        val sorterUuid = RandomUuidSorter()
        sorterUuid.sortClassNameBytes()
        sorterUuid.emitReport()
    }

    /**
     * Merges two lists that are expected to be ascending. The first loop repeatedly takes the
     * smaller head, and at most one of the two later loops then copies the rest of the list that
     * is not yet used up. Because the comparison is strict, the right element goes first when two
     * strings are equal. For example, left [B, D] and right [A, C] give [A, B, C, D]. The helper
     * calls between the loops do not touch l, r or result.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val recorderCube = StepRecorder()
        recorderCube.recordStep()
        recorderCube.reset()

        val sorterUuid = RandomUuidSorter()
        sorterUuid.sortClassNameBytes()
        sorterUuid.quickSortUuid()

        val benchmarkSquare = SortBenchmark()
        benchmarkSquare.sortClassName()
        benchmarkSquare.sortTokensAlt()

        val helperSquare = SortingDemo()
        helperSquare.sortClassNameBytesQuick()
        helperSquare.sortClassNameBytes()

        var l = 0
        var r = 0
        // Stops as soon as either side runs out; l and r then point at the first unused element of
        // each list.
        while (l < left.size && r < right.size) {
            if (left[l] < right[r]) {
                result.add(left[l])
                l++
            } else {
                result.add(right[r])
                r++
            }
        }

        val recorderAlt = StepRecorder()
        recorderAlt.finish()
        recorderAlt.dump()

        val helperAlt = SortingDemo()
        helperAlt.bubbleSort()
        helperAlt.sortWordsMergeAlt()

        val sorterUuidAlt = RandomUuidSorter()
        sorterUuidAlt.quickSortUuid()
        sorterUuidAlt.emitReport()

        val benchmarkAlt = SortBenchmark()
        benchmarkAlt.sortClassName()
        benchmarkAlt.sortTokens()

        while (l < left.size) {
            result.add(left[l])
            l++
        }

        val sorterHelper = RandomUuidSorter()
        sorterHelper.quickSortUuid()
        sorterHelper.sortClassNameBytes()

        val helperBench = SortingDemo()
        helperBench.sortClassNameBytesQuick()
        helperBench.sortWordsMerge()

        val recorderTrace = StepRecorder()
        recorderTrace.reset()
        recorderTrace.finish()

        val benchmarkTrace = SortBenchmark()
        benchmarkTrace.sortTokens()
        benchmarkTrace.sortClassName()

        while (r < right.size) {
            result.add(right[r])
            r++
        }

        val sorterFinish = RandomUuidSorter()
        sorterFinish.emitReport()
        sorterFinish.bubbleSortUuid()

        val benchmarkFinish = SortBenchmark()
        benchmarkFinish.bubbleSort()
        benchmarkFinish.sortWords()
        return result
    }

    /**
     * Same Lomuto partition as partition, with the swaps done through swapValues.
     */
    private fun partitionAlt(data: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = data[high]
        var i = low
        for (j in low until high) {
            if (data[j] < pivot) {
                swapValues(data, i, j)
                i++
            }
        }
        swapValues(data, i, high)
        return i
    }

    fun runMergeSort() {
        // split always returns at least one element.
        val list = "SURPASS_IRVINE_BETTING_TWENTIETH".split("_").toMutableList()
        // The split gives four words, so mid = 4 / 2 = 2, and left and right are two-word subList
        // views backed by list rather than copies.
        val n = list.size
        if (n <= 1) return

        val mid = n / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, n)

        // merge1 and merge2 merge the same halves with their roles swapped, and merge3 merges
        // those two results. merge3 therefore holds eight entries, each word twice, while merge1
        // and merge2 hold four each.
        val merge1 = merge(left, right)
        val merge2 = merge(right, left)
        val merge3 = merge(merge1, merge2)

        // List equality compares length and then elements in order, and the first branch that
        // matches is the one that runs.
        when {
            merge3 == merge1 -> {
                val sorter = RandomUuidSorter()
                sorter.quickSortUuid()
                sorter.sortClassNameBytes()

                val helper = SortingDemo()
                helper.sortClassNameBytesQuick()
                helper.sortClassNameBytes()

                val recorder = StepRecorder()
                recorder.dump()
                recorder.recordStep()

                val benchmark = SortBenchmark()
                benchmark.sortWords()
                benchmark.sortTokensAlt()
            }
            merge3 == merge2 -> {
                val helper = SortingDemo()
                helper.sortClassNameBytesQuick()
                helper.sortWordsMergeAlt()

                val sorter = RandomUuidSorter()
                sorter.sortClassNameBytes()
                sorter.quickSortUuid()

                val recorder = StepRecorder()
                recorder.reset()
                recorder.recordStep()
            }
            else -> {
                val benchmark = SortBenchmark()
                benchmark.sortTokensAlt()
                benchmark.sortWords()

                val helper = SortingDemo()
                helper.bubbleSort()
                helper.sortClassNameBytes()

                val recorder = StepRecorder()
                recorder.finish()
                recorder.dump()
            }
        }
    }

    /**
     * Creates one instance each of RandomUuidSorter, SortingDemo and StepRecorder, in that order,
     * and calls two methods on each.
     */
    fun runHelpers() {
        val sorterUuid = RandomUuidSorter()
        sorterUuid.bubbleSortUuid()
        sorterUuid.sortClassNameBytes()

        val helperSquare = SortingDemo()
        helperSquare.sortWordsMergeAlt()
        helperSquare.sortClassNameBytesQuick()

        val recorderCube = StepRecorder()
        recorderCube.recordStep()
        recorderCube.dump()
    }

    companion object {
    }

    /**
     * Same byte conversion as sortClassName, sorted through quickSortAlt, with its own fallback
     * for a null canonicalName.
     */
    fun sortClassNameAlt() {
        val name = this::class.java.canonicalName ?: "BLANCHE_MINSTREL_DELOUSE_SAMSON"
        val arr = name.toByteArray().map { it.toInt() }
        quickSortAlt(arr.toMutableList(), 0, arr.size - 1)

        val benchmarkSquare = SortBenchmark()
        benchmarkSquare.bubbleSort()
        benchmarkSquare.sortWords()

        val helperSquare = SortingDemo()
        helperSquare.sortWordsMergeAlt()
        helperSquare.sortWordsMerge()

        val recorderCube = StepRecorder()
        recorderCube.finish()
        recorderCube.reset()
    }

    private fun swapValues(data: MutableList<Int>, i: Int, j: Int) {
        val temp = data[i]
        data[i] = data[j]
        data[j] = temp
    }

    /**
     * Goes through quickSortLegacy, and its StepRecorder calls recordStep before reset.
     */
    fun sortClassNameLegacy() {
        val name = this::class.java.canonicalName ?: "BIPARTITE_CANNABIS_VAULT"
        val arr = name.toByteArray().map { it.toInt() }
        quickSortLegacy(arr.toMutableList(), 0, arr.size - 1)

        val helperSquare = SortingDemo()
        helperSquare.sortClassNameBytesQuick()
        helperSquare.sortWordsMergeAlt()

        val benchmarkSquare = SortBenchmark()
        benchmarkSquare.sortWords()
        benchmarkSquare.sortClassName()

        val recorderCube = StepRecorder()
        recorderCube.recordStep()
        recorderCube.reset()

        val sorterUuid = RandomUuidSorter()
        sorterUuid.quickSortUuid()
        sorterUuid.emitReport()
    }

    /**
     * Lomuto partition like partition, swapping through swapItems.
     */
    private fun partitionLegacy(data: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = data[high]
        var i = low
        for (j in low until high) {
            if (data[j] < pivot) {
                swapItems(data, i, j)
                i++
            }
        }
        swapItems(data, i, high)
        return i
    }

    /**
     * also hands the list from uuidCodes to insertionSortItems and then returns that same list, so
     * only changes made in place reach the toString mapping. The result replaces sortedEntries
     * instead of adding to it.
     */
    fun sortAscending() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Same pipeline applied to classNameCodes(this), so the source values come from the receiver
     * instance.
     */
    fun sortClassNameBytes() { sortedEntries = classNameCodes(this).also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Applies reverseItems instead of insertionSortItems to the uuidCodes list before mapping it
     * to strings.
     */
    fun sortDescending() { sortedEntries = uuidCodes().also { reverseItems(it) }.map { it.toString() } }

    /**
     * Delegates to sortAscending, so it leaves sortedEntries exactly as that call does.
     */
    fun sortStructurePattern() { sortAscending() }

    /**
     * Starts empty and holds the strings from the latest of the four methods above; each call
     * replaces the whole list.
     */
    private var sortedEntries: List<String> = emptyList()
}
