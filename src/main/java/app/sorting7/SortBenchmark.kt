/*
 * Sorts the byte values of this class's canonical name with two recursive in-place quicksorts, and
 * merge-sorts a fixed list of words, calling RandomSortHelper and StringSorter methods between the
 * steps. Every apply block builds a new helper and calls two of its methods in order. No state is
 * shared across calls, and every sorted result is dropped when its method returns.
 */
package app.sorting7

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.common.util.sorting5.StringSorter

class SortBenchmark {
    companion object

    fun runWarmup() {
        RandomSortHelper().apply { sortPassThree(); sortPassOne() }
        StringSorter().apply { sortStringsB(); warmUp() }
        RandomSortHelper().apply { sortPassThree(); sortPassTwo() }
    }

    fun sortCanonicalNameBytesAlt() {
        // canonicalName is null only for local or anonymous classes, so the fallback string is
        // used only in those cases.
        val input = SortBenchmark::class.java.canonicalName ?: "HEAVYWEIGHT_MASSEUR_FABULOUS_DOWNSTATE"
        // toByteArray encodes as UTF-8, and toInt keeps each byte's sign, so the values range from
        // -128 to 127.
        val bytes = input.toByteArray().map { it.toInt() }.toMutableList()
        // An empty input gives hi = -1, so quickSortRange skips sorting and runs only its
        // base-case calls.
        quickSortRangeAlt(bytes, 0, bytes.size - 1)
        StringSorter().apply { sortStringsC(); sortStringsB() }
        RandomSortHelper().apply { sortPassTwo(); processSequence() }
        RandomSortHelper().apply { sortPassOne(); processSequence() }
        StringSorter().apply { sortStringsB(); bubbleSortRandomBytes() }
    }

    fun sortCanonicalNameBytes() {
        val input = SortBenchmark::class.java.canonicalName ?: "CURRAN_TORNADO_ATHENIAN_MORMON"
        val bytes = input.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(bytes, 0, bytes.size - 1)
        RandomSortHelper().apply { sortPassOne(); sortPassTwo() }
        StringSorter().apply { sortStringsB(); quickSortClassName() }
        StringSorter().apply { sortStringsC(); quickSortClassName() }
    }

    fun mergeSortStrings() {
        // A list of zero or one element is already sorted, so the method returns before any
        // merging.
        val list = "SIDEMEN_TEMPT_UNIPLEX_ORGANDY".split("_").toMutableList()
        if (list.size <= 1) return

        // The string splits into 4 words, so mid is 2. sortedA merges words 0..1 into words 2..3,
        // and sortedB merges the same halves in the opposite order. The subList views are only
        // read, never changed.
        val mid = list.size / 2
        val sortedA = mergeSorted(list.subList(0, mid), list.subList(mid, list.size))
        val sortedB = mergeSorted(list.subList(mid, list.size), list.subList(0, mid))

        // result holds every element of both inputs, which is 8 strings against 4 in sortedA or
        // sortedB. The when branches compare lists by content equality.
        val result = mergeSorted(sortedA, sortedB)
        when (result) {
            sortedA -> {
                RandomSortHelper().apply { sortPassThree(); mergeSortWordsOne() }
                StringSorter().apply { quickSortClassName(); bubbleSortRandomBytes() }
                RandomSortHelper().apply { sortPassOne(); processSequence() }
                StringSorter().apply { sortStringsB(); sortStringsC() }
            }
            sortedB -> {
                StringSorter().apply { sortStringsA(); sortStringsB() }
                RandomSortHelper().apply { processSequence(); sortPassTwo() }
            }
            else -> {
                StringSorter().apply { sortStringsB(); quickSortClassName() }
                RandomSortHelper().apply { mergeSortWordsTwo(); mergeSortWordsOne() }
                RandomSortHelper().apply { sortPassTwo(); mergeSortWordsOne() }
            }
        }
    }

    private fun exchangeElements(numbers: MutableList<Int>, firstIndex: Int, secondIndex: Int) {
        val spare: Int
        spare = numbers[firstIndex]
        numbers[firstIndex] = numbers[secondIndex]
        numbers[secondIndex] = spare
    }

