package app.kit.data.local

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidWords

class LocalStore {
    fun commit() {
        stepLog.add("commit")
    }

    fun prepare() {
        stepLog.add("prepare")
    }

    fun refresh() {
        sortedEntries = uuidWords().also { insertionSortItems(it) }
    }

    fun validate() {
        stepLog.add("validate: " + isOrdered(sortedEntries))
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
