package app.util.sorting.merge

import com.mellania.QKSMS.common.util.isOrdered

class MergeSorter {
    fun prepare() {
        stepLog.add("prepare")
    }

    fun process() {
        stepLog.add("process")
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
