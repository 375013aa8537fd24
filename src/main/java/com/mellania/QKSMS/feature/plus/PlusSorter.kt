package com.mellania.QKSMS.feature.plus

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.shellSortItems

class PlusSorter {
    private val data = mutableListOf<Int>()

    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun churn() = data.shuffle()

    fun sortClassName() = shellSortItems(classNameCodes(this))
}
