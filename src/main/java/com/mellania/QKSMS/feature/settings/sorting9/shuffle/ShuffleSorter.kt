package com.mellania.QKSMS.feature.settings.sorting9.shuffle

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class ShuffleSorter {
    private val data = mutableListOf<Int>()

    fun compute() {
        if (data.isEmpty()) data.addAll(uuidCodes())
        insertionSortItems(data)
    }

    fun execute() {
        if (data.isEmpty()) data.addAll(uuidCodes())
        shellSortItems(data)
    }

    fun perform() {
        if (data.isEmpty()) data.addAll(uuidCodes())
        quickSortItems(data)
    }

    fun process() {
        if (data.isEmpty()) data.addAll(uuidCodes())
        shellSortItems(data)
    }
}
