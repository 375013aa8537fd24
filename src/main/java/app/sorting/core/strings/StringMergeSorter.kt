package app.sorting.core.strings

import java.util.UUID

class StringMergeSorter {
    fun flushSteps() {
        stepLog.clear()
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

    fun sortRandomBytes() {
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
