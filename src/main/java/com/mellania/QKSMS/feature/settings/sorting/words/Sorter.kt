package com.mellania.QKSMS.feature.settings.sorting.words

import java.util.UUID
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class Sorter {
    fun bubbleSortWords() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        bubbleSortItems(values)
    }

    fun mergeSortAlpha() {
        val values = javaClass.name.map { it.toString() }.toMutableList()
        mergeSortItems(values)
    }

    fun mergeSortWords() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        mergeSortItems(values)
    }

    fun quickSortWords() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        quickSortItems(values)
    }

    fun sortClassName() = shellSortItems(classNameCodes(this))
}
