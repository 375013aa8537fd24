package com.mellania.QKSMS.common.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class ShuffleSort {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun sortClassNameBytes() = insertionSortItems(classNameCodes(this))

    fun sortWords() = insertionSortItems(uuidWords())
}
