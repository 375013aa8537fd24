/*
 * Sorts the byte codes of this class's canonical name and of random UUID strings, and along the
 * way calls fixed pairs of methods on newly built helper sorters. runChecks sorts the name through
 * the private quickSort, which splits ranges with partition and swap and runs helper calls at
 * every range of size zero or one. The five numbered quickSort methods each take an array from a
 * companion maker and sort it ascending with adjacent swaps. At each comparison, they pick which
 * helpers to call by whether a swap happened and by the value that moved. Every array and helper
 * instance is local to one call, so no state carries over between calls.
 */
package com.mellania.QKSMS.feature.blocking.sorting5

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.shellSortItems
import app.sorting11.SortBenchmark
import app.sorting6.UuidQuickSorter
import app.sorting7.SortingDemo
import com.mellania.QKSMS.feature.scheduled.SortHelper
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

/**
 * Has no fields, so its methods can run in any order and any number of times; each one builds its
 * own input.
 */
public class QuickSortDemo {
    fun runChecks() {
        // canonicalName is null only for classes without a canonical name, such as local or
        // anonymous ones; the elvis fallback then supplies a fixed string so the sort still has
        // input.
        val name = QuickSortDemo::class.java.canonicalName ?: "STRAIGHTEN_GERANIUM_WINDFALL_NUPTIAL"
        // Each character becomes its byte widened to Int, and the list is mutable because
        // quickSort reorders it in place.
        val codes = name.toByteArray().map { it.toInt() }.toMutableList()
        // Passing size - 1 makes both bounds inclusive; an empty list would give high = -1, which
        // quickSort handles as a base case.
        quickSort(codes, 0, codes.size - 1)

        // These helpers are created and dropped here, so nothing they compute flows back into
        // codes.
        SortBenchmark().apply {
            sortCanonicalNameByQuick()
            sortCanonicalName()
        }

        SortHelper().apply {
            sortCanonicalNameMerge()
            bubbleSortRandomB()
        }

        SortingDemo().apply {
            sortClassNameBytes()
            sortWordsMerge()
        }
    }

