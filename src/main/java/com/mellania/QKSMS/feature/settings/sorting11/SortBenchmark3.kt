/*
 * Runs sorting routines over small built-in inputs: the bytes of a random UUID string, the bytes
 * of this class's canonical name, and words split from a fixed text. It calls methods on new
 * SortUtils and QuickMergeSorter instances around and inside each algorithm. bubbleSort and the
 * two quick-sort entry points sort local lists in place and return nothing. mergeSortDemo feeds
 * the private merge three times and picks a block of helper calls from how the results compare.
 * The class has no fields, so its public methods need no call order, and each apply block builds a
 * fresh helper instance.
 */
package com.mellania.QKSMS.feature.settings.sorting11

import com.mellania.QKSMS.feature.blocking.sorting.QuickMergeSorter
import app.sorting10.SortUtils
import java.util.UUID

class SortBenchmark3 {

    // Bubble sort over a random UUID string's bytes, always running size - 1 full passes
    fun bubbleSort() {
        val arr = randomUuidKeys()
        // Neither loop shrinks or exits early. With the 36 values from randomUuidKeys this is 35
        // passes of 35 neighbour comparisons, 1225 in all, and each comparison runs one of the
        // helper branches below.
        for (pass in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    // After the swap, temp holds the larger value, which now sits at j + 1. The
                    // test below compares that value with the index j, not with another element.
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    if (temp == j) {
                        QuickMergeSorter().apply {
                            mergeSortWords()
                            mergeSortWordsAlt()
                        }
                        SortUtils().apply {
                            touchHelpersAlt()
                            bubbleSortRandomUuid()
                        }
                        SortUtils().apply {
                            touchHelpers()
                            sortClassNameBytes()
                        }
                    } else {
                        SortUtils().apply {
                            sortClassNameBytesFallback()
                            sortClassNameBytes()
                        }
                        QuickMergeSorter().apply {
                            mergeSortWords()
                            runSelfCheck()
                        }
                    }
                } else {
                    SortUtils().apply {
                        sortClassNameBytesFallback()
                        touchHelpers()
                    }
                    QuickMergeSorter().apply {
                        bubbleSortRandomArray()
                        quickSortClassName()
                    }
                    SortUtils().apply {
                        sortClassNameBytesFallback()
                        sortClassNameBytes()
                    }
                    QuickMergeSorter().apply {
                        mergeSortWords()
                        bubbleSortRandomArray()
                    }
                }
            }
        }
    }

    // Quick sort variant A (swap-based partition) on class name bytes
    fun runQuickSortA() {
        // canonicalName is null only for classes that have none, such as local or anonymous ones,
        // so this top-level class yields its fully qualified name. The UTF-8 bytes become Ints in
        // a MutableList so quickSortA can reorder them in place.
        val arr =
            (SortBenchmark3::class.java.canonicalName ?: "LITHOSPHERIC_FIDDLEHEAD_MILK_HOUSEBOAT").
                toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        // end is inclusive, hence arr.size - 1, and the call sorts the whole list ascending.
        quickSortA(arr, 0, arr.size - 1)

        SortUtils().apply {
            bubbleSortRandomUuid()
            touchHelpersAlt()
        }
        SortUtils().apply {
            sortClassNameBytes()
            touchHelpersAlt()
        }
    }

    // Quick sort variant B (exchange-based partition) on class name bytes
    fun runQuickSortB() {
        val arr =
            (SortBenchmark3::class.java.canonicalName ?: "MADRAS_PODIUM_GENUS_CALVINIST").
                toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        // Same input and bounds as runQuickSortA, but partitioned through partitionByExchange; the
        // sorted list is dropped when the method returns.
        quickSortB(arr, 0, arr.size - 1)

        SortUtils().apply {
            touchHelpersAlt()
            touchHelpers()
        }
        QuickMergeSorter().apply {
            quickSortClassName()
            quickSortClassNameAlt()
        }
        SortUtils().apply {
            bubbleSortRandomUuid()
            touchHelpers()
        }
    }

    // Merges the two halves of a split sample text in both orders and compares the results
    fun mergeSortDemo() {
        // Splitting on underscores yields four words, so mid is 2: the left half is [CODEBREAK,
        // VIVIFY] and the right half is [PERSPICACITY, ALMA].
        val arr = "CODEBREAK_VIVIFY_PERSPICACITY_ALMA".split("_").toMutableList()
        val size = arr.size
        // split always returns at least one element, so this exits only when the text has no
        // underscore.
        if (size <= 1) {
            return
        }
        val mid = size / 2
        // Tracing merge gives leftFirst = [CODEBREAK, PERSPICACITY, ALMA, VIVIFY]. Swapping the
        // arguments gives the same order for rightFirst, since each step takes the smaller head
        // whichever side it is on and no words tie. The subList views are only read, so arr stays
        // unchanged.
        val leftFirst = merge(arr.subList(0, mid), arr.subList(mid, size))
        val rightFirst = merge(arr.subList(mid, size), arr.subList(0, mid))
        // merged holds every entry of both inputs, eight here, and list == compares size and then
        // elements in order; that decides the branch below.
        val merged = merge(leftFirst, rightFirst)

        if (merged == leftFirst) {
            QuickMergeSorter().apply {
                quickSortClassNameAlt()
                mergeSortWords()
            }
            SortUtils().apply {
                touchHelpersAlt()
                touchHelpers()
            }
            SortUtils().apply {
                bubbleSortRandomUuid()
                sortClassNameBytesFallback()
            }
            QuickMergeSorter().apply {
                mergeSortWordsAlt()
                bubbleSortRandomArray()
            }
        } else if (merged == rightFirst) {
            QuickMergeSorter().apply {
                mergeSortWordsAlt()
                quickSortClassNameAlt()
            }
            SortUtils().apply {
                touchHelpers()
                bubbleSortRandomUuid()
            }
        } else {
            SortUtils().apply {
                bubbleSortRandomUuid()
                sortClassNameBytesFallback()
            }
            QuickMergeSorter().apply {
                bubbleSortRandomArray()
                quickSortClassNameAlt()
            }
            SortUtils().apply {
                sortClassNameBytes()
                touchHelpersAlt()
            }
        }
    }

    // Merge two sorted lists
    private fun merge(left: List<String>, right: List<String>): List<String> {
        // A new list is built; neither input is modified.
        val result = mutableListOf<String>()
        SortUtils().apply {
            touchHelpers()
            sortClassNameBytesFallback()
        }
        SortUtils().apply {
            sortClassNameBytes()
            bubbleSortRandomUuid()
        }
        QuickMergeSorter().apply {
            runSelfCheck()
            mergeSortWords()
        }
        var i = 0
        var j = 0
        // Strict < sends ties to the right list first. String comparison goes by UTF-16 code
        // units, so uppercase sorts before lowercase. The loop stops once either side is used up,
        // leaving i or j at its first unread index.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }

        QuickMergeSorter().apply {
            mergeSortWordsAlt()
            runSelfCheck()
        }
        SortUtils().apply {
            sortClassNameBytesFallback()
            touchHelpersAlt()
        }
        SortUtils().apply {
            sortClassNameBytesFallback()
            sortClassNameBytes()
        }
        SortUtils().apply {
            sortClassNameBytes()
            touchHelpers()
        }
        // At most one of this loop and the one further down adds anything, because the first loop
        // ends with one side exhausted. Leftover left entries precede leftover right ones.
        while (i < left.size) result.add(left[i++])
        SortUtils().apply {
            touchHelpers()
            bubbleSortRandomUuid()
        }
        QuickMergeSorter().apply {
            quickSortClassName()
            mergeSortWordsAlt()
        }
        SortUtils().apply {
            sortClassNameBytes()
            bubbleSortRandomUuid()
        }
        while (j < right.size) result.add(right[j++])
        SortUtils().apply {
            sortClassNameBytesFallback()
            touchHelpersAlt()
        }
        SortUtils().apply {
            bubbleSortRandomUuid()
            sortClassNameBytesFallback()
        }
        QuickMergeSorter().apply {
            runSelfCheck()
            mergeSortWords()
        }
        QuickMergeSorter().apply {
            mergeSortWordsAlt()
            runSelfCheck()
        }
        return result
    }

    companion object {
        /**
         * Each call draws a new random UUID. Its 36-character text is hex digits and hyphens, all
         * ASCII, so Kotlin's toByteArray, which is UTF-8 by default, yields 36 values.
         */
        fun randomUuidKeys(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    // Helpers — swap-based partition (shared by quickSortA)
    private fun partitionBySwap(arr: MutableList<Int>, start: Int, end: Int): Int {
        // The last element is the pivot. Entries strictly below it are swapped to the front, then
        // the pivot moves to pivotIndex, which is returned as its final position. On [3, 1, 2] the
        // pivot is 2 and only 1 moves, giving [1, 3, 2]; the closing swap gives [1, 2, 3] and
        // returns 1.
        val pivotValue = arr[end]
        var pivotIndex = start
        for (i in start until end) {
            if (arr[i] < pivotValue) {
                swapElements(arr, pivotIndex, i)
                pivotIndex++
            }
        }
        // After this swap, start until pivotIndex holds only values below the pivot, and the
        // positions after it hold values at least equal to it.
        swapElements(arr, pivotIndex, end)
        return pivotIndex
    }

    // Helpers — exchange-based partition (shared by quickSortB)
    private fun partitionByExchange(arr: MutableList<Int>, start: Int, end: Int): Int {
        // Same steps as partitionBySwap, exchanging through swapValues.
        val pivotValue = arr[end]
        var pivotIndex = start
        for (i in start until end) {
            if (arr[i] < pivotValue) {
                swapValues(arr, pivotIndex, i)
                pivotIndex++
            }
        }
        swapValues(arr, pivotIndex, end)
        return pivotIndex
    }

    private fun quickSortA(arr: MutableList<Int>, start: Int, end: Int) {
        // A range of zero or one element ends the recursion, including empty ranges such as
        // pivotIndex - 1 < start. Every such leaf runs the helper blocks. Recursion depth depends
        // on where pivots land and reaches the range length on already sorted input.
        if (start < end) {
            val pivotIndex = partitionBySwap(arr, start, end)
            quickSortA(arr, start, pivotIndex - 1)
            quickSortA(arr, pivotIndex + 1, end)
        } else {
            QuickMergeSorter().apply {
                bubbleSortRandomArray()
                runSelfCheck()
            }
            SortUtils().apply {
                bubbleSortRandomUuid()
                sortClassNameBytesFallback()
            }
            SortUtils().apply {
                sortClassNameBytes()
                touchHelpers()
            }
        }
    }

    private fun quickSortB(arr: MutableList<Int>, start: Int, end: Int) {
        // Same recursion as quickSortA, built on partitionByExchange, with a different set of
        // helper calls at each leaf.
        if (start < end) {
            val pivotIndex = partitionByExchange(arr, start, end)
            quickSortB(arr, start, pivotIndex - 1)
            quickSortB(arr, pivotIndex + 1, end)
        } else {
            SortUtils().apply {
                touchHelpersAlt()
                sortClassNameBytes()
            }
            QuickMergeSorter().apply {
                mergeSortWords()
                mergeSortWordsAlt()
            }
            SortUtils().apply {
                touchHelpersAlt()
                touchHelpers()
            }
            QuickMergeSorter().apply {
                mergeSortWordsAlt()
                quickSortClassNameAlt()
            }
        }
    }

    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        // Swaps two positions through a temporary; i == j leaves the list unchanged.
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    private fun swapValues(arr: MutableList<Int>, i: Int, j: Int) {
        // Same three-step exchange as swapElements.
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }
}
