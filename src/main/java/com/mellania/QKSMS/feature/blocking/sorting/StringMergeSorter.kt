package com.mellania.QKSMS.feature.blocking.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.classNameCodes

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class StringMergeSorter {

    private val samples = mutableListOf<Int>()

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortBytes() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID into descending order. */
    fun bubbleSortRandomIntReversed() {
        val values = uuidCodes()
        bubbleSortItems(values)
        values.reverse()
    }

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortSecondUuid() = bubbleSortBytes()

    /** Sorts the character codes of this class's name with merge sort. */
    fun mergeSort3chars() = mergeSortItems(classNameCodes(this))

    /** Sorts the character codes of a random UUID into descending order. */
    fun mergeSortRandomIntReversed() {
        val values = uuidCodes()
        mergeSortItems(values)
        values.reverse()
    }

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun mergeSortRandomStrings() = mergeSortItems(nameWords(this))

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runDummyCalls() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runMoreDummyCalls() = runDummyCalls()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sort() = uuidCodes().sort()
}
