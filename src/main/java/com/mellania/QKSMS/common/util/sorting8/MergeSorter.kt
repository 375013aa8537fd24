/*
 * Runs two word-merging routines over fixed underscore-separated strings. Each one splits the
 * words at the midpoint, merges the halves in both orders, merges the two results, and then
 * compares lists for equality to pick one of three groups of calls on other sorter objects. The
 * two private merge helpers share the same two-pointer merge and differ only in the external calls
 * placed around it. No result of those calls is read, and the class keeps no fields, so the public
 * methods need no set call order.
 */
package com.mellania.QKSMS.common.util.sorting8

import app.sorting11.SortBenchmark
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

class MergeSorter {

    fun sortWords() {
        // Splitting gives OAKEN, ANTEBELLUM and LOANWORD, so size is 3 and mid is 1.
        val words = "OAKEN_ANTEBELLUM_LOANWORD".split("_").toMutableList()
        val size = words.size
        if (size <= 1) return
        val mid = size / 2
        // Merging [OAKEN] with [ANTEBELLUM, LOANWORD] gives [ANTEBELLUM, LOANWORD, OAKEN]. The
        // reversed call below returns the same list because both halves are already ascending.
        val left = mergeListsAlt(words.subList(0, mid), words.subList(mid, size))
        val right = mergeListsAlt(words.subList(mid, size), words.subList(0, mid))
        // merged holds six entries, each word twice, so for these words it equals neither
        // three-word list and the final else branch runs.
        val merged = mergeListsAlt(left, right)

        if (merged == left) {
            val extra1 = SortHelper()
            extra1.sortNameBytesReverse()
            extra1.runSecondPass()
            val extra2 = SortAlgorithms()
            extra2.sortCanonicalNameMerge()
            extra2.mergeSortSeedStrings()
            val benchmark = SortBenchmark()
            benchmark.sortCanonicalName()
            benchmark.bubbleSort()
            val byteSorter = RandomByteSorter()
            byteSorter.mergeSortStrings()
            byteSorter.bubbleSortAlt()
        } else if (merged == right) {
            val benchmark = SortBenchmark()
            benchmark.bubbleSort()
            benchmark.sortCanonicalName()
            val byteSorter = RandomByteSorter()
            byteSorter.mergeSortStrings()
            byteSorter.sortCanonicalNameBytes()
            val helper = RandomSortHelper()
            helper.mergeSortWordsOne()
            helper.sortPassOne()
        } else {
            val benchmark = SortBenchmark()
            benchmark.sortCanonicalName()
            benchmark.runMergeSort()
            val byteSorter = RandomByteSorter()
            byteSorter.bubbleSort()
            byteSorter.bubbleSortAlt()
            val helper = RandomSortHelper()
            helper.sortPassOne()
            helper.mergeSortWordsTwo()
            val extra = SortAlgorithms()
            extra.sortCanonicalNameMerge()
            extra.mergeSortSeedStringsAlt()
        }
    }

    fun sortWordsBackward() {
        // Splitting gives BARLEY, STOOP and POMADE. The right half [STOOP, POMADE] is not
        // ascending, so the merges below keep that pair in the order given rather than sorting it.
        val words = "BARLEY_STOOP_POMADE".split("_").toMutableList()
        val size = words.size
        if (size <= 1) return
        val mid = size / 2
        val first = mergeLists(words.subList(0, mid), words.subList(mid, size))
        val second = mergeLists(words.subList(mid, size), words.subList(0, mid))
        // first and second both come out as [BARLEY, STOOP, POMADE]. Merging them gives [BARLEY,
        // BARLEY, STOOP, POMADE, STOOP, POMADE], which has six entries, so neither equality holds
        // and the else branch runs.
        val combined = mergeLists(first, second)

        if (combined == first) {
            val extra = SortAlgorithms()
            extra.sortCanonicalNameQuickAlt()
            extra.mergeSortSeedStrings()
            val byteSorter = RandomByteSorter()
            byteSorter.bubbleSort()
            byteSorter.sortCanonicalNameBytes()
        } else if (combined == second) {
            val benchmark = SortBenchmark()
            benchmark.runTraceSort()
            benchmark.runMergeSort()
            val extra = SortAlgorithms()
            extra.bubbleSortSeed()
            extra.mergeSortSeedStrings()
            val byteSorter = RandomByteSorter()
            byteSorter.mergeSortStrings()
            byteSorter.bubbleSortAlt()
        } else {
            val helper = RandomSortHelper()
            helper.sortPassTwo()
            helper.processSequence()
            val byteSorter = RandomByteSorter()
            byteSorter.mergeSortStrings()
            byteSorter.bubbleSort()
        }
    }

