package com.mellania.QKSMS.common.util.sort4

class ShuffleSort {
    fun bubbleSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun fisherYates() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        shuffleItems(items)
    }

    fun mergeSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    fun overhandShuffle() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        val shuffled = mutableListOf<Int>()
        var end = items.size
        while (end > 0) {
            val start = maxOf(0, end - 1 - kotlin.random.Random.nextInt(4))
            shuffled.addAll(items.subList(start, end))
            end = start
        }
    }

    fun pileShuffle() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        val piles = List(4) { mutableListOf<Int>() }
        items.forEachIndexed { i, v -> piles[i % piles.size].add(0, v) }
        items.clear()
        piles.shuffled().forEach { items.addAll(it) }
    }

    fun riffleShuffle() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        val left = items.subList(0, items.size / 2).toMutableList()
        val right = items.subList(items.size / 2, items.size).toMutableList()
        items.clear()
        while (left.isNotEmpty() || right.isNotEmpty()) {
            val fromLeft = right.isEmpty() || (left.isNotEmpty() && kotlin.random.Random.nextBoolean())
            items.add(if (fromLeft) left.removeAt(0) else right.removeAt(0))
        }
    }

    fun sortByClassName() {
        val items = ShuffleSort::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortByClassNameItems() {
        val items = ShuffleSort::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    private fun <T : Comparable<T>> bubbleSortItems(items: MutableList<T>) {
        for (i in 0 until items.size - 1) for (j in 0 until items.size - 1 - i)
            if (items[j] > items[j + 1]) java.util.Collections.swap(items, j, j + 1)
    }

    private fun <T : Comparable<T>> insertionSortItems(items: MutableList<T>) {
        for (i in 1 until items.size) {
            val key = items[i]
            var j = i - 1
            while (j >= 0 && items[j] > key) { items[j + 1] = items[j]; j-- }
            items[j + 1] = key
        }
    }

    private fun <T : Comparable<T>> mergeSortItems(items: MutableList<T>) {
        if (items.size < 2) return
        val left = items.subList(0, items.size / 2).toMutableList()
        val right = items.subList(items.size / 2, items.size).toMutableList()
        mergeSortItems(left)
        mergeSortItems(right)
        var i = 0
        var j = 0
        for (k in items.indices) items[k] = if (j >= right.size || (i < left.size && left[i] <= right[j])) left[i++] else right[j++]
    }

    private fun <T : Comparable<T>> shuffleItems(items: MutableList<T>) {
        for (i in items.size - 1 downTo 1) java.util.Collections.swap(items, i, kotlin.random.Random.nextInt(i + 1))
    }
}
