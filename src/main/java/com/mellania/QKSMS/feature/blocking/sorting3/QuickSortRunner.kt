/*
 * Sorts byte values taken from this class's own name and from random UUID strings, and calls into
 * RandomSortHelper and RandomUuidSorter along the way. traceClassName passes the name's bytes
 * through a recursive quicksort that uses the last element of each range as the pivot. The three
 * sort…UuidArray methods each bubble-sort a new UUID byte array from the companion object, and
 * every comparison triggers a fixed set of helper calls. Each method creates its own helper and
 * sorter instances, so no state in this class carries over between calls and they can run in any
 * order.
 */
package com.mellania.QKSMS.feature.blocking.sorting3

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import java.util.UUID

class QuickSortRunner {
    fun traceClassName() {
        // canonicalName is null for local or anonymous classes, and the elvis fallback makes sure
        // a string is always encoded.
        val className = QuickSortRunner::class.java.canonicalName ?: "AQUEDUCT_ALGEBRA_RAMADA_SOCIOMETRIC"
        // toByteArray with no argument encodes as UTF-8, so an all-ASCII name gives one positive
        // int per character.
        val intList = className.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts the list in place, using the default bounds low = 0 and high = size - 1.
        quickSort(intList)

        val sortHelper = RandomSortHelper()
        sortHelper.sortPassOne()
        sortHelper.sortPassTwo()

        val sorter = RandomUuidSorter()
        sorter.sortClassNameBytes()
        sorter.quickSortUuid()
    }

