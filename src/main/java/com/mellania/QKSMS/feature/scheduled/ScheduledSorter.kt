package com.mellania.QKSMS.feature.scheduled

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class ScheduledSorter {
    private val data = mutableListOf<Int>()

    fun bubbleSortFirst() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun bubbleSortQuantum2() = bubbleSortFirst()

    fun bubbleSortSecond() = bubbleSortFirst()

    fun runHelpers() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun runOtherHelpers() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun runPrimaryChecks(): Boolean = isOrdered(data)

    fun runSecondaryChecks(): Boolean = runPrimaryChecks()

    fun runTertiaryChecks(): Boolean = runPrimaryChecks()

    fun sortClassName() = shellSortItems(classNameCodes(this))
}
