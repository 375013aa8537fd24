package com.mellania.QKSMS.feature.blocking.sorting.mixed.engine

import kotlin.system.measureNanoTime
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class MixedSorter {

    private var elapsedNanos = 0L

    /**
     * Times a insertion sort of the character codes of a random UUID and keeps the time taken in
     * [elapsedNanos].
     */
    fun measure() {
        val values = uuidCodes()
        elapsedNanos = measureNanoTime { insertionSortItems(values) }
    }

    /** Shuffles the character codes of a random UUID into a random order. */
    fun shuffle() = uuidCodes().shuffle()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sort() = uuidCodes().sort()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun warmUp() = sort()
}
