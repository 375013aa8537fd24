package com.mellania.QKSMS.common.util.sort3

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.randomInts

class QuickSort {
    private val recordedSteps = mutableListOf<String>()

    fun bubbleSortRandom() = bubbleSortItems(randomInts())

    fun demo() { recordedSteps.add("demo") }

    fun sortByClassName() = insertionSortItems(classNameCodes(this))

    fun sortByClassNameAlt() = sortByClassName()
}
