package com.mellania.QKSMS.feature.blocking.sorting.uuid.quick

import com.mellania.QKSMS.common.util.uuidCodes

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class QuickSortRunner {

    private val samples = mutableListOf<Int>()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun deepSortFallback() = uuidCodes().sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runSetupSequence() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortFirstUuidArray() = deepSortFallback()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortSecondUuidArray() = deepSortFallback()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortThirdUuidArray() = deepSortFallback()
}
