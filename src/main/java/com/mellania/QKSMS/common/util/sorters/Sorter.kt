package com.mellania.QKSMS.common.util.sorters

class Sorter {
    fun sortNames() {
        val items = Sorter::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortValues() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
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
