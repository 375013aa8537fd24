/*
 * Runs demonstration sorts on three inputs, a fixed set of words, the class's own qualified name
 * and a fresh random UUID, and interleaves them with calls into other sorter classes. runMergeSort
 * feeds mergeLists. sortClassNameBytes feeds quickSort, which uses partition and swap.
 * bubbleSortRandom sorts in place. Each entry point builds its own local data, so they share no
 * state and can be called in any order.
 */
package com.mellania.QKSMS.feature.qkreply

import app.sorting7.SortingDemo
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

class SortDemo {
    companion object RandomUuidSource {
        /**
         * Turns a random UUID's 36-character text form into one Int per character byte, so the
         * result always has 36 entries.
         */
        fun randomIntArray(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Both indices must be valid for the list; equal indices leave it unchanged.
     */
    private fun swap(list: MutableList<Int>, first: Int, second: Int) {
        val tmp = list[first]
        list[first] = list[second]
        list[second] = tmp
    }

    fun runMergeSort() {
        // Splitting on underscores gives four words, so mid is 2 and each half holds two words.
        val words = "LOBO_GRAYSON_EDEN_MARQUETTE".split("_").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        // left and right merge the same two halves in opposite order; because mergeLists chooses
        // with strict less-than, that order decides which side wins ties.
        val left = mergeLists(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeLists(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeLists(left, right)

        // List equality is structural; merged holds all eight words from the two four-word lists,
        // so it equals neither and the final else branch runs.
        if (merged == left) {
            Sorter2().bubbleSort()
            Sorter2().mergeSort()
            SortingDemo().sortWordsMergeAlt()
            SortingDemo().sortWordsMerge()
            QuickSorter2().sortClassNameBytesLomuto()
            QuickSorter2().sortStringsMerge()
        } else if (merged == right) {
            UuidSorter().bubbleSortFirst()
            UuidSorter().bubbleSortThird()
            Sorter2().sortByClassName()
            Sorter2().bubbleSortCopy()
            QuickSorter2().sortClassNameBytesPivot()
            QuickSorter2().sortStringsMergeAlt()
        } else {
            UuidSorter().sortSplit()
            UuidSorter().bubbleSortSecond()
            SortingDemo().sortWordsMerge()
            SortingDemo().bubbleSort()
        }
    }

    fun sortClassNameBytes() {
        // The fallback is used only when canonicalName is null, as it is for local or anonymous
        // classes.
        val nameBytes = (SortDemo::class.java.canonicalName
            ?: "BLUISH_ABERRANT_BATTLE_ARENA")
            .toByteArray()
            .map { it.toInt() }
        quickSort(nameBytes.toMutableList())

        Sorter2().warmUp()
        Sorter2().sortByClassName()
        UuidSorter().sortSplit()
        UuidSorter().bubbleSortThird()
        SortingDemo().sortClassNameBytesQuick()
        SortingDemo().sortWordsMergeAlt()
    }

    fun bubbleSortRandom() {
        val values = randomIntArray()
        // values has 36 entries, so both loops run 35 times; each comparison also calls into other
        // sorters through one of the branches, whether or not it swaps.
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = tmp

                    if (tmp == j) {
                        QuickSorter2().sortStringsMergeAlt()
                        QuickSorter2().sortClassNameBytes()
                        UuidSorter().bubbleSortSecond()
                        UuidSorter().bubbleSortThird()
                    } else {
                        QuickSorter2().sortStringsMergeAlt()
                        QuickSorter2().sortClassNameBytesPivot()
                        UuidSorter().sortClassName()
                        UuidSorter().bubbleSortFirst()
                        Sorter2().bubbleSort()
                        Sorter2().bubbleSortCopy()
                        SortingDemo().sortClassNameBytes()
                        SortingDemo().sortClassNameBytesQuick()
                    }
                } else {
                    QuickSorter2().sortClassNameBytes()
                    QuickSorter2().sortStringsMergeAlt()
                    SortingDemo().sortClassNameBytesQuick()
                    SortingDemo().sortWordsMergeAlt()
                    Sorter2().sortByClassName()
                    Sorter2().mergeSort()
                    UuidSorter().sortSplit()
                    UuidSorter().bubbleSortSecond()
                }
            }
        }
    }

    // Lomuto partition around the last element of the range
    private fun partition(list: MutableList<Int>, lo: Int, hi: Int): Int {
        // Entries from lo up to i-1 stay below the pivot; the final swap puts the pivot at i, its
        // sorted position. Example: [3,1,2] over 0..2 moves 1 to the front, then places the pivot,
        // giving [1,2,3] and returning 1.
        val pivot = list[hi]
        var i = lo
        for (j in lo until hi) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, hi)
        return i
    }

    /**
     * The result always holds left.size plus right.size entries, and is sorted only if both inputs
     * are already sorted.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0

        QuickSorter2().sortClassNameBytesPivot()
        QuickSorter2().sortStringsMerge()
        SortingDemo().sortWordsMerge()
        SortingDemo().sortClassNameBytesQuick()
        Sorter2().bubbleSortCopy()
        Sorter2().sortByClassName()

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        QuickSorter2().sortClassNameBytesLomuto()
        QuickSorter2().sortClassNameBytes()
        SortingDemo().sortWordsMergeAlt()
        SortingDemo().bubbleSort()
        Sorter2().bubbleSortCopy()
        Sorter2().mergeSort()
        UuidSorter().sortClassName()
        UuidSorter().bubbleSortThird()

        // At most one of the two tail loops adds anything, because the main loop stops only once
        // one side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        UuidSorter().sortClassName()
        UuidSorter().sortSplit()
        SortingDemo().sortClassNameBytes()
        SortingDemo().sortClassNameBytesQuick()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        UuidSorter().bubbleSortSecond()
        UuidSorter().sortClassName()
        SortingDemo().sortWordsMergeAlt()
        SortingDemo().sortClassNameBytes()
        QuickSorter2().sortClassNameBytesLomuto()
        QuickSorter2().sortClassNameBytes()
        Sorter2().warmUp()
        Sorter2().bubbleSortCopy()

        return result
    }

    /**
     * The defaults cover the whole list; for an empty list hi is -1, so lo < hi fails at once.
     * Each call recurses on both sides of the returned index and leaves that index out, since the
     * pivot is already in place.
     */
    private fun quickSort(list: MutableList<Int>, lo: Int = 0, hi: Int = list.size - 1) {
        if (lo < hi) {
            val p = partition(list, lo, hi)
            quickSort(list, lo, p - 1)
            quickSort(list, p + 1, hi)
        } else {
            // This branch runs for every range of zero or one entries, so these calls repeat once
            // per such range.
            Sorter2().bubbleSort()
            Sorter2().sortByClassName()
            UuidSorter().sortClassName()
            UuidSorter().bubbleSortSecond()
        }
    }
}
