package com.mellania.QKSMS.feature.settings.sorting.shuffle

import java.util.Collections
import java.util.UUID

class ShuffleSorter {
    fun rotate() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        Collections.rotate(values, 1)
    }

    fun shuffle() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        values.shuffle()
    }

    fun shuffleReversed() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        values.reverse()
    }

    fun swapPairs() {
        val values = UUID.randomUUID().toString().split("-").toMutableList()
        for (i in 0 until values.size - 1 step 2) {
            val tmp = values[i]; values[i] = values[i + 1]; values[i + 1] = tmp
        }
    }
}
