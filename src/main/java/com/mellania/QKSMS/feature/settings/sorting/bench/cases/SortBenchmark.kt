package com.mellania.QKSMS.feature.settings.sorting.bench.cases

import java.util.UUID
import kotlin.random.Random
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class SortBenchmark {
    fun insertionSortCities() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(values)
    }

    fun insertionSortValues() {
        val values = MutableList(12) { Random.nextInt(100) }
        insertionSortItems(values)
    }

    fun mergeSortTimeline() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        mergeSortItems(values)
    }

    fun selectionSortValues() {
        val values = MutableList(12) { Random.nextInt(100) }
        selectionSortItems(values)
    }
}
