package com.mellania.QKSMS.feature.settings.theme

import java.util.UUID

class ThemeSwatch {
    private val data = mutableListOf<Int>()

    fun commit(): Boolean = data.zipWithNext().all { it.first <= it.second }

    fun prepare() {
        data.clear()
        data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
    }

    fun refresh() {
        data.shuffle()
    }

    fun validate(): Boolean = data.zipWithNext().all { it.first <= it.second }
}
