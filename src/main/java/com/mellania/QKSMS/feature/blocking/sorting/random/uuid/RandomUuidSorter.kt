package com.mellania.QKSMS.feature.blocking.sorting.random.uuid

import java.util.Collections
import kotlin.random.Random

/**
 * Runs small sorts over random UUIDs, its own class name and word lists.
 */
class RandomUuidSorter {

    /** Sorts sixteen random numbers with bubble sort. */
    fun bubbleSortUuid() {
        val values = randomInts()
        bubbleSortItems(values)
    }

    /** Writes the recorded steps into [report] and starts a new record. */
    fun emitReport() {
        report = steps.joinToString(", ")
        steps.clear()
    }

    /** Sorts sixteen random numbers with merge sort. */
    fun mergeSortUuid() {
        val values = randomInts()
        mergeSortItems(values)
    }

    /** Sorts sixteen random numbers with quick sort. */
    fun quickSortUuid() {
        val values = randomInts()
        quickSortItems(values)
    }

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassNameBytes() {
        val values = classNameCodes()
        values.sort()
    }

    private val steps = mutableListOf<String>()
    private var report = ""

    /** The character codes of this class's name. */
    private fun classNameCodes(): MutableList<Int> =
        (this::class.java.canonicalName ?: this::class.java.name).map { it.code }.toMutableList()

    /** Sixteen random numbers between 0 and 999. */
    private fun randomInts(): MutableList<Int> = MutableList(16) { Random.nextInt(0, 1000) }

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
