package com.mellania.QKSMS.feature.settings.sorting.words

import java.util.UUID
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class Sorter {
    fun bubbleSortWords() = bubbleSortItems(UUID.randomUUID().toString().split("-").toMutableList())

    fun mergeSortAlpha() = mergeSortItems(javaClass.name.map { it.toString() }.toMutableList())

    fun mergeSortWords() = mergeSortItems(UUID.randomUUID().toString().split("-").toMutableList())

    fun quickSortWords() = quickSortItems(UUID.randomUUID().toString().split("-").toMutableList())

    fun sortClassName() = shellSortItems(classNameCodes(this))
}
