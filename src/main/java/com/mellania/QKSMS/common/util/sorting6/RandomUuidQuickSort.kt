/*
 * Builds integer arrays from the bytes of random UUID strings or of this class's canonical name,
 * sorts them in place, and calls methods on UuidSorter, HybridSorter, ListSorter2 and SortDemo
 * along the way. The three sort…Uuid methods each bubble-sort a fresh array from the companion
 * object. For each comparison they pick a helper sequence based on whether a swap happened and on
 * the temp check. sortClassNameBytes sends the name bytes through a recursive Lomuto quicksort
 * whose partition and swap helpers all change the same MutableList. The class has no fields, and
 * each helper object is created at the point where it is used.
 */
package com.mellania.QKSMS.common.util.sorting6

import com.mellania.QKSMS.feature.settings.sorting11.HybridSorter
import com.mellania.QKSMS.common.util.sorting2.ListSorter2
import app.sort.SortDemo
import app.sort.UuidSorter
import java.util.UUID

/**
 * With no fields to share, the public methods do not depend on each other and can be called in any
 * order.
 */
@Suppress("unused")
class RandomUuidQuickSort {

    /**
     * Bubble-sorts the 36 byte codes of a random UUID string into ascending order. There is no
     * early exit and the scanned range never shrinks, so every call makes 35 passes of 35
     * comparisons, 1225 in all, and runs one helper sequence per comparison.
     */
    fun sortSecondUuid() {
        val data = randomUuidIntsB()
        var passes = 0
        // size - 1 passes are enough, because each pass carries the largest remaining value to its
        // final slot at the end.
        while (passes < data.size - 1) {
            var scanIndex = 0
            while (scanIndex < data.size - 1) {
                // Strict greater-than leaves equal neighbours in place. For example, two adjacent
                // '4' codes (52) are not swapped, which keeps the sort stable.
                if (data[scanIndex] > data[scanIndex + 1]) {
                    // temp holds the larger value of the pair, and it ends up at scanIndex + 1.
                    val temp = data[scanIndex]
                    data[scanIndex] = data[scanIndex + 1]
                    data[scanIndex + 1] = temp
                    // compares the moved value with the index it was taken from
                    if (temp == scanIndex) {
                        val uuidSorter = UuidSorter()
                        uuidSorter.warmUp()
                        uuidSorter.mergeSortAlpha()
                        val hybridSorter = HybridSorter()
                        hybridSorter.quickSortClassName()
                        hybridSorter.mergeSortWords()
                        val listSorter = ListSorter2()
                        listSorter.sortSecondWords()
                        listSorter.sortBytes()
                        val sortDemo = SortDemo()
                        sortDemo.exerciseHelpers()
                        sortDemo.sortClassNameBytesCopy()
                    } else {
                        val listSorter = ListSorter2()
                        listSorter.sortFirstWords()
                        listSorter.sortBytes()
                        val sortDemo = SortDemo()
                        sortDemo.sortSplitString()
                        sortDemo.sortClassNameBytesCopy()
                        val hybridSorter = HybridSorter()
                        hybridSorter.mergeSortWords()
                        hybridSorter.bubbleSortRandomIds()
                        val uuidSorter = UuidSorter()
                        uuidSorter.warmUp()
                        uuidSorter.sortCanonicalName()
                    }
                } else {
                    // This branch runs when the pair was already in order and nothing moved.
                    val sortDemo = SortDemo()
                    sortDemo.sortClassNameBytesWithQuick()
                    sortDemo.bubbleSortRandomUuid()
                    val uuidSorter = UuidSorter()
                    uuidSorter.mergeSortAlpha()
                    uuidSorter.touch()
                    val hybridSorter = HybridSorter()
                    hybridSorter.mergeSortLetters()
                    hybridSorter.mergeSortWords()
                }
                scanIndex++
            }
            passes++
        }
    }

    /**
     * Uses the same bubble sort as sortSecondUuid, on an array from randomUuidInts, with its own
     * helper sequences for each outcome.
     */
    fun sortFirstUuid() {
        val data = randomUuidInts()
        var passes = 0
        while (passes < data.size - 1) {
            var scanIndex = 0
            while (scanIndex < data.size - 1) {
                if (data[scanIndex] > data[scanIndex + 1]) {
                    val temp = data[scanIndex]
                    data[scanIndex] = data[scanIndex + 1]
                    data[scanIndex + 1] = temp
                    if (temp == scanIndex) {
                        val listSorter = ListSorter2()
                        listSorter.sortBytes()
                        listSorter.sortBytesAlt()
                        val uuidSorter = UuidSorter()
                        uuidSorter.warmUp()
                        uuidSorter.bubbleSort()
                    } else {
                        val listSorter = ListSorter2()
                        listSorter.sortBytes()
                        listSorter.sortSecondWords()
                        val hybridSorter = HybridSorter()
                        hybridSorter.mergeSortLetters()
                        hybridSorter.quickSortClassName()
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSort()
                        uuidSorter.sortCanonicalName()
                    }
                } else {
                    val uuidSorter = UuidSorter()
                    uuidSorter.warmUp()
                    uuidSorter.sortCanonicalName()
                    val sortDemo = SortDemo()
                    sortDemo.exerciseHelpers()
                    sortDemo.sortSplitString()
                    val listSorter = ListSorter2()
                    listSorter.sortSecondWords()
                    listSorter.sortBytesAlt()
                    val hybridSorter = HybridSorter()
                    hybridSorter.sortClassNameBytes()
                    hybridSorter.bubbleSortRandomIds()
                }
                scanIndex++
            }
            passes++
        }
    }

