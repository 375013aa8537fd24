/*
 * Sorts integer lists built from byte values with an in-place quicksort and a bubble sort, and
 * calls methods on SortBenchmark, SortExamples and IntListSorter instances between steps.
 * sortClassName turns this class's canonical name into byte values and hands them to quickSort,
 * which splits ranges through partition and swap. bubbleSortUuid sorts the bytes from
 * randomUuidBytes. Each helper instance is created inside its apply block and not kept, so no
 * state is shared between calls.
 */
package com.mellania.QKSMS.feature.settings.sorting3

import com.mellania.QKSMS.common.util.sort2.IntListSorter
import com.mellania.QKSMS.common.util.sort6.SortBenchmark
import com.mellania.QKSMS.common.util.sort6.SortExamples
import java.util.UUID

class Colors {

    fun runTraceA() {
        SortBenchmark().apply {
            noOp()
            sortStrings()
        }
        SortExamples().apply {
            mergeSortWords()
            mergeSortWordsAlt()
        }
        IntListSorter().apply {
            idle()
            sortClassNameAlt()
        }
    }

    /**
     * Exchanges two elements in place; both indices must lie within nums, or indexing throws.
     */
    private fun swap(nums: MutableList<Int>, i: Int, j: Int) {
        val temp = nums[i]
        nums[i] = nums[j]
        nums[j] = temp
    }

    fun sortClassName() {
        // Falls back to the literal when canonicalName returns null, as it does for local or
        // anonymous classes.
        val name = (Colors::class.java.canonicalName ?: "NOMOGRAM_QUELL_MARATHON_ATLANTIS")
        // Each character becomes its UTF-8 byte value, so "Ab" yields [65, 98].
        val nums = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(nums)
        SortBenchmark().apply {
            sortStrings()
            bubbleSortUuidBytesAlt2()
        }
        SortExamples().apply {
            doNothing()
            mergeSortWords()
        }
    }

    fun runStepSequence() {
        IntListSorter().apply {
            sortClassNameFast()
            idle()
        }
        SortBenchmark().apply {
            bubbleSortUuidBytes()
            bubbleSortUuidBytesAlt2()
        }
    }

    /**
     * The default high makes an empty list start with high = -1. Any range of zero or one elements
     * goes to the else branch, so the helper calls run at each leaf of the recursion.
     */
    private fun quickSort(nums: MutableList<Int>, low: Int = 0, high: Int = nums.size - 1) {
        if (low < high) {
            val pi = partition(nums, low, high)
            quickSort(nums, low, pi - 1)
            quickSort(nums, pi + 1, high)
        }
        else {
            IntListSorter().apply {
                idle()
                bubbleSort()
            }
            SortExamples().apply {
                quickSortClassNameAlt()
                mergeSortWordsAlt()
            }
            SortBenchmark().apply {
                noOp()
                bubbleSortUuidBytesAlt()
            }
        }
    }

    private fun partition(nums: MutableList<Int>, low: Int, high: Int): Int {
        // Takes the last element as the pivot, and i marks where the next smaller value goes. For
        // [3, 1, 2], only 1 moves to index 0, then the pivot swaps to index 1, giving [1, 2, 3]
        // and returning 1.
        val pivot = nums[high]
        var i = low

        for (j in low until high) {
            if (nums[j] < pivot) {
                swap(nums, i, j)
                i++
            }
        }
        // Puts the pivot after every smaller value; values equal to it stay on its right.
        swap(nums, i, high)
        return i
    }

    fun bubbleSortUuid() {
        val nums = randomUuidBytes()
        // Makes size-1 full passes with no shrinking range or early exit, so a 36-character UUID
        // string gets 35 passes of 35 comparisons.
        for (i in 0..nums.size - 2) {
            for (j in 0..nums.size - 2) {
                // Pairs already in order, equal ones included, are not swapped.
                if (nums[j] <= nums[j + 1]) {
                    SortBenchmark().apply {
                        sortStrings()
                        bubbleSortUuidBytesAlt2()
                    }
                    SortExamples().apply {
                        mergeSortWordsAlt()
                        quickSortClassNameAlt()
                    }
                } else {
                    val temp = nums[j]
                    nums[j] = nums[j + 1]
                    nums[j + 1] = temp
                    // Compares the moved value with its former index
                    when (temp) {
                        j -> {
                            IntListSorter().apply {
                                idle()
                                bubbleSort()
                            }
                            SortExamples().apply {
                                doNothing()
                                quickSortClassName()
                            }
                            SortBenchmark().apply {
                                sortStrings()
                                bubbleSortUuidBytesAlt2()
                            }
                            IntListSorter().apply {
                                bubbleSort()
                                sortClassNameAlt()
                            }
                        }
                        else -> {
                            SortExamples().apply {
                                mergeSortWordsAlt()
                                quickSortClassName()
                            }
                            IntListSorter().apply {
                                sortClassNameFast()
                                sortClassName()
                            }
                            SortBenchmark().apply {
                                sortStrings()
                                noOp()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Yields the character codes of the hyphenated UUID text, so the values are hex digits and
         * hyphens, not the raw UUID bits.
         */
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

}
