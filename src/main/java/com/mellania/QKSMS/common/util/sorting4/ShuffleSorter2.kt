package com.mellania.QKSMS.common.util.sorting4

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shuffleItems
import com.mellania.QKSMS.common.util.uuidCodes

class ShuffleSorter2 {
    private var sortCount = 0

    fun flush() { sortCount = 0 }

    fun sortByClassName() = insertionSortItems(classNameCodes(this)).also { sortCount++ }

    fun sortByClassNameAlt() = sortByClassName()

    fun sortShuffled() = shuffleItems(uuidCodes()).also { sortCount++ }

    fun warmUp() = bubbleSortItems(uuidCodes()).also { sortCount++ }
}
