package com.mellania.QKSMS.feature.settings.sorting11

import java.util.UUID

class SortBenchmark {
    fun bubbleSort() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1 - i) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]; values[j] = values[j + 1]; values[j + 1] = tmp
                }
            }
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

    fun sortWords() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        var gap = values.size / 2
        while (gap > 0) {
            for (i in gap until values.size) {
                val key = values[i]
                var j = i
                while (j >= gap && values[j - gap] > key) {
                    values[j] = values[j - gap]
                    j -= gap
                }
                values[j] = key
            }
            gap /= 2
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
