package com.mellania.QKSMS.feature.blocking.sorting.mixed.util

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class MixedSorter {

    /** Sorts the character codes of a random UUID with bubble sort, keeping them in [data]. */
    fun bubbleSort() { data = uuidCodes().also { bubbleSortItems(it) } }

    /** Whether [data] is in order. */
    fun runChecks(): Boolean = isOrdered(data)

    /** Sorts the character codes of this class's name with quick sort, keeping them in [data]. */
    fun sortCanonicalNameByQuick() { data = classNameCodes(this).also { quickSortItems(it) } }

    /** Sorts the character codes of this class's name with the standard library sort, keeping them in [data]. */
    fun sortClassName() { data = classNameCodes(this).also { it.sort() } }

    private var data: List<Int> = emptyList()
}
