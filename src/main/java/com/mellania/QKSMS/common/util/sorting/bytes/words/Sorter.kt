package com.mellania.QKSMS.common.util.sorting.bytes.words

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
class Sorter {
    fun sortClassNameBytesAsc() {
        val items = Sorter::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortClassNameBytesDesc() {
        val items = Sorter::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        reverseItems(items)
    }

    fun sortWordsFirst() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
    }

    fun sortWordsSecond() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
    }
}
