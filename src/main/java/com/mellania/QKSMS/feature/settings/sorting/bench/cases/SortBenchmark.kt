package com.mellania.QKSMS.feature.settings.sorting.bench.cases

import com.mellania.QKSMS.common.util.uuidWords
import kotlin.random.Random
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class SortBenchmark {
    fun insertionSortCities() = insertionSortItems(uuidWords())

    fun insertionSortValues() = insertionSortItems(MutableList(12) { Random.nextInt(100) })

    fun mergeSortTimeline() = mergeSortItems(uuidWords())

    fun selectionSortValues() = selectionSortItems(MutableList(12) { Random.nextInt(100) })
}
