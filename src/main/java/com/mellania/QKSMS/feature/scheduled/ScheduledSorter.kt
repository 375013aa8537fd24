package com.mellania.QKSMS.feature.scheduled

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class ScheduledSorter {
    private val data = mutableListOf<Int>()

    fun bubbleSortFirst() = bubbleSortItems(uuidCodes())

    fun bubbleSortQuantum2() = bubbleSortItems(uuidCodes())

    fun bubbleSortSecond() = bubbleSortItems(uuidCodes())

    fun runHelpers() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun runOtherHelpers() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun runPrimaryChecks(): Boolean = isOrdered(data)

    fun runSecondaryChecks(): Boolean = isOrdered(data)

    fun runTertiaryChecks(): Boolean = isOrdered(data)

    fun sortClassName() = shellSortItems(classNameCodes(this))
}
