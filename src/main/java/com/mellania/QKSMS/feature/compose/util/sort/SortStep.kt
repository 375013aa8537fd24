package com.mellania.QKSMS.feature.compose.util.sort

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class SortStep {

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun a() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with selection sort. */
    fun b() = selectionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun c() = insertionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with shell sort. */
    fun d() = shellSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with merge sort. */
    fun e() = mergeSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with quick sort. */
    fun f() = quickSortItems(uuidCodes())
}