    /**
     * Bubble-sorts a fresh UUID code array ascending. The outer index only counts passes, and size
     * - 1 full passes guarantee order because each pass carries the largest unsettled value to its
     * final slot. For a 36-element array that is 35 passes of 35 comparisons, 1225 in all, and
     * every comparison runs one of three groups of helper calls.
     */
    fun quickSortOne() {
        val arr = randomSortedArrayB()
        for (i in 0 until arr.size - 1) {
            // j stops at size - 2 so that j + 1 stays in bounds; later passes recheck the settled
            // tail, where no pair swaps.
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    // tmp holds the larger value, which sits at j + 1 after the swap.
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // compares the moved value with its former index
                    if (tmp == j) {
                        // Taken when a swap happened and the value moved right equals j; each
                        // helper runs its two methods in the order written.
                        RandomByteSorter().apply {
                            sortCanonicalNameBytes()
                            bubbleSortAlt()
                        }
                        UuidQuickSorter().apply {
                            sortUuidBytesWithSteps()
                            sortUuidBytesShuffled()
                        }
                        SortBenchmark().apply {
                            runTraceSort()
                            runSortChecks()
                        }
                    } else {
                        SortingDemo().apply {
                            sortClassNameBytesQuick()
                            sortClassNameBytes()
                        }
                        SortHelper().apply {
                            bubbleSortRandomA()
                            runDemoSortAll()
                        }
                        SortBenchmark().apply {
                            sortCanonicalNameByQuick()
                            sortCanonicalName()
                        }
                    }
                } else {
                    // Reached for pairs already in order, including equal neighbours, since the
                    // comparison is strict.
                    SortBenchmark().apply {
                        sortCanonicalName()
                        runTraceSort()
                    }
                    UuidQuickSorter().apply {
                        sortUuidBytesWithSteps()
                        sortUuidBytesBubble()
                    }
                }
            }
        }
    }

    /**
     * Uses the same bubble sort as quickSortOne over an array from randomSortedArrayE; it differs
     * only in which helper methods each branch calls.
     */
    fun quickSortTwo() {
        val arr = randomSortedArrayE()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // tmp is compared with the index it left, not with its new index j + 1.
                    if (tmp == j) {
                        RandomByteSorter().apply {
                            bubbleSort()
                            bubbleSortAlt()
                        }
                        SortHelper().apply {
                            bubbleSortRandomA()
                            sortCanonicalNameMerge()
                        }
                    } else {
                        SortBenchmark().apply {
                            runSortChecks()
                            sortCanonicalName()
                        }
                        SortHelper().apply {
                            bubbleSortRandomB()
                            sortCanonicalNameQuick()
                        }
                    }
                } else {
                    SortingDemo().apply {
                        sortWordsMerge()
                        sortClassNameBytesQuick()
                    }
                    RandomByteSorter().apply {
                        mergeSortStrings()
                        bubbleSortAlt()
                    }
                    UuidQuickSorter().apply {
                        sortUuidBytesShuffled()
                        sortUuidBytesWithSteps()
                    }
                    SortHelper().apply {
                        runDemoSortAll()
                        bubbleSortRandomA()
                    }
                }
            }
        }
    }

    /**
     * Uses the same bubble sort over an array from randomSortedArrayD; there are two helper groups
     * per swap branch and three for in-order pairs.
     */
    fun quickSortThree() {
        val arr = randomSortedArrayD()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        SortBenchmark().apply {
                            sortCanonicalName()
                            bubbleSort()
                        }
                        RandomByteSorter().apply {
                            bubbleSort()
                            mergeSortStrings()
                        }
                    } else {
                        RandomByteSorter().apply {
                            mergeSortStrings()
                            bubbleSortAlt()
                        }
                        SortingDemo().apply {
                            sortWordsMergeAlt()
                            sortClassNameBytes()
                        }
                    }
                } else {
                    RandomByteSorter().apply {
                        mergeSortStrings()
                        bubbleSortAlt()
                    }
                    SortBenchmark().apply {
                        runMergeSort()
                        bubbleSort()
                    }
                    UuidQuickSorter().apply {
                        sortUuidBytesShuffled()
                        sortUuidBytesBubble()
                    }
                }
            }
        }
    }

    /**
     * Uses the same bubble sort over an array from randomSortedArrayA; the in-order branch is the
     * heaviest, with four helper groups.
     */
    fun quickSortFour() {
        val arr = randomSortedArrayA()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        RandomByteSorter().apply {
                            bubbleSortAlt()
                            mergeSortStrings()
                        }
                        SortBenchmark().apply {
                            sortCanonicalNameByQuick()
                            bubbleSort()
                        }
                    } else {
                        UuidQuickSorter().apply {
                            sortUuidBytesBubble()
                            runByteSteps()
                        }
                        SortBenchmark().apply {
                            sortCanonicalName()
                            runTraceSort()
                        }
                    }
                } else {
                    SortingDemo().apply {
                        bubbleSort()
                        sortWordsMerge()
                    }
                    UuidQuickSorter().apply {
                        sortUuidBytesBubble()
                        sortUuidBytesShuffled()
                    }
                    SortHelper().apply {
                        runDemoSortAll()
                        bubbleSortRandomB()
                    }
                    SortBenchmark().apply {
                        runMergeSort()
                        runSortChecks()
                    }
                }
            }
        }
    }

    /**
     * Uses the same bubble sort over an array from randomSortedArrayC; each swap branch here runs
     * four helper groups.
     */
    fun quickSortFive() {
        val arr = randomSortedArrayC()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        RandomByteSorter().apply {
                            sortCanonicalNameBytes()
                            bubbleSort()
                        }
                        UuidQuickSorter().apply {
                            sortUuidBytesBubble()
                            sortUuidBytesWithSteps()
                        }
                        SortingDemo().apply {
                            sortClassNameBytesQuick()
                            sortClassNameBytes()
                        }
                        SortBenchmark().apply {
                            runMergeSort()
                            bubbleSort()
                        }
                    } else {
                        SortingDemo().apply {
                            bubbleSort()
                            sortWordsMergeAlt()
                        }
                        UuidQuickSorter().apply {
                            sortUuidBytesShuffled()
                            runByteSteps()
                        }
                        RandomByteSorter().apply {
                            bubbleSortAlt()
                            bubbleSort()
                        }
                        SortHelper().apply {
                            sortRandomBytes()
                            sortCanonicalNameQuick()
                        }
                    }
                } else {
                    SortHelper().apply {
                        sortCanonicalNameQuick()
                        sortCanonicalNameMerge()
                    }
                    SortBenchmark().apply {
                        runMergeSort()
                        runTraceSort()
                    }
                }
            }
        }
    }

    /**
     * Lomuto partition with the last element as pivot: smaller values are packed from low upward,
     * then the pivot lands right after them. For [3,1,2] the pivot is 2; 3 stays put, 1 swaps into
     * slot 0 giving [1,3,2], and the final swap gives [1,2,3] with 1 returned.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var storeIndex = low
        for (i in low until high) {
            // Strict < leaves values equal to the pivot on the right, so duplicates end up after
            // the returned index.
            if (list[i] < pivot) {
                swap(list, storeIndex, i)
                storeIndex++
            }
        }
        // storeIndex is the first slot not holding a smaller value, which is the pivot's sorted
        // position.
        swap(list, storeIndex, high)
        return storeIndex
    }

    /**
     * Swapping an index with itself leaves the list unchanged, which partition relies on while
     * storeIndex equals i.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Sorts the inclusive range low..high in place. Recursion depth grows with range size on
     * already sorted input, because the last-element pivot then splits off one element at a time.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        // Ranges of one element, or empty ones such as pivotIndex + 1 past high, need no work and
        // fall to the else branch.
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            // Every base-case range triggers these calls, so for [3,1,2] they run twice: once for
            // (0,0) and once for (2,2).
            SortHelper().apply {
                bubbleSortRandomA()
                bubbleSortRandomB()
            }
            RandomByteSorter().apply {
                mergeSortStrings()
                bubbleSort()
            }
            SortBenchmark().apply {
                sortCanonicalNameByQuick()
                runTraceSort()
            }
        }
    }

    /**
     * All five makers have the same body: each draws a new random UUID and returns the bytes of
     * its text form as Ints in string order, so results are unsorted and differ on every call.
     */
    public companion object factory {
        public fun randomSortedArrayA(): IntArray {
            // UUID.toString yields 36 ASCII characters, hex digits and four hyphens, so each array
            // has 36 elements.
            val values = UUID.randomUUID().toString().toByteArray().map { b -> b.toInt() }
            return values.toIntArray()
        }
        public fun randomSortedArrayB(): IntArray {
            val values = UUID.randomUUID().toString().toByteArray().map { b -> b.toInt() }
            return values.toIntArray()
        }
        public fun randomSortedArrayC(): IntArray {
            val values = UUID.randomUUID().toString().toByteArray().map { b -> b.toInt() }
            return values.toIntArray()
        }
        public fun randomSortedArrayD(): IntArray {
            val values = UUID.randomUUID().toString().toByteArray().map { b -> b.toInt() }
            return values.toIntArray()
        }
        public fun randomSortedArrayE(): IntArray {
            val values = UUID.randomUUID().toString().toByteArray().map { b -> b.toInt() }
            return values.toIntArray()
        }
    }

    /** Sorts the character codes of a random UUID with shell sort. */
    fun d() = shellSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with quick sort. */
    fun f() = quickSortItems(uuidCodes())
}
