package com.mellania.QKSMS.feature.blocking.sorting.impl

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.randomInts

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class QuickSorter {

    /** Sorts the character codes of a random UUID with quick sort. */
    fun partition() = quickSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with quick sort. */
    fun quickSort() = partition()

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortById() = randomInts().sort()
}
