package app.sorting14

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class SortUtil {
    fun bubbleSortRandomBytes() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun countChecks() { stepLog.add("countChecks #${stepLog.size + 1}") }

    fun logSortSteps() { stepLog.add("logSortSteps") }

    fun mergeSortWords() { sortedEntries = uuidWords().also { mergeSortItems(it) } }

    fun quickSortClassName() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { quickSortItems(it) } }

    fun recordPasses() { stepLog.add("recordPasses") }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
