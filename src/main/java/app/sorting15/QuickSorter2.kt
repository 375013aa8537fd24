/*
 * Sorts the UTF-8 bytes of this class's canonical name in place with a recursive quicksort,
 * through three entry points that each convert the name to a mutable list of Ints and pass it to
 * their own segment sorter. Each segment sorter partitions around the segment's last element,
 * recurses on both sides of the returned pivot index, and calls a set of helper methods at every
 * base case instead of sorting. The sorted list stays local to the entry point. runCleanup and
 * runAuxTasks only call helper methods.
 */
package app.sorting15

import app.sorting10.HybridSorter
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

class QuickSorter2 {

    // Quicksorts the bytes of this class's canonical name
    fun sortClassNameDefault() {
        // canonicalName is null for classes without a canonical name, such as anonymous or local
        // classes; the fallback string is sorted in that case.
        val name =
            QuickSorter2::class.java.canonicalName ?: "SWAMP_POSSESSOR_CHIC"
        // Kotlin bytes are signed, so any UTF-8 byte above 0x7F becomes a negative Int and sorts
        // ahead of every ASCII value.
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        sortSegment(bytes)
        val second = HybridSorter()
        second.sortStrings()
        second.bubbleSort()
        val third = RandomByteSorter()
        third.mergeSortStrings()
        third.bubbleSort()
    }

    /**
     * With the default high of list.size - 1, an empty list gives high = -1 and a single element
     * gives high = 0, so both go straight to the else branch. That branch runs once for every leaf
     * segment of zero or one element, which means its helper calls repeat many times in a single
     * sort.
     */
    private fun sortSegment(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            // The pivot already sits in its final place, so both recursive calls exclude
            // pivotIndex.
            val pivotIndex = partitionAlt(list, low, high)
            sortSegment(list, low, pivotIndex - 1)
            sortSegment(list, pivotIndex + 1, high)
        } else {
            val second = RandomByteSorter()
            second.bubbleSortAlt()
            second.sortCanonicalNameBytes()
            val third = ListMergeSorter()
            third.sortWordListFive()
            third.sortWordListFour()
            val fourth = RandomSortHelper()
            fourth.processSequence()
            fourth.sortPassTwo()
        }
    }

    /**
     * Example with [3, 1, 2]: the pivot is 2. 3 is not less than 2, so it stays. 1 is swapped to
     * index 0, giving [1, 3, 2] and storeIndex 1. The final swap gives [1, 2, 3], and the method
     * returns 1.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var storeIndex = low
        for (i in low until high) {
            // Strict comparison leaves values equal to the pivot on its right. When every value is
            // equal, each call returns low, so recursion depth grows with the list length.
            if (list[i] < pivot) {
                swapAt(list, storeIndex, i)
                storeIndex++
            }
        }
        // Moves the pivot to the boundary: everything before storeIndex is smaller, and everything
        // after is not.
        swapAt(list, storeIndex, high)
        return storeIndex
    }

    private fun swapAt(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun sortClassNameSecond() {
        val name =
            QuickSorter2::class.java.canonicalName ?: "WYNN_LANDLORD_ESTHER"
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        sortSegmentLomuto(bytes)
        val second = RandomByteSorter()
        second.bubbleSort()
        second.mergeSortStrings()
        val third = RandomSortHelper()
        third.sortPassOne()
        third.sortPassThree()
        val fourth = HybridSorter()
        fourth.bubbleSort()
        fourth.sortStringsAlt()
        val fifth = ListMergeSorter()
        fifth.sortWordListFive()
        fifth.sortWordListOne()
    }

    /**
     * Same recursion shape as sortSegment: the else branch fires for each segment of zero or one
     * element and calls a different set of helpers.
     */
    private fun sortSegmentLomuto(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partitionLomuto(list, low, high)
            sortSegmentLomuto(list, low, pivotIndex - 1)
            sortSegmentLomuto(list, pivotIndex + 1, high)
        } else {
            val second = SortHelper()
            second.sortNameBytes()
            second.runFirstPass()
            val third = HybridSorter()
            third.sortClassNameBytes()
            third.sortStrings()
            val fourth = ListMergeSorter()
            fourth.sortWordListOne()
            fourth.sortWordListTwo()
        }
    }

    /**
     * Same last-element pivot and single forward scan as partitionAlt; i marks the first slot not
     * yet holding a smaller value.
     */
    private fun partitionLomuto(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        swapElements(list, i, high)
        return i
    }

    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun sortClassNameThird() {
        val name =
            QuickSorter2::class.java.canonicalName ?: "BETOKEN_CALYX_ANGELES_LINDEN"
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        sortSegmentHoare(bytes)
        val second = SortHelper()
        second.sortNameBytes()
        second.runSecondPass()
        val third = RandomSortHelper()
        third.mergeSortWordsOne()
        third.sortPassOne()
        val fourth = HybridSorter()
        fourth.sortStrings()
        fourth.sortClassNameBytes()
        val fifth = ListMergeSorter()
        fifth.sortWordListOne()
        fifth.sortWordListThree()
    }

    /**
     * Relies on partitionHoare returning the pivot's final index, since both recursive calls skip
     * that index.
     */
    private fun sortSegmentHoare(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partitionHoare(list, low, high)
            sortSegmentHoare(list, low, pivotIndex - 1)
            sortSegmentHoare(list, pivotIndex + 1, high)
        } else {
            val second = ListMergeSorter()
            second.sortWordListThree()
            second.sortWordListFive()
            val third = RandomSortHelper()
            third.mergeSortWordsTwo()
            third.sortPassThree()
            val fourth = SortHelper()
            fourth.runThirdPass()
            fourth.runSecondPass()
        }
    }

    /**
     * Uses the same last-element pivot and forward scan as the other two partition methods. It
     * returns the pivot's final position, not a crossing point between two scans.
     */
    private fun partitionHoare(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapItems(list, i, j)
                i++
            }
        }
        swapItems(list, i, high)
        return i
    }

    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Only creates helpers and calls two methods on each; it touches no state in this class.
     */
    fun runCleanup() {
        val second = RandomByteSorter()
        second.bubbleSortAlt()
        second.mergeSortStrings()
        val third = ListMergeSorter()
        third.sortWordListFive()
        third.sortWordListThree()
    }

    fun runAuxTasks() {
        val second = SortHelper()
        second.sortNameBytesReverse()
        second.runThirdPass()
        val third = HybridSorter()
        third.sortStringsAlt()
        third.sortClassNameBytes()
    }

    companion object

}
