package com.mellania.QKSMS.feature.blocking.sorting.uuid.quick

import java.util.UUID

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class QuickSortRunner {

    private val samples = mutableListOf<Int>()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun deepSortFallback() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runSetupSequence() {
        if (samples.isEmpty()) samples.addAll(uuidCodes())
        samples.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortFirstUuidArray() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortSecondUuidArray() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortThirdUuidArray() {
        val values = uuidCodes()
        values.sort()
    }

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()
}
