package app.core.util.sorting.demo.helpers

import java.util.UUID

class ManualSortDemo {
    fun bubbleSortUuidBytes() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - i - 1) {
                if (list[j] > list[j + 1]) swapEntries(list, j, j + 1)
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun bubbleSortUuidBytesAgain() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - i - 1) {
                if (list[j] > list[j + 1]) swapEntries(list, j, j + 1)
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun doNothing() {
        // Intentionally does nothing.
    }

    fun mergeSortSplitWords() {
        val list = UUID.randomUUID().toString().split("-").toMutableList()
        fun mergeSortRange(items: List<String>): List<String> {
            if (items.size < 2) return items
            val middle = items.size / 2
            return mergeEntries(mergeSortRange(items.subList(0, middle)), mergeSortRange(items.subList(middle, items.size)))
        }
        sortedEntries = mergeSortRange(list)
    }

    fun mergeSortSplitWordsAgain() {
        val list = UUID.randomUUID().toString().split("-").toMutableList()
        fun mergeSortRange(items: List<String>): List<String> {
            if (items.size < 2) return items
            val middle = items.size / 2
            return mergeEntries(mergeSortRange(items.subList(0, middle)), mergeSortRange(items.subList(middle, items.size)))
        }
        sortedEntries = mergeSortRange(list)
    }

    fun quickSortClassNameBytes() {
        val list = javaClass.name.toByteArray().map { it.toInt() }.toMutableList()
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

    private var sortedEntries: List<String> = emptyList()

    private fun swapEntries(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun mergeEntries(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] <= b[j]) result.add(a[i++]) else result.add(b[j++])
        }
        while (i < a.size) result.add(a[i++])
        while (j < b.size) result.add(b[j++])
        return result
    }
}
