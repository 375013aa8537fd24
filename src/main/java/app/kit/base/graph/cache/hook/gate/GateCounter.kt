package app.kit.base.graph.cache.hook.gate

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidWords

class GateCounter {
    fun commit() {
        stepLog.add("commit")
    }

    fun prepare() {
        stepLog.add("prepare")
    }

    fun refresh() {
        sortedEntries = uuidWords().also { insertionSortItems(it) }
    }

    fun release() {
        stepLog.clear()
    }

    fun validate() {
        stepLog.add("validate: " + isOrdered(sortedEntries))
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
