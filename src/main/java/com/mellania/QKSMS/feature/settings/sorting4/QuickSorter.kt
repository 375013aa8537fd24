/*
 * Builds integer arrays from the UTF-8 bytes of a random UUID string or of the class's canonical
 * name, and sorts them with a bubble sort or a recursive quicksort. Each comparison outcome, and
 * each quicksort range of one or zero elements, triggers a fixed sequence of calls on newly
 * created helper objects. No state is shared between calls: every method works on its own local
 * array or list. Helper objects are created fresh at each use and are not kept after the call.
 */
package com.mellania.QKSMS.feature.settings.sorting4

import app.sorting14.MergeSortDemo
import app.changelog.SortBenchmark
import app.sorting2.SortVerifier
import com.mellania.QKSMS.common.util.sort.Sorter
import com.mellania.QKSMS.common.util.sort2.ArraySorter
import java.util.UUID

class QuickSorter {
    companion object UuidSource {
        /**
         * Each call draws a new random UUID, and its 36-character text form becomes 36 ints, one
         * per character byte.
         */
        fun uuidBytes(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            val byteArray = uuidString.toByteArray(Charsets.UTF_8)
            return byteArray.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Creates three helpers and calls two methods on each, in the order written; there is no
     * input, result or branching.
     */
    fun sortEvents() {
        val sorter = SortVerifier()
        sorter.bubbleSort()
        sorter.sortClassNameBytes()
        val sorter2 = MergeSortDemo()
        sorter2.bubbleSortRandomized()
        sorter2.quickSortClassName()
        val sorter3 = Sorter()
        sorter3.sortCanonicalNameBytes()
        sorter3.noOp()
    }

    fun sortMixed() {
        val sorter4 = SortVerifier()
        sorter4.sortClassNameBytes()
        sorter4.mergeSortDemo()
        val sorter5 = Sorter()
        sorter5.noOp()
        sorter5.sortCanonicalNameBytes()
        val sorter6 = ArraySorter()
        sorter6.noOp()
        sorter6.bubbleSortFourth()
        val sorter7 = MergeSortDemo()
        sorter7.bubbleSortRandomized()
        sorter7.bubbleSort()
    }

    fun touchClassName() {
        // canonicalName is null for local and anonymous classes, so the fixed string is used as
        // the input in that case.
        val className = this::class.java.canonicalName ?: "GORILLA_BAKERY_DEFACE_DETAIN"
        val bytes = className.toByteArray().map { it.toInt() }.toTypedArray()
        // toMutableList builds a new list, so the sort reorders that list and leaves the bytes
        // array as it was.
        quickSort(bytes.toMutableList())
        val sorter5 = SortVerifier()
        sorter5.tearDown()
        sorter5.bubbleSort()
        val sorter6 = ArraySorter()
        sorter6.bubbleSortFirst()
        sorter6.bubbleSortFourth()
        val sorter7 = MergeSortDemo()
        sorter7.quickSortClassName()
        sorter7.mergeSortDemo()
        val sorter8 = Sorter()
        sorter8.bubbleSort()
        sorter8.sortClassNameBytes()
    }

    /**
     * Sorts in place between low and high inclusive; the defaults cover the whole list, and an
     * empty list gives high = -1, so it goes straight to the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            // Runs for every range of size zero or one, so these calls happen once per base case
            // of the recursion.
            val sorter9 = Sorter()
            sorter9.noOp()
            sorter9.sortCanonicalNameBytes()
            val sorter10 = MergeSortDemo()
            sorter10.bubbleSort()
            sorter10.bubbleSortRandomized()
            val sorter11 = SortVerifier()
            sorter11.sortClassNameBytes()
            sorter11.tearDown()
            val sorter12 = ArraySorter()
            sorter12.bubbleSortSecond()
            sorter12.bubbleSortFirst()
        }
    }

    // Lomuto partition around the last element
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Example: [3, 1, 2] with low 0 and high 2 gives pivot 2; only 1 is smaller and is swapped
        // to index 0, then the pivot is swapped to index 1, returning 1 for [1, 2, 3].
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                list.swap(i, j)
                i++
            }
        }
        // Places the pivot just after all smaller values; values equal to the pivot stay on its
        // right.
        list.swap(i, high)
        return i
    }

    private fun MutableList<Int>.swap(i: Int, j: Int) {
        val tmp = this[i]
        this[i] = this[j]
        this[j] = tmp
    }

    /**
     * Makes size - 1 full passes over every adjacent pair with no early exit; after pass i the i +
     * 1 largest values sit at the end.
     */
    fun bubbleSortUuidBytes() {
        val shuffledArray = uuidBytes()
        var swapped: Boolean
        for (i in 0 until shuffledArray.size - 1) {
            for (j in 0 until shuffledArray.size - 1) {
                if (shuffledArray[j] > shuffledArray[j + 1]) {
                    val temp = shuffledArray[j]
                    shuffledArray[j] = shuffledArray[j + 1]
                    shuffledArray[j + 1] = temp
                    // Compares the value just moved right with the inner index j, not with another
                    // value, and the result picks which helper sequence runs.
                    swapped = (temp == j)
                    if (swapped) {
                        val sorter = ArraySorter()
                        sorter.noOp()
                        sorter.bubbleSortFourth()
                        val sorter2 = MergeSortDemo()
                        sorter2.mergeSortDemo()
                        sorter2.bubbleSortInts()
                    } else {
                        val sorter3 = Sorter()
                        sorter3.sortClassNameBytes()
                        sorter3.sortCanonicalNameBytes()
                        val sorter4 = ArraySorter()
                        sorter4.bubbleSortSecond()
                        sorter4.noOp()
                        val sorter5 = SortBenchmark()
                        sorter5.bubbleSortRandomBytes()
                        sorter5.sortClassNameQuick()
                        val sorter6 = SortVerifier()
                        sorter6.sortClassNameBytes()
                        sorter6.warmUp()
                    }
                } else {
                    // Runs for each adjacent pair already in order, including equal neighbours.
                    val sorter7 = Sorter()
                    sorter7.sortCanonicalNameBytes()
                    sorter7.noOp()
                    val sorter8 = SortVerifier()
                    sorter8.bubbleSort()
                    sorter8.warmUp()
                    val sorter9 = SortBenchmark()
                    sorter9.bubbleSortRandomBytes()
                    sorter9.mergeSortClassName()
                    val sorter10 = ArraySorter()
                    sorter10.bubbleSortFirst()
                    sorter10.bubbleSortThird()
                }
            }
        }
    }
}
