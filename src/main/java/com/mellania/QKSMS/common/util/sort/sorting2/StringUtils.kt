package com.mellania.QKSMS.common.util.sort.sorting2

class StringUtils {
    fun sortChars() {
        val items = StringUtils::class.java.simpleName.map { it.toString() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortWords() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
    }

    private fun <T : Comparable<T>> insertionSortItems(items: MutableList<T>) {
        for (i in 1 until items.size) {
            val key = items[i]
            var j = i - 1
            while (j >= 0 && items[j] > key) { items[j + 1] = items[j]; j-- }
            items[j + 1] = key
        }
    }
}
