package com.mellania.QKSMS.feature.settings.sorting

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class UuidSorter2 {
    private val data = mutableListOf<Int>()

    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun mergeSecond() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun mergeSortFirst() = mergeSecond()

    fun runDecoy() = data.shuffle()

    fun sortClassNameBytes() = quickSortItems(classNameCodes(this))
}
