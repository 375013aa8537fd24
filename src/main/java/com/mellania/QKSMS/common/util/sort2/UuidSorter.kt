/*
 * Converts byte sequences into Int lists or arrays and sorts them in place. It sorts the class
 * name's bytes with a recursive Lomuto quicksort and a random UUID string's bytes with a bubble
 * sort. Around and inside those sorts it builds fresh QuickMergeSorter and Sorter2 instances and
 * calls a pair of their methods on each, so no instance outlives its apply block. The only state
 * it holds is a private list of step letters that the one-letter methods append to.
 */
package com.mellania.QKSMS.common.util.sort2

import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import java.util.UUID

class UuidSorter {
    fun sortClassName() {
        // Takes the UTF-8 bytes of the canonical class name, or of the fixed fallback when
        // canonicalName is null, and widens them to Int so the list can be sorted by value.
        val sample = javaClass.canonicalName ?: "ANTIGEN_COROLLARY_LENORE_DIVISION"
        val values = sample.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(values)
        QuickMergeSorter().apply {
            mergeSortWordsAlt()
            quickSortClassNameAlt()
        }
        Sorter2().apply {
            bubbleSortCopy()
            warmUp()
        }
    }

    fun runAll() {
        Sorter2().apply {
            bubbleSortCopy()
            sortByClassName()
        }
        QuickMergeSorter().apply {
            quickSortClassNameAlt()
            mergeSortWordsAlt()
        }
        QuickMergeSorter().apply {
            mergeSortWords()
            quickSortClassName()
        }
        Sorter2().apply {
            warmUp()
            bubbleSort()
        }
    }

    /**
     * Sorts array[low..high] in place around the index that partition returns. The else branch
     * runs on every call whose range has at most one element, including empty ranges such as p - 1
     * below low. It therefore fires once per leaf of the recursion, and once for an empty list,
     * where high defaults to -1.
     */
    private fun quickSort(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1) {
        if (low < high) {
            val p = partition(array, low, high)
            quickSort(array, low, p - 1)
            quickSort(array, p + 1, high)
        } else {
            QuickMergeSorter().apply {
                quickSortClassName()
                runSelfCheck()
            }
            Sorter2().apply {
                bubbleSortCopy()
                warmUp()
            }
            Sorter2().apply {
                warmUp()
                bubbleSortCopy()
            }
        }
    }

    /**
     * Lomuto partition: moves each value smaller than the pivot array[high] to the front, then
     * swaps the pivot into index i, its final sorted place. Example [3,1,2]: pivot 2, 1 moves to
     * index 0, the pivot swaps into index 1, giving [1,2,3] and returning 1.
     */
    private fun partition(array: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = array[high]
        var i = low
        for (j in low until high) {
            if (array[j] < pivot) {
                swap(array, i, j)
                i++
            }
        }
        swap(array, i, high)
        return i
    }

    private fun swap(array: MutableList<Int>, i1: Int, i2: Int) {
        val t = array[i1]
        array[i1] = array[i2]
        array[i2] = t
    }

    fun sortRandomUuid() {
        val bytes = randomSortedBytes()
        // Bubble sort over the 36 bytes of a canonical UUID string. Each pass carries the largest
        // remaining value to the end, but the inner loop still scans all 35 adjacent pairs, so one
        // of the three call groups below runs 35 × 35 = 1225 times.
        for (c in 0 until bytes.size - 1) {
            for (d in 0 until bytes.size - 1) {
                if (bytes[d] > bytes[d + 1]) {
                    val temp = bytes[d]
                    bytes[d] = bytes[d + 1]
                    bytes[d + 1] = temp
                    if (temp == d) {
                        QuickMergeSorter().apply {
                            mergeSortWordsAlt()
                            runSelfCheck()
                        }
                        Sorter2().apply {
                            bubbleSortCopy()
                            bubbleSort()
                        }
                        QuickMergeSorter().apply {
                            quickSortClassName()
                            runSelfCheck()
                        }
                    } else {
                        Sorter2().apply {
                            warmUp()
                            bubbleSortCopy()
                        }
                        QuickMergeSorter().apply {
                            mergeSortWordsAlt()
                            quickSortClassNameAlt()
                        }
                        QuickMergeSorter().apply {
                            quickSortClassNameAlt()
                            mergeSortWords()
                        }
                    }
                } else {
                    QuickMergeSorter().apply {
                        runSelfCheck()
                        bubbleSortRandomArray()
                    }
                    Sorter2().apply {
                        mergeSort()
                        warmUp()
                    }
                    Sorter2().apply {
                        sortByClassName()
                        bubbleSort()
                    }
                    QuickMergeSorter().apply {
                        quickSortClassNameAlt()
                        runSelfCheck()
                    }
                }
            }
        }
    }

    fun runFixedSteps() {
        QuickMergeSorter().apply {
            quickSortClassNameAlt()
            mergeSortWords()
        }
        Sorter2().apply {
            mergeSort()
            sortByClassName()
        }
        Sorter2().apply {
            sortByClassName()
            bubbleSort()
        }
    }

    companion object {
        fun randomSortedBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * The a, b, c and d methods append to this list in call order; duplicates are kept and nothing
     * here removes entries.
     */
    private val recordedSteps = mutableListOf<String>()

    fun a() { recordedSteps.add("a") }

    fun b() { recordedSteps.add("b") }

    fun c() { recordedSteps.add("c") }

    fun d() { recordedSteps.add("d") }
}
