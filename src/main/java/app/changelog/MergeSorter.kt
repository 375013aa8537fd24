package app.changelog

import java.util.UUID

class MergeSorter {
    fun placeholder() {
        // Intentionally does nothing.
    }

    fun sortPrimary() {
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

    fun sortSecondary() {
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
