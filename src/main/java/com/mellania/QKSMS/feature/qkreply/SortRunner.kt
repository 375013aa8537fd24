/*
 * Quicksorts the bytes of this class's canonical name with a Lomuto partition, then runs fixed
 * call sequences on fresh SortHelper and RandomMergeSorter instances. The class holds no state, so
 * its public methods can run in any order. The quicksort's base case also makes a pair of helper
 * calls at each leaf of the recursion.
 */
package com.mellania.QKSMS.feature.qkreply

import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

class SortRunner {

    companion object

    /**
     * The literal is used only if canonicalName returns null. The sorted list stays local, and the
     * helper calls run after the sort returns.
     */
    fun sortClassNameBytes() {
        val name = SortRunner::class.java.canonicalName ?: "DOWNFALL_NOMOGRAPH_APPERTAIN_NIELSON"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes, 0, bytes.size - 1)

        val helper = SortHelper()
        helper.sortNameBytes()
        helper.runThirdPass()

        val randomSorter = RandomMergeSorter()
        randomSorter.sortHalvesSwapped()
        randomSorter.sortHalvesPlain()
    }

    fun runSortChecks() {
        val randomMergeSorter = RandomMergeSorter()
        randomMergeSorter.sortHalvesSwapped()
        randomMergeSorter.sortHalvesPlain()

        val helper = SortHelper()
        helper.sortNameBytesReverse()
        helper.sortNameBytes()

        val shuffler = SortHelper()
        shuffler.sortNameBytes()
        shuffler.runFirstPass()
    }

    fun runSortChecksAlt() {
        val shuffler = SortHelper()
        shuffler.runThirdPass()
        shuffler.runSecondPass()

        val merge = RandomMergeSorter()
        merge.sortHalvesPlain()
        merge.flushTrackers()

        val helper = SortHelper()
        helper.runSecondPass()
        helper.runFirstPass()
    }

    fun runSortChecksExtra() {
        val merge = RandomMergeSorter()
        merge.flushTrackers()
        merge.sortHalvesPlain()

        val shuffler = SortHelper()
        shuffler.runThirdPass()
        shuffler.runFirstPass()

        val reverseHelper = SortHelper()
        reverseHelper.sortNameBytesReverse()
        reverseHelper.runSecondPass()

        val mergeReverse = RandomMergeSorter()
        mergeReverse.bubbleSortSecond()
        mergeReverse.flushTrackers()
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Partitions around arr[high]: values below the pivot are swapped to the front, then the pivot
     * lands at i, which is returned. For example, [5, 9, 7] becomes [5, 7, 9] and 1 is returned.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }

        swap(arr, i, high)
        return i
    }

    /**
     * Sorts arr[low..high] ascending in place. Ranges with low >= high take the else branch,
     * including the high = -1 call for an empty list, so its helper calls run at every leaf.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            val sortHelper = SortHelper()
            sortHelper.sortNameBytesReverse()
            sortHelper.sortNameBytes()

            val randomMergeSorter = RandomMergeSorter()
            randomMergeSorter.sortHalvesSwapped()
            randomMergeSorter.sortHalvesPlain()
        }
    }
}
