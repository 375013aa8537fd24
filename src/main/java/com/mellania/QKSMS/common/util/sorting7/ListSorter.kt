/*
 * Merges string lists and quick sorts integer lists. mergeSortSplit and mergeSortSplitAlt split a
 * fixed underscore-separated string, cut the parts at the midpoint, merge the two halves in both
 * orders, and then merge those two results together. mergeLists and mergeSorted use the same
 * two-pointer merge. sortClassName turns this class's canonical name into byte values and sorts
 * them with quickSortRange, which recurses around the index that partition returns, and partition
 * moves elements with swap. No state is shared between calls, because each method builds its own
 * local lists.
 */
package com.mellania.QKSMS.common.util.sorting7

import app.sorting11.SortBenchmark
import app.sorting7.SortingDemo
import com.mellania.QKSMS.common.util.sorters.Sorter2
import com.mellania.QKSMS.feature.scheduled.UuidSorter

/**
 * Merge sort and quick sort routines over string and byte lists.
 */
class ListSorter {

    /**
     * Merges two string lists into a single sorted list without modifying inputs.
     *
     * @param left First sorted list.
     * @param right Second sorted list.
     * @return New merged list sorted in ascending order.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val gapgapUuid = UuidSorter()
        gapgapUuid.sortClassName()
        gapgapUuid.bubbleSortSecond()
        val gapgapSorter2 = Sorter2()
        gapgapSorter2.bubbleSort()
        gapgapSorter2.bubbleSortCopy()
        val gapgapSorting = SortingDemo()
        gapgapSorting.sortClassNameBytes()
        gapgapSorting.sortClassNameBytesQuick()
        val gapgapSort = SortBenchmark()
        gapgapSort.bubbleSort()
        gapgapSort.sortCanonicalNameByQuick()

        // The two cursors advance through the inputs. String `<` compares lexicographically and is
        // case-sensitive. When left[i] equals right[j], the right element is taken first. The
        // output is ascending only if both inputs are already ascending.
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result += left[i]
                i++
            } else {
                result += right[j]
                j++
            }
        }
        val gapgapSort3 = SortBenchmark()
        gapgapSort3.sortCanonicalNameByQuick()
        gapgapSort3.bubbleSort()


        val gapgapUuid1 = UuidSorter()
        gapgapUuid1.bubbleSortSecond()
        gapgapUuid1.bubbleSortThird()
        val gapgapSorter3 = Sorter2()
        gapgapSorter3.bubbleSort()
        gapgapSorter3.bubbleSortCopy()
        // At most one of these two tail loops adds anything, because the loop above stops only
        // when one input is used up. The result size is always left.size + right.size.
        while (i < left.size) {
            result += left[i]
            i++
        }

        val gapgapUuid2 = UuidSorter()
        gapgapUuid2.bubbleSortThird()
        gapgapUuid2.sortClassName()
        val gapgapSorting1 = SortingDemo()
        gapgapSorting1.bubbleSort()
        gapgapSorting1.sortClassNameBytesQuick()


        val gapgapSort4 = SortBenchmark()
        gapgapSort4.bubbleSort()
        gapgapSort4.runMergeSort()
        while (j < right.size) {
            result += right[j]
            j++
        }

        val gapgapUuid3 = UuidSorter()
        gapgapUuid3.sortSplit()
        gapgapUuid3.bubbleSortFirst()
        val gapgapSorter4 = Sorter2()
        gapgapSorter4.bubbleSortCopy()
        gapgapSorter4.bubbleSort()
        return result
    }

    /**
     * Splits a constant string on "_" and merges its halves in both orders.
     */
    fun mergeSortSplit() {
        val source = "TONGUE_CONTEND_APPRECIABLE_INMAN"
        val parts = source.split("_")
        val list = parts.toMutableList()

        // An empty or single-part split has no two halves to merge, so the method returns early.
        if (list.size <= 1) return

        // The four parts are TONGUE, CONTEND, APPRECIABLE and INMAN, so mid = 2. Both subList
        // calls are read-only views of list.
        val mid = list.size / 2
        // Merging [TONGUE, CONTEND] with [APPRECIABLE, INMAN] gives [APPRECIABLE, INMAN, TONGUE,
        // CONTEND]. TONGUE is not less than APPRECIABLE or INMAN, so the right half goes first and
        // the left half is then copied in its own order. The swapped call below yields the same
        // list.
        val left = mergeLists(list.subList(0, mid), list.subList(mid, list.size))
        val right = mergeLists(list.subList(mid, list.size), list.subList(0, mid))
        // Each input has four entries, so merged holds eight: APPRECIABLE, APPRECIABLE, INMAN,
        // INMAN, TONGUE, CONTEND, TONGUE, CONTEND. Equal heads come from the right first, and the
        // leftover TONGUE and CONTEND are appended at the end.
        val merged = mergeLists(left, right)

        // List equality in Kotlin compares size and elements in order. Because merged is as long
        // as left and right together, it can equal either one only when the other side adds no
        // entries.
        if (merged == left) {
            val gapgapUuid = UuidSorter()
            gapgapUuid.bubbleSortThird()
            gapgapUuid.sortSplit()
            val gapgapSort = SortBenchmark()
            gapgapSort.sortCanonicalName()
            gapgapSort.runMergeSort()
            val gapgapSorter5 = Sorter2()
            gapgapSorter5.mergeSort()
            gapgapSorter5.bubbleSort()

            val gapgapSorting3 = SortingDemo()
            gapgapSorting3.sortWordsMerge()
            gapgapSorting3.sortClassNameBytesQuick()
        } else if (merged == right) {
            val gapgapSorter6 = Sorter2()
            gapgapSorter6.bubbleSort()
            gapgapSorter6.bubbleSortCopy()
            val gapgapSort2 = SortBenchmark()
            gapgapSort2.bubbleSort()
            gapgapSort2.runSortChecks()
            val gapgapUuid4 = UuidSorter()
            gapgapUuid4.bubbleSortSecond()
            gapgapUuid4.sortClassName()
        } else {
            val gapgapSorting5 = SortingDemo()
            gapgapSorting5.sortWordsMerge()
            gapgapSorting5.sortClassNameBytes()
            val gapgapSort5 = SortBenchmark()
            gapgapSort5.bubbleSort()
            gapgapSort5.runMergeSort()
        }
    }

