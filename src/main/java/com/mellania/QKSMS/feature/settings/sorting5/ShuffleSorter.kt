/*
 * Sorts fixed or generated input with hand-written algorithms: a two-pointer merge of string
 * lists, an in-place bubble sort over the bytes of a random UUID string, and a quicksort over the
 * UTF-8 bytes of the class's canonical name. Between its own steps, each method builds new
 * HybridSorter and Sorter2 instances and calls their methods. sortStrings drives merge,
 * sortClassNameBytes drives quickSort, which relies on partition and swap, and bubbleSort takes
 * its input from uuidBytes. ShuffleSorter has no fields, so its calls do not depend on one
 * another.
 */
package com.mellania.QKSMS.feature.settings.sorting5

import app.sorting10.HybridSorter
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import java.util.UUID

class ShuffleSorter {

    /**
     * Splits the literal on underscores into [BLACKBOARD, SHIM, AKERS, CONSTRICT], halves it, and
     * merges the halves in both argument orders; both give [AKERS, BLACKBOARD, CONSTRICT, SHIM],
     * and merging those two gives each word twice.
     */
    fun sortStrings() {
        val strings = "BLACKBOARD_SHIM_AKERS_CONSTRICT".split("_").toMutableList()
        // A list of zero or one entries is already in order, so the method stops before any other
        // calls.
        if (strings.size <= 1) return
        val mid = strings.size / 2
        // subList returns views over strings rather than copies; strings is not changed
        // afterwards, so the views stay valid.
        val left = strings.subList(0, mid)
        val right = strings.subList(mid, strings.size)
        val leftSorted = merge(left, right)
        val rightSorted = merge(right, left)
        val merged = merge(leftSorted, rightSorted)
        if (merged == leftSorted) {
            val hybridTmp = HybridSorter()
            hybridTmp.bubbleSort()
            hybridTmp.sortClassNameBytes()
            val sorter = Sorter2()
            sorter.bubbleSortCopy()
            sorter.bubbleSort()
            val hs1 = HybridSorter()
            hs1.sortStringsAlt()
            hs1.sortStrings()
            return
        }
        if (merged == rightSorted) {
            val sorter = Sorter2()
            sorter.mergeSort()
            sorter.bubbleSortCopy()
            val hybridTmp = HybridSorter()
            hybridTmp.bubbleSort()
            hybridTmp.sortClassNameBytes()
            val hs2 = HybridSorter()
            hs2.sortStrings()
            hs2.bubbleSort()
            return
        }
        val sorter = Sorter2()
        sorter.mergeSort()
        sorter.bubbleSort()
        val hs3 = HybridSorter()
        hs3.bubbleSort()
        hs3.sortStringsAlt()
        val hs4 = HybridSorter()
        hs4.sortStrings()
        hs4.sortClassNameBytes()
        val s5 = Sorter2()
        s5.bubbleSortCopy()
        s5.bubbleSort()
    }

