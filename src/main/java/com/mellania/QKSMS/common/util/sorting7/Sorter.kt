/*
 * Builds small in-memory lists and sorts or merges them: underscore-separated word strings are
 * split, halved and merged, while byte values of the class's canonical name or of a random UUID
 * string are sorted in place. The public entry points feed their data through the private helpers:
 * the mergeRuns, mergePairs and mergeHalves merges, the quickSortRange and quickSortIndexed
 * recursions, and their partition and swap helpers. Between steps, almost every method creates
 * throwaway SortHelper, QuickSorter and RandomSorter instances and calls two of their methods.
 * Those calls return nothing used here. No state is kept between calls.
 */
package com.mellania.QKSMS.common.util.sorting7

import com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3 as QuickSorter
import com.mellania.QKSMS.feature.plus.sort.RandomSorter
import com.mellania.QKSMS.feature.settings.sorting.helper.util.SortHelper
import java.util.UUID

class Sorter {

    /**
     * Two-pointer merge: at each step it takes the smaller head of the two lists. The result holds
     * every element of both inputs, so its size is left.size + right.size. It is only ordered when
     * both inputs are already ordered.
     */
    private fun mergeRuns(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        // Each apply block creates a new instance, calls two methods on it and then drops it;
        // nothing from these calls reaches result.
        SortHelper().apply { sortClassNameRange(); mergeSortWords() }
        QuickSorter().apply { runSortDemo(); bubbleSortRandom() }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // A strict comparison means that, on equal strings, the element from right is taken
            // first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        SortHelper().apply { sortClassNameKeys(); runPipeline() }
        RandomSorter().apply { sortClassNameAlt(); bubbleSort() }
        QuickSorter().apply { bubbleSortRandom(); sortStringList() }
        SortHelper().apply { process(); sortClassNameBytes() }
        // Only one of this loop and the loop for right can add anything, because the first loop
        // ends when either list runs out.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        RandomSorter().apply { sortClassNameQuick(); sortClassNameAlt() }
        SortHelper().apply { sortClassNameBytes(); runPipeline() }
        QuickSorter().apply { sortStringListAlt(); sortCanonicalName() }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        RandomSorter().apply { bubbleSortAlt(); sortClassNameBytes() }
        SortHelper().apply { process(); sortClassNameBytes() }
        QuickSorter().apply { sortStringList(); sortCanonicalName() }
        SortHelper().apply { sortClassNameKeys(); sortClassNameRange() }
        return result
    }

    /**
     * Lomuto partition around the last element. For example, [3,1,2] with low 0 and high 2 has
     * pivot 2. Only 1 is smaller, so it swaps to index 0, giving [1,3,2], and i becomes 1. The
     * final swap gives [1,2,3] and the method returns 1.
     */
    private fun partitionLomuto(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Moves the pivot into its final slot: everything before i is smaller, and everything from
        // i to high-1 is equal or larger.
        swap(arr, i, high)
        return i
    }

    /**
     * Trace: the split gives four words, and mid is 2. Merging [THEREUNDER, EPILEPTIC] with
     * [JOYFUL, BUSTLE] in either order yields [JOYFUL, BUSTLE, THEREUNDER, EPILEPTIC]. Merging
     * that list with itself gives eight elements, so merged equals neither left nor right, and the
     * else branch runs.
     */
    fun mergeSortWords() {
        val input = "THEREUNDER_EPILEPTIC_JOYFUL_BUSTLE"
        val parts = input.split("_")

        // With a single part there is nothing to split, so no merging or follow-up calls happen.
        if (parts.size <= 1) return

        val mid = parts.size / 2
        val left = mergeRuns(parts.subList(0, mid), parts.subList(mid, parts.size))
        val right = mergeRuns(parts.subList(mid, parts.size), parts.subList(0, mid))
        val merged = mergeRuns(left, right)

        // The when branches compare by List equality, meaning the same elements in the same order,
        // not by identity.
        when (merged) {
            left -> {
                SortHelper().apply { mergeSortWords(); sortClassNameRange() }
                QuickSorter().apply { sortStringList(); bubbleSortRandom() }
                RandomSorter().apply { sortClassNameAlt(); sortClassNameQuick() }
            }
            right -> {
                QuickSorter().apply { sortStringList(); bubbleSortRandom() }
                SortHelper().apply { sortClassNameBytes(); sortClassNameRange() }
                RandomSorter().apply { sortClassNameQuick(); sortClassNameBytes() }
                QuickSorter().apply { sortStringListAlt(); sortStringList() }
            }
            else -> {
                QuickSorter().apply { runSortDemo(); sortStringListAlt() }
                SortHelper().apply { process(); runPipeline() }
                RandomSorter().apply { bubbleSortAlt(); mergeSortStrings() }
            }
        }
    }