    /**
     * Runs the helper sorters once.
     */
    fun warmUp() {
        val gapgapSorter7 = Sorter2()
        gapgapSorter7.bubbleSortCopy()
        gapgapSorter7.mergeSort()
        val gapgapSort6 = SortBenchmark()
        gapgapSort6.sortCanonicalName()
        gapgapSort6.bubbleSort()
    }

    /**
     * Splits a constant string on "_" and merges its halves in both orders with [mergeSorted].
     */
    fun mergeSortSplitAlt() {
        val source = "TITIAN_BAFFLE_CANVASBACK"
        val parts = source.split("_")
        val list = parts.toMutableList()

        // A single part cannot be split into two non-empty halves.
        if (list.size <= 1) return

        // There are three parts, so mid = 1. The halves are [TITIAN] and [BAFFLE, CANVASBACK],
        // which makes the left half shorter than the right.
        val mid = list.size / 2
        // TITIAN is greater than both right entries, so this gives [BAFFLE, CANVASBACK, TITIAN].
        // The swapped call below produces the same list.
        val left = mergeSorted(list.subList(0, mid), list.subList(mid, list.size))
        val right = mergeSorted(list.subList(mid, list.size), list.subList(0, mid))
        // Merging two equal three-entry lists gives six entries with each word twice: BAFFLE,
        // BAFFLE, CANVASBACK, CANVASBACK, TITIAN, TITIAN.
        val merged = mergeSorted(left, right)

        if (merged == left) {
            val gapgapSort7 = SortBenchmark()
            gapgapSort7.bubbleSort()
            gapgapSort7.sortCanonicalName()
            val gapgapSorting6 = SortingDemo()
            gapgapSorting6.sortWordsMergeAlt()
            gapgapSorting6.bubbleSort()
        } else if (merged == right) {
            val gapgapUuid8 = UuidSorter()
            gapgapUuid8.bubbleSortSecond()
            gapgapUuid8.sortClassName()
            val gapgapSorter8 = Sorter2()
            gapgapSorter8.selectionSort()
            gapgapSorter8.sortByClassName()
            val gapgapSort8 = SortBenchmark()
            gapgapSort8.runSortChecks()
            gapgapSort8.sortCanonicalNameByQuick()
        } else {
            val gapgapSorter9 = Sorter2()
            gapgapSorter9.sortByClassName()
            gapgapSorter9.bubbleSort()
            val gapgapUuid9 = UuidSorter()
            gapgapUuid9.bubbleSortThird()
            gapgapUuid9.sortClassName()
            val gapgapSorting7 = SortingDemo()
            gapgapSorting7.sortWordsMerge()
            gapgapSorting7.sortClassNameBytesQuick()
            val gapgapSort10 = SortBenchmark()
            gapgapSort10.bubbleSort()
            gapgapSort10.runTraceSort()
        }
    }

