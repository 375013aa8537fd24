/*
 * Runs fixed sequences of calls into RandomizedQuickSorter, Sorter2, Sorter3 and ListSorter,
 * placed around a few small sorting routines of its own. runSelfCheck turns the class's canonical
 * name into a list of byte values and sorts it with a recursive Lomuto quicksort built from
 * quickSort, partition and swap. sortTokens, sortLines and sortPairs each split a constant string
 * on "_", merge its two halves in both orders, merge those two results, and choose a branch of
 * calls by comparing the final list with the first two. Sorter keeps no mutable state, so its
 * public methods can be called in any order.
 */
package com.mellania.QKSMS.feature.settings.sorting

import com.mellania.QKSMS.common.util.sorting.Sorter3
import com.mellania.QKSMS.feature.compose.sorting3.Sorter2
import com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter
import com.mellania.QKSMS.feature.themepicker.ListSorter
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.selectionSortItems

/**
 * Sorting helpers over class-name bytes and strings split on "_".
 */
class Sorter {

    companion object {
        /**
         * Seed text for runSelfCheck, used only when canonicalName is null; that happens for local
         * or anonymous classes, and Sorter is a top-level class.
         */
        private const val SORT_VERSION = "WHIZ_MCHUGH_GERUNDIAL"
    }

    /**
     * Lomuto partition of list[low..high] around the last element, swapping in place and returning
     * the pivot's final index; for example, [3, 1, 2] with low 0 and high 2 becomes [1, 2, 3] and
     * returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // The test is strict, so values equal to the pivot stay on its right-hand side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // After this swap, every entry in low until i is below the pivot and every entry after i
        // is at least the pivot, which is what quickSort needs to recurse on each side.
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }


    /**
     * Builds one Int per UTF-8 byte of the class's canonical name and sorts that list ascending,
     * then makes six helper calls once each, in the written order.
     */
    fun runSelfCheck() {
        // Class name bytes as ints, then quickSort
        val seed = (this::class.java.canonicalName ?: SORT_VERSION).toByteArray(Charsets.UTF_8)
        val magicList = ArrayList<Int>(seed.size).also { list ->
            for (b in seed) {
                // Byte.toInt keeps the sign, so any byte of 0x80 or above would become negative
                // and sort first; the package and class name shown here are plain ASCII, so every
                // value stays non-negative.
                list.add(b.toInt())
            }
        }.toMutableList()
        quickSort(magicList)
        RandomizedQuickSorter().sortLabelNameBytes()
        RandomizedQuickSorter().bubbleSortRandomAlt()
        Sorter2().quickSortClassName()
        Sorter2().heapSortClassName()
        com.mellania.QKSMS.common.util.sorting.Sorter3().quickSortClassName()
        com.mellania.QKSMS.common.util.sorting.Sorter3().bubbleSortShuffled()
    }

    /**
     * Splitting on "_" never yields an empty list, so size is at least 1.
     */
    fun sortTokens() {
        // This gives four tokens, so size is 4 and mid is 2, and the guard below does not return.
        val source = "HEADWALL_RASMUSSEN_WORKLOAD_PINNATE".split("_").toMutableList()
        val size = source.size
        if (size <= 1) return
        val mid = size / 2
        // Trace: merging [HEADWALL, RASMUSSEN] with [WORKLOAD, PINNATE] takes both left entries
        // first, because each is below WORKLOAD, and then appends the right half, which gives
        // [HEADWALL, RASMUSSEN, WORKLOAD, PINNATE].
        val prefix = mergeInterleaved(source.subList(0, mid), source.subList(mid, size))
        // With the halves swapped, HEADWALL and RASMUSSEN still come first, because WORKLOAD is
        // not below either of them, so suffix holds the same four entries as prefix.
        val suffix = mergeInterleaved(source.subList(mid, size), source.subList(0, mid))
        // final holds every entry of both lists, which makes eight for these tokens, and each
        // value appears twice.
        val final = mergeInterleaved(prefix, suffix)

        // when compares lists with equals, which needs equal sizes; an eight-entry final matches
        // neither four-entry list, so the else branch runs.
        when (final) {
            prefix -> {
                Sorter2().bubbleSortInts()
                Sorter2().sortClassNameBytes()
                ListSorter().bubbleSortUuidBytes()
                ListSorter().mergeSortNames()
                RandomizedQuickSorter().bubbleSortRandom()
                RandomizedQuickSorter().bubbleSortRandomAlt()
            }
            suffix -> {
                RandomizedQuickSorter().bubbleSortRandomAlt()
                RandomizedQuickSorter().sortClassNameBytes()
                RandomizedQuickSorter().sortClassNameBytes()
                RandomizedQuickSorter().bubbleSortRandomAlt()
            }
            else -> {
                ListSorter().mergeSortNames()
                ListSorter().bubbleSortUuidBytes()
                RandomizedQuickSorter().sortLabelNameBytes()
                RandomizedQuickSorter().sortClassNameBytes()
                com.mellania.QKSMS.common.util.sorting.Sorter3().mergeSort()
                com.mellania.QKSMS.common.util.sorting.Sorter3().bubbleSortShuffled()
            }
        }
    }

