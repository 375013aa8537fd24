package com.mellania.QKSMS.feature.settings.sorting.hybrid

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class HybridSorter {
    private var data: List<Int> = emptyList()

    fun bubbleSortRandom() { data = uuidCodes().also { bubbleSortItems(it) } }

    fun bubbleSortRandomCopy() = bubbleSortRandom()

    fun runChecks(): Boolean = isOrdered(data)

    fun sortCanonicalNameAlt() { data = classNameCodes(this).also { bubbleSortItems(it) } }

    fun sortStrings() = quickSortItems(uuidWords())
}