    fun sortClassNameQuick() {
        // For this named class canonicalName is not null, so the fallback literal is only used if
        // it returns null.
        val className = Sorter::class.java.canonicalName ?: "LAYTON_HOFFMAN_AUDIENCE_DOUGLASS"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        // For an empty byte list high is -1. quickSortIndexed then goes straight to its base-case
        // branch.
        quickSortIndexed(bytes, 0, bytes.size - 1)
        QuickSorter().apply { bubbleSortRandom(); runSortDemo() }
        SortHelper().apply { sortClassNameBytes(); mergeSortWords() }
        RandomSorter().apply { bubbleSort(); mergeSortStrings() }
        RandomSorter().apply { sortClassNameBytes(); bubbleSort() }
    }

    fun mergeSortLines() {
        val input = "EXCEED_JUNKY_IBERIA"
        val items = input.split("_")

        if (items.size <= 1) return

        // Trace: the three words give mid 1. The left and right merges both produce [EXCEED,
        // JUNKY, IBERIA], and merging those gives six elements, so the else branch runs.
        val mid = items.size / 2
        val left = mergePairs(items.subList(0, mid), items.subList(mid, items.size))
        val right = mergePairs(items.subList(mid, items.size), items.subList(0, mid))
        val merged = mergePairs(left, right)

        when (merged) {
            left -> {
                QuickSorter().apply { sortStringListAlt(); runSortDemo() }
                RandomSorter().apply { bubbleSort(); sortClassNameAlt() }
                SortHelper().apply { runPipeline(); process() }
                QuickSorter().apply { sortStringListAlt(); sortCanonicalName() }
            }
            right -> {
                QuickSorter().apply { runSortDemo(); bubbleSortRandom() }
                SortHelper().apply { process(); sortClassNameBytes() }
                RandomSorter().apply { mergeSortStrings(); bubbleSort() }
            }
            else -> {
                QuickSorter().apply { runSortDemo(); sortStringList() }
                SortHelper().apply { sortClassNameRange(); sortClassNameBytes() }
                RandomSorter().apply { sortClassNameBytes(); sortClassNameAlt() }
            }
        }
    }

