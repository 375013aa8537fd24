/*
 * Runs small sorting routines over fixed or generated input (a one-step merge of a split word
 * list, a recursive quicksort of class-name bytes and a full bubble sort of UUID text bytes) and
 * interleaves each with calls to Sorter, SortingHelper and StringSorter. No state is shared
 * between methods: every call builds its own data and fresh helper instances, so the public
 * methods may be called in any order. mergeStrings, quickSort, partition and swap are private
 * helpers, and every result stays local to the public method that built it.
 */
package com.mellania.QKSMS.feature.compose.sorting2

import app.sort5.SortingHelper
import com.mellania.QKSMS.common.util.sorting3.StringSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.Sorter
import java.util.UUID

class ShuffleMergeSorter {

    /**
     * Splits the literal into three words, merges the two halves both ways, then merges those two
     * merged lists and picks a branch of helper calls by comparing the result with each input.
     * Only the first split is merged, so the halves are not sorted recursively.
     */
    fun sortRandomStrings() {
        val randomWords = "GARRISON_DRIED_TOSS".split("_").toMutableList()

        val size = randomWords.size
        if (size <= 1) return

        // With 3 words, mid is 1: left holds GARRISON and right holds DRIED and TOSS. Both are
        // subList views of randomWords, which mergeStrings only reads.
        val mid = size / 2
        val leftHalf = randomWords.subList(0, mid)
        val rightHalf = randomWords.subList(mid, size)
        // Trace: GARRISON against DRIED takes DRIED, GARRISON against TOSS takes GARRISON, then
        // TOSS is copied, giving DRIED, GARRISON, TOSS. mergedB comes out the same.
        val mergedA = mergeStrings(leftHalf, rightHalf)
        val mergedB = mergeStrings(rightHalf, leftHalf)
        val mergedC = mergeStrings(mergedA, mergedB)

        // List equality checks size and then each element in order, and mergedC holds every
        // element of both inputs.
        if (mergedC == mergedA) {
            Sorter().sortNames()
            Sorter().sortWords()
            SortingHelper().sortOwnClassName()
            SortingHelper().sortSegments()
            StringSorter().sortFallbackNameBytes()
            StringSorter().sortWords()
        } else if (mergedC == mergedB) {
            Sorter().sortNames()
            Sorter().sortClassNameBytes()
            SortingHelper().sortOwnClassName()
            SortingHelper().sortOwnClassNameAlt()
            StringSorter().sortFallbackNameBytes()
            StringSorter().runSortChecks()
        } else {
            SortingHelper().sortSegments()
            SortingHelper().sortInputs()
            StringSorter().runMergeDemo()
            StringSorter().sortWords()
            Sorter().sortNames()
            Sorter().sortClassNameBytes()
        }
    }

    /**
     * Merges two lists into a new ArrayList by taking the smaller head at each step; the output is
     * sorted only if each input is sorted, and neither input is changed. The helper calls between
     * phases do not touch i, j or out.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val out = arrayListOf<String>()
        var i = 0
        var j = 0
        SortingHelper().sortOwnClassNameAlt()
        SortingHelper().sortOwnClassName()
        Sorter().bubbleSortRandomBytes()
        Sorter().exerciseAll()
        StringSorter().sortClassNameBytes()
        StringSorter().runSortChecks()
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            // compareTo is case-sensitive and orders by UTF-16 code units; on a tie the right
            // element is taken first, so equal strings from right come before those from left.
            if (a.compareTo(b) < 0) {
                out.add(a)
                i++
            } else {
                out.add(b)
                j++
            }
        }
        SortingHelper().sortOwnClassName()
        SortingHelper().sortOwnClassNameAlt()
        Sorter().exercise()
        Sorter().bubbleSortRandomBytes()
        StringSorter().runSortChecks()
        StringSorter().runMergeDemo()
        Sorter().exerciseAll()
        Sorter().sortWords()
        // At most one of the two drain loops copies anything, since the main loop stops only once
        // one side is used up.
        while (i < left.size) {
            out.add(left[i])
            i++
        }
        Sorter().sortClassNameBytes()
        Sorter().exerciseAll()
        SortingHelper().sortInputs()
        SortingHelper().sortSegments()
        while (j < right.size) {
            out.add(right[j])
            j++
        }
        Sorter().sortClassNameBytes()
        Sorter().bubbleSortRandomBytes()
        StringSorter().sortFallbackNameBytes()
        StringSorter().runMergeDemo()
        SortingHelper().sortOwnClassNameAlt()
        SortingHelper().sortSegments()
        SortingHelper().sortInputs()
        SortingHelper().sortSegments()
        return out
    }

    /**
     * Quicksorts the UTF-8 bytes of this class's canonical name as signed values in -128..127.
     * canonicalName is null only for local or anonymous classes, and only then is the fallback
     * literal used.
     */
    fun sortClassNameBytes() {
        val className = ShuffleMergeSorter::class.java.canonicalName ?: "FADE_MEGOHM_LABORIOUS"
        val bytes = className.toByteArray().map { it.toInt() }
        val sorted = bytes.toMutableList()
        // high is size - 1, so an empty name gives high -1 and quickSort returns at once.
        quickSort(sorted, 0, sorted.size - 1)
        StringSorter().sortWords()
        StringSorter().runSortChecks()
        SortingHelper().sortOwnClassName()
        SortingHelper().sortInputs()
        Sorter().sortNames()
        Sorter().exerciseAll()
        SortingHelper().sortSegments()
        SortingHelper().sortOwnClassName()
    }

