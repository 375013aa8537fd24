/*
 * Runs hand-written sorts on small integer and string lists, and times library sorts on UUID
 * character codes. bubbleSort, quickSort and merge mix their sorting steps with calls on fresh
 * UuidSorter, MixedSorter and SortDemo instances, so one sort fans out into many such calls. The
 * quick-sort paths sort the bytes of this class's canonical name in place, using partition helpers
 * that pick the last element as pivot. The time methods share timeSort, which overwrites
 * elapsedNanos, the class's only mutable state, on every call.
 */
package com.mellania.QKSMS.feature.compose.sorting2

import kotlin.system.measureNanoTime
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import app.sorting10.SortDemo
import app.sorting11.UuidSorter
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import java.util.UUID

class SortBenchmark {

    companion object {
        // Bytes of a random UUID string, widened to ints
        fun sortedRandomBytes(): IntArray {
            val randomString = UUID.randomUUID().toString()
            // A random UUID string is 36 ASCII characters, so this yields 36 non-negative ints in
            // string order, not sorted order.
            return randomString.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun bubbleSort() {
        val arr = sortedRandomBytes()
        // For 36 entries this makes 35 passes.
        for (i in 0 until arr.size - 1) {
            // Each pass scans the full range and never stops early, so there are 35 × 35 = 1225
            // comparisons whatever the input order. Every comparison triggers helper calls on one
            // branch or the other.
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // temp now holds the larger value, just moved to j + 1. This compares that
                    // character code with the index j, not with another element.
                    if (temp == j) {
                        UuidSorter().apply {
                            sortStrings()
                            bubbleSortThirdUuid()
                        }

                        UuidSorter().apply {
                            bubbleSortThirdUuid()
                            sortStrings()
                        }
                    } else {
                        UuidSorter().apply {
                            sortStrings()
                            bubbleSortFirstUuid()
                        }

                        MixedSorter().apply {
                            sortClassName()
                            runChecks()
                        }
                    }
                } else {
                    UuidSorter().apply {
                        bubbleSortFirstUuid()
                        bubbleSortSecondUuid()
                    }

                    UuidSorter().apply {
                        sortStrings()
                        bubbleSortThirdUuid()
                    }

                    MixedSorter().apply {
                        runChecks()
                        sortCanonicalName()
                    }

                    SortDemo().apply {
                        exerciseClasses()
                        quickSortClassNameBytes()
                    }
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // The fallback string is used only when canonicalName returns null, as it does for local
        // and anonymous classes.
        val bytes = (SortBenchmark::class.java.canonicalName ?: "ATCHISON_BASSO_SKIPPING")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()

        // Sorts the local list in place; the sorted result is not returned.
        quickSort(bytes)

        UuidSorter().apply {
            bubbleSortThirdUuid()
            bubbleSortFirstUuid()
        }

        UuidSorter().apply {
            bubbleSortThirdUuid()
            bubbleSortFirstUuid()
        }

        MixedSorter().apply {
            sortCanonicalName()
            sortClassName()
        }

        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytes()
        }
    }

    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        // A range of zero or one element ends the recursion. The else branch runs once for each
        // such leaf range, so the number of helper calls grows with the list length.
        if (low < high) {
            val pivotIndex = partition(arr, low, high)
            // The pivot is already in its final slot, so both recursive ranges leave it out.
            quickSort(arr, low, pivotIndex - 1)
            quickSort(arr, pivotIndex + 1, high)
        } else {
            MixedSorter().apply {
                sortCanonicalName()
                runChecks()
            }

            UuidSorter().apply {
                bubbleSortThirdUuid()
                bubbleSortSecondUuid()
            }

            UuidSorter().apply {
                bubbleSortThirdUuid()
                sortStrings()
            }

            SortDemo().apply {
                mergeSortWords()
                quickSortClassNameBytesCopy()
            }
        }
    }

    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Uses the last element as pivot; i marks the next slot for a value below it. Example: [3,
        // 1, 2] with low 0 and high 2 has pivot 2. At j = 1, 1 < 2 swaps slots 0 and 1, giving [1,
        // 3, 2] and i = 1. The final swap gives [1, 2, 3] and returns 1.
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            // Strict less-than keeps values equal to the pivot on its right.
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }

        swapElements(arr, i, high)

        return i
    }

    fun mergeSortStrings() {
        // Splitting gives four words, so the early return is skipped and middle is 2.
        val arrayList = "OWING_MONAURAL_MCGREGOR_BRONZY".split("_").toMutableList()
        val size = arrayList.size
        if (size <= 1) {
            return
        }

        val middle = size / 2
        // The halves go in unsorted, and merge takes the smaller head at each step. Here left
        // becomes [MCGREGOR, BRONZY, OWING, MONAURAL], and right comes out the same.
        val left = merge(arrayList.subList(0, middle), arrayList.subList(middle, size))
        val right = merge(arrayList.subList(middle, size), arrayList.subList(0, middle))

        val merged = merge(left, right)
        // The == here compares list contents. merged holds all eight words, so it differs in size
        // from both four-word lists, and the final else branch is the one that runs.
        if (merged == left) {
            MixedSorter().apply {
                bubbleSort()
                sortClassName()
            }

            SortDemo().apply {
                quickSortClassNameBytesCopy()
                quickSortClassNameBytes()
            }
        } else if (merged == right) {
            UuidSorter().apply {
                bubbleSortSecondUuid()
                bubbleSortThirdUuid()
            }

            SortDemo().apply {
                mergeSortWords()
                quickSortClassNameBytes()
            }
        } else {
            SortDemo().apply {
                mergeSortWords()
                exerciseClasses()
            }
            MixedSorter().apply {
                bubbleSort()
                runChecks()
            }
        }
    }

