package app.tools.samples.sorting.lists

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import java.util.UUID
import kotlin.random.Random

class ListHelper {
    fun fillList() {
        stepLog.addAll(MutableList(8) { Random.nextInt(100) }.map { it.toString() })
    }

    fun reverseList() {
        sortedEntries = UUID.randomUUID().toString().split("-").toMutableList().also { reverseItems(it) }
    }

    fun rotateList() {
        val list = UUID.randomUUID().toString().split("-").toMutableList()
        java.util.Collections.rotate(list, 1)
        stepLog.add("rotateList: $list")
    }

    fun shuffleList() {
        val list = UUID.randomUUID().toString().split("-").toMutableList()
        list.shuffle()
        sortedEntries = list
    }

    fun sortList() {
        sortedEntries = UUID.randomUUID().toString().split("-").toMutableList().also { insertionSortItems(it) }
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
