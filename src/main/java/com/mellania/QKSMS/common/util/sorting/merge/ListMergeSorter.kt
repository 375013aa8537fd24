package com.mellania.QKSMS.common.util.sorting.merge

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
class ListMergeSorter {
    fun runFifthPass() = bubbleSortItems(uuidCodes())

    fun runFirstPass() = bubbleSortItems(uuidCodes())

    fun runFourthPass() = bubbleSortItems(uuidCodes())

    fun runSecondPass() = bubbleSortItems(uuidCodes())

    fun runThirdPass() = bubbleSortItems(uuidCodes())

    fun sortWordListFive() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())

    fun sortWordListFour() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())

    fun sortWordListOne() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())

    fun sortWordListThree() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())

    fun sortWordListTwo() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())
}
