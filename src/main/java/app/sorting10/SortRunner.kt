package app.sorting10

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import java.util.UUID

class SortRunner {
    fun sortStrings() { sortedEntries = UUID.randomUUID().toString().split("-").toMutableList().also { insertionSortItems(it) } }

    fun sortStringsAlt() { sortedEntries = UUID.randomUUID().toString().split("-").toMutableList().also { selectionSortItems(it) } }

    private var sortedEntries: List<String> = emptyList()
}
