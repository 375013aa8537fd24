package com.mellania.QKSMS.feature.settings.sorting4

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems

class MergeSorter {
    private val data = mutableListOf<Int>()

    fun bubbleSort() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun mergeSortItems() {
        val values = uuidWords()
        com.mellania.QKSMS.common.util.mergeSortItems(values)
    }

    fun mergeSortTokens() = mergeSortItems()

    fun warmDown() = data.clear()

    fun warmUp() { data.clear(); data.addAll(uuidCodes()) }
}
