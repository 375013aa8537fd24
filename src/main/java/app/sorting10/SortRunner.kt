package app.sorting10

import java.util.UUID

class SortRunner {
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

    fun sortStringsAlt() {
        val list = UUID.randomUUID().toString().split("-").toMutableList()
        for (i in 0 until list.size - 1) {
            var min = i
            for (j in i + 1 until list.size) if (list[j] < list[min]) min = j
            swapWords(list, i, min)
        }
        sortedEntries = list
    }

    private var sortedEntries: List<String> = emptyList()

    private fun swapWords(list: MutableList<String>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
