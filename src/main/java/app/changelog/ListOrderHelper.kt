package app.changelog

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class ListOrderHelper {
    fun reverseOrder() {
        sortedEntries = uuidCodes().also { reverseItems(it) }.map { it.toString() }
    }

    fun shuffleItems() {
        val list = uuidWords()
        list.shuffle()
        sortedEntries = list
    }

    fun sortAscending() {
        sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() }
    }

    fun sortDescending() = reverseOrder()

    fun sortLexically() = sortAscending()

    private var sortedEntries: List<String> = emptyList()
}
