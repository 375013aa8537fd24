package app.util.sorting.merge

import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidWords

class MergeSorter {
    fun prepare() {
        stepLog.add("prepare")
    }

    fun process() {
        sortedEntries = uuidWords().also { mergeSortItems(it) }
    }

    fun release() {
        stepLog.clear()
    }

    fun reset() {
        stepLog.clear()
    }

    fun verify() {
        stepLog.add("verify: " + isOrdered(sortedEntries))
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
