package app.sort4

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidCodes

class StringMergeSorter {
    fun bubbleSortRandomBytes() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun exercisePrimary() { stepLog.add("exercisePrimary") }

    fun finish() { stepLog.add("finish") }

    fun layout() { stepLog.add("layout") }

    fun merge() { sortedEntries = uuidCodes().map { it.toString().padStart(4, '0') }.toMutableList().also { mergeSortItems(it) } }

    fun mergeSortFirstSplit() { merge() }

    fun mergeSortSecondSplit() { merge() }

    fun mergeSortThirdSplit() { merge() }

    fun reset() { stepLog.clear() }

    fun reverse() { sortedEntries = uuidCodes().also { reverseItems(it) }.map { it.toString() } }

    fun run() { stepLog.add("run") }

    fun shuffle() { sortedEntries = uuidCodes().also { it.shuffle() }.map { it.toString() } }

    fun sort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun start() { stepLog.add("start") }

    fun update() { stepLog.add("update") }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
