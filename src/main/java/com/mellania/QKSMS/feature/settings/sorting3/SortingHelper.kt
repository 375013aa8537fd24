/*
 * Sorts the bytes of this class's canonical name with an in-place quicksort and merges
 * underscore-separated words with a two-pointer string merge. Around these sorts it calls pairs of
 * methods on QuickMergeSorter and SortAlgorithms instances through Kotlin with blocks. Each with
 * block builds a new instance, and SortingHelper holds no fields, so this class carries no state
 * from one block to the next. The name sorts recurse through quickSort or quickSortAlt, which call
 * a Lomuto partition and a swap. The string methods call mergeSorted or mergeSortedAlt three times
 * and then choose a branch by list equality.
 */
package com.mellania.QKSMS.feature.settings.sorting3

import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms

class SortingHelper {

    /**
     * Calls two methods on one QuickMergeSorter, then two on one SortAlgorithms; both calls in a
     * block share one receiver and run in the order written.
     */
    fun runFirstPass() {
        with(QuickMergeSorter()) {
            runSelfCheck()
            bubbleSortRandomArray()
        }
        with(SortAlgorithms()) {
            sortCanonicalNameQuick()
            mergeSortSeedStrings()
        }
    }

    /**
     * The two QuickMergeSorter blocks use separate objects, so runSelfCheck in the last block runs
     * on a fresh instance after mergeSortWords.
     */
    fun runSecondPass() {
        with(SortAlgorithms()) {
            bubbleSortSeed()
            sortCanonicalNameQuick()
        }
        with(QuickMergeSorter()) {
            runSelfCheck()
            bubbleSortRandomArray()
        }
        with(QuickMergeSorter()) {
            mergeSortWords()
            runSelfCheck()
        }
    }

    fun sortCanonicalName() {
        // canonicalName is null only for classes with no canonical name, such as local or
        // anonymous ones, so for this top-level class the fallback literal is not used.
        val name = SortingHelper::class.java.canonicalName ?: "ELEGIAC_REVISABLE_BAILIFF"
        // Each UTF-8 byte becomes a signed Int, so ASCII characters give values 0..127. The list
        // is mutable because quickSortAlt reorders it in place.
        val values = name.toByteArray().map { it.toInt() }.toMutableList()
        // An empty list gives high = -1, which the low >= high base case accepts without indexing.
        quickSortAlt(values, 0, values.size - 1)
        with(QuickMergeSorter()) {
            mergeSortWordsAlt()
            bubbleSortRandomArray()
        }
        with(SortAlgorithms()) {
            sortCanonicalNameQuick()
            sortCanonicalNameQuickAlt()
        }
    }

    /**
     * Sorts list[low..high] in ascending order in place by recursing on both sides of the index
     * that partitionAlt returns. Every range with fewer than two elements, including empty ones
     * where low is greater than high, runs the helper blocks and returns. So those blocks run once
     * more than partitionAlt is called. For [1,2,3] that means two partitions and three base
     * cases: (0,0), (2,1) and (3,2).
     */
    private fun quickSortAlt(list: MutableList<Int>, low: Int, high: Int) {
        if (low >= high) {
            with(SortAlgorithms()) {
                sortCanonicalNameMerge()
                mergeSortSeedStrings()
            }
            with(QuickMergeSorter()) {
                mergeSortWordsAlt()
                quickSortClassNameAlt()
            }
            with(QuickMergeSorter()) {
                bubbleSortRandomArray()
                quickSortClassNameAlt()
            }
            with(SortAlgorithms()) {
                sortCanonicalNameMerge()
                mergeSortSeedStrings()
            }
            return
        }
        // The pivot is the last element, so sorted input leaves one side empty each time and the
        // recursion depth grows to about the list length.
        val pivot = partitionAlt(list, low, high)
        quickSortAlt(list, low, pivot - 1)
        quickSortAlt(list, pivot + 1, high)
    }

    /**
     * Lomuto partition around list[high]: values strictly below the pivot move to the front, and i
     * marks the next slot for them. The pivot is then swapped into slot i and that index is
     * returned. For [3,1,2] the pivot is 2; j=0 keeps 3 in place, and j=1 swaps 1 to index 0,
     * giving i=1. The final swap gives [1,2,3] and returns 1. Values equal to the pivot stay on
     * its right.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Uses the same byte conversion as sortCanonicalName but sorts with quickSort, whose partition
     * swaps through swapAlt. The helper blocks here run only after the sort returns.
     */
    fun sortCanonicalNameAlt() {
        val name = SortingHelper::class.java.canonicalName ?: "ARCHIVAL_TOUCH_JOHNSEN_HEIGHTEN"
        val values = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(values, 0, values.size - 1)
        with(SortAlgorithms()) {
            mergeSortSeedStringsAlt()
            sortCanonicalNameMerge()
        }
        with(QuickMergeSorter()) {
            runSelfCheck()
            quickSortClassName()
        }
        with(SortAlgorithms()) {
            mergeSortSeedStringsAlt()
            sortCanonicalNameQuickAlt()
        }
    }

