package com.mellania.QKSMS.common.util.lists.ordering

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidCodes

class ValueListSorter {
    fun sortAscending() = insertionSortItems(uuidCodes())

    fun sortDescending() = reverseItems(uuidCodes())

    fun sortInPlace() = sortAscending()

    fun sortStable() = sortAscending()
}
