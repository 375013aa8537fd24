package com.mellania.QKSMS.feature.settings.sorting.words.core

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class WordSorter {
    private val data = mutableListOf<Int>()

    fun bubbleSortRandomBytes() = bubbleSortItems(uuidCodes())

    fun bubbleSortRandomBytesAlt() = bubbleSortItems(uuidCodes())

    fun sortWordsAscending() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(values)
    }

    fun sortWordsByHalves() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        mergeSortItems(values)
    }

    fun touchObjects() {
        data.shuffle()
    }

    fun touchObjectsAlt() {
        data.shuffle()
    }
}
