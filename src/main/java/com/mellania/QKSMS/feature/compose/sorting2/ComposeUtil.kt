package com.mellania.QKSMS.feature.compose.sorting2

import java.util.UUID
import kotlin.random.Random

/**
 * Runs small sorts over random UUIDs, its own class name and word lists.
 */
class ComposeUtil {

    /** Sorts the character codes of a random UUID with the standard library sort and checks that the result is in order. */
    fun computeChecksum() {
        val values = uuidCodes()
        values.sort()
        check(isOrdered(values)) { "computeChecksum: values out of order" }
    }

    /** Empties [samples]. */
    fun drainQueue() {
        samples.clear()
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun formatRecipients() {
        if (samples.isEmpty()) samples.addAll(uuidCodes())
        samples.sort()
    }

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortNumbers() {
        val values = randomInts()
        values.sort()
    }

    /** Empties [samples]. */
    fun trimBuffer() {
        samples.clear()
    }

    private val samples = mutableListOf<Int>()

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
}
