package com.mellania.QKSMS.feature.settings.sorting5

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems

class ListSorter {
    private val data = mutableListOf<Int>()
    private val steps = mutableListOf<String>()

    fun bubbleSort() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun sort() = bubbleSort()

    fun sortClassName() = shellSortItems(classNameCodes(this))

    fun sortListUnstable() = selectionSortItems(uuidWords())

    fun traceSteps() {
        steps.add("traceSteps")
    }
}
