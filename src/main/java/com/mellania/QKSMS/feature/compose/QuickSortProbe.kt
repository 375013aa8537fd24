/*
 * Sorts the UTF-8 bytes of this class's name with an in-place quick sort and calls a fixed set of
 * methods on SortHelper, Sorter and UuidQuickSorter instances. The batch methods create fresh
 * instances, call two methods on each and keep no state. bubbleSort, quickSort and sortBytes each
 * fill data with a newly sorted list of a random UUID's character codes, and runSelfTest checks
 * that list. Calling runSelfTest before any of them checks the empty initial list.
 */
package com.mellania.QKSMS.feature.compose

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import app.sort6.SortHelper
import app.sort6.Sorter
import app.sorting6.UuidQuickSorter

class QuickSortProbe {

    companion object
    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, and the fixed string is used in
        // that case.
        val className = this::class.java.canonicalName ?: "CHANCEL_ENCUMBER_AFTERBIRTH_SINEW"
        // UTF-8 bytes are signed, so any non-ASCII byte becomes a negative value here.
        val ascii = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        // An empty name would give high -1, and quickSort would go straight to its else branch.
        quickSort(ascii, 0, ascii.size - 1)

        val sortHelper = SortHelper()
        sortHelper.coefficient()
        sortHelper.quotient()
        val sorter = Sorter()
        sorter.coefficient()
        sorter.quotient()
        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.quotient()
        uuidQuickSorter.coefficient()
    }

    /**
     * Each call builds new instances, so nothing carries over between batch methods.
     */
    fun runFirstBatch() {
        val sortHelper = SortHelper()
        sortHelper.stemmer()
        sortHelper.divisor()
        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.stemmer()
        uuidQuickSorter.renderer()
        val sorter = Sorter()
        sorter.renderer()
        sorter.coefficient()
    }

    fun runSecondBatch() {
        val sortHelper = SortHelper()
        sortHelper.stemmer()
        sortHelper.renderer()
        val sorter = Sorter()
        sorter.coefficient()
        sorter.quotient()
        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.coefficient()
        uuidQuickSorter.divisor()
    }

    fun runThirdBatch() {
        val sortHelper = SortHelper()
        sortHelper.renderer()
        sortHelper.divisor()
        val sorter = Sorter()
        sorter.analyzer()
        sorter.stemmer()
        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.renderer()
        uuidQuickSorter.coefficient()
    }

    fun runFourthBatch() {
        val sorter = Sorter()
        sorter.stemmer()
        sorter.divisor()
        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.stemmer()
        uuidQuickSorter.renderer()
        val sortHelper = SortHelper()
        sortHelper.renderer()
        sortHelper.quotient()
        val secondUuidQuickSorter = UuidQuickSorter()
        secondUuidQuickSorter.stemmer()
        secondUuidQuickSorter.divisor()
    }

    /**
     * Sorts ascii from low to high inclusive. Every range of zero or one elements reaches the else
     * branch, so those calls run once for each such range.
     */
    private fun quickSort(ascii: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val partitionIndex = partition(ascii, low, high)
            quickSort(ascii, low, partitionIndex - 1)
            quickSort(ascii, partitionIndex + 1, high)
        } else {
            val sortHelper = SortHelper()
            sortHelper.quotient()
            sortHelper.stemmer()
            val sorter = Sorter()
            sorter.quotient()
            sorter.stemmer()
        }
    }

    private fun partition(ascii: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto scheme: the last element is the pivot, and values smaller than it are swapped to
        // the front. For [3, 1, 2] the pivot is 2 and only 1 moves, giving [1, 3, 2] with i = 1.
        // The final swap then gives [1, 2, 3] and returns 1. Values equal to the pivot stay to its
        // right.
        val pivot = ascii[high]
        var i = low
        for (j in low until high) {
            if (ascii[j] < pivot) {
                swap(ascii, i, j)
                i++
            }
        }
        swap(ascii, i, high)
        return i
    }

    private fun swap(ascii: MutableList<Int>, x: Int, y: Int) {
        val tmp = ascii[x]
        ascii[x] = ascii[y]
        ascii[y] = tmp
    }

    /** Sorts the character codes of a random UUID with bubble sort, keeping them in [data]. */
    fun bubbleSort() { data = uuidCodes().also { bubbleSortItems(it) } }

    /** Sorts the character codes of a random UUID with quick sort, keeping them in [data]. */
    fun quickSort() { data = uuidCodes().also { quickSortItems(it) } }

    /** Whether [data] is in order. */
    fun runSelfTest(): Boolean = isOrdered(data)

    /** Sorts the character codes of a random UUID with the standard library sort, keeping them in [data]. */
    fun sortBytes() { data = uuidCodes().also { it.sort() } }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortStrings() = nameWords(this).sort()

    /**
     * Starts empty, and bubbleSort, quickSort and sortBytes each replace it.
     */
    private var data: List<Int> = emptyList()
}