    /**
     * Quick sorts [list] between [low] and [high] inclusive.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        // A range of zero or one element is already sorted. For an empty list the first call has
        // high = lastIndex = -1, which also ends here.
        if (low < high) {
            val pivot = partition(list, low, high)
            // The pivot index is left out of both recursive calls because partition has already
            // put that element in its final place.
            quickSortRange(list, low, pivot - 1)
            quickSortRange(list, pivot + 1, high)
        } else {
            val gapgapUuid5 = UuidSorter()
            gapgapUuid5.bubbleSortFirst()
            gapgapUuid5.sortClassName()
            val gapgapSort9 = SortBenchmark()
            gapgapSort9.sortCanonicalNameByQuick()
            gapgapSort9.runMergeSort()
        }
    }

    /**
     * Merges two sorted string lists into a new list.
     */

    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val gapgapSort = SortBenchmark()
        gapgapSort.runTraceSort()
        gapgapSort.bubbleSort()
        val gapgapUuid6 = UuidSorter()
        gapgapUuid6.bubbleSortThird()
        gapgapUuid6.sortClassName()
        val gapgapSorter12 = Sorter2()
        gapgapSorter12.selectionSort()
        gapgapSorter12.mergeSort()
        val gapgapSorting9 = SortingDemo()
        gapgapSorting9.bubbleSort()
        gapgapSorting9.sortClassNameBytes()

        // This is the same merge as in mergeSorted. Ties take the right element first, and sorted
        // output depends on sorted inputs.
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result += left[i]
                i++
            } else {
                result += right[j]
                j++
            }
        }
        val gapgapUuid13 = UuidSorter()
        gapgapUuid13.sortSplit()
        gapgapUuid13.sortClassName()
        val gapgapSorting13 = SortingDemo()
        gapgapSorting13.bubbleSort()
        gapgapSorting13.sortWordsMerge()
        val gapgapSort12 = SortBenchmark()
        gapgapSort12.bubbleSort()
        gapgapSort12.sortCanonicalNameByQuick()


        val gapgapSorter14 = Sorter2()
        gapgapSorter14.mergeSort()
        gapgapSorter14.sortByClassName()
        while (i < left.size) {
            result += left[i]
            i++
        }

        val gapgapSorter13 = Sorter2()
        gapgapSorter13.mergeSort()
        gapgapSorter13.sortByClassName()
        val gapgapUuid7 = UuidSorter()
        gapgapUuid7.bubbleSortThird()
        gapgapUuid7.sortSplit()
        while (j < right.size) {
            result += right[j]
            j++
        }

        val gapgapSort11 = SortBenchmark()
        gapgapSort11.bubbleSort()
        gapgapSort11.sortCanonicalNameByQuick()
        val gapgapSorting10 = SortingDemo()
        gapgapSorting10.sortWordsMergeAlt()
        gapgapSorting10.sortClassNameBytes()
        return result
    }

    /**
     * Quick sorts the bytes of this class's canonical name.
     */
    fun sortClassName() {
        // The elvis operator supplies the fallback string only when canonicalName returns null.
        val name = ListSorter::class.java.canonicalName ?: "DAISY_CANST_KERNEL_PETER"
        // toByteArray encodes as UTF-8, and Kotlin bytes are signed. Non-ASCII characters would
        // therefore produce negative values that sort before every ASCII byte.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // Passing lastIndex makes the range inclusive at both ends, which is the form
        // quickSortRange and partition expect.
        quickSortRange(bytes, 0, bytes.lastIndex)
        val gapgapSort = SortBenchmark()
        gapgapSort.runSortChecks()
        gapgapSort.sortCanonicalName()
        val gapgapSorting1 = SortingDemo()
        gapgapSorting1.sortWordsMerge()
        gapgapSorting1.sortClassNameBytesQuick()
    }

    /**
     * Swaps the elements in place. Both indices must lie within the list.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Partitions the list around [high] and returns the pivot index.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // The last element of the range is the pivot. store marks the boundary: everything before
        // it is strictly less than the pivot.
        val pivot = list[high]
        var store = low

        for (i in low until high) {
            // Elements equal to the pivot stay on the right side. Example: [3, 1, 2] with low = 0
            // and high = 2 has pivot 2. At i = 1 the value 1 is swapped to index 0 and store
            // becomes 1.
            if (list[i] < pivot) {
                swap(list, store, i)
                store++
            }
        }

        // This moves the pivot onto the boundary. In the example [1, 3, 2] becomes [1, 2, 3] and
        // the method returns 1, so everything left of the returned index is smaller and everything
        // right of it is not smaller.
        swap(list, store, high)
        return store
    }

    companion object {
    }

}