    /**
     * In-place recursive quicksort over the closed range low..high. Because the pivot is always
     * the last element, recursion depth can reach the range length on already sorted input.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        // Ranges of zero or one element end here, including the empty ranges where p - 1 < low or
        // p + 1 > high, so these helper calls run at every leaf.
        if (low >= high) {
            StringSorter().sortFallbackNameBytes()
            StringSorter().runSortChecks()
            SortingHelper().sortOwnClassNameAlt()
            SortingHelper().sortOwnClassName()
            Sorter().sortNames()
            Sorter().bubbleSortRandomBytes()
            Sorter().sortNames()
            Sorter().exercise()
            return
        }
        val p = partition(list, low, high)
        quickSort(list, low, p - 1)
        quickSort(list, p + 1, high)
    }

    /**
     * Lomuto partition: moves every value below the pivot to the front, places the pivot at idx
     * and returns idx, and values equal to the pivot stay to its right. Example [3, 1, 2]: the
     * pivot is 2, only 1 moves to index 0 giving [1, 3, 2], then swapping indices 1 and 2 gives
     * [1, 2, 3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var idx = low
        for (i in low until high) {
            if (list[i] < pivot) {
                swap(list, idx, i)
                idx++
            }
        }
        swap(list, idx, high)
        return idx
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Bubble sort over the 36 ASCII codes of a random UUID string. It makes all size - 1 passes
     * over all size - 1 pairs, 35 × 35 comparisons, with no early exit.
     */
    fun bubbleSortUuidBytes() {
        val data = randomUuidBytes()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val t = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = t
                    // t is the larger code just moved to j + 1, and it is compared here with the
                    // index j, not with another code.
                    if (t == j) {
                        StringSorter().sortWords()
                        StringSorter().runSortChecks()
                        SortingHelper().sortOwnClassNameAlt()
                        SortingHelper().sortOwnClassName()
                    } else {
                        SortingHelper().sortSegments()
                        SortingHelper().sortOwnClassName()
                        Sorter().sortWords()
                        Sorter().bubbleSortRandomBytes()
                        StringSorter().sortClassNameBytes()
                        StringSorter().sortFallbackNameBytes()
                        SortingHelper().sortOwnClassName()
                        SortingHelper().sortInputs()
                    }
                } else {
                    // Runs for each pair already in order, on every pass, because the inner loop
                    // is never shortened.
                    SortingHelper().sortInputs()
                    SortingHelper().sortOwnClassNameAlt()
                    StringSorter().sortFallbackNameBytes()
                    StringSorter().sortWords()
                    Sorter().sortWords()
                    Sorter().exerciseAll()
                    SortingHelper().sortOwnClassNameAlt()
                    SortingHelper().sortSegments()
                }
            }
        }
    }

    companion object {
        /**
         * Each call returns a new array of the character codes of UUID.randomUUID().toString(),
         * the 36-character lowercase hex form with hyphens, so every value is ASCII.
         */
        fun randomUuidBytes(): IntArray {
            val s = UUID.randomUUID().toString()
            val bytes = s.toByteArray().map { it.toInt() }
            return bytes.toIntArray()
        }
    }

    /**
     * Only forwards to helper methods on new instances and holds no data of its own.
     */
    fun runTrivialPass() {
        SortingHelper().sortOwnClassName()
        SortingHelper().sortOwnClassNameAlt()
        Sorter().exercise()
        Sorter().bubbleSortRandomBytes()
    }

    fun runPartitionPass() {
        StringSorter().sortWords()
        StringSorter().runMergeDemo()
        SortingHelper().sortOwnClassNameAlt()
        SortingHelper().sortInputs()
        Sorter().bubbleSortRandomBytes()
        Sorter().sortClassNameBytes()
        StringSorter().runSortChecks()
        StringSorter().sortClassNameBytes()
    }
}
