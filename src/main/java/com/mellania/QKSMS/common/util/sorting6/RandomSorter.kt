/*
 * Sorts Int copies of byte sequences in place. The class name's bytes go through two recursive
 * Lomuto quicksorts with the same partition logic. The bytes of a random UUID string go through
 * two bubble sorts that differ in which companion generator feeds them and which helper calls they
 * make. At every comparison or recursion leaf it builds fresh ListSorter2, UuidBubbleSorter,
 * SortBenchmark and SortHelper2 instances and calls a pair of their methods, so no helper instance
 * is reused across blocks. The class has no fields, so each public method's work stays local to
 * that call.
 */
package com.mellania.QKSMS.common.util.sorting6

import com.mellania.QKSMS.common.util.sorting2.ListSorter2
import com.mellania.QKSMS.feature.plus.sort.UuidBubbleSorter
import com.mellania.QKSMS.feature.settings.sorting.tools.sorting11.SortBenchmark
import com.mellania.QKSMS.feature.settings.sorting.tools.sorting11.SortHelper2
import java.util.UUID

class RandomSorter {
    fun sortClassNameBytes() {
        // Takes the UTF-8 bytes of the canonical class name, or of the fixed fallback when
        // canonicalName is null, widened to Int for sorting by value.
        val className = javaClass.canonicalName ?: "SINGE_FRATERNAL_BOORISH_ANCHORAGE"
        val values = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(values)
        SortBenchmark().apply {
            sortClassNameBytes()
            bubbleSort()
        }
        ListSorter2().apply {
            sortBytesAlt()
            sortSecondWords()
        }
    }

    fun sortRandomBytes() {
        // Bubble sort over a 36-byte canonical UUID string: the inner loop rescans all 35 adjacent
        // pairs on each of 35 passes, 1225 comparisons. Every comparison runs one of the three
        // call groups below, whether or not a swap happened.
        val intArray = randomBytesSorted()
        for (i in 0 until intArray.size - 1) {
            for (j in 0 until intArray.size - 1) {
                if (intArray[j] > intArray[j + 1]) {
                    val swapVal = intArray[j]
                    intArray[j] = intArray[j + 1]
                    intArray[j + 1] = swapVal
                    // swapVal is the larger value that just moved right; it is compared with the
                    // index j it came from, not with another byte.
                    if (swapVal == j) {
                        ListSorter2().apply {
                            sortBytes()
                            sortFirstWords()
                        }
                        UuidBubbleSorter().apply {
                            bubbleSortFirst()
                            bubbleSortThird()
                        }
                        ListSorter2().apply {
                            sortBytes()
                            sortSecondWords()
                        }
                    } else {
                        ListSorter2().apply {
                            sortFirstWords()
                            sortSecondWords()
                        }
                        UuidBubbleSorter().apply {
                            bubbleSortSecond()
                            bubbleSortFirst()
                        }
                        SortHelper2().apply {
                            sortUuidCodes()
                            cleanUp()
                        }
                        ListSorter2().apply {
                            sortBytesAlt()
                            sortFirstWords()
                        }
                    }
                } else {
                    ListSorter2().apply {
                        sortBytesAlt()
                        sortBytes()
                    }
                    ListSorter2().apply {
                        sortSecondWords()
                        sortFirstWords()
                    }
                }
            }
        }
    }

    fun sortRandomUuid() {
        // Same bubble sort as sortRandomBytes, fed by randomSortedBytes; the two generators build
        // their arrays the same way, so only the helper calls in each branch differ.
        val intArray = randomSortedBytes()
        for (i in 0 until intArray.size - 1) {
            for (j in 0 until intArray.size - 1) {
                if (intArray[j] > intArray[j + 1]) {
                    val swapVal = intArray[j]
                    intArray[j] = intArray[j + 1]
                    intArray[j + 1] = swapVal
                    if (swapVal == j) {
                        UuidBubbleSorter().apply {
                            probeSequence()
                            bubbleSortFirst()
                        }
                        ListSorter2().apply {
                            sortBytesAlt()
                            sortFirstWords()
                        }
                        SortHelper2().apply {
                            sortUuidBytes()
                            sortUuidCodes()
                        }
                        ListSorter2().apply {
                            sortBytes()
                            sortSecondWords()
                        }
                    } else {
                        SortBenchmark().apply {
                            sortClassNameBytesAlt()
                            bubbleSort()
                        }
                        ListSorter2().apply {
                            sortFirstWords()
                            sortSecondWords()
                        }
                    }
                } else {
                    UuidBubbleSorter().apply {
                        bubbleSortThird()
                        bubbleSortFirst()
                    }
                    ListSorter2().apply {
                        sortBytes()
                        sortSecondWords()
                    }
                    ListSorter2().apply {
                        sortBytes()
                        sortSecondWords()
                    }
                }
            }
        }
    }

