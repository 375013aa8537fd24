package com.mellania.QKSMS.feature.settings.sorting

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class UuidSorter {
    fun bubbleSortUuidAlt() = bubbleSortItems(uuidCodes())

    fun mergeHalves() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun runSecondSort() = mergeHalves()
}
