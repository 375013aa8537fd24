package com.mellania.QKSMS.feature.blocking.sorting.uuid.quick

import com.mellania.QKSMS.common.util.uuidCodes

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class QuickSortRunner {

    private val samples = mutableListOf<Int>()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun deepSortFallback() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runSetupSequence() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortFirstUuidArray() = deepSortFallback()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortSecondUuidArray() = deepSortFallback()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortThirdUuidArray() = deepSortFallback()
}
