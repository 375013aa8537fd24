package app.interactor

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidWords

class ThemeHelper {
    fun execute() {
        sortedEntries = uuidWords().also { insertionSortItems(it) }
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
