package com.mellania.QKSMS.feature.settings.sorting4

import java.util.UUID

class ListSorter {
    fun sortFive() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until values.size - 1) {
            var min = i
            for (j in i + 1 until values.size) {
                if (values[j] < values[min]) min = j
            }
            val tmp = values[i]; values[i] = values[min]; values[min] = tmp
        }
    }

    fun sortFour() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until values.size - 1) {
            var min = i
            for (j in i + 1 until values.size) {
                if (values[j] < values[min]) min = j
            }
            val tmp = values[i]; values[i] = values[min]; values[min] = tmp
        }
    }

    fun sortOne() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        quickSortItems(values, 0, values.size - 1)
    }

    fun sortSix() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        quickSortItems(values, 0, values.size - 1)
    }

    fun sortThree() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1 - i) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]; values[j] = values[j + 1]; values[j + 1] = tmp
                }
            }
        }
    }

    fun sortTwo() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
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
