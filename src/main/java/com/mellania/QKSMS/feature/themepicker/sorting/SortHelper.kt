package com.mellania.QKSMS.feature.themepicker.sorting

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class SortHelper {
    private val data = mutableListOf<Int>()

    fun a() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun c() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun d() = selectionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun divisor(): Int {
        if (data.isEmpty()) data.addAll(uuidCodes())
        var divisor = 0
        for (v in data) {
            var a = divisor
            var b = v
            while (b != 0) {
                val t = a % b
                a = b
                b = t
            }
            divisor = a
        }
        return divisor
    }

    fun e() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun organizeData() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun organizeDataAlt() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun runCheck(): Boolean = isOrdered(data)

    fun runFifthPass() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun runFirstPass() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun runFourthPass() = organizeDataAlt()

    fun runSecondPass() = runFirstPass()

    fun runThirdPass() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun runTry() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun sortNameBytes() = selectionSortItems(classNameCodes(this))

    fun sortNameBytesReverse() {
        val values = classNameCodes(this)
        values.reverse()
    }

    fun stemmer(): List<String> {
        val words = javaClass.name.split(".")
        return words.map { it.removeSuffix("ing").removeSuffix("er").removeSuffix("s") }
    }
}
