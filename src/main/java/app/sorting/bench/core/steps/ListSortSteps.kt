package app.sorting.bench.core.steps

import com.mellania.QKSMS.common.util.isOrdered

class ListSortSteps {
    fun check() { stepLog.add("check: " + isOrdered(sortedEntries)) }

    fun finish() { stepLog.add("finish") }

    fun prepare() { stepLog.add("prepare") }

    fun process() { stepLog.add("process") }

    fun reset() { stepLog.clear() }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
