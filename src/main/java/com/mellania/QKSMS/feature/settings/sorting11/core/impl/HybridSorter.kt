package com.mellania.QKSMS.feature.settings.sorting11.core.impl

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class HybridSorter {
    private val data = mutableListOf<Int>()

    fun mergeSortLetters() = mergeSortItems(javaClass.name.map { it.toString() }.toMutableList())

    fun mergeSortWords() = mergeSortItems(uuidWords())

    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    fun runBatchTasks() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun sortClassNameBytes() = quickSortClassName()
}
