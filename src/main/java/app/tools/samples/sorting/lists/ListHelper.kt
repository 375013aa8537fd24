package app.tools.samples.sorting.lists

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidWords
import kotlin.random.Random

class ListHelper {
    fun fillList() {
        stepLog.addAll(MutableList(8) { Random.nextInt(100) }.map { it.toString() })
    }

    fun reverseList() {
        sortedEntries = uuidWords().also { reverseItems(it) }
    }

    fun rotateList() {
        val list = uuidWords()
        java.util.Collections.rotate(list, 1)
        stepLog.add("rotateList: $list")
    }

    fun shuffleList() {
        val list = uuidWords()
        list.shuffle()
        sortedEntries = list
    }

    fun sortList() {
        sortedEntries = uuidWords().also { insertionSortItems(it) }
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
