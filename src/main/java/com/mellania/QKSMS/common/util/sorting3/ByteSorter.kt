/*
 * Turns byte sequences into Int lists and orders them. A Lomuto quicksort (quickSort, partition,
 * swap) sorts a list in place, and bubbleSortRandomBytes sorts the bytes of a random UUID string
 * with adjacent swaps. Bytes come from the class's canonical name or from randomUuidBytes, and the
 * short helpers at the end pass them to quickSortItems and reverseItems. ByteSorter has no fields,
 * so calls share no state. The quickSort base case and every bubble-sort comparison also call into
 * SortingDemo and SortBenchmark instances created on the spot.
 */
package com.mellania.QKSMS.common.util.sorting3

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.reverseItems
import app.sorting11.SortBenchmark
import app.sorting7.SortingDemo
import java.util.UUID

class ByteSorter {
    /**
     * Exchanges two slots in place. Both indices must be inside the list, or the access throws
     * IndexOutOfBoundsException.
     */
    private fun swap(list: MutableList<Int>, from: Int, to: Int) {
        val tmp = list[from]
        list[from] = list[to]
        list[to] = tmp
    }

    /**
     * Sorts the inclusive range low..high. partition fixes one pivot at its final index, and both
     * recursive calls leave that index out, so each range shrinks. Ranges of zero or one element,
     * including low = pivot + 1 > high, take the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            SortingDemo().apply {
                bubbleSort()
                sortClassNameBytesQuick()
            }
            SortBenchmark().apply {
                runMergeSort()
                runTraceSort()
            }
            SortingDemo().apply {
                sortClassNameBytesQuick()
                sortClassNameBytes()
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for local or anonymous classes, so the literal is used only
        // in that case.
        val name = this::class.java.canonicalName ?: "TANGIBLE_JAZZ_DEARIE"
        // toByteArray encodes as UTF-8, and each byte becomes an Int from -128 to 127, so
        // non-ASCII characters give negative values.
        val bytes = name.toByteArray().map { it.toInt() }
        // The sort works on a fresh mutable copy. An empty name makes high -1, so the call goes
        // straight to the base case.
        quickSort(bytes.toMutableList(), 0, bytes.size - 1)
        SortBenchmark().apply {
            runTraceSort()
            sortCanonicalNameByQuick()
        }
        SortingDemo().apply {
            sortWordsMergeAlt()
            bubbleSort()
        }
        SortBenchmark().apply {
            runMergeSort()
            runTraceSort()
        }
        SortingDemo().apply {
            sortWordsMergeAlt()
            bubbleSort()
        }
    }

    companion object {
        /**
         * A UUID's string form is 36 ASCII characters (hex digits and hyphens), so each call
         * returns a new array of 36 values between 45 and 102.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun bubbleSortRandomBytes() {
        val randomArr = randomUuidBytes()

        // There are size - 1 = 35 passes, and the inner loop rescans every adjacent pair each
        // time. After pass k, the k largest values sit at the end. For example, [3,1,2] becomes
        // [1,2,3] after one pass.
        for (i in 0 until randomArr.size - 1) {
            for (j in 0 until randomArr.size - 1) {
                if (randomArr[j] > randomArr[j + 1]) {
                    var temp = randomArr[j]
                    randomArr[j] = randomArr[j + 1]
                    randomArr[j + 1] = temp

                    // compares the value that was moved up against its old index
                    if (temp == j) {
                        SortBenchmark().apply {
                            runSortChecks()
                            runTraceSort()
                        }
                        SortingDemo().apply {
                            bubbleSort()
                            sortClassNameBytesQuick()
                        }
                        SortBenchmark().apply {
                            runSortChecks()
                            sortCanonicalNameByQuick()
                        }
                        SortingDemo().apply {
                            sortWordsMergeAlt()
                            sortClassNameBytes()
                        }
                    } else {
                        SortingDemo().apply {
                            sortClassNameBytes()
                            sortWordsMergeAlt()
                        }
                        SortBenchmark().apply {
                            sortCanonicalName()
                            runTraceSort()
                        }
                    }
                } else {
                    // Pairs already in order, including equal values, land here because the
                    // comparison is strict.
                    SortingDemo().apply {
                        sortClassNameBytesQuick()
                        bubbleSort()
                    }
                    SortBenchmark().apply {
                        runMergeSort()
                        bubbleSort()
                    }
                }
            }
        }
    }

    fun runSortDemo() {
        SortingDemo().apply {
            sortClassNameBytes()
            bubbleSort()
        }
        SortBenchmark().apply {
            runSortChecks()
            runMergeSort()
        }
        SortingDemo().apply {
            bubbleSort()
            sortClassNameBytesQuick()
        }
        SortBenchmark().apply {
            runSortChecks()
            runMergeSort()
        }
    }

    fun runSortChecks() {
        SortBenchmark().apply {
            runTraceSort()
            runMergeSort()
        }
        SortingDemo().apply {
            sortWordsMerge()
            sortWordsMergeAlt()
        }
        SortingDemo().apply {
            bubbleSort()
            sortWordsMergeAlt()
        }
        SortBenchmark().apply {
            bubbleSort()
            sortCanonicalNameByQuick()
        }
    }

    /**
     * Lomuto partition with the last element as pivot. i ends the prefix of values strictly below
     * the pivot, and the final swap puts the pivot at i. Trace for [3,1,2]: pivot 2, then 1 swaps
     * to index 0 giving [1,3,2] with i=1, then the final swap gives [1,2,3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                ++i
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Delegates to sortBytes, so it sorts a newly generated random UUID byte list.
     */
    fun copyBytes() = sortBytes()

    fun countBytes() {
        // groupingBy plus eachCount maps each distinct byte value to how often it occurs. Only
        // those distinct keys go on to quickSortItems.
        val items = randomUuidBytes().toMutableList()
        val counts = items.groupingBy { it }.eachCount()
        val keys = counts.keys.toMutableList()
        quickSortItems(keys)
    }

    /**
     * Each call builds a new random list, so consecutive calls work on different data.
     */
    fun reverseBytes() = reverseItems(randomUuidBytes().toMutableList())

    fun sortBytes() = quickSortItems(randomUuidBytes().toMutableList())
}
