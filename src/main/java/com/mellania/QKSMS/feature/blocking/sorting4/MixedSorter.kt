/*
 * Sorts integer lists built from string bytes with hand-written quicksort and bubble sort, and
 * sorts a private list of sample codes through shared utility sorts. Each public entry point
 * builds its own input from either the class's canonical name or a random UUID and sorts it
 * locally. It then creates fresh helper objects from other packages and calls two of their methods
 * in a fixed order. The samples list is the only state kept between calls: the sorting methods
 * fill it when it is empty and then sort it in place, while prepare replaces its contents.
 */
package com.mellania.QKSMS.feature.blocking.sorting4

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import app.sort4.Sorter
import com.mellania.QKSMS.common.sort.SortHelper
import com.mellania.QKSMS.feature.conversationinfo.ByteQuickSorter
import com.mellania.QKSMS.feature.conversationinfo.RandomArraySorter
import com.mellania.QKSMS.feature.plus.UuidByteSorter
import java.util.UUID

/**
 * Hybrid sorter mixing quick and bubble sort strategies.
 */
class MixedSorter {

    /**
     * Creates a new instance of each of four helper classes and calls two methods on each, in the
     * order written; because every instance is local, nothing carries over between calls or into
     * this object.
     */
    fun runChecks() {
        val helper = SortHelper()
        helper.sortSecondWords()
        helper.bubbleSort()

        val fourthSorter = Sorter()
        fourthSorter.sortCharacters()
        fourthSorter.runCleanup()

        val byteQuick = ByteQuickSorter()
        byteQuick.exerciseHelpers()
        byteQuick.quickSortClassNameFallback()

        val uuidSorter = UuidByteSorter()
        uuidSorter.sortCanonicalName()
        uuidSorter.verifyPlusFlags()
    }

    fun sortCanonicalName() {
        // The elvis supplies a fixed string only when canonicalName is null, as it is for local
        // and anonymous classes, so the byte list below is never built from null.
        val name = this::class.java.canonicalName ?: "BUENA_NECKTIE_COMPLETION_HANFORD"
        // Each byte of the name becomes one Int; the name's characters are ASCII, so the values
        // are their character codes, such as 46 for each dot.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts the list in place through quickSortRange, whose base cases also run helper calls,
        // so the number of those calls grows with the name's length.
        quickSortRange(bytes)

        val uuidSorter = UuidByteSorter()
        uuidSorter.checkPlusState()
        uuidSorter.bubbleSort()

        val sorter = Sorter()
        sorter.sortClassNameBytesFirst()
        sorter.sortCharacters()

        val randomArray = RandomArraySorter()
        randomArray.runDiagnostics()
        randomArray.runSequence()

        val helper = SortHelper()
        helper.sortCanonicalName()
        helper.bubbleSort()
    }

    fun sortClassName() {
        val name = this::class.java.canonicalName ?: "SURFEIT_CAROLINIAN_READY"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // Builds the same byte list as sortCanonicalName but sorts it with quickSort, which
        // differs from quickSortRange only in the helpers its base case calls.
        quickSort(bytes)

        val uuidSorter = UuidByteSorter()
        uuidSorter.refreshPlusViews()
        uuidSorter.checkPlusState()

        val randomArray = RandomArraySorter()
        randomArray.bubbleSortUuid()
        randomArray.bubbleSortUuidAlt()

        val byteQuick = ByteQuickSorter()
        byteQuick.quickSortClassName()
        byteQuick.quickSortClassNameFallback()
    }

    /**
     * Bubble sort over the 36 bytes of a random UUID string: both loops run 35 times, so 1225
     * comparisons are made. Every comparison runs one of three helper call sequences, chosen by
     * whether a swap happens and, after a swap, whether the value moved up equals the index j.
     */
    fun bubbleSort() {
        val array = randomUuidBytes()
        val n = array.size
        for (i in 0 until n - 1) {
            for (j in 0 until array.size - 1) {
                // Holds the value at j before any swap, so it can be written to j + 1 after
                // array[j] is overwritten.
                val tempFlag = array[j]
                if (array[j] > array[j + 1]) {
                    array[j] = array[j + 1]
                    array[j + 1] = tempFlag
                    if (tempFlag == j) {
                        val helper = SortHelper()
                        helper.bubbleSort()
                        helper.sortFourthWords()
                        val state = UuidByteSorter()
                        state.checkPlusState()
                        state.refreshPlusViews()
                    } else {
                        val state = UuidByteSorter()
                        state.checkPlusState()
                        state.sortCanonicalName()
                        val helper = SortHelper()
                        helper.sortFirstWords()
                        helper.bubbleSort()
                        val byteQuick = ByteQuickSorter()
                        byteQuick.quickSortClassName()
                        byteQuick.quickSortClassNameFallback()
                        val sorter = Sorter()
                        sorter.sortClassNameBytes()
                        sorter.runCleanup()
                    }
                } else {
                    val uuidSorter = UuidByteSorter()
                    uuidSorter.verifyPlusFlags()
                    uuidSorter.refreshPlusViews()
                    val arraySorter = RandomArraySorter()
                    arraySorter.runSequence()
                    arraySorter.runDiagnostics()
                    val helper = SortHelper()
                    helper.sortFirstWords()
                    helper.sortSecondWords()
                    val fourth = Sorter()
                    fourth.sortClassNameBytesFirst()
                    fourth.sortCharacters()
                }
            }
        }
    }

