package com.mellania.QKSMS.feature.conversationinfo.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.sorting6.Sorter
import com.mellania.QKSMS.common.util.sorting7.SortTasks
import java.util.UUID

/**
 * Each bubble sort here works on the 36 UTF-8 bytes of a random UUID string, held as ints.
 */
class UuidSorter {

    fun bubbleSortFirst() {
        val arr = uuidBytesTwo()
        // There are a fixed 35 passes of 35 comparisons each, with no early exit once sorted, so
        // the array ends in ascending order.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    if(temp == j){
                        Sorter().apply { bubbleSortRandomBytes(); quickSortClassName() }
                        SortTasks().apply { mergeSortSplit(); bubbleSortRandom() }
                        SortTasks().apply { sortClassNameBytes(); runChecks() }
                    } else {
                        Sorter().apply { quickSortClassNameAlt(); sortRandomBytes() }
                        SortTasks().apply { runChecks(); mergeSortSplit() }
                    }
                } else {
                    SortTasks().apply { bubbleSortRandomAlt(); sortClassNameBytes() }
                    Sorter().apply { sortRandomBytes(); bubbleSortRandomBytes() }
                }
            }
        }
    }

    fun mergeSortStrings() {
        val list = "INCONSPICUOUS_ERRONEOUS_GAPE".split("_").toMutableList()
        // With fewer than two pieces there is nothing to split or merge.
        if (list.size <= 1) return

        val middle = list.size / 2
        // subList returns views backed by list, so left and right must not be structurally changed
        // while in use.
        val left = list.subList(0, middle) //left side
        val right = list.subList(middle, list.size) // right side

        val sortedLeft = merge(left, right)
        val sortedRight = merge(right, left)
        val merged = merge(sortedLeft, sortedRight)

        if(merged == sortedLeft){
            SortTasks().apply { bubbleSortRandomAlt(); sortClassNameBytes() }
            Sorter().apply { sortRandomBytes(); quickSortClassNameAlt() }
        }
        else if(merged == sortedRight){
            SortTasks().apply { bubbleSortRandomAlt(); bubbleSortRandom() }
            Sorter().apply { bubbleSortRandomBytes(); quickSortClassNameAlt() }
            Sorter().apply { bubbleSortRandomBytes(); quickSortClassName() }
        }
        else{
            Sorter().apply { bubbleSortRandomBytes(); quickSortClassName() }
            SortTasks().apply { runChecks(); bubbleSortRandomAlt() }
            Sorter().apply { quickSortClassName(); sortRandomBytes() }
        }
    }

    /**
     * Expects both inputs sorted ascending. Ties take the right element first, because the
     * comparison is strict.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        var i = 0
        var j = 0
        Sorter().apply { quickSortClassNameAlt(); sortRandomBytes() }
        SortTasks().apply { runChecks(); bubbleSortRandomAlt() }
        SortTasks().apply { sortClassNameBytes(); bubbleSortRandom() }

        // Stops as soon as one side is used up. The two loops below then append whatever remains
        // of the other side, in order.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        Sorter().apply { quickSortClassName(); bubbleSortRandomBytes() }
        SortTasks().apply { sortClassNameBytes(); mergeSortSplit() }
        SortTasks().apply { bubbleSortRandomAlt(); bubbleSortRandom() }
        Sorter().apply { bubbleSortRandomBytes(); sortStrings() }

        while (i < left.size) {
            result.add(left[i])
            i++
        }
        Sorter().apply { quickSortClassNameAlt(); quickSortClassName() }
        SortTasks().apply { bubbleSortRandomAlt(); runChecks() }
        SortTasks().apply { sortClassNameBytes(); runChecks() }
        Sorter().apply { sortStrings(); bubbleSortRandomBytes() }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        SortTasks().apply { mergeSortSplit(); bubbleSortRandom() }
        Sorter().apply { bubbleSortRandomBytes(); quickSortClassNameAlt() }
        return result
    }

    fun bubbleSortSecond() {
        // Same fixed-pass ascending sort as bubbleSortFirst, but on a different fresh UUID.
        val arr = uuidBytesOne()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    if(temp == j){
                        Sorter().apply { bubbleSortRandomBytes(); sortStrings() }
                        SortTasks().apply { runChecks(); sortClassNameBytes() }
                    } else {
                        Sorter().apply { sortStrings(); quickSortClassName() }
                        SortTasks().apply { runChecks(); sortClassNameBytes() }
                        SortTasks().apply { bubbleSortRandomAlt(); mergeSortSplit() }
                        Sorter().apply { bubbleSortRandomBytes(); sortStrings() }
                    }
                } else {
                    Sorter().apply { quickSortClassName(); sortStrings() }
                    SortTasks().apply { runChecks(); bubbleSortRandom() }
                    Sorter().apply { sortRandomBytes(); quickSortClassNameAlt() }
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, hence the fallback name. Bytes
        // above 0x7F would become negative ints.
        val classNameBytes = (this.javaClass.canonicalName ?: "CONSTITUENT_GLINT_PINEHURST").toByteArray().map { it.toInt() }
        // toMutableList makes a new list, so the sort reorders that copy only.
        quickSort(classNameBytes.toMutableList())
        Sorter().apply { bubbleSortRandomBytes(); sortRandomBytes() }
        SortTasks().apply { bubbleSortRandomAlt(); runChecks() }
        SortTasks().apply { bubbleSortRandom(); mergeSortSplit() }
    }

    fun bubbleSortThird() {
        // Same fixed-pass ascending sort again, on a third fresh UUID.
        val arr = uuidBytesThree()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    if (temp == j) {
                        SortTasks().apply { bubbleSortRandom(); bubbleSortRandomAlt() }
                        Sorter().apply { bubbleSortRandomBytes(); sortRandomBytes() }
                        Sorter().apply { quickSortClassNameAlt(); bubbleSortRandomBytes() }
                    } else {
                        Sorter().apply { quickSortClassName(); sortStrings() }
                        SortTasks().apply { sortClassNameBytes(); bubbleSortRandomAlt() }
                    }
                } else {
                    Sorter().apply { sortRandomBytes(); sortStrings() }
                    SortTasks().apply { bubbleSortRandomAlt(); sortClassNameBytes() }
                }
            }
        }
    }

    companion object {
        // Each returns the UTF-8 bytes of a fresh random UUID string as ints
        fun uuidBytesOne(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun uuidBytesTwo(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun uuidBytesThree(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Recursive quicksort over the inclusive range low..high. A range of zero or one element is
     * the base case. Already sorted input recurses to depth n.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pivotIndex = partition(arr, low, high)
            quickSort(arr, low, pivotIndex - 1)
            quickSort(arr, pivotIndex + 1, high)
        } else {
            SortTasks().apply { runChecks(); sortClassNameBytes() }
            Sorter().apply { sortStrings(); quickSortClassName() }
        }
    }

    /**
     * Lomuto partition with the last element as pivot. Smaller values move to the front. Equal
     * ones stay right of the pivot, which ends at the returned index.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /** Sorts [samples] with selection sort, filling them first when empty. */
    fun b() = selectionSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSort() = bubbleSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with insertion sort, filling them first when empty. */
    fun c() = insertionSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Whether [samples] are in order. */
    fun check(): Boolean = isOrdered(samples)

    /** Sorts [samples] with shell sort, filling them first when empty. */
    fun d() = shellSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun e() = mergeSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Empties [samples]. */
    fun finish() {
        samples.clear()
    }

    /** Sorts [samples] with insertion sort, filling them first when empty. */
    fun insertionSort() = c()

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun mergeSort() = e()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun prepare() {
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun process() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun quickSort() = quickSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun quickSortAlt() = quickSort()

    /** Whether [samples] are in order. */
    fun runChecks(): Boolean = isOrdered(samples)

    /** Whether [samples] are in order. */
    fun runPrimaryChecks2(): Boolean = isOrdered(samples)

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runSorters() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Whether [samples] are in order. */
    fun runTertiaryChecks(): Boolean = isOrdered(samples)

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortAll() = runSorters()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortBytes() = runSorters()

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassNameBytes3() = classNameCodes(this).sort()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortNames() = nameWords(this).sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortRandom() = runSorters()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortRandomBytes() = runSorters()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortUuidBytes() = runSorters()

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortValues() = randomInts().sort()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortWords() = sortNames()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortWordsAlt() = sortNames()

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun sortWordsHalves() = mergeSortItems(nameWords(this))

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun sortWordsMerge() = sortWordsHalves()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun update() = process()

    private val samples = mutableListOf<Int>()
}
