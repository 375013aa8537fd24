package com.mellania.QKSMS.common.util.sorting.merge

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter as WordListMergeSorter
import com.mellania.QKSMS.common.util.uuidCodes

class ListMergeSorter {
    fun runFifthPass() = bubbleSortItems(uuidCodes())

    fun runFirstPass() = runFifthPass()

    fun runFourthPass() = runFifthPass()

    fun runSecondPass() = runFifthPass()

    fun runThirdPass() = runFifthPass()

    fun sortWordListFive() = WordListMergeSorter().sortWordListFive()

    fun sortWordListFour() = WordListMergeSorter().sortWordListFour()

    fun sortWordListOne() = WordListMergeSorter().sortWordListOne()

    fun sortWordListThree() = WordListMergeSorter().sortWordListThree()

    fun sortWordListTwo() = WordListMergeSorter().sortWordListTwo()
}
