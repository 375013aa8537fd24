/*
 * Merges lists of words and sorts the byte values of this class's name. The public entry points
 * split a fixed underscore-separated string into a mutable word list and pass it to a routine that
 * cuts the list at its midpoint. That routine merges the two halves in both orders, merges those
 * two results again, and then runs one of three groups of helper calls depending on how the final
 * merge compares with the earlier ones. The three merge routines use the same two-pointer
 * algorithm and differ only in the helper calls placed between their loops. Each helper object is
 * built fresh, has two of its methods called, and is then dropped, and the class keeps no fields,
 * so calls can come in any order.
 */
package com.mellania.QKSMS.feature.compose.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.classNameCodes
import app.sort.SortDemo
import com.mellania.QKSMS.feature.blocking.sorting2.MergeSorter
import com.mellania.QKSMS.feature.settings.sorting11.HybridSorter
import com.mellania.QKSMS.feature.blocking.sorting3.AboutView as SortBenchmark

class ListSorter {
    /**
     * Merges with two pointers: the smaller head is appended on each step, and because the test is
     * a strict less-than, a tie takes the element from right first. The result always holds
     * left.size + right.size elements. For example, ["PHOENIX"] and ["CUBBY","SYNAGOGUE"] give
     * CUBBY (P > C), then PHOENIX (P < S), then the leftover SYNAGOGUE.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        // The helper blocks between the loops never touch i, j or result, so each loop resumes
        // exactly where the previous one stopped.
        SortBenchmark().also {
            it.sortClassNameBytes()
            it.bubbleSort()
        }
        MergeSorter().also {
            it.sortThird()
            it.sortFirst()
        }
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        SortDemo().also {
            it.exerciseHelpers()
            it.sortClassNameBytes()
        }
        HybridSorter().also {
            it.bubbleSortRandomIds()
            it.sortClassNameBytes()
        }
        com.mellania.QKSMS.feature.settings.ListSorter().also {
            it.sortPartitioned()
            it.sortClassNameBytes()
        }
        // Once the first loop ends, at most one input still has elements, and they are already in
        // their original order. Copying each tail finishes the merge, and the loop for the used-up
        // list does not run.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        SortDemo().also {
            it.sortClassNameBytesWithQuick()
            it.sortSplitString()
        }
        HybridSorter().also {
            it.sortClassNameBytes()
            it.mergeSortLetters()
        }
        MergeSorter().also {
            it.sortSecond()
            it.bubbleSortInts()
        }
        SortBenchmark().also {
            it.sortClassNameBytesAlt()
            it.sortWords()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        SortBenchmark().also {
            it.sortClassNameBytes()
            it.sortWords()
        }
        HybridSorter().also {
            it.bubbleSortRandomIds()
            it.mergeSortLetters()
        }
        SortDemo().also {
            it.exerciseHelpers()
            it.sortClassNameBytes()
        }
        com.mellania.QKSMS.feature.settings.ListSorter().also {
            it.sortMerged()
            it.warmUp()
        }
        return result
    }

    /**
     * Uses the same two-pointer merge as mergeSorted, with a different set of helper calls. For
     * sortLines, ["MARRIETTA","THRUMMING"] merged with ["SMOKESCREEN","NELSON"] gives MARRIETTA,
     * SMOKESCREEN (T > S), NELSON (T > N), and then the leftover THRUMMING.
     */
    private fun mergeHalves(first: List<String>, second: List<String>): List<String> {
        val combined = mutableListOf<String>()
        var pointerA = 0
        var pointerB = 0
        SortBenchmark().also {
            it.bubbleSort()
            it.sortClassNameBytesAlt()
        }
        HybridSorter().also {
            it.mergeSortLetters()
            it.mergeSortWords()
        }
        while (pointerA < first.size && pointerB < second.size) {
            if (first[pointerA].compareTo(second[pointerB]) < 0) {
                combined.add(first[pointerA])
                pointerA++
            } else {
                combined.add(second[pointerB])
                pointerB++
            }
        }
        SortBenchmark().also {
            it.sortWords()
            it.sortClassNameBytes()
        }
        SortDemo().also {
            it.exerciseHelpers()
            it.sortClassNameBytesWithQuick()
        }
        while (pointerA < first.size) {
            combined.add(first[pointerA])
            pointerA++
        }
        SortDemo().also {
            it.sortClassNameBytes()
            it.exerciseHelpers()
        }
        com.mellania.QKSMS.feature.settings.ListSorter().also {
            it.sortPartitioned()
            it.warmUp()
        }
        while (pointerB < second.size) {
            combined.add(second[pointerB])
            pointerB++
        }
        HybridSorter().also {
            it.quickSortClassName()
            it.bubbleSortRandomIds()
        }
        MergeSorter().also {
            it.sortFirst()
            it.sortThird()
        }
        return combined
    }

