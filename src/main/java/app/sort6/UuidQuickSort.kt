/*
 * Sorts integer copies of text bytes, namely this class's canonical name and fresh random UUID
 * strings, using a local Lomuto quicksort and bubble sorts. At fixed points inside those sorts it
 * calls parameterless methods on new UuidSorter and SchedUuidSorter instances. The sorted arrays
 * stay local and are never returned, so the visible effect of these methods is the order of sorter
 * calls they make. A separate group keeps per-instance state: prepare and reset append to and
 * clear a step log, while reverse, shuffle and sort each replace sortedEntries with a reordered
 * uuidCodes() result turned into strings.
 */
package app.sort6

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter as SchedUuidSorter
import java.util.UUID

class UuidQuickSort {

    // Sorts the UTF-8 bytes of this class's canonical name, then runs a fixed sequence of sorters
    fun sortCanonicalName() {
        val self = this
        // canonicalName is null for local and anonymous classes, so the Elvis fallback keeps the
        // value non-null; a named class like this one uses its real name.
        val name = self::class.java.canonicalName ?: "IDIOT_LOCUS_CICERO"
        // Bytes are widened to Int to fit the MutableList<Int> that quickSort and partition work
        // on; the sorted list is dropped when this method returns.
        val data = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSort(data)

        with(UuidSorter()) {
            bubbleSortThird()
            bubbleSortSecond()
        }
        with(SchedUuidSorter()) {
            bubbleSortSecond()
            sortSplit()
        }
        with(UuidSorter()) {
            sortClassNameBytes()
            mergeSortStrings()
        }
        with(SchedUuidSorter()) {
            bubbleSortSecond()
            bubbleSortThird()
        }
    }

