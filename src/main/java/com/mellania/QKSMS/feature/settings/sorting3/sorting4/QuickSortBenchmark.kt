package com.mellania.QKSMS.feature.settings.sorting3.sorting4

import java.util.UUID

class QuickSortBenchmark {
    private val data = mutableListOf<Int>()

    fun runNoise() {
        data.shuffle()
    }

    fun runStepSequence() {
        if (data.isEmpty()) data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1 - i) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]; data[j] = data[j + 1]; data[j + 1] = tmp
                }
            }
        }
    }

    fun runWarmup() {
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

    fun sortClassNameBytes() {
        val values = javaClass.name.map { it.code }.toMutableList()
        quickSortItems(values, 0, values.size - 1)
    }

    fun sortClassNameBytesAlt() {
        val values = javaClass.name.map { it.code }.toMutableList()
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
