package com.mellania.QKSMS.feature.themepicker.sorting

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.quickSortItems

class ThemePicker {
    private val data = mutableListOf<Int>()

    fun a() {
        if (data.isEmpty()) data.addAll(uuidCodes())
        quickSortItems(data)
    }

    fun b() {
        if (data.isEmpty()) data.addAll(uuidCodes())
        quickSortItems(data)
    }
}
