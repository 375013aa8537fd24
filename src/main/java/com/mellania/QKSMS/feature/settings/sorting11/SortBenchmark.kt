package com.mellania.QKSMS.feature.settings.sorting11

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class SortBenchmark {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun sortClassNameBytes() = quickSortItems(classNameCodes(this))

    fun sortClassNameBytesAlt() = insertionSortItems(classNameCodes(this))

    fun sortWords() = shellSortItems(uuidWords())
}
