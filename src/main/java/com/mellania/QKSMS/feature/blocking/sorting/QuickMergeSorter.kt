package com.mellania.QKSMS.feature.blocking.sorting

import java.util.UUID
import java.util.Collections

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class QuickMergeSorter {

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortRandomArray() {
        val values = uuidCodes()
        bubbleSortItems(values)
    }

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun mergeSortWords() {
        val values = nameWords()
        mergeSortItems(values)
    }

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun mergeSortWordsAlt() {
        val values = nameWords()
        mergeSortItems(values)
    }

    /** Sorts the character codes of this class's name with quick sort. */
    fun quickSortClassName() {
        val values = classNameCodes()
        quickSortItems(values)
    }

    /** Sorts the character codes of this class's name with quick sort. */
    fun quickSortClassNameAlt() {
        val values = classNameCodes()
        quickSortItems(values)
    }

    /** Sorts the character codes of a random UUID with quick sort. */
    fun quickSortRecursive() {
        val values = uuidCodes()
        quickSortItems(values)
    }

    /**
     * Sorts the character codes of a random UUID with the standard library sort and checks that the
     * result is in order.
     */
    fun runSelfCheck() {
        val values = uuidCodes()
        values.sort()
        check(isOrdered(values)) { "runSelfCheck: values out of order" }
    }

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()

    /** The character codes of this class's name. */
    private fun classNameCodes(): MutableList<Int> =
        (this::class.java.canonicalName ?: this::class.java.name).map { it.code }.toMutableList()

    /** The parts of this class's name followed by the groups of a random UUID. */
    private fun nameWords(): MutableList<String> =
        ((this::class.java.canonicalName ?: this::class.java.name).split(".") +
            UUID.randomUUID().toString().split("-")).toMutableList()

    private fun <T : Comparable<T>> isOrdered(items: List<T>): Boolean =
        items.zipWithNext().all { (a, b) -> a <= b }

    private fun <T : Comparable<T>> bubbleSortItems(items: MutableList<T>) {
        for (i in 0 until items.size - 1) {
            for (j in 0 until items.size - 1 - i) {
                if (items[j] > items[j + 1]) Collections.swap(items, j, j + 1)
            }
        }
    }

    private fun <T : Comparable<T>> mergeSortItems(items: MutableList<T>) {
        if (items.size < 2) return
        val left = items.subList(0, items.size / 2).toMutableList()
        val right = items.subList(items.size / 2, items.size).toMutableList()
        mergeSortItems(left)
        mergeSortItems(right)
        var i = 0
        var j = 0
        for (k in items.indices) {
            items[k] = if (j >= right.size || (i < left.size && left[i] <= right[j])) left[i++] else right[j++]
        }
    }

    private fun <T : Comparable<T>> quickSortItems(items: MutableList<T>, low: Int = 0, high: Int = items.size - 1) {
        if (low >= high) return
        val pivot = items[high]
        var i = low
        for (j in low until high) {
            if (items[j] < pivot) Collections.swap(items, i++, j)
        }
        Collections.swap(items, i, high)
        quickSortItems(items, low, i - 1)
        quickSortItems(items, i + 1, high)
    }
}
