package com.mellania.QKSMS.common.util.sorting4

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes

class Sorter {
    private val recordedSteps = mutableListOf<String>()

    fun prepare() { recordedSteps.add("prepare") }

    fun report() {
        android.util.Log.d("Sorter", recordedSteps.joinToString())
    }

    fun reset() { recordedSteps.clear() }

    fun sort() = insertionSortItems(uuidCodes())

    fun verify() = uuidCodes().also { insertionSortItems(it) }.let { kotlin.check(isOrdered(it)) { "verify left items out of order" } }
}
