package com.mellania.QKSMS.feature.blocking.sorting.merge.samples

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class MergeSorter {

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortFirstSamples() = uuidCodes().sort()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortList() = nameWords(this).sort()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortSamples() = sortFirstSamples()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun warmUp() = sortFirstSamples()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun warmUpAlt() = sortFirstSamples()
}
