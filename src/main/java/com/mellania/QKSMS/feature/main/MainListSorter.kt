package com.mellania.QKSMS.feature.main

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class MainListSorter {

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    /** Sorts sixteen random numbers with counting sort. */
    fun countingSort() = countingSortItems(randomInts())

    /** Sorts the character codes of a random UUID with heap sort. */
    fun heapSort() = heapSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun insertionSort() = insertionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with selection sort. */
    fun selectionSort() = selectionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with shell sort. */
    fun shellSort() = shellSortItems(uuidCodes())
}

internal fun countingSortItems(items: MutableList<Int>) {
    if (items.isEmpty()) return
    val min = items.minOrNull()!!
    val counts = IntArray(items.maxOrNull()!! - min + 1)
    items.forEach { counts[it - min]++ }
    var k = 0
    counts.forEachIndexed { offset, count -> repeat(count) { items[k++] = offset + min } }
}