    fun sortLines() {
        // Splitting on the underscore gives four words, and toMutableList matches the parameter
        // type of mergeSort.
        val items = "MARRIETTA_THRUMMING_SMOKESCREEN_NELSON".split("_").toMutableList()
        mergeSort(items)
    }

    private fun mergeSort(items: MutableList<String>) {
        // A list of zero or one element returns at once, so none of the merges or helper calls
        // run.
        if (items.size <= 1) return
        // Integer division puts the extra element on the right: four items give mid 2, and three
        // give mid 1.
        val mid = items.size / 2
        // subList returns views backed by items rather than copies. The merges only read them, so
        // items must not change size while they are in use.
        val left = items.subList(0, mid)
        val right = items.subList(mid, items.size)
        // The halves are merged once as (left, right) and once as (right, left). Ties favour the
        // second argument, so the order can decide which of two equal words comes first.
        val mergedLeft = mergeHalves(left, right)
        val mergedRight = mergeHalves(right, left)
        // Merging two n-element lists yields 2n elements. With the sortLines words, both earlier
        // merges give [MARRIETTA, SMOKESCREEN, NELSON, THRUMMING], and the combined list holds
        // eight entries with each word twice.
        val combined = mergeHalves(mergedLeft, mergedRight)
        // == on lists compares their sizes and then their elements in order, not object identity.
        // The outcome chooses which group of helper calls runs.
        if (combined == mergedLeft) {
            HybridSorter().also {
                it.bubbleSortRandomIds()
                it.mergeSortWords()
            }
            SortDemo().also {
                it.sortClassNameBytes()
                it.bubbleSortRandomUuid()
            }
            MergeSorter().also {
                it.sortSecond()
                it.sortFirst()
            }
            com.mellania.QKSMS.feature.settings.ListSorter().also {
                it.sortPartitioned()
                it.bubbleSort()
            }
        } else if (combined == mergedRight) {
            SortBenchmark().also {
                it.sortClassNameBytesAlt()
                it.bubbleSort()
            }
            com.mellania.QKSMS.feature.settings.ListSorter().also {
                it.warmUp()
                it.bubbleSort()
            }
        } else {
            HybridSorter().also {
                it.quickSortClassName()
                it.bubbleSortRandomIds()
            }
            SortBenchmark().also {
                it.bubbleSort()
                it.sortClassNameBytes()
            }
        }
    }

    fun sortWords() {
        // The four words take the same path as in sortLines, but the merging is done by mergeRuns.
        val items = "STAMINATE_PLEURA_ICICLE_REAP".split("_").toMutableList()
        mergeSortWords(items)
    }

