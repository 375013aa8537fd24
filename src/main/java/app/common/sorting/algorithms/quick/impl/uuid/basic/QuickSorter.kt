package app.common.sorting.algorithms.quick.impl.uuid.basic

import java.util.UUID
import kotlin.random.Random

class QuickSorter {
    fun bubbleSortUuid() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - i - 1) {
                if (list[j] > list[j + 1]) swapEntries(list, j, j + 1)
            }
        }
        sortedEntries = list.map { it.toString() }
    }

    fun bubbleSortUuidAlt() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - i - 1) {
                if (list[j] > list[j + 1]) swapEntries(list, j, j + 1)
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

    fun sortIntegers() {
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

    private var sortedEntries: List<String> = emptyList()

    private fun swapEntries(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
