/*
 * Builds small lists of integers from the bytes of this class's canonical name and of random UUID
 * strings, and word lists from fixed underscore-separated strings, then orders them with an
 * in-place quicksort, a two-pointer merge and a full-pass bubble sort. Around and between those
 * steps most methods create fresh SortingHelper, RandomSorter2 and ListSorter objects and call two
 * of their methods in a fixed order. No state is shared between calls: each method builds its own
 * data, and the public demo methods return nothing, so their outside effects are only those of the
 * helper calls.
 */
package com.mellania.QKSMS.common

import com.mellania.QKSMS.common.util.bubbleSortItems
import app.sort5.SortingHelper
import com.mellania.QKSMS.common.sorting2.RandomSorter2
import com.mellania.QKSMS.feature.main.ListSorter
import java.util.UUID

// UuidSorter - sorting algorithms (quicksort, merge sort, bubble sort) over class-name bytes, split strings and UUID bytes
class UuidSorter {

    /**
     * canonicalName can be null for local or anonymous classes, so the fallback string keeps the
     * list non-empty. Each character's UTF-8 byte becomes an Int before sorting, and the quicksort
     * runs before any helper object is created.
     */
    fun runSortDemo() {
        // Quicksorts the bytes of this class's canonical name
        val quickList = (UuidSorter::class.java.canonicalName ?: "BRENDA_TURQUOISE_GWEN").toByteArray().map { it.toInt() }
            .toMutableList()
        // Bounds are inclusive; an empty list would pass high = -1, which quickSort's low < high
        // test treats as nothing to sort.
        quickSort(quickList, 0, quickList.size - 1)
        SortingHelper().also {
            it.sortInputs()
            it.sortOwnClassName()
        }
        RandomSorter2().also {
            it.sortCrayfishList()
            it.runFirstPass()
        }
        ListSorter().also {
            it.mergeSortStringsAlt()
            it.exerciseHelpersAlt()
        }
        SortingHelper().also {
            it.sortSegments()
            it.sortInputs()
        }
    }

    /**
     * Splits a fixed string into words and merges the two halves in both orders, then merges those
     * results and picks a branch of helper calls from how the lists compare.
     */
    fun mergeSortStrings() {
        val parts = "TROUT_WREATH_ROTOR_EXIGENT".split("_").toMutableList()
        if (parts.size <= 1) {
            return
        }
        val mid = parts.size / 2
        // left and right are subList views backed by parts, so parts must not change size while
        // they are in use.
        val left = parts.subList(0, mid)
        val right = parts.subList(mid, parts.size)
        // mergeSorted only interleaves and expects each input already ascending; here left [TROUT,
        // WREATH] and right [ROTOR, EXIGENT] give [ROTOR, EXIGENT, TROUT, WREATH].
        val mergedLeft = mergeSorted(left, right)
        val mergedRight = mergeSorted(right, left)
        val combined = mergeSorted(mergedLeft, mergedRight)
        // == on lists compares size and elements in order, not identity.
        when {
            combined == mergedLeft -> {
                SortingHelper().also {
                    it.sortOwnClassName()
                    it.sortInputs()
                }
                ListSorter().also {
                    it.quickSortClassName()
                    it.mergeSortStrings()
                }
            }
            combined == mergedRight -> {
                ListSorter().also {
                    it.exerciseHelpers()
                    it.quickSortClassNameAlt()
                }
                SortingHelper().also {
                    it.sortInputs()
                    it.sortSegments()
                }
                RandomSorter2().also {
                    it.sortCrayfishList()
                    it.runFinalPass()
                }
                SortingHelper().also {
                    it.sortSegments()
                    it.sortInputs()
                }
            }
            else -> {
                RandomSorter2().also {
                    it.bubbleSortUuidA()
                    it.bubbleSortUuidB()
                }
                SortingHelper().also {
                    it.sortOwnClassName()
                    it.sortInputs()
                }
                ListSorter().also {
                    it.mergeSortStringsAlt()
                    it.mergeSortStrings()
                }
            }
        }
    }

