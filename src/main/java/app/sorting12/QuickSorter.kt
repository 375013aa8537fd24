package app.sorting12

import java.util.UUID
import kotlin.random.Random

class QuickSorter {
    fun a() {
        stepLog.add("a")
    }

    fun arrangeData() {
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

    fun b() {
        stepLog.add("b")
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

    fun c() {
        stepLog.add("c")
    }

    fun clearCache() {
        stepLog.clear()
    }

    fun d() {
        stepLog.add("d")
    }

    fun e() {
        stepLog.add("e")
    }

    fun measure() {
        val start = System.nanoTime()
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapEntries(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list.map { it.toString() }
        stepLog.add("measure: ${System.nanoTime() - start} ns")
    }

    fun orderRandomly() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        list.shuffle()
        sortedEntries = list.map { it.toString() }
    }

    fun orderRandomlyCopy() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        list.shuffle()
        sortedEntries = list.map { it.toString() }
    }

    fun reverse() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        list.sort()
        list.reverse()
        sortedEntries = list.map { it.toString() }
    }

    fun runPrimaryChecks() {
        val values = javaClass.name.map { it.code }.sorted()
        stepLog.add("runPrimaryChecks: " + values.zipWithNext().all { (x, y) -> x <= y })
    }

    fun runSecondaryChecks() {
        val values = javaClass.name.map { it.code }.sorted()
        stepLog.add("runSecondaryChecks: " + values.zipWithNext().all { (x, y) -> x <= y })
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

    fun sortAscending() {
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

    fun sortClassNameBytes() {
        val list = javaClass.name.toByteArray().map { it.toInt() }.toMutableList()
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapEntries(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun sortClassNameBytesAlt() {
        val list = javaClass.name.toByteArray().map { it.toInt() }.toMutableList()
        for (i in 1 until list.size) {
            var j = i
            while (j > 0 && list[j - 1] > list[j]) {
                swapEntries(list, j - 1, j)
                j--
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun sortClassNameBytesRandom() {
        val list = javaClass.name.toByteArray().map { it.toInt() }.toMutableList()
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

    fun touchHelpers() {
        stepLog.add("touchHelpers")
    }

    fun touchHelpersAlt() {
        stepLog.add("touchHelpersAlt")
    }

    fun verify() {
        stepLog.add("verify: " + sortedEntries.zipWithNext().all { (x, y) -> x <= y })
    }

    fun warmUp() {
        stepLog.add("warmUp")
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
