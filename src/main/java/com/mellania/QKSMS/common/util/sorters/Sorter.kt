package com.mellania.QKSMS.common.util.sorters

import com.mellania.QKSMS.common.util.insertionSortItems
class Sorter {
    fun sortNames() {
        val items = Sorter::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortValues() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        insertionSortItems(items)
    }
}
