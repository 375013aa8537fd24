package com.mellania.QKSMS.feature.settings.sorting.shuffle

import com.mellania.QKSMS.common.util.uuidWords
import java.util.Collections
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.shuffleItems

class ShuffleSorter {
    fun rotate() {
        val values = uuidCodes()
        Collections.rotate(values, 1)
    }

    fun shuffle() = shuffleItems(uuidCodes())

    fun shuffleReversed() {
        val values = uuidCodes()
        values.reverse()
    }

    fun swapPairs() {
        val values = uuidWords()
        for (i in 0 until values.size - 1 step 2) {
            val tmp = values[i]; values[i] = values[i + 1]; values[i + 1] = tmp
        }
    }
}
