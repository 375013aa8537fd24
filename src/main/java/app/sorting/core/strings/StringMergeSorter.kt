package app.sorting.core.strings

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class StringMergeSorter {
    fun flushSteps() { stepLog.clear() }

    fun sortList() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    fun sortRandomBytes() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun sortStrings() { sortList() }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
