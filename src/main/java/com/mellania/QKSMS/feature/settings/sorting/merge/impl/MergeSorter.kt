package com.mellania.QKSMS.feature.settings.sorting.merge.impl

import java.util.UUID

class MergeSorter {
    fun insertionSort() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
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

    fun merge() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        val sorted = mergeSortList(values)
    }

    fun mergeSort() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        val sorted = mergeSortList(values)
    }

    fun sort() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        val sorted = mergeSortList(values)
    }

    fun split() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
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
