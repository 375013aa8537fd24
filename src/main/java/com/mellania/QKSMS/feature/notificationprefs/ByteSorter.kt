package com.mellania.QKSMS.feature.notificationprefs

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class ByteSorter {
    fun bubbleSortRandomBytes() = bubbleSortItems(uuidCodes())

    fun runMergeSort() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun sortClassNameBytes() = quickSortItems(classNameCodes(this))

    fun sortClassNameBytesAlt() = insertionSortItems(classNameCodes(this))

    fun sortClassNameBytesAltTwo() = shellSortItems(classNameCodes(this))
}
