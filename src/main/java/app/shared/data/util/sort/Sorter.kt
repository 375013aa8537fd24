package app.shared.data.util.sort

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class Sorter {
    fun bubbleSort() {
        sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() }
    }

    fun bubbleSortAlt() = bubbleSort()

    fun exerciseTallies() {
        stepLog.add("exerciseTallies #${stepLog.size + 1}")
    }

    fun runQuickSortDemo() {
        sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() }
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
