package com.mellania.QKSMS.common.util.sorting.permutations

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class SortPermutations {
    fun bubbleSortRandomUuid() = bubbleSortItems(uuidCodes())

    fun mergeSortLetters() = mergeSortItems(SortPermutations::class.java.simpleName.map { it.toString() }.toMutableList())

    fun mergeSortWords() = mergeSortItems(uuidWords())

    fun quickSortClassName() = quickSortItems(classNameCodes(this))
}
