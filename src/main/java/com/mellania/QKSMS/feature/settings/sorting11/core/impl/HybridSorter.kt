package com.mellania.QKSMS.feature.settings.sorting11.core.impl

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class HybridSorter {
    private val data = mutableListOf<Int>()

    fun mergeSortLetters() {
        val values = javaClass.name.map { it.toString() }.toMutableList()
        mergeSortItems(values)
    }

    fun mergeSortWords() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        mergeSortItems(values)
    }

    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    fun runBatchTasks() {
        if (data.isEmpty()) data.addAll(uuidCodes())
        insertionSortItems(data)
    }

    fun sortClassNameBytes() = quickSortItems(classNameCodes(this))
}
