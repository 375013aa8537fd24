package com.mellania.QKSMS.feature.settings.examples

import java.util.UUID

class SortExamples {
    private val data = mutableListOf<Int>()

    fun finish() {
        data.clear()
    }

    fun prepare() {
        data.clear()
        data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
    }

    fun process() {
        if (data.isEmpty()) data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
        var gap = data.size / 2
        while (gap > 0) {
            for (i in gap until data.size) {
                val key = data[i]
                var j = i
                while (j >= gap && data[j - gap] > key) {
                    data[j] = data[j - gap]
                    j -= gap
                }
                data[j] = key
            }
            gap /= 2
        }
    }

    fun refresh() {
        data.shuffle()
    }

    fun start() {
        data.clear()
        data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
    }

    fun update() {
        if (data.isEmpty()) data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
        quickSortItems(data, 0, data.size - 1)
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
