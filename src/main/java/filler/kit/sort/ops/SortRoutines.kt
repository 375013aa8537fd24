package filler.kit.sort.ops

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidWords

class SortRoutines {
    fun cleanUp() {
        stepLog.clear()
    }

    fun prepare() {
        stepLog.add("prepare")
    }

    fun sortItems() {
        sortedEntries = uuidWords().also { insertionSortItems(it) }
    }

    fun verify() {
        stepLog.add("verify: " + isOrdered(sortedEntries))
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
