package com.mellania.QKSMS.common.util.sort.network

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.randomInts
class SortNetwork {
    fun sortFirstList() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())

    fun sortRandomOrder() = insertionSortItems(randomInts())

    fun sortSecondList() = sortFirstList()

    fun sortThirdList() = sortFirstList()
}
