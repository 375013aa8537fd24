package com.mellania.QKSMS.feature.blocking.sorting.samples.helpers

import java.util.UUID
import kotlin.random.Random

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class MixedSorter {

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortBytes() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortNames() {
        val values = nameWords()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortRandom() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortValues() {
        val values = randomInts()
        values.sort()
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
}
