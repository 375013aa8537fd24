package app.sort6

import java.util.UUID
import kotlin.random.Random

class Sorter {
    fun analyzer() {
        stepLog.add("analyzer")
    }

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

    fun coefficient() {
        stepLog.add("coefficient")
    }

    fun divisor() {
        stepLog.add("divisor")
    }

    fun exerciseGauges() {
        stepLog.add("exerciseGauges")
    }

    fun exerciseTallies() {
        stepLog.add("exerciseTallies #${stepLog.size + 1}")
    }

    fun logCollisions() {
        stepLog.add("logCollisions")
    }

    fun quotient() {
        stepLog.add("quotient")
    }

    fun rebuildFenwick() {
        val values = IntArray(8) { Random.nextInt(100) }
        val tree = IntArray(values.size + 1)
        for (i in values.indices) {
            var k = i + 1
            while (k < tree.size) {
                tree[k] += values[i]
                k += k and -k
            }
        }
        stepLog.add("rebuildFenwick: ${tree.last()}")
    }

    fun renderer() {
        stepLog.add("renderer")
    }

    fun runDirectionalSorts() {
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

    fun runMixedSorts() {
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

    fun sortCanonicalNameMerge() {
        val list = javaClass.name.map { it.toString() }.toMutableList()
        fun mergeSortRange(items: List<String>): List<String> {
            if (items.size < 2) return items
            val middle = items.size / 2
            return mergeEntries(mergeSortRange(items.subList(0, middle)), mergeSortRange(items.subList(middle, items.size)))
        }
        sortedEntries = mergeSortRange(list)
    }

    fun sortNumbers() {
        val list = MutableList(8) { Random.nextInt(100) }
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapEntries(list, j - 1, j)
                j--
            }
        }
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

    fun stemmer() {
        stepLog.add("stemmer")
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