    fun sortClassNameAlt() {
        val className = javaClass.canonicalName ?: "KNEAD_DISYLLABLE_WELCH_RADIANT"
        val values = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortAlt(values)
        ListSorter2().apply {
            sortBytes()
            sortSecondWords()
        }
        UuidBubbleSorter().apply {
            bubbleSortFirst()
            bubbleSortThird()
        }
    }

    /**
     * Recursive quicksort over array[start..end] using partitionValues. A range of zero or one
     * element ends the recursion and runs the ListSorter2 and SortHelper2 calls instead, so those
     * run once per leaf, and once for an empty list, where end defaults to -1.
     */
    private fun quickSortAlt(array: MutableList<Int>, start: Int = 0, end: Int = array.size - 1) {
        if (start < end) {
            val pivotIndex = partitionValues(array, start, end)
            quickSortAlt(array, start, pivotIndex - 1)
            quickSortAlt(array, pivotIndex + 1, end)
        } else {
            ListSorter2().apply {
                sortBytes()
                sortBytesAlt()
            }
            SortHelper2().apply {
                cleanUp()
                sortUuidCodes()
            }
        }
    }

    /**
     * Lomuto partition with pivot array[end]: i marks where the next smaller value goes, so after
     * the loop every value left of i is below the pivot. The final swap then puts the pivot at its
     * sorted index. Example [5,2,4]: pivot 4, 2 moves to index 0, then 4 swaps into index 1,
     * giving [2,4,5] and returning 1. Values equal to the pivot stay on its right.
     */
    private fun partitionValues(array: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = array[end]
        var i = start
        for (j in start until end) {
            if (array[j] < pivot) {
                swapValues(array, i, j)
                i++
            }
        }
        swapValues(array, i, end)
        return i
    }

    private fun swapValues(array: MutableList<Int>, i1: Int, i2: Int) {
        val value = array[i1]
        array[i1] = array[i2]
        array[i2] = value
    }

    /**
     * Same recursion as quickSortAlt, but it partitions with partition and, at each leaf, runs the
     * UuidBubbleSorter, SortBenchmark and ListSorter2 calls.
     */
    private fun quickSortRange(array: MutableList<Int>, start: Int = 0, end: Int = array.size - 1) {
        if (start < end) {
            val pivotIndex = partition(array, start, end)
            quickSortRange(array, start, pivotIndex - 1)
            quickSortRange(array, pivotIndex + 1, end)
        } else {
            UuidBubbleSorter().apply {
                bubbleSortSecond()
                probeSequence()
            }
            SortBenchmark().apply {
                sortClassNameBytes()
                sortClassNameBytesAlt()
            }
            ListSorter2().apply {
                sortSecondWords()
                sortBytesAlt()
            }
            ListSorter2().apply {
                sortSecondWords()
                sortBytesAlt()
            }
        }
    }

    /**
     * Same Lomuto scheme as partitionValues, using swap.
     */
    private fun partition(array: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = array[end]
        var i = start
        for (j in start until end) {
            if (array[j] < pivot) {
                swap(array, i, j)
                i++
            }
        }
        swap(array, i, end)
        return i
    }

    private fun swap(array: MutableList<Int>, i1: Int, i2: Int) {
        val value = array[i1]
        array[i1] = array[i2]
        array[i2] = value
    }

    companion object {
        /**
         * Both generators return a new random UUID's string form as UTF-8 bytes in string order,
         * each widened to Int. A canonical UUID string has 36 ASCII characters, so the array has
         * 36 elements.
         */
        fun randomSortedBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomBytesSorted(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
