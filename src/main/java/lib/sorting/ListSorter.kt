package lib.sorting

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import java.util.UUID

class ListSorter {
    fun reverseList() {
        sortedEntries = UUID.randomUUID().toString().split("-").toMutableList().also { reverseItems(it) }
    }

    fun sortList() {
        sortedEntries = UUID.randomUUID().toString().split("-").toMutableList().also { insertionSortItems(it) }
    }

    private var sortedEntries: List<String> = emptyList()
}
