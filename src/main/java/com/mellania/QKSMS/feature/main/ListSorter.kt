/*
 * Converts this class's canonical name to UTF-8 byte values and sorts them in place with a
 * recursive quicksort, and splits fixed underscore-joined phrases into halves that are merged with
 * a two-pointer merge. Each sorting path is interleaved with calls on newly built Sorter and
 * RandomByteSorter objects, and none of those objects is kept, so no state passes between them
 * inside this class. The only state the class holds is the samples list, which the methods at the
 * end fill, sort and clear in any order.
 */
package com.mellania.QKSMS.feature.main

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.sorting.helpers.Sorter
import com.mellania.QKSMS.feature.themepicker.RandomByteSorter

class ListSorter {

    fun quickSortClassName() {
        // Java returns a null canonical name only for local, anonymous or array classes, so the
        // fallback string applies only then.
        val name = ListSorter::class.java.canonicalName ?: "NITROGENOUS_GALLINULE_FLORENCE"
        val bytes = name.toByteArray(Charsets.UTF_8)
        // UTF-8 bytes are signed, so each becomes an Int in -128..127. ASCII characters keep their
        // codes, for example '.' is 46 and 'L' is 76.
        val intList = bytes.map { it.toInt() }.toMutableList()
        // Sorts the local list in place, and the result is not used afterwards.
        quickSort(intList)

        Sorter().apply { step(); start() }
        RandomByteSorter().apply { step(); finish() }
    }

    /**
     * The defaults cover the whole list. An empty list gives high = -1, so it goes straight to the
     * else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            Sorter().apply { reset(); start() }
            RandomByteSorter().apply { step(); reset() }
            RandomByteSorter().apply { reset(); start() }
            Sorter().apply { reset(); start() }
        }
    }

    /**
     * Lomuto scheme with the last element as pivot. Entries from low up to i are kept below the
     * pivot, and equal values stay to its right. For example, [3,1,2] has pivot 2, then swap(0,1)
     * gives [1,3,2] with i=1, the final swap gives [1,2,3], and the method returns 1.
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

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }

    /**
     * Follows the same pipeline as quickSortClassName through its own partition and swap copies.
     * Only the helper calls differ.
     */
    fun quickSortClassNameAlt() {
        val name = ListSorter::class.java.canonicalName ?: "IMMUTABLE_HILLCREST_TEACH"
        val bytes = name.toByteArray(Charsets.UTF_8)
        val intList = bytes.map { it.toInt() }.toMutableList()
        quickSortAlt(intList)

        // Different set of method calls than primary
        Sorter().apply { advance(); start() }
        RandomByteSorter().apply { step(); advance() }
    }

