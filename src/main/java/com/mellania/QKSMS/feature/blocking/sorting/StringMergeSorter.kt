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

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSortBytes() = bubbleSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] into descending order, filling them first when empty. */
    fun bubbleSortRandomIntReversed() {
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        bubbleSortItems(values)
        values.reverse()
    }

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSortSecondUuid() = bubbleSortBytes()

    /** Sorts the character codes of this class's name with merge sort. */
    fun mergeSort3chars() = mergeSortItems(classNameCodes(this))

    /** Sorts [samples] into descending order, filling them first when empty. */
    fun mergeSortRandomIntReversed() {
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        mergeSortItems(values)
        values.reverse()
    }

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun mergeSortRandomStrings() = mergeSortItems(nameWords(this))

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runDummyCalls() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runMoreDummyCalls() = runDummyCalls()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sort() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()
}
