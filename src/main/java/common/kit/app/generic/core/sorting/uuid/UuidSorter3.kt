package common.kit.app.generic.core.sorting.uuid

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class UuidSorter3 {
    fun runDummyOps() {
        stepLog.add("runDummyOps")
    }

    fun sortClassNameBytes() {
        sortedEntries = classNameCodes(this).also { insertionSortItems(it) }.map { it.toString() }
    }

    fun sortUuidBytesAgain() {
        sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() }
    }

    fun sortUuidBytesFirst() = sortUuidBytesAgain()

    fun sortUuidBytesThird() = sortUuidBytesAgain()

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
