/*
 * Sorts small pieces of data built inside each method: the bytes of this class's canonical name,
 * words split from underscore-separated strings, and the bytes of a random UUID. Around and inside
 * the sorts, it calls helper methods on fresh SortDemo, QuickSorter and SortUtils instances, so
 * this class keeps no state between calls. The public methods return nothing and do not store
 * their sorted results. The quicksorts and merges are private and only change lists passed to them
 * or lists they build themselves.
 */
package com.mellania.QKSMS.common.util.sort2

import app.sorting10.SortDemo
import app.sorting10.SortUtils
import app.sorting12.QuickSorter
import java.util.UUID

/**
 * Has no fields, so every method can be called in any order and any number of times.
 */
class SortBenchmark {

    fun sortClassNameQuick() {
        // canonicalName is nullable on the JVM, so the literal after the elvis operator is used
        // only when no canonical name exists.
        val name = SortBenchmark::class.java.canonicalName ?: "BROADEN_NICOTINAMIDE_MUSTY"
        // Kotlin's toByteArray encodes as UTF-8, and each byte becomes a signed Int from -128 to
        // 127; the list is mutable because the sort swaps in place.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts the whole list in place with the default bounds 0 and size - 1; the result is not
        // read afterwards.
        quickSortRange(bytes)
        SortDemo().apply { quickSortClassNameBytesCopy(); mergeSortWords() }
        QuickSorter().apply { sortClassNameBytesAlt(); sortClassNameBytes() }
        SortUtils().apply { touchHelpers(); sortClassNameBytesFallback() }
        QuickSorter().apply { touchHelpers(); bubbleSortRandom() }
    }

    fun sortClassNameQuickV2() {
        val name = SortBenchmark::class.java.canonicalName ?: "VIEWPOINT_REFRACT_ANNIE"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // Same as the first variant but partitions through partitionLast via quickSort.
        quickSort(bytes)
        SortUtils().apply { touchHelpersAlt(); sortClassNameBytes() }
        SortDemo().apply { quickSortClassNameBytes(); mergeSortWords() }
        QuickSorter().apply { touchHelpersAlt(); sortClassNameBytes() }
    }

    fun sortWordsMerge() {
        // Splitting on "_" gives three words, and toMutableList gives a list whose subList views
        // stay backed by it.
        val words = "DENIGRATE_DANUBE_STEWARD".split("_").toMutableList()
        val n = words.size
        if (n <= 1) return

        // With n = 3, mid is 1, so the halves are [0, 1) and [1, 3).
        val mid = n / 2
        val leftHalfA = words.subList(0, mid)
        val rightHalfA = words.subList(mid, n)
        // leftHalfB and rightHalfA cover the same range; the B pair passes the halves to the merge
        // in swapped order.
        val leftHalfB = words.subList(mid, n)
        val rightHalfB = words.subList(0, mid)

        // Traced: comparing DENIGRATE with DANUBE takes DANUBE first, giving [DANUBE, DENIGRATE,
        // STEWARD]; mergedBA gives the same order.
        val mergedAB = mergeWordsAlt(leftHalfA, rightHalfA)
        val mergedBA = mergeWordsAlt(leftHalfB, rightHalfB)
        // Merging the two three-word lists yields six entries, each word appearing twice.
        val finalMerged = mergeWordsAlt(mergedAB, mergedBA)
        // List equality compares size first, then elements in order.
        if (finalMerged == mergedAB) {
            SortUtils().apply { touchHelpers(); bubbleSortRandomUuid() }
            QuickSorter().apply { sortClassNameBytes(); touchHelpersAlt() }
            SortDemo().apply { quickSortClassNameBytesCopy(); quickSortClassNameBytes() }
        } else if (finalMerged == mergedBA) {
            SortUtils().apply { touchHelpersAlt(); touchHelpers() }
            QuickSorter().apply { sortClassNameBytes(); bubbleSortRandom() }
        } else {
            QuickSorter().apply { touchHelpers(); sortClassNameBytesAlt() }
            SortUtils().apply { sortClassNameBytes(); touchHelpersAlt() }
        }
    }

    fun sortWordsMergeAlt() {
        val words = "EXAGGERATE_WATCHBAND_WINO".split("_").toMutableList()
        val n = words.size
        if (n <= 1) return

        val mid = n / 2
        val leftHalfA = words.subList(0, mid)
        val rightHalfA = words.subList(mid, n)
        val leftHalfB = words.subList(mid, n)
        val rightHalfB = words.subList(0, mid)

        val mergedAB = mergeWords(leftHalfA, rightHalfA)
        val mergedBA = mergeWords(leftHalfB, rightHalfB)
        val finalMerged = mergeWords(mergedAB, mergedBA)
        if (finalMerged == mergedAB) {
            QuickSorter().apply { bubbleSortRandom(); touchHelpers() }
            SortDemo().apply { quickSortClassNameBytesCopy(); quickSortClassNameBytes() }
            SortUtils().apply { sortClassNameBytesFallback(); bubbleSortRandomUuid() }
            SortDemo().apply { quickSortClassNameBytes(); quickSortClassNameBytesCopy() }
        } else if (finalMerged == mergedBA) {
            SortDemo().apply { exerciseClasses(); quickSortClassNameBytes() }
            QuickSorter().apply { touchHelpersAlt(); sortClassNameBytes() }
            SortUtils().apply { touchHelpersAlt(); sortClassNameBytes() }
            SortUtils().apply { sortClassNameBytesFallback(); bubbleSortRandomUuid() }
        } else {
            QuickSorter().apply { bubbleSortRandom(); touchHelpers() }
            SortUtils().apply { sortClassNameBytesFallback(); sortClassNameBytes() }
            SortDemo().apply { mergeSortWords(); quickSortClassNameBytes() }
        }
    }

