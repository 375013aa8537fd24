package app.sorting.basic

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class QuickSorter {
    fun bubbleSortRandom() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun bubbleSortRandomAlt() { bubbleSortRandom() }

    fun sortClassNameBytes() { sortedEntries = classNameCodes(this).also { insertionSortItems(it) }.map { it.toString() } }

    fun sortClassNameBytesAlt() { sortClassNameBytes() }

    fun touchHelpers() { stepLog.add("touchHelpers") }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
