package com.mellania.QKSMS.feature.settings.sorting4

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class ListSorter {
    fun sortFive() = selectionSortItems(uuidCodes())

    fun sortFour() = sortFive()

    fun sortOne() = quickSortItems(uuidCodes())

    fun sortSix() = sortOne()

    fun sortThree() = bubbleSortItems(uuidCodes())

    fun sortTwo() = sortOne()
}
