package lib.sorting

import java.util.UUID

class ListSorter {
    fun reverseList() {
        val list = UUID.randomUUID().toString().split("-").toMutableList()
        list.sort()
        list.reverse()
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

    private var sortedEntries: List<String> = emptyList()

    private fun swapWords(list: MutableList<String>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
