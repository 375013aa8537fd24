/*
 * Sorts small integer sequences with hand-written algorithms. The sources are the character codes
 * of fresh random UUID strings, the class's own name, and a fixed underscore-separated phrase. The
 * sortBytes methods each take a new array from the companion and run a swap-based bubble pass over
 * it. quickSortClassName drives the private quickSort, partition and swap trio. mergeSortWords
 * combines halves through merge. The one-line sort methods replace sortedEntries with the outcome
 * of imported helpers, and the step methods append their own names to stepLog.
 */
package app.sorting2

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import java.util.UUID

class RandomByteSorter {

    fun sortBytesOne() {
        val uuidBytes = uuidArrayTwo()
        // A UUID string has 36 characters, so this runs 35 full passes of 35 adjacent comparisons
        // with no early exit; after pass k, the k largest codes sit at the end.
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val tmp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = tmp
                }
            }
        }
    }

    fun sortBytesTwo() {
        val uuidBytes = uuidArrayOne()
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val tmp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = tmp
                }
            }
        }
    }

    fun sortBytesThree() {
        val uuidBytes = uuidArrayThree()
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val tmp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = tmp
                }
            }
        }
    }

    fun quickSortClassName() {
        // When canonicalName is null, the fallback phrase's byte codes are sorted instead.
        val bytes = this::class.java.canonicalName
            ?.toByteArray()
            ?.map { it.toInt() }
            ?.toMutableList()
            ?: "GHOSTLIKE_ARSENATE_WHALEN_KOENIGSBERG".toByteArray().map { it.toInt() }.toMutableList()
        // An empty or one-element list gives high at most 0, so quickSort returns without
        // partitioning.
        quickSort(bytes, 0, bytes.size - 1)
    }

    fun mergeSortWords() {
        val words = "TRUFFLE_ISOMORPH_COMPLAINANT_PATRICIAN"
            .split("_")
            .toMutableList()
        val n = words.size
        if (n <= 1) return

        // Splitting on underscores yields four words, so m is 2: the first two words form leftList
        // and the last two form rightList; toList takes a snapshot of each subList view.
        val m = n / 2
        val leftList = words.subList(0, m).toList()
        val rightList = words.subList(m, n).toList()
        val mergedList = merge(leftList, rightList)
        val mergedReversed = merge(rightList, leftList)
        val resultForward = merge(mergedList, mergedReversed)
        // The outcome of the comparison is not used.
        resultForward == mergedList || resultForward == mergedReversed
    }

    fun sortBytesFour() {
        val uuidBytes = uuidArrayFour()
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val tmp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = tmp
                }
            }
        }
    }

    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // The comparison is strict, so on equal heads the right element is taken first; for
            // example, merging [A, C] with [B] gives A, B, C.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        return result
    }

    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            // The pivot index is excluded from both recursive ranges because partition has already
            // put that element in its final place.
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        }
    }

    companion object UuidSource {
        /**
         * Each of these four builders returns a fresh array of 36 ints, the byte values of a new
         * random UUID's text form.
         */
        fun uuidArrayOne(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun uuidArrayTwo(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun uuidArrayThree(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun uuidArrayFour(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Uses the last element as pivot. i marks the end of the region holding values below it;
        // for [3, 1, 2] the loop gives [1, 3, 2], the final swap gives [1, 2, 3], and it returns
        // 1.
        val pivot = list[high]
        var i = low - 1

        for (j in low until high) {
            if (list[j] < pivot) {
                i++
                swap(list, i, j)
            }
        }

        swap(list, i + 1, high)
        return i + 1
    }

    /**
     * also hands the list to the helper and then yields that same list, so the strings reflect the
     * list as it stands after the call.
     */
    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    /**
     * Each step method only appends its name, so stepLog keeps call order and repeats.
     */
    fun compute() { stepLog.add("compute") }

    fun insertionSort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Unlike the other sorts, the entries are first converted to strings padded with leading zeros
     * to at least four characters ("7" becomes "0007"), and the helper receives that string list.
     */
    fun mergeSort() { sortedEntries = uuidCodes().map { it.toString().padStart(4, '0') }.toMutableList().also { mergeSortItems(it) } }

    fun prepare() { stepLog.add("prepare") }

    fun process() { stepLog.add("process") }

    fun quickSort() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }

    fun refresh() { stepLog.add("refresh") }

    fun selectionSort() { sortedEntries = uuidCodes().also { selectionSortItems(it) }.map { it.toString() } }

    fun shellSort() { sortedEntries = uuidCodes().also { shellSortItems(it) }.map { it.toString() } }

    fun update() { stepLog.add("update") }

    private val stepLog = mutableListOf<String>()
    /**
     * Starts empty, and each sort method replaces it wholesale rather than adding to it.
     */
    private var sortedEntries: List<String> = emptyList()
}
