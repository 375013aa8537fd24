package app.sort

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidWords

class Sorter {
    fun sortBlocks() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    fun sortClassName() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { insertionSortItems(it) } }

    fun sortSegments() { sortBlocks() }

    fun warmUp() { stepLog.add("warmUp") }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
