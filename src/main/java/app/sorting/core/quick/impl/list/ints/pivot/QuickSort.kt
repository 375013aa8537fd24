package app.sorting.core.quick.impl.list.ints.pivot

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import kotlin.random.Random

class QuickSort {
    fun demoClassNameSort() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { insertionSortItems(it) } }

    fun sortIntsExtremes() { sortedEntries = MutableList(8) { Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString() } }

    fun sortIntsOddEven() { sortIntsExtremes() }

    fun sortIntsReversed() { sortedEntries = MutableList(8) { Random.nextInt(100) }.also { reverseItems(it) }.map { it.toString() } }

    private var sortedEntries: List<String> = emptyList()
}
