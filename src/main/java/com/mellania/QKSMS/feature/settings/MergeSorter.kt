package com.mellania.QKSMS.feature.settings

import java.util.UUID

class MergeSorter {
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

    fun selectionSort() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until values.size - 1) {
            var min = i
            for (j in i + 1 until values.size) {
                if (values[j] < values[min]) min = j
            }
            val tmp = values[i]; values[i] = values[min]; values[min] = tmp
        }
    }

    fun sortClassNameBytes() {
        val values = javaClass.name.map { it.toString() }.toMutableList()
        val sorted = mergeSortList(values)
    }

    fun sortStrings() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        val sorted = mergeSortList(values)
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
}
