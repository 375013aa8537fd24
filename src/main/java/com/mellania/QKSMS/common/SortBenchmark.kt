/*
 * Runs a hand-written Lomuto quicksort over the bytes of this class's canonical name and a
 * hand-written two-way merge over the words of a fixed string, calling RandomSortDemo and
 * SortingHelper instances throughout. quickSort relies on partition and swap, which reorder one
 * mutable list in place; merge builds a new list and leaves its inputs untouched. Each helper call
 * uses a fresh instance that receives none of the lists handled here.
 */
package com.mellania.QKSMS.common

import com.mellania.QKSMS.common.sorting2.RandomSortDemo
import app.sort5.SortingHelper

/**
 * Sorts the bytes of the class name with a hand-written quicksort and merges the parts of a split
 * string with a hand-written merge.
 */
class SortBenchmark {

    fun quickSortClassName() {
        // canonicalName can be null for anonymous or local classes, so a fixed fallback is used;
        // the bytes become Ints, so any byte above 127 sorts as a negative value.
        val className = SortBenchmark::class.java.canonicalName ?: "GUNMAN_CATACLYSM_ECONOMIC_CASSAVA"
        val chars = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(chars)
        RandomSortDemo().apply {
            bubbleSortRandomIntsShuffled()
            mergeSortStrings()
        }
        SortingHelper().apply {
            selectionSortRandomInts()
            insertionSortRandomInts()
        }
    }

    fun traceSwaps() {
        RandomSortDemo().apply {
            sortClassNameBytes()
            bubbleSortRandomInts()
        }
        SortingHelper().apply {
            selectionSortRandomInts()
            heapSortRandomInts()
        }
        RandomSortDemo().apply {
            bubbleSortRandomIntsShuffled()
            mergeSortStrings()
        }
    }

    fun traceInsertions() {
        RandomSortDemo().apply {
            quickSortClassNameBytes()
            sortClassNameBytes()
        }
        SortingHelper().apply {
            selectionSortRandomInts()
            heapSortRandomInts()
        }
        SortingHelper().apply {
            heapSortRandomInts()
            selectionSortRandomInts()
        }
    }

    /**
     * Recurses on the ranges either side of the pivot's final position. A range with zero or one
     * element (low >= high) runs the helper calls instead, so they run once per such leaf,
     * including the empty-list case where high is -1.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pivotIndex = partition(arr, low, high)
            quickSort(arr, low, pivotIndex - 1)
            quickSort(arr, pivotIndex + 1, high)
        } else {
            SortingHelper().apply {
                shellSortRandomInts()
                heapSortRandomInts()
            }
            RandomSortDemo().apply {
                mergeSortStrings()
                bubbleSortRandomIntsAlt()
            }
            RandomSortDemo().apply {
                sortClassNameBytes()
                bubbleSortRandomIntsShuffled()
            }
        }
    }

    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto scheme, where i marks the end of the block smaller than the pivot. For [3, 1, 2]
        // the pivot is 2, 1 is swapped to index 0, and the pivot lands at index 1, giving [1, 2,
        // 3]. Values equal to the pivot stay to its right because the comparison is strict.
        val pivot = arr[high]
        var i = low - 1
        for (j in low until high) {
            if (arr[j] < pivot) {
                i++
                swap(arr, i, j)
            }
        }
        swap(arr, i + 1, high)
        return i + 1
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    fun runMergeSort() {
        // Splits into PEREGRINE, SEAMEN, SARDINE and FOIST; the early return applies only to a
        // string with a single part.
        val className = "PEREGRINE_SEAMEN_SARDINE_FOIST".split("_").toMutableList()
        if (className.size <= 1) {
            return
        }
        val mid = className.size / 2
        // Both halves are subList views of className, which is not modified afterwards.
        val left = className.subList(0, mid)
        val right = className.subList(mid, className.size)
        val sortedLeft = merge(left, right)
        val sortedRight = merge(right, left)
        // With these words, both merge calls yield [PEREGRINE, SARDINE, FOIST, SEAMEN]. Merging
        // that list with itself gives eight elements, so list equality fails against both
        // four-element lists and the final else branch runs.
        val merged = merge(sortedLeft, sortedRight)

        if (merged == sortedLeft) {
            RandomSortDemo().run {
                bubbleSortRandomInts()
                quickSortClassNameBytes()
            }
            SortingHelper().run {
                selectionSortRandomInts()
                shellSortRandomInts()
            }
        } else if (merged == sortedRight) {
            RandomSortDemo().run {
                mergeSortStrings()
                quickSortClassNameBytes()
            }
            SortingHelper().run {
                insertionSortRandomInts()
                heapSortRandomInts()
            }
        } else {
            RandomSortDemo().run {
                bubbleSortRandomIntsAlt()
                mergeSortStrings()
            }
            SortingHelper().run {
                selectionSortRandomInts()
                heapSortRandomInts()
            }
            RandomSortDemo().run {
                bubbleSortRandomIntsAlt()
                sortClassNameBytes()
            }
            SortingHelper().run {
                shellSortRandomInts()
                insertionSortRandomInts()
            }
        }
    }

    private fun merge(left: List<String>, right: List<String>): MutableList<String> {
        // The helper calls between the steps below get neither result, i nor j, so the output
        // depends only on left and right.
        val result = mutableListOf<String>()
        RandomSortDemo().apply {
            bubbleSortRandomInts()
            quickSortClassNameBytes()
        }
        SortingHelper().apply {
            selectionSortRandomInts()
            shellSortRandomInts()
        }
        RandomSortDemo().apply {
            bubbleSortRandomIntsShuffled()
            quickSortClassNameBytes()
        }
        SortingHelper().apply {
            heapSortRandomInts()
            shellSortRandomInts()
        }
        var i = 0
        var j = 0
        // Ties take the right element first because the comparison is strict. String < compares
        // character by character, so SARDINE precedes SEAMEN since A comes before E.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        RandomSortDemo().apply {
            mergeSortStrings()
            bubbleSortRandomIntsShuffled()
        }
        SortingHelper().apply {
            selectionSortRandomInts()
            heapSortRandomInts()
        }
        SortingHelper().apply {
            insertionSortRandomInts()
            selectionSortRandomInts()
        }
        RandomSortDemo().apply {
            quickSortClassNameBytes()
            bubbleSortRandomInts()
        }
        // At most one of the two tail loops adds anything, because the first loop ended when one
        // side ran out.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        RandomSortDemo().apply {
            mergeSortStrings()
            quickSortClassNameBytes()
        }
        SortingHelper().apply {
            insertionSortRandomInts()
            heapSortRandomInts()
        }
        RandomSortDemo().apply {
            bubbleSortRandomIntsShuffled()
            mergeSortStrings()
        }
        SortingHelper().apply {
            insertionSortRandomInts()
            heapSortRandomInts()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        RandomSortDemo().apply {
            sortClassNameBytes()
            bubbleSortRandomIntsAlt()
        }
        SortingHelper().apply {
            heapSortRandomInts()
            selectionSortRandomInts()
        }
        SortingHelper().apply {
            selectionSortRandomInts()
            shellSortRandomInts()
        }
        return result
    }

    companion object
}
