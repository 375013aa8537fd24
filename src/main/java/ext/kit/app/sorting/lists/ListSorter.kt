package ext.kit.app.sorting.lists

import com.mellania.QKSMS.common.util.isOrdered

class ListSorter {
    fun prepare() {
        stepLog.add("prepare")
    }

    fun process() {
        stepLog.add("process")
    }

    fun setup() {
        stepLog.add("setup")
    }

    fun update() {
        stepLog.add("update")
    }

    fun verify() {
        stepLog.add("verify: " + isOrdered(sortedEntries))
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
