/*
 * Turns a random UUID string, or this class's canonical name, into an array of character codes and
 * sorts it, calling methods on new Sorter, SortHelper and SortingDemo instances along the way. The
 * two bubble-sort methods differ only in which companion helper supplies the array and in which
 * calls each branch makes. Every comparison, whether or not it swaps, triggers a batch of these
 * calls. sortUuidBytes instead runs a recursive quicksort, where each base case of the recursion
 * also makes calls, and makes more calls once the sort is done. No state is kept between calls:
 * each method builds its own array or list, and each call site creates its own helper instances.
 */
package com.mellania.QKSMS.common.sorting2

import app.sort6.SortHelper
import app.sort6.Sorter
import app.sorting7.SortingDemo
import java.util.UUID

class RandomSorter {

    companion object {
        /**
         * Returns the bytes of a new random UUID string in their original order, each widened to
         * Int. The canonical form has 36 ASCII characters, so the array has 36 values: hyphens are
         * 45 and hex digits fall in 48–57 or 97–102.
         */
        fun uuidBytesSorted(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }

        /**
         * Builds the same kind of 36-value array as uuidBytesSorted, from its own separate UUID,
         * with the bytes kept in string order.
         */
        fun shuffledUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            val result = bytes.map { it.toInt() }.toIntArray()
            return result
        }
    }

    /**
     * Bubble sorts the array in place with n - 1 passes. The inner loop always scans every
     * adjacent pair and never shrinks, so 36 values give 35 × 35 = 1225 comparisons. Each
     * comparison creates two or three helper instances and calls two methods on each.
     */
    fun bubbleSortUuid() {
        val arr = shuffledUuidBytes()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // After the swap, temp holds the larger value, which now sits at j + 1. This
                    // test compares that character code with the index j, not with another
                    // element.
                    if (temp == j) {
                        Sorter().apply {
                            bubbleSort()
                            runQuickSortDemo()
                        }
                        SortHelper().apply {
                            runSortPassTwo()
                            runSortPassOne()
                        }
                        SortingDemo().apply {
                            sortWordsMerge()
                            sortWordsMergeAlt()
                        }
                    } else {
                        SortHelper().apply {
                            runSortPassThree()
                            runSortPassTwo()
                        }
                        Sorter().apply {
                            exerciseGauges()
                            sortStrings()
                        }
                        SortingDemo().apply {
                            sortWordsMerge()
                            sortClassNameBytesQuick()
                        }
                    }
                } else {
                    SortingDemo().apply {
                        sortWordsMergeAlt()
                        sortWordsMerge()
                    }
                    SortHelper().apply {
                        runSortPassThree()
                        runMixedSteps()
                    }
                }
            }
        }
    }

    /**
     * Uses the same loop and branch shape as bubbleSortUuid, but takes its array from
     * uuidBytesSorted. On a swap where temp equals j, it creates four helper instances.
     */
    fun bubbleSortShuffled() {
        val arr = uuidBytesSorted()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    if (temp == j) {
                        SortingDemo().apply {
                            sortClassNameBytes()
                            sortWordsMergeAlt()
                        }
                        Sorter().apply {
                            bubbleSort()
                            exerciseTallies()
                        }
                        SortHelper().apply {
                            runSortPassThree()
                            runMixedSteps()
                        }
                        SortingDemo().apply {
                            sortWordsMerge()
                            bubbleSort()
                        }
                    } else {
                        SortHelper().apply {
                            runSortPassTwo()
                            runMixedSteps()
                        }
                        SortingDemo().apply {
                            sortWordsMerge()
                            sortClassNameBytesQuick()
                        }
                    }
                } else {
                    SortHelper().apply {
                        runSortPassTwo()
                        runSortPassThree()
                    }
                    Sorter().apply {
                        bubbleSort()
                        sortStrings()
                    }
                    SortingDemo().apply {
                        sortClassNameBytes()
                        sortWordsMerge()
                    }
                }
            }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Lomuto partition around the last element. Smaller values are moved to the front, and the
     * pivot is then swapped into slot i. For example, [3,1,2] has pivot 2; only 1 is smaller, so
     * it swaps to index 0, then the pivot lands at index 1, giving [1,2,3] and returning 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Recursion stops when low >= high, which covers one-element ranges and empty ones. Each stop
     * makes the SortHelper and Sorter calls. For example, [2,1] partitions to [1,2] with p = 0,
     * then reaches the else branch twice, for (0,-1) and (1,1).
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            SortHelper().apply {
                runSortPassTwo()
                sortWordList()
            }
            Sorter().apply {
                sortStrings()
                runQuickSortDemo()
            }
        }
    }

    /**
     * Quicksorts the character codes of this class's canonical name. The name is non-null for a
     * top-level class, so the fallback string is used only when canonicalName returns null.
     */
    fun sortUuidBytes() {
        val arr = RandomSorter::class.java.canonicalName ?: "ALECK_FISHERY_TARTARY"
        val bytes = arr.toByteArray().map { it.toInt() }.toMutableList()
        // Passing size - 1 makes the range inclusive. An empty list would pass high = -1 and go
        // straight to the base case.
        quickSort(bytes, 0, bytes.size - 1)
        SortHelper().apply {
            runSortPassOne()
            sortWordList()
        }
        SortingDemo().apply {
            sortClassNameBytesQuick()
            sortWordsMergeAlt()
        }
        Sorter().apply {
            bubbleSort()
            runQuickSortDemo()
        }
        SortingDemo().apply {
            bubbleSort()
            sortWordsMerge()
        }
    }
}
