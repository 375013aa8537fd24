/*
 * Sorts byte codes taken from a random UUID string or from the class's canonical name, and calls
 * methods on fresh QuickMergeSorter, Sorter2, UuidQuickSorter and StepRecorder instances from
 * inside those sorts. quickSort and quickSortRange are the same Lomuto quicksort built on
 * different partition and swap pairs, and each makes its outside calls whenever a range has at
 * most one element. The two bubble sorts pick one of three call sets on every comparison,
 * depending on whether a swap happened and how the moved value compares with the index. Every
 * helper is created locally, so no instance state is shared between methods.
 */
package com.mellania.QKSMS.common.util.sort2

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.common.util.sort2.sorting8.StepRecorder
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import java.util.UUID

class SortBenchmark2 {

    companion object {

        /**
         * UUID.toString gives 36 characters, hex digits plus four hyphens, so this returns 36
         * ASCII codes, drawn from a new random UUID on each call.
         */
        fun randBytes() = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        fun randBytesCopy() = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    private fun swap(a: MutableList<Int>, i: Int, j: Int) {
        val tmp = a[i]
        a[i] = a[j]
        a[j] = tmp
    }

    /**
     * The defaults cover the whole list. The else branch runs at every base case, meaning any
     * range of zero or one element, including the empty range left beside a pivot at an edge. With
     * P partition calls the recursion makes 2P + 1 calls and P + 1 of them reach the else branch;
     * sorting [1,2,3] partitions twice and so runs that branch three times.
     */
    private fun quickSort(a: MutableList<Int>, lo: Int = 0, hi: Int = a.size - 1) {
        if (lo < hi) {
            val p = partition(a, lo, hi)
            quickSort(a, lo, p - 1)
            quickSort(a, p + 1, hi)
        } else {
            val quickMergeSorter = QuickMergeSorter()
            quickMergeSorter.bubbleSortRandomArray()
            quickMergeSorter.runSelfCheck()
            val sorter = Sorter2()
            sorter.mergeSort()
            sorter.warmUp()
            val uuidQuickSorter = UuidQuickSorter()
            uuidQuickSorter.sortUuidBytesWithSteps()
            uuidQuickSorter.sortClassNameBytes()
            val stepRecorder = StepRecorder()
            stepRecorder.recordSecond()
            stepRecorder.recordFourth()
        }
    }

    /**
     * Same Lomuto partition as in MergeSorter: pivot a[hi], smaller values swapped forward, and
     * the pivot's final index returned.
     */
    private fun partition(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi) {
            if (a[j] < pivot) {
                swap(a, i, j)
                i++
            }
        }
        swap(a, i, hi)
        return i
    }

    /**
     * Runs a fixed sequence of two calls on each of four fresh helper instances; nothing is
     * returned or kept.
     */
    fun exerciseSorts() {
        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.sortUuidBytesShuffled()
        uuidQuickSorter.sortUuidBytesWithSteps()
        val stepRecorder = StepRecorder()
        stepRecorder.recordFirst()
        stepRecorder.recordFifth()
        val sorter = Sorter2()
        sorter.sortByClassName()
        sorter.bubbleSortCopy()
        val quickMergeSorter = QuickMergeSorter()
        quickMergeSorter.quickSortClassName()
        quickMergeSorter.mergeSortWords()
    }

