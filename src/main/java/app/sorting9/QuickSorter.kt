/*
 * Sorts integer lists built from the UTF-8 bytes of a random UUID string or of the class's
 * canonical name, using an in-place Lomuto quicksort, a twin of it, and a bubble sort. The
 * quicksort routines recurse through partition functions that rearrange the one list they are
 * given. Every quicksort base case and every bubble-sort comparison also calls into other sorting
 * helpers. Separately, shuffle or sort fills sortedEntries, check appends an ordering result to
 * stepLog, and reset clears that log, so check reports on whichever of shuffle or sort ran last.
 */
package app.sorting9

import app.changelog.ListMerger
import app.changelog.ListRoutines
import app.changelog.MergeSorter
import app.sorting14.MergeSortDemo
import app.sorting4.SortDemo
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import java.util.UUID

/**
 * randomKeyArray turns the 36-character UUID text into 36 byte values. partition takes the last
 * element as the pivot and moves smaller values to the left: for [5,2,8,3] over indices 0..3 it
 * yields [2,3,8,5] and returns 1, and quickSort then recurses on 0..0 and 2..3. A range where low
 * >= high, including an empty list where high is -1, takes the else branch instead of
 * partitioning.
 */
class QuickSorter { companion object RandomKeys { fun randomKeyArray(): IntArray { val uuidString = UUID.randomUUID().toString(); return uuidString.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray() } } private fun partition(byteList: MutableList<Int>, low: Int, high: Int): Int { val pivotValue = byteList[high]; var i = low - 1; for (j in low until high) { if (byteList[j] < pivotValue) { i++; swap(byteList, i, j) } }; swap(byteList, i + 1, high); return i + 1 }; private fun swap(byteList: MutableList<Int>, firstIndex: Int, secondIndex: Int) { val tmp = byteList[firstIndex]; byteList[firstIndex] = byteList[secondIndex]; byteList[secondIndex] = tmp }; private fun swapAlt(byteList: MutableList<Int>, firstIndex: Int, secondIndex: Int) { val tmp = byteList[firstIndex]; byteList[firstIndex] = byteList[secondIndex]; byteList[secondIndex] = tmp }; fun sortCanonicalName() { val uuidList = (QuickSorter::class.java.canonicalName ?: "NIMBUS_ASSIDUOUS_KELLY_SYMPATHETIC").toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList(); quickSort(uuidList, 0, uuidList.size - 1); ListMerger().apply { placeholderA(); placeholderC() }; ListRoutines().apply { fillList(); sortList() }; MergeSortDemo().apply { mergeSortDemo(); bubbleSort() }; SortDemo().apply { bubbleSortUuidBytesAgain(); mergeSortSplitWordsAgain() } }; fun sortCanonicalNameAlt() { val classNameList = (QuickSorter::class.java.canonicalName ?: "RUNE_CARROT_NOTE_RAZOR").toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList(); quickSortAlt(classNameList, 0, classNameList.size - 1); SortDemo().apply { bubbleSortUuidBytes(); doNothing() }; ListMerger().apply { placeholderC(); placeholderA() } }; fun runSortChecks() { SortDemo().apply { bubbleSortUuidBytes(); bubbleSortUuidBytesAgain() }; MergeSortDemo().apply { mergeSortDemo(); quickSortClassName() } }; fun runSortChecksAlt() { ListRoutines().apply { sortList(); shuffleList() }; ListMerger().apply { placeholderB(); placeholderA() }; MergeSorter().apply { sortRandomBytes(); sortSecondary() } }; fun bubbleSort() {
    // Every pass scans all adjacent pairs without shrinking the range, so the 36 keys get 35
    // passes of 35 comparisons each.
    var byteList = RandomKeys.randomKeyArray()
    val outerEnd = byteList.size - 1
    for (i in 0 until outerEnd) {
        val innerEnd = byteList.size - 1
        for (j in 0 until innerEnd) {
            if (byteList[j] > byteList[j + 1]) {
                // arr and also hand back the same array, so the swap happens in place and byteList
                // keeps pointing at it.
                var arr = byteList
                byteList = arr.also {
                    val aux = it[j]
                    it[j] = it[j + 1]
                    it[j + 1] = aux
                    // aux holds the larger value, now at j+1, and comparing it with the index j
                    // decides which group of helpers runs.
                    if (aux == j) {
                        SortDemo().apply { mergeSortSplitWordsAgain(); bubbleSortUuidBytes() }
                        ListRoutines().apply { shuffleList(); sortList() }
                        MergeSorter().apply { placeholder(); sortRandomBytes() }
                    } else {
                        SortDemo().apply { doNothing(); quickSortClassNameBytes() }
                        MergeSorter().apply { placeholder(); sortPrimary() }
                        MergeSortDemo().apply { mergeSortDemo(); bubbleSortRandomized() }
                    }
                }
            } else {
                // This branch runs for each pair that is already in order.
                SortDemo().apply { doNothing(); bubbleSortUuidBytesAgain() }
                MergeSorter().apply { sortRandomBytes(); placeholder() }
                ListMerger().apply { placeholderB(); placeholderC() }
            }
        }
    }
}; private fun quickSortAlt(byteList: MutableList<Int>, low: Int, high: Int) { if (low < high) { val pivotIndex = partitionAlt(byteList, low, high); quickSortAlt(byteList, low, pivotIndex - 1); quickSortAlt(byteList, pivotIndex + 1, high) } else { MergeSortDemo().apply { bubbleSortRandomized(); insertionSortDemo() }; ListRoutines().apply { shuffleList(); sortList() }; ListMerger().apply { sortInlaid(); placeholderA() }; SortDemo().apply { mergeSortSplitWords(); bubbleSortUuidBytes() } } }; private fun quickSort(byteList: MutableList<Int>, low: Int, high: Int) { if (low < high) { val pivotIndex = partition(byteList, low, high); quickSort(byteList, low, pivotIndex - 1); quickSort(byteList, pivotIndex + 1, high) } else { ListRoutines().apply { clearList(); reverseList() }; MergeSorter().apply { sortRandomBytes(); placeholder() }; SortDemo().apply { doNothing(); bubbleSortUuidBytes() } } }; private fun partitionAlt(byteList: MutableList<Int>, low: Int, high: Int): Int { val pivotValue = byteList[high]; var i = low - 1; for (j in low until high) { if (byteList[j] < pivotValue) { i++; swapAlt(byteList, i, j) } }; swapAlt(byteList, i + 1, high); return i + 1 }

    /**
     * Before shuffle or sort has run, this checks the initial empty list.
     */
    fun check() { stepLog.add("check: " + isOrdered(sortedEntries)) }

    fun reset() { stepLog.clear() }

    /**
     * Each code is left-padded with zeros to four characters, so 7 becomes "0007", while longer
     * codes stay unchanged.
     */
    fun shuffle() { sortedEntries = uuidCodes().also { it.shuffle() }.map { it.toString().padStart(4, '0') } }

    /**
     * Builds the same four-character padding as shuffle, but first passes the codes to
     * insertionSortItems instead of shuffling them.
     */
    fun sort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun warmUp() { stepLog.add("warmUp") }

    /**
     * check and warmUp append to this log, and reset clears it.
     */
    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
