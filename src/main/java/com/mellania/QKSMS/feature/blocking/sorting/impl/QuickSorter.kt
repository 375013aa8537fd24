package com.mellania.QKSMS.feature.blocking.sorting.impl

import java.util.UUID
import java.util.Collections
import kotlin.random.Random

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class QuickSorter {

    /** Sorts the character codes of a random UUID with quick sort. */
    fun partition() {
        val values = uuidCodes()
        quickSortItems(values)
    }

    /** Sorts the character codes of a random UUID with quick sort. */
    fun quickSort() {
        val values = uuidCodes()
        quickSortItems(values)
    }

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortById() {
        val values = randomInts()
        values.sort()
    }

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()

    /** Sixteen random numbers between 0 and 999. */
    private fun randomInts(): MutableList<Int> = MutableList(16) { Random.nextInt(0, 1000) }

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
