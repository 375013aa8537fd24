package com.mellania.QKSMS.feature.settings.sorting9

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class SortingBenchmark {
    fun sortOwnNameQuick() = quickSortItems(classNameCodes(this))

    fun sortWordsMerge() = mergeSortItems(uuidWords())

    fun sortWordsMergeAlt() = sortWordsMerge()

    fun sortOwnNameQuickAlt() = sortOwnNameQuick()
}
