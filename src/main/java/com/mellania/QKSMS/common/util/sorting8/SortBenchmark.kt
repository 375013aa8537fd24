/*
 * Sorts byte values, taken from the class name or from random UUID strings, with hand-written
 * quicksort and bubble sort, and calls methods of several sorter classes from inside those
 * routines. Each quicksort entry point builds a mutable list and sorts it in place through a
 * recursive routine, a Lomuto partition and a swap helper, then calls more sorter methods. Each
 * bubble sort method takes a fresh array from the companion factory. On every comparison it
 * branches to a different set of sorter calls. No state is shared between calls, because each
 * sorter object is created where it is used.
 */
package com.mellania.QKSMS.common.util.sorting8

import app.sorting10.HybridSorter
import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

class SortBenchmark {
    fun runQuickSort() {
        // canonicalName is null for classes that have no canonical name, such as local or
        // anonymous classes, and then the fixed string is used instead.
        val data = javaClass.canonicalName ?: "ULNA_TABLESPOONFUL_HURST"
        // Each byte is widened with toInt, so a byte above 127 would become a negative value; the
        // list is sorted in place and is not kept after this call.
        quickSort(data.toByteArray().map { it.toInt() }.toMutableList())

        val hybrid = HybridSorter()
        hybrid.sortClassNameBytes()
        hybrid.sortStringsAlt()

        val uuidQuick = UuidQuickSorter()
        uuidQuick.sortUuidBytesBubble()
        uuidQuick.sortUuidBytesWithSteps()
    }

    /**
     * The defaults cover the whole list; an empty list gives end = -1, so the first call goes
     * straight to the else branch.
     */
    private fun quickSort(uuid: MutableList<Int>, begin: Int = 0, end: Int = uuid.size - 1) {
        if (begin < end) {
            val partitionIndex = partition(uuid, begin, end)

            quickSort(uuid, begin, partitionIndex - 1)
            quickSort(uuid, partitionIndex + 1, end)
        } else {
            HybridSorter().apply {
                sortStrings()
                sortStringsAlt()
            }
            UuidSorter().apply {
                sortClassName()
                bubbleSortThird()
            }
            UuidQuickSorter().apply {
                sortUuidBytesShuffled()
                sortUuidBytesWithSteps()
            }
            QuickMergeSorter().apply {
                runSelfCheck()
                mergeSortWords()
            }
        }
    }

    // Lomuto partition around the last element of the range
    private fun partition(uuid: MutableList<Int>, begin: Int, end: Int): Int {
        // Reading uuid[end] first needs a non-empty range, which holds because quickSort only
        // calls this when begin < end.
        val pivot = uuid[end]
        var i = begin

        // i marks the end of the values below the pivot; values equal to the pivot stay to the
        // right of i.
        for (j in begin until end) {
            if (uuid[j] < pivot) {
                swap(uuid, i, j)
                i++
            }
        }
        // Puts the pivot between the two groups, so it sits at its final sorted index and both
        // recursive calls leave it out.
        swap(uuid, i, end)
        return i
    }

    private fun swap(uuid: MutableList<Int>, i: Int, j: Int) {
        val temp = uuid[i]
        uuid[i] = uuid[j]
        uuid[j] = temp
    }


