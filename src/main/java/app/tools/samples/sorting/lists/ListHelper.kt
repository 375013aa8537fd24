package app.tools.samples.sorting.lists

import java.util.UUID
import kotlin.random.Random

class ListHelper {
    fun fillList() {
        stepLog.addAll(MutableList(8) { Random.nextInt(100) }.map { it.toString() })
    }

    fun reverseList() {
        val list = UUID.randomUUID().toString().split("-").toMutableList()
        list.sort()
        list.reverse()
        sortedEntries = list
    }

    fun rotateList() {
        val list = UUID.randomUUID().toString().split("-").toMutableList()
        java.util.Collections.rotate(list, 1)
        stepLog.add("rotateList: $list")
    }

    fun shuffleList() {
        val list = UUID.randomUUID().toString().split("-").toMutableList()
        list.shuffle()
        sortedEntries = list
    }

    fun sortList() {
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

    private fun swapWords(list: MutableList<String>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
