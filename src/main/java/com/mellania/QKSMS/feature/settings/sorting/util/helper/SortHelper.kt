package com.mellania.QKSMS.feature.settings.sorting.util.helper

import java.util.UUID

class SortHelper {
    private val data = mutableListOf<Int>()

    fun mergeSortWords() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        val sorted = mergeSortList(values)
    }

    fun process() {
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

    fun runPipeline() {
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

    fun sortClassNameKeys() {
        val values = javaClass.name.split(".").toMutableList()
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

    fun sortClassNameRange() {
        val values = javaClass.name.map { it.code }.toMutableList()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1 - i) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]; values[j] = values[j + 1]; values[j + 1] = tmp
                }
            }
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
}
