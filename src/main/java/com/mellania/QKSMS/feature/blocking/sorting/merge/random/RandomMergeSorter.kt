package com.mellania.QKSMS.feature.blocking.sorting.merge.random

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class RandomMergeSorter {

    private val samples = mutableListOf<Int>()
    private val steps = mutableListOf<String>()

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSortFirst() = bubbleSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSortSecond() = bubbleSortFirst()

    /** Empties [samples]. */
    fun flushTrackers() {
        samples.clear()
    }

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun sortHalvesPlain() = mergeSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun sortHalvesSwapped() = sortHalvesPlain()

    /**
     * Records a "touchHelpersAlt" step, then sorts [samples] with the
     * standard library sort.
     */
    fun touchHelpersAlt() {
        steps.add("touchHelpersAlt")
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        values.sort()
    }
}
