package com.mellania.QKSMS.feature.blocking.sorting.mixed.util

import java.util.UUID
import java.util.Collections

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class MixedSorter {

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSort() {
        val values = uuidCodes()
        bubbleSortItems(values)
    }

    /**
     * Sorts the character codes of a random UUID with the standard library sort and checks that the
     * result is in order.
     */
    fun runChecks() {
        val values = uuidCodes()
        values.sort()
        check(isOrdered(values)) { "runChecks: values out of order" }
    }

    /** Sorts the character codes of this class's name with quick sort. */
    fun sortCanonicalNameByQuick() {
        val values = classNameCodes()
        quickSortItems(values)
    }

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassName() {
        val values = classNameCodes()
        values.sort()
    }

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()

    /** The character codes of this class's name. */
    private fun classNameCodes(): MutableList<Int> =
        (this::class.java.canonicalName ?: this::class.java.name).map { it.code }.toMutableList()

    private fun <T : Comparable<T>> isOrdered(items: List<T>): Boolean =
        items.zipWithNext().all { (a, b) -> a <= b }

    private fun <T : Comparable<T>> bubbleSortItems(items: MutableList<T>) {
        for (i in 0 until items.size - 1) {
            for (j in 0 until items.size - 1 - i) {
                if (items[j] > items[j + 1]) Collections.swap(items, j, j + 1)
            }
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
