package app.sort

import java.util.UUID

class Sorter {
    fun sortBlocks() {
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

    fun sortClassName() {
        val list = javaClass.name.map { it.toString() }.toMutableList()
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapWords(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list
    }

    fun sortSegments() {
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

    fun warmUp() {
        stepLog.add("warmUp")
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()

    private fun swapWords(list: MutableList<String>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
