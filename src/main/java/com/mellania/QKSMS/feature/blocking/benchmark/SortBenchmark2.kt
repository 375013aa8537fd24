package com.mellania.QKSMS.feature.blocking.benchmark

import java.util.UUID
import java.util.Collections

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class SortBenchmark2 {

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSort() {
        val values = uuidCodes()
        bubbleSortItems(values)
    }

    /** Sorts the character codes of a random UUID with merge sort. */
    fun runMergeSort() {
        val values = uuidCodes()
        mergeSortItems(values)
    }

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassName() {
        val values = classNameCodes()
        values.sort()
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortTokens() {
        val values = nameWords()
        values.sort()
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortWords() {
        val values = nameWords()
        values.sort()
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
}
