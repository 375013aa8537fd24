package com.mellania.QKSMS.common.util.sorting.quick

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class RandomQuickSortDemo {
    private val recordedSteps = mutableListOf<String>()

    fun finish() { recordedSteps.add("finish") }

    fun partition() = quickSortItems(uuidCodes())

    fun pickPivot() = partition()

    fun recurseLeft() = partition()

    fun recurseRight() = partition()

    fun swapPair() = uuidCodes().let { java.util.Collections.swap(it, 0, it.size - 1) }
}
