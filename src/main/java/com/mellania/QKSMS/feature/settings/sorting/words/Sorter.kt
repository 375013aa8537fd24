package com.mellania.QKSMS.feature.settings.sorting.words

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class Sorter {
    fun bubbleSortWords() = bubbleSortItems(uuidWords())

    fun mergeSortAlpha() = mergeSortItems(javaClass.name.map { it.toString() }.toMutableList())

    fun mergeSortWords() = mergeSortItems(uuidWords())

    fun quickSortWords() = quickSortItems(uuidWords())

    fun sortClassName() = shellSortItems(classNameCodes(this))
}