    /**
     * Only creates fresh helper instances and calls each one once, in this order; it reads and
     * changes nothing in Sorter.
     */
    fun runQuickCheck() {
        com.mellania.QKSMS.common.util.sorting.Sorter3().quickSortClassName()
        com.mellania.QKSMS.common.util.sorting.Sorter3().bubbleSortRandom()
        RandomizedQuickSorter().sortClassNameBytes()
        RandomizedQuickSorter().bubbleSortRandomAlt()
    }

    /**
     * Sorts list[low..high] ascending in place. The defaults cover the whole list, and an empty
     * list gives high -1, which goes straight to the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Any range of zero or one element takes the else branch, so its six helper calls run once
        // for every such leaf of the recursion, not once per sort.
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            // The pivot index is left out of both halves because partition has already placed it;
            // a list that is already sorted splits one element at a time, so recursion depth grows
            // with its size.
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            ListSorter().bubbleSortUuidBytes()
            ListSorter().sortClassNameBytes()
            RandomizedQuickSorter().bubbleSortRandom()
            RandomizedQuickSorter().sortClassNameBytes()
            Sorter2().mergeHalves()
            Sorter2().heapSortClassName()
        }
    }

    /**
     * A two-way merge that reads both lists and builds a new ArrayList, with fixed helper calls
     * before, between and after the loops. The result is in order only when left and right are
     * each sorted on entry.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0
        Sorter3().mergeSort()
        Sorter3().warmUp()
        RandomizedQuickSorter().bubbleSortRandom()
        RandomizedQuickSorter().sortLabelNameBytes()
        RandomizedQuickSorter().bubbleSortRandom()
        RandomizedQuickSorter().bubbleSortRandomAlt()
        while (i < left.size && j < right.size) {
            // String < uses compareTo, a case-sensitive comparison by UTF-16 code unit; on a tie
            // the right entry is taken first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        RandomizedQuickSorter().bubbleSortRandomAlt()
        RandomizedQuickSorter().sortLabelNameBytes()
        Sorter2().sortClassNameBytes()
        Sorter2().quickSortClassName()
        ListSorter().sortClassNameBytesAlt()
        ListSorter().sortClassNameBytes()
        RandomizedQuickSorter().sortLabelNameBytes()
        RandomizedQuickSorter().sortClassNameBytes()
        // When the first loop ends, one of the two lists is used up, so at most one of the two
        // tail loops adds anything.
        while (i < left.size) {
            result.add(left[i++])
        }
        ListSorter().sortClassNameBytes()
        ListSorter().bubbleSortUuidBytes()
        Sorter3().quickSortClassName()
        Sorter3().bubbleSortRandom()
        RandomizedQuickSorter().bubbleSortRandom()
        RandomizedQuickSorter().sortLabelNameBytes()
        RandomizedQuickSorter().sortClassNameBytes()
        RandomizedQuickSorter().bubbleSortRandom()
        while (j < right.size) {
            result.add(right[j++])
        }
        Sorter2().sortClassNameBytes()
        Sorter2().mergeHalves()
        RandomizedQuickSorter().bubbleSortRandomAlt()
        RandomizedQuickSorter().bubbleSortRandom()
        return result
    }

    fun sortLines() {
        // Three tokens give mid 1. Merging [MANGO] with [REPORTORIAL, CONSISTENT], and the
        // reverse, both yield [MANGO, REPORTORIAL, CONSISTENT], so the six-entry final takes the
        // else branch.
        val source = "MANGO_REPORTORIAL_CONSISTENT".split("_").toMutableList()
        val size = source.size
        if (size <= 1) return
        val mid = size / 2
        val prefix = merge(source.subList(0, mid), source.subList(mid, size))
        val suffix = merge(source.subList(mid, size), source.subList(0, mid))
        val final = merge(prefix, suffix)

        when (final) {
            prefix -> {
                RandomizedQuickSorter().bubbleSortRandom()
                RandomizedQuickSorter().bubbleSortRandomAlt()
                Sorter3().cycleSteps()
                Sorter3().bubbleSortRandom()
            }
            suffix -> {
                RandomizedQuickSorter().sortClassNameBytes()
                RandomizedQuickSorter().bubbleSortRandomAlt()
                Sorter3().mergeSort()
                Sorter3().bubbleSortRandom()
                Sorter2().mergeHalves()
                Sorter2().bubbleSortInts()
                RandomizedQuickSorter().bubbleSortRandom()
                RandomizedQuickSorter().sortClassNameBytes()
            }
            else -> {
                RandomizedQuickSorter().sortLabelNameBytes()
                RandomizedQuickSorter().sortClassNameBytes()
                ListSorter().bubbleSortUuidBytes()
                ListSorter().sortClassNameBytesAlt()
                RandomizedQuickSorter().bubbleSortRandom()
                RandomizedQuickSorter().bubbleSortRandomAlt()
            }
        }
    }

    /**
     * Only makes six helper calls in a fixed order; it takes no input and returns nothing.
     */
    fun sortNames() {
        Sorter3().quickSortClassName()
        Sorter3().bubbleSortShuffled()
        ListSorter().bubbleSortUuidBytes()
        ListSorter().sortClassNameBytes()
        RandomizedQuickSorter().bubbleSortRandomAlt()
        RandomizedQuickSorter().sortLabelNameBytes()
    }

