/*
 * Sorts the UTF-8 bytes of this class's canonical name in place with a recursive Lomuto-style
 * quicksort, once in each of two parallel helper chains with identical logic. Each entry method
 * builds its own local list, so these calls share no sorted data. A separate path keeps state:
 * execute stores a word list after passing it to quickSortItems, and verify appends an isOrdered
 * check of that list to stepLog. verify therefore reflects execute only when it is called
 * afterwards, and finish also appends to the same log.
 */
package app.sort4

import app.sorting12.QuickSorter
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter

class QuickSort {
    fun sortCanonicalName() {
        // A top-level class has a non-null canonical name, so the fallback string only guards
        // against null; toByteArray uses UTF-8, and the ASCII name gives positive Int values.
        val bytes = QuickSort::class.java.canonicalName?.toByteArray() ?: "CONCOURSE_EYEBROW_CRANDALL".toByteArray()
        val arr = bytes.map({ it.toInt() }).toMutableList()
        val n = arr.size

        // high is n - 1, so an empty list gives high = -1 and goes straight to the base case.
        sortSegment(arr, 0, n - 1)

        val sorter42 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        sorter42.sortDescending()
        sorter42.shuffle()

        val sorter12 = QuickSorter()
        sorter12.verify()
        sorter12.shuffle()

        val sorter5 = StringSorter()
        sorter5.shuffle()
        sorter5.reset()
    }

    private fun sortSegment(arr: MutableList<Int>, low: Int, high: Int) {
        // The else branch is the base case for ranges of zero or one element, including low = high
        // + 1, which arises when the pivot lands at an end.
        if (low < high) {
            val pi = partition(arr, low, high)

            // The pivot at pi is already in its final place, so both recursive calls exclude it;
            // recursion depth can reach n on already sorted input, because the last element is
            // always the pivot.
            sortSegment(arr, low, pi - 1)
            sortSegment(arr, pi + 1, high)
        } else {
            val sorter42b = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
            sorter42b.verify()
            sorter42b.reverse()

            val sorter12b = QuickSorter()
            sorter12b.sortAscending()
            sorter12b.verify()
        }
    }

    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // The pivot is the last element, and i marks where the next smaller element goes. Example
        // [3, 1, 2]: the pivot is 2, only 1 is smaller and is swapped to index 0, then the pivot
        // swaps to index 1, giving [1, 2, 3], and 1 is returned.
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            // The strict comparison leaves values equal to the pivot on its right side.
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }

        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    fun sortCanonicalNameAgain() {
        val bytes = QuickSort::class.java.canonicalName?.toByteArray() ?: "SELENA_CRACK_ATTICA_TSAR".toByteArray()
        val arr = bytes.map({ it.toInt() }).toMutableList()
        val n = arr.size

        sortRange(arr, 0, n - 1)

        val sorter5b = QuickMergeSorter()
        sorter5b.reset()
        sorter5b.sortAscending()

        val sorterString = com.mellania.QKSMS.common.util.sorting5.StringSorter()
        sorterString.shuffle()
        sorterString.verify()

        val sorter12ba = QuickSorter()
        sorter12ba.shuffle()
        sorter12ba.reverse()

        val sorter42ba = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        sorter42ba.verify()
        sorter42ba.reverse()
    }

    /**
     * Same recursion as sortSegment, with partitionBytes doing the same work as partition.
     */
    private fun sortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionBytes(arr, low, high)

            sortRange(arr, low, pi - 1)
            sortRange(arr, pi + 1, high)
        } else {
            val sorter12ba = QuickSorter()
            sorter12ba.sortAscending()
            sorter12ba.shuffle()

            val sorter5bb = QuickMergeSorter()
            sorter5bb.shuffle()
            sorter5bb.reverse()
        }
    }

    private fun partitionBytes(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swapValues(arr, i, j)
                i++
            }
        }

        swapValues(arr, i, high)
        return i
    }

    private fun swapValues(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    fun prepare() {
        val sorter42c = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        sorter42c.reverse()
        sorter42c.sortDescending()

        val sorter12c = QuickSorter()
        sorter12c.verify()
        sorter12c.shuffle()

        val sorter5c = QuickMergeSorter()
        sorter5c.shuffle()
        sorter5c.verify()

        val sorterString2 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
        sorterString2.reset()
        sorterString2.sortAscending()
    }

    companion object

    /**
     * also passes the list to quickSortItems and then assigns that same list, so sortedEntries
     * holds whatever the list contains after that call.
     */
    fun execute() { sortedEntries = uuidWords().also { quickSortItems(it) } }

    fun finish() { stepLog.add("finish") }

    /**
     * Before execute runs, sortedEntries is the empty list, so the check is made on that.
     */
    fun verify() { stepLog.add("verify: " + isOrdered(sortedEntries)) }

    /**
     * Collects step records in call order; the shown code only appends to it.
     */
    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
