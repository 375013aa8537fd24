package com.mellania.QKSMS.common.util.sort.network

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.uuidWords

class SortNetwork {
    fun sortFirstList() = insertionSortItems(uuidWords())

    fun sortRandomOrder() = insertionSortItems(randomInts())

    fun sortSecondList() = sortFirstList()

    fun sortThirdList() = sortFirstList()
}
