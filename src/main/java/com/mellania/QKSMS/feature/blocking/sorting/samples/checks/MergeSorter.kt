package com.mellania.QKSMS.feature.blocking.sorting.samples.checks

import java.util.UUID

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class MergeSorter {

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortFirstSamples() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortList() {
        val values = nameWords()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortSamples() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun warmUp() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun warmUpAlt() {
        val values = uuidCodes()
        values.sort()
    }

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()

    /** The parts of this class's name followed by the groups of a random UUID. */
    private fun nameWords(): MutableList<String> =
        ((this::class.java.canonicalName ?: this::class.java.name).split(".") +
            UUID.randomUUID().toString().split("-")).toMutableList()
}
