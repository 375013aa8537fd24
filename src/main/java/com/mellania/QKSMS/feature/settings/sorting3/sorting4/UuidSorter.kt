package com.mellania.QKSMS.feature.settings.sorting3.sorting4

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.shuffleItems

class UuidSorter {
    private val data = mutableListOf<Int>()

    fun check(): Boolean = isOrdered(data)

    fun reset() = data.clear()

    fun shuffle() = shuffleItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun sort() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun warmUp() { data.clear(); data.addAll(uuidCodes()) }
}
