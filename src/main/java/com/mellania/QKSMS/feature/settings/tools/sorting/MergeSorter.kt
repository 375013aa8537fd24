package com.mellania.QKSMS.feature.settings.tools.sorting

import java.util.UUID

class MergeSorter {
    private val data = mutableListOf<Int>()

    fun prepare() {
        data.clear()
        data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
    }

    fun prime() {
        data.clear()
        data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
    }

    fun sortStrings() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        quickSortItems(values, 0, values.size - 1)
    }

    fun sortStringsAlt() {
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

    private fun <T : Comparable<T>> quickSortItems(items: MutableList<T>, low: Int, high: Int) {
        if (low >= high) return
        val pivot = items[high]
        var i = low
        for (j in low until high) {
            if (items[j] < pivot) {
                val tmp = items[i]; items[i] = items[j]; items[j] = tmp
                i++
            }
        }
        val tmp = items[i]; items[i] = items[high]; items[high] = tmp
        quickSortItems(items, low, i - 1)
        quickSortItems(items, i + 1, high)
    }
}