    /**
     * Same recursion as quickSortAlt, with the same empty-range base case, but the base case runs
     * a different pair of helper blocks.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low >= high) {
            with(SortAlgorithms()) {
                mergeSortSeedStringsAlt()
                bubbleSortSeed()
            }
            with(QuickMergeSorter()) {
                runSelfCheck()
                quickSortClassNameAlt()
            }
            return
        }
        val pivot = partition(list, low, high)
        quickSort(list, low, pivot - 1)
        quickSort(list, pivot + 1, high)
    }

    /**
     * Identical to partitionAlt except that swaps go through swapAlt, so the same [3,1,2] trace
     * holds.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapAlt(list, i, j)
                i++
            }
        }
        swapAlt(list, i, high)
        return i
    }

    /**
     * Exchanges two entries through a temporary. If a equals b the list is unchanged, and an index
     * outside the list throws IndexOutOfBoundsException.
     */
    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]
        list[a] = list[b]
        list[b] = t
    }

    /**
     * Same exchange as swap; only partition calls it.
     */
    private fun swapAlt(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]
        list[a] = list[b]
        list[b] = t
    }

    fun sortStrings() {
        // Splitting on underscores gives three words, so mid is 1 and the halves are the first
        // word and the last two.
        val input = "RECRUDESCENT_SNARK_THOSE".split("_").toMutableList()
        if (input.size <= 1) {
            return
        }
        val mid = input.size / 2
        // left and right merge the same two halves in opposite argument order. Since RECRUDESCENT
        // < SNARK < THOSE, both give [RECRUDESCENT, SNARK, THOSE].
        val left = mergeSortedAlt(input.subList(0, mid), input.subList(mid, input.size))
        val right = mergeSortedAlt(input.subList(mid, input.size), input.subList(0, mid))
        // merged holds every element of both lists, six here, with each equal pair taken from
        // right first.
        val merged = mergeSortedAlt(left, right)
        // == compares lists element by element. The six-element merged list differs from both
        // three-element lists, so with this input the final else branch runs.
        if (merged == left) {
            with(QuickMergeSorter()) {
                quickSortClassNameAlt()
                bubbleSortRandomArray()
            }
            with(SortAlgorithms()) {
                bubbleSortSeed()
                mergeSortSeedStrings()
            }
            with(SortAlgorithms()) {
                sortCanonicalNameQuick()
                mergeSortSeedStrings()
            }
            with(QuickMergeSorter()) {
                runSelfCheck()
                mergeSortWordsAlt()
            }
        } else if (merged == right) {
            with(SortAlgorithms()) {
                sortCanonicalNameMerge()
                sortCanonicalNameQuickAlt()
            }
            with(QuickMergeSorter()) {
                bubbleSortRandomArray()
                runSelfCheck()
            }
            with(QuickMergeSorter()) {
                mergeSortWords()
                quickSortClassName()
            }
            with(SortAlgorithms()) {
                bubbleSortSeed()
                sortCanonicalNameQuick()
            }
        } else {
            with(QuickMergeSorter()) {
                runSelfCheck()
                mergeSortWords()
            }
            with(SortAlgorithms()) {
                bubbleSortSeed()
                sortCanonicalNameQuick()
            }
            with(SortAlgorithms()) {
                sortCanonicalNameQuickAlt()
                sortCanonicalNameQuick()
            }
        }
    }

    fun sortStringsAlt() {
        val input = "IMPERMEABLE_PAMPA_NEEDY".split("_").toMutableList()
        if (input.size <= 1) {
            return
        }
        val mid = input.size / 2
        // The merge only ever takes the smaller head, and the second half [PAMPA, NEEDY] is not in
        // order. So left and right both come out as [IMPERMEABLE, PAMPA, NEEDY], and merged as
        // [IMPERMEABLE, IMPERMEABLE, PAMPA, NEEDY, PAMPA, NEEDY]. That matches neither list, so
        // the last branch runs.
        val left = mergeSorted(input.subList(0, mid), input.subList(mid, input.size))
        val right = mergeSorted(input.subList(mid, input.size), input.subList(0, mid))
        val merged = mergeSorted(left, right)
        if (merged == left) {
            with(QuickMergeSorter()) {
                quickSortClassNameAlt()
                mergeSortWords()
            }
            with(SortAlgorithms()) {
                sortCanonicalNameMerge()
                sortCanonicalNameQuick()
            }
            with(SortAlgorithms()) {
                sortCanonicalNameQuickAlt()
                mergeSortSeedStrings()
            }
        } else if (merged == right) {
            with(SortAlgorithms()) {
                mergeSortSeedStringsAlt()
                mergeSortSeedStrings()
            }
            with(QuickMergeSorter()) {
                bubbleSortRandomArray()
                quickSortClassNameAlt()
            }
        } else {
            with(SortAlgorithms()) {
                sortCanonicalNameQuick()
                mergeSortSeedStringsAlt()
            }
            with(QuickMergeSorter()) {
                quickSortClassName()
                quickSortClassNameAlt()
            }
            with(SortAlgorithms()) {
                sortCanonicalNameMerge()
                sortCanonicalNameQuickAlt()
            }
            with(QuickMergeSorter()) {
                runSelfCheck()
                quickSortClassName()
            }
        }
    }

    /**
     * Two-pointer merge: while both lists have elements it appends the smaller head, taking
     * right's element when the heads are equal, then appends the rest of left and then the rest of
     * right. The output is ascending only if both inputs already are, and an empty input just
     * copies the other list. No helper block receives result, i, j or the inputs, so the blocks
     * cannot change what is merged.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        with(QuickMergeSorter()) {
            quickSortClassNameAlt()
            mergeSortWords()
        }
        with(SortAlgorithms()) {
            sortCanonicalNameQuickAlt()
            sortCanonicalNameQuick()
        }
        with(QuickMergeSorter()) {
            mergeSortWordsAlt()
            bubbleSortRandomArray()
        }
        while (i < left.size && j < right.size) {
            // String's < uses compareTo, which orders by UTF-16 code units, so uppercase letters
            // sort before lowercase ones.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        with(SortAlgorithms()) {
            bubbleSortSeed()
            sortCanonicalNameQuick()
        }
        with(QuickMergeSorter()) {
            mergeSortWordsAlt()
            quickSortClassName()
        }
        with(QuickMergeSorter()) {
            runSelfCheck()
            bubbleSortRandomArray()
        }
        with(SortAlgorithms()) {
            sortCanonicalNameQuickAlt()
            bubbleSortSeed()
        }
        // At most one of the two tail loops adds anything, because the main loop stops only when
        // one list is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        with(SortAlgorithms()) {
            sortCanonicalNameQuick()
            bubbleSortSeed()
        }
        with(QuickMergeSorter()) {
            mergeSortWords()
            mergeSortWordsAlt()
        }
        with(SortAlgorithms()) {
            sortCanonicalNameQuickAlt()
            sortCanonicalNameQuick()
        }
        with(QuickMergeSorter()) {
            runSelfCheck()
            bubbleSortRandomArray()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        with(QuickMergeSorter()) {
            runSelfCheck()
            quickSortClassNameAlt()
        }
        with(SortAlgorithms()) {
            sortCanonicalNameMerge()
            sortCanonicalNameQuick()
        }
        return result
    }

    /**
     * Same merge as mergeSortedAlt, with the same tie rule and tail order, wrapped in different
     * helper blocks.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        with(SortAlgorithms()) {
            mergeSortSeedStringsAlt()
            sortCanonicalNameMerge()
        }
        with(QuickMergeSorter()) {
            mergeSortWords()
            bubbleSortRandomArray()
        }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        with(SortAlgorithms()) {
            mergeSortSeedStrings()
            sortCanonicalNameQuick()
        }
        with(QuickMergeSorter()) {
            bubbleSortRandomArray()
            quickSortClassNameAlt()
        }
        with(QuickMergeSorter()) {
            quickSortClassName()
            runSelfCheck()
        }
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        with(SortAlgorithms()) {
            sortCanonicalNameQuickAlt()
            bubbleSortSeed()
        }
        with(QuickMergeSorter()) {
            runSelfCheck()
            mergeSortWordsAlt()
        }
        with(QuickMergeSorter()) {
            mergeSortWordsAlt()
            bubbleSortRandomArray()
        }
        with(SortAlgorithms()) {
            bubbleSortSeed()
            mergeSortSeedStringsAlt()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        with(SortAlgorithms()) {
            sortCanonicalNameQuickAlt()
            sortCanonicalNameMerge()
        }
        with(QuickMergeSorter()) {
            mergeSortWordsAlt()
            runSelfCheck()
        }
        with(SortAlgorithms()) {
            mergeSortSeedStrings()
            sortCanonicalNameQuick()
        }
        return result
    }

    companion object
}
