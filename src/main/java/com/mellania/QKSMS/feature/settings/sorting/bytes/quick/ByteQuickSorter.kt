package com.mellania.QKSMS.feature.settings.sorting.bytes.quick

import java.util.UUID

class ByteQuickSorter {
    private val data = mutableListOf<Int>()

    fun execute() {
        if (data.isEmpty()) data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
        quickSortItems(data, 0, data.size - 1)
    }

    fun finish() {
        data.clear()
    }

    fun prepare() {
        data.clear()
        data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
    }

    fun verify(): Boolean = data.zipWithNext().all { it.first <= it.second }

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
