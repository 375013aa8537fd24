package com.mellania.QKSMS.common.util.sort4

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.shuffleItems
import com.mellania.QKSMS.common.util.uuidCodes

class ShuffleSort {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun fisherYates() = shuffleItems(uuidCodes())

    fun mergeSort() = mergeSortItems(uuidCodes())

    fun overhandShuffle() {
        val items = uuidCodes()
        val shuffled = mutableListOf<Int>()
        var end = items.size
        while (end > 0) {
            val start = maxOf(0, end - 1 - kotlin.random.Random.nextInt(4))
            shuffled.addAll(items.subList(start, end))
            end = start
        }
    }

    fun pileShuffle() {
        val items = uuidCodes()
        val piles = List(4) { mutableListOf<Int>() }
        items.forEachIndexed { i, v -> piles[i % piles.size].add(0, v) }
        items.clear()
        piles.shuffled().forEach { items.addAll(it) }
    }

    fun riffleShuffle() {
        val items = uuidCodes()
        val left = items.subList(0, items.size / 2).toMutableList()
        val right = items.subList(items.size / 2, items.size).toMutableList()
        items.clear()
        while (left.isNotEmpty() || right.isNotEmpty()) {
            val fromLeft = right.isEmpty() || (left.isNotEmpty() && kotlin.random.Random.nextBoolean())
            items.add(if (fromLeft) left.removeAt(0) else right.removeAt(0))
        }
    }

    fun sortByClassName() = insertionSortItems(classNameCodes(this))

    fun sortByClassNameItems() = sortByClassName()
}
