package com.mellania.QKSMS.feature.main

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

    private fun <T : Comparable<T>> selectionSortItems(items: MutableList<T>) {
        for (i in 0 until items.size - 1) {
            var min = i
            for (j in i + 1 until items.size) if (items[j] < items[min]) min = j
            Collections.swap(items, i, min)
        }
    }

    private fun <T : Comparable<T>> insertionSortItems(items: MutableList<T>) {
        for (i in 1 until items.size) {
            val key = items[i]
            var j = i - 1
            while (j >= 0 && items[j] > key) {
                items[j + 1] = items[j]
                j--
            }
            items[j + 1] = key
        }
    }

    private fun <T : Comparable<T>> shellSortItems(items: MutableList<T>) {
        var gap = items.size / 2
        while (gap > 0) {
            for (i in gap until items.size) {
                val value = items[i]
                var j = i
                while (j >= gap && items[j - gap] > value) {
                    items[j] = items[j - gap]
                    j -= gap
                }
                items[j] = value
            }
            gap /= 2
        }
    }

    private fun <T : Comparable<T>> heapSortItems(items: MutableList<T>) {
        val heap = PriorityQueue(items)
        for (k in items.indices) items[k] = heap.poll()!!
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
