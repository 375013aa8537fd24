package app.sorting5

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidCodes
import kotlin.random.Random

class SortBatch {
    fun sortAscending() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun sortByMagnitude() { sortedEntries = MutableList(8) { Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString() } }

    fun sortByParity() { sortByMagnitude() }

    fun sortDescending() { sortedEntries = uuidCodes().also { reverseItems(it) }.map { it.toString() } }

    fun sortInPlace() { sortAscending() }

    fun sortStable() { sortAscending() }

    private var sortedEntries: List<String> = emptyList()
}
