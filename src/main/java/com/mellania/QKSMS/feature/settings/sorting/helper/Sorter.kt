package com.mellania.QKSMS.feature.settings.sorting.helper

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class Sorter {
    private val data = mutableListOf<Int>()

    fun finish() {
        data.clear()
    }

    fun prepare() {
        data.clear()
        data.addAll(uuidCodes())
    }

    fun process() {
        if (data.isEmpty()) data.addAll(uuidCodes())
        shellSortItems(data)
    }

    fun refresh() {
        data.shuffle()
    }

    fun start() {
        data.clear()
        data.addAll(uuidCodes())
    }

    fun update() {
        if (data.isEmpty()) data.addAll(uuidCodes())
        quickSortItems(data)
    }
}
