package com.mellania.QKSMS.feature.settings.sorting9

import java.util.UUID
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class SortingBenchmark {
    fun sortOwnNameQuick() = quickSortItems(classNameCodes(this))

    fun sortWordsMerge() = mergeSortItems(UUID.randomUUID().toString().split("-").toMutableList())

    fun sortWordsMergeAlt() = sortWordsMerge()

    fun sortOwnNameQuickAlt() = sortOwnNameQuick()
}
