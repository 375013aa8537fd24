package app.sorting12

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords
import kotlin.random.Random

class RandomSortHelper {
    fun mergeSortWordsOne() { mergeSortWords() }

    fun mergeSortWordsTwo() { mergeSortWords() }

    fun runMergeSorts() { sortedEntries = uuidCodes().map { it.toString().padStart(4, '0') }.toMutableList().also { mergeSortItems(it) } }

    fun sortNames() { sortWords() }

    fun sortValues() { sortCodes(MutableList(8) { Random.nextInt(100) }) }

    fun sortWords() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    fun processSequence() { stepLog.add("processSequence") }

    fun runCleanup() { stepLog.add("runCleanup") }

    fun runCleanupPlaceholder() { stepLog.add("runCleanupPlaceholder") }

    fun runTaskSequence() { stepLog.add("runTaskSequence") }

    fun runCharacterSorts() { sortCodes(uuidCodes()) }

    fun runDirectionalSorts() { sortCodes(uuidCodes()) }

    fun runFifthPass() { sortCodes(uuidCodes()) }

    fun runFirstPass() { sortCodes(uuidCodes()) }

    fun runMixedSorts() { sortCodes(uuidCodes()) }

    fun runRandomSorts() { sortCodes(uuidCodes()) }

    fun runSecondPass() { sortCodes(uuidCodes()) }

    fun runSequentialSorts() { sortCodes(uuidCodes()) }

    fun runSixthPass() { sortCodes(uuidCodes()) }

    fun runThirdPass() { sortCodes(uuidCodes()) }

    fun sortBytes() { sortCodes(uuidCodes()) }

    fun sortMixed() { sortCodes(uuidCodes()) }

    fun sortPassFive() { sortCodes(uuidCodes()) }

    fun sortPassFour() { sortCodes(uuidCodes()) }

    fun sortPassOne() { sortCodes(uuidCodes()) }

    fun sortPassThree() { sortCodes(uuidCodes()) }

    fun sortPassTwo() { sortCodes(uuidCodes()) }

    fun sortRandom() { sortCodes(uuidCodes()) }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()

    private fun mergeSortWords() { sortedEntries = uuidWords().also { mergeSortItems(it) } }

    private fun sortCodes(list: MutableList<Int>) { sortedEntries = list.also { insertionSortItems(it) }.map { it.toString() } }
}
