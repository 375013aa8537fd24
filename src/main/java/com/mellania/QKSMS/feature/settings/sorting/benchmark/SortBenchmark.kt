package com.mellania.QKSMS.feature.settings.sorting.benchmark

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems

class SortBenchmark {
    private val data = mutableListOf<Int>()

    fun bubbleSort() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun measure(): Long {
        if (data.isEmpty()) data.addAll(uuidCodes())
        val start = System.nanoTime()
        selectionSortItems(data)
        return System.nanoTime() - start
    }

    fun report(): String = data.joinToString(",")

    fun run() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })
}
