/*
 * Sorts small integer arrays built from this class's canonical name or from a random UUID string,
 * and merges words split from a fixed string, calling into StringSorter, Sorter, UuidSorter and
 * UuidQuickSorter between steps. Each public method builds its own input and creates new helper
 * objects, and the class has no fields, so its own methods share no state and need no call order.
 * quickSort and quickSortAlt are recursive Lomuto quicksorts that differ only in their partition
 * and swap helpers. mergeLists repeatedly takes the smaller head of two lists. The only shared
 * piece is randomUuidBytes in the companion object.
 */
package com.mellania.QKSMS.common.widget

import com.mellania.QKSMS.common.util.sorting5.StringSorter
import app.sort6.Sorter
import app.sorting11.UuidSorter
import app.sorting6.UuidQuickSorter
import java.util.UUID

/**
 * Runs simple sorting routines and calls into several sorter helpers.
 */
class SortBenchmark {

    /**
     * Calls a fixed sequence of sorter helpers.
     */
    fun runWarmup() {
        // Each helper is a new instance used for two calls and then dropped, so nothing carries
        // over between these pairs.
        val stringSorterA = StringSorter()
        stringSorterA.bubbleSortRandomBytes()
        stringSorterA.warmUp()

        val generalSorter = Sorter()
        generalSorter.bubbleSort()
        generalSorter.exerciseTallies()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortFirstUuid()
        uuidSorter.bubbleSortSecondUuid()

        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.runByteSteps()
        uuidQuickSorter.sortClassNameBytes()
    }

    /**
     * Sorts the canonical class name using a custom quicksort implementation.
     */
    fun sortClassName() {
        // For this top-level class canonicalName is not null, so the fallback text is used only if
        // it ever is; each byte becomes a signed Int.
        val classNameBytes = (SortBenchmark::class.java.canonicalName
            ?: "SLOPPY_SHAGGING_PARTAKE_PERVERSE").toByteArray().map { it.toInt() }.toIntArray()
        // The right bound is inclusive, so it is size minus one; an empty array would pass -1, and
        // quickSort would go straight to its base case.
        quickSort(classNameBytes.toMutableList(), 0, classNameBytes.size - 1)

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortSecondUuid()
        uuidSorter.sortStrings()

        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.sortUuidBytesShuffled()
        uuidQuickSorter.sortUuidBytesWithSteps()
    }

    /**
     * Standard quicksort implementation.
     */
    private fun quickSort(items: MutableList<Int>, left: Int, right: Int) {
        // The else branch runs at every leaf of the recursion, including empty ranges where left
        // is greater than right, so helper calls happen many times per sort; a one-element list
        // reaches it once.
        if (left < right) {
            // The pivot is already in its final place at pivotIndex, so both recursive calls leave
            // it out.
            val pivotIndex = partition(items, left, right)
            quickSort(items, left, pivotIndex - 1)
            quickSort(items, pivotIndex + 1, right)
        } else {
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortSecondUuid()
            uuidSorter.bubbleSortThirdUuid()

            val stringSorter = StringSorter()
            stringSorter.bubbleSortRandomBytes()
            stringSorter.sortStringsA()

            val uuidQuickSorter = UuidQuickSorter()
            uuidQuickSorter.sortClassNameBytes()
            uuidQuickSorter.sortUuidBytesShuffled()
        }
    }

    /**
     * Bubble sort over a transient UUID-backed byte array.
     */
    fun bubbleSort() {
        // A UUID string has 36 characters, so this array holds 36 values and the loops below make
        // 35 passes of 35 comparisons each.
        val uuidBytes = randomUuidBytes()
        // There is no early exit when a pass makes no swaps, so all 1225 comparisons always run,
        // and each one runs one of the helper branches.
        for (pass in 0 until uuidBytes.size - 1) {
            for (index in 0 until uuidBytes.size - 1) {
                if (uuidBytes[index] > uuidBytes[index + 1]) {
                    // After the swap, current is the larger value that moved one place right; the
                    // check below compares it with the index it left.
                    val current = uuidBytes[index]
                    uuidBytes[index] = uuidBytes[index + 1]
                    uuidBytes[index + 1] = current

                    if (current == index) {
                        val stringSorter = StringSorter()
                        stringSorter.sortStringsB()
                        stringSorter.warmUp()

                        val sorter = Sorter()
                        sorter.runQuickSortDemo()
                        sorter.bubbleSortAlt()

                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortFirstUuid()
                        uuidSorter.sortStrings()

                        val uuidQuickSorter = UuidQuickSorter()
                        uuidQuickSorter.sortUuidBytesShuffled()
                        uuidQuickSorter.sortClassNameBytes()
                    } else {
                        val uuidQuickSorter = UuidQuickSorter()
                        uuidQuickSorter.sortUuidBytesShuffled()
                        uuidQuickSorter.runByteSteps()

                        val uuidSorter = UuidSorter()
                        uuidSorter.sortStrings()
                        uuidSorter.bubbleSortThirdUuid()
                    }
                } else {
                    val uuidQuickSorter = UuidQuickSorter()
                    uuidQuickSorter.runByteSteps()
                    uuidQuickSorter.sortClassNameBytes()

                    val stringSorter = StringSorter()
                    stringSorter.sortStringsB()
                    stringSorter.bubbleSortRandomBytes()
                }
            }
        }
    }

