package app.sort4

import java.util.UUID

class StringMergeSorter {
    fun bubbleSortRandomBytes() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - i - 1) {
                if (list[j] > list[j + 1]) swapEntries(list, j, j + 1)
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun exercisePrimary() {
        stepLog.add("exercisePrimary")
    }

    fun finish() {
        stepLog.add("finish")
    }

    fun layout() {
        stepLog.add("layout")
    }

    fun merge() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList().map { it.toString().padStart(4, '0') }
        fun mergeSortRange(items: List<String>): List<String> {
            if (items.size < 2) return items
            val middle = items.size / 2
            return mergeEntries(mergeSortRange(items.subList(0, middle)), mergeSortRange(items.subList(middle, items.size)))
        }
        sortedEntries = mergeSortRange(list)
    }

    fun mergeSortFirstSplit() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList().map { it.toString().padStart(4, '0') }
        fun mergeSortRange(items: List<String>): List<String> {
            if (items.size < 2) return items
            val middle = items.size / 2
            return mergeEntries(mergeSortRange(items.subList(0, middle)), mergeSortRange(items.subList(middle, items.size)))
        }
        sortedEntries = mergeSortRange(list)
    }

    fun mergeSortSecondSplit() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList().map { it.toString().padStart(4, '0') }
        fun mergeSortRange(items: List<String>): List<String> {
            if (items.size < 2) return items
            val middle = items.size / 2
            return mergeEntries(mergeSortRange(items.subList(0, middle)), mergeSortRange(items.subList(middle, items.size)))
        }
        sortedEntries = mergeSortRange(list)
    }

    fun mergeSortThirdSplit() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList().map { it.toString().padStart(4, '0') }
        fun mergeSortRange(items: List<String>): List<String> {
            if (items.size < 2) return items
            val middle = items.size / 2
            return mergeEntries(mergeSortRange(items.subList(0, middle)), mergeSortRange(items.subList(middle, items.size)))
        }
        sortedEntries = mergeSortRange(list)
    }

    fun reset() {
        stepLog.clear()
    }

    fun reverse() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        list.sort()
        list.reverse()
        sortedEntries = list.map { it.toString() }
    }

    fun run() {
        stepLog.add("run")
    }

    fun shuffle() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        list.shuffle()
        sortedEntries = list.map { it.toString() }
    }

    fun sort() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapEntries(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun start() {
        stepLog.add("start")
    }

    fun update() {
        stepLog.add("update")
    }

    private val stepLog = mutableListOf<String>()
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
