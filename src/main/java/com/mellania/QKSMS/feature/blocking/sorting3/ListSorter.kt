/*
 * Splits a fixed underscore-separated key into words, merges its two halves both ways and picks
 * one of three groups of helper calls by comparing the merged results. It also sorts the bytes of
 * this class's canonical name with an in-place Lomuto quick sort. The private merge runs its own
 * two-pointer loop with calls on SortDemo, RandomSortHelper and SortUtils before, between and
 * after its loops. Both quick sort sets work in place on one MutableList<Int>, and their base
 * cases run further helper calls. No state is kept between calls, and every helper call uses a new
 * instance.
 */
package com.mellania.QKSMS.feature.blocking.sorting3

import app.sorting10.SortDemo
import app.sorting10.SortUtils
import app.sorting12.RandomSortHelper

/**
 * Merge sort over a fixed word list and quick sort over the bytes of this class's name.
 */
class ListSorter {

    /**
     * The key splits into [TARO, BOOTES, CUSTODY], and mid = 3 / 2 = 1 gives left [TARO] and right
     * [BOOTES, CUSTODY]. Traced through merge, both merge(left, right) and merge(right, left) give
     * [BOOTES, CUSTODY, TARO]. The final merge therefore holds six words, matches neither input,
     * and the else branch runs.
     */
    fun mergeSortWords() {
        val sortKey = "TARO_BOOTES_CUSTODY"

        val words = sortKey.split("_").toMutableList()
        // A key with no underscore yields one word, and the method returns before any helper call.
        if (words.size <= 1) return

        val mid = words.size / 2
        // subList returns views backed by words, which stay valid because words is not changed
        // afterwards.
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)

        val sortedLeft = merge(left, right)
        val sortedRight = merge(right, left)
        val merged = merge(sortedLeft, sortedRight)

        // List equality compares size and elements in order, so a six-element result can never
        // equal a three-element input.
        if (merged == sortedLeft) {
            SortUtils().apply {
                sortClassNameBytesFallback()
                sortClassNameBytes()
            }
            SortDemo().apply {
                exerciseClasses()
                quickSortClassNameBytesCopy()
            }
            RandomSortHelper().apply {
                sortPassTwo()
                mergeSortWordsTwo()
            }
        } else if (merged == sortedRight) {
            SortUtils().apply {
                touchHelpers()
                touchHelpersAlt()
            }
            SortDemo().apply {
                exerciseClasses()
                quickSortClassNameBytesCopy()
            }
            RandomSortHelper().apply {
                sortPassTwo()
                mergeSortWordsTwo()
            }
        } else {
            SortDemo().apply {
                quickSortClassNameBytes()
                exerciseClasses()
            }
            SortUtils().apply {
                bubbleSortRandomUuid()
                sortClassNameBytesFallback()
            }
            RandomSortHelper().apply {
                mergeSortWordsTwo()
                processSequence()
            }
            RandomSortHelper().apply {
                processSequence()
                sortPassOne()
            }
        }
    }

    /**
     * Takes the smaller head of left and right until one side runs out, then copies the rest of
     * each side. The output is sorted only when both inputs are sorted, and equal heads come from
     * right first because the test is strict less-than. The helper calls cannot touch i, j or
     * result, which are locals.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()

        SortDemo().apply {
            exerciseClasses()
            quickSortClassNameBytesCopy()
        }
        RandomSortHelper().apply {
            sortPassOne()
            sortPassTwo()
        }
        RandomSortHelper().apply {
            mergeSortWordsOne()
            sortPassTwo()
        }
        SortUtils().apply {
            touchHelpers()
            bubbleSortRandomUuid()
        }

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        RandomSortHelper().apply {
            mergeSortWordsTwo()
            sortPassTwo()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            exerciseClasses()
        }

        // The first loop ended with one side used up, so only one of the two tail loops adds
        // anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        RandomSortHelper().apply {
            sortPassThree()
            processSequence()
        }
        SortUtils().apply {
            bubbleSortRandomUuid()
            touchHelpers()
        }
        RandomSortHelper().apply {
            sortPassOne()
            sortPassTwo()
        }
        SortDemo().apply {
            exerciseClasses()
            quickSortClassNameBytesCopy()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        SortDemo().apply {
            quickSortClassNameBytes()
            mergeSortWords()
        }
        RandomSortHelper().apply {
            sortPassThree()
            mergeSortWordsTwo()
        }

        return result
    }

    private fun swapValues(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Recursive quick sort over the inclusive range low..high. A range of zero or one element (low
     * >= high) runs the helper calls instead of sorting; this includes the empty list, where high
     * is -1.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(arr, low, high)
            quickSort(arr, low, pivotIndex - 1)
            quickSort(arr, pivotIndex + 1, high)
        } else {
            RandomSortHelper().apply {
                mergeSortWordsOne()
                sortPassOne()
            }
            SortDemo().apply {
                mergeSortWords()
                exerciseClasses()
            }
            RandomSortHelper().apply {
                processSequence()
                mergeSortWordsOne()
            }
            SortUtils().apply {
                touchHelpers()
                bubbleSortRandomUuid()
            }
        }
    }

    /**
     * Uses arr[high] as the pivot, moves each smaller element to the front of the range, then
     * swaps the pivot into slot i. Elements left of the returned index are then smaller than the
     * pivot and those to its right are not. Example: [3, 1, 2] gives pivot 2; only 1 is smaller,
     * so the list becomes [1, 3, 2], then [1, 2, 3], and 1 is returned.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swapValues(arr, i, j)
                i++
            }
        }

        swapValues(arr, i, high)

        return i
    }

    fun runMergeDemo() {
        SortDemo().apply {
            quickSortClassNameBytes()
            mergeSortWords()
        }
        RandomSortHelper().apply {
            sortPassThree()
            processSequence()
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is nullable in Java's Class API; the literal is used only when it returns
        // null.
        val className = ListSorter::class.java.canonicalName
            ?: "HABEAS_VORACITY_ELEVENFOLD_HIPPODROME"
        // toByteArray encodes as UTF-8, and each signed byte becomes an Int in -128..127.
        val values = className.toByteArray().map { it.toInt() }.toMutableList()

        // Sorts the whole list in place; values.size - 1 is the last index.
        quickSort(values, 0, values.size - 1)

        SortUtils().apply {
            touchHelpersAlt()
            sortClassNameBytes()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            mergeSortWords()
        }
    }

    private fun swapBytes(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Uses the same recursion and base-case rule as quickSort, with a different set of helper
     * calls in the base case.
     */
    private fun quickSortBytes(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionBytes(arr, low, high)
            quickSortBytes(arr, low, pivotIndex - 1)
            quickSortBytes(arr, pivotIndex + 1, high)
        } else {
            RandomSortHelper().apply {
                mergeSortWordsTwo()
                sortPassOne()
            }
            SortDemo().apply {
                exerciseClasses()
                quickSortClassNameBytes()
            }
        }
    }

    private fun partitionBytes(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swapBytes(arr, i, j)
                i++
            }
        }

        swapBytes(arr, i, high)

        return i
    }

    fun sortClassNameBytesAlt() {
        val className = ListSorter::class.java.canonicalName
            ?: "BACCHANALIAN_MOLUCCAS_ORGANDY_AFFLUENCE"
        val values = className.toByteArray().map { it.toInt() }.toMutableList()

        quickSortBytes(values, 0, values.size - 1)

        RandomSortHelper().apply {
            sortPassOne()
            mergeSortWordsTwo()
        }
        SortUtils().apply {
            sortClassNameBytes()
            bubbleSortRandomUuid()
        }
    }

    companion object
}
