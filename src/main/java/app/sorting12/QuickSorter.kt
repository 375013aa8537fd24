package app.sorting12

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords
import kotlin.random.Random
import kotlin.system.measureNanoTime

class QuickSorter {
    fun a() { stepLog.add("a") }

    fun arrangeData() { sortedEntries = MutableList(8) { Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun b() { stepLog.add("b") }

    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun bubbleSortRandom() { bubbleSort() }

    fun bubbleSortRandomAlt() { bubbleSort() }

    fun bubbleSortRandomExtra() { bubbleSort() }

    fun c() { stepLog.add("c") }

    fun clearCache() { stepLog.clear() }

    fun d() { stepLog.add("d") }

    fun e() { stepLog.add("e") }

    fun measure() { stepLog.add("measure: ${measureNanoTime { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }} ns") }

    fun mergeSortStrings() { sortedEntries = uuidWords().also { mergeSortItems(it) } }

    fun orderRandomly() { sortedEntries = uuidCodes().also { it.shuffle() }.map { it.toString().padStart(4, '0') } }

    fun orderRandomlyCopy() { orderRandomly() }

    fun reverse() { sortedEntries = uuidCodes().also { reverseItems(it) }.map { it.toString().padStart(4, '0') } }

    fun runPrimaryChecks() { stepLog.add("runPrimaryChecks: " + isOrdered(sortedEntries)) }

    fun runSecondaryChecks() { stepLog.add("runSecondaryChecks: " + isOrdered(sortedEntries)) }

    fun shuffle() { orderRandomly() }

    fun sort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun sortAscending() { sort() }

    fun sortCanonicalNameBytes() { sortClassNameBytes() }

    fun sortClassNameBytes() { sortedEntries = classNameCodes(this).also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun sortClassNameBytesAlt() { sortClassNameBytes() }

    fun sortClassNameBytesRandom() { sortClassNameBytes() }

    fun sortStrings() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    fun touchHelpers() { stepLog.add("touchHelpers") }

    fun touchHelpersAlt() { stepLog.add("touchHelpersAlt") }

    fun traceSteps() { stepLog.add("traceSteps") }

    fun verify() { stepLog.add("verify: " + isOrdered(sortedEntries)) }

    fun warmUp() { stepLog.add("warmUp") }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