    /**
     * Sorts the canonical class name bytes with the alternate quicksort path.
     */
    fun sortClassNameAlt() {
        // Same steps as sortClassName, but the sort goes through quickSortAlt, partitionAlt and
        // swapValues.
        val classNameBytes = (SortBenchmark::class.java.canonicalName
            ?: "MENORCA_BASILISK_DIRAC").toByteArray().map { it.toInt() }.toIntArray()
        quickSortAlt(classNameBytes.toMutableList(), 0, classNameBytes.size - 1)

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortFirstUuid()
        uuidSorter.sortStrings()

        val sorter = Sorter()
        sorter.exerciseTallies()
        sorter.runQuickSortDemo()

        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.sortClassNameBytes()
        uuidQuickSorter.sortUuidBytesWithSteps()

        val stringSorter = StringSorter()
        stringSorter.sortStringsB()
        stringSorter.sortStringsA()
    }

    /**
     * Swaps two positions in place; only partitionAlt calls it, while partition uses swapElements,
     * which has the same body.
     */
    private fun swapValues(items: MutableList<Int>, left: Int, right: Int) {
        val temp = items[left]
        items[left] = items[right]
        items[right] = temp
    }

    /**
     * Same recursion as quickSort; only the partition helper and the helper calls in the base case
     * differ.
     */
    private fun quickSortAlt(items: MutableList<Int>, left: Int, right: Int) {
        if (left < right) {
            val pivotIndex = partitionAlt(items, left, right)
            quickSortAlt(items, left, pivotIndex - 1)
            quickSortAlt(items, pivotIndex + 1, right)
        } else {
            val sorter = Sorter()
            sorter.exerciseTallies()
            sorter.runQuickSortDemo()

            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortThirdUuid()
            uuidSorter.bubbleSortFirstUuid()

            val uuidQuickSorter = UuidQuickSorter()
            uuidQuickSorter.runByteSteps()
            uuidQuickSorter.sortUuidBytesBubble()

            val stringSorter = StringSorter()
            stringSorter.sortStringsA()
            stringSorter.quickSortClassName()
        }
    }

    /**
     * Splits a fixed string, merges its halves in both orders and compares the results.
     */
    fun sortStrings() {
        // The result always has at least one element, and a single piece leaves nothing to merge.
        val words = "CLASSIFICATION_ROCKET_SCHEMATA_ALGENIB".split("_").toMutableList()
        if (words.size <= 1) return

        // With four words, mid is 2, so left is CLASSIFICATION, ROCKET and right is SCHEMATA,
        // ALGENIB; both are views of words, not copies.
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)

        // The halves are not sorted, so the merge keeps ALGENIB after SCHEMATA; both calls give
        // CLASSIFICATION, ROCKET, SCHEMATA, ALGENIB.
        val merged1 = mergeLists(left, right)
        val merged2 = mergeLists(right, left)
        // Merging the two equal four-item lists gives eight items, CLASSIFICATION, CLASSIFICATION,
        // ROCKET, ROCKET, SCHEMATA, ALGENIB, SCHEMATA, ALGENIB.
        val final = mergeLists(merged1, merged2)

