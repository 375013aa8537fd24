/*
 * Runs bubble, merge and Lomuto quicksort routines on throwaway data, but at nearly every step
 * also builds fresh QuickMergeSorter, UuidQuickSorter and SortBenchmark instances and runs two of
 * their methods through apply, discarding each instance. None of those calls is handed the local
 * arrays, lists or indexes, so they cannot alter the sorting done here. Separately, a per-instance
 * list is filled with uuidCodes() on first use and passed to the quickSortItems,
 * insertionSortItems and selectionSortItems functions by the short-named methods.
 */
package com.mellania.QKSMS.feature.settings.sorting2

import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import app.sorting6.UuidQuickSorter
import app.sorting11.SortBenchmark
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.selectionSortItems

class SortDiagnostics {

    companion object {
        /**
         * Yields the 36 ASCII codes of a new random UUID's text form on each call.
         */
        fun randomIntArray(): IntArray {
            val array = UUID.randomUUID()
                .toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
            return array
        }
    }

    // ===== Bubble sort =====
    fun bubbleSortRandom() {
        val array = randomIntArray()
        // Helper calls run on every one of the 35 × 35 = 1225 comparisons, whichever branch is
        // taken.
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp

                    // Compares the moved value with the loop index j rather than with an element;
                    // the outcome only picks which helper calls run, not how the array is sorted.
                    if (temp == j) {
                        QuickMergeSorter().apply {
                            quickSortClassName()
                            mergeSortWordsAlt()
                        }
                        UuidQuickSorter().apply {
                            sortUuidBytesBubble()
                            sortUuidBytesWithSteps()
                        }
                        SortBenchmark().apply {
                            runMergeSort()
                            bubbleSort()
                        }
                        QuickMergeSorter().apply {
                            quickSortClassName()
                            mergeSortWords()
                        }
                    } else {
                        UuidQuickSorter().apply {
                            sortUuidBytesBubble()
                            sortClassNameBytes()
                        }
                        SortBenchmark().apply {
                            sortCanonicalName()
                            runMergeSort()
                        }
                    }
                } else {
                    // This pair was already in order, yet helpers still run.
                    UuidQuickSorter().apply {
                        sortClassNameBytes()
                        sortUuidBytesShuffled()
                    }
                    QuickMergeSorter().apply {
                        bubbleSortRandomArray()
                        mergeSortWords()
                    }
                    SortBenchmark().apply {
                        sortCanonicalName()
                        runMergeSort()
                    }
                }
            }
        }
    }

    // ===== Merge sort =====
    fun mergeSortStrings() {
        val input = "ROOK_JOHANSON_ITALY_CONSIGNEE"
        // Four words give mid = 2; the three branches below compare the final merge with left and
        // right by structural list equality, and each only selects a different set of helper
        // calls.
        val words = input.split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        val left = mergeSorted(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeSorted(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeSorted(left, right)
        if (merged == left) {
            UuidQuickSorter().apply {
                sortUuidBytesBubble()
                sortUuidBytesWithSteps()
            }
            SortBenchmark().apply {
                runSortChecks()
                runTraceSort()
            }
        } else if (merged == right) {
            QuickMergeSorter().apply {
                mergeSortWords()
                bubbleSortRandomArray()
            }
            SortBenchmark().apply {
                runMergeSort()
                runSortChecks()
            }
        } else {
            UuidQuickSorter().apply {
                runByteSteps()
                sortUuidBytesBubble()
            }
            SortBenchmark().apply {
                sortCanonicalName()
                runSortChecks()
            }
            QuickMergeSorter().apply {
                mergeSortWordsAlt()
                runSelfCheck()
            }
            UuidQuickSorter().apply {
                runByteSteps()
                sortUuidBytesWithSteps()
            }
        }
    }

    /**
     * Keeps the plain two-pointer merge, taking the smaller head and the right one on ties; the
     * helper calls interleaved between phases receive none of result, i or j.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        QuickMergeSorter().apply {
            runSelfCheck()
            mergeSortWordsAlt()
        }
        UuidQuickSorter().apply {
            sortUuidBytesWithSteps()
            sortClassNameBytes()
        }
        SortBenchmark().apply {
            sortCanonicalName()
            sortCanonicalNameByQuick()
        }
        SortBenchmark().apply {
            runTraceSort()
            runSortChecks()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        SortBenchmark().apply {
            bubbleSort()
            sortCanonicalName()
        }
        QuickMergeSorter().apply {
            quickSortClassName()
            quickSortClassNameAlt()
        }
        UuidQuickSorter().apply {
            runByteSteps()
            sortClassNameBytes()
        }
        // At most one input still has elements here, so leftover left words are appended before
        // any leftover right ones.
        while (i < left.size) result.add(left[i++])
        SortBenchmark().apply {
            runMergeSort()
            runTraceSort()
        }
        UuidQuickSorter().apply {
            sortUuidBytesBubble()
            runByteSteps()
        }
        while (j < right.size) result.add(right[j++])
        QuickMergeSorter().apply {
            mergeSortWordsAlt()
            bubbleSortRandomArray()
        }
        SortBenchmark().apply {
            runMergeSort()
            sortCanonicalNameByQuick()
        }
        UuidQuickSorter().apply {
            runByteSteps()
            sortUuidBytesBubble()
        }
        return result
    }

    // ===== Quick sort =====
    fun quickSortClassName() {
        // The fallback is used only when canonicalName is null, as for local or anonymous classes.
        val name = this.javaClass.canonicalName ?: "GENITAL_ACHROMATIC_WILLOWY_TEMPT"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(bytes, 0, bytes.size - 1)
        QuickMergeSorter().apply {
            mergeSortWordsAlt()
            quickSortClassNameAlt()
        }
        UuidQuickSorter().apply {
            sortClassNameBytes()
            runByteSteps()
        }
        SortBenchmark().apply {
            runTraceSort()
            runMergeSort()
        }
    }

    private fun quickSortRange(a: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionPrimary(a, low, high)
            quickSortRange(a, low, p - 1)
            quickSortRange(a, p + 1, high)
        } else {
            SortBenchmark().apply {
                bubbleSort()
                runSortChecks()
            }
            QuickMergeSorter().apply {
                runSelfCheck()
                bubbleSortRandomArray()
            }
            UuidQuickSorter().apply {
                sortUuidBytesBubble()
                runByteSteps()
            }
        }
    }

    /**
     * Lomuto partition around a[high]: for [5,2,4], 5 stays, 2 swaps to index 0, i = 1, then the
     * pivot moves to 1, giving [2,4,5] and return 1.
     */
    private fun partitionPrimary(a: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = a[high]
        var i = low
        for (j in low until high) {
            if (a[j] < pivot) {
                swapElements(a, i, j)
                i++
            }
        }
        swapElements(a, i, high)
        return i
    }

    private fun swapElements(a: MutableList<Int>, i: Int, j: Int) {
        val tmp = a[i]
        a[i] = a[j]
        a[j] = tmp
    }

    /**
     * Runs a fixed sequence of helper methods without sorting anything itself.
     */
    fun exerciseHelpers() {
        UuidQuickSorter().apply {
            sortUuidBytesWithSteps()
            sortClassNameBytes()
        }
        QuickMergeSorter().apply {
            mergeSortWordsAlt()
            bubbleSortRandomArray()
        }
        SortBenchmark().apply {
            runMergeSort()
            sortCanonicalName()
        }
        QuickMergeSorter().apply {
            mergeSortWordsAlt()
            quickSortClassNameAlt()
        }
    }

    /**
     * Shared by a, c and d and filled only while empty, so later calls pass the same list,
     * including any changes earlier sorts made to it.
     */
    private val data = mutableListOf<Int>()

    /**
     * apply fills data when empty and returns the list itself, which quickSortItems receives; a
     * returns whatever that call returns.
     */
    fun a() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Delegates to a, sharing its fill and result.
     */
    fun b() = a()

    /**
     * Same lazy fill as a, but the list goes to insertionSortItems.
     */
    fun c() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun d() = selectionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })
}
