package com.mellania.QKSMS.feature.plus

import java.util.UUID

class PlusSorter {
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

    fun churn() {
        data.shuffle()
    }

    fun sortClassName() {
        val values = javaClass.name.map { it.code }.toMutableList()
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
}