    /**
     * Has the same shape as mergeSort: it merges the halves in both orders, merges those results,
     * and branches on list equality.
     */
    private fun mergeSortWords(items: MutableList<String>) {
        if (items.size <= 1) return
        val mid = items.size / 2
        val left = items.subList(0, mid)
        val right = items.subList(mid, items.size)
        val mergedLeft = mergeRuns(left, right)
        val mergedRight = mergeRuns(right, left)
        val combined = mergeRuns(mergedLeft, mergedRight)
        if (combined == mergedLeft) {
            HybridSorter().also {
                it.mergeSortWords()
                it.mergeSortLetters()
            }
            com.mellania.QKSMS.feature.settings.ListSorter().also {
                it.warmUp()
                it.bubbleSort()
            }
            SortDemo().also {
                it.exerciseHelpers()
                it.sortClassNameBytesWithQuick()
            }
            MergeSorter().also {
                it.sortThird()
                it.bubbleSortInts()
            }
        } else if (combined == mergedRight) {
            MergeSorter().also {
                it.sortFirst()
                it.sortThird()
            }
            com.mellania.QKSMS.feature.settings.ListSorter().also {
                it.sortPartitioned()
                it.sortClassNameBytes()
            }
        } else {
            MergeSorter().also {
                it.sortFirst()
                it.sortSecond()
            }
            SortBenchmark().also {
                it.sortWords()
                it.sortClassNameBytesAlt()
            }
            SortDemo().also {
                it.sortSplitString()
                it.sortClassNameBytes()
            }
        }
    }

    fun sortTokens() {
        // Three words split at mid 1, so left holds PHOENIX and right holds CUBBY and SYNAGOGUE.
        val items = "PHOENIX_CUBBY_SYNAGOGUE".split("_").toMutableList()
        mergeSortTokens(items)
    }

    /**
     * Follows the same split-and-merge pattern as mergeSort, with mergeSorted doing each merge.
     */
    private fun mergeSortTokens(items: MutableList<String>) {
        if (items.size <= 1) return
        val mid = items.size / 2
        val left = items.subList(0, mid)
        val right = items.subList(mid, items.size)
        val mergedLeft = mergeSorted(left, right)
        val mergedRight = mergeSorted(right, left)
        val combined = mergeSorted(mergedLeft, mergedRight)
        if (combined == mergedLeft) {
            SortBenchmark().also {
                it.bubbleSort()
                it.sortClassNameBytes()
            }
            SortDemo().also {
                it.bubbleSortRandomUuid()
                it.sortClassNameBytesWithQuick()
            }
        } else if (combined == mergedRight) {
            com.mellania.QKSMS.feature.settings.ListSorter().also {
                it.sortClassNameBytes()
                it.sortMerged()
            }
            MergeSorter().also {
                it.sortThird()
                it.bubbleSortInts()
            }
        } else {
            SortBenchmark().also {
                it.sortWords()
                it.sortClassNameBytesAlt()
            }
            HybridSorter().also {
                it.mergeSortWords()
                it.quickSortClassName()
            }
        }
    }

    /**
     * Takes no input and returns nothing. It only runs two fixed pairs of helper calls on new
     * objects.
     */
    fun exerciseHelpers() {
        SortBenchmark().also {
            it.sortClassNameBytesAlt()
            it.sortClassNameBytes()
        }
        com.mellania.QKSMS.feature.settings.ListSorter().also {
            it.bubbleSort()
            it.sortClassNameBytes()
        }
    }

