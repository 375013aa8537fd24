package com.mellania.QKSMS.common.util.sorting2

import com.mellania.QKSMS.common.util.insertionSortItems
class StringUtils {
    fun sortBytes() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortChars() {
        val items = StringUtils::class.java.simpleName.map { it.toString() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortLength() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        items.sortBy { it.length }
    }
}
