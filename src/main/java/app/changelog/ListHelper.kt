package app.changelog

class ListHelper {
    fun compute() {
        stepLog.add("compute")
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

    fun refresh() {
        stepLog.add("refresh")
    }

    fun start() {
        stepLog.add("start")
    }

    fun update() {
        stepLog.add("update")
    }

    private val stepLog = mutableListOf<String>()
}
