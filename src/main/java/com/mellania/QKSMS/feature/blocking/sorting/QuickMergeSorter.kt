package com.mellania.QKSMS.feature.blocking.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.classNameCodes

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class QuickMergeSorter {

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortRandomArray() = bubbleSortItems(uuidCodes())

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun mergeSortWords() = mergeSortItems(nameWords(this))

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun mergeSortWordsAlt() = mergeSortWords()

    /** Sorts the character codes of this class's name with quick sort. */
    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    /** Sorts the character codes of this class's name with quick sort. */
    fun quickSortClassNameAlt() = quickSortClassName()

    /** Sorts the character codes of a random UUID with quick sort. */
    fun quickSortRecursive() = quickSortItems(uuidCodes())

    /**
     * Sorts the character codes of a random UUID with the standard library sort and checks that the
     * result is in order.
     */
    fun runSelfCheck() = check(isOrdered(uuidCodes().also { it.sort() })) { "runSelfCheck: values out of order" }
}