    /**
     * Matches partition except that it swaps through swapAlt; quickSortRange is its only caller.
     */
    private fun partitionAlt(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi) {
            if (a[j] < pivot) {
                swapAlt(a, i, j)
                i++
            }
        }
        swapAlt(a, i, hi)
        return i
    }

    fun quickSortClassName() {
        val bytes = (SortBenchmark2::class.java.canonicalName ?: "CATTLEMAN_STEUBEN_MERLE").toByteArray().map { it.toInt() }.toMutableList()
        // quickSortRange sorts the bytes in place and runs its own base-case calls before the
        // calls that follow here.
        quickSortRange(bytes)
        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.sortUuidBytesShuffled()
        uuidQuickSorter.sortUuidBytesBubble()
        val sorter = Sorter2()
        sorter.bubbleSortCopy()
        sorter.mergeSort()
        val stepRecorder = StepRecorder()
        stepRecorder.recordSecond()
        stepRecorder.recordFourth()
        val quickMergeSorter = QuickMergeSorter()
        quickMergeSorter.mergeSortWords()
        quickMergeSorter.mergeSortWordsAlt()
    }

    fun quickSortPaddedName() {
        val bytes = (SortBenchmark2::class.java.canonicalName ?: "PANORAMA_SLEEPY_SATISFACTORY").toByteArray().map { it.toInt() }.toMutableList()
        // Uses quickSort rather than quickSortRange, so the larger base-case call set in quickSort
        // runs at every leaf of this sort.
        quickSort(bytes)
        val stepRecorder = StepRecorder()
        stepRecorder.recordFourth()
        stepRecorder.recordFifth()
        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.sortUuidBytesWithSteps()
        uuidQuickSorter.sortUuidBytesBubble()
        val quickMergeSorter = QuickMergeSorter()
        quickMergeSorter.runSelfCheck()
        quickMergeSorter.mergeSortWords()
        val sorter = Sorter2()
        sorter.warmUp()
        sorter.bubbleSort()
    }

    /**
     * Both loops run data.size - 1 times with no shrinking bound and no early exit, so the 36 UUID
     * codes give 35 × 35 = 1225 comparisons, each followed by exactly one of the three call sets
     * below.
     */
    fun bubbleSortFirst() {
        val data = randBytesCopy()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                // Ascending order: a larger value on the left moves right, and t keeps the value
                // that now sits at j + 1.
                if (data[j] > data[j + 1]) {
                    val t = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = t
                    // Compares the swapped value with the inner index
                    if (t == j) {
                        val stepRecorder = StepRecorder()
                        stepRecorder.recordFifth()
                        stepRecorder.recordThird()
                        val sorter = Sorter2()
                        sorter.bubbleSort()
                        sorter.bubbleSortCopy()
                        val uuidQuickSorter = UuidQuickSorter()
                        uuidQuickSorter.sortClassNameBytes()
                        uuidQuickSorter.sortUuidBytesWithSteps()
                        val quickMergeSorter = QuickMergeSorter()
                        quickMergeSorter.bubbleSortRandomArray()
                        quickMergeSorter.quickSortClassNameAlt()
                    } else {
                        val sorter = Sorter2()
                        sorter.bubbleSortCopy()
                        sorter.warmUp()
                        val quickMergeSorter = QuickMergeSorter()
                        quickMergeSorter.quickSortClassNameAlt()
                        quickMergeSorter.runSelfCheck()
                        val uuidQuickSorter = UuidQuickSorter()
                        uuidQuickSorter.sortUuidBytesWithSteps()
                        uuidQuickSorter.sortUuidBytesBubble()
                        val stepRecorder = StepRecorder()
                        stepRecorder.recordFifth()
                        stepRecorder.recordFourth()
                    }
                } else {
                    // Reached when the neighbours are already in order, equal values included.
                    val sorter = Sorter2()
                    sorter.bubbleSortCopy()
                    sorter.warmUp()
                    val uuidQuickSorter = UuidQuickSorter()
                    uuidQuickSorter.sortUuidBytesWithSteps()
                    uuidQuickSorter.runByteSteps()
                    val quickMergeSorter = QuickMergeSorter()
                    quickMergeSorter.mergeSortWordsAlt()
                    quickMergeSorter.quickSortClassName()
                    val stepRecorder = StepRecorder()
                    stepRecorder.recordFourth()
                    stepRecorder.recordFifth()
                }
            }
        }
    }

    /**
     * Same quicksort shape as quickSort, built on partitionAlt; its base-case branch makes a
     * smaller set of calls on StepRecorder and Sorter2 only.
     */
    private fun quickSortRange(a: MutableList<Int>, lo: Int = 0, hi: Int = a.size - 1) {
        if (lo < hi) {
            val p = partitionAlt(a, lo, hi)
            quickSortRange(a, lo, p - 1)
            quickSortRange(a, p + 1, hi)
        } else {
            val stepRecorder = StepRecorder()
            stepRecorder.recordFifth()
            stepRecorder.recordFourth()
            val sorter = Sorter2()
            sorter.mergeSort()
            sorter.bubbleSortCopy()
        }
    }

    /**
     * Same loop shape and 1225 comparisons as bubbleSortFirst, over randBytes instead of
     * randBytesCopy, with a different call set in each of the three branches.
     */
    fun bubbleSortSecond() {
        val data = randBytes()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val t = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = t
                    // Compares the swapped value with the inner index
                    if (t == j) {
                        val quickMergeSorter = QuickMergeSorter()
                        quickMergeSorter.bubbleSortRandomArray()
                        quickMergeSorter.quickSortClassNameAlt()
                        val uuidQuickSorter = UuidQuickSorter()
                        uuidQuickSorter.runByteSteps()
                        uuidQuickSorter.sortUuidBytesShuffled()
                        val sorter = Sorter2()
                        sorter.bubbleSort()
                        sorter.warmUp()
                        val stepRecorder = StepRecorder()
                        stepRecorder.recordFifth()
                        stepRecorder.recordFourth()
                    } else {
                        val sorter = Sorter2()
                        sorter.sortByClassName()
                        sorter.bubbleSort()
                        val uuidQuickSorter = UuidQuickSorter()
                        uuidQuickSorter.runByteSteps()
                        uuidQuickSorter.sortUuidBytesBubble()
                    }
                } else {
                    val stepRecorder = StepRecorder()
                    stepRecorder.recordThird()
                    stepRecorder.recordFifth()
                    val uuidQuickSorter = UuidQuickSorter()
                    uuidQuickSorter.sortUuidBytesBubble()
                    uuidQuickSorter.sortUuidBytesShuffled()
                    val sorter = Sorter2()
                    sorter.bubbleSortCopy()
                    sorter.bubbleSort()
                }
            }
        }
    }

    /**
     * The list comes from toMutableList, an ArrayList, so an index outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    private fun swapAlt(a: MutableList<Int>, i: Int, j: Int) {
        val tmp = a[i]
        a[i] = a[j]
        a[j] = tmp
    }

    /**
     * Both expression bodies below return whatever quickSortItems returns, so their types are
     * inferred from it; they differ only in where the codes come from.
     */
    fun ascendingPaddedUuidNames() = quickSortItems(classNameCodes(this))

    fun exercisePaddedSorts() = quickSortItems(uuidCodes())
}
