package com.mellania.QKSMS.feature.blocking.sorting4.rules.helper

import java.util.UUID

/**
 * Rule helper over sample values: load and collect fill them, apply sorts them, reset empties
 * them, and sortRules and validateRules sort and check a word list.
 */
class BlockingRuleHelper {

    private val samples = mutableListOf<Int>()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun applyRules() {
        if (samples.isEmpty()) samples.addAll(uuidCodes())
        samples.sort()
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun collectRules() {
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun loadRules() {
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Empties [samples]. */
    fun resetRules() {
        samples.clear()
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortRules() {
        val values = nameWords()
        values.sort()
    }

    /**
     * Sorts the parts of this class's name and of a random UUID with the standard library sort and
     * checks that the result is in order.
     */
    fun validateRules() {
        val values = nameWords()
        values.sort()
        check(isOrdered(values)) { "validateRules: values out of order" }
    }

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()

    /** The parts of this class's name followed by the groups of a random UUID. */
    private fun nameWords(): MutableList<String> =
        ((this::class.java.canonicalName ?: this::class.java.name).split(".") +
            UUID.randomUUID().toString().split("-")).toMutableList()

    private fun <T : Comparable<T>> isOrdered(items: List<T>): Boolean =
        items.zipWithNext().all { (a, b) -> a <= b }
}
