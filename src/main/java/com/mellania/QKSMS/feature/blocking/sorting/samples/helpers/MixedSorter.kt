package com.mellania.QKSMS.feature.blocking.sorting.samples.helpers

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.randomInts

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class MixedSorter {

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortBytes() = uuidCodes().sort()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortNames() = nameWords(this).sort()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortRandom() = sortBytes()

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortValues() = randomInts().sort()
}
