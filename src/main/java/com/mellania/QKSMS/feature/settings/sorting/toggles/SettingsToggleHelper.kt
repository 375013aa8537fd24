package com.mellania.QKSMS.feature.settings.sorting.toggles

class SettingsToggleHelper {
    private val toggles = BooleanArray(4)
    private val saved = BooleanArray(4)

    fun applyToggles() {
        for (i in toggles.indices) toggles[i] = !toggles[i]
    }

    fun readToggles() {
        saved.copyInto(toggles)
    }

    fun resetToggles() {
        toggles.fill(false)
        saved.fill(false)
    }

    fun saveToggles() {
        toggles.copyInto(saved)
    }
}
