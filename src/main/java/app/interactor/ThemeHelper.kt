package app.interactor

class ThemeHelper {
    fun execute() {
        stepLog.add("execute")
    }

    fun prepare() {
        stepLog.add("prepare")
    }

    fun verify() {
        stepLog.add("verify: " + sortedEntries.zipWithNext().all { (x, y) -> x <= y })
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
