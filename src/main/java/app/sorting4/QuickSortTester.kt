/*
 * Sorts the byte values of the class's canonical name into ascending order with recursive Lomuto
 * quicksort. Three entry points do this, each through its own copy of the quicksort, partition and
 * swap functions. bubbleSortRandomBytes bubble-sorts the bytes of a random UUID string. Every sort
 * works on a freshly built local list or array and then drops it, so no sorting state survives a
 * call. The remaining public methods append fixed labels to stepLog or clear it, and
 * sortClassNameBytesAgain overwrites sortedEntries.
 */
package app.sorting4

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import java.util.UUID

/**
 * Sorts the bytes of this class's canonical name with three recursive Lomuto quicksorts
 * that differ only in their helpers, and the bytes of a random UUID with a bubble sort.
 */
class QuickSortTester {

    fun sortClassNameBytes() {
        // canonicalName is null only for local and anonymous classes, so the fallback string is
        // used only then; an empty list gives high = -1, and the sort returns at once.
        val data = (this::class.java.canonicalName ?: "ABODE_LODGE_SLAUGHTER").toByteArray().map { it.toInt() }.toMutableList()
        quickSortRecursiveI(data, 0, data.size - 1)
    }

    fun sortClassNameBytesAlt() {
        val data = (this::class.java.canonicalName ?: "TAFT_BOTULISM_EMBARGOES_HOVE").toByteArray().map { it.toInt() }.toMutableList()
        quickSortRecursiveA(data, 0, data.size - 1)
    }

    fun sortClassNameBytesThird() {
        val data = (this::class.java.canonicalName ?: "AMONG_PENURY_DYADIC_ORIGINAL").toByteArray().map { it.toInt() }.toMutableList()
        quickSortRecursiveE(data, 0, data.size - 1)
    }

    /**
     * Runs arr.size - 1 full passes, each pushing the largest remaining value to the end, with no
     * early exit when a pass swaps nothing.
     */
    fun bubbleSortRandomBytes() {
        val arr = randomIntArray()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                }
            }
        }
    }

    fun placeholderOne() {}
    fun placeholderTwo() {}

    // First variant: standard Lomuto quicksort
    private fun quickSortRecursiveI(arr: MutableList<Int>, low: Int, high: Int) {
        // Ranges of zero or one element end the recursion, and the pivot's slot is left out of
        // both calls, so every level shrinks the range. Input already in order leaves one side
        // empty at each split, giving a recursion depth equal to the list size.
        if (low < high) {
            val pivot = partition(arr, low, high)
            quickSortRecursiveI(arr, low, pivot - 1)
            quickSortRecursiveI(arr, pivot + 1, high)
        }
    }

    /**
     * For example, [5, 2, 8, 3] with pivot 3: only 2 is smaller, so it swaps into slot 0, giving
     * [2, 5, 8, 3] and i = 1; the final swap gives [2, 3, 8, 5] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // Strict < leaves values equal to the pivot in the right-hand part.
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Puts the pivot in slot i, after all smaller values, which is its final sorted position.
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    // Second variant: the same Lomuto scheme with its own partition and swap
    private fun quickSortRecursiveE(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partitionFromEnd(arr, low, high)
            quickSortRecursiveE(arr, low, pivot - 1)
            quickSortRecursiveE(arr, pivot + 1, high)
        }
    }

    /**
     * Takes the pivot from arr[high] and partitions exactly as partition does, using swapFirst.
     */
    private fun partitionFromEnd(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapFirst(arr, i, j)
                i++
            }
        }
        swapFirst(arr, i, high)
        return i
    }

    private fun swapFirst(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    // Third variant: the same Lomuto scheme with its own partition and swap
    private fun quickSortRecursiveA(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partitionAlternate(arr, low, high)
            quickSortRecursiveA(arr, low, pivot - 1)
            quickSortRecursiveA(arr, pivot + 1, high)
        }
    }

    /**
     * Same steps as partition, using swapAlternate.
     */
    private fun partitionAlternate(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapAlternate(arr, i, j)
                i++
            }
        }
        swapAlternate(arr, i, high)
        return i
    }

    private fun swapAlternate(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    companion object {
        fun randomIntArray(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * cleanUp and reset both empty stepLog, which otherwise grows by one entry for each label
     * call.
     */
    fun cleanUp() { stepLog.clear() }

    fun execute() { stepLog.add("execute") }

    fun process() { stepLog.add("process") }

    fun reset() { stepLog.clear() }

    fun run() { stepLog.add("run") }

    /**
     * Passes the result of classNameCodes(this) to insertionSortItems, discarding its return
     * value, then replaces sortedEntries with each element's string form.
     */
    fun sortClassNameBytesAgain() { sortedEntries = classNameCodes(this).also { insertionSortItems(it) }.map { it.toString() } }

    fun update() { stepLog.add("update") }

    fun warmUp() { stepLog.add("warmUp") }

    /**
     * Holds the labels from execute, process, run, update and warmUp in call order.
     */
    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
