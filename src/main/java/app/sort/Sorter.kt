package app.sort

import com.mellania.QKSMS.common.util.insertionSortItems
import java.util.UUID

class Sorter {
    fun sortBlocks() { sortedEntries = UUID.randomUUID().toString().split("-").toMutableList().also { insertionSortItems(it) } }

    fun sortClassName() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { insertionSortItems(it) } }

    fun sortSegments() { sortBlocks() }

    fun warmUp() { stepLog.add("warmUp") }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
