package app.sorting10

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class SortRunner {
    fun sortStrings() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    fun sortStringsAlt() { sortedEntries = uuidWords().also { selectionSortItems(it) } }

    fun sortClassNameBytes() { sortedEntries = classNameCodes(this).also { insertionSortItems(it) }.map { it.toString() } }

    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    private var sortedEntries: List<String> = emptyList()
}
