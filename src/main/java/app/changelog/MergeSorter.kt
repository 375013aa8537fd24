package app.changelog

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class MergeSorter {
    fun placeholder() {
        // Intentionally does nothing.
    }

    fun sortPrimary() {
        sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() }
    }

    fun sortRandomBytes() = sortPrimary()

    fun sortSecondary() = sortPrimary()

    private var sortedEntries: List<String> = emptyList()
}
