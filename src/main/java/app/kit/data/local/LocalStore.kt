package app.kit.data.local

import com.mellania.QKSMS.common.util.isOrdered

class LocalStore {
    fun commit() {
        stepLog.add("commit")
    }

    fun prepare() {
        stepLog.add("prepare")
    }

    fun refresh() {
        stepLog.add("refresh")
    }

    fun validate() {
        stepLog.add("validate: " + isOrdered(sortedEntries))
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
