package com.mellania.QKSMS.common.util.sorting.core

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class UuidByteSorter {
    fun runFinalTasks() = bubbleSortItems(uuidCodes())

    fun sortUuidBytes() = insertionSortItems(uuidCodes())

    fun warmBytes() = runFinalTasks()
}
