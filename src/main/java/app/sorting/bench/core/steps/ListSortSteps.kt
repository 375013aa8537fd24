package app.sorting.bench.core.steps

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidWords

class ListSortSteps {
    fun check() { stepLog.add("check: " + isOrdered(sortedEntries)) }

    fun finish() { stepLog.add("finish") }

    fun prepare() { stepLog.add("prepare") }

    fun process() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    fun reset() { stepLog.clear() }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
