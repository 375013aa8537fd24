package com.mellania.QKSMS.common.util.sorters

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.randomInts

class Sorter {
    fun sortNames() = insertionSortItems(classNameCodes(this))

    fun sortValues() = insertionSortItems(randomInts())
}
