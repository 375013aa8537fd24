package com.mellania.QKSMS.common.util.sorting4.demo

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class SortDemo {
    private var data: List<Int> = emptyList()

    fun bubbleSortRandomBytes() { data = uuidCodes().also { bubbleSortItems(it) } }

    fun mergeSortWords() = mergeSortItems(uuidWords())

    fun quickSortCanonicalName() { data = classNameCodes(this).also { quickSortItems(it) } }

    fun runMiscChecks(): Boolean = isOrdered(data)

    fun runOrderedChecks(): Boolean = isOrdered(data)

    fun sortCanonicalNameByPivot() = quickSortCanonicalName()
}
