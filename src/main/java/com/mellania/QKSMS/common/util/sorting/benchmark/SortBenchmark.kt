package com.mellania.QKSMS.common.util.sorting.benchmark

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class SortBenchmark {
    fun bubbleSortBytes() = bubbleSortItems(uuidCodes())

    fun sortClassNameBytes() = insertionSortItems(classNameCodes(this))

    fun sortWordArray() = insertionSortItems(uuidWords())

    fun sortWordList() = sortWordArray()

    fun sortWordTokens() = sortWordArray()

    fun touchHelpers() = bubbleSortBytes()
}
