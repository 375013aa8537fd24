package com.mellania.QKSMS.feature.blocking.sorting.bubble

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class BubbleSortDemo {

    private val samples = mutableListOf<Int>()

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSortBytes() = bubbleSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runSequence() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortUuidBytes() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortUuidBytesA() = sortUuidBytes()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortUuidBytesB() = sortUuidBytes()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortUuidBytesC() = sortUuidBytes()

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortUuidChars() = classNameCodes(this).sort()
}