    /**
     * Uses the same two-pointer merge as the other two routines. For sortWords,
     * ["STAMINATE","PLEURA"] and ["ICICLE","REAP"] give ICICLE and REAP (S beats both), then the
     * leftovers STAMINATE and PLEURA in that order, because tails are copied unchanged.
     */
    private fun mergeRuns(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        com.mellania.QKSMS.feature.settings.ListSorter().also {
            it.bubbleSort()
            it.sortPartitioned()
        }
        HybridSorter().also {
            it.quickSortClassName()
            it.mergeSortWords()
        }
        SortBenchmark().also {
            it.sortClassNameBytesAlt()
            it.bubbleSort()
        }
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        HybridSorter().also {
            it.sortClassNameBytes()
            it.bubbleSortRandomIds()
        }
        SortBenchmark().also {
            it.sortWords()
            it.sortClassNameBytesAlt()
        }
        com.mellania.QKSMS.feature.settings.ListSorter().also {
            it.sortPartitioned()
            it.warmUp()
        }
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        SortBenchmark().also {
            it.sortClassNameBytes()
            it.sortWords()
        }
        SortDemo().also {
            it.sortClassNameBytes()
            it.sortSplitString()
        }
        MergeSorter().also {
            it.sortFirst()
            it.sortSecond()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        SortDemo().also {
            it.sortClassNameBytes()
            it.exerciseHelpers()
        }
        HybridSorter().also {
            it.sortClassNameBytes()
            it.mergeSortLetters()
        }
        MergeSorter().also {
            it.sortFirst()
            it.sortThird()
        }
        SortBenchmark().also {
            it.sortClassNameBytesAlt()
            it.bubbleSort()
        }
        return result
    }

    /**
     * Takes no input and returns nothing. It builds two helper objects and calls two methods on
     * each.
     */
    fun warmUp() {
        SortDemo().also {
            it.sortClassNameBytesWithQuick()
            it.sortSplitString()
        }
        MergeSorter().also {
            it.sortFirst()
            it.bubbleSortInts()
        }
    }

    fun sortClassName() {
        // canonicalName returns null for local and anonymous classes, and the elvis operator then
        // supplies the fallback string. toByteArray encodes as UTF-8, and each byte is widened to
        // Int before sorting.
        val chars = (ListSorter::class.java.canonicalName ?: "KRISHNA_FERRIS_FERRIS_GINMILL").toByteArray().map { it.toInt() }.toMutableList()
        // The bounds are inclusive, so high is size - 1. An empty list gives high = -1 and goes
        // straight to the else branch.
        quickSort(chars, 0, chars.size - 1)
        SortDemo().also {
            it.sortClassNameBytesWithQuick()
            it.sortClassNameBytes()
        }
        MergeSorter().also {
            it.bubbleSortInts()
            it.sortFirst()
        }
        HybridSorter().also {
            it.mergeSortLetters()
            it.bubbleSortRandomIds()
        }
    }

    /**
     * Sorts items[low..high] in place. The else branch runs for every range of length zero or one,
     * including the empty ranges made when the pivot lands at an edge (pivotIndex - 1 < low). That
     * means the helper calls run at each leaf of the recursion.
     */
    private fun quickSort(items: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(items, low, high)
            quickSort(items, low, pivotIndex - 1)
            quickSort(items, pivotIndex + 1, high)
        } else {
            SortDemo().also {
                it.sortClassNameBytes()
                it.exerciseHelpers()
            }
            MergeSorter().also {
                it.bubbleSortInts()
                it.sortFirst()
            }
        }
    }

    /**
     * Uses the last element as the pivot and moves every smaller value to the front of the range,
     * where i marks the next free slot. For example, [3,1,2] with pivot 2: 3 stays put, 1 is
     * swapped to index 0 so i becomes 1, and the final swap gives [1,2,3] and returns 1.
     */
    private fun partition(items: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = items[high]
        var i = low
        (low until high).forEach { j ->
            if (items[j] < pivot) {
                swap(items, i, j)
                i++
            }
        }
        // Puts the pivot between the smaller values and the rest. That index is its final sorted
        // place, which is why both recursive calls leave it out.
        swap(items, i, high)
        return i
    }

    private fun swap(items: MutableList<Int>, i: Int, j: Int) {
        val tmp = items[i]
        items[i] = items[j]
        items[j] = tmp
    }

    companion object {}

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortRandomBytes() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of this class's name with quick sort. */
    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortStringsA() = nameWords(this).sort()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortStringsB() = sortStringsA()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortStringsC() = sortStringsA()
}