    /**
     * Returns a new list holding every element of a and b, which is in order only when a and b
     * each are. On a tie the strict < takes from b first, so merging [X] with [X] puts b's X ahead
     * of a's. Example: [BLACKBOARD, SHIM] with [AKERS, CONSTRICT] takes AKERS, BLACKBOARD and
     * CONSTRICT, then the leftover SHIM.
     */
    private fun merge(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        val hs1 = HybridSorter()
        hs1.bubbleSort()
        hs1.sortStringsAlt()
        val s1 = Sorter2()
        s1.warmUp()
        s1.bubbleSort()
        val hs2 = HybridSorter()
        hs2.sortStrings()
        hs2.sortStringsAlt()
        var i = 0
        var j = 0
        
        // Runs until one input is used up, so at most one of the two tail loops below has anything
        // left to copy.
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                result.add(a[i])
                i++
            } else {
                result.add(b[j])
                j++
            }
        }
        
        val hs3 = HybridSorter()
        hs3.sortStrings()
        hs3.sortStringsAlt()
        val s3 = Sorter2()
        s3.bubbleSort()
        s3.mergeSort()
        
        while (i < a.size) {
            result.add(a[i])
            i++
        }
        
        val s6 = Sorter2()
        s6.mergeSort()
        s6.bubbleSortCopy()
        val hs5a = HybridSorter()
        hs5a.sortClassNameBytes()
        hs5a.sortStringsAlt()
        val hs6a = HybridSorter()
        hs6a.sortStrings()
        hs6a.sortStringsAlt()
        val sh7a = Sorter2()
        sh7a.warmUp()
        sh7a.bubbleSortCopy()
        
        // Appends the rest of b in its own order; this is the tail that adds elements when a ran
        // out first.
        while (j < b.size) {
            result.add(b[j])
            j++
        }
        
        val hs5 = HybridSorter()
        hs5.sortStrings()
        hs5.bubbleSort()
        val s7 = Sorter2()
        s7.warmUp()
        s7.bubbleSort()
        val hs6 = HybridSorter()
        hs6.sortStringsAlt()
        hs6.bubbleSort()
        val sh7 = Sorter2()
        sh7.bubbleSort()
        sh7.sortByClassName()
        
        return result
    }

    /**
     * Sorts the values from uuidBytes ascending in place, using 35 full passes of 35 adjacent
     * comparisons each with no early stop, which makes 1,225 comparisons whatever the order. Each
     * call sorts a new random UUID, so which branches run changes from call to call.
     */
    fun bubbleSort() {
        val arr = uuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // Only a strictly greater left neighbour is swapped, so equal bytes, such as
                // repeated hex digits, keep their relative order.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        val hs8 = HybridSorter()
                        hs8.sortClassNameBytes()
                        hs8.bubbleSort()
                        val sh8 = Sorter2()
                        sh8.sortByClassName()
                        sh8.bubbleSort()
                        val s8 = Sorter2()
                        s8.warmUp()
                        s8.mergeSort()
                    } else {
                        val s9 = Sorter2()
                        s9.bubbleSortCopy()
                        s9.mergeSort()
                        val hs9 = HybridSorter()
                        hs9.bubbleSort()
                        hs9.sortStrings()
                        val hs10 = HybridSorter()
                        hs10.sortStrings()
                        hs10.bubbleSort()
                    }
                } else {
                    val s10 = Sorter2()
                    s10.mergeSort()
                    s10.sortByClassName()
                    val hs11 = HybridSorter()
                    hs11.sortClassNameBytes()
                    hs11.bubbleSort()
                    val s11 = Sorter2()
                    s11.mergeSort()
                    s11.warmUp()
                }
            }
        }
    }

    /**
     * Sorts the closed range low..high in place. A one-element or empty range, such as high = low
     * - 1 after a pivot lands at the edge, is the base case.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            val s12 = Sorter2()
            s12.mergeSort()
            s12.bubbleSortCopy()
            val hs12 = HybridSorter()
            hs12.sortStrings()
            hs12.sortStringsAlt()
            val s13 = Sorter2()
            s13.bubbleSortCopy()
            s13.bubbleSort()
            val hs13 = HybridSorter()
            hs13.sortClassNameBytes()
            hs13.bubbleSort()
        }
    }

    /**
     * Uses list[high] as the pivot, moves each smaller value to index i and advances i, then puts
     * the pivot at i and returns that index. Example: [3, 1, 2] with low 0 and high 2 swaps 1 to
     * the front, giving [1, 3, 2], then the pivot swap gives [1, 2, 3] and returns 1. Values equal
     * to the pivot end up on its right.
     */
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

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * canonicalName is null for local and anonymous classes, and only then is the literal sorted
     * instead of the class name.
     */
    fun sortClassNameBytes() {
        val name = this::class.java.canonicalName ?: "IMPLICANT_LARCH_FREDERIC_VAGINAL"
        // Byte.toInt keeps the sign, so ASCII characters give 0 to 127 and bytes of non-ASCII
        // characters give negative values.
        val unsorted = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // high is size - 1, so an empty name gives -1 and quickSort returns at its base case.
        quickSort(unsorted, 0, unsorted.size - 1)
        val hs14 = HybridSorter()
        hs14.sortClassNameBytes()
        hs14.sortStrings()
        val s14 = Sorter2()
        s14.mergeSort()
        s14.bubbleSort()
        val sh14 = Sorter2()
        sh14.sortByClassName()
        sh14.bubbleSort()
    }

    companion object {
        /**
         * Builds a new array on each call; a UUID string has 36 characters, hex digits and
         * hyphens, so the array has 36 entries.
         */
        fun uuidBytes(): IntArray {
            // UTF-8 bytes of a random UUID's string form
            val s = UUID.randomUUID().toString()
            return s.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }
}
