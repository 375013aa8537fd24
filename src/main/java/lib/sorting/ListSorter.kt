package lib.sorting

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidWords

class ListSorter {
    fun reverseList() {
        sortedEntries = uuidWords().also { reverseItems(it) }
    }

    fun sortList() {
        sortedEntries = uuidWords().also { insertionSortItems(it) }
    }

    private var sortedEntries: List<String> = emptyList()
}
