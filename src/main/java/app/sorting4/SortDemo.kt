package app.sorting4

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class SortDemo {
    fun bubbleSortUuidBytes() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun bubbleSortUuidBytesAgain() { bubbleSortUuidBytes() }

    fun doNothing() {
        // Intentionally does nothing.
    }

    fun mergeSortSplitWords() { sortedEntries = uuidWords().also { mergeSortItems(it) } }

    fun mergeSortSplitWordsAgain() { mergeSortSplitWords() }

    fun quickSortClassNameBytes() { sortedEntries = classNameCodes(this).also { quickSortItems(it) }.map { it.toString() } }

    private var sortedEntries: List<String> = emptyList()
}
