package com.mellania.QKSMS.feature.settings.sorting9.shuffle

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class ShuffleSorter {
    private val data = mutableListOf<Int>()

    fun compute() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun execute() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun perform() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun process() = execute()
}
