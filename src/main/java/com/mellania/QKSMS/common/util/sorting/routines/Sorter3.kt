package com.mellania.QKSMS.common.util.sorting.routines

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.uuidCodes

class Sorter3 {
    fun bubbleSortRandom() = bubbleSortItems(randomInts())

    fun bubbleSortShuffled() = bubbleSortItems(uuidCodes())

    fun cycleSteps() = bubbleSortShuffled()

    fun mergeSort() = mergeSortItems(uuidCodes())

    fun sortRandomPass() = insertionSortItems(randomInts())

    fun warmUp() = bubbleSortShuffled()
}
