package com.mellania.QKSMS.feature.themepicker.sorting

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.quickSortItems

class ThemePicker {
    private val data = mutableListOf<Int>()

    fun a() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun b() = a()
}
