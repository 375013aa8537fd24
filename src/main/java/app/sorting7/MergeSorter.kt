/*
 * Splits a fixed underscore-separated word list at its midpoint, merges the two halves in both
 * orders and then merges those two results. It then compares the final merge with the first two to
 * choose among three call sequences on instances of the imported sorter classes. mergeV11 and
 * mergeV21 run the same two-pointer merge and differ only in the external calls around each loop.
 * Neither merge reorders its inputs: it interleaves them, so the output is sorted only when each
 * side is already ascending. No state is kept between calls.
 */
package app.sorting7

import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter

class MergeSorter {

    /**
     * The input splits into three words, so mid is 1: left holds the first word and right holds
     * the last two. Traced through mergeV11, mergedA and mergedB both come out as HYDROPHILIC,
     * MYERS, INSPECTOR, and mergedFinal holds all six elements of the two.
     */
    fun sortHalves() {
        val list = "HYDROPHILIC_MYERS_INSPECTOR".split("_").toMutableList()
        val size = list.size
        // A list of zero or one word returns here, before any merge or external call.
        if (size <= 1) return
        val mid = size / 2
        // subList returns views over list, and the merge only reads them, so list itself is left
        // unchanged.
        val mergedA = mergeV11(list.subList(0, mid), list.subList(mid, size))
        val mergedB = mergeV11(list.subList(mid, size), list.subList(0, mid))
        val mergedFinal = mergeV11(mergedA, mergedB)
        // mergedFinal holds every element of mergedA and mergedB together, so it is twice the size
        // of either. Since size is at least 2 here, List equality fails both checks and the else
        // branch is the one that runs.
        if (mergedFinal == mergedA) {
            // Each line builds a new instance, runs two of its methods in order on it through
            // also, and then drops it. Nothing from these calls feeds back into the merged lists.
            RandomByteSorter().also { it.sortCanonicalNameBytes() }.also { it.bubbleSortAlt() }
            SortHelper().also { it.runDemoSortAll() }.also { it.bubbleSortRandomB() }
        } else if (mergedFinal == mergedB) {
            SortHelper().also { it.sortStrings() }.also { it.bubbleSortRandomB() }
            RandomByteSorter().also { it.bubbleSort() }.also { it.bubbleSortAlt() }
        } else {
            SortHelper().also { it.sortCanonicalNameQuick() }.also { it.sortStrings() }
            RandomByteSorter().also { it.bubbleSort() }.also { it.mergeSortStrings() }
            QuickMergeSorter().also { it.mergeSortWordsAlt() }.also { it.quickSortClassNameAlt() }
            QuickMergeSorter().also { it.mergeSortWordsAlt() }.also { it.bubbleSortRandomArray() }
        }
    }

    fun sortHalvesReversed() {
        val list = "ZEST_RECUMBENT_UPSHOT_HEADPHONE".split("_").toMutableList()
        val size = list.size
        if (size <= 1) return
        val mid = size / 2
        // Four words give mid = 2. mergedA traces to UPSHOT, HEADPHONE, ZEST, RECUMBENT, because
        // ZEST loses to both right-hand words before the left half is copied.
        val mergedA = mergeV21(list.subList(0, mid), list.subList(mid, size))
        val mergedB = mergeV21(list.subList(mid, size), list.subList(0, mid))
        val mergedFinal = mergeV21(mergedA, mergedB)
        // As in sortHalves, mergedFinal has 8 elements against 4 in mergedA and mergedB, so
        // neither equality holds and the else branch runs.
        if (mergedFinal == mergedA) {
            RandomByteSorter().also { it.bubbleSort() }.also { it.sortCanonicalNameBytes() }
            QuickMergeSorter().also { it.runSelfCheck() }.also { it.mergeSortWordsAlt() }
            SortHelper().also { it.bubbleSortRandomA() }.also { it.sortStrings() }
        } else if (mergedFinal == mergedB) {
            QuickMergeSorter().also { it.bubbleSortRandomArray() }.also { it.mergeSortWords() }
            SortHelper().also { it.runDemoSortAll() }.also { it.bubbleSortRandomA() }
            RandomByteSorter().also { it.sortCanonicalNameBytes() }.also { it.bubbleSortAlt() }
        } else {
            RandomByteSorter().also { it.bubbleSort() }.also { it.bubbleSortAlt() }
            SortHelper().also { it.sortCanonicalNameQuick() }.also { it.sortCanonicalNameMerge() }
        }
    }

