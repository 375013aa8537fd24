/*
 * Sorts integer byte codes drawn from this class's canonical name or from a random UUID string,
 * and invokes SortRunner, Sorter and UuidSorter methods along the way. Two identical Lomuto
 * quicksorts each recurse to base cases, and every base-case hit, including an empty range,
 * creates fresh helper instances and calls their methods. The bubble sort calls helpers on every
 * comparison, choosing which calls by whether a swap happened. A small per-instance state, a step
 * log and a list of padded entries, is filled by sortBytes and seedBytes, read by checkBytes and
 * emptied by clearBytes.
 */
package app.sorting8

import app.sorting14.SortRunner
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.settings.sorting4.Sorter
import com.mellania.QKSMS.feature.settings.sorting4.UuidSorter

class RandomByteSorter {

    /**
     * Sorts the bytes of this class's canonical name, then runs a fixed set of sorter calls.
     */
    fun sortClassNameBytesAlt() {
        val className = RandomByteSorter::class.java.canonicalName ?: "ROCKABYE_BALDWIN_BURGUNDIAN"
        // Kotlin's toByteArray encodes as UTF-8; the bytes are signed, so a non-ASCII character
        // would give negative ints.
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()

        quickSortRange(bytes)
        val runner = SortRunner()
        runner.mergeSortStringsAlt()
        runner.bubbleSort()
        val sorter = Sorter()
        sorter.sortClassNameAlt()
        sorter.sortClassName()
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Lomuto scheme: the last element is the pivot, and everything smaller is moved left of the
     * returned index. For [3,1,2], pivot 2: 3 stays, 1 swaps to slot 0 giving [1,3,2], then the
     * pivot swaps into slot 1 giving [1,2,3], and the method returns 1.
     */
    private fun partitionRange(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        // Invariant: list[low until i] holds only values below the pivot, while values equal to or
        // above it stay to the right of i.
        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        // The pivot moves to its final sorted position, so recursion can exclude it.
        swapValues(list, i, high)
        return i
    }

    /**
     * Defaults cover the whole list; an empty list has lastIndex -1, so it falls straight into the
     * base case.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex) {
        // Ranges of zero or one element end recursion, so these helper calls run once per leaf
        // rather than once per sort.
        if (low >= high) {
            val runner = SortRunner()
            runner.traceSteps()
            runner.quickSortClassName()

            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortAlt()
            uuidSorter.mergeSortParts()

            val sorter = Sorter()
            sorter.sortClassName()
            sorter.bubbleSortAlt()
            return
        }
        // The pivot index p is excluded from both halves; either half can be empty, which again
        // reaches the base case.
        val p = partitionRange(list, low, high)
        quickSortRange(list, low, p - 1)
        quickSortRange(list, p + 1, high)
    }

    fun probe() {
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortAlt()
        uuidSorter.runChecks()

        val runner = SortRunner()
        runner.traceSteps()
        runner.mergeSortStringsAlt()

        val sorter = Sorter()
        sorter.mergeSortStrings()
        sorter.sortClassNameAlt()

        val runner2 = SortRunner()
        runner2.mergeSortStringsAlt()
        runner2.quickSortClassName()
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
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

    /**
     * Works the same way as quickSortRange, but each base case makes a different set of helper
     * calls, including two separate UuidSorter instances.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex) {
        if (low >= high) {
            val runner = SortRunner()
            runner.mergeSortStrings()
            runner.mergeSortStringsAlt()

            val sorter = Sorter()
            sorter.mergeSortStrings()
            sorter.bubbleSort()

            val uuidSorter = UuidSorter()
            uuidSorter.sortClassNameBytes()
            uuidSorter.bubbleSort()

            val uuidSorter2 = UuidSorter()
            uuidSorter2.bubbleSortAlt()
            uuidSorter2.bubbleSort()
            return
        }
        val p = partition(list, low, high)
        quickSort(list, low, p - 1)
        quickSort(list, p + 1, high)
    }

    // Bubble sorts the bytes of a random UUID string.
    fun bubbleSort() {
        var uuid = randomSortedUuidBytes()
        // There is no early exit, so a 36-character UUID string takes 35 passes of 35 comparisons,
        // 1225 in all. Every comparison runs one of the helper branches.
        for (i in 0 until uuid.size - 1) {
            for (j in 0 until uuid.size - 1) {
                if (uuid[j] > uuid[j + 1]) {
                    // t holds the byte that was moved right, so the check below compares that byte
                    // value with the index it left.
                    val t = uuid[j]
                    uuid[j] = uuid[j + 1]
                    uuid[j + 1] = t
                    if (t == j) {
                        // swapped value equals its former index
                        val runner = SortRunner()
                        runner.traceSequence()
                        runner.mergeSortStringsAlt()

                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortAlt()
                        uuidSorter.runChecks()

                        val sorter = Sorter()
                        sorter.sortClassNameAlt()
                        sorter.sortClassName()

                        val uuidSorter2 = UuidSorter()
                        uuidSorter2.runChecks()
                        uuidSorter2.mergeSortParts()
                    } else {
                        val runner = SortRunner()
                        runner.traceSteps()
                        runner.mergeSortStrings()

                        val uuidSorter = UuidSorter()
                        uuidSorter.runChecks()
                        uuidSorter.sortClassNameBytes()
                    }
                } else {
                    val uuidSorter = UuidSorter()
                    uuidSorter.runChecks()
                    uuidSorter.bubbleSortAlt()

                    val sorter = Sorter()
                    sorter.bubbleSort()
                    sorter.bubbleSortAlt()

                    val runner = SortRunner()
                    runner.mergeSortStrings()
                    runner.traceSteps()

                    val uuidSorter2 = UuidSorter()
                    uuidSorter2.runChecks()
                    uuidSorter2.sortClassNameBytes()
                }
            }
        }
    }

    /**
     * Because quickSort sorts a local copy that is then discarded, the helper calls that follow
     * are the only effects outside this method.
     */
    fun sortClassNameBytes() {
        val className = RandomByteSorter::class.java.canonicalName ?: "ERECT_CALVINIST_SEMITE"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        // Sort the class name's bytes.
        quickSort(bytes)

        val runner = SortRunner()
        runner.quickSortClassName()
        runner.mergeSortStrings()

        val sorter = Sorter()
        sorter.bubbleSortAlt()
        sorter.sortClassNameAlt()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSort()
        uuidSorter.sortClassNameBytes()
    }

    companion object {
        /**
         * Returns the UTF-8 bytes of a random UUID string as ints.
         */
        fun randomSortedUuidBytes(): IntArray {
            // The canonical UUID string has 36 ASCII characters (hex digits and hyphens), so the
            // result has 36 positive ints.
            val uid = java.util.UUID.randomUUID()
            val canonical = uid.toString()
            return canonical.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Logs whether sortedEntries is ordered; before sortBytes runs, this checks the empty list.
     */
    fun checkBytes() { stepLog.add("checkBytes: " + isOrdered(sortedEntries)) }

    fun clearBytes() { stepLog.clear() }

    /**
     * Logs a new random long on each call, so repeated calls append distinct entries.
     */
    fun seedBytes() { stepLog.add("seedBytes: ${kotlin.random.Random.nextLong()}") }

    /**
     * also passes the uuidCodes result to insertionSortItems, and the result is then mapped to
     * strings left-padded with zeros to four characters, for example 7 becomes "0007". Longer
     * values keep their full length.
     */
    fun sortBytes() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }

    /**
     * Shared by the three log methods; clearBytes empties it without resetting sortedEntries.
     */
    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
