package com.mellania.QKSMS.sorting

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords
import kotlin.random.Random

class SortDemo {
    fun sortBytes() {
        sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() }
    }

    fun sortNames() {
        sortedEntries = uuidWords().also { insertionSortItems(it) }
    }

    fun sortRandom() = sortBytes()

    fun sortValues() {
        sortedEntries = MutableList(8) { Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString() }
    }

    private var sortedEntries: List<String> = emptyList()
}