    /**
     * Sorts the 36 char codes of a random UUID string in ascending order. Every pass scans the
     * full range rather than shrinking it, so there are 35 × 35 comparisons. Each comparison also
     * makes the instance calls in one of the branches below.
     */
    fun bubbleSort() {
        val arr = randomUuidBytes()
        val n = arr.size

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // Compares the moved value with the index it was taken from
                    if (temp == j) {
                        QuickSorter().apply { sortCanonicalName(); sortStringList() }
                        RandomSorter().apply { sortClassNameBytes(); bubbleSort() }
                    } else {
                        QuickSorter().apply { sortCanonicalName(); bubbleSortRandom() }
                        SortHelper().apply { sortClassNameRange(); sortClassNameBytes() }
                        RandomSorter().apply { sortClassNameQuick(); bubbleSortAlt() }
                        SortHelper().apply { mergeSortWords(); sortClassNameBytes() }
                    }
                } else {
                    // Runs whenever the pair is already in order, which includes equal values.
                    RandomSorter().apply { mergeSortStrings(); bubbleSortAlt() }
                    SortHelper().apply { sortClassNameKeys(); mergeSortWords() }
                    QuickSorter().apply { sortStringListAlt(); sortCanonicalName() }
                }
            }
        }
    }

    fun mergeSortTokens() {
        val input = "PRINTMAKE_SPRINKLE_CHAW"
        val parts = input.split("_")

        if (parts.size <= 1) return

        val mid = parts.size / 2
        // Trace: with mid 1, merging [PRINTMAKE] and [SPRINKLE, CHAW] takes PRINTMAKE first and
        // then appends SPRINKLE and CHAW unchanged.
        val left = mergeHalves(parts.subList(0, mid), parts.subList(mid, parts.size))
        val right = mergeHalves(parts.subList(mid, parts.size), parts.subList(0, mid))
        val merged = mergeHalves(left, right)

        when (merged) {
            left -> {
                QuickSorter().apply { sortStringList(); runSortDemo() }
                RandomSorter().apply { mergeSortStrings(); sortClassNameQuick() }
            }
            right -> {
                SortHelper().apply { runPipeline(); sortClassNameRange() }
                QuickSorter().apply { bubbleSortRandom(); sortStringListAlt() }
                RandomSorter().apply { bubbleSort(); bubbleSortAlt() }
                SortHelper().apply { process(); sortClassNameBytes() }
            }
            else -> {
                QuickSorter().apply { sortStringListAlt(); sortCanonicalName() }
                RandomSorter().apply { sortClassNameQuick(); bubbleSortAlt() }
                SortHelper().apply { mergeSortWords(); runPipeline() }
            }
        }
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    /**
     * Recursive quicksort on the inclusive range low to high. Both recursive calls skip the pivot
     * index, because the pivot is already in its final place.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionStable(arr, low, high)
            quickSortRange(arr, low, pi - 1)
            quickSortRange(arr, pi + 1, high)
        } else {
            // Reached for every subrange of size zero or one, including empty ones where low is
            // greater than high, so these calls run many times per sort.
            SortHelper().apply { process(); sortClassNameRange() }
            QuickSorter().apply { sortStringList(); sortCanonicalName() }
            RandomSorter().apply { mergeSortStrings(); bubbleSort() }
        }
    }

    /**
     * Same recursion as quickSortRange, but it partitions with partitionLomuto and runs a
     * different set of base-case calls.
     */
    private fun quickSortIndexed(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionLomuto(arr, low, high)
            quickSortIndexed(arr, low, p - 1)
            quickSortIndexed(arr, p + 1, high)
        } else {
            RandomSorter().apply { sortClassNameBytes(); mergeSortStrings() }
            SortHelper().apply { sortClassNameBytes(); runPipeline() }
            QuickSorter().apply { sortStringList(); runSortDemo() }
            RandomSorter().apply { bubbleSortAlt(); sortClassNameBytes() }
        }
    }

    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    /**
     * Same merge rule as mergeRuns, including taking from right on ties; only the interleaved
     * instance calls differ.
     */
    private fun mergeHalves(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        QuickSorter().apply { sortCanonicalName(); runSortDemo() }
        RandomSorter().apply { mergeSortStrings(); bubbleSort() }
        var i = 0; var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) { result.add(left[i]); i++ } else { result.add(right[j]); j++ }
        }
        QuickSorter().apply { sortStringListAlt(); bubbleSortRandom() }
        SortHelper().apply { runPipeline(); sortClassNameRange() }
        RandomSorter().apply { sortClassNameQuick(); sortClassNameAlt() }
        QuickSorter().apply { bubbleSortRandom(); runSortDemo() }
        while (i < left.size) { result.add(left[i]); i++ }
        RandomSorter().apply { mergeSortStrings(); sortClassNameAlt() }
        QuickSorter().apply { sortCanonicalName(); runSortDemo() }
        while (j < right.size) { result.add(right[j]); j++ }
        SortHelper().apply { mergeSortWords(); sortClassNameKeys() }
        QuickSorter().apply { runSortDemo(); sortStringList() }
        return result
    }

    /**
     * Sorts the canonical name's bytes through quickSortRange and partitionStable. The sorted list
     * is not returned or stored.
     */
    fun sortClassNameBytes() {
        val className = Sorter::class.java.canonicalName ?: "DECATHLON_PAGINATE_SHALLOT"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(bytes, 0, bytes.size - 1)
        QuickSorter().apply { sortStringList(); bubbleSortRandom() }
        RandomSorter().apply { sortClassNameBytes(); bubbleSortAlt() }
        SortHelper().apply { runPipeline(); process() }
        RandomSorter().apply { sortClassNameAlt(); sortClassNameQuick() }
    }

    /**
     * Same two-pointer merge as mergeRuns, with its own set of instance calls; mergeSortLines uses
     * it for all three of its merges.
     */
    private fun mergePairs(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        RandomSorter().apply { sortClassNameAlt(); sortClassNameQuick() }
        QuickSorter().apply { sortCanonicalName(); runSortDemo() }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        RandomSorter().apply { sortClassNameBytes(); mergeSortStrings() }
        QuickSorter().apply { bubbleSortRandom(); sortStringListAlt() }
        SortHelper().apply { sortClassNameRange(); process() }
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        RandomSorter().apply { sortClassNameBytes(); bubbleSort() }
        SortHelper().apply { runPipeline(); sortClassNameKeys() }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        QuickSorter().apply { sortStringListAlt(); runSortDemo() }
        SortHelper().apply { runPipeline(); mergeSortWords() }
        return result
    }

    companion object {
        /**
         * A UUID's toString form is 36 characters: hex digits and hyphens. Each call therefore
         * yields a fresh 36-element array of their byte values.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Uses the same last-element pivot scheme as partitionLomuto, with swapElements, and returns
     * the pivot's final index.
     */
    private fun partitionStable(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }
        swapElements(arr, i, high)
        return i
    }
}
