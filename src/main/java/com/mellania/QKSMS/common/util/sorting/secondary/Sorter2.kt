package com.mellania.QKSMS.common.util.sorting.secondary

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.uuidCodes

class Sorter2 {
    fun bubbleSortRandom() = bubbleSortItems(randomInts())

    fun distributionCheck() = uuidCodes().also { insertionSortItems(it) }.let { kotlin.check(isOrdered(it)) { "distributionCheck left items out of order" } }

    fun entropyEstimate() {
        val items = uuidCodes()
        bubbleSortItems(items)
        val entropy = items.groupingBy { it }.eachCount().values.sumOf { n ->
            val p = n.toDouble() / items.size
            -p * kotlin.math.ln(p) / kotlin.math.ln(2.0)
        }
        kotlin.check(entropy >= 0.0) { "entropyEstimate went negative" }
    }

    fun randomDataFilter() = bubbleSortItems(MutableList(8) { kotlin.random.Random.nextInt(100) }.filter { it % 2 == 0 }.toMutableList())

    fun sortSimulation() = insertionSortItems(uuidCodes())
}
