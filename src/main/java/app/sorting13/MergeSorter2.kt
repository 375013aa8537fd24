package app.sorting13

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class MergeSorter2 {
    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun bubbleSortWords() { sortedEntries = uuidWords().also { bubbleSortItems(it) } }

    fun sortWords() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    fun sortWordsHalves() { sortedEntries = uuidWords().also { mergeSortItems(it) } }

    fun sortWordsMerge() { sortWordsHalves() }

    fun sortWordsPairs() { sortWords() }

    private var sortedEntries: List<String> = emptyList()
}
