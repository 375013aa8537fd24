package com.mellania.QKSMS.common.util.sorting.uuid

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class UuidSorter {
    fun runMixedCalls() = bubbleSortItems(uuidCodes())

    fun sortRandomBytes() = insertionSortItems(uuidCodes())

    fun sortUuidBytes() = sortRandomBytes()
}
