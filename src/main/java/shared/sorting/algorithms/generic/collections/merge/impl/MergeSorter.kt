package shared.sorting.algorithms.generic.collections.merge.impl

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import java.util.UUID

class MergeSorter {
    fun merge() {
        sortedEntries = uuidCodes().map { it.toString().padStart(4, '0') }.toMutableList().also { mergeSortItems(it) }
    }

    fun sort() {
        sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() }
    }

    fun split() = merge()

    private var sortedEntries: List<String> = emptyList()
}
