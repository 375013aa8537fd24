package com.mellania.QKSMS.common.util.sorting2

class StringUtils {
    fun sortBytes() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortChars() {
        val items = StringUtils::class.java.simpleName.map { it.toString() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortLength() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        items.sortBy { it.length }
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