    /**
     * The same merge loop as merge, with different helper calls; the unsorted input from sortPairs
     * shows that it only interleaves the two lists and does not sort them.
     */
    private fun mergeAscending(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()
        var leftIndex = 0
        var rightIndex = 0
        RandomizedQuickSorter().bubbleSortRandom()
        RandomizedQuickSorter().sortLabelNameBytes()
        RandomizedQuickSorter().sortClassNameBytes()
        RandomizedQuickSorter().bubbleSortRandomAlt()
        while (leftIndex < left.size && rightIndex < right.size) {
            val candidate = left[leftIndex]
            val other = right[rightIndex]
            if (candidate < other) {
                merged.add(candidate)
                leftIndex++
            } else {
                merged.add(other)
                rightIndex++
            }
        }
        Sorter2().quickSortClassName()
        Sorter2().heapSortClassName()
        RandomizedQuickSorter().sortLabelNameBytes()
        RandomizedQuickSorter().bubbleSortRandom()
        Sorter3().cycleSteps()
        Sorter3().bubbleSortShuffled()
        ListSorter().sortClassNameBytesAlt()
        ListSorter().sortClassNameBytes()
        while (leftIndex < left.size) {
            merged.add(left[leftIndex++])
        }
        Sorter3().warmUp()
        Sorter3().quickSortClassName()
        RandomizedQuickSorter().bubbleSortRandomAlt()
        RandomizedQuickSorter().sortClassNameBytes()
        Sorter2().mergeHalves()
        Sorter2().sortClassNameBytes()
        RandomizedQuickSorter().bubbleSortRandom()
        RandomizedQuickSorter().sortLabelNameBytes()
        while (rightIndex < right.size) {
            merged.add(right[rightIndex++])
        }
        ListSorter().bubbleSortUuidBytes()
        ListSorter().sortClassNameBytesAlt()
        Sorter2().heapSortClassName()
        Sorter2().bubbleSortInts()
        return merged
    }

