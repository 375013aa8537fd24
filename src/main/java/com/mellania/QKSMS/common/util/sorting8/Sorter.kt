package com.mellania.QKSMS.common.util.sorting8

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class Sorter {
    private val recordedSteps = mutableListOf<String>()

    private var data: List<Int> = emptyList()

    fun invokeHelpers() { data = uuidCodes().also { bubbleSortItems(it) } }

    fun runChecks(): Boolean = isOrdered(data)

    fun sortClassNameBytes() { data = classNameCodes(this).also { insertionSortItems(it) } }

    fun sortWordList() = insertionSortItems(uuidWords())

    fun traceSteps() { recordedSteps.add("traceSteps") }
}
