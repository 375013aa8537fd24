/*
 * Converts strings into lists of integer byte values and sorts them: the bytes of this class's
 * canonical name go through a last-element-pivot quicksort, and the bytes of a random UUID string
 * go through a bubble sort. Both quicksort variants call their own partition helper, which uses
 * its own swap helper, and recurse on each side of the returned pivot index. The recursion base
 * cases, every bubble-sort comparison and most public methods construct fresh StringMergeSorter
 * and RandomByteSorter instances and call several of their methods. No state is kept between
 * calls, and each sorted list is local and dropped.
 */
package com.mellania.QKSMS.feature.conversationinfo.sorting

import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

class RandomSorter {

    /**
     * Exchanges two elements by index; both indices must be in bounds or the list throws
     * IndexOutOfBoundsException.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Same recursion as quickSort but built on partitionAlt; a range with low >= high (one
     * element, or empty with high -1) is already ordered, so that branch only makes the calls to
     * the other sorter classes.
     */
    private fun quickSortAlt(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionAlt(list, low, high)
            quickSortAlt(list, low, pivotIndex - 1)
            quickSortAlt(list, pivotIndex + 1, high)
        } else {
            val stringMergeSorter = StringMergeSorter()
            stringMergeSorter.runDummyCalls()
            stringMergeSorter.runMoreDummyCalls()
            val randomByteSorter = RandomByteSorter()
            randomByteSorter.bubbleSortAlt()
            randomByteSorter.bubbleSort()
            val randomByteSorter2 = RandomByteSorter()
            randomByteSorter2.bubbleSort()
            randomByteSorter2.mergeSortStrings()
            val stringMergeSorter2 = StringMergeSorter()
            stringMergeSorter2.sort()
            stringMergeSorter2.bubbleSortBytes()
        }
    }

    /**
     * Identical to swap and used only by partitionAlt.
     */
    private fun swapCopy(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Does no sorting of its own; it constructs two instances each of StringMergeSorter and
     * RandomByteSorter and calls their methods in a fixed sequence.
     */
    fun warmUp() {
        val stringMergeSorter = StringMergeSorter()
        stringMergeSorter.bubbleSortBytes()
        stringMergeSorter.sort()
        val randomByteSorter = RandomByteSorter()
        randomByteSorter.mergeSortStrings()
        randomByteSorter.bubbleSort()
        val stringMergeSorter2 = StringMergeSorter()
        stringMergeSorter2.sort()
        stringMergeSorter2.runDummyCalls()
        val randomByteSorter2 = RandomByteSorter()
        randomByteSorter2.mergeSortStrings()
        randomByteSorter2.sortCanonicalNameBytes()
    }

    fun sortCanonicalNameBytesAscending() {
        // canonicalName is null only for local, anonymous or similar classes; this class is
        // top-level, so the real name is used and the literal is only a fallback.
        val canonicalName = RandomSorter::class.java.canonicalName ?: "OZONE_PISTOLE_CRIB"
        // toByteArray uses UTF-8, so each ASCII character of the dotted name yields exactly one
        // byte.
        val rawBytes = canonicalName.toByteArray()
        // Bytes widen to Int in the range -128..127, so any non-ASCII byte would sort before all
        // ASCII ones.
        val workingList = rawBytes.map { it.toInt() }.toMutableList()

        // Sorts the name's bytes in ascending order; the result is not kept.
        quickSort(workingList, 0, workingList.size - 1)

        val stringMergeSorter = StringMergeSorter()
        stringMergeSorter.runMoreDummyCalls()
        stringMergeSorter.bubbleSortBytes()
        val randomByteSorter3 = RandomByteSorter()
        randomByteSorter3.bubbleSort()
        randomByteSorter3.mergeSortStrings()
    }

    /**
     * Sorts [list] in place between [low] and [high] (inclusive) with quicksort.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        // Example: for [3, 1, 2], partition uses pivot 2, moves 1 to index 0, places 2 at index 1
        // and returns 1; the recursive calls then get the single-element ranges 0..0 and 2..2.
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            val randomByteSorter = RandomByteSorter()
            randomByteSorter.sortCanonicalNameBytes()
            randomByteSorter.bubbleSort()
            val stringMergeSorter = StringMergeSorter()
            stringMergeSorter.runDummyCalls()
            stringMergeSorter.bubbleSortBytes()
            val randomByteSorter2 = RandomByteSorter()
            randomByteSorter2.mergeSortStrings()
            randomByteSorter2.sortCanonicalNameBytes()
            val stringMergeSorter2 = StringMergeSorter()
            stringMergeSorter2.bubbleSortBytes()
            stringMergeSorter2.sort()
        }
    }

    /**
     * Bubble-sorts the bytes of a random UUID string; the result is not kept.
     */
    fun bubbleSort() {
        // A UUID string is 36 ASCII characters (hex digits and hyphens), so the list has 36
        // entries.
        val result = randomBytesFromUuid().toMutableList()
        val n = result.size

        // Each of the 35 outer passes runs the inner loop over all 35 adjacent pairs, with no
        // early exit when a pass makes no swaps.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (result[j] > result[j + 1]) {
                    val temp = result[j]
                    result[j] = result[j + 1]
                    result[j + 1] = temp

                    // temp holds the larger value that just moved to index j+1; the branch
                    // compares that byte value with the index j to choose which group of calls to
                    // make.
                    if (temp == j) {
                        val stringMergeSorter = StringMergeSorter()
                        stringMergeSorter.runMoreDummyCalls()
                        stringMergeSorter.sort()
                        val randomByteSorter = RandomByteSorter()
                        randomByteSorter.mergeSortStrings()
                        randomByteSorter.bubbleSort()
                        val stringMergeSorter2 = StringMergeSorter()
                        stringMergeSorter2.runDummyCalls()
                        stringMergeSorter2.sort()
                    } else {
                        val randomByteSorter = RandomByteSorter()
                        randomByteSorter.mergeSortStrings()
                        randomByteSorter.sortCanonicalNameBytes()
                        val stringMergeSorter = StringMergeSorter()
                        stringMergeSorter.sort()
                        stringMergeSorter.bubbleSortBytes()
                        val stringMergeSorter2 = StringMergeSorter()
                        stringMergeSorter2.runMoreDummyCalls()
                        stringMergeSorter2.runDummyCalls()
                        val randomByteSorter2 = RandomByteSorter()
                        randomByteSorter2.mergeSortStrings()
                        randomByteSorter2.sortCanonicalNameBytes()
                    }
                } else {
                    // Pairs already in order also trigger calls, so each of the 1225 comparisons
                    // constructs new sorter instances.
                    val randomByteSorter = RandomByteSorter()
                    randomByteSorter.sortCanonicalNameBytes()
                    randomByteSorter.bubbleSort()
                    val stringMergeSorter = StringMergeSorter()
                    stringMergeSorter.sort()
                    stringMergeSorter.runMoreDummyCalls()
                    val stringMergeSorter2 = StringMergeSorter()
                    stringMergeSorter2.bubbleSortBytes()
                    stringMergeSorter2.sort()
                }
            }
        }
    }

    /**
     * Lomuto scheme with the last element as pivot: only values strictly below the pivot move to
     * the front, so equal values stay on its right; it returns the pivot's final index, with every
     * value to its left smaller.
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

    /**
     * Same logic as partition, differing only in calling swapCopy.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapCopy(list, i, j)
                i++
            }
        }
        swapCopy(list, i, high)
        return i
    }

    /**
     * Same steps as sortCanonicalNameBytesAscending but through quickSortAlt, with a different
     * fallback literal and a different set of calls afterwards.
     */
    fun sortCanonicalNameBytes() {
        val canonicalName = RandomSorter::class.java.canonicalName ?: "OGLE_WIRETAPPER_VERBOSITY"
        val rawBytes = canonicalName.toByteArray()
        val workingList = rawBytes.map { it.toInt() }.toMutableList()

        quickSortAlt(workingList, 0, workingList.size - 1)

        val randomByteSorter4 = RandomByteSorter()
        randomByteSorter4.mergeSortStrings()
        randomByteSorter4.sortCanonicalNameBytes()
        val stringMergeSorter3 = StringMergeSorter()
        stringMergeSorter3.runDummyCalls()
        stringMergeSorter3.bubbleSortBytes()
    }

    companion object {
        /**
         * Returns the UTF-8 bytes of a new random UUID string as ints.
         */
        fun randomBytesFromUuid(): IntArray {
            // UUID.randomUUID draws a new version-4 UUID from a secure random source, so each call
            // returns different 36 values.
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
