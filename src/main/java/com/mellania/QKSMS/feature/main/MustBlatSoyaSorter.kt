package com.mellania.QKSMS.feature.main

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import java.util.UUID
import java.util.Collections

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class MustBlatSoyaSorter {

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
}
