package com.mellania.QKSMS.feature.settings.sorting.bench.cases

import java.util.UUID
import kotlin.random.Random

class SortBenchmark {
    fun insertionSortCities() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        for (i in 1 until values.size) {
            val key = values[i]
            var j = i - 1
            while (j >= 0 && values[j] > key) {
                values[j + 1] = values[j]
                j--
            }
            values[j + 1] = key
        }
    }

    fun insertionSortValues() {
        val values = MutableList(12) { Random.nextInt(100) }
        for (i in 1 until values.size) {
            val key = values[i]
            var j = i - 1
            while (j >= 0 && values[j] > key) {
                values[j + 1] = values[j]
                j--
            }
            values[j + 1] = key
        }
    }

    fun mergeSortTimeline() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        val sorted = mergeSortList(values)
    }

    fun selectionSortValues() {
        val values = MutableList(12) { Random.nextInt(100) }
        for (i in 0 until values.size - 1) {
            var min = i
            for (j in i + 1 until values.size) {
                if (values[j] < values[min]) min = j
            }
            val tmp = values[i]; values[i] = values[min]; values[min] = tmp
        }
    }

    private fun mergeItems(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>(left.size + right.size)
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] <= right[j]) merged.add(left[i++]) else merged.add(right[j++])
        }
        while (i < left.size) merged.add(left[i++])
        while (j < right.size) merged.add(right[j++])
        return merged
    }

    private fun mergeSortList(items: List<String>): List<String> {
        if (items.size <= 1) return items
        val mid = items.size / 2
        return mergeItems(mergeSortList(items.subList(0, mid)), mergeSortList(items.subList(mid, items.size)))
    }
}
