/*
 * Sorts byte codes with in-place quicksort and bubble sort, and calls methods of QuickMergeSorter
 * and RandomUuidSorter in fixed sequences along the way. Each of the three class-name methods
 * turns the canonical name into a local list of Int codes and passes it to its own recursive
 * sorter (quickSort, sortRange or sortSegment). All three sorters use the same Lomuto partition
 * with the last element as pivot. Whenever a recursive call reaches a range of one or zero
 * elements, it creates fresh helper instances and calls them, so those helper calls repeat many
 * times per sort. The sorted lists are never returned or stored, and no state lives between calls.
 */
package com.mellania.QKSMS.feature.conversationinfo.sorting

import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.blocking.sorting.QuickMergeSorter
import java.util.UUID

/**
 * Sorts the byte codes of this class's canonical name with quicksort,
 * and the byte codes of a random UUID with bubble sort.
 */
class QuickSorter {

    fun sortOwnClassName() {
        // The elvis operator supplies a fallback string whenever canonicalName returns null, so
        // the next line always works on a non-null string.
        val name = QuickSorter::class.java.canonicalName ?: "SAME_ELDEST_MCCLUSKEY_MARCUS"
        // toByteArray encodes as UTF-8 and yields signed bytes, so ASCII characters keep their
        // codes; "ab" becomes [97, 98]. A non-ASCII byte would become a negative Int.
        val codes = name.toByteArray().map { it.toInt() }.toMutableList()
        // On an empty list, lastIndex is -1, so the call goes straight to quickSort's base case.
        quickSort(codes, 0, codes.lastIndex)
        with(QuickMergeSorter()) {
            mergeSortWordsAlt()
            mergeSortWords()
        }
        with(RandomUuidSorter()) {
            bubbleSortUuid()
            quickSortUuid()
        }
    }

    fun sortOwnClassNameRange() {
        val name = QuickSorter::class.java.canonicalName ?: "KRUGER_LEVEL_LIBRETTIST"
        val codes = name.toByteArray().map { it.toInt() }.toMutableList()
        sortRange(codes, 0, codes.lastIndex)
        with(RandomUuidSorter()) {
            emitReport()
            quickSortUuid()
        }
        with(QuickMergeSorter()) {
            mergeSortWordsAlt()
            mergeSortWords()
        }
        with(RandomUuidSorter()) {
            bubbleSortUuid()
            sortClassNameBytes()
        }
        with(QuickMergeSorter()) {
            bubbleSortRandomArray()
            mergeSortWords()
        }
    }

    fun sortOwnClassNameSegment() {
        val name = QuickSorter::class.java.canonicalName ?: "SIAN_THRESHOLD_FILIBUSTER"
        val codes = name.toByteArray().map { it.toInt() }.toMutableList()
        sortSegment(codes, 0, codes.lastIndex)
        with(QuickMergeSorter()) {
            quickSortClassNameAlt()
            quickSortClassName()
        }
        with(RandomUuidSorter()) {
            sortClassNameBytes()
            bubbleSortUuid()
        }
        with(QuickMergeSorter()) {
            bubbleSortRandomArray()
            quickSortClassNameAlt()
        }
    }

