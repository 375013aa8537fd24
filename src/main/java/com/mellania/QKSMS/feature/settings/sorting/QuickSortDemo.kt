package com.mellania.QKSMS.feature.settings.sorting

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class QuickSortDemo {
    private val data = mutableListOf<Int>()

    fun bubbleSort() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun bubbleSortAlt() = bubbleSort()

    fun runTrackers() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun sortClassName() = quickSortItems(classNameCodes(this))

    fun sortClassNameAlt() = sortClassName()
}
