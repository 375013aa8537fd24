package com.mellania.QKSMS.common.util.sorting2.impl

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
class StringMergeSorter {
    fun quickSortDummy() = quickSortItems(uuidCodes())

    fun runBatchTasks() = bubbleSortItems(uuidCodes())

    fun runFinalTasks() = bubbleSortItems(uuidCodes())

    fun runInitTasks() = bubbleSortItems(uuidCodes())

    fun sortUuidBytes() = insertionSortItems(uuidCodes())
}
