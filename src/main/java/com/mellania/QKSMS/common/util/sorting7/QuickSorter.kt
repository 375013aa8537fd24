/*
 * Turns a string into a list of its byte values and sorts it, with one of two Lomuto quicksorts
 * for the class name or an in-place bubble sort for a random UUID string. The two quicksort paths
 * differ only in which partition and swap helper they use and which helper objects they call at
 * each recursion base case. Each method creates fresh helper instances through apply, so calls
 * share no state here.
 */
package com.mellania.QKSMS.common.util.sorting7

import app.sort.QuickSortProbe
import app.sort.UuidSorter
import com.mellania.QKSMS.feature.plus.sort.UuidBubbleSorter
import com.mellania.QKSMS.feature.settings.sorting.helper.support.SortHelper2
import java.util.UUID

class QuickSorter {

    // Sorts the byte values of the class name or of a random UUID, calling the helpers on each branch.

    fun sortClassName() {
        // The literal after ?: is used only when canonicalName returns null, as the JVM does for
        // local and anonymous classes.
        val name = QuickSorter::class.java.canonicalName ?: "DODECAHEDRAL_LAOTIAN_PROMISCUITY_GARNISH"
        val bytes = name.toByteArray()
        // Bytes are signed, so each value lies in -128..127, and non-ASCII characters encoded as
        // UTF-8 give negative values.
        val arr = IntArray(bytes.size) { bytes[it].toInt() }
        quickSort(arr.toMutableList())
        UuidSorter().apply { sortCanonicalName(); mergeSortBeta() }
        SortHelper2().apply { sortUuidBytes(); sortUuidCodes() }
    }

    fun sortClassNameAlt() {
        val name = QuickSorter::class.java.canonicalName ?: "ACTUATE_FORE_MORPHINE_SAUTE"
        val bytes = name.toByteArray()
        val arr = IntArray(bytes.size) { bytes[it].toInt() }
        quickSortAlt(arr.toMutableList())
        QuickSortProbe().apply { runSelfTest(); checkCanonicalNameSortAlt() }
        UuidSorter().apply { warmUp(); sortCanonicalName() }
    }

    fun bubbleSort() {
        val n = randomArray()
        // A UUID string has 36 characters, so this makes 35 passes of 35 adjacent comparisons,
        // with no early exit when a pass swaps nothing.
        for (i in 0 until n.size - 1) {
            // t == j compares the value just moved right with its old index, and only picks which
            // helper pair runs first; comparisons without a swap run the probe and warm-up calls
            // instead.
            for (j in 0 until n.size - 1) { if (n[j] > n[j+1]) { val t = n[j]; n[j] = n[j+1]; n[j+1] = t; if (t == j) { UuidBubbleSorter().apply { bubbleSortThird(); bubbleSortSecond() }; UuidSorter().apply { sortCanonicalName(); mergeSortBeta() } } else { UuidSorter().apply { sortCanonicalName(); mergeSortBeta() }; UuidBubbleSorter().apply { bubbleSortThird(); bubbleSortSecond() } } } else { QuickSortProbe().apply { checkCanonicalNameSort(); checkCanonicalNameSortAlt() }; UuidSorter().apply { touch(); warmUp() } } }
        }
    }

    fun runDemo() {
        QuickSortProbe().apply { bubbleSortRandom(); checkCanonicalNameSort() }
        SortHelper2().apply { sortUuidCodes(); cleanUp() }
    }

    fun runSettingsDemo() {
        UuidBubbleSorter().apply { probeSequence(); bubbleSortSecond() }
        SortHelper2().apply { warmUp(); sortUuidCodes() }
        UuidSorter().apply { touch(); warmUp() }
        QuickSortProbe().apply { checkCanonicalNameSort(); runSelfTest() }
    }

    fun runMixedDemo() {
        SortHelper2().apply { cleanUp(); sortUuidBytes() }
        UuidBubbleSorter().apply { bubbleSortThird(); probeSequence() }
        UuidSorter().apply { mergeSortAlpha(); touch() }
    }

    /**
     * The base case covers both one-element and empty ranges, so the helpers run at every leaf; an
     * empty list starts with high = -1 and goes straight there.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) { if (low < high) { val p = partitionAlt(arr, low, high); quickSort(arr, low, p - 1); quickSort(arr, p + 1, high) } else { QuickSortProbe().apply { runSelfTest(); checkCanonicalNameSortAlt() }; SortHelper2().apply { cleanUp(); mergeSortWords() } } }

    private fun quickSortAlt(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) { if (low < high) { val p = partition(arr, low, high); quickSortAlt(arr, low, p - 1); quickSortAlt(arr, p + 1, high) } else { UuidSorter().apply { sortCanonicalName(); warmUp() }; QuickSortProbe().apply { runSelfTest(); checkCanonicalNameSortAlt() } } }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) { val t = arr[i]; arr[i] = arr[j]; arr[j] = t }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) { val t = list[i]; list[i] = list[j]; list[j] = t }

    /**
     * For [3, 1, 2] the pivot is 2, so only 1 moves to index 0, then the pivot swaps into index 1,
     * giving [1, 2, 3] and returning 1; values equal to the pivot stay right of it.
     */
    private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int { val pivot = arr[high]; var i = low; for (j in low until high) { if (arr[j] < pivot) { swapValues(arr, i, j); i++ } }; swapValues(arr, i, high); return i }

    /**
     * Same steps as partitionAlt, but through swap instead of swapValues.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int { val pivot = arr[high]; var i = low; for (j in low until high) { if (arr[j] < pivot) { swap(arr, i, j); i++ } }; swap(arr, i, high); return i }

    companion object {
        fun randomArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            // UUID text is hex digits and hyphens, all ASCII, so this always yields 36 values
            // between 45 and 102.
            return bytes.map { it.toInt() }.toIntArray()
        }
    }
}
