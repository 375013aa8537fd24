package com.mellania.QKSMS.feature.blocking.sorting.random.uuid

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class RandomUuidSorter {

    private val steps = mutableListOf<String>()
    private var report = ""

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortUuid() = bubbleSortItems(uuidCodes())

    /** Writes the recorded steps into [report] and starts a new record. */
    fun emitReport() {
        report = steps.joinToString(", ")
        steps.clear()
    }

    /** Sorts the character codes of a random UUID with merge sort. */
    fun mergeSortUuid() = mergeSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with quick sort. */
    fun quickSortUuid() = quickSortItems(uuidCodes())

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassNameBytes() = classNameCodes(this).sort()
    fun sortClassNameBytes3() = sortClassNameBytes()

}
