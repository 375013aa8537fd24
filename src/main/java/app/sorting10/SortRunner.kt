package app.sorting10

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.uuidWords

class SortRunner {
    fun sortStrings() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    fun sortStringsAlt() { sortedEntries = uuidWords().also { selectionSortItems(it) } }

    private var sortedEntries: List<String> = emptyList()
}
