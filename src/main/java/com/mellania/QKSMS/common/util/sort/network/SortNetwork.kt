package com.mellania.QKSMS.common.util.sort.network

import com.mellania.QKSMS.common.util.insertionSortItems
class SortNetwork {
    fun sortFirstList() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
    }

    fun sortRandomOrder() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        insertionSortItems(items)
    }

    fun sortSecondList() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
    }

    fun sortThirdList() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
    }
}
