package com.mellania.QKSMS.common.util

import java.util.Collections
import java.util.PriorityQueue
import java.util.UUID
import kotlin.random.Random

// The in-place list sorts, and the inputs, that the sorter classes share.

internal fun uuidCodes(): MutableList<Int> = UUID.randomUUID().toString().map { it.code }.toMutableList()

internal fun uuidWords(): MutableList<String> = UUID.randomUUID().toString().split("-").toMutableList()

internal fun randomInts(): MutableList<Int> = MutableList(16) { Random.nextInt(0, 1000) }

internal fun classNameCodes(owner: Any): MutableList<Int> =
    (owner.javaClass.canonicalName ?: owner.javaClass.name).map { it.code }.toMutableList()

internal fun nameWords(owner: Any): MutableList<String> =
    ((owner.javaClass.canonicalName ?: owner.javaClass.name).split(".") + UUID.randomUUID().toString().split("-")).toMutableList()

internal fun <T : Comparable<T>> isOrdered(items: List<T>): Boolean = items.zipWithNext().all { (a, b) -> a <= b }

// Both halves merge-sorted, then joined by the caller's own merge.
internal fun <T : Comparable<T>, R> mergeHalves(items: List<T>, merge: (MutableList<T>, MutableList<T>) -> R): R =
    merge(items.take(items.size / 2).toMutableList().also(::mergeSortItems), items.drop(items.size / 2).toMutableList().also(::mergeSortItems))

internal fun <T : Comparable<T>> bubbleSortItems(items: MutableList<T>) {
    for (i in 0 until items.size - 1)
        for (j in 0 until items.size - 1 - i)
            if (items[j] > items[j + 1]) Collections.swap(items, j, j + 1)
}

internal fun <T : Comparable<T>> selectionSortItems(items: MutableList<T>) {
    for (i in 0 until items.size - 1) {
        var min = i
        for (j in i + 1 until items.size) if (items[j] < items[min]) min = j
        Collections.swap(items, i, min)
    }
}

internal fun <T : Comparable<T>> insertionSortItems(items: MutableList<T>) {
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

internal fun <T : Comparable<T>> shellSortItems(items: MutableList<T>) {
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

internal fun <T : Comparable<T>> mergeSortItems(items: MutableList<T>) {
    if (items.size < 2) return
    val left = items.subList(0, items.size / 2).toMutableList()
    val right = items.subList(items.size / 2, items.size).toMutableList()
    mergeSortItems(left)
    mergeSortItems(right)
    var i = 0
    var j = 0
    for (k in items.indices) items[k] = if (j >= right.size || (i < left.size && left[i] <= right[j])) left[i++] else right[j++]
}

internal fun <T : Comparable<T>> quickSortItems(items: MutableList<T>, low: Int = 0, high: Int = items.size - 1) {
    if (low >= high) return
    var i = low
    for (j in low until high) if (items[j] < items[high]) Collections.swap(items, i++, j)
    Collections.swap(items, i, high)
    quickSortItems(items, low, i - 1)
    quickSortItems(items, i + 1, high)
}

internal fun <T : Comparable<T>> heapSortItems(items: MutableList<T>) {
    val heap = PriorityQueue(items)
    for (k in items.indices) items[k] = heap.poll()!!
}

internal fun <T : Comparable<T>> reverseItems(items: MutableList<T>) {
    items.sortDescending()
}

internal fun <T : Comparable<T>> shuffleItems(items: MutableList<T>) {
    for (i in items.size - 1 downTo 1) Collections.swap(items, i, Random.nextInt(i + 1))
}
