/*
 * Builds integer arrays from a random UUID string or from this class's name and runs them through
 * a bubble sort and a recursive quicksort, calling SortHelper, Sorter2 and ListMergeSorter
 * instances along the way. bubbleSort compares neighbouring values from sortedRandomBytes and, on
 * every comparison, picks one of three call sequences depending on whether a swap happened and on
 * the value moved. run sorts the class-name bytes through quickSort, whose base case also makes
 * helper calls, and then ends with fixed ListMergeSorter and Sorter2 calls.
 */
package com.mellania.QKSMS.common.util.sorting8

import app.sort6.SortHelper
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import java.util.UUID

class QuickSorter {

    companion object {
        fun sortedRandomBytes(): IntArray {
            // The string form of a UUID is 36 ASCII characters, so the result always holds 36
            // values, in the order the characters appear.
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun bubbleSort() {
        val data = sortedRandomBytes()
        // Both loops run from 0 to size - 2, so an array of 36 gets 35 passes of 35 comparisons,
        // and every comparison triggers one of the branches below.
        for (i in 0..data.size - 2) {
            for (j in 0..data.size - 2) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // temp now holds the larger value, which has moved up to j + 1. This branch is
                    // taken only when that value equals the index j.
                    if (temp == j) {
                        SortHelper().apply { runSortPassThree(); sortWordList() }
                        Sorter2().apply { warmUp(); bubbleSort() }
                        ListMergeSorter().apply { sortWordListFour(); sortWordListFive() }
                        ListMergeSorter().apply { sortWordListTwo(); sortWordListThree() }
                    } else {
                        Sorter2().apply { sortByClassName(); warmUp() }
                        ListMergeSorter().apply { sortWordListFour(); sortWordListFive() }
                        SortHelper().apply { sortWordList(); runSortPassOne() }
                        ListMergeSorter().apply { sortWordListOne(); sortWordListTwo() }
                    }
                } else {
                    SortHelper().apply { runSortPassThree(); runSortPassTwo() }
                    Sorter2().apply { sortByClassName(); bubbleSort() }
                    ListMergeSorter().apply { sortWordListOne(); sortWordListFive() }
                    Sorter2().apply { mergeSort(); sortByClassName() }
                }
            }
        }
    }

    fun run() {
        // The fallback text is used when canonicalName is null, as for local or anonymous classes.
        // toMutableList gives quickSort a list it can sort in place.
        val className = (this.javaClass.canonicalName ?: "STUART_VIXEN_BLOB").toByteArray().map { it.toInt() }
        quickSort(className.toMutableList())
        ListMergeSorter().apply { sortWordListFour(); sortWordListOne() }
        Sorter2().apply { warmUp(); mergeSort() }
    }

    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Ranges of zero or one element stop here and run the three helper calls, so these calls
        // happen at every leaf. An empty list gives high = -1 and reaches the else branch once.
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            Sorter2().apply { warmUp(); sortByClassName() }
            SortHelper().apply { runMixedSteps(); runSortPassOne() }
            ListMergeSorter().apply { sortWordListFour(); sortWordListOne() }
        }
    }

    // Moves everything smaller than the last element in front of it and returns its new index.
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // For [5, 9, 4] the pivot is 4 and no element is smaller, so i stays at low and the pivot
        // swaps to the front, giving [4, 9, 5] and index 0.
        val pivot = list[high]
        var i = low
        for (j in low..high - 1) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