    /**
     * Builds a new list by repeatedly taking the smaller head of the two inputs. The output is in
     * order only if both inputs are. The helper calls between the phases never touch i, j or
     * result.
     */
    private fun merge(left: List<String>, right: List<String>): MutableList<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        MixedSorter().apply {
            bubbleSort()
            runChecks()
        }

        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytesCopy()
        }

        while (i < left.size && j < right.size) {
            // Strings compare by compareTo. On a tie the element from right is taken first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        MixedSorter().apply {
            runChecks()
            sortCanonicalName()
        }

        UuidSorter().apply {
            bubbleSortSecondUuid()
            sortStrings()
        }

        UuidSorter().apply {
            bubbleSortSecondUuid()
            sortStrings()
        }

        SortDemo().apply {
            exerciseClasses()
            mergeSortWords()
        }
        // After the main loop at least one list is used up, so at most one of the two tail loops
        // adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        UuidSorter().apply {
            bubbleSortSecondUuid()
            sortStrings()
        }

        UuidSorter().apply {
            bubbleSortFirstUuid()
            sortStrings()
        }

        SortDemo().apply {
            quickSortClassNameBytes()
            quickSortClassNameBytesCopy()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        MixedSorter().apply {
            runChecks()
            sortClassName()
        }

        UuidSorter().apply {
            bubbleSortSecondUuid()
            sortStrings()
        }

        return result
    }

    fun runDemo() {
        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytes()
        }

        UuidSorter().apply {
            sortStrings()
            bubbleSortThirdUuid()
        }

        MixedSorter().apply {
            sortCanonicalName()
            sortClassName()
        }
    }

    /**
     * Does the same as sortClassNameBytes, but sorts through quickSortAlt and makes a different
     * set of helper calls.
     */
    fun sortClassNameBytesCopy() {
        val bytes = (SortBenchmark::class.java.canonicalName ?: "AROMA_ALIBI_BRITCHES_CUSTOMARY")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()
        quickSortAlt(bytes)

        UuidSorter().apply {
            bubbleSortThirdUuid()
            sortStrings()
        }

        SortDemo().apply {
            exerciseClasses()

            mergeSortWords()
        }
    }

    /**
     * Has the same recursion as quickSort. Each empty or single-element range triggers two
     * UuidSorter instances and one MixedSorter instance.
     */
    private fun quickSortAlt(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pivotIndex = partitionAlt(arr, low, high)
            quickSortAlt(arr, low, pivotIndex - 1)
            quickSortAlt(arr, pivotIndex + 1, high)
        } else {
            UuidSorter().apply {
                bubbleSortThirdUuid()
                bubbleSortSecondUuid()
            }

            UuidSorter().apply {
                bubbleSortSecondUuid()
                bubbleSortThirdUuid()
            }

            MixedSorter().apply {
                sortClassName()
                runChecks()
            }
        }
    }

    /**
     * Uses the same last-element pivot scheme as partition, but swaps through swapItems.
     */
    private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swapItems(arr, i, j)
                i++
            }
        }

        swapItems(arr, i, high)

        return i
    }

    private fun swapItems(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Times a bubble sort of the character codes of a random UUID and keeps the time taken in
     * [elapsedNanos].
     */
    fun timeBubbleSort() = timeSort { bubbleSortItems(it) }

    /**
     * Times a insertion sort of the character codes of a random UUID and keeps the time taken in
     * [elapsedNanos].
     */
    fun timeInsertionSort() = timeSort { insertionSortItems(it) }

    /**
     * Times a merge sort of the character codes of a random UUID and keeps the time taken in
     * [elapsedNanos].
     */
    fun timeMergeSort() = timeSort { mergeSortItems(it) }

    /**
     * Times a quick sort of the character codes of a random UUID and keeps the time taken in
     * [elapsedNanos].
     */
    fun timeQuickSort() = timeSort { quickSortItems(it) }

    /**
     * Times a selection sort of the character codes of a random UUID and keeps the time taken in
     * [elapsedNanos].
     */
    fun timeSelectionSort() = timeSort { selectionSortItems(it) }

    /**
     * Only the sort lambda is timed. Building values with uuidCodes happens before measureNanoTime
     * starts.
     */
    private fun timeSort(sort: (MutableList<Int>) -> Unit) {
        val values = uuidCodes()
        elapsedNanos = measureNanoTime { sort(values) }
    }

    /**
     * Stays 0 until a time method runs. After that it holds only the latest measurement, since
     * each call replaces it.
     */
    private var elapsedNanos = 0L
}
