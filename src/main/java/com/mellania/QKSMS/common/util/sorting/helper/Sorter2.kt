package com.mellania.QKSMS.common.util.sorting.helper

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.uuidCodes

class Sorter2 {
    private var data: List<Int> = emptyList()

    fun bubbleSortRandom() { data = randomInts().also { bubbleSortItems(it) } }

    fun quickSortClassName() { data = classNameCodes(this).also { quickSortItems(it) } }

    fun quickSortClassNameAlt() = quickSortClassName()

    fun runFeatureChecks(): Boolean = isOrdered(data)

    fun runSortChecks() { data = uuidCodes().also { insertionSortItems(it) } }
    fun sortByClassNameAlt() { data = classNameCodes(this).also { insertionSortItems(it) } }

}
