package com.mellania.QKSMS.common.util.sort3

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class ByteSorter {
    fun bubbleSortUuid() = bubbleSortItems(uuidCodes())

    fun mergeSortStrings() = mergeSortItems(uuidWords())

    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    fun swapInts() = randomInts().let { java.util.Collections.swap(it, 0, it.size - 1) }

    fun swapIntsAlt() = swapInts()
}
