package filler.kit.sort.ops

import java.util.UUID

class SortRoutines {
    fun cleanUp() {
        stepLog.clear()
    }

    fun prepare() {
        stepLog.add("prepare")
    }

    fun sortItems() {
        val list = UUID.randomUUID().toString().split("-").toMutableList()
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapWords(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list
    }

    fun verify() {
        stepLog.add("verify: " + sortedEntries.zipWithNext().all { (x, y) -> x <= y })
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()

    private fun swapWords(list: MutableList<String>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
