package com.mellania.QKSMS.feature.blocking.benchmark

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.classNameCodes

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class SortBenchmark2 {

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with merge sort. */
    fun runMergeSort() = mergeSortItems(uuidCodes())

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassName() = classNameCodes(this).sort()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortTokens() = nameWords(this).sort()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortWords() = sortTokens()
}
