package com.mellania.QKSMS.common.util.sorting.merge

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
class StringMergeSorter {
    fun mergeSortWords() = mergeSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())

    fun runBatchTasks() = bubbleSortItems(uuidCodes())

    fun runFinalTasks() = runBatchTasks()

    fun runInitTasks() = runBatchTasks()

    fun sortUuidBytes() = insertionSortItems(uuidCodes())

    fun sortUuidStrings() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())

    fun sortWordList() = sortUuidStrings()
}
