package com.mellania.QKSMS.common.util.sorting4

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes

class Sorter {
    private val recordedSteps = mutableListOf<String>()

    private var data: List<Int> = emptyList()

    fun prepare() { recordedSteps.add("prepare") }

    fun report() {
        android.util.Log.d("Sorter", recordedSteps.joinToString())
    }

    fun reset() { recordedSteps.clear() }

    fun sort() { data = uuidCodes().also { insertionSortItems(it) } }

    fun verify(): Boolean = isOrdered(data)
}
