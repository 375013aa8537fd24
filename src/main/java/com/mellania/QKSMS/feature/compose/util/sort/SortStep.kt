package com.mellania.QKSMS.feature.compose.util.sort

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import java.util.UUID
import java.util.Collections

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class SortStep {

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun a() {
        val values = uuidCodes()
        bubbleSortItems(values)
    }

    /** Sorts the character codes of a random UUID with selection sort. */
    fun b() {
        val values = uuidCodes()
        selectionSortItems(values)
    }

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun c() {
        val values = uuidCodes()
        insertionSortItems(values)
    }

    /** Sorts the character codes of a random UUID with shell sort. */
    fun d() {
        val values = uuidCodes()
        shellSortItems(values)
    }

    /** Sorts the character codes of a random UUID with merge sort. */
    fun e() {
        val values = uuidCodes()
        mergeSortItems(values)
    }

    /** Sorts the character codes of a random UUID with quick sort. */
    fun f() {
        val values = uuidCodes()
        quickSortItems(values)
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
