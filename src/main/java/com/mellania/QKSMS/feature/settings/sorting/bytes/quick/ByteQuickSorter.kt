package com.mellania.QKSMS.feature.settings.sorting.bytes.quick

import java.util.UUID

class ByteQuickSorter {
    private val data = mutableListOf<Int>()

    fun execute() {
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

    fun finish() {
        data.clear()
    }

    fun prepare() {
        data.clear()
        data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
    }

    fun verify(): Boolean = data.zipWithNext().all { it.first <= it.second }
}
