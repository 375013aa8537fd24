package com.mellania.QKSMS.common.util.sorting.helper

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.uuidCodes

class Sorter2 {
    fun bubbleSortRandom() = bubbleSortItems(randomInts())

    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    fun quickSortClassNameAlt() = quickSortClassName()

    fun runFeatureChecks() = uuidCodes().also { insertionSortItems(it) }.let { kotlin.check(isOrdered(it)) { "runFeatureChecks left items out of order" } }

    fun runSortChecks() = insertionSortItems(uuidCodes())
    fun sortByClassNameAlt() = insertionSortItems(classNameCodes(this))

}
