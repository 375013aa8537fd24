/*
 * Sorts byte lists and UUID-derived arrays with quicksort and bubble sort, interleaving calls on
 * new MergeSorter and StepRecorder instances. Each of those instances is created, given two or
 * more calls in the order written inside apply, and then dropped, so no instance carries state
 * from one step to the next. quickSort and quickSortWithCounters recurse through partition and
 * partitionAlt, which differ only in their swap helper. They run their extra calls at every base
 * case, once per range of zero or one element. runSortSequence stores the only retained result, in
 * sortedEntries.
 */
package app.sorting14

import app.sorting12.MergeSorter
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.common.util.uuidCodes
import java.util.UUID

class QuickSortDemo {

    /**
     * Each call builds a new IntArray from a new UUID, so repeated bubbleSort runs get different
     * data.
     */
    companion object {
        /** Returns the bytes of a random UUID string as an IntArray of length 36. */
        fun randomIntArray(): IntArray =
            UUID.randomUUID().toString().encodeToByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * A fresh StepRecorder and a fresh MergeSorter are used, so these calls cannot see state left
     * by earlier methods of this class.
     */
    fun runOperations() {
        StepRecorder().apply{
            recordSwap()
            recordFinish()
        }
        MergeSorter().apply {
            runTaskSequence()
            sortWords()
        }
    }

    fun runOperationsAlt() {
        StepRecorder().apply{
            recordPass()
            recordStart()
        }
        MergeSorter().apply {
            runCleanup()
            sortNames()
        }
        MergeSorter().apply {
            runCleanup()
            runTaskSequence()
        }
        StepRecorder().apply{
            recordSwap()
            recordFinish()
        }
    }

    /**
     * end is size - 1 and inclusive; an empty list would give -1 and only reach the base-case
     * branch.
     */
    fun runQuickSortDemo () {
        val name = QuickSortDemo::class.java.canonicalName
            ?: "EMMANUEL_DIVERSE_SECT_ZIGZAGGING"
        val data = name.encodeToByteArray().toList().map { it.toInt() }.toMutableList()
        quickSort(data, 0, data.size - 1)

        MergeSorter().apply {
            sortNames()
            sortWords()
        }

        StepRecorder().apply{
            recordFinish()
            recordStart()
        }

        MergeSorter().apply {
            runCleanup()
            sortNames()
        }
    }

    fun runQuickSortAltDemo() {
        val name = QuickSortDemo::class.java.canonicalName
            ?: "MALTESE_THROTTLE_ANABAPTIST_ADVERT"
        // Mapping the ByteArray directly gives the same Int list as going through toList first.
        val data = name.encodeToByteArray().map { it.toInt() }.toMutableList()
        quickSortWithCounters(data, 0, data.size - 1)

        MergeSorter().apply {
            runTaskSequence()
            sortNames()
        }

        StepRecorder().apply{
            recordSwap()
            recordStart()
        }
    }
    
    /**
     * As in the other bubble sorts, every pass scans all adjacent pairs. In addition, each
     * comparison triggers a block of MergeSorter and StepRecorder calls, whether or not a swap
     * happens.
     */
    fun bubbleSort() {
        val values = randomIntArray()

        for (i in 0 until values.size - 1)
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j+1]) { // swap
                    val a = values[j]
                    values[j] = values[j+1]
                    values[j+1] = a
                    // Here a holds the larger value that just moved to j + 1, so this compares a
                    // byte value against the loop index j, not against another element.
                    if (a == j) {
                        MergeSorter().apply {
                            runCleanup()
                            sortNames()
                        }
                        StepRecorder().apply{
                            recordStep()
                            recordStart()
                        }
                        MergeSorter().apply {
                            runTaskSequence()
                            runCleanup()
                        }
                        StepRecorder().apply{
                            recordSwap()
                            recordStep()
                        }
                    } else {
                        StepRecorder().apply{
                            recordStart()
                            recordFinish()
                        }
                        MergeSorter().apply {
                            runTaskSequence()
                            runCleanup()
                        }
                    }
                } else {
                    // This runs for every adjacent pair already in order, including equal values,
                    // since only a strict greater-than swaps.
                    MergeSorter().apply {
                        sortNames()
                        runCleanup()
                    }
                    StepRecorder().apply{
                        recordStep()
                        recordStart()
                    }
                }
            }
    }

    /**
     * The else branch runs once for every range of length zero or one. For [3, 1, 2], partition
     * returns 1, and the two calls on ranges (0, 0) and (2, 2) each reach it.
     */
    private fun quickSort(data: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {

            val pos = partition(data, start, end)

            quickSort(data, start, pos - 1)
            quickSort(data, pos + 1, end)
        } else {
            MergeSorter().apply {
                sortNames()
                sortWords()
            }
            StepRecorder().apply{
                recordStep()
                recordSwap()
            }
            StepRecorder().apply{
                recordStart()
                recordFinish()
            }
        }
    }

    /**
     * This mirrors quickSort but uses partitionAlt, with a different sequence of calls at each
     * base case.
     */
    private fun quickSortWithCounters(data: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {

            val pos = partitionAlt(data, start, end)

            quickSortWithCounters(data, start, pos - 1)
            quickSortWithCounters(data, pos + 1, end)
        } else {
            MergeSorter().apply {
                runTaskSequence()
                runCleanup()
            }
            StepRecorder().apply{
                recordStep()
                recordFinish()
            }
            MergeSorter().apply {
                sortNames()
                runTaskSequence()
            }
            StepRecorder().apply{
                recordPass()
                recordFinish()
            }
        }
    }


    /**
     * Lomuto scheme: values smaller than the pivot gather before pos, and the pivot lands at pos,
     * its final sorted index.
     */
    private fun partition(data: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = data[end]
        var pos = start
        for (i in start until end) {
            if (data[i] < pivot) {
                swapItems(data, pos, i)
                pos++
            }
        }

        swapItems(data, pos, end)
        return pos
    }

    /**
     * The logic is identical to partition apart from calling swapValues, so both produce the same
     * order for the same input.
     */
    private fun partitionAlt(data: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = data[end]
        var pos = start
        for (i in start until end) {
            if (data[i] < pivot) {
                swapValues(data, pos, i)
                pos++
            }
        }

        swapValues(data, pos, end)
        return pos
    }

    private fun swapItems(data: MutableList<Int>, i1 : Int, i2 : Int) {
        val tmp = data[i1]
        data[i1] = data[i2]
        data[i2] = tmp
    }

    private fun swapValues(data: MutableList<Int>, i1 : Int, i2 : Int) {
        val top = data[i1]
        data[i1] = data[i2]
        data[i2] = top
    }

    /**
     * insertionSortItems receives the list from uuidCodes, and that same list is then converted to
     * strings, so any in-place reordering carries into sortedEntries.
     */
    fun runSortSequence() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    private var sortedEntries: List<String> = emptyList()
}
