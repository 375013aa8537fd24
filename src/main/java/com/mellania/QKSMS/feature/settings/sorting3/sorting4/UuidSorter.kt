package com.mellania.QKSMS.feature.settings.sorting3.sorting4

import java.util.UUID

class UuidSorter {
    private val data = mutableListOf<Int>()

    fun check(): Boolean = data.zipWithNext().all { it.first <= it.second }

    fun reset() {
        data.clear()
    }

    fun shuffle() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        values.shuffle()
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

    fun warmUp() {
        data.clear()
        data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
    }
}
