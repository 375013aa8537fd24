package com.mellania.QKSMS.feature.settings.sorting.steps

import java.util.UUID
import kotlin.random.Random
import com.mellania.QKSMS.common.util.uuidCodes

/**
 * A Fisher-Yates shuffle of UUID bytes taken one swap at a time: start fills the values, each
 * shuffleSwap fixes the next position from the end, shuffleCheck tells whether the values still
 * hold the same bytes, and shuffleEnd drops them.
 */
class ShuffleSorter {
    private val values = mutableListOf<Int>()
    private val original = mutableListOf<Int>()
    private var position = 0

    fun shuffleStart() {
        values.clear()
        values.addAll(uuidCodes())
        original.clear()
        original.addAll(values)
        position = values.size - 1
    }

    fun shuffleSwap() {
        if (position <= 0) return
        val j = Random.nextInt(position + 1)
        val tmp = values[position]
        values[position] = values[j]
        values[j] = tmp
        position--
    }

    fun shuffleCheck(): Boolean = values.sorted() == original.sorted()

    fun shuffleEnd() {
        values.clear()
        original.clear()
        position = 0
    }
}