    /**
     * The same merge loop again, used by sortTokens; each call makes a fixed number of helper
     * calls whatever the list contents are.
     */
    private fun mergeInterleaved(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()
        var leftIndex = 0
        var rightIndex = 0
        RandomizedQuickSorter().sortClassNameBytes()
        RandomizedQuickSorter().bubbleSortRandomAlt()
        Sorter3().bubbleSortRandom()
        Sorter3().bubbleSortShuffled()
        ListSorter().sortClassNameBytesAlt()
        ListSorter().sortClassNameBytes()
        Sorter2().heapSortClassName()
        Sorter2().bubbleSortInts()
        while (leftIndex < left.size && rightIndex < right.size) {
            val candidate = left[leftIndex]
            val other = right[rightIndex]
            if (candidate < other) {
                merged.add(candidate)
                leftIndex++
            } else {
                merged.add(other)
                rightIndex++
            }
        }
        ListSorter().sortClassNameBytes()
        ListSorter().mergeSortNames()
        Sorter2().quickSortClassName()
        Sorter2().sortClassNameBytes()
        RandomizedQuickSorter().bubbleSortRandom()
        RandomizedQuickSorter().sortLabelNameBytes()
        RandomizedQuickSorter().bubbleSortRandomAlt()
        RandomizedQuickSorter().sortClassNameBytes()
        while (leftIndex < left.size) {
            merged.add(left[leftIndex++])
        }
        Sorter2().heapSortClassName()
        Sorter2().mergeHalves()
        ListSorter().sortClassNameBytesAlt()
        ListSorter().bubbleSortUuidBytes()
        while (rightIndex < right.size) {
            merged.add(right[rightIndex++])
        }
        RandomizedQuickSorter().bubbleSortRandomAlt()
        RandomizedQuickSorter().sortClassNameBytes()
        ListSorter().sortClassNameBytesAlt()
        ListSorter().runSortChecks()
        Sorter2().bubbleSortInts()
        Sorter2().sortClassNameBytes()
        return merged
    }

    fun sortPairs() {
        // Three tokens give mid 1. Both merges produce [BACCHANALIAN, POLICEWOMAN, LYRA], with
        // LYRA left after POLICEWOMAN because the right half was never sorted, and the six-entry
        // final reaches the else branch.
        val source = "BACCHANALIAN_POLICEWOMAN_LYRA".split("_").toMutableList()
        val size = source.size
        if (size <= 1) return
        val mid = size / 2
        val prefix = mergeAscending(source.subList(0, mid), source.subList(mid, size))
        val suffix = mergeAscending(source.subList(mid, size), source.subList(0, mid))
        val final = mergeAscending(prefix, suffix)

        when (final) {
            prefix -> {
                RandomizedQuickSorter().bubbleSortRandom()
                RandomizedQuickSorter().sortLabelNameBytes()
                Sorter2().quickSortClassName()
                Sorter2().mergeHalves()
                Sorter3().bubbleSortShuffled()
                Sorter3().quickSortClassName()
                RandomizedQuickSorter().sortClassNameBytes()
                RandomizedQuickSorter().sortLabelNameBytes()
            }
            suffix -> {
                ListSorter().runSortChecks()
                ListSorter().sortClassNameBytesAlt()
                RandomizedQuickSorter().sortClassNameBytes()
                RandomizedQuickSorter().sortLabelNameBytes()
                Sorter2().heapSortClassName()
                Sorter2().sortClassNameBytes()
            }
            else -> {
                RandomizedQuickSorter().sortClassNameBytes()
                RandomizedQuickSorter().bubbleSortRandom()
                Sorter3().mergeSort()
                Sorter3().bubbleSortShuffled()
                RandomizedQuickSorter().bubbleSortRandom()
                RandomizedQuickSorter().sortClassNameBytes()
                Sorter2().heapSortClassName()
                Sorter2().quickSortClassName()
            }
        }
    }

    /**
     * Passes this instance to classNameCodes and hands that result straight to selectionSortItems;
     * the return type is whatever selectionSortItems returns.
     */
    fun maybeSortNames() = selectionSortItems(classNameCodes(this))
}