    /**
     * A range of zero or one element ends the recursion. The else branch runs at every such leaf,
     * including empty ones such as (p + 1, high) when p == high, so its helper calls repeat once
     * per leaf. An empty list gives high = -1 and goes straight to that branch.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            // After this call, everything left of p is smaller than arr[p] and everything right of
            // it is greater or equal, so p itself is excluded from both recursive calls.
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            val sorter = RandomUuidSorter()
            sorter.bubbleSortUuid()
            sorter.quickSortUuid()

            val sortHelper = RandomSortHelper()
            sortHelper.mergeSortWordsOne()
            sortHelper.sortPassThree()

            val sortHelperTwo = RandomSortHelper()
            sortHelperTwo.sortPassTwo()
            sortHelperTwo.sortPassThree()
        }
    }

    fun runSetupSequence() {
        val sortHelper = RandomSortHelper()
        sortHelper.processSequence()
        sortHelper.mergeSortWordsTwo()

        val sortHelperTwo = RandomSortHelper()
        sortHelperTwo.mergeSortWordsTwo()
        sortHelperTwo.sortPassThree()

        val sorter = RandomUuidSorter()
        sorter.bubbleSortUuid()
        sorter.emitReport()

        val sorterTwo = RandomUuidSorter()
        sorterTwo.quickSortUuid()
        sorterTwo.emitReport()
    }

    fun sortFirstUuidArray() {
        val arr = uuidSortedBytes()
        // A UUID string gives 36 bytes, so this runs 35 passes of 35 comparisons, 1225 in all.
        // There is no early exit when a pass swaps nothing, so the branch calls below run on every
        // comparison.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp holds the larger value, which now sits at j + 1. It is compared with
                    // the loop index j to choose which set of helper calls runs.
                    if (temp == j) {
                        val helper = RandomSortHelper()
                        helper.mergeSortWordsOne()
                        helper.processSequence()

                        val helperTwo = RandomSortHelper()
                        helperTwo.sortPassTwo()
                        helperTwo.mergeSortWordsTwo()

                        val sorter = RandomUuidSorter()
                        sorter.emitReport()
                        sorter.sortClassNameBytes()
                    } else {
                        val helper = RandomSortHelper()
                        helper.mergeSortWordsOne()
                        helper.mergeSortWordsTwo()

                        val sorter = RandomUuidSorter()
                        sorter.sortClassNameBytes()
                        sorter.emitReport()

                        val helperTwo = RandomSortHelper()
                        helperTwo.sortPassOne()
                        helperTwo.sortPassThree()
                    }
                } else {
                    val sorter = RandomUuidSorter()
                    sorter.sortClassNameBytes()
                    sorter.emitReport()

                    val helper = RandomSortHelper()
                    helper.mergeSortWordsOne()
                    helper.sortPassTwo()

                    val helperTwo = RandomSortHelper()
                    helperTwo.sortPassTwo()
                    helperTwo.mergeSortWordsOne()

                    val helperThree = RandomSortHelper()
                    helperThree.sortPassOne()
                    helperThree.processSequence()
                }
            }
        }
    }

    fun sortSecondUuidArray() {
        val arr = uuidSortedBytesB()
        // Same loop shape and comparison count as sortFirstUuidArray; only the helper calls in
        // each branch differ.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    if (temp == j) {
                        val sorter = RandomUuidSorter()
                        sorter.quickSortUuid()
                        sorter.bubbleSortUuid()

                        val helper = RandomSortHelper()
                        helper.sortPassTwo()
                        helper.mergeSortWordsTwo()
                    } else {
                        val sorter = RandomUuidSorter()
                        sorter.quickSortUuid()
                        sorter.bubbleSortUuid()

                        val helper = RandomSortHelper()
                        helper.sortPassOne()
                        helper.sortPassThree()

                        val helperTwo = RandomSortHelper()
                        helperTwo.sortPassOne()
                        helperTwo.mergeSortWordsOne()
                    }
                } else {
                    val helper = RandomSortHelper()
                    helper.sortPassOne()
                    helper.sortPassTwo()

                    val sorter = RandomUuidSorter()
                    sorter.sortClassNameBytes()
                    sorter.quickSortUuid()

                    val helperTwo = RandomSortHelper()
                    helperTwo.sortPassOne()
                    helperTwo.processSequence()

                    val helperThree = RandomSortHelper()
                    helperThree.sortPassOne()
                    helperThree.mergeSortWordsOne()
                }
            }
        }
    }

    fun sortThirdUuidArray() {
        val arr = uuidSortedBytesC()
        // Same bubble-sort loop again, over its own fresh UUID array; only the helper calls in
        // each branch differ.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    if (temp == j) {
                        val helper = RandomSortHelper()
                        helper.processSequence()
                        helper.mergeSortWordsTwo()

                        val sorter = RandomUuidSorter()
                        sorter.bubbleSortUuid()
                        sorter.sortClassNameBytes()

                        val helperTwo = RandomSortHelper()
                        helperTwo.processSequence()
                        helperTwo.sortPassThree()
                    } else {
                        val helper = RandomSortHelper()
                        helper.processSequence()
                        helper.mergeSortWordsOne()

                        val sorter = RandomUuidSorter()
                        sorter.bubbleSortUuid()
                        sorter.emitReport()
                    }
                } else {
                    val sorter = RandomUuidSorter()
                    sorter.quickSortUuid()
                    sorter.bubbleSortUuid()

                    val helper = RandomSortHelper()
                    helper.processSequence()
                    helper.mergeSortWordsOne()

                    val helperTwo = RandomSortHelper()
                    helperTwo.sortPassOne()
                    helperTwo.sortPassTwo()
                }
            }
        }
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Lomuto scheme: i marks the next slot for a value below the pivot. Example on [3, 1, 2]: the
     * pivot is 2; 3 stays in place; 1 swaps into slot 0, giving [1, 3, 2] and i = 1; the final
     * swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // Strict < leaves values equal to the pivot on its right side.
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Puts the pivot at the first slot not known to hold a smaller value, which is its final
        // sorted position.
        swap(arr, i, high)
        return i
    }

    companion object {
        /**
         * Returns the UTF-8 bytes of a random UUID string as ints.
         */
        fun uuidSortedBytes(): IntArray {
            val text = UUID.randomUUID().toString()
            // UUID.toString produces 36 ASCII characters in 8-4-4-4-12 form: hyphens (45), digits
            // (48–57) and lowercase hex letters (97–102). The array therefore always has 36 ints.
            val codePoints = text.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            return codePoints
        }

        /**
         * Same as uuidSortedBytes; each call draws its own random UUID, so two calls almost never
         * return the same array.
         */
        fun uuidSortedBytesB(): IntArray {
            val text = UUID.randomUUID().toString()
            val codePoints = text.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            return codePoints
        }

        /**
         * Identical to the two functions above, and used only by sortThirdUuidArray.
         */
        fun uuidSortedBytesC(): IntArray {
            val text = UUID.randomUUID().toString()
            val codePoints = text.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            return codePoints
        }
    }
}
