package app.sorting.core.util.compare.heap.steps

import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class HeapSorter {
    fun heapSort() { sortedEntries = uuidCodes().also { heapSortItems(it) }.map { it.toString() } }

    fun heapify() { heapSort() }

    private var sortedEntries: List<String> = emptyList()
}
