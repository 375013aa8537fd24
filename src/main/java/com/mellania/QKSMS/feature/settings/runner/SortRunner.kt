package com.mellania.QKSMS.feature.settings.runner

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class SortRunner {
    fun runFifthSort() = quickSortItems(uuidCodes())

    fun runFirstSort() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        mergeSortItems(values)
    }

    fun runFourthSort() = shellSortItems(uuidCodes())

    fun runSecondSort() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        mergeSortItems(values)
    }

    fun runThirdSort() = bubbleSortItems(uuidCodes())
}
