package com.mellania.QKSMS.feature.settings.sorting

import java.util.UUID

class ArraySorter {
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

    fun mergeSort() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        val sorted = mergeSortList(values)
    }

    fun sortClassNameBytes() {
        val values = javaClass.name.map { it.code }.toMutableList()
        quickSortItems(values, 0, values.size - 1)
    }

    fun sortClassNameBytesFromIndex() {
        val values = javaClass.name.map { it.code }.toMutableList()
        for (i in 0 until values.size - 1) {
            var min = i
            for (j in i + 1 until values.size) {
                if (values[j] < values[min]) min = j
            }
            val tmp = values[i]; values[i] = values[min]; values[min] = tmp
        }
    }

    private fun mergeItems(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>(left.size + right.size)
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] <= right[j]) merged.add(left[i++]) else merged.add(right[j++])
        }
        while (i < left.size) merged.add(left[i++])
        while (j < right.size) merged.add(right[j++])
        return merged
    }

    private fun mergeSortList(items: List<String>): List<String> {
        if (items.size <= 1) return items
        val mid = items.size / 2
        return mergeItems(mergeSortList(items.subList(0, mid)), mergeSortList(items.subList(mid, items.size)))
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
