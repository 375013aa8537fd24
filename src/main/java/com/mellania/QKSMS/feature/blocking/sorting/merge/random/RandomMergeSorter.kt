package com.mellania.QKSMS.feature.blocking.sorting.merge.random

import java.util.UUID
import java.util.Collections

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class RandomMergeSorter {

    private val samples = mutableListOf<Int>()
    private val steps = mutableListOf<String>()

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortFirst() {
        val values = uuidCodes()
        bubbleSortItems(values)
    }

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortSecond() {
        val values = uuidCodes()
        bubbleSortItems(values)
    }

    /** Empties [samples]. */
    fun flushTrackers() {
        samples.clear()
    }

    /** Sorts the character codes of a random UUID with merge sort. */
    fun sortHalvesPlain() {
        val values = uuidCodes()
        mergeSortItems(values)
    }

    /** Sorts the character codes of a random UUID with merge sort. */
    fun sortHalvesSwapped() {
        val values = uuidCodes()
        mergeSortItems(values)
    }

    /**
     * Records a "touchHelpersAlt" step, then sorts the character codes of a random UUID with the
     * standard library sort.
     */
    fun touchHelpersAlt() {
        steps.add("touchHelpersAlt")
        val values = uuidCodes()
        values.sort()
    }

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()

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
