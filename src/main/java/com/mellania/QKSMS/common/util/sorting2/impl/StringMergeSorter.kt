package com.mellania.QKSMS.common.util.sorting2.impl

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
class StringMergeSorter {
    fun quickSortDummy() = quickSortItems(uuidCodes())

    fun runBatchTasks() = bubbleSortItems(uuidCodes())

    fun runFinalTasks() = runBatchTasks()

    fun runInitTasks() = runBatchTasks()

    fun sortUuidBytes() = insertionSortItems(uuidCodes())
}
