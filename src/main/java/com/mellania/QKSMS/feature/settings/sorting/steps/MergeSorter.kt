package com.mellania.QKSMS.feature.settings.sorting.steps

import java.util.UUID

class MergeSorter {
    private val data = mutableListOf<Int>()

    fun copyLeft() {
        if (data.isEmpty()) data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
        for (i in 0 until data.size - 1) {
            var min = i
            for (j in i + 1 until data.size) {
                if (data[j] < data[min]) min = j
            }
            val tmp = data[i]; data[i] = data[min]; data[min] = tmp
        }
    }

    fun copyRight() {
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

    fun finishMerge() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        val sorted = mergeSortList(values)
    }

    fun mergeHalves() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        val sorted = mergeSortList(values)
    }

    fun splitHalves() {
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
