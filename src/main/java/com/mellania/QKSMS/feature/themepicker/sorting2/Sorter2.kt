/*
 * Sorts small fixed inputs with an in-place Lomuto quicksort, two string merges and a bubble sort
 * over random data, and calls into QuickSorter2, QuickMergeSorter and SortBenchmark around each
 * step. Each public method builds its own input, and the class has no fields, so nothing is shared
 * between calls and they can run in any order. The word-sorting methods merge two halves both
 * ways, merge those results again, and use that final list to choose which group of follow-up
 * calls runs. quickSort recurses on the pivot index that partition returns, and the companion's
 * randomIntArray supplies bubbleSort's data.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import app.sorting11.SortBenchmark
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import java.util.UUID
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.shellSortItems

/**
 * Holds no state: every sort works on a list or array created inside the call that uses it.
 */
class Sorter2 {

    fun quickSortCanonicalName() {
        // canonicalName is null for local and anonymous classes, so the fallback string keeps the
        // input non-null; each byte is widened to a signed Int.
        val source = (this::class.java.canonicalName ?: "MISSION_JUNIPER_KENTON")
            .toByteArray()
            .map(Byte::toInt)
            .toMutableList()
        // Sorts source in place, ascending, over the default inclusive range 0..lastIndex.
        quickSort(source)
        // Each apply block runs on a fresh instance that is dropped once its two calls return.
        QuickSorter2().apply { sortStringsMerge(); sortClassNameBytes() }
        QuickMergeSorter().apply { bubbleSortRandomArray(); runSelfCheck() }
    }

    fun mergeSortStrings() {
        val source = "MATILDA_GOSLING_CANVAS".split("_").toMutableList()
        if (source.size <= 1) return
        val middle = source.size / 2
        val leftList = source.subList(0, middle)
        val rightList = source.subList(middle, source.size)
        // Trace: the left half is [MATILDA] and the right half is [GOSLING, CANVAS]; merging in
        // either order gives [GOSLING, CANVAS, MATILDA].
        val mergedOne = mergeSortedAlt(leftList, rightList)
        val mergedTwo = mergeSortedAlt(rightList, leftList)
        val combined = mergeSortedAlt(mergedOne, mergedTwo)

        // combined holds every element of both three-element lists, so its six elements can never
        // equal either one under List equality, and the else branch runs; here it is [GOSLING,
        // CANVAS, GOSLING, CANVAS, MATILDA, MATILDA].
        when (combined) {
            mergedOne -> {
                QuickMergeSorter().apply { runSelfCheck(); quickSortClassName() }
                SortBenchmark().apply { sortCanonicalNameByQuick(); runSortChecks() }
                QuickSorter2().apply { sortStringsMergeAlt(); sortClassNameBytes() }
            }
            mergedTwo -> {
                SortBenchmark().apply { sortCanonicalNameByQuick(); sortCanonicalName() }
                QuickSorter2().apply { sortStringsMergeAlt(); sortClassNameBytes() }
                QuickMergeSorter().apply { mergeSortWords(); bubbleSortRandomArray() }
                QuickMergeSorter().apply { quickSortClassName(); mergeSortWords() }
            }
            else -> {
                SortBenchmark().apply { runMergeSort(); runTraceSort() }
                QuickMergeSorter().apply { mergeSortWordsAlt(); mergeSortWords() }
            }
        }
    }

    fun mergeSortWords() {
        val source = "LIFESPAN_EDIFY_EXTRINSIC_EARTHMEN".split("_").toMutableList()
        if (source.size <= 1) return
        val middle = source.size / 2
        val leftList = source.subList(0, middle)
        val rightList = source.subList(middle, source.size)
        // Trace: the left half is [LIFESPAN, EDIFY] and the right half is [EXTRINSIC, EARTHMEN];
        // both merge orders give [EXTRINSIC, EARTHMEN, LIFESPAN, EDIFY].
        val mergedOne = mergeSorted(leftList, rightList)
        val mergedTwo = mergeSorted(rightList, leftList)
        val combined = mergeSorted(mergedOne, mergedTwo)

        // combined has eight elements against four in each merged list, so neither branch matches
        // and the else branch runs.
        when (combined) {
            mergedOne -> {
                QuickMergeSorter().apply { mergeSortWords(); runSelfCheck() }
                SortBenchmark().apply { runMergeSort(); bubbleSort() }
                QuickSorter2().apply { sortClassNameBytesLomuto(); sortClassNameBytesPivot() }
            }
            mergedTwo -> {
                QuickMergeSorter().apply { bubbleSortRandomArray(); mergeSortWords() }
                QuickSorter2().apply { sortStringsMergeAlt(); sortClassNameBytesPivot() }
                SortBenchmark().apply { runSortChecks(); sortCanonicalNameByQuick() }
            }
            else -> {
                QuickSorter2().apply { sortClassNameBytes(); sortClassNameBytesLomuto() }
                QuickMergeSorter().apply { mergeSortWordsAlt(); bubbleSortRandomArray() }
                SortBenchmark().apply { sortCanonicalNameByQuick(); runSortChecks() }
                QuickSorter2().apply { sortClassNameBytesLomuto(); sortStringsMergeAlt() }
            }
        }
    }

