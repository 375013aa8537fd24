package app.sort2

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class Sorter {
    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun finish() { stepLog.add("finish") }

    fun prepare() { stepLog.add("prepare") }

    fun sortList() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