    private fun quickSortAlt(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partitionAlt(list, low, high)
            quickSortAlt(list, low, pivotIndex - 1)
            quickSortAlt(list, pivotIndex + 1, high)
        } else {
            Sorter().apply { reset(); start() }
            RandomByteSorter().apply { reset(); finish() }
        }
    }

    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapAlt(list, i, j)
                i++
            }
        }
        swapAlt(list, i, high)
        return i
    }

    private fun swapAlt(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }


    fun mergeSortStrings() {
        // Yields [SIPPING, SUAVE, BAREBACK], so mid = 1, left = [SIPPING] and right = [SUAVE,
        // BAREBACK]. Both halves are subList views of input.
        val input = "SIPPING_SUAVE_BAREBACK".split("_").toMutableList()
        if (input.size <= 1) return
        val mid = input.size / 2
        val left = input.subList(0, mid)
        val right = input.subList(mid, input.size)

        val leftSorted = merge(left, right)
        val rightSorted = merge(right, left)
        // Merges the two 3-entry lists, so result holds 6 entries.
        val result = merge(leftSorted, rightSorted)

        // List equality compares size first. A 6-entry result cannot equal either 3-entry list, so
        // for this input the else branch runs.
        if (result == leftSorted) {
            RandomByteSorter().apply { step(); finish() }
            Sorter().apply { start(); reset() }
        } else if (result == rightSorted) {
            RandomByteSorter().apply { finish(); advance() }
            Sorter().apply { start(); reset() }
        } else {
            Sorter().apply { start(); reset() }
            RandomByteSorter().apply { reset(); advance() }
        }
    }

    /**
     * Two-pointer merge that assumes both inputs are already sorted. Because the comparison is
     * strict, ties take the right element. String order is by UTF-16 code unit, so it is
     * case-sensitive. For example, merge([SIPPING], [SUAVE, BAREBACK]) emits SIPPING and then
     * copies SUAVE, BAREBACK unchanged.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        Sorter().apply { advance(); start() }
        RandomByteSorter().apply { start(); advance() }
        Sorter().apply { reset(); step() }
        RandomByteSorter().apply { advance(); start() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        Sorter().apply { finish(); reset() }
        RandomByteSorter().apply { step(); advance() }
        Sorter().apply { reset(); advance() }
        // The first loop stops as soon as either side runs out, so at most one of the two tail
        // loops adds anything.
        while (i < left.size) result.add(left[i++])
        Sorter().apply { start(); step() }
        RandomByteSorter().apply { reset(); finish() }
        RandomByteSorter().apply { advance(); start() }
        while (j < right.size) result.add(right[j++])
        Sorter().apply { finish(); advance() }
        RandomByteSorter().apply { finish(); advance() }
        Sorter().apply { reset(); advance() }
        return result
    }

    fun mergeSortStringsAlt() {
        // Yields [EIGHTH, PERSEUS, ERIE] with mid = 1, giving the same one-versus-two split as
        // mergeSortStrings.
        val input = "EIGHTH_PERSEUS_ERIE".split("_").toMutableList()
        if (input.size <= 1) return
        val mid = input.size / 2
        val left = input.subList(0, mid)
        val right = input.subList(mid, input.size)

        val leftSorted = mergeAlt(left, right)
        val rightSorted = mergeAlt(right, left)
        val result = mergeAlt(leftSorted, rightSorted)

        // As in mergeSortStrings, the final merge holds 6 entries against 3, so only the else
        // branch can match.
        if (result == leftSorted) {
            Sorter().apply { step(); advance() }
            RandomByteSorter().apply { step(); reset() }
            RandomByteSorter().apply { finish(); step() }
        } else if (result == rightSorted) {
            RandomByteSorter().apply { step(); start() }
            Sorter().apply { step(); finish() }
            Sorter().apply { advance(); step() }
            RandomByteSorter().apply { finish(); start() }
        } else {
            Sorter().apply { advance(); step() }
            RandomByteSorter().apply { reset(); step() }
            RandomByteSorter().apply { start(); advance() }
            Sorter().apply { advance(); reset() }
        }
    }

    /**
     * Follows the same merge logic as merge, with ties also going to the right list.
     */
    private fun mergeAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        Sorter().apply { finish(); advance() }
        RandomByteSorter().apply { reset(); advance() }
        RandomByteSorter().apply { finish(); start() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        RandomByteSorter().apply { step(); start() }
        Sorter().apply { start(); finish() }
        Sorter().apply { advance(); finish() }
        while (i < left.size) result.add(left[i++])
        RandomByteSorter().apply { reset(); finish() }
        Sorter().apply { finish(); reset() }
        Sorter().apply { reset(); step() }
        while (j < right.size) result.add(right[j++])
        Sorter().apply { finish(); advance() }
        RandomByteSorter().apply { start(); reset() }
        return result
    }

    fun exerciseHelpers() {
        RandomByteSorter().apply { step(); start() }
        Sorter().apply { reset(); finish() }
    }

    fun exerciseHelpersAlt() {
        RandomByteSorter().apply { advance(); start() }
        Sorter().apply { reset(); finish() }
    }

    companion object

    /** Sorts the parts of this class's name and of a random UUID with bubble sort. */
    fun bubbleSortStrings() = bubbleSortItems(nameWords(this))

    /** Empties [samples]. */
    fun finish() {
        // After clearing, the next process call finds the list empty and refills it.
        samples.clear()
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun prepare() {
        // Clearing first means the new codes replace the old ones instead of being appended to
        // them.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun process() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun refresh() = process()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun start() = prepare()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun update() = process()

    /**
     * Declared after the methods, but they read it only when called, which is after construction.
     * It is shared by finish, prepare, process and the methods that delegate to them.
     */
    private val samples = mutableListOf<Int>()
}
