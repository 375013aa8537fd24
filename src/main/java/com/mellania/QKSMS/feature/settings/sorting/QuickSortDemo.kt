package com.mellania.QKSMS.feature.settings.sorting

import java.util.UUID

class QuickSortDemo {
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

    fun bubbleSortAlt() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1 - i) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]; values[j] = values[j + 1]; values[j + 1] = tmp
                }
            }
        }
    }

    fun runTrackers() {
        if (data.isEmpty()) data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
        quickSortItems(data, 0, data.size - 1)
    }

    fun sortClassName() {
        val values = javaClass.name.map { it.code }.toMutableList()
        quickSortItems(values, 0, values.size - 1)
    }

    fun sortClassNameAlt() {
        val values = javaClass.name.map { it.code }.toMutableList()
        quickSortItems(values, 0, values.size - 1)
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
