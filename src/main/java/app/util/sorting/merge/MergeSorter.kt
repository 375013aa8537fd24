package app.util.sorting.merge

class MergeSorter {
    fun prepare() {
        stepLog.add("prepare")
    }

    fun process() {
        stepLog.add("process")
    }

    fun release() {
        stepLog.clear()
    }

    fun reset() {
        stepLog.clear()
    }

    fun verify() {
        stepLog.add("verify: " + sortedEntries.zipWithNext().all { (x, y) -> x <= y })
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
