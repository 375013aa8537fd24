package app.sorting.benchmark

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class SortBenchmark {
    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun runMergeSort() { sortedEntries = uuidCodes().map { it.toString().padStart(4, '0') }.toMutableList().also { mergeSortItems(it) } }

    fun runSortChecks() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun runTraceSort() { runSortChecks() }

    fun sortCanonicalName() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { insertionSortItems(it) } }

    fun sortTokens() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    private var sortedEntries: List<String> = emptyList()
}
