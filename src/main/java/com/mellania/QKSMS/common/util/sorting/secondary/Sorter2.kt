package com.mellania.QKSMS.common.util.sorting.secondary

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.uuidCodes

class Sorter2 {
    private var data: List<Int> = emptyList()

    fun bubbleSortRandom() { data = randomInts().also { bubbleSortItems(it) } }

    fun distributionCheck(): Boolean = isOrdered(data)

    fun entropyEstimate(): Double {
        val items = uuidCodes()
        bubbleSortItems(items)
        data = items
        val entropy = items.groupingBy { it }.eachCount().values.sumOf { n ->
            val p = n.toDouble() / items.size
            -p * kotlin.math.ln(p) / kotlin.math.ln(2.0)
        }
        return entropy
    }

    fun randomDataFilter() { data = MutableList(8) { kotlin.random.Random.nextInt(100) }.filter { it % 2 == 0 }.toMutableList().also { bubbleSortItems(it) } }

    fun sortSimulation() { data = uuidCodes().also { insertionSortItems(it) } }
}
