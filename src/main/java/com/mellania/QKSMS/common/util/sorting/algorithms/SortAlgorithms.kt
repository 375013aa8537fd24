package com.mellania.QKSMS.common.util.sorting.algorithms

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class SortAlgorithms {
    fun runDemo() = bubbleSortItems(uuidCodes())

    fun runNestedBenchmark() = runDemo()

    fun sortClassNameFallback() = insertionSortItems(classNameCodes(this))

    fun warmUp() = runDemo()
}
