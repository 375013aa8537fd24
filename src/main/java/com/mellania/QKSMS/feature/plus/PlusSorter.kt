package com.mellania.QKSMS.feature.plus

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.shuffleItems

class PlusSorter {
    private val data = mutableListOf<Int>()

    fun bubbleSort() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun churn() = shuffleItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun sortClassName() = shellSortItems(classNameCodes(this))
}