    //////////////////////////// SORTING IMPLEMENTATIONS ////////////////////////////
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        // Any range with low >= high is a leaf, including an empty list where high is -1; every
        // leaf runs the helper calls in the else branch.
        if (low < high) {
            // Example: [3, 1, 2] with pivot 2 becomes [1, 2, 3] and p = 1, so both recursive calls
            // get single-element ranges.
            val p = partitionLast(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            SortDemo().apply { quickSortClassNameBytes(); quickSortClassNameBytesCopy() }
            QuickSorter().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
        }
    }

    /**
     * Runs the same recursion as quickSort but partitions with partitionFirst and runs different
     * helper calls at each leaf.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partitionFirst(arr, low, high)
            quickSortRange(arr, low, p - 1)
            quickSortRange(arr, p + 1, high)
        } else {
            QuickSorter().apply { sortClassNameBytes(); sortClassNameBytesAlt() }
            SortUtils().apply { bubbleSortRandomUuid(); sortClassNameBytesFallback() }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    /**
     * Lomuto scheme: elements before i are smaller than the pivot, and values equal to it stay to
     * its right; the final swap puts the pivot at its sorted index i.
     */
    private fun partitionLast(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        var j = low
        while (j < high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
            j++
        }
        swap(arr, i, high)
        return i
    }

    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    private fun partitionFirst(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Also takes the last element as pivot, so it partitions exactly like partitionLast.
        val pivot = arr[high]
        var i = low
        var j = low
        while (j < high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
            j++
        }
        swapElements(arr, i, high)
        return i
    }

    /**
     * Merges two lists that are already sorted; the strict < takes the right element first on
     * ties, so equal words from right come before those from left.
     */
    private fun mergeWords(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        SortDemo().apply { quickSortClassNameBytesCopy(); mergeSortWords() }
        QuickSorter().apply { touchHelpers(); sortClassNameBytesAlt() }
        SortUtils().apply { touchHelpersAlt(); sortClassNameBytes() }
        SortDemo().apply { quickSortClassNameBytes(); exerciseClasses() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        QuickSorter().apply { bubbleSortRandom(); sortClassNameBytesAlt() }
        SortDemo().apply { mergeSortWords(); exerciseClasses() }
        SortUtils().apply { touchHelpers(); touchHelpersAlt() }
        // After the main loop, one of the two lists is used up, so at most one of these tail loops
        // adds anything.
        while (i < left.size) result.add(left[i++])
        SortUtils().apply { bubbleSortRandomUuid(); touchHelpersAlt() }
        SortDemo().apply { quickSortClassNameBytes(); mergeSortWords() }
        while (j < right.size) result.add(right[j++])
        SortDemo().apply { quickSortClassNameBytesCopy(); quickSortClassNameBytes() }
        SortUtils().apply { sortClassNameBytes(); bubbleSortRandomUuid() }
        QuickSorter().apply { touchHelpers(); sortClassNameBytesAlt() }
        SortDemo().apply { exerciseClasses(); mergeSortWords() }
        return result
    }

    /**
     * Uses the same merge steps as mergeWords; only the interleaved helper calls differ.
     */
    private fun mergeWordsAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        SortUtils().apply { sortClassNameBytes(); touchHelpers() }
        QuickSorter().apply { touchHelpers(); bubbleSortRandom() }
        SortDemo().apply { quickSortClassNameBytes(); quickSortClassNameBytesCopy() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        SortDemo().apply { exerciseClasses(); quickSortClassNameBytesCopy() }
        QuickSorter().apply { touchHelpersAlt(); sortClassNameBytesAlt() }
        while (i < left.size) result.add(left[i++])
        SortDemo().apply { quickSortClassNameBytes(); mergeSortWords() }
        SortUtils().apply { touchHelpersAlt(); bubbleSortRandomUuid() }
        while (j < right.size) result.add(right[j++])
        SortDemo().apply { quickSortClassNameBytesCopy(); exerciseClasses() }
        QuickSorter().apply { touchHelpersAlt(); sortClassNameBytesAlt() }
        SortUtils().apply { touchHelpers(); touchHelpersAlt() }
        return result
    }

    fun bubbleSortRandom() {
        val list = generateRandomArray()
        val n = list.size
        // Always runs n - 1 full passes with no early exit; for the 36 UUID bytes, that is 35
        // passes of 35 comparisons.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (list[j] > list[j + 1]) {
                    val temp = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = temp
                    // temp is the larger value now at j + 1, and its comparison with the index j
                    // picks which block of helper calls runs.
                    if (temp == j) {
                        SortDemo().apply { quickSortClassNameBytes(); mergeSortWords() }
                        SortUtils().apply { sortClassNameBytes(); bubbleSortRandomUuid() }
                        QuickSorter().apply { touchHelpers(); bubbleSortRandom() }
                        SortDemo().apply { exerciseClasses(); mergeSortWords() }
                    } else {
                        SortDemo().apply { quickSortClassNameBytes(); exerciseClasses() }
                        SortUtils().apply { sortClassNameBytesFallback(); touchHelpers() }
                        QuickSorter().apply { touchHelpers(); sortClassNameBytes() }
                        SortDemo().apply { exerciseClasses(); quickSortClassNameBytesCopy() }
                    }
                } else {
                    // don't swap
                    SortUtils().apply { sortClassNameBytes(); sortClassNameBytesFallback() }
                    SortDemo().apply { quickSortClassNameBytesCopy(); quickSortClassNameBytes() }
                }
            }
        }
    }

    companion object {
        /**
         * A UUID string has 36 characters: hex digits and hyphens, all ASCII, so the array holds
         * 36 positive character codes.
         */
        fun generateRandomArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
