package app.sort5

import java.util.UUID
import kotlin.random.Random

class SortUtils {
    fun bubbleSort() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - i - 1) {
                if (list[j] > list[j + 1]) swapEntries(list, j, j + 1)
            }
        }
        sortedEntries = list.map { it.toString() }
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

    fun sortWords() {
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