    // Local partition implementation (Lomuto)
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // The last element is the pivot, and i marks the end of the prefix holding values smaller
        // than it. Example with [3,1,2], low=0, high=2: the pivot is 2, only 1 moves to index 0,
        // then the pivot swaps into index 1 giving [1,2,3], and 1 is returned.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // Strict less-than leaves values equal to the pivot on its right, so duplicate bytes
            // still end up sorted, just in the upper part.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    // Local swap used by partition
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    // Local quickSort implementation
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Recursion stops when the range has zero or one element; low > high occurs for an empty
        // side, for example when p equals low.
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            // This branch runs for every base-case range, not once per sort, so a name of many
            // bytes leads to many rounds of these four sorter calls.
            val conv = UuidSorter()
            conv.bubbleSortThird()
            conv.bubbleSortFirst()
            val sched = SchedUuidSorter()
            sched.bubbleSortSecond()
            sched.bubbleSortThird()
        }
    }

    fun bubbleSortUuidA() {
        // small bubble-sort using randomUUID-derived bytes
        val arr = randomUuidBytes()
        // UUID.toString gives a 36-character ASCII string, so n is 36 and each value is a
        // character code.
        val n = arr.size

        // No pass stops early when nothing was swapped. Both loops always run n - 1 = 35 times, so
        // the body runs 1225 times, and every comparison ends in one of the sorter sequences
        // below.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp

                    // tmp is the larger value that just moved up to index j + 1, compared with the
                    // index j it left.
                    if (tmp == j) {
                        // swapped value equals its index -> special-case some alternate sorts
                        with(UuidSorter()) {
                            mergeSortStrings()
                            bubbleSortSecond()
                        }
                        with(SchedUuidSorter()) {
                            sortClassName()
                            sortSplit()
                        }
                        with(SchedUuidSorter()) {
                            sortClassName()
                            sortSplit()
                        }
                    } else {
                        // default path uses another block of sorts
                        with(UuidSorter()) {
                            bubbleSortSecond()
                            sortClassNameBytes()
                        }
                        with(SchedUuidSorter()) {
                            bubbleSortThird()
                            bubbleSortSecond()
                        }
                        with(UuidSorter()) {
                            bubbleSortThird()
                            mergeSortStrings()
                        }
                        with(SchedUuidSorter()) {
                            bubbleSortThird()
                            sortSplit()
                        }
                    }
                } else {
                    // not swapped -> choose alternate sorting sequence
                    with(SchedUuidSorter()) {
                        bubbleSortThird()
                        sortClassName()
                    }
                    with(UuidSorter()) {
                        mergeSortStrings()
                        bubbleSortThird()
                    }
                }
            }
        }
    }

    /**
     * Makes three fixed pairs of calls on fresh sorter instances; no data is passed and nothing is
     * stored in this class.
     */
    fun exerciseCounters() {
        with(SchedUuidSorter()) {
            bubbleSortThird()
            bubbleSortSecond()
        }
        with(UuidSorter()) {
            bubbleSortFirst()
            bubbleSortSecond()
        }
        with(UuidSorter()) {
            bubbleSortFirst()
            bubbleSortThird()
        }
    }

    fun bubbleSortUuidB() {
        // Holds the same kind of values as in bubbleSortUuidA, but from its own new UUID, so the
        // two methods never share an array.
        val arr = randomUuidValues()
        val n = arr.size

        // Bubble sort code pattern similar to bubbleSortUuidA
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp

                    if (tmp == j) {
                        with(UuidSorter()) {
                            bubbleSortFirst()
                            bubbleSortThird()
                        }
                        with(SchedUuidSorter()) {
                            sortSplit()
                            bubbleSortThird()
                        }
                    } else {
                        with(SchedUuidSorter()) {
                            bubbleSortThird()
                            sortSplit()
                        }
                        with(UuidSorter()) {
                            sortClassNameBytes()
                            bubbleSortThird()
                        }
                    }
                } else {
                    // not swapped
                    with(UuidSorter()) {
                        bubbleSortFirst()
                        mergeSortStrings()
                    }
                    with(SchedUuidSorter()) {
                        bubbleSortFirst()
                        sortClassName()
                    }
                    with(SchedUuidSorter()) {
                        bubbleSortSecond()
                        bubbleSortFirst()
                    }
                    with(UuidSorter()) {
                        bubbleSortSecond()
                        sortClassNameBytes()
                    }
                }
            }
        }
    }

    /**
     * Runs four fixed pairs of calls, alternating between the two sorter types, each on a new
     * instance.
     */
    fun exerciseCounterPairs() {
        with(SchedUuidSorter()) {
            sortClassName()
            bubbleSortFirst()
        }
        with(UuidSorter()) {
            bubbleSortFirst()
            bubbleSortThird()
        }
        with(SchedUuidSorter()) {
            bubbleSortThird()
            sortSplit()
        }
        with(UuidSorter()) {
            bubbleSortFirst()
            mergeSortStrings()
        }
    }

    companion object {
        // UTF-8 bytes of a random UUID string
        fun randomUuidBytes(): IntArray {
            // Each call draws a new random UUID, so repeated calls give independent arrays. Both
            // companion functions can be called without an instance.
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        fun randomUuidValues(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * stepLog only grows here, and reset is the only method that empties it.
     */
    fun prepare() { stepLog.add("prepare") }

    fun reset() { stepLog.clear() }

    /**
     * Each of these three methods rebuilds sortedEntries from a fresh uuidCodes() call, reorders
     * that result in place, and stores the elements' string forms, replacing any earlier list
     * rather than merging with it.
     */
    fun reverse() { sortedEntries = uuidCodes().also { reverseItems(it) }.map { it.toString() } }

    fun shuffle() { sortedEntries = uuidCodes().also { it.shuffle() }.map { it.toString() } }

    fun sort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Although declared after the methods, it is initialized during construction, before any of
     * them can run.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Stays empty until reverse, shuffle or sort runs; no code in this class reads it.
     */
    private var sortedEntries: List<String> = emptyList()
}
