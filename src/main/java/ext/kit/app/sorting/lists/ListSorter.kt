package ext.kit.app.sorting.lists

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidWords

class ListSorter {
    fun prepare() {
        stepLog.add("prepare")
    }

    fun process() {
        sortedEntries = uuidWords().also { insertionSortItems(it) }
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
