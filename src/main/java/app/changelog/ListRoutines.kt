package app.changelog

import com.mellania.QKSMS.common.util.insertionSortItems
import java.util.UUID

class ListRoutines {
    // The one list every routine below works on.
    private val items = mutableListOf<String>()

    fun clearList() {
        items.clear()
    }

    fun fillList() {
        items.addAll(UUID.randomUUID().toString().split("-"))
    }

    fun reverseList() {
        items.reverse()
    }

    fun shuffleList() {
        items.shuffle()
    }

    fun sortList() {
        insertionSortItems(items)
    }
}
