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

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    /**
     * Sorts the character codes of a random UUID with the standard library sort and checks that the
     * result is in order.
     */
    fun runChecks() = check(isOrdered(uuidCodes().also { it.sort() })) { "runChecks: values out of order" }

    /** Sorts the character codes of this class's name with quick sort. */
    fun sortCanonicalNameByQuick() = quickSortItems(classNameCodes(this))

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassName() = classNameCodes(this).sort()
}
