package com.mellania.QKSMS.feature.settings

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class MergeSorter {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun mergeSort() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        mergeSortItems(values)
    }

    fun selectionSort() = selectionSortItems(uuidCodes())

    fun sortClassNameBytes() {
        val values = javaClass.name.map { it.toString() }.toMutableList()
        mergeSortItems(values)
    }

    fun sortStrings() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        mergeSortItems(values)
    }
}
