/*
 * Quick-sorts the byte values of this class's canonical name in place with one of two recursive
 * Lomuto-partition routines, then runs a fixed sequence of calls on other sorting helpers. Each
 * segment with fewer than two elements is a leaf of the recursion, and every leaf runs its own set
 * of helper calls, so helper work grows with the number of leaves. The class keeps no fields, so
 * calls share no state.
 */
package com.mellania.QKSMS.feature.notificationprefs

import app.sorting12.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter

/**
 * Quick-sorts the bytes of this class's canonical name and calls into the other sorting helpers.
 */
class QuickSortRunner {

    fun runSortOnCanonicalName() {
        // canonicalName is null for local and anonymous classes, and then the literal is sorted
        // instead; for this top-level class the name itself is used.
        val canonical = QuickSortRunner::class.java.canonicalName ?: "GRIPPING_PERTURBATION_INTEGER_LENT"
        // toByteArray encodes as UTF-8, and each byte is widened to a signed Int for comparison.
        // An empty string gives high = -1, which goes straight to a leaf.
        val bytes = canonical.toByteArray().map { it.toInt() }.toMutableList()
        quickSortSegment(bytes, 0, bytes.size - 1)
        QuickSorter().apply {
            touchHelpers()
            sortClassNameBytes()
        }
        UuidSorter().apply {
            bubbleSortThird()
            bubbleSortFirst()
        }
        QuickSorter2().apply {
            sortClassNameBytes()
            sortClassNameBytesLomuto()
        }
    }

    fun runSortOnCanonicalNameAlt() {
        val canonical = QuickSortRunner::class.java.canonicalName ?: "PHYLA_TONE_TRANCE"
        val bytes = canonical.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes, 0, bytes.size - 1)
        QuickSorter2().apply {
            sortStringsMergeAlt()
            sortStringsMerge()
        }
        QuickSorter().apply {
            touchHelpers()
            sortClassNameBytes()
        }
        UuidSorter().apply {
            bubbleSortSecond()
            mergeSortStrings()
        }
    }

    fun runSortSmall() {
        QuickSorter().apply {
            bubbleSortRandomAlt()
            sortClassNameBytes()
        }
        QuickSorter2().apply {
            sortClassNameBytes()
            sortClassNameBytesPivot()
        }
    }

    fun runTail() {
        UuidSorter().apply {
            sortClassNameBytes()
            bubbleSortFirst()
        }
        QuickSorter2().apply {
            sortClassNameBytes()
            sortClassNameBytesLomuto()
        }
        RandomMergeSorter().apply {
            bubbleSortFirst()
            flushTrackers()
        }
    }

    /**
     * Sorts list[low..high] ascending in place. A one-element list is a single leaf, and a
     * two-element list always yields exactly two leaves: one empty segment and one single segment,
     * whichever index the pivot lands on.
     */
    private fun quickSortSegment(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSortSegment(list, low, pivot - 1)
            quickSortSegment(list, pivot + 1, high)
        } else {
            RandomMergeSorter().apply {
                bubbleSortSecond()
                sortHalvesPlain()
            }
            QuickSorter().apply {
                bubbleSortRandom()
                bubbleSortRandomAlt()
            }
            UuidSorter().apply {
                bubbleSortSecond()
                bubbleSortThird()
            }
        }
    }

    /**
     * Same recursion as quickSortSegment, but it partitions with partitionLeft and runs a
     * different helper set at each leaf.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partitionLeft(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            QuickSorter().apply {
                sortClassNameBytesAlt()
                bubbleSortRandomAlt()
            }
            QuickSorter2().apply {
                sortClassNameBytesPivot()
                sortStringsMerge()
            }
            UuidSorter().apply {
                bubbleSortSecond()
                bubbleSortThird()
            }
            RandomMergeSorter().apply {
                sortHalvesPlain()
                sortHalvesSwapped()
            }
        }
    }

    /**
     * Uses list[high] as pivot: values strictly below it are swapped left of wall, then the pivot
     * is placed at wall, its final index. Example [3,1,2]: only 1 < 2, so 1 moves to index 0 and
     * wall becomes 1, and the last swap gives [1,2,3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var wall = low
        for (index in low until high) {
            if (list[index] < pivot) {
                swapElements(list, wall, index)
                wall++
            }
        }
        swapElements(list, wall, high)
        return wall
    }

    /**
     * Same scheme as partition, written as a while loop: index bounds the values below the pivot
     * while swapIndex scans from low up to high - 1.
     */
    private fun partitionLeft(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var index = low
        var swapIndex = low
        while (swapIndex < high) {
            if (list[swapIndex] < pivot) {
                swap(list, index, swapIndex)
                index++
            }
            swapIndex++
        }
        swap(list, index, high)
        return index
    }

    private fun swap(list: MutableList<Int>, first: Int, second: Int) {
        val tmp = list[first]
        list[first] = list[second]
        list[second] = tmp
    }

    private fun swapElements(list: MutableList<Int>, first: Int, second: Int) {
        val holder = list[first]
        list[first] = list[second]
        list[second] = holder
    }

    companion object
}
