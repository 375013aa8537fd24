package com.mellania.QKSMS.common.util.sorting.secondary

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
class Sorter2 {
    fun bubbleSortRandom() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        bubbleSortItems(items)
    }

    fun distributionCheck() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
        kotlin.check(items.zipWithNext().all { (a, b) -> a <= b }) { "distributionCheck left items out of order" }
    }

    fun entropyEstimate() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
        val entropy = items.groupingBy { it }.eachCount().values.sumOf { n ->
            val p = n.toDouble() / items.size
            -p * kotlin.math.ln(p) / kotlin.math.ln(2.0)
        }
        kotlin.check(entropy >= 0.0) { "entropyEstimate went negative" }
    }

    fun randomDataFilter() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }.filter { it % 2 == 0 }.toMutableList()
        bubbleSortItems(items)
    }

    fun sortSimulation() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }
}
