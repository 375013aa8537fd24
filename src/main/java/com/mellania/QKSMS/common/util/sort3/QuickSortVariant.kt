package com.mellania.QKSMS.common.util.sort3

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class QuickSortVariant {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun bubbleSortShuffled() = bubbleSort()

    fun sortByClassName() = insertionSortItems(classNameCodes(this))

    fun sortByClassNameLite() = sortByClassName()
}
