package com.mellania.QKSMS.common.util.sorting8

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class Sorter {
    private val recordedSteps = mutableListOf<String>()

    fun invokeHelpers() = bubbleSortItems(uuidCodes())

    fun runChecks() = uuidCodes().also { insertionSortItems(it) }.let { kotlin.check(isOrdered(it)) { "runChecks left items out of order" } }

    fun sortClassNameBytes() = insertionSortItems(classNameCodes(this))

    fun sortWordList() = insertionSortItems(uuidWords())

    fun traceSteps() { recordedSteps.add("traceSteps") }
}
