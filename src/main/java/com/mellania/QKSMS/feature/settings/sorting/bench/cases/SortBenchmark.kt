package com.mellania.QKSMS.feature.settings.sorting.bench.cases

import java.util.UUID
import kotlin.random.Random
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class SortBenchmark {
    fun insertionSortCities() = insertionSortItems(UUID.randomUUID().toString().split("-").toMutableList())

    fun insertionSortValues() = insertionSortItems(MutableList(12) { Random.nextInt(100) })

    fun mergeSortTimeline() = mergeSortItems(UUID.randomUUID().toString().split("-").toMutableList())

    fun selectionSortValues() = selectionSortItems(MutableList(12) { Random.nextInt(100) })
}
