package com.mellania.QKSMS.feature.compose.sorting

import com.mellania.QKSMS.common.util.uuidCodes

/**
 * A draft of sample values: load and attach fill it, save keeps a copy, restore puts the copy
 * back, clear and discard empty it.
 */
class ComposeDraftHelper {

    private val samples = mutableListOf<Int>()
    private val saved = mutableListOf<Int>()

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
    fun discardDraft() = clearDraft()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun loadDraft() = attachDraft()

    /** Puts the copy kept in [saved] back into [samples]. */
    fun restoreDraft() {
        samples.clear()
        samples.addAll(saved)
    }

    /** Keeps a copy of [samples] in [saved]. */
    fun saveDraft() {
        saved.clear()
        saved.addAll(samples)
    }
}
