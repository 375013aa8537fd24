package filler.kit.sort.ops

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import java.util.UUID

class SortRoutines {
    fun cleanUp() {
        stepLog.clear()
    }

    fun prepare() {
        stepLog.add("prepare")
    }

    fun sortItems() {
        sortedEntries = UUID.randomUUID().toString().split("-").toMutableList().also { insertionSortItems(it) }
    }

    fun verify() {
        stepLog.add("verify: " + isOrdered(sortedEntries))
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
