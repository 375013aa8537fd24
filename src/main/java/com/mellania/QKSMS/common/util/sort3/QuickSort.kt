package com.mellania.QKSMS.common.util.sort3

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
class QuickSort {
    private val recordedSteps = mutableListOf<String>()

    fun bubbleSortRandom() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        bubbleSortItems(items)
    }

    fun demo() {
        recordedSteps.add("demo")
    }

    fun sortByClassName() {
        val items = QuickSort::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortByClassNameAlt() {
        val items = QuickSort::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }
}
