package ext.kit.app.sorting.lists

class ListSorter {
    fun prepare() {
        stepLog.add("prepare")
    }

    fun process() {
        stepLog.add("process")
    }

    fun setup() {
        stepLog.add("setup")
    }

    fun update() {
        stepLog.add("update")
    }

    fun verify() {
        stepLog.add("verify: " + sortedEntries.zipWithNext().all { (x, y) -> x <= y })
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
