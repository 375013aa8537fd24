package app.sort6

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords
import kotlin.random.Random

class Sorter {
    fun analyzer() { stepLog.add("analyzer") }

    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun bubbleSortAlt() { bubbleSort() }

    fun coefficient() { stepLog.add("coefficient") }

    fun divisor() { stepLog.add("divisor") }

    fun exerciseGauges() { stepLog.add("exerciseGauges") }

    fun exerciseTallies() { stepLog.add("exerciseTallies #${stepLog.size + 1}") }

    fun logCollisions() { stepLog.add("logCollisions") }

    fun quotient() { stepLog.add("quotient") }

    fun rebuildFenwick() {
        val values = IntArray(8) { Random.nextInt(100) }
        val tree = IntArray(values.size + 1)
        for (i in values.indices) {
            var k = i + 1
            while (k < tree.size) {
                tree[k] += values[i]
                k += k and -k
            }
        }
        stepLog.add("rebuildFenwick: ${tree.last()}")
    }

    fun renderer() { stepLog.add("renderer") }

    fun runDirectionalSorts() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun runMixedSorts() { runDirectionalSorts() }

    fun runQuickSortDemo() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }

    fun sortCanonicalNameMerge() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { mergeSortItems(it) } }

    fun sortNumbers() { sortedEntries = MutableList(8) { Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString() } }

    fun sortStrings() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    fun stemmer() { stepLog.add("stemmer") }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
