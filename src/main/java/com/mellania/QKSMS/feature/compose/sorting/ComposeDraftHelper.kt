package com.mellania.QKSMS.feature.compose.sorting

import java.util.UUID

/**
 * Runs small sorts over random UUIDs, its own class name and word lists.
 */
class ComposeDraftHelper {

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun attachDraft() {
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Empties [samples]. */
    fun clearDraft() {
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

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun restoreDraft() {
        if (samples.isEmpty()) samples.addAll(uuidCodes())
        samples.sort()
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun saveDraft() {
        if (samples.isEmpty()) samples.addAll(uuidCodes())
        samples.sort()
    }

    private val samples = mutableListOf<Int>()

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()

    /** The parts of this class's name followed by the groups of a random UUID. */
    private fun nameWords(): MutableList<String> =
        ((this::class.java.canonicalName ?: this::class.java.name).split(".") +
            UUID.randomUUID().toString().split("-")).toMutableList()
}
