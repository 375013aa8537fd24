package com.mellania.QKSMS.feature.blocking.sorting.bubble

import java.util.UUID
import java.util.Collections

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class BubbleSortDemo {

    private val samples = mutableListOf<Int>()

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortBytes() {
        val values = uuidCodes()
        bubbleSortItems(values)
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runSequence() {
        if (samples.isEmpty()) samples.addAll(uuidCodes())
        samples.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortUuidBytes() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortUuidBytesA() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortUuidBytesB() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortUuidBytesC() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortUuidChars() {
        val values = classNameCodes()
        values.sort()
    }

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()

    /** The character codes of this class's name. */
    private fun classNameCodes(): MutableList<Int> =
        (this::class.java.canonicalName ?: this::class.java.name).map { it.code }.toMutableList()

    private fun <T : Comparable<T>> bubbleSortItems(items: MutableList<T>) {
        for (i in 0 until items.size - 1) {
            for (j in 0 until items.size - 1 - i) {
                if (items[j] > items[j + 1]) Collections.swap(items, j, j + 1)
            }
        }
    }
}
