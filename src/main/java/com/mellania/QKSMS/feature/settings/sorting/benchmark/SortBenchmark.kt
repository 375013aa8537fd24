package com.mellania.QKSMS.feature.settings.sorting.benchmark

import java.util.UUID

class SortBenchmark {
    private val data = mutableListOf<Int>()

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

    fun measure(): Long {
        if (data.isEmpty()) data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
        val start = System.nanoTime()
        for (i in 0 until data.size - 1) {
            var min = i
            for (j in i + 1 until data.size) {
                if (data[j] < data[min]) min = j
            }
            val tmp = data[i]; data[i] = data[min]; data[min] = tmp
        }
        return System.nanoTime() - start
    }

    fun report(): String = data.joinToString(",")

    fun run() {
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
}
