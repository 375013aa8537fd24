package com.mellania.QKSMS.feature.compose.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.sorting2.StringMergeSorter
import com.mellania.QKSMS.feature.settings.ListSorter

/**
 * A quick sort utility class that recursively sorts a list of integers.
 *
 * This class implements the Quick Sort algorithm in three variants, each using the Lomuto
 * partition scheme with its own partition and swap helpers. It also calls several routines
 * from [StringMergeSorter] and [ListSorter] that take no arguments.
 *
 * Note: the sorted data built by the public methods is discarded once sorting finishes.
 */
class QuickSorter {
    companion object
    
    /**
     * Recursively sorts a sub-array using the Lomuto partition scheme (variant C).
     * Delegates to [partitionBack] for partitioning; when the sub-array has at most one
     * element, calls routines of [StringMergeSorter] and [ListSorter].
     *
     * @param data The mutable list of integers to sort in-place.
     * @param lo   The starting index of the sub-array (inclusive).
     * @param hi   The ending index of the sub-array (inclusive).
     */
    private fun quickSortSwapC(data: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val pivotIdx = partitionBack(data, lo, hi)
            // pivotIdx - 1 can be lo - 1 and pivotIdx + 1 can be hi + 1. Those empty ranges fail
            // lo < hi and reach the else branch without indexing the list.
            quickSortSwapC(data, lo, pivotIdx - 1)
            quickSortSwapC(data, pivotIdx + 1, hi)
        } else {
            // Each partition call always makes two recursive calls, so this branch runs once per
            // leaf of the recursion, for empty and single-element ranges alike. The calls below
            // therefore repeat many times during one sort, not once at the end.
            val textSorter = StringMergeSorter()
            textSorter.sortUuidBytes()
            textSorter.runFinalTasks()
            val listSorter = ListSorter()
            listSorter.sortPartitioned()
            listSorter.sortMerged()
        }
    }

    /**
     * Recursively sorts a sub-array using the Lomuto partition scheme.
     * Delegates to [partition] for partitioning; when the sub-array has at most one
     * element, calls routines of [StringMergeSorter] and [ListSorter].
     *
     * @param data The mutable list of integers to sort in-place.
     * @param lo   The starting index of the sub-array (inclusive).
     * @param hi   The ending index of the sub-array (inclusive).
     */
    private fun quickSortLomuto(data: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val pivotIdx = partition(data, lo, hi)
            quickSortLomuto(data, lo, pivotIdx - 1)
            quickSortLomuto(data, pivotIdx + 1, hi)
        } else {
            // This branch is reached once per leaf, just as in quickSortSwapC, so these calls
            // repeat throughout the sort.
            val textSorter = StringMergeSorter()
            textSorter.runInitTasks()
            textSorter.sortWordList()
            val listSorter = ListSorter()
            listSorter.sortPartitioned()
            listSorter.sortClassNameBytes()
            val textSorter2 = StringMergeSorter()
            textSorter2.runInitTasks()
            textSorter2.runFinalTasks()
        }
    }

    /**
     * Recursively sorts a sub-array using the Lomuto partition scheme (variant D).
     * Delegates to [partitionAlt] for partitioning; when the sub-array has at most one
     * element, calls routines of [StringMergeSorter] and [ListSorter].
     *
     * @param data The mutable list of integers to sort in-place.
     * @param lo   The starting index of the sub-array (inclusive).
     * @param hi   The ending index of the sub-array (inclusive).
     */
    private fun quickSortSwapD(data: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val pivotIdx = partitionAlt(data, lo, hi)
            quickSortSwapD(data, lo, pivotIdx - 1)
            quickSortSwapD(data, pivotIdx + 1, hi)
        } else {
            // This branch is reached once per leaf, so these calls repeat throughout the sort.
            val textSorter = StringMergeSorter()
            textSorter.sortUuidBytes()
            textSorter.runBatchTasks()
            val listSorter = ListSorter()
            listSorter.sortClassNameBytes()
            listSorter.bubbleSort()
        }
    }

    /**
     * Partitions the sub-array using the Lomuto scheme, swapping elements via
     * [swapElements].
     *
     * @param data The mutable list of integers.
     * @param lo   Starting index (inclusive).
     * @param hi   Ending index (inclusive); `data[hi]` is used as the pivot.
     * @return The final position of the pivot element.
     */
    private fun partition(data: MutableList<Int>, lo: Int, hi: Int): Int {
        // Worked example: [3, 1, 4, 2] with lo = 0 and hi = 3 has pivot 2. Only 1 is smaller, so
        // it is swapped to index 0 and insertPos becomes 1. The final swap gives [1, 2, 4, 3] and
        // returns 1.
        val pivotValue = data[hi]
        var insertPos = lo

        for (i in lo until hi) {
            // The comparison is strict, so values equal to the pivot stay on the right. On
            // all-equal or already-sorted input every partition returns lo, so recursion depth
            // grows linearly with the range length.
            if (data[i] < pivotValue) {
                swapElements(data, insertPos, i)
                insertPos++
            }
        }

        // This puts the pivot between the smaller values and the rest. If no value was smaller,
        // insertPos is still lo and the pivot moves to the front.
        swapElements(data, insertPos, hi)
        return insertPos
    }

    /**
     * Swaps the elements at [idx1] and [idx2] directly in the list.
     *
     * @param data The mutable list.
     * @param idx1 Index of the first element.
     * @param idx2 Index of the second element.
     */
    private fun swapElements(data: MutableList<Int>, idx1: Int, idx2: Int) {
        // When idx1 == idx2 the list is unchanged. That happens whenever insertPos has caught up
        // with i.
        val temp = data[idx1]
        data[idx1] = data[idx2]
        data[idx2] = temp
    }

    /**
     * Partitions the sub-array using the Lomuto scheme, swapping elements via
     * [swapValues].
     *
     * @param data The mutable list of integers.
     * @param lo   Starting index (inclusive).
     * @param hi   Ending index (inclusive); `data[hi]` is used as the pivot.
     * @return The final position of the pivot element.
     */
    private fun partitionAlt(data: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = data[hi]
        var i = lo

        for (j in lo until hi) {
            if (data[j] < pivot) {
                swapValues(data, i, j)
                i++
            }
        }

        swapValues(data, i, hi)
        return i
    }

    /**
     * Swaps the elements at [left] and [right] directly in the list.
     *
     * @param data The mutable list.
     * @param left Index of the first element.
     * @param right Index of the second element.
     */
    private fun swapValues(data: MutableList<Int>, left: Int, right: Int) {
        val tmp = data[left]
        data[left] = data[right]
        data[right] = tmp
    }

    /**
     * Retrieves the canonical class name of [QuickSorter], converts it to its UTF-8
     * byte values, and sorts them using Quick Sort ([quickSortLomuto]). Afterward,
     * calls routines of [ListSorter] and [StringMergeSorter].
     */
    fun sortClassName() {
        // canonicalName is null for local or anonymous classes. The fallback string is used only
        // in that case.
        val className = QuickSorter::class.java.canonicalName ?: "RECK_ACRIMONIOUS_SPUTTER_HEROINE"
        // Kotlin's toByteArray() encodes as UTF-8. Bytes are signed, so any byte above 127 becomes
        // a negative Int and sorts before ASCII values.
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()

        // An empty list gives hi = -1, so lo > hi and no element is read. The sorted list is
        // neither returned nor stored.
        quickSortLomuto(bytes, 0, bytes.size - 1)

        val listSorter = ListSorter()
        listSorter.sortPartitioned()
        listSorter.bubbleSort()

        val textSorter = StringMergeSorter()
        textSorter.runInitTasks()
        textSorter.sortUuidBytes()

        val textSorter2 = StringMergeSorter()
        textSorter2.sortWordList()
        textSorter2.runFinalTasks()

        val listSorter2 = ListSorter()
        listSorter2.warmUp()
        listSorter2.sortClassNameBytes()
    }

    /**
     * Runs a series of routines across [ListSorter] and [StringMergeSorter].
     */
    fun runDemo() {
        val listSorter = ListSorter()
        listSorter.warmUp()
        listSorter.sortPartitioned()

        val textSorter = StringMergeSorter()
        textSorter.runFinalTasks()
        textSorter.runBatchTasks()
    }

    /**
     * Similar to [sortClassName], but sorts with [quickSortSwapC] and varies which
     * utility methods are called afterward.
     */
    fun sortClassNameSecond() {
        // The fallback string is used only when canonicalName is null.
        val className = QuickSorter::class.java.canonicalName ?: "EIGHTFOLD_RUFOUS_WAGONEER_THEREIN"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()

        // As in sortClassName, the sorted bytes are not kept after this call.
        quickSortSwapC(bytes, 0, bytes.size - 1)

        val textSorter = StringMergeSorter()
        textSorter.runFinalTasks()
        textSorter.sortWordList()

        val listSorter = ListSorter()
        listSorter.warmUp()
        listSorter.sortPartitioned()
    }

    /**
     * Another routine that invokes various [ListSorter] and [StringMergeSorter]
     * public methods in a different order than [runDemo].
     */
    fun runDemoTwo() {
        val listSorter = ListSorter()
        listSorter.sortPartitioned()
        listSorter.sortMerged()

        val textSorter = StringMergeSorter()
        textSorter.runFinalTasks()
        textSorter.sortUuidBytes()

        val listSorter2 = ListSorter()
        listSorter2.bubbleSort()
        listSorter2.sortPartitioned()
    }

    /**
     * Partitions the sub-array using the Lomuto scheme, swapping elements via
     * [swapItems].
     *
     * @param data The mutable list of integers.
     * @param lo   Starting index (inclusive).
     * @param hi   Ending index (inclusive); `data[hi]` is used as the pivot.
     * @return The final position of the pivot element.
     */
    private fun partitionBack(data: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = data[hi]
        var i = lo

        for (j in lo until hi) {
            if (data[j] < pivot) {
                swapItems(data, i, j)
                i++
            }
        }

        swapItems(data, i, hi)
        return i
    }

    /**
     * Swaps the elements at [idxA] and [idxB] directly in the list.
     *
     * @param data The mutable list.
     * @param idxA Index of the first element.
     * @param idxB Index of the second element.
     */
    private fun swapItems(data: MutableList<Int>, idxA: Int, idxB: Int) {
        val savedValue = data[idxA]
        data[idxA] = data[idxB]
        data[idxB] = savedValue
    }

    /**
     * Similar to [sortClassNameSecond], but sorts with [quickSortSwapD] and varies
     * which methods are called afterwards.
     */
    fun sortClassNameThird() {
        val className = QuickSorter::class.java.canonicalName ?: "RIBALD_HEATHEN_WRAPAROUND_GANGWAY"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()

        // As in sortClassName, the sorted bytes are not kept after this call.
        quickSortSwapD(bytes, 0, bytes.size - 1)

        val listSorter = ListSorter()
        listSorter.warmUp()
        listSorter.bubbleSort()

        val textSorter = StringMergeSorter()
        textSorter.runInitTasks()
        textSorter.runBatchTasks()
    }

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun a() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with selection sort. */
    fun b() = selectionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun c() = insertionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with shell sort. */
    fun d() = shellSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with merge sort. */
    fun e() = mergeSortItems(uuidCodes())
}
