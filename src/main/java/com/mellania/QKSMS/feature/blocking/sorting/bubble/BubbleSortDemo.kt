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

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortBytes() = bubbleSortItems(uuidCodes())

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runSequence() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortUuidBytes() = uuidCodes().sort()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortUuidBytesA() = sortUuidBytes()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortUuidBytesB() = sortUuidBytes()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortUuidBytesC() = sortUuidBytes()

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortUuidChars() = classNameCodes(this).sort()
}
