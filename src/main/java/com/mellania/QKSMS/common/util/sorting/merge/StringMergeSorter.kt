package com.mellania.QKSMS.common.util.sorting.merge

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class StringMergeSorter {
    fun mergeSortWords() = mergeSortItems(uuidWords())

    fun quickSortDummy() = quickSortItems(uuidCodes())

    fun runBatchTasks() = bubbleSortItems(uuidCodes())

    fun runFinalTasks() = runBatchTasks()

    fun runInitTasks() = runBatchTasks()

    fun sortUuidBytes() = insertionSortItems(uuidCodes())

    fun sortUuidStrings() = insertionSortItems(uuidWords())

    fun sortWordList() = sortUuidStrings()
}
