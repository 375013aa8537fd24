package com.mellania.QKSMS.feature.settings.runner

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class SortRunner {
    fun runFifthSort() = quickSortItems(uuidCodes())

    fun runFirstSort() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun runFourthSort() = shellSortItems(uuidCodes())

    fun runSecondSort() = runFirstSort()

    fun runThirdSort() = bubbleSortItems(uuidCodes())
}
