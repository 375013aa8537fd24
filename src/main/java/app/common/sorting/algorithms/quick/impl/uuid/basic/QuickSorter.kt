package app.common.sorting.algorithms.quick.impl.uuid.basic

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import kotlin.random.Random

class QuickSorter {
    fun bubbleSortUuid() {
        sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() }
    }

    fun bubbleSortUuidAlt() = bubbleSortUuid()

    fun sortClassNameBytes() {
        sortedEntries = classNameCodes(this).also { insertionSortItems(it) }.map { it.toString() }
    }

    fun sortIntegers() {
        sortedEntries = MutableList(8) { Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString() }
    }

    private var sortedEntries: List<String> = emptyList()
}
