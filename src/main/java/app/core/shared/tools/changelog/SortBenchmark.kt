package app.core.shared.tools.changelog

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class SortBenchmark {
    fun bubbleSortRandomBytes() {
        sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() }
    }

    fun mergeSortClassName() {
        sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { mergeSortItems(it) }
    }

    fun sortClassNameQuick() {
        sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { quickSortItems(it) }
    }

    private var sortedEntries: List<String> = emptyList()
}