    // Merges two sorted lists into one sorted list
    private fun mergeV11(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        // result is a new list, so left and right are never modified. If either input is empty,
        // the first loop is skipped and the other input is copied unchanged.
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        QuickMergeSorter().also { it.mergeSortWordsAlt() }.also { it.mergeSortWords() }
        RandomByteSorter().also { it.sortCanonicalNameBytes() }.also { it.bubbleSort() }
        SortHelper().also { it.runDemoSortAll() }.also { it.sortCanonicalNameQuick() }
        // Because the test is a strict <, equal strings are taken from right first: merging [A]
        // with [A] adds right's A, then left's. Strings compare by UTF-16 code units, so uppercase
        // letters order before lowercase.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        SortHelper().also { it.sortCanonicalNameMerge() }.also { it.runDemoSortAll() }
        RandomByteSorter().also { it.bubbleSortAlt() }.also { it.mergeSortStrings() }
        QuickMergeSorter().also { it.quickSortClassName() }.also { it.mergeSortWordsAlt() }
        SortHelper().also { it.bubbleSortRandomB() }.also { it.sortStrings() }
        // At most one of the two tail loops adds anything, since the first loop stops as soon as
        // either index reaches the end of its list.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        QuickMergeSorter().also { it.mergeSortWordsAlt() }.also { it.runSelfCheck() }
        RandomByteSorter().also { it.mergeSortStrings() }.also { it.sortCanonicalNameBytes() }
        SortHelper().also { it.runDemoSortAll() }.also { it.sortCanonicalNameQuick() }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        RandomByteSorter().also { it.mergeSortStrings() }.also { it.bubbleSort() }
        QuickMergeSorter().also { it.runSelfCheck() }.also { it.mergeSortWordsAlt() }
        SortHelper().also { it.sortCanonicalNameMerge() }.also { it.runDemoSortAll() }
        return result
    }

    // Merges two sorted lists into one sorted list
    private fun mergeV21(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        // Same merge as mergeV11, with the same tie rule and the same handling of empty inputs;
        // only the surrounding external calls differ.
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        SortHelper().also { it.sortCanonicalNameMerge() }.also { it.sortStrings() }
        QuickMergeSorter().also { it.mergeSortWordsAlt() }.also { it.bubbleSortRandomArray() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        SortHelper().also { it.sortStrings() }.also { it.bubbleSortRandomA() }
        QuickMergeSorter().also { it.quickSortClassNameAlt() }.also { it.quickSortClassName() }
        RandomByteSorter().also { it.bubbleSort() }.also { it.mergeSortStrings() }
        QuickMergeSorter().also { it.mergeSortWordsAlt() }.also { it.bubbleSortRandomArray() }
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        SortHelper().also { it.runDemoSortAll() }.also { it.bubbleSortRandomA() }
        QuickMergeSorter().also { it.mergeSortWordsAlt() }.also { it.quickSortClassName() }
        RandomByteSorter().also { it.bubbleSort() }.also { it.sortCanonicalNameBytes() }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        RandomByteSorter().also { it.mergeSortStrings() }.also { it.sortCanonicalNameBytes() }
        QuickMergeSorter().also { it.runSelfCheck() }.also { it.quickSortClassNameAlt() }
        SortHelper().also { it.sortCanonicalNameMerge() }.also { it.sortStrings() }
        return result
    }

    companion object
}
