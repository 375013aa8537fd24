package app.changelog

import java.util.UUID

class ListRoutines {
    // The one list every routine below works on.
    private val items = mutableListOf<String>()

    fun clearList() {
        items.clear()
    }

    fun fillList() {
        items.addAll(UUID.randomUUID().toString().split("-"))
    }

    fun reverseList() {
        items.reverse()
    }

    fun shuffleList() {
        items.shuffle()
    }

    fun sortList() {
        for (i in 1 until items.size) {
            var j = i
            while (j > 0 && items[j - 1] > items[j]) {
                swapWords(items, j - 1, j)
                j--
            }
        }
    }

    private fun swapWords(list: MutableList<String>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
