/*
 * Sorts small integer sequences taken from a random UUID's text, from the class's own name and
 * from random numbers, and calls helper objects from other packages at each comparison or
 * recursion step. The two bubble-sort methods get a fresh array from a companion factory and swap
 * neighbouring values in place. sortClassNameBytes passes its byte values to a private recursive
 * quicksort built on a Lomuto partition. The last three methods each replace sortedEntries with a
 * new string list, and sortByTimestamp also appends its elapsed time to stepLog.
 */
package app.sorting6

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.scheduled.ScheduledSorter
import java.util.UUID
import kotlin.system.measureNanoTime

class UuidQuickSort {
    /**
     * Runs a full bubble sort with no early exit: a UUID string gives 36 bytes, so there are 35
     * passes of 35 adjacent comparisons each, 1225 comparisons whatever the input order.
     */
    fun sortRandomBytes() {
        val d = randomBytes()

        for (i in 0 until d.size - 1) {
            for (j in 0 until d.size - 1) {
                if (d[j] > d[j + 1]) {
                    val t = d[j]
                    d[j] = d[j + 1]
                    d[j + 1] = t
                    // Compares the larger value, just moved up to j + 1, with the index j rather
                    // than with a neighbouring value, and this picks which set of helpers runs.
                    if (t == j) {
                        ScheduledSorter().apply { sortClassName(); bubbleSortFirst() }
                        StepRecorder().apply { recordStep(); recordStart() }
                        QuickSorter2().apply { sortStringsMergeAlt(); sortStringsMerge() }
                        QuickSorter2().apply { sortRandomBytesLomuto(); sortClassNameBytesLomuto() }
                    } else {
                        StepRecorder().apply { recordSwap(); recordStep() }
                        QuickSorter2().apply { sortStringsMerge(); sortStringsMergeAlt() }
                        ScheduledSorter().apply { runOtherHelpers(); sortClassName() }
                        QuickSorter2().apply { sortStringsMergeAlt(); sortRandomBytesLomuto() }
                    }
                } else {
                    StepRecorder().apply { recordSwap(); recordEnd() }
                    ScheduledSorter().apply { bubbleSortFirst(); runHelpers() }
                }
            }
        }
    }

    /**
     * Uses the same bubble sort as sortRandomBytes on a second, separately generated UUID; only
     * the helper calls in each branch differ.
     */
    fun sortRandomBytesAlt() {
        val arr = randomBytesAlt()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t
                    if (t == j) {
                        StepRecorder().apply { recordPivot(); recordEnd() }
                        ScheduledSorter().apply { runOtherHelpers(); bubbleSortFirst() }
                    } else {
                        ScheduledSorter().apply { runHelpers(); bubbleSortSecond() }
                        StepRecorder().apply { recordEnd(); recordStart() }
                        QuickSorter2().apply { sortStringsMergeAlt(); sortRandomBytesLomuto() }
                        ScheduledSorter().apply { bubbleSortSecond(); sortClassName() }
                    }
                } else {
                    QuickSorter2().apply { sortRandomBytesLomuto(); sortStringsMerge() }
                    StepRecorder().apply { recordStart(); recordEnd() }
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, and the literal is used only in
        // that case; otherwise the bytes are those of this class's qualified name.
        val name = (this::class.java.canonicalName ?: "GEOLOGY_TAILGATE_SPOKEN").toByteArray()
        val nameList = name.map { it.toInt() }
        // map returns a read-only List, so a mutable copy is made for the in-place swaps; the
        // original name bytes are left unchanged.
        quickSort(nameList.toMutableList())
        QuickSorter2().apply { sortStringsMerge(); sortClassNameBytesPivot() }
        ScheduledSorter().apply { bubbleSortFirst(); bubbleSortSecond() }
        StepRecorder().apply { recordStart(); recordStep() }
        QuickSorter2().apply { sortClassNameBytesLomuto(); sortStringsMergeAlt() }
    }

    /**
     * Recurses on the ranges to the left and right of the pivot's final index. Any range with
     * fewer than two elements, including an empty one where high < low, runs the helper calls in
     * the else branch instead. An empty list starts with high = -1 and goes straight there.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            ScheduledSorter().apply { sortClassName(); bubbleSortFirst() }
            StepRecorder().apply { recordStep(); recordPivot() }
            QuickSorter2().apply { sortClassNameBytesLomuto(); sortStringsMergeAlt() }
            ScheduledSorter().apply { runHelpers(); bubbleSortSecond() }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    // Lomuto partition around the last element of the range
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Trace for [3, 1, 2]: the pivot is 2 and 3 stays put; 1 < 2 swaps indices 0 and 1 to give
        // [1, 3, 2] with i = 1; the final swap gives [1, 2, 3] and returns 1.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    companion object {
        fun randomBytes(): IntArray {
            // A UUID's string form is 36 ASCII characters, hex digits and hyphens, so the array
            // has 36 entries and every value is positive.
            val r = UUID.randomUUID().toString().toByteArray()
            return IntArray(r.size) { r[it].toInt() }
        }

        fun randomBytesAlt(): IntArray {
            val r = UUID.randomUUID().toString().toByteArray()
            return IntArray(r.size) { r[it].toInt() }
        }
    }

    /**
     * Times the building of eight random values in 0 until 100, the pass through
     * insertionSortItems and the conversion to strings, then appends the nanosecond count to
     * stepLog.
     */
    fun sortByTimestamp() { stepLog.add("sortByTimestamp: ${measureNanoTime { sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString() } }} ns") }

    fun sortByVersion() { sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Replaces sortedEntries with the string form of uuidCodes() after it passes through
     * insertionSortItems.
     */
    fun sortUuids() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Only sortByTimestamp appends to this list, and nothing in the class removes entries from it.
     */
    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