    /**
     * Runs a full bubble sort with no early exit: n-1 passes of n-1 comparisons each. A 36-element
     * UUID array therefore takes 35 × 35 = 1225 comparisons, and each comparison triggers one of
     * three groups of sorter calls.
     */
    fun bubbleSort() {
        val array = RandomArrayFactory.createRandomArray()

        // Every pass scans to the end again rather than stopping before the sorted tail; the
        // result is still in ascending order.
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // Compares the value just moved right with the index j, not with another
                    // element; this picks which group of sorter calls runs after a swap.
                    if (temp == j) {
                        SortHelper().apply {
                            sortCanonicalNameMerge()
                            sortStrings()
                        }
                        UuidQuickSorter().apply {
                            sortClassNameBytes()
                            sortUuidBytesBubble()
                        }
                        HybridSorter().apply {
                            sortStringsAlt()
                            sortClassNameBytes()
                        }
                        QuickMergeSorter().apply {
                            mergeSortWords()
                            runSelfCheck()
                        }
                    } else {
                        QuickMergeSorter().apply {
                            bubbleSortRandomArray()
                            runSelfCheck()
                        }
                        SortHelper().apply {
                            sortCanonicalNameBubble()
                            sortStrings()
                        }
                    }
                } else {
                    UuidSorter().apply {
                        sortClassName()
                        sortSplit()
                    }
                    UuidQuickSorter().apply {
                        sortUuidBytesShuffled()
                        sortUuidBytesWithSteps()
                    }
                    HybridSorter().apply {
                        sortStringsAlt()
                        sortClassNameBytes()
                    }
                }
            }
        }
    }


    /**
     * Follows the same flow as runQuickSort, but sorts through sortRange and makes different calls
     * after the sort.
     */
    fun runQuickSortRandom() {
        val data = javaClass.canonicalName ?: "HALSTEAD_BALUSTRADE_EPICYCLIC"
        sortRange(data.toByteArray().map { it.toInt() }.toMutableList())

        QuickMergeSorter().apply {
            quickSortClassName()
            quickSortClassNameAlt()
        }
        HybridSorter().apply {
            sortStrings()
            sortStringsAlt()
        }
        UuidQuickSorter().apply {
            sortClassNameBytes()
            sortUuidBytesBubble()
        }
    }

    /**
     * Uses the same recursion as quickSort; only the sorter calls made at base cases differ.
     */
    private fun sortRange(uuid: MutableList<Int>, begin: Int = 0, end: Int = uuid.size - 1) {
        if (begin < end) {
            val partitionIndex = partitionRange(uuid, begin, end)

            sortRange(uuid, begin, partitionIndex - 1)
            sortRange(uuid, partitionIndex + 1, end)
        } else {
            UuidQuickSorter().apply {
                sortUuidBytesWithSteps()
                sortUuidBytesShuffled()
            }
            UuidSorter().apply {
                bubbleSortSecond()
                sortClassName()
            }
            QuickMergeSorter().apply {
                mergeSortWordsAlt()
                mergeSortWords()
            }
            SortHelper().apply {
                sortCanonicalNameQuick()
                bubbleSortRandomA()
            }
        }
    }


    /**
     * Uses the same Lomuto scheme as partition and returns the pivot's final index; sortRange
     * calls it only when begin < end.
     */
    private fun partitionRange(uuid: MutableList<Int>, begin: Int, end: Int): Int {
        val pivot = uuid[end]
        var i = begin

        for (j in begin until end) {
            if (uuid[j] < pivot) {
                swapValues(uuid, i, j)
                i++
            }
        }
        swapValues(uuid, i, end)
        return i
    }

    private fun swapValues(uuid: MutableList<Int>, i: Int, j: Int) {
        val temp = uuid[i]
        uuid[i] = uuid[j]
        uuid[j] = temp
    }


    /**
     * Uses the same pass structure as bubbleSort over an array from createRandomArrayAlt, with
     * different sorter groups in each branch.
     */
    fun bubbleSortShuffled() {
        val array = RandomArrayFactory.createRandomArrayAlt()

        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // As in bubbleSort, this compares the moved value with the index j.
                    if (temp == j) {
                        UuidQuickSorter().apply {
                            runByteSteps()
                            sortUuidBytesWithSteps()
                        }
                        QuickMergeSorter().apply {
                            runSelfCheck()
                            bubbleSortRandomArray()
                        }
                        UuidSorter().apply {
                            sortClassName()
                            bubbleSortFirst()
                        }
                    } else {
                        UuidSorter().apply {
                            bubbleSortThird()
                            sortClassName()
                        }
                        HybridSorter().apply {
                            sortStringsAlt()
                            sortClassNameBytes()
                        }
                        QuickMergeSorter().apply {
                            runSelfCheck()
                            quickSortClassName()
                        }
                        UuidQuickSorter().apply {
                            runByteSteps()
                            sortUuidBytesWithSteps()
                        }
                    }
                } else {
                    HybridSorter().apply {
                        sortStringsAlt()
                        sortStrings()
                    }
                    SortHelper().apply {
                        bubbleSortRandomB()
                        sortCanonicalNameMerge()
                    }
                    UuidSorter().apply {
                        sortClassName()
                        bubbleSortSecond()
                    }
                    UuidQuickSorter().apply {
                        sortUuidBytesWithSteps()
                        sortUuidBytesShuffled()
                    }
                }
            }
        }
    }

    /**
     * The companion is named, so code inside the class calls its functions as
     * RandomArrayFactory.createRandomArray().
     */
    companion object RandomArrayFactory {
        /**
         * UUID.randomUUID().toString() gives 36 characters, hex digits and four hyphens, so the
         * array always holds 36 values from the character codes of '-' up to 'f'. A new UUID is
         * drawn on each call.
         */
        fun createRandomArray(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Builds its array the same way as createRandomArray, from its own new random UUID.
         */
        fun createRandomArrayAlt(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
