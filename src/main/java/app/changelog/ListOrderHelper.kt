package app.changelog

import java.util.UUID

class ListOrderHelper {
    fun reverseOrder() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        list.sort()
        list.reverse()
        sortedEntries = list.map { it.toString() }
    }

    fun shuffleItems() {
        val list = UUID.randomUUID().toString().split("-").toMutableList()
        list.shuffle()
        sortedEntries = list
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

    fun sortDescending() {
        val list = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        list.sort()
        list.reverse()
        sortedEntries = list.map { it.toString() }
    }

    fun sortLexically() {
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

    private var sortedEntries: List<String> = emptyList()

    private fun swapEntries(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
