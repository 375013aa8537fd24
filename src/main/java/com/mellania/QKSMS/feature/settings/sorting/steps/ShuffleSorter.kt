package com.mellania.QKSMS.feature.settings.sorting.steps

import java.util.UUID

class ShuffleSorter {
    fun shuffleCheck() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        values.shuffle()
    }

    fun shuffleEnd() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        values.shuffle()
    }

    fun shuffleStart() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        values.shuffle()
    }

    fun shuffleSwap() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until values.size - 1 step 2) {
            val tmp = values[i]; values[i] = values[i + 1]; values[i + 1] = tmp
        }
    }
}
