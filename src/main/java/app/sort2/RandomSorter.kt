package app.sort2

import java.util.UUID

class RandomSorter {
    fun bubbleSortRandom() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - i - 1) {
                if (list[j] > list[j + 1]) swapEntries(list, j, j + 1)
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun bubbleSortRandomAlt() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - i - 1) {
                if (list[j] > list[j + 1]) swapEntries(list, j, j + 1)
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun bubbleSortRandomExtra() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - i - 1) {
                if (list[j] > list[j + 1]) swapEntries(list, j, j + 1)
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun traceSteps() {
        stepLog.add("traceSteps")
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()

    private fun swapEntries(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
