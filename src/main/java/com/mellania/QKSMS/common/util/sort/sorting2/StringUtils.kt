package com.mellania.QKSMS.common.util.sort.sorting2

import com.mellania.QKSMS.common.util.insertionSortItems
class StringUtils {
    fun sortChars() {
        val items = StringUtils::class.java.simpleName.map { it.toString() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortWords() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
    }
}