    fun bubbleSortRandom() {
        val arr = generate()
        // The inner loop never shrinks, so there are (n-1)*(n-1) comparisons. The 36-character
        // UUID from generate gives 35*35 = 1225 comparisons, and each one leads to helper calls.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // The swap happens only on strict greater-than, so equal codes keep their relative
                // order.
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp now holds the larger value that was just moved to position j+1, and it
                    // is compared against the index j.
                    if (temp == j) {
                        with(QuickMergeSorter()) {
                            quickSortClassNameAlt()
                            mergeSortWordsAlt()
                        }
                        with(RandomUuidSorter()) {
                            emitReport()
                            quickSortUuid()
                        }
                    } else {
                        with(QuickMergeSorter()) {
                            runSelfCheck()
                            bubbleSortRandomArray()
                        }
                        with(RandomUuidSorter()) {
                            bubbleSortUuid()
                            quickSortUuid()
                        }
                        with(RandomUuidSorter()) {
                            sortClassNameBytes()
                            quickSortUuid()
                        }
                    }
                } else {
                    with(QuickMergeSorter()) {
                        quickSortClassName()
                        runSelfCheck()
                    }
                    with(RandomUuidSorter()) {
                        quickSortUuid()
                        bubbleSortUuid()
                    }
                }
            }
        }
    }

    /**
     * Exchanges two positions in place; both indices must be inside the list, or indexing throws
     * IndexOutOfBoundsException.
     */
    private fun swapAt(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Example with [3,1,2], low 0, high 2: partition returns 1 and leaves [1,2,3]. The two
     * recursive calls then get (0,0) and (2,2), and both go to the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            with(QuickMergeSorter()) {
                runSelfCheck()
                bubbleSortRandomArray()
            }
            with(RandomUuidSorter()) {
                emitReport()
                sortClassNameBytes()
            }
            with(RandomUuidSorter()) {
                quickSortUuid()
                sortClassNameBytes()
            }
            with(QuickMergeSorter()) {
                mergeSortWordsAlt()
                quickSortClassName()
            }
        }
    }

    /**
     * While the loop runs, list[low until i] holds values strictly below the pivot. Values equal
     * to the pivot end up to its right, so many duplicates give lopsided splits and deeper
     * recursion.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapAt(list, i, j)
                i++
            }
        }
        // This puts the pivot at index i, its final sorted place, so the callers can leave index i
        // out of both recursive ranges.
        swapAt(list, i, high)
        return i
    }

    private fun swapIndices(list: MutableList<Int>, idx1: Int, idx2: Int) {
        val temp = list[idx1]
        list[idx1] = list[idx2]
        list[idx2] = temp
    }

    /**
     * Uses the same scheme as quickSort, but its base case runs a shorter helper sequence.
     */
    private fun sortRange(list: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {
            val pivot = partitionRange(list, start, end)
            sortRange(list, start, pivot - 1)
            sortRange(list, pivot + 1, end)
        } else {
            with(QuickMergeSorter()) {
                quickSortClassName()
                quickSortClassNameAlt()
            }
            with(RandomUuidSorter()) {
                sortClassNameBytes()
                emitReport()
            }
        }
    }

    /**
     * Same Lomuto partition as partition: pointer marks the end of the smaller-than-pivot prefix,
     * and the returned index is the pivot's final position.
     */
    private fun partitionRange(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivotVal = list[end]
        var pointer = start
        for (iterator in start until end) {
            if (list[iterator] < pivotVal) {
                swapIndices(list, pointer, iterator)
                pointer++
            }
        }
        swapIndices(list, pointer, end)
        return pointer
    }

    private fun swapEntries(list: MutableList<Int>, fst: Int, snd: Int) {
        val t = list[fst]
        list[fst] = list[snd]
        list[snd] = t
    }

    /**
     * Uses the same recursion as quickSort, and its base case runs four helper blocks.
     */
    private fun sortSegment(list: MutableList<Int>, head: Int, tail: Int) {
        if (head < tail) {
            val splitIdx = partitionSegment(list, head, tail)
            sortSegment(list, head, splitIdx - 1)
            sortSegment(list, splitIdx + 1, tail)
        } else {
            with(RandomUuidSorter()) {
                sortClassNameBytes()
                quickSortUuid()
            }
            with(QuickMergeSorter()) {
                bubbleSortRandomArray()
                quickSortClassName()
            }
            with(RandomUuidSorter()) {
                bubbleSortUuid()
                emitReport()
            }
            with(QuickMergeSorter()) {
                quickSortClassName()
                quickSortClassNameAlt()
            }
        }
    }

    /**
     * Same Lomuto partition: an input of [5,5] returns head, because neither element is strictly
     * less than the pivot.
     */
    private fun partitionSegment(list: MutableList<Int>, head: Int, tail: Int): Int {
        val pivotVal = list[tail]
        var pointer = head
        for (iterator in head until tail) {
            if (list[iterator] < pivotVal) {
                swapEntries(list, pointer, iterator)
                pointer++
            }
        }
        swapEntries(list, pointer, tail)
        return pointer
    }

    companion object {
        /**
         * A random UUID's string form is 36 ASCII characters, made of lowercase hex digits and
         * four hyphens, so this returns 36 codes.
         */
        fun generate(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