    /**
     * Bubble sorts the 36 byte values of a random UUID string in place, always running size - 1
     * full passes of size - 1 comparisons each (35 × 35 = 1225), with no early stop when a pass
     * makes no swap.
     */
    fun runFinalSortDemo() {
        val values = uuidBytes()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    // temp is the larger value, which now sits at j + 1; it is compared with the
                    // loop index j, not with a neighbour.
                    when (temp) {
                        j -> {
                            SortingHelper().also {
                                it.sortSegments()
                                it.sortInputs()
                            }
                            ListSorter().also {
                                it.quickSortClassName()
                                it.exerciseHelpersAlt()
                            }
                        }
                        else -> {
                            RandomSorter2().also {
                                it.sortPushpinList()
                                it.runFirstPass()
                            }
                            SortingHelper().also {
                                it.sortOwnClassName()
                                it.sortOwnClassNameAlt()
                            }
                            ListSorter().also {
                                it.exerciseHelpers()
                                it.mergeSortStringsAlt()
                            }
                        }
                    }
                    // Skips the helper calls below, which run only for pairs that were already in
                    // order.
                    continue
                }
                RandomSorter2().also {
                    it.sortCrayfishList()
                    it.sortPushpinList()
                }
                SortingHelper().also {
                    it.sortSegments()
                    it.sortOwnClassName()
                }
                ListSorter().also {
                    it.exerciseHelpersAlt()
                    it.mergeSortStringsAlt()
                }
            }
        }
    }

    /**
     * Same bubble sort and branching as runFinalSortDemo, but over shuffledUuidBytes and with
     * different helper calls in each branch.
     */
    fun bubbleSortUuidA() {
        val values = shuffledUuidBytes()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    when (temp) {
                        j -> {
                            SortingHelper().also {
                                it.sortOwnClassName()
                                it.sortOwnClassNameAlt()
                            }
                            RandomSorter2().also {
                                it.sortPushpinList()
                                it.runFinalPass()
                            }
                            ListSorter().also {
                                it.mergeSortStringsAlt()
                                it.quickSortClassName()
                            }
                        }
                        else -> {
                            SortingHelper().also {
                                it.sortOwnClassNameAlt()
                                it.sortSegments()
                            }
                            ListSorter().also {
                                it.mergeSortStrings()
                                it.exerciseHelpers()
                            }
                        }
                    }
                    continue
                }
                SortingHelper().also {
                    it.sortOwnClassName()
                    it.sortSegments()
                }
                ListSorter().also {
                    it.mergeSortStringsAlt()
                    it.quickSortClassName()
                }
                RandomSorter2().also {
                    it.runFirstPass()
                    it.sortCrayfishList()
                }
            }
        }
    }

    /**
     * Nothing is computed here; the four call pairs run in this fixed order on new helper objects.
     */
    fun runTraceDemo() {
        RandomSorter2().also {
            it.sortCrayfishList()
            it.bubbleSortUuidB()
        }
        SortingHelper().also {
            it.sortOwnClassName()
            it.sortInputs()
        }
        ListSorter().also {
            it.exerciseHelpers()
            it.mergeSortStringsAlt()
        }
        SortingHelper().also {
            it.sortInputs()
            it.sortOwnClassName()
        }
    }

    /**
     * Three words split at mid = 1 into [PITEOUS] and [SPLASHY, COMPARISON]; mergeSortedAlt in
     * either order yields [PITEOUS, SPLASHY, COMPARISON], because PITEOUS sorts before SPLASHY and
     * the remaining words are appended as they stand.
     */
    fun mergeSortStringsAlt() {
        val parts = "PITEOUS_SPLASHY_COMPARISON".split("_").toMutableList()
        if (parts.size <= 1) {
            return
        }
        val mid = parts.size / 2
        val left = parts.subList(0, mid)
        val right = parts.subList(mid, parts.size)
        val mergedLeft = mergeSortedAlt(left, right)
        val mergedRight = mergeSortedAlt(right, left)
        val combined = mergeSortedAlt(mergedLeft, mergedRight)
        when {
            combined == mergedLeft -> {
                SortingHelper().also {
                    it.sortOwnClassNameAlt()
                    it.sortOwnClassName()
                }
                RandomSorter2().also {
                    it.runFirstPass()
                    it.sortPushpinList()
                }
                ListSorter().also {
                    it.quickSortClassName()
                    it.quickSortClassNameAlt()
                }
                SortingHelper().also {
                    it.sortOwnClassNameAlt()
                    it.sortSegments()
                }
            }
            combined == mergedRight -> {
                RandomSorter2().also {
                    it.bubbleSortUuidB()
                    it.sortPushpinList()
                }
                SortingHelper().also {
                    it.sortOwnClassNameAlt()
                    it.sortInputs()
                }
                ListSorter().also {
                    it.quickSortClassNameAlt()
                    it.quickSortClassName()
                }
                ListSorter().also {
                    it.exerciseHelpers()
                    it.quickSortClassNameAlt()
                }
            }
            else -> {
                RandomSorter2().also {
                    it.sortCrayfishList()
                    it.runFinalPass()
                }
                ListSorter().also {
                    it.quickSortClassNameAlt()
                    it.exerciseHelpers()
                }
                SortingHelper().also {
                    it.sortSegments()
                    it.sortInputs()
                }
                RandomSorter2().also {
                    it.bubbleSortUuidA()
                    it.runFirstPass()
                }
            }
        }
    }

    /**
     * Recursive quicksort on the inclusive range low..high; a pivot placed by partition is never
     * moved again, and each recursion excludes it. Already ordered input splits one element at a
     * time, giving recursion as deep as the list is long.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val index = partition(list, low, high)
            quickSort(list, low, index - 1)
            quickSort(list, index + 1, high)
            // Returning here means the helper calls below run only at base cases, where the range
            // holds zero or one element.
            return
        }
        RandomSorter2().also {
            it.runFirstPass()
            it.bubbleSortUuidA()
        }
        SortingHelper().also {
            it.sortInputs()
            it.sortOwnClassName()
        }
    }

    /**
     * Uses the last element as pivot and moves values strictly below it to the front, so equal
     * values stay on the right. Example: [3, 1, 2] with pivot 2 swaps 1 forward to get [1, 3, 2],
     * then swaps the pivot into index 1, giving [1, 2, 3] and returning 1.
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

    private fun swap(list: MutableList<Int>, left: Int, right: Int) {
        val temp = list[left]
        list[left] = list[right]
        list[right] = temp
    }

    /**
     * Two-pointer merge into a new list; the helper calls interleaved with the loops do not touch
     * merged, left or right. String < uses compareTo, which is lexicographic by character code and
     * case-sensitive.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        SortingHelper().also {
            it.sortOwnClassNameAlt()
            it.sortOwnClassName()
        }
        RandomSorter2().also {
            it.bubbleSortUuidB()
            it.runFinalPass()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // On equal strings the right element is taken first.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        SortingHelper().also {
            it.sortSegments()
            it.sortOwnClassName()
        }
        RandomSorter2().also {
            it.bubbleSortUuidA()
            it.sortCrayfishList()
        }
        // After the first loop at most one side has items left, so only one of the two tail loops
        // adds anything.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        ListSorter().also {
            it.quickSortClassNameAlt()
            it.quickSortClassName()
        }
        SortingHelper().also {
            it.sortOwnClassNameAlt()
            it.sortOwnClassName()
        }
        RandomSorter2().also {
            it.sortCrayfishList()
            it.runFinalPass()
        }
        ListSorter().also {
            it.exerciseHelpers()
            it.mergeSortStringsAlt()
        }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        SortingHelper().also {
            it.sortSegments()
            it.sortInputs()
        }
        ListSorter().also {
            it.mergeSortStringsAlt()
            it.quickSortClassNameAlt()
        }
        RandomSorter2().also {
            it.bubbleSortUuidA()
            it.bubbleSortUuidB()
        }
        return merged
    }

    /**
     * Merges exactly like mergeSorted; only the helper calls made around the loops differ.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        RandomSorter2().also {
            it.bubbleSortUuidB()
            it.runFinalPass()
        }
        SortingHelper().also {
            it.sortOwnClassNameAlt()
            it.sortSegments()
        }
        ListSorter().also {
            it.mergeSortStringsAlt()
            it.quickSortClassName()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        SortingHelper().also {
            it.sortInputs()
            it.sortOwnClassNameAlt()
        }
        RandomSorter2().also {
            it.sortPushpinList()
            it.runFirstPass()
        }
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        SortingHelper().also {
            it.sortOwnClassNameAlt()
            it.sortInputs()
        }
        RandomSorter2().also {
            it.sortCrayfishList()
            it.runFirstPass()
        }
        ListSorter().also {
            it.quickSortClassName()
            it.mergeSortStringsAlt()
        }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        SortingHelper().also {
            it.sortSegments()
            it.sortInputs()
        }
        ListSorter().also {
            it.quickSortClassName()
            it.quickSortClassNameAlt()
        }
        RandomSorter2().also {
            it.runFirstPass()
            it.sortCrayfishList()
        }
        return merged
    }

    companion object {
        /**
         * UUID.toString gives 36 characters (lowercase hex digits and four hyphens), so the array
         * always has 36 ASCII codes in random order.
         */
        fun uuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Built the same way as uuidBytes, each call from a fresh random UUID.
         */
        fun shuffledUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Passes a new MutableList of the UUID byte values to bubbleSortItems and returns whatever
     * that call returns.
     */
    fun bubbleSortUuidB() = bubbleSortItems(uuidBytes().toMutableList())
}
