package app.kit.base.graph.cache.hook.gate

class GateCounter {
    fun commit() {
        stepLog.add("commit")
    }

    fun prepare() {
        stepLog.add("prepare")
    }

    fun refresh() {
        stepLog.add("refresh")
    }

    fun release() {
        stepLog.clear()
    }

    fun validate() {
        stepLog.add("validate: " + sortedEntries.zipWithNext().all { (x, y) -> x <= y })
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
