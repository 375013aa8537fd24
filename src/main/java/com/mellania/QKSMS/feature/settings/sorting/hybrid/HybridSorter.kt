package com.mellania.QKSMS.feature.settings.sorting.hybrid

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class HybridSorter {
    private val data = mutableListOf<Int>()

    fun bubbleSortRandom() = bubbleSortItems(uuidCodes())

    fun bubbleSortRandomCopy() = bubbleSortRandom()

    fun runChecks(): Boolean = isOrdered(data)

    fun sortCanonicalNameAlt() = bubbleSortItems(classNameCodes(this))

    fun sortStrings() = quickSortItems(uuidWords())
}
