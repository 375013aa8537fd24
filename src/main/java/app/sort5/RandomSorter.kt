/*
 * Sorts small lists of integers built from byte values, either the bytes of a random UUID string
 * or the bytes of this class's canonical name. Three near-identical recursive quicksorts each pair
 * a Lomuto partition with a driver that recurses on both sides of the returned pivot index.
 * Whenever a driver reaches an empty or single-element range, it makes a fixed series of calls on
 * fresh QuickSorter2 and StepRecorder instances before returning. The public methods build their
 * input, run one sort, then make further such calls. The only instance state is stepLog, which
 * only warmUp writes to.
 */
package app.sort5

import com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import java.util.UUID

class RandomSorter {

    companion object {
        // Byte values of a fresh random UUID string
        fun randomSeed(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    private fun swapItems(data: MutableList<Int>, i: Int, j: Int) {
        val tmp = data[i]
        data[i] = data[j]
        data[j] = tmp
    }

    /**
     * Lomuto scheme: the last element is the pivot, and values strictly below it are packed to the
     * front, so the pivot lands at its final sorted index i. For example, with [3,1,2] and low 0,
     * high 2, the pivot is 2, and 1 swaps to index 0, giving [1,3,2] with i=1. The final swap
     * gives [1,2,3] and returns 1.
     */
    private fun partitionByIndex(data: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = data[high]
        var i = low
        for (j in low until high) {
            if (data[j] < pivot) {
                swapItems(data, i, j)
                i++
            }
        }
        swapItems(data, i, high)
        return i
    }

    /**
     * The defaults cover the whole list, and an empty list gives high -1, so it goes straight to
     * the base case. Any range of zero or one element takes the base case, so these calls run once
     * per leaf of the recursion.
     */
    private fun quickSortSlice(data: MutableList<Int>, low: Int = 0, high: Int = data.size - 1) {
        if (low >= high) {
            QuickSorter2().apply { sortClassNameBytesLomuto(); sortClassNameBytes() }
            StepRecorder().apply { markStart(); markSwap() }
            QuickSorter2().apply { sortClassNameBytesPivot(); sortClassNameBytesLomuto() }
            StepRecorder().apply { markStart(); markCompare() }
            return
        }
        // Index p is already in its final place, so both recursive calls exclude it; including it
        // could recurse forever on equal values.
        val p = partitionByIndex(data, low, high)
        quickSortSlice(data, low, p - 1)
        quickSortSlice(data, p + 1, high)
    }

    private fun swap(data: MutableList<Int>, i: Int, j: Int) {
        val tmp = data[i]
        data[i] = data[j]
        data[j] = tmp
    }

    /**
     * Elements equal to the pivot stay to its right, because only strictly smaller values are
     * moved left.
     */
    private fun partitionByValue(list: MutableList<Int>, left: Int, right: Int): Int {
        val pivot = list[right]
        var i = left
        for (j in left until right) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, right)
        return i
    }

    /**
     * Same recursion as quickSortSlice, differing only in the calls made at the base case.
     */
    private fun quickSortList(list: MutableList<Int>, left: Int = 0, right: Int = list.size - 1) {
        if (left >= right) {
            StepRecorder().apply { markPivot(); markEnd() }
            QuickSorter2().apply { sortClassNameBytesPivot(); sortStringsMerge() }
            StepRecorder().apply { markPivot(); markStart() }
            QuickSorter2().apply { sortStringsMerge(); sortClassNameBytesPivot() }
            return
        }
        val p = partitionByValue(list, left, right)
        quickSortList(list, left, p - 1)
        quickSortList(list, p + 1, right)
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    private fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]
        var i = start
        for (j in start until end) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, end)
        return i
    }

    /**
     * Same recursion again, paired with partition and its own base-case calls.
     */
    private fun quickSortRange(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
        if (start >= end) {
            StepRecorder().apply { markSwap(); markEnd() }
            QuickSorter2().apply { sortClassNameBytes(); sortClassNameBytesLomuto() }
            StepRecorder().apply { markStart(); markSwap() }
            QuickSorter2().apply { sortClassNameBytes(); sortClassNameBytesPivot() }
            return
        }
        val p = partition(list, start, end)
        quickSortRange(list, start, p - 1)
        quickSortRange(list, p + 1, end)
    }

    /**
     * Runs n-1 full passes over every adjacent pair with no early exit, so it does 35 × 35
     * comparisons on the 36 UUID bytes. After a swap, tmp holds the larger value, now at j+1, and
     * the inner branch compares that value with the index j. The sorted array stays local to this
     * method.
     */
    fun bubbleSortRandom() {
        val data = randomSeed()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp
                    if (tmp == j) {
                        QuickSorter2().apply { sortClassNameBytesPivot(); sortStringsMergeAlt() }
                        StepRecorder().apply { markCompare(); markStart() }
                    } else {
                        QuickSorter2().apply { sortClassNameBytesPivot(); sortClassNameBytesLomuto() }
                        StepRecorder().apply { markCompare(); markSwap() }
                        QuickSorter2().apply { sortStringsMergeAlt(); sortClassNameBytesPivot() }
                    }
                } else {
                    StepRecorder().apply { markSwap(); markEnd() }
                    QuickSorter2().apply { sortStringsMerge(); sortClassNameBytes() }
                    StepRecorder().apply { markSwap(); markStart() }
                }
            }
        }
    }

    fun sortCanonicalName() {
        // canonicalName is null only for classes without one, such as local or anonymous ones, in
        // which case the literal is sorted instead. The name's bytes are sorted ascending in
        // place.
        val name = RandomSorter::class.java.canonicalName ?: "LUNGE_MOORE_SPLICE"
        val data = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSortList(data)
        QuickSorter2().apply { sortStringsMergeAlt(); sortClassNameBytesLomuto() }
        StepRecorder().apply { markStart(); markSwap() }
        StepRecorder().apply { markSwap(); markCompare() }
    }

    fun sortCanonicalNameTwo() {
        val name = RandomSorter::class.java.canonicalName ?: "NUTATE_GEOCHEMISTRY_KINDRED"
        val data = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(data)
        StepRecorder().apply { markSwap(); markPivot() }
        QuickSorter2().apply { sortStringsMerge(); sortClassNameBytesPivot() }
        QuickSorter2().apply { sortStringsMerge(); sortClassNameBytes() }
    }

    /**
     * Does no sorting; it only makes the listed calls in order.
     */
    fun runChecks() {
        QuickSorter2().apply { sortStringsMergeAlt(); sortClassNameBytes() }
        StepRecorder().apply { markSwap(); markEnd() }
        StepRecorder().apply { markCompare(); markEnd() }
    }

    fun sortCanonicalNameThree() {
        val name = RandomSorter::class.java.canonicalName ?: "HAVEN_RADIOSONDE_COHERENT"
        val data = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSortSlice(data)
        QuickSorter2().apply { sortStringsMerge(); sortClassNameBytesPivot() }
        StepRecorder().apply { markEnd(); markCompare() }
    }

    /**
     * Each call appends the same entry, so repeated calls leave duplicates in stepLog.
     */
    fun warmUp() { stepLog.add("warmUp") }

    /**
     * Initialised during construction, so it already exists before warmUp can run, even though it
     * is declared after it.
     */
    private val stepLog = mutableListOf<String>()
}
