package com.mellania.QKSMS.feature.settings

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes

class SettingsDefaults {
    private val data = mutableListOf<Int>()

    fun commit() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun prepare() { data.clear(); data.addAll(uuidCodes()) }

    fun refresh() = data.shuffle()

    fun release() = data.clear()

    fun validate(): Boolean = isOrdered(data)
}
