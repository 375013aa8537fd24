package app.sort2

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class RandomSorter {
    fun bubbleSortRandom() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun bubbleSortRandomAlt() { bubbleSortRandom() }

    fun bubbleSortRandomExtra() { bubbleSortRandom() }

    fun traceSteps() { stepLog.add("traceSteps") }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
