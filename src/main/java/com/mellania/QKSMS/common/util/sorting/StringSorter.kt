package com.mellania.QKSMS.common.util.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class StringSorter {
    fun bubbleSortRandomBytes() = bubbleSortItems(uuidCodes())

    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    fun sortStringsA() = insertionSortItems(uuidWords())

    fun sortStringsB() = sortStringsA()

    fun sortStringsC() = sortStringsA()

    fun sortStringsD() = sortStringsA()

    fun warmUp() = bubbleSortRandomBytes()
}
