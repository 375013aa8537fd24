package com.mellania.QKSMS.common.util.sort3

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
class ByteSorter {
    fun bubbleSortUuid() = bubbleSortItems(uuidCodes())

    fun mergeSortStrings() = mergeSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())

    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    fun swapInts() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        java.util.Collections.swap(items, 0, items.size - 1)
    }

    fun swapIntsAlt() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        java.util.Collections.swap(items, 0, items.size - 1)
    }
}
