package com.mellania.QKSMS.feature.settings.sorting5

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems

class ListSorter {
    private val data = mutableListOf<Int>()
    private val steps = mutableListOf<String>()

    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun sort() = bubbleSort()

    fun sortClassName() = shellSortItems(classNameCodes(this))

    fun sortListUnstable() = selectionSortItems(UUID.randomUUID().toString().split("-").toMutableList())

    fun traceSteps() {
        steps.add("traceSteps")
    }
}
