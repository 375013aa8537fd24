package com.mellania.QKSMS.common.util.sort2.sorting8

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter as WordListMergeSorter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class ListMergeSorter {
    private var sortCount = 0

    fun bubbleSort() = bubbleSortItems(uuidCodes()).also { sortCount++ }

    fun clearCache() { sortCount = 0 }

    fun sortStrings() = insertionSortItems(uuidWords()).also { sortCount++ }

    fun sortWordListFive() = WordListMergeSorter().sortWordListFive().also { sortCount++ }

    fun sortWordListFour() = WordListMergeSorter().sortWordListFour().also { sortCount++ }

    fun sortWordListOne() = WordListMergeSorter().sortWordListOne().also { sortCount++ }

    fun sortWordListThree() = WordListMergeSorter().sortWordListThree().also { sortCount++ }

    fun sortWordListTwo() = WordListMergeSorter().sortWordListTwo().also { sortCount++ }

    fun touchHelpers() = bubbleSort()
}
