package app.sort2

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import java.util.UUID

class Sorter {
    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun finish() { stepLog.add("finish") }

    fun prepare() { stepLog.add("prepare") }

    fun sortList() { sortedEntries = UUID.randomUUID().toString().split("-").toMutableList().also { insertionSortItems(it) } }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
