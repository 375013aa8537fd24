package com.mellania.QKSMS.common.util.sort2.sorting8

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
class ListMergeSorter {
    private var sortCount = 0

    fun bubbleSort() = bubbleSortItems(uuidCodes()).also { sortCount++ }

    fun clearCache() { sortCount = 0 }

    fun sortStrings() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList()).also { sortCount++ }

    fun sortWordListFive() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList()).also { sortCount++ }

    fun sortWordListFour() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList()).also { sortCount++ }

    fun sortWordListOne() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList()).also { sortCount++ }

    fun sortWordListThree() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList()).also { sortCount++ }

    fun sortWordListTwo() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList()).also { sortCount++ }

    fun touchHelpers() = bubbleSortItems(uuidCodes()).also { sortCount++ }
}
