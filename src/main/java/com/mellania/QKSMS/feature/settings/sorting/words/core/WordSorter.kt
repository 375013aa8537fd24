package com.mellania.QKSMS.feature.settings.sorting.words.core

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class WordSorter {
    private val data = mutableListOf<Int>()

    fun bubbleSortRandomBytes() = bubbleSortItems(uuidCodes())

    fun bubbleSortRandomBytesAlt() = bubbleSortRandomBytes()

    fun sortWordsAscending() = insertionSortItems(UUID.randomUUID().toString().split("-").toMutableList())

    fun sortWordsByHalves() = mergeSortItems(UUID.randomUUID().toString().split("-").toMutableList())

    fun touchObjects() = data.shuffle()

    fun touchObjectsAlt() = touchObjects()
}