    /**
     * Uses the same 35-by-35 bubble sort on an array from randomUuidIntsC. The swapped branch here
     * differs from the other two methods in calling no UuidSorter or SortDemo warm-up.
     */
    fun sortThirdUuid() {
        val data = randomUuidIntsC()
        var passes = 0
        while (passes < data.size - 1) {
            var scanIndex = 0
            while (scanIndex < data.size - 1) {
                if (data[scanIndex] > data[scanIndex + 1]) {
                    val temp = data[scanIndex]
                    data[scanIndex] = data[scanIndex + 1]
                    data[scanIndex + 1] = temp
                    if (temp == scanIndex) {
                        val listSorter = ListSorter2()
                        listSorter.sortSecondWords()
                        listSorter.sortBytesAlt()
                        val sortDemo = SortDemo()
                        sortDemo.sortClassNameBytesWithQuick()
                        sortDemo.exerciseHelpers()
                        val hybridSorter = HybridSorter()
                        hybridSorter.sortClassNameBytes()
                        hybridSorter.mergeSortWords()
                    } else {
                        val uuidSorter = UuidSorter()
                        uuidSorter.mergeSortBeta()
                        uuidSorter.bubbleSort()
                        val listSorter = ListSorter2()
                        listSorter.sortSecondWords()
                        listSorter.sortBytesAlt()
                    }
                } else {
                    val sortDemo = SortDemo()
                    sortDemo.sortClassNameBytesCopy()
                    sortDemo.bubbleSortRandomUuid()
                    val uuidSorter = UuidSorter()
                    uuidSorter.mergeSortBeta()
                    uuidSorter.touch()
                }
                scanIndex++
            }
            passes++
        }
    }

    /**
     * Makes six helper calls once each in a fixed order, with no array or loop of its own.
     */
    fun runDecoys() {
        val hybridSorter = HybridSorter()
        hybridSorter.sortClassNameBytes()
        hybridSorter.mergeSortWords()
        val sortDemo = SortDemo()
        sortDemo.sortClassNameBytesWithQuick()
        sortDemo.bubbleSortRandomUuid()
        val listSorter = ListSorter2()
        listSorter.sortBytesAlt()
        listSorter.sortFirstWords()
    }

    /**
     * UUID.randomUUID().toString() gives the 36-character 8-4-4-4-12 form with lowercase hex
     * digits. Each factory therefore returns 36 ints, all among 45 (hyphen), 48–57 and 97–102. The
     * three functions have identical bodies, and every call produces a new random UUID.
     */
    companion object UuidBytes {
        fun randomUuidInts(): IntArray = UUID.randomUUID().toString()
            .toByteArray()
            .map { it.toInt() }
            .toIntArray()

        fun randomUuidIntsB(): IntArray = UUID.randomUUID().toString()
            .toByteArray()
            .map { it.toInt() }
            .toIntArray()

        fun randomUuidIntsC(): IntArray = UUID.randomUUID().toString()
            .toByteArray()
            .map { it.toInt() }
            .toIntArray()
    }

    /**
     * Sorts the bytes of the class name with quickSort, then runs a fixed series of helper calls,
     * each once.
     */
    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, and the string literal is used in
        // that case.
        val className = RandomUuidQuickSort::class.java.canonicalName ?: "SQUINT_GLYCERIDE_HOROWITZ_BREADWINNER"
        val arr = className.toByteArray().map { it.toInt() }.toMutableList()
        // Relies on the default bounds 0 and arr.size - 1 and sorts arr in place.
        quickSort(arr)
        val uuidSorter = UuidSorter()
        uuidSorter.mergeSortAlpha()
        uuidSorter.bubbleSort()
        val hybridSorter = HybridSorter()
        hybridSorter.mergeSortWords()
        hybridSorter.sortClassNameBytes()
        val sortDemo = SortDemo()
        sortDemo.bubbleSortRandomUuid()
        sortDemo.sortClassNameBytesCopy()
        val listSorter = ListSorter2()
        listSorter.sortBytesAlt()
        listSorter.sortSecondWords()
    }

    /**
     * Lomuto scheme: the last element is the pivot, and i marks the end of the values smaller than
     * it. For example, [3, 1, 2] with pivot 2 moves 1 to index 0 (i becomes 1). The final swap
     * gives [1, 2, 3], and 1 is returned.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // Strict less-than leaves values equal to the pivot on the right-hand side.
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Places the pivot in the first slot after the smaller values, which is its final sorted
        // index.
        swap(arr, i, high)
        return i
    }

    /**
     * Sorts arr between low and high inclusive, recursing on each side of the pivot. On already
     * sorted input the depth grows to about the list length, since each partition peels off one
     * element.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        // Ranges of zero or one element need no work. An empty list gives high = -1, so it also
        // takes the else branch.
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            // This branch runs at every leaf of the recursion, including empty ranges such as low
            // to pi - 1 when pi == low. As a result, one sort runs the helper sequence many times.
            val sortDemo = SortDemo()
            sortDemo.sortClassNameBytesWithQuick()
            sortDemo.sortSplitString()
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSort()
            uuidSorter.touch()
            val listSorter = ListSorter2()
            listSorter.sortBytesAlt()
            listSorter.sortBytes()
            val hybridSorter = HybridSorter()
            hybridSorter.mergeSortLetters()
            hybridSorter.mergeSortWords()
        }
    }

    /**
     * partition can call this with i == j, and swapping an index with itself leaves the list
     * unchanged.
     */
    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]; arr[i] = arr[j]; arr[j] = tmp
    }
}
