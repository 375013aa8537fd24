package com.mellania.QKSMS.feature.blocking.sorting4.rules.helper

import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords

/**
 * Rule helper over sample values: load and collect fill them, apply sorts them, reset empties
 * them, and sortRules and validateRules sort and check a word list.
 */
class BlockingRuleHelper {

    private val samples = mutableListOf<Int>()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun applyRules() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun collectRules() {
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun loadRules() = collectRules()

    /** Empties [samples]. */
    fun resetRules() {
        samples.clear()
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortRules() = nameWords(this).sort()

    /** Whether [samples] are in order. */
    fun validateRules(): Boolean = isOrdered(samples)
}
