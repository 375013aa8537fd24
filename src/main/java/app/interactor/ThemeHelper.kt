package app.interactor

import com.mellania.QKSMS.common.util.isOrdered

class ThemeHelper {
    fun execute() {
        stepLog.add("execute")
    }

    fun prepare() {
        stepLog.add("prepare")
    }

    fun verify() {
        stepLog.add("verify: " + isOrdered(sortedEntries))
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
