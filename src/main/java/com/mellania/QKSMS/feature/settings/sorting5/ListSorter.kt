package com.mellania.QKSMS.feature.settings.sorting5

import java.util.UUID

class ListSorter {
    private val data = mutableListOf<Int>()
    private val steps = mutableListOf<String>()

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

    fun sort() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1 - i) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]; values[j] = values[j + 1]; values[j + 1] = tmp
                }
            }
        }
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

    fun sortListUnstable() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        for (i in 0 until values.size - 1) {
            var min = i
            for (j in i + 1 until values.size) {
                if (values[j] < values[min]) min = j
            }
            val tmp = values[i]; values[i] = values[min]; values[min] = tmp
        }
    }

    fun traceSteps() {
        steps.add("traceSteps")
    }
}
