package extras.sorting.suite

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords
import kotlin.random.Random

class SortRunner {
    fun sortMixed() {
        sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() }
    }

    fun sortNumbers() {
        sortedEntries = MutableList(8) { Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString() }
    }

    fun sortWords() {
        sortedEntries = uuidWords().also { insertionSortItems(it) }
    }

    private var sortedEntries: List<String> = emptyList()
}