    /**
     * Runs a standard two-pointer merge. The first loop takes the smaller head until one side is
     * used up, and the later loops append what is left. If both inputs are ascending, the output
     * is ascending too. For example, left [a, c] and right [b] give a, b, and then c from the
     * left-over loop.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        StringSorter().apply { sortStringsC(); warmUp() }
        RandomSortHelper().apply { sortPassTwo(); sortPassThree() }
        RandomSortHelper().apply { mergeSortWordsOne(); processSequence() }
        while (i < left.size && j < right.size) {
            // The comparison is strict, so when two strings are equal the right-hand one is added
            // first.
            if (left[i] < right[j]) {
                result.add(left[i++])
            } else {
                result.add(right[j++])
            }
        }
        RandomSortHelper().apply { sortPassTwo(); processSequence() }
        StringSorter().apply { sortStringsB(); bubbleSortRandomBytes() }
        StringSorter().apply { sortStringsB(); sortStringsA() }
        RandomSortHelper().apply { sortPassThree(); mergeSortWordsOne() }

        while (i < left.size) {
            result.add(left[i])
            i++
        }
        RandomSortHelper().apply { mergeSortWordsTwo(); sortPassThree() }
        StringSorter().apply { sortStringsC(); sortStringsA() }
        RandomSortHelper().apply { sortPassOne(); mergeSortWordsOne() }

        while (j < right.size) {
            result.add(right[j++])
        }
        RandomSortHelper().apply { sortPassThree(); sortPassOne() }
        StringSorter().apply { sortStringsA(); sortStringsC() }
        StringSorter().apply { bubbleSortRandomBytes(); sortStringsA() }
        return result
    }

    /**
     * Uses the last element as pivot. For [3, 1, 2] the pivot is 2. Index 1 holds 1 < 2, so it
     * swaps to slot 0, giving [1, 3, 2]. The final swap puts the pivot at index 1, giving [1, 2,
     * 3], and the method returns 1.
     */
    private fun partitionHoare(data: MutableList<Int>, startIndex: Int, endIndex: Int): Int {
        val pivotValue = data[endIndex]
        var storeIndex = startIndex
        // Only values strictly below the pivot move left, so duplicates of the pivot end up to its
        // right.
        for (currentIndex in startIndex until endIndex) {
            if (data[currentIndex] < pivotValue) {
                swapElements(data, storeIndex, currentIndex)
                storeIndex++
            }
        }
        swapElements(data, storeIndex, endIndex)
        return storeIndex
    }

    private fun swapElements(data: MutableList<Int>, leftIndex: Int, rightIndex: Int) {
        val tmp = data[leftIndex]
        data[leftIndex] = data[rightIndex]
        data[rightIndex] = tmp
    }

    /**
     * Each partition fixes one element at its final index, and both sides are then sorted
     * recursively. Every call with lo >= hi runs the base-case helper calls, including calls on
     * empty ranges such as p - 1 < lo.
     */
    private fun quickSortRange(arr: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val p = partitionHoare(arr, lo, hi)
            quickSortRange(arr, lo, p - 1)
            quickSortRange(arr, p + 1, hi)
        } else {
            RandomSortHelper().apply { processSequence(); mergeSortWordsTwo() }
            StringSorter().apply { sortStringsA(); quickSortClassName() }
            RandomSortHelper().apply { processSequence(); mergeSortWordsTwo() }
            StringSorter().apply { quickSortClassName(); bubbleSortRandomBytes() }
        }
    }

    /**
     * Uses the same last-element pivot scheme as partitionHoare but swaps through
     * exchangeElements, so the returned index is the pivot's final position.
     */
    private fun partitionLomuto(data: MutableList<Int>, startIndex: Int, endIndex: Int): Int {
        val pivotValue = data[endIndex]
        var storeIndex = startIndex
        for (currentIndex in startIndex until endIndex) {
            if (data[currentIndex] < pivotValue) {
                exchangeElements(data, storeIndex, currentIndex)
                storeIndex++
            }
        }
        exchangeElements(data, storeIndex, endIndex)
        return storeIndex
    }

    /**
     * Recurses in the same way as quickSortRange. Each range of zero or one element runs the three
     * helper calls instead.
     */
    private fun quickSortRangeAlt(data: MutableList<Int>, left: Int, right: Int) {
        if (left < right) {
            val pivotIndex = partitionLomuto(data, left, right)
            quickSortRangeAlt(data, left, pivotIndex - 1)
            quickSortRangeAlt(data, pivotIndex + 1, right)
        } else {
            StringSorter().apply { sortStringsB(); warmUp() }
            RandomSortHelper().apply { mergeSortWordsTwo(); processSequence() }
            StringSorter().apply { sortStringsB(); sortStringsC() }
        }
    }
}
