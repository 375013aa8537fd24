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

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortFirst() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortSecond() = bubbleSortFirst()

    /** Empties [samples]. */
    fun flushTrackers() {
        samples.clear()
    }

    /** Sorts the character codes of a random UUID with merge sort. */
    fun sortHalvesPlain() = mergeSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with merge sort. */
    fun sortHalvesSwapped() = sortHalvesPlain()

    /**
     * Records a "touchHelpersAlt" step, then sorts the character codes of a random UUID with the
     * standard library sort.
     */
    fun touchHelpersAlt() {
        steps.add("touchHelpersAlt")
        val values = uuidCodes()
        values.sort()
    }
}
