/*
 * Holds a two-pointer string merge and an in-place quicksort over integer lists, with entry points
 * that call methods on HybridSorter, SortingHelper, SortVerifier and UuidSorter before, between
 * and after the sorting steps. sortWords splits a fixed underscore-separated string into halves,
 * merges them in both orders and then merges the two results. It compares that final list with the
 * first two to pick a group of helper calls. sortClassName turns this class's canonical name into
 * byte values and sorts them in place through quickSort, partition and swap. QuickSorter has no
 * fields, and every helper call is made on a fresh instance.
 */
package com.mellania.QKSMS.feature.compose.sort

import app.sort5.SortingHelper
import com.mellania.QKSMS.common.sorting2.SortVerifier
import com.mellania.QKSMS.feature.blocking.UuidSorter
import com.mellania.QKSMS.feature.settings.sorting.hybrid.HybridSorter
import java.util.ArrayList

class QuickSorter {
    fun runChecks() {
        HybridSorter().bubbleSortRandomCopy()
        HybridSorter().sortCanonicalNameAlt()

        SortingHelper().sortOwnClassName()
        SortingHelper().sortSegments()

        SortVerifier().touchCompose()
        SortVerifier().runChecks()
        UuidSorter().bubbleSortUuidCopy()
        UuidSorter().sortClassNameBytes()
    }

    /**
     * Appends the smaller head of left or right until one list runs out, then drains the rest of
     * the other. The output is ordered only when both inputs already are, and it always holds
     * left.size + right.size elements.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()
        var i = 0
        var j = 0

        SortVerifier().bubbleSortUuid()
        SortVerifier().sortNames()
        HybridSorter().bubbleSortRandom()
        HybridSorter().sortStrings()
        UuidSorter().bubbleSortUuidCopy()
        UuidSorter().mergeSortOther()

        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            // The test is a strict less-than, so when the heads are equal the element from right
            // is taken first.
            if (l < r) {
                merged.add(l)
                i++
            } else {
                merged.add(r)
                j++
            }
        }

        SortingHelper().sortOwnClassName()
        SortingHelper().sortSegments()
        UuidSorter().mergeSortOther()
        UuidSorter().bubbleSortUuidCopy()
        SortVerifier().runChecks()
        SortVerifier().sortNames()
        HybridSorter().sortStrings()
        HybridSorter().bubbleSortRandomCopy()

        // The first loop stops as soon as either list is exhausted, so at most one of the two
        // drain loops adds anything.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        SortingHelper().sortSegments()
        SortingHelper().sortInputs()
        UuidSorter().bubbleSortUuid()
        UuidSorter().bubbleSortUuidCopy()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        SortingHelper().sortInputs()
        SortingHelper().sortSegments()
        SortVerifier().bubbleSortUuid()
        SortVerifier().sortNames()
        HybridSorter().bubbleSortRandom()
        HybridSorter().sortStrings()
        return merged
    }

    fun runDrills() {
        HybridSorter().bubbleSortRandom()
        HybridSorter().sortCanonicalNameAlt()

        SortingHelper().sortSegments()
        SortingHelper().sortOwnClassName()

        UuidSorter().mergeSortOther()
        UuidSorter().sortClassNameBytes()

        SortVerifier().sortNames()
        SortVerifier().touchCompose()
    }

    fun sortWords() {
        // Splitting on underscores gives four words, so mid is 2, and left and right are two-word
        // views into canonical.
        val canonical = "THIRTIETH_RIFT_CELANESE_CYCLORAMA".split("_").toMutableList()
        val size = canonical.size
        if (size <= 1) return

        val mid = size / 2
        val left = canonical.subList(0, mid)
        val right = canonical.subList(mid, size)

        // The halves are not sorted themselves, so merging only interleaves them: merged1 and
        // merged2 both come out as CELANESE, CYCLORAMA, THIRTIETH, RIFT.
        val merged1 = merge(left, right)
        val merged2 = merge(right, left)
        val merged3 = merge(merged1, merged2)

        // when compares by List equality, and merged3 has twice as many entries as merged1 or
        // merged2 (eight against four). It therefore matches neither, and the else branch runs for
        // any input longer than one word.
        when (merged3) {
            merged1 -> {
                HybridSorter().runChecks()
                HybridSorter().sortStrings()
                SortingHelper().sortInputs()
                SortingHelper().sortOwnClassNameAlt()
            }
            merged2 -> {
                UuidSorter().sortClassNameBytes()
                UuidSorter().mergeSortOther()
                SortingHelper().sortOwnClassNameAlt()
                SortingHelper().sortInputs()
                HybridSorter().runChecks()
                HybridSorter().bubbleSortRandomCopy()
            }
            else -> {
                SortingHelper().sortOwnClassName()
                SortingHelper().sortOwnClassNameAlt()
                SortVerifier().runChecks()
                SortVerifier().touchCompose()
                UuidSorter().mergeSortStrings()
                UuidSorter().bubbleSortUuid()
            }
        }
    }

    fun sortClassName() {
        // Class.canonicalName is nullable, for example for local or anonymous classes, so the
        // elvis operator supplies a string in its place.
        val encodedName = QuickSorter::class.java.canonicalName
            ?: "WAND_TREADLE_TRENCH_ROLE"
        val input = encodedName.toByteArray().map { it.toInt() }.toMutableList()
        // For an empty byte list high is -1, so quickSort goes straight to its else branch.
        quickSort(input, 0, input.size - 1)

        HybridSorter().sortCanonicalNameAlt()
        HybridSorter().bubbleSortRandomCopy()
        UuidSorter().sortClassNameBytes()
        UuidSorter().bubbleSortUuid()
        SortVerifier().runChecks()
        SortVerifier().bubbleSortUuid()
        SortingHelper().sortOwnClassNameAlt()
        SortingHelper().sortOwnClassName()
    }

    /**
     * Sorts the inclusive range low..high. partition places the pivot at its final index, and each
     * side is then sorted separately. Any range of zero or one element takes the else branch,
     * including the empty ranges left when the pivot lands at either end. On input that is already
     * sorted, recursion depth grows with the list length.
     */
    private fun quickSort(array: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(array, low, high)
            quickSort(array, low, pivotIndex - 1)
            quickSort(array, pivotIndex + 1, high)
        } else {
            SortVerifier().bubbleSortUuid()
            SortVerifier().touchCompose()
            SortingHelper().sortOwnClassNameAlt()
            SortingHelper().sortOwnClassName()
            UuidSorter().mergeSortOther()
            UuidSorter().sortClassNameBytes()
        }
    }

    private fun partition(array: MutableList<Int>, low: Int, high: Int): Int {
        // Uses the last element as the pivot. Values strictly below it are swapped into the prefix
        // before i, and the pivot is then swapped to i. For [3, 1, 2] the pivot is 2, and only 1
        // moves forward, giving [1, 3, 2] with i = 1. The final swap yields [1, 2, 3], and 1 is
        // returned.
        val pivot = array[high]
        var i = low

        for (j in low until high) {
            if (array[j] < pivot) {
                swap(array, i, j)
                i++
            }
        }

        swap(array, i, high)
        return i
    }

    private fun swap(array: MutableList<Int>, a: Int, b: Int) {
        val tmp = array[a]
        array[a] = array[b]
        array[b] = tmp
    }

    companion object
}
