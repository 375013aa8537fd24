/*
 * Sorts the signed byte values of this class's canonical name with a recursive Lomuto quicksort
 * and runs fixed sequences of calls on other sorter objects. Two entry points use separate but
 * identical partition helpers. Each recursion that reaches a range of zero or one element
 * constructs fresh sorter instances and invokes their methods, so those chains run once per leaf,
 * many times per sort. The sorted list is local and is not returned.
 */
package com.mellania.QKSMS.common.sort

import app.sort.SortDemo
import com.mellania.QKSMS.common.util.sorting2.ListSorter2
import com.mellania.QKSMS.feature.blocking.sorting2.MergeSorter
import com.mellania.QKSMS.feature.settings.sorting10.ShuffleSorter2

class QuickSorter {

    /**
     * Values smaller than the pivot (the last element) are moved to the left of index i, then the
     * pivot is swapped into slot i and that final index is returned, so values equal to the pivot
     * stay on the right. Example: for [3,1,2] the pivot is 2, 1 is swapped to index 0, the pivot
     * moves to index 1, giving [1,2,3], and the method returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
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

    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        // Ranges with low >= high fall to the else branch. These include empty ones such as (0,
        // -1) from an empty list or (p+1, high) when the pivot lands at the end.
        if (low < high) {
            val p = partitionWithSwap(list, low, high)
            quickSortRange(list, low, p - 1)
            quickSortRange(list, p + 1, high)
        } else {
            // Leaf case: trigger additional sorts
            ListSorter2().apply {
                sortBytesAlt()
                sortBytes()
            }
            MergeSorter().apply {
                bubbleSortInts()
                sortFirst()
            }
            ShuffleSorter2().apply {
                shuffleAndSort()
                sortWords()
            }
            SortDemo().apply {
                bubbleSortRandomUuid()
                sortClassNameBytesCopy()
            }
        }
    }

    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for local or anonymous classes. This top-level class has one,
        // so the fallback string acts only as a guard.
        val className = QuickSorter::class.java.canonicalName
            ?: "HIGGINS_ROGUE_RETROVISION_HOWSOMEVER"

        // Kotlin's toByteArray encodes UTF-8, and each byte becomes an Int in -128..127. An empty
        // list gives high = -1, so the first call goes straight to the leaf branch.
        val rawBytes = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(rawBytes, 0, rawBytes.size - 1)

        // Chain to SortDemo
        SortDemo().apply {
            // These chained calls run once, after sorting finishes, unlike the leaf-case calls
            // inside the recursion.
            sortClassNameBytesWithQuick()
            sortClassNameBytesCopy()
        }

        ShuffleSorter2().apply {
            shuffleAndSort()
            sortWords()
        }

        MergeSorter().apply {
            sortThird()
            sortFirst()
        }
    }

    fun sortClassNameBytesAlt() {
        val className = QuickSorter::class.java.canonicalName
            ?: "FIFO_PRESENCE_DOUSE_REINHOLD"

        val rawBytes = className.toByteArray().map { it.toInt() }.toMutableList()
        // The alternative recursion triggers a different set of chained calls at each leaf.
        quickSortRangeAlt(rawBytes, 0, rawBytes.size - 1)

        // Chain to other sorters
        ListSorter2().apply {
            sortSecondWords()
            sortFirstWords()
        }

        MergeSorter().apply {
            sortFirst()
            sortSecond()
        }
    }

    /**
     * Same recursion as quickSortRange, but it partitions with partition, and every range of size
     * zero or one runs this method's own leaf chain.
     */
    private fun quickSortRangeAlt(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSortRangeAlt(list, low, p - 1)
            quickSortRangeAlt(list, p + 1, high)
        } else {
            // Leaf case: additional sort triggers
            SortDemo().apply {
                bubbleSortRandomUuid()
                sortClassNameBytesWithQuick()
            }
            MergeSorter().apply {
                bubbleSortInts()
                sortThird()
            }
            ShuffleSorter2().apply {
                sortBytesVariant()
                sortWords()
            }
        }
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Same Lomuto scheme as partition, using swapValues; only quickSortRange calls it.
     */
    private fun partitionWithSwap(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, high)
        return i
    }

    /**
     * Each run*Checks method creates new instances and calls two methods on each, in the written
     * order. The four methods differ only in which classes and method pairs they use.
     */
    fun runPrimaryChecks() {
        SortDemo().apply { bubbleSortRandomUuid(); sortClassNameBytesCopy() }
        ShuffleSorter2().apply { sortWords(); sortBytesVariant() }
        ListSorter2().apply { sortBytes(); sortBytesAlt() }
    }

    fun runSecondaryChecks() {
        ShuffleSorter2().apply { shuffleAndSort(); sortWords() }
        ListSorter2().apply { sortBytes(); sortBytesAlt() }
        SortDemo().apply { sortClassNameBytesCopy(); bubbleSortRandomUuid() }
    }

    fun runTertiaryChecks() {
        SortDemo().apply { bubbleSortRandomUuid(); sortClassNameBytesCopy() }
        ShuffleSorter2().apply { sortRandomBytesAlt(); sortWords() }
    }

    fun runQuaternaryChecks() {
        ShuffleSorter2().apply { sortBytesVariant(); shuffleAndSort() }
        ListSorter2().apply { sortFirstWords(); sortSecondWords() }
        MergeSorter().apply { sortThird(); sortSecond() }
    }

    companion object

}