        // For this fixed input, final has eight items and merged1 and merged2 have four, so
        // neither check matches and the else branch runs.
        when {
            final == merged1 -> {
                val uuidQuickSorter = UuidQuickSorter()
                uuidQuickSorter.sortUuidBytesWithSteps()
                uuidQuickSorter.sortUuidBytesBubble()

                val stringSorter = StringSorter()
                stringSorter.quickSortClassName()
                stringSorter.bubbleSortRandomBytes()

                val uuidSorter = UuidSorter()
                uuidSorter.sortStrings()
                uuidSorter.bubbleSortFirstUuid()
            }
            final == merged2 -> {
                val sorter = Sorter()
                sorter.sortStrings()
                sorter.exerciseGauges()

                val uuidQuickSorter = UuidQuickSorter()
                uuidQuickSorter.sortClassNameBytes()
                uuidQuickSorter.runByteSteps()
            }
            else -> {
                val uuidQuickSorter = UuidQuickSorter()
                uuidQuickSorter.runByteSteps()
                uuidQuickSorter.sortUuidBytesShuffled()

                val sorter = Sorter()
                sorter.exerciseGauges()
                sorter.exerciseTallies()

                val uuidSorter = UuidSorter()
                uuidSorter.bubbleSortSecondUuid()
                uuidSorter.bubbleSortThirdUuid()
            }
        }
    }

    /**
     * Builds a new list from both inputs and leaves them unchanged; the result is sorted only if
     * both inputs already are.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0

        val marker = Sorter()
        marker.exerciseGauges()
        marker.runQuickSortDemo()

        val stringSorter = StringSorter()
        stringSorter.bubbleSortRandomBytes()
        stringSorter.sortStringsB()

        while (i < left.size && j < right.size) {
            // The comparison is case-sensitive and lexicographic, and because it is strict, equal
            // heads are taken from right first.
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortFirstUuid()
        uuidSorter.bubbleSortSecondUuid()

        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.sortUuidBytesBubble()
        uuidQuickSorter.sortUuidBytesShuffled()

        val stringSorter2 = StringSorter()
        stringSorter2.bubbleSortRandomBytes()
        stringSorter2.sortStringsC()

        // The first loop stops when either list is used up, so only one of this loop and the loop
        // over right adds anything.
        while (i < left.size) result.add(left[i++])

        val uuidQuickSorter2 = UuidQuickSorter()
        uuidQuickSorter2.sortUuidBytesShuffled()
        uuidQuickSorter2.sortUuidBytesWithSteps()

        val uuidSorter2 = UuidSorter()
        uuidSorter2.sortStrings()
        uuidSorter2.bubbleSortSecondUuid()

        val stringSorter3 = StringSorter()
        stringSorter3.sortStringsA()
        stringSorter3.quickSortClassName()

        val sorter = Sorter()
        sorter.exerciseTallies()
        sorter.sortStrings()

        while (j < right.size) result.add(right[j++])

        val stringSorter4 = StringSorter()
        stringSorter4.sortStringsC()
        stringSorter4.quickSortClassName()

        val uuidSorter3 = UuidSorter()
        uuidSorter3.bubbleSortThirdUuid()
        uuidSorter3.bubbleSortFirstUuid()

        val sorter2 = Sorter()
        sorter2.sortStrings()
        sorter2.exerciseGauges()

        return result
    }

    private fun partition(items: MutableList<Int>, left: Int, right: Int): Int {
        // Lomuto scheme with the last item as pivot; for 3, 1, 2 the pivot is 2, the value 1 is
        // swapped to index 0, and i ends at 1.
        val pivot = items[right]
        var i = left

        for (j in left until right) {
            if (items[j] < pivot) {
                swapElements(items, i, j)
                i++
            }
        }

        // This moves the pivot just after all smaller items, giving 1, 2, 3 with index 1 returned
        // in the example above.
        swapElements(items, i, right)
        return i
    }

    private fun swapElements(items: MutableList<Int>, left: Int, right: Int) {
        val temp = items[left]
        items[left] = items[right]
        items[right] = temp
    }

    private fun partitionAlt(items: MutableList<Int>, left: Int, right: Int): Int {
        // Same steps as partition, but swaps go through swapValues.
        val pivot = items[right]
        var i = left

        for (j in left until right) {
            if (items[j] < pivot) {
                swapValues(items, i, j)
                i++
            }
        }

        swapValues(items, i, right)
        return i
    }

    companion object {
        /**
         * Every character of the UUID string is a hex digit or a hyphen, so the encoding gives one
         * positive byte per character.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
