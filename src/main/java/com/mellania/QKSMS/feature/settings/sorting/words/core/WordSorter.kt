package com.mellania.QKSMS.feature.settings.sorting.words.core

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class WordSorter {
    private val data = mutableListOf<Int>()

    fun bubbleSortRandomBytes() = bubbleSortItems(uuidCodes())

    fun bubbleSortRandomBytesAlt() = bubbleSortRandomBytes()

    fun sortWordsAscending() = insertionSortItems(uuidWords())

    fun sortWordsByHalves() = mergeSortItems(uuidWords())

    fun touchObjects() = data.shuffle()

    fun touchObjectsAlt() = touchObjects()
}
