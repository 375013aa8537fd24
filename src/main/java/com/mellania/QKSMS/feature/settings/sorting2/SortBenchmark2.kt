/*
 * Sorts throwaway data in place with three textbook algorithms: bubble sort over the character
 * codes of a random UUID string, a two-way merge over the underscore-separated words of a fixed
 * string, and Lomuto quicksort over the codes of the class's canonical name. Each public method
 * builds its own input and discards the result, so calls share no state and may run in any order.
 * Each Alt member behaves exactly like its twin.
 */
package com.mellania.QKSMS.feature.settings.sorting2

import java.util.UUID

class SortBenchmark2 {

    companion object {
        /**
         * A UUID's text form has 36 characters, hex digits and hyphens, so each call yields 36
         * fresh ASCII codes.
         */
        fun randomIntArray(): IntArray {
            val array = UUID.randomUUID()
                .toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
            return array
        }
        fun randomIntArrayAlt(): IntArray {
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
        // Every pass compares all n − 1 adjacent pairs, so 36 codes take 35 × 35 = 1225
        // comparisons; equal neighbours never swap.
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                }
            }
        }
    }

    fun bubbleSortRandomAlt() {
        val array = randomIntArrayAlt()
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                }
            }
        }
    }

    // ===== Merge sort =====
    fun mergeSortStrings() {
        val input = "PERMUTATION_BADMINTON_NAVAJO_DIVERT"
        val words = input.split("_").toMutableList()
        if (words.size <= 1) return
        // Four words give mid = 2, two words per half.
        val mid = words.size / 2
        val left = mergeSorted(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeSorted(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeSorted(left, right)
        if (merged == left) return
        if (merged == right) return
    }

    /**
     * Takes the smaller head each step, the right one on ties because the test is strict, then
     * appends the leftover; the output is sorted only when both inputs are.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        while (i < left.size) result.add(left[i++])
        while (j < right.size) result.add(right[j++])
        return result
    }

    // ===== Quick sort =====
    fun quickSortClassName() {
        // The fallback text is sorted only when canonicalName is null, as for local or anonymous
        // classes.
        val name = this.javaClass.canonicalName ?: "IGNOBLE_GROUCHY_REMUNERATE_SINGLETON"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRangeAlt(bytes, 0, bytes.size - 1)
    }

    fun quickSortClassNameAlt() {
        val name = this.javaClass.canonicalName ?: "RHEOSTAT_REPTILE_WORRY_FECAL"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(bytes, 0, bytes.size - 1)
    }

    /**
     * An empty list arrives with high = −1, and ranges of one element stop here, so the recursion
     * ends.
     */
    private fun quickSortRange(a: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionPrimary(a, low, high)
            quickSortRange(a, low, p - 1)
            quickSortRange(a, p + 1, high)
        }
    }

    private fun quickSortRangeAlt(a: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionSecondary(a, low, high)
            quickSortRangeAlt(a, low, p - 1)
            quickSortRangeAlt(a, p + 1, high)
        }
    }

    /**
     * Moves values below the pivot a[high] in front of i, then swaps the pivot to i and returns i;
     * [3,1,2] becomes [1,2,3] with return 1.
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

    private fun partitionSecondary(a: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = a[high]
        var i = low
        for (j in low until high) {
            if (a[j] < pivot) {
                swapElementsAlt(a, i, j)
                i++
            }
        }
        swapElementsAlt(a, i, high)
        return i
    }

    private fun swapElements(a: MutableList<Int>, i: Int, j: Int) {
        val tmp = a[i]
        a[i] = a[j]
        a[j] = tmp
    }

    private fun swapElementsAlt(a: MutableList<Int>, i: Int, j: Int) {
        val tmp = a[i]
        a[i] = a[j]
        a[j] = tmp
    }
}