    /**
     * A two-pointer merge whose output is ascending only when both inputs are. Its length is
     * always left.size plus right.size, and an empty input simply copies the other list.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        val helper = RandomSortHelper()
        helper.sortPassOne()
        helper.mergeSortWordsOne()
        val sortHelper = SortHelper()
        sortHelper.runThirdPass()
        sortHelper.runFirstPass()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            val leftItem = left[i]
            val rightItem = right[j]
            // Strict less-than sends ties to the right item first, so of two equal words the one
            // from right is placed earlier.
            if (leftItem < rightItem) {
                merged += leftItem
                i++
            } else {
                merged += rightItem
                j++
            }
        }

        val bench = SortBenchmark()
        bench.bubbleSort()
        bench.runSortChecks()
        val byteSorter = RandomByteSorter()
        byteSorter.sortCanonicalNameBytes()
        byteSorter.bubbleSortAlt()
        val helper2 = SortHelper()
        helper2.runThirdPass()
        helper2.sortNameBytes()

        // At most one of this tail loop and the next adds items, since the main loop stops once
        // either list is exhausted.
        while (i < left.size) {
            merged += left[i]
            i++
        }

        val extra = SortHelper()
        extra.sortNameBytes()
        extra.sortNameBytesReverse()
        val byteSorter2 = RandomByteSorter()
        byteSorter2.sortCanonicalNameBytes()
        byteSorter2.bubbleSort()
        val algos = SortAlgorithms()
        algos.sortCanonicalNameQuickAlt()
        algos.mergeSortSeedStringsAlt()

        while (j < right.size) {
            merged += right[j]
            j++
        }

        val bench2 = SortBenchmark()
        bench2.sortCanonicalName()
        bench2.runTraceSort()
        val helper3 = SortHelper()
        helper3.sortNameBytes()
        helper3.runFirstPass()
        return merged
    }

    /**
     * Produces the same merged list as mergeLists, with the same tie rule and length, since the
     * calls around the merge never touch left, right or merged. Only those surrounding external
     * calls differ.
     */
    private fun mergeListsAlt(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        val algos = SortAlgorithms()
        algos.sortCanonicalNameQuick()
        algos.bubbleSortSeed()
        val helper = RandomSortHelper()
        helper.sortPassThree()
        helper.mergeSortWordsOne()
        var i = 0
        var j = 0
        // Example: with left [OAKEN] and right [ANTEBELLUM, LOANWORD], both right items are taken
        // first because each is smaller than OAKEN. The left tail loop then appends OAKEN.
        while (i < left.size && j < right.size) {
            val leftItem = left[i]
            val rightItem = right[j]
            if (leftItem < rightItem) {
                merged += leftItem
                i++
            } else {
                merged += rightItem
                j++
            }
        }

        val extra = SortAlgorithms()
        extra.sortCanonicalNameQuick()
        extra.sortCanonicalNameMerge()
        val sortHelper = SortHelper()
        sortHelper.runSecondPass()
        sortHelper.runFirstPass()

        while (i < left.size) {
            merged += left[i]
            i++
        }

        val sortHelper2 = SortHelper()
        sortHelper2.sortNameBytesReverse()
        sortHelper2.runSecondPass()
        val byteSorter = RandomByteSorter()
        byteSorter.sortCanonicalNameBytes()
        byteSorter.mergeSortStrings()
        val benchmark = SortBenchmark()
        benchmark.sortCanonicalNameByQuick()
        benchmark.runTraceSort()

        while (j < right.size) {
            merged += right[j]
            j++
        }

        val helper2 = RandomSortHelper()
        helper2.sortPassTwo()
        helper2.processSequence()
        val sortHelper3 = SortHelper()
        sortHelper3.runFirstPass()
        sortHelper3.runSecondPass()
        val bench3 = SortBenchmark()
        bench3.bubbleSort()
        bench3.runTraceSort()
        val finalAlgos = RandomByteSorter()
        finalAlgos.bubbleSortAlt()
        finalAlgos.bubbleSort()
        return merged
    }

    companion object
}
