package com.mellania.QKSMS.feature.settings.sorting

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class UuidSorter {
    fun bubbleSortUuidAlt() = bubbleSortItems(uuidCodes())

    fun mergeHalves() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        mergeSortItems(values)
    }

    fun runSecondSort() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        mergeSortItems(values)
    }
}
