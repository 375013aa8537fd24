package app.changelog

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class ListMerger {
    fun bubbleSort() {
        sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() }
    }

    fun mergeSortStrings() {
        sortedEntries = uuidWords().also { mergeSortItems(it) }
    }

    fun placeholderA() {
        // Intentionally does nothing.
    }

    fun placeholderB() {
        // Intentionally does nothing.
    }

    fun placeholderC() {
        // Intentionally does nothing.
    }

    fun sortCanonicalNameBytes() {
        sortedEntries = classNameCodes(this).also { insertionSortItems(it) }.map { it.toString() }
    }

    fun sortClassNameBytes() = sortCanonicalNameBytes()

    fun sortInlaid() {
        sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() }
    }

    fun warmUp() {
        stepLog.add("warmUp")
    }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
