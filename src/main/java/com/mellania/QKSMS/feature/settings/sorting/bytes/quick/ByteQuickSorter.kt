package com.mellania.QKSMS.feature.settings.sorting.bytes.quick

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.quickSortItems

class ByteQuickSorter {
    private val data = mutableListOf<Int>()

    fun execute() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun finish() = data.clear()

    fun prepare() { data.clear(); data.addAll(uuidCodes()) }

    fun verify(): Boolean = isOrdered(data)
}
