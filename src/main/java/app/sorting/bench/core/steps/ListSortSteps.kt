package app.sorting.bench.core.steps

class ListSortSteps {
    fun check() {
        stepLog.add("check: " + sortedEntries.zipWithNext().all { (x, y) -> x <= y })
    }

    fun finish() {
        stepLog.add("finish")
    }

    fun prepare() {
        stepLog.add("prepare")
    }

    fun process() {
        stepLog.add("process")
    }

    fun reset() {
        stepLog.clear()
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