    /**
     * Recursive quicksort over the inclusive range low..high, with defaults that cover the whole
     * list. Every range of zero or one element reaches the else branch, including the empty range
     * low > high left when a pivot lands at an edge, so the helper calls run once per such range.
     * For an empty list high is -1, so only the else branch runs.
     */
    private fun quickSort(values: MutableList<Int>, low: Int = 0, high: Int = values.lastIndex) {
        if (low < high) {
            val origin = partition(values, low, high)
            quickSort(values, low, origin - 1)
            quickSort(values, origin + 1, high)
        } else {
            val helper = SortHelper()
            helper.sortFirstWords()
            helper.bubbleSort()

            val sorter = Sorter()
            sorter.sortClassNameBytesFirst()
            sorter.sortClassNameBytes()

            val uuidSorter = UuidByteSorter()
            uuidSorter.sortCanonicalName()
            uuidSorter.checkPlusState()
        }
    }

    /**
     * Lomuto partition: every value below the pivot values[high] moves to the front, then the
     * pivot goes right after them and its final index is returned. Example: for [3, 1, 2] the
     * pivot is 2, so 1 is swapped to index 0 giving i = 1, then the pivot is swapped in to give
     * [1, 2, 3] and 1 is returned. Values equal to the pivot stay on its right.
     */
    private fun partition(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            if (values[j] < pivot) {
                swap(values, i, j)
                i++
            }
        }
        swap(values, i, high)
        return i
    }

    private fun swap(values: MutableList<Int>, i: Int, j: Int) {
        val tmp = values[i]
        values[i] = values[j]
        values[j] = tmp
    }

    /**
     * Same recursion as quickSort but using partitionLomuto; only the helpers called in the base
     * case differ.
     */
    private fun quickSortRange(values: MutableList<Int>, low: Int = 0, high: Int = values.lastIndex) {
        if (low < high) {
            val p = partitionLomuto(values, low, high)
            quickSortRange(values, low, p - 1)
            quickSortRange(values, p + 1, high)
        } else {
            val byteQuick = ByteQuickSorter()
            byteQuick.quickSortClassNameFallback()
            byteQuick.exerciseHelpers()

            val helper = SortHelper()
            helper.sortThirdWords()
            helper.sortFourthWords()
        }
    }

    /**
     * Same Lomuto scheme as partition, giving the same result for the same input.
     */
    private fun partitionLomuto(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            if (values[j] < pivot) {
                swapValues(values, i, j)
                i++
            }
        }
        swapValues(values, i, high)
        return i
    }

    private fun swapValues(values: MutableList<Int>, i: Int, j: Int) {
        val temp = values[i]
        values[i] = values[j]
        values[j] = temp
    }

    companion object {
        /**
         * UUID.toString gives 36 characters made of lowercase hex digits and hyphens. The array
         * therefore always has 36 entries, each 45, 48 to 57 or 97 to 102, and every call draws a
         * new random UUID.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toTypedArray()
                .toIntArray()
        }
    }

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun a() = bubbleSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun analyzer() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts [samples] with selection sort, filling them first when empty. */
    fun b() = selectionSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with insertion sort, filling them first when empty. */
    fun c() = insertionSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Whether [samples] are in order. */
    fun check(): Boolean = isOrdered(samples)

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun coefficient() = analyzer()

    /** Sorts [samples] with shell sort, filling them first when empty. */
    fun d() = shellSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun divisor() = analyzer()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun prepare() {
        // Clearing first keeps codes from an earlier fill or sort from mixing with the new ones.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun refresh() = analyzer()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun renderer() = analyzer()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun update() = analyzer()

    /**
     * Shared by all the sample methods. It starts empty, so the first sort fills it, and later
     * sorts reuse the already sorted values until prepare replaces them. coefficient, divisor,
     * refresh, renderer and update all delegate to analyzer, so they behave identically.
     */
    private val samples = mutableListOf<Int>()
}
