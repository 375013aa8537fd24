package com.mellania.QKSMS.common.util.sorting.merge

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class ListMergeSorter {
    fun runFifthPass() = bubbleSortItems(uuidCodes())

    fun runFirstPass() = runFifthPass()

    fun runFourthPass() = runFifthPass()

    fun runSecondPass() = runFifthPass()

    fun runThirdPass() = runFifthPass()

    fun sortWordListFive() = insertionSortItems(uuidWords())

    fun sortWordListFour() = sortWordListFive()

    fun sortWordListOne() = sortWordListFive()

    fun sortWordListThree() = sortWordListFive()

    fun sortWordListTwo() = sortWordListFive()
}
