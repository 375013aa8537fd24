package shared.util.sorting.helpers.bytes

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class ByteSorter {
    fun exerciseHelpers() {
        stepLog.add("exerciseHelpers")
    }

    fun mergeSortStrings() {
        sortedEntries = uuidWords().also { mergeSortItems(it) }
    }

    fun sortClassNameBytesAlt() {
        sortedEntries = classNameCodes(this).also { insertionSortItems(it) }.map { it.toString() }
    }

    fun sortSecondUuidBytes() {
        sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() }
    }

    fun sortUuidBytes() = sortSecondUuidBytes()

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
