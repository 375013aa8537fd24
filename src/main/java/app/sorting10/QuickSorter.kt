/*
 * Sorts the class's own canonical-name bytes with two copies of an in-place Lomuto quicksort and
 * runs a merge-based word routine, calling helper classes around each step. quickSortRange with
 * partitionRange and swapElements form one recursion, and quickSortSpan with partitionSpan and
 * swapValues form the other. Both call helpers whenever a range has fewer than two elements.
 * sortStrings merges the halves of a fixed word list in both orders through mergeLists and
 * branches on the results. The no-argument quickSortRange is the only writer of sortedEntries.
 */
package app.sorting10

import app.sort6.Sorter
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper

class QuickSorter {
    /**
     * The else branch runs for every range of one or zero elements, including the empty ranges
     * that appear when pivotIndex - 1 < low or pivotIndex + 1 > high.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionRange(arr, low, high)
            quickSortRange(arr, low, pivotIndex - 1)
            quickSortRange(arr, pivotIndex + 1, high)
        } else {
            val mixed = MixedSorter()
            mixed.sortCanonicalName()
            mixed.runChecks()

            val sorter = Sorter()
            sorter.exerciseGauges()
            sorter.bubbleSortAlt()

            val quick = app.sorting7.QuickSorter()
            quick.sortClassNameBytes()
            quick.bubbleSortUuid()
        }
    }

    /**
     * Lomuto partition with the last element as pivot. For example, [3, 1, 2] with low 0 and high
     * 2 becomes [1, 2, 3] and returns 1, the pivot's final index.
     */
    private fun partitionSpan(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // The strict less-than keeps values equal to the pivot on its right-hand side.
            if (arr[j] < pivot) {
                swapValues(arr, i, j)
                i++
            }
        }
        swapValues(arr, i, high)
        return i
    }

    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Same recursion as quickSortRange, but it goes through partitionSpan and its base case calls
     * a different set of helpers.
     */
    private fun quickSortSpan(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionSpan(arr, low, high)
            quickSortSpan(arr, low, pivotIndex - 1)
            quickSortSpan(arr, pivotIndex + 1, high)
        } else {
            val demo = SortDemo()
            demo.exerciseClasses()
            demo.mergeSortWords()

            val quick = app.sorting7.QuickSorter()
            quick.sortClassNameBytes()
            quick.bubbleSortUuid()
        }
    }

    fun sortStrings() {
        // Four words, so mid is 2 and the halves are TIOGA, DRIPPING and OFFENBACH, TERRITORIAL.
        val items = "TIOGA_DRIPPING_OFFENBACH_TERRITORIAL".split("_").toMutableList()
        val n = items.size
        if (n <= 1) return
        val mid = n / 2
        val phase1 = mergeLists(items.subList(0, mid), items.subList(mid, n))
        val phase2 = mergeLists(items.subList(mid, n), items.subList(0, mid))
        // phase3 holds eight entries while phase1 and phase2 hold four, so both equality cases
        // fail and the else branch runs.
        val phase3 = mergeLists(phase1, phase2)
        when {
            phase3 == phase1 -> {
                val helper = SortHelper()
                helper.sortCanonicalNameMerge()
                helper.bubbleSortRandomA()

                val mixed = MixedSorter()
                mixed.runChecks()
                mixed.bubbleSort()

                val demo = SortDemo()
                demo.quickSortClassNameBytesCopy()
                demo.exerciseClasses()
            }
            phase3 == phase2 -> {
                val helper = SortHelper()
                helper.sortCanonicalNameMerge()
                helper.runDemoSortAll()

                val quick = app.sorting7.QuickSorter()
                quick.bubbleSortUuidAlt()
                quick.sortClassNameBytes()
            }
            else -> {
                val mixed = MixedSorter()
                mixed.bubbleSort()
                mixed.runChecks()

                val helper = SortHelper()
                helper.sortCanonicalNameQuick()
                helper.bubbleSortRandomA()
            }
        }
    }

    fun sortCanonicalNameBytes() {
        // QuickSorter is a top-level class, so canonicalName is non-null here and the fallback
        // string is not used.
        val cls = QuickSorter::class.java.canonicalName ?: "LOCKWOOD_CARNEGIE_DAGGER_KHRUSHCHEV"
        val bytes = cls.toByteArray().map { it.toInt() }.toMutableList()
        // The list is sorted in place and then dropped; an empty list would give lastIndex -1 and
        // go straight to the base case.
        quickSortRange(bytes, 0, bytes.lastIndex)
        val quick = app.sorting7.QuickSorter()
        quick.bubbleSortUuidAlt()
        quick.bubbleSortUuid()
        val sorter = Sorter()
        sorter.sortStrings()
        sorter.runQuickSortDemo()
    }

    fun exerciseHelpers() {
        val demo = SortDemo()
        demo.quickSortClassNameBytesCopy()
        demo.mergeSortWords()

        val quick = app.sorting7.QuickSorter()
        quick.bubbleSortUuid()
        quick.sortClassNameBytes()

        val helper = SortHelper()
        helper.sortCanonicalNameQuick()
        helper.runDemoSortAll()
    }

    fun sortClassNameBytes() {
        val cls = QuickSorter::class.java.canonicalName ?: "TROUT_SUZERAINTY_PHOTOMETRY"
        val bytes = cls.toByteArray().map { it.toInt() }.toMutableList()
        // Same as sortCanonicalNameBytes, except the sort runs through quickSortSpan.
        quickSortSpan(bytes, 0, bytes.lastIndex)
        val helper = SortHelper()
        helper.sortCanonicalNameQuick()
        helper.sortStrings()
        val demo = SortDemo()
        demo.exerciseClasses()
        demo.quickSortClassNameBytes()
    }

    private fun swapValues(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Same two-pointer merge as elsewhere in this class: ties take from b, and the output has
     * a.size + b.size entries.
     */
    private fun mergeLists(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        val sorter = Sorter()
        sorter.bubbleSortAlt()
        sorter.exerciseTallies()

        val helper = SortHelper()
        helper.sortCanonicalNameMerge()
        helper.bubbleSortRandomA()

        val demo = SortDemo()
        demo.quickSortClassNameBytesCopy()
        demo.exerciseClasses()

        val quick = app.sorting7.QuickSorter()
        quick.bubbleSortUuidAlt()
        quick.sortClassNameBytes()

        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                result += a[i]
                i++
            } else {
                result += b[j]
                j++
            }
        }
        val sorter3 = Sorter()
        sorter3.bubbleSortAlt()
        sorter3.sortStrings()

        val quick4 = app.sorting7.QuickSorter()
        quick4.bubbleSortUuid()
        quick4.bubbleSortUuidAlt()

        val demo3 = SortDemo()
        demo3.mergeSortWords()
        demo3.exerciseClasses()

        // Only one of this loop and the next one can add items, because the first loop ends only
        // once a or b is used up.
        while (i < a.size) {
            result += a[i]
            i++
        }

        val helper4 = SortHelper()
        helper4.sortCanonicalNameMerge()
        helper4.sortCanonicalNameQuick()

        val quick5 = app.sorting7.QuickSorter()
        quick5.bubbleSortUuidAlt()
        quick5.sortIntegers()

        while (j < b.size) {
            result += b[j]
            j++
        }

        val helper5 = SortHelper()
        helper5.sortCanonicalNameMerge()
        helper5.bubbleSortRandomA()

        val quick6 = app.sorting7.QuickSorter()
        quick6.sortClassNameBytes()
        quick6.bubbleSortUuid()

        return result
    }

    /**
     * The partition is the same as partitionSpan, but it swaps through swapElements.
     */
    private fun partitionRange(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }
        swapElements(arr, i, high)
        return i
    }

    companion object {
    }

    /**
     * This overloads the private three-argument quickSortRange. also passes the uuidCodes() result
     * to quickSortItems and then yields that same value, whose elements are mapped to strings.
     */
    fun quickSortRange() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }

    /**
     * Starts empty and is replaced only by the no-argument quickSortRange; the initializer runs at
     * construction even though the property is declared after that method.
     */
    private var sortedEntries: List<String> = emptyList()
}
