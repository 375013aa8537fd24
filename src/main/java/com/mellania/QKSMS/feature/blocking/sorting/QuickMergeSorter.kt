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

    /** Sorts the character codes of a random UUID with bubble sort, keeping them in [data]. */
    fun bubbleSortRandomArray() { data = uuidCodes().also { bubbleSortItems(it) } }

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun mergeSortWords() = mergeSortItems(nameWords(this))

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun mergeSortWordsAlt() = mergeSortWords()

    /** Sorts the character codes of this class's name with quick sort, keeping them in [data]. */
    fun quickSortClassName() { data = classNameCodes(this).also { quickSortItems(it) } }

    /** Sorts the character codes of this class's name with quick sort. */
    fun quickSortClassNameAlt() = quickSortClassName()

    /** Sorts the character codes of a random UUID with quick sort, keeping them in [data]. */
    fun quickSortRecursive() { data = uuidCodes().also { quickSortItems(it) } }

    /** Whether [data] is in order. */
    fun runSelfCheck(): Boolean = isOrdered(data)

    private var data: List<Int> = emptyList()
}
