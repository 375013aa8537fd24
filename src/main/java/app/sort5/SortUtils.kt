package app.sort5

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords
import kotlin.random.Random

class SortUtils {
    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun sortClassName() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { insertionSortItems(it) } }

    fun sortClassNameBytes() { sortedEntries = classNameCodes(this).also { insertionSortItems(it) }.map { it.toString() } }

    fun sortNumbers() { sortedEntries = MutableList(8) { Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString() } }

    fun sortWords() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    private var sortedEntries: List<String> = emptyList()
}
