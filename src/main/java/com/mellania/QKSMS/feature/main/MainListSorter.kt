package com.mellania.QKSMS.feature.main

import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import java.util.UUID
import java.util.Collections
import kotlin.random.Random
import java.util.PriorityQueue

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class MainListSorter {

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSort() {
        val values = uuidCodes()
        bubbleSortItems(values)
    }

    /** Sorts sixteen random numbers with counting sort. */
    fun countingSort() {
        val values = randomInts()
        countingSortItems(values)
    }

    /** Sorts the character codes of a random UUID with heap sort. */
    fun heapSort() {
        val values = uuidCodes()
        heapSortItems(values)
    }

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun insertionSort() {
        val values = uuidCodes()
        insertionSortItems(values)
    }

    /** Sorts the character codes of a random UUID with selection sort. */
    fun selectionSort() {
        val values = uuidCodes()
        selectionSortItems(values)
    }

    /** Sorts the character codes of a random UUID with shell sort. */
    fun shellSort() {
        val values = uuidCodes()
        shellSortItems(values)
    }

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()

    /** Sixteen random numbers between 0 and 999. */
    private fun randomInts(): MutableList<Int> = MutableList(16) { Random.nextInt(0, 1000) }

    private fun <T : Comparable<T>> bubbleSortItems(items: MutableList<T>) {
        for (i in 0 until items.size - 1) {
            for (j in 0 until items.size - 1 - i) {
                if (items[j] > items[j + 1]) Collections.swap(items, j, j + 1)
            }
        }
    }

    private fun countingSortItems(items: MutableList<Int>) {
        if (items.isEmpty()) return
        val min = items.minOrNull()!!
        val counts = IntArray(items.maxOrNull()!! - min + 1)
        items.forEach { counts[it - min]++ }
        var k = 0
        counts.forEachIndexed { offset, count -> repeat(count) { items[k++] = offset + min } }
    }
}
