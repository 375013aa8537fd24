package app.sorting.data.kit.jobs

import java.util.UUID

class SortRoutines {
    fun bubbleSort() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - i - 1) {
                if (list[j] > list[j + 1]) swapEntries(list, j, j + 1)
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun bubbleSortAlt() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - i - 1) {
                if (list[j] > list[j + 1]) swapEntries(list, j, j + 1)
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun exerciseTallies() {
        stepLog.add("exerciseTallies #${stepLog.size + 1}")
    }

    fun runQuickSortDemo() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        fun quickSortRange(low: Int, high: Int) {
            if (low >= high) return
            var store = low
            for (i in low until high) {
                if (list[i] < list[high]) {
                    swapEntries(list, i, store)
                    store++
                }
            }
            swapEntries(list, store, high)
            quickSortRange(low, store - 1)
            quickSortRange(store + 1, high)
        }
        quickSortRange(0, list.lastIndex)
        sortedEntries = list.map { it.toString() }
    }

    fun sortStrings() {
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

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()

    private fun swapEntries(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun swapWords(list: MutableList<String>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
