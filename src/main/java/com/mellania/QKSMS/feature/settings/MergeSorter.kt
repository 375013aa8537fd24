package com.mellania.QKSMS.feature.settings

import com.mellania.QKSMS.common.util.uuidWords
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class MergeSorter {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun mergeSort() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun selectionSort() = selectionSortItems(uuidCodes())

    fun sortClassNameBytes() = mergeSortItems(javaClass.name.map { it.toString() }.toMutableList())

    fun sortStrings() = mergeSortItems(uuidWords())
}
