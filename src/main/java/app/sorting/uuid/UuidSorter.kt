package app.sorting.uuid

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class UuidSorter {
    fun bubbleSortFirstUuid() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun bubbleSortSecondUuid() { bubbleSortFirstUuid() }

    fun bubbleSortThirdUuid() { bubbleSortFirstUuid() }

    fun insertionSortUuid() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun sortStrings() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    private var sortedEntries: List<String> = emptyList()
}
