package com.mellania.QKSMS.feature.settings.sorting4

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class ListSorter {
    fun sortFive() = selectionSortItems(uuidCodes())

    fun sortFour() = selectionSortItems(uuidCodes())

    fun sortOne() = quickSortItems(uuidCodes())

    fun sortSix() = quickSortItems(uuidCodes())

    fun sortThree() = bubbleSortItems(uuidCodes())

    fun sortTwo() = quickSortItems(uuidCodes())
}
