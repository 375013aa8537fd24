package com.mellania.QKSMS.common.core.impl.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class Sorter {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun sortClassNameBytes() = insertionSortItems(classNameCodes(this))

    fun sortMerge() = mergeSortItems(uuidCodes())

    fun sortNumbers() = insertionSortItems(randomInts())

    fun sortStrings() = insertionSortItems(uuidWords())
}
