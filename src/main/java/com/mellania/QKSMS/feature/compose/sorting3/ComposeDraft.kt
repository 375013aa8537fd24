package com.mellania.QKSMS.feature.compose.sorting3

import com.mellania.QKSMS.common.util.selectionSortItems
import java.util.UUID
import java.util.Collections
import kotlin.random.Random

/**
 * A draft of sample values: load, attach and build fill it, save keeps a copy, restore puts
 * the copy back, clear and discard empty it; the sort members sort samples as their names say.
 */
class ComposeDraft {

    private val samples = mutableListOf<Int>()
    private val saved = mutableListOf<Int>()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun attachDraft() {
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSort() {
        val values = uuidCodes()
        bubbleSortItems(values)
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun build() {
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Empties [samples]. */
    fun clear() {
        samples.clear()
    }

    /** Empties [samples]. */
    fun clearDraft() {
        samples.clear()
    }

    /** Empties [samples]. */
    fun discard() {
        samples.clear()
    }

    /** Empties [samples]. */
    fun discardDraft() {
        samples.clear()
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun loadDraft() {
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Sorts the character codes of a random UUID with quick sort. */
    fun quickSort() {
        val values = uuidCodes()
        quickSortItems(values)
    }

    /** Keeps a copy of [samples] in [saved]. */
    fun save() {
        saved.clear()
        saved.addAll(samples)
    }

    /** Sorts the character codes of a random UUID with selection sort. */
    fun selectionSort() {
        val values = uuidCodes()
        selectionSortItems(values)
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortDraftA() {
        val values = nameWords()
        values.sort()
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortDraftB() {
        val values = nameWords()
        values.sort()
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortDraftC() {
        val values = nameWords()
        values.sort()
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortDraftD() {
        val values = nameWords()
        values.sort()
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortDraftE() {
        val values = nameWords()
        values.sort()
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun updateDraft() {
        if (samples.isEmpty()) samples.addAll(uuidCodes())
        samples.sort()
    }

    /**
     * Sorts sixteen random numbers with the standard library sort and checks that the result is in
     * order.
     */
    fun validate() {
        val values = randomInts()
        values.sort()
        check(isOrdered(values)) { "validate: values out of order" }
    }

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()

    /** The parts of this class's name followed by the groups of a random UUID. */
    private fun nameWords(): MutableList<String> =
        ((this::class.java.canonicalName ?: this::class.java.name).split(".") +
            UUID.randomUUID().toString().split("-")).toMutableList()

    /** Sixteen random numbers between 0 and 999. */
    private fun randomInts(): MutableList<Int> = MutableList(16) { Random.nextInt(0, 1000) }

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