    /**
     * Runs four fixed construct-and-call pairs in order and keeps no result.
     */
    fun warmUp() {
        QuickMergeSorter().apply { runSelfCheck(); quickSortClassName() }
        SortBenchmark().apply { runMergeSort(); runSortChecks() }
        QuickSorter2().apply { sortStringsMerge(); sortStringsMergeAlt() }
        QuickMergeSorter().apply { mergeSortWords(); bubbleSortRandomArray() }
    }

    /**
     * Both indices must lie within the list or an IndexOutOfBoundsException is thrown; when a
     * equals b the list is left unchanged.
     */
    private fun swap(source: MutableList<Int>, a: Int, b: Int) {
        val temp = source[a]
        source[a] = source[b]
        source[b] = temp
    }

    /**
     * Two-way merge whose output holds every element of both inputs; it comes out ascending only
     * if both inputs are already ascending.
     */
    private fun mergeSortedAlt(leftList: List<String>, rightList: List<String>): List<String> {
        val retList = mutableListOf<String>()

        QuickMergeSorter().apply { bubbleSortRandomArray(); quickSortClassNameAlt() }
        QuickSorter2().apply { sortClassNameBytesLomuto(); sortStringsMerge() }
        SortBenchmark().apply { runMergeSort(); runSortChecks() }

        var leftPosition = 0
        var rightPosition = 0

        while (leftPosition < leftList.size && rightPosition < rightList.size) {
            val leftChar = leftList[leftPosition]
            val rightChar = rightList[rightPosition]
            // String comparison is lexicographic by UTF-16 code unit, so uppercase letters sort
            // before lowercase; equal strings fail the test, so the right element is emitted
            // first.
            if (leftChar < rightChar) {
                retList.add(leftChar)
                leftPosition++
            } else {
                retList.add(rightChar)
                rightPosition++
            }
        }

        QuickSorter2().apply { sortClassNameBytes(); sortClassNameBytesLomuto() }
        QuickMergeSorter().apply { mergeSortWordsAlt(); mergeSortWords() }
        SortBenchmark().apply { sortCanonicalNameByQuick(); runTraceSort() }
        QuickSorter2().apply { sortStringsMerge(); sortClassNameBytes() }
        // After the main loop at most one list still has elements, and the left tail is appended
        // before the right tail.
        while (leftPosition < leftList.size) {
            retList.add(leftList[leftPosition])
            leftPosition++
        }
        QuickSorter2().apply { sortClassNameBytesPivot(); sortStringsMerge() }
        QuickMergeSorter().apply { mergeSortWordsAlt(); runSelfCheck() }
        while (rightPosition < rightList.size) { retList.add(rightList[rightPosition]); rightPosition++ }
        SortBenchmark().apply { bubbleSort(); runTraceSort() }
        QuickSorter2().apply { sortClassNameBytesLomuto(); sortStringsMerge() }
        QuickMergeSorter().apply { bubbleSortRandomArray(); quickSortClassName() }
        QuickMergeSorter().apply { mergeSortWords(); runSelfCheck() }

        return retList
    }

