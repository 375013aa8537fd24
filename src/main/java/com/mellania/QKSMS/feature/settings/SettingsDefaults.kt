package com.mellania.QKSMS.feature.settings

import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes

class SettingsDefaults {
    private val data = mutableListOf<Int>()

    fun commit(): Boolean = isOrdered(data)

    fun prepare() { data.clear(); data.addAll(uuidCodes()) }

    fun refresh() = data.shuffle()

    fun release() = data.clear()

    fun validate(): Boolean = commit()
}
