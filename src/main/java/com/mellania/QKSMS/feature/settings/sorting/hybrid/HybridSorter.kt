package com.mellania.QKSMS.feature.settings.sorting.hybrid

import java.util.UUID

class HybridSorter {
    private val data = mutableListOf<Int>()

    fun bubbleSortRandom() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1 - i) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]; values[j] = values[j + 1]; values[j + 1] = tmp
                }
            }
        }
    }

    fun bubbleSortRandomCopy() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1 - i) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]; values[j] = values[j + 1]; values[j + 1] = tmp
                }
            }
        }
    }

    fun runChecks(): Boolean = data.zipWithNext().all { it.first <= it.second }

    fun sortCanonicalNameAlt() {
        val values = (javaClass.canonicalName ?: javaClass.name).map { it.code }.toMutableList()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1 - i) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]; values[j] = values[j + 1]; values[j + 1] = tmp
                }
            }
        }
    }

    fun sortStrings() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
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
