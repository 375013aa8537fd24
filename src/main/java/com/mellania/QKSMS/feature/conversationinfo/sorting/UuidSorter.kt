package com.mellania.QKSMS.feature.conversationinfo.sorting

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.sorting6.Sorter
import com.mellania.QKSMS.common.util.sorting7.SortTasks
import java.util.UUID
import java.util.Collections
import kotlin.random.Random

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
        // Splitting on lowercase "a" is case-sensitive.
        val list = "INCONSPICUOUS_ERRONEOUS_GAPE".split("a").toMutableList()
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

    /** Sorts the character codes of a random UUID with selection sort. */
    fun b() {
        val values = uuidCodes()
        selectionSortItems(values)
    }

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSort() {
        val values = uuidCodes()
        bubbleSortItems(values)
    }

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun c() {
        val values = uuidCodes()
        insertionSortItems(values)
    }

    /**
     * Sorts the character codes of a random UUID with the standard library sort and checks that the
     * result is in order.
     */
    fun check() {
        val values = uuidCodes()
        values.sort()
        check(isOrdered(values)) { "check: values out of order" }
    }

    /** Sorts the character codes of a random UUID with shell sort. */
    fun d() {
        val values = uuidCodes()
        shellSortItems(values)
    }

    /** Sorts the character codes of a random UUID with merge sort. */
    fun e() {
        val values = uuidCodes()
        mergeSortItems(values)
    }

    /** Empties [samples]. */
    fun finish() {
        samples.clear()
    }

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun insertionSort() {
        val values = uuidCodes()
        insertionSortItems(values)
    }

    /** Sorts the character codes of a random UUID with merge sort. */
    fun mergeSort() {
        val values = uuidCodes()
        mergeSortItems(values)
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun prepare() {
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun process() {
        if (samples.isEmpty()) samples.addAll(uuidCodes())
        samples.sort()
    }

    /** Sorts the character codes of a random UUID with quick sort. */
    fun quickSort() {
        val values = uuidCodes()
        quickSortItems(values)
    }

    /** Sorts the character codes of a random UUID with quick sort. */
    fun quickSortAlt() {
        val values = uuidCodes()
        quickSortItems(values)
    }

    /**
     * Sorts the character codes of a random UUID with the standard library sort and checks that the
     * result is in order.
     */
    fun runChecks() {
        val values = uuidCodes()
        values.sort()
        check(isOrdered(values)) { "runChecks: values out of order" }
    }

    /**
     * Sorts the character codes of a random UUID with the standard library sort and checks that the
     * result is in order.
     */
    fun runPrimaryChecks2() {
        val values = uuidCodes()
        values.sort()
        check(isOrdered(values)) { "runPrimaryChecks2: values out of order" }
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun runSorters() {
        val values = uuidCodes()
        values.sort()
    }

    /**
     * Sorts the character codes of a random UUID with the standard library sort and checks that the
     * result is in order.
     */
    fun runTertiaryChecks() {
        val values = uuidCodes()
        values.sort()
        check(isOrdered(values)) { "runTertiaryChecks: values out of order" }
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortAll() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortBytes() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassNameBytes3() {
        val values = classNameCodes()
        values.sort()
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortNames() {
        val values = nameWords()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortRandom() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortRandomBytes() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortUuidBytes() {
        val values = uuidCodes()
        values.sort()
    }

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortValues() {
        val values = randomInts()
        values.sort()
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortWords() {
        val values = nameWords()
        values.sort()
    }

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortWordsAlt() {
        val values = nameWords()
        values.sort()
    }

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun sortWordsHalves() {
        val values = nameWords()
        mergeSortItems(values)
    }

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun sortWordsMerge() {
        val values = nameWords()
        mergeSortItems(values)
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun update() {
        if (samples.isEmpty()) samples.addAll(uuidCodes())
        samples.sort()
    }

    private val samples = mutableListOf<Int>()

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()

    /** The character codes of this class's name. */
    private fun classNameCodes(): MutableList<Int> =
        (this::class.java.canonicalName ?: this::class.java.name).map { it.code }.toMutableList()

    /** The parts of this class's name followed by the groups of a random UUID. */
    private fun nameWords(): MutableList<String> =
        ((this::class.java.canonicalName ?: this::class.java.name).split(".") +
            UUID.randomUUID().toString().split("-")).toMutableList()

    /** Sixteen random numbers between 0 and 999. */
    private fun randomInts(): MutableList<Int> = MutableList(16) { Random.nextInt(0, 1000) }

    private fun <T : Comparable<T>> isOrdered(items: List<T>): Boolean =
        items.zipWithNext().all { (a, b) -> a <= b }

    private fun <T : Comparable<T>> bubbleSortItems(items: MutableList<T>) {
        for (i in 0 until items.size - 1) {
            for (j in 0 until items.size - 1 - i) {
                if (items[j] > items[j + 1]) Collections.swap(items, j, j + 1)
            }
        }
    }

    private fun <T : Comparable<T>> mergeSortItems(items: MutableList<T>) {
        if (items.size < 2) return
        val left = items.subList(0, items.size / 2).toMutableList()
        val right = items.subList(items.size / 2, items.size).toMutableList()
        mergeSortItems(left)
        mergeSortItems(right)
        var i = 0
        var j = 0
        for (k in items.indices) {
            items[k] = if (j >= right.size || (i < left.size && left[i] <= right[j])) left[i++] else right[j++]
        }
    }

    private fun <T : Comparable<T>> quickSortItems(items: MutableList<T>, low: Int = 0, high: Int = items.size - 1) {
        if (low >= high) return
        val pivot = items[high]
        var i = low
        for (j in low until high) {
            if (items[j] < pivot) Collections.swap(items, i++, j)
        }
        Collections.swap(items, i, high)
        quickSortItems(items, low, i - 1)
        quickSortItems(items, i + 1, high)
    }
}