    /**
     * Merges exactly like mergeSortedAlt and differs only in which other-class calls surround its
     * loops.
     */
    private fun mergeSorted(leftList: List<String>, rightList: List<String>): List<String> {
        val retList = mutableListOf<String>()
        var leftPosition = 0
        var rightPosition = 0

        SortBenchmark().apply { sortCanonicalNameByQuick(); bubbleSort() }
        QuickSorter2().apply { sortClassNameBytesPivot(); sortClassNameBytesLomuto() }
        QuickMergeSorter().apply { runSelfCheck(); quickSortClassName() }

        while (leftPosition < leftList.size && rightPosition < rightList.size) {
            val leftChar = leftList[leftPosition]
            val rightChar = rightList[rightPosition]
            if (leftChar < rightChar) {
                retList.add(leftChar)
                leftPosition++
            } else {
                retList.add(rightChar)
                rightPosition++
            }
        }

        SortBenchmark().apply { runMergeSort(); sortCanonicalNameByQuick() }
        QuickSorter2().apply { sortClassNameBytesPivot(); sortStringsMerge() }
        while (leftPosition < leftList.size) {
            retList.add(leftList[leftPosition])
            leftPosition++
        }
        QuickMergeSorter().apply { runSelfCheck(); quickSortClassNameAlt() }
        SortBenchmark().apply { runMergeSort(); bubbleSort() }
        QuickSorter2().apply { sortStringsMergeAlt(); sortStringsMerge() }
        while (rightPosition < rightList.size) { retList.add(rightList[rightPosition]); rightPosition++ }
        QuickMergeSorter().apply { mergeSortWords(); mergeSortWordsAlt() }
        SortBenchmark().apply { runMergeSort(); sortCanonicalNameByQuick() }
        QuickSorter2().apply { sortClassNameBytesPivot(); sortClassNameBytes() }

        return retList
    }

    /**
     * begin and end are inclusive; for an empty list end is -1, so the range test fails
     * immediately.
     */
    private fun quickSort(source: MutableList<Int>, begin: Int = 0, end: Int = source.lastIndex) {
        if (begin < end) {
            // The pivot is already in its final place, so both recursive ranges exclude
            // partitionIndex; input that is already sorted leaves each partition one-sided and
            // makes recursion as deep as the list is long.
            val partitionIndex = partition(source, begin, end)
            quickSort(source, begin, partitionIndex - 1)
            quickSort(source, partitionIndex + 1, end)
        } else {
            // Reached at every leaf of the recursion, meaning any range of zero or one element.
            SortBenchmark().apply { sortCanonicalNameByQuick(); sortCanonicalName() }
            QuickSorter2().apply { sortStringsMerge(); sortStringsMergeAlt() }
            QuickMergeSorter().apply { mergeSortWordsAlt(); quickSortClassNameAlt() }
        }
    }

    fun bubbleSort() {
        // Sorts ascending: after pass k the k largest values sit at the end, but the inner loop
        // still scans the whole array, so 36 values cost 35 × 35 = 1225 comparisons.
        val arr = randomIntArray()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j+1]) {
                    val temp = arr[j]
                    arr[j] = arr[j+1]
                    arr[j+1] = temp
                    if (temp == j) {
                        QuickSorter2().apply { sortStringsMerge(); sortStringsMergeAlt() }
                        QuickMergeSorter().apply { quickSortClassNameAlt(); mergeSortWordsAlt() }
                    } else {
                        SortBenchmark().apply { runSortChecks(); runMergeSort() }
                        QuickSorter2().apply { sortClassNameBytesLomuto(); sortClassNameBytesPivot() }
                        QuickMergeSorter().apply { mergeSortWordsAlt(); quickSortClassName() }
                        QuickSorter2().apply { sortClassNameBytesLomuto(); sortStringsMergeAlt() }
                    }
                } else {
                    QuickSorter2().apply { sortStringsMerge(); sortClassNameBytesLomuto() }
                    SortBenchmark().apply { bubbleSort(); runTraceSort() }
                }
            }
        }
    }

    // Lomuto partition around the last element
    private fun partition(source: MutableList<Int>, begin: Int, end: Int): Int {
        // Trace for [3, 1, 2]: the pivot is 2; 3 stays put, 1 is swapped to index 0, and the final
        // swap gives [1, 2, 3], returning 1.
        val pivot = source[end]
        var i = begin

        // Invariant: every element in begin until i is below the pivot; elements equal to it stay
        // to its right.
        for (j in begin until end) {
            if (source[j] < pivot) {
                swap(source, i, j)
                i++
            }
        }

        swap(source, i, end)
        return i
    }

    companion object {
        /**
         * A UUID string is 36 ASCII characters, so each call yields 36 fresh values: 45 for
         * hyphens, 48–57 for digits and 97–102 for hex letters.
         */
        fun randomIntArray(): IntArray =
            UUID.randomUUID()
                .toString()
                .toByteArray()
                .map(Byte::toInt)
                .toIntArray()
    }

    /**
     * Passes this instance to classNameCodes and returns whatever shellSortItems produces from
     * that result.
     */
    fun sortClassName() = shellSortItems(classNameCodes(this))
}
