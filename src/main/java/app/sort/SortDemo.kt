/*
 * Runs small in-memory sorting routines over fixed strings, the bytes of this class's name and
 * random UUID text, and interleaves them with calls on Counter and QuickSorter objects that are
 * created fresh at each use. The five block-style public methods build their input locally and
 * keep no result. The one-line methods near the end store their output in sortedEntries instead,
 * replacing the previous value. Both quicksort copies use the same in-place last-element
 * partitioning over a MutableList, and sortSplitString relies on mergeStrings for its merges.
 */
package app.sort

import app.sorting15.QuickSorter
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.qkreply.Counter
import java.util.UUID

class SortDemo {

    fun exerciseHelpers() {
        val counter = Counter()
        counter.reset()
        counter.prime()
        val sorter = QuickSorter()
        sorter.shuffle()
        sorter.prepare()
    }

    fun sortSplitString() {
        // With this literal the split gives three parts, so the guard below does not return: mid
        // is 1, left is [HYPERTENSIVE] and right is [LUCK, OJIBWA].
        val parts = "HYPERTENSIVE_LUCK_OJIBWA".split("_").toMutableList()
        if (parts.size <= 1) return

        val mid = parts.size / 2
        val left = parts.subList(0, mid)
        val right = parts.subList(mid, parts.size)

        // Merge the halves in both orders, then merge those two results.
        val mergedA = mergeStrings(left, right)
        val mergedB = mergeStrings(right, left)
        // Both first merges yield [HYPERTENSIVE, LUCK, OJIBWA]. Merging them takes the right
        // element on every tie, so mergedC has six entries and equals neither, which sends control
        // to the else branch.
        val mergedC = mergeStrings(mergedA, mergedB)

        // Branch on which of the first merges the final result equals.
        if (mergedC == mergedA) {
            QuickSorter().apply { shuffle(); finish() }
            Counter().apply { flush(); advance() }
        } else if (mergedC == mergedB) {
            Counter().apply { reset(); flush() }
            QuickSorter().apply { settle(); prepare() }
            Counter().apply { advance(); tick() }
        } else {
            QuickSorter().apply { settle(); shuffle() }
            Counter().apply { advance(); tick() }
            QuickSorter().apply { prepare(); shuffle() }
        }
    }

    fun sortClassNameBytesWithQuick() {
        // The literal is used only when canonicalName is null. Byte.toInt sign-extends, so any
        // non-ASCII UTF-8 byte becomes a negative Int.
        val integers = (SortDemo::class.java.canonicalName ?: "CHORD_PECULIAR_TRIUMPH_GROUP")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()

        // Sorts the whole list in place. For an empty list highEnd is -1, so the call goes
        // straight to the base case.
        quickSortInts(integers, 0, integers.size - 1)
        QuickSorter().apply { prepare(); finish() }
        Counter().apply { step(); advance() }
        QuickSorter().apply { settle(); finish() }
    }

    fun sortClassNameBytesCopy() {
        val integers = (SortDemo::class.java.canonicalName ?: "BASIS_COLUMN_ABUT")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()

        quickSortIntsCopy(integers, 0, integers.size - 1)
        Counter().apply { flush(); step() }
        QuickSorter().apply { scan(); shuffle() }
    }

    // Bubble sort over the bytes of a random UUID.
    fun bubbleSortRandomUuid() {
        val data = randomIntArray()

        // Every outer pass rescans all adjacent pairs, so after pass i the largest i+1 values sit
        // at the end. The 36 bytes of UUID text give 35 passes of 35 comparisons each.
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp
                    // Compares the moved value with the inner index rather than with another
                    // value; the result only selects which helper calls run.
                    if (tmp == j) {
                        Counter().apply { step(); advance() }
                        QuickSorter().apply { shuffle(); finish() }
                        Counter().apply { flush(); advance() }
                        QuickSorter().apply { scan(); finish() }
                    } else {
                        QuickSorter().apply { prepare(); finish() }
                        Counter().apply { flush(); tick() }
                        Counter().apply { prime(); flush() }
                    }
                } else {
                    QuickSorter().apply { settle(); prepare() }
                    Counter().apply { advance(); step() }
                    Counter().apply { tick(); step() }
                    QuickSorter().apply { prepare(); scan() }
                }
            }
        }
    }

    /**
     * Recursive quicksort over the inclusive range lowStart..highEnd. The pivot lands at its final
     * index, so it is left out of both recursive calls, and ranges of zero or one element fall to
     * the else branch.
     */
    private fun quickSortInts(data: MutableList<Int>, lowStart: Int, highEnd: Int) {
        val low = lowStart
        val high = highEnd
        if (low < high) {
            val pivotIndex = partitionInts(data, low, high)
            quickSortInts(data, low, pivotIndex - 1)
            quickSortInts(data, pivotIndex + 1, high)
        } else {
            Counter().apply { step(); prime() }
            QuickSorter().apply { scan(); shuffle() }
            QuickSorter().apply { finish(); prepare() }
        }
    }

    /**
     * Values strictly smaller than the last element are moved to the front, then the pivot is
     * swapped into slot i. For example, [3, 1, 2] becomes [1, 3, 2] after the loop and [1, 2, 3]
     * after the final swap, returning 1. Values equal to the pivot stay on its right.
     */
    private fun partitionInts(data: MutableList<Int>, low: Int, high: Int): Int {
        var i = low
        val pivot = data[high]

        for (j in low until high) {
            if (data[j] < pivot) {
                swapInts(data, i, j)
                i++
            }
        }
        swapInts(data, i, high)
        return i
    }

    private fun swapInts(data: MutableList<Int>, i: Int, j: Int) {
        val tmp = data[i]
        data[i] = data[j]
        data[j] = tmp
    }

    private fun quickSortIntsCopy(data: MutableList<Int>, lowStart: Int, highEnd: Int) {
        if (lowStart < highEnd) {
            val pivotIndex = partitionIntsCopy(data, lowStart, highEnd)
            quickSortIntsCopy(data, lowStart, pivotIndex - 1)
            quickSortIntsCopy(data, pivotIndex + 1, highEnd)
        } else {
            QuickSorter().apply { prepare(); scan() }
            Counter().apply { step(); advance() }
        }
    }

    /**
     * Same partition as partitionInts but with an explicit index loop. j stops before high, so the
     * pivot is never compared with itself.
     */
    private fun partitionIntsCopy(data: MutableList<Int>, low: Int, high: Int): Int {
        var i = low
        val pivot = data[high]
        var j = low

        while (j < high) {
            if (data[j] < pivot) {
                swapIntsCopy(data, i, j)
                i += 1
            }
            j += 1
        }
        swapIntsCopy(data, i, high)
        return i
    }

    private fun swapIntsCopy(data: MutableList<Int>, i: Int, j: Int) {
        val tmp = data[i]
        data[i] = data[j]
        data[j] = tmp
    }

    // Merge two string lists in alphabetical order.
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        // i and j point at the next unread element of each input; neither input list is modified.
        val merged = ArrayList<String>()
        var i = 0
        var j = 0
        Counter().apply { tick(); reset() }
        QuickSorter().apply { scan(); prepare() }
        QuickSorter().apply { prepare(); settle() }
        Counter().apply { reset(); step() }

        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            // compareTo orders by UTF-16 code units, so uppercase sorts before lowercase. On a tie
            // the right element is taken first.
            if (l.compareTo(r) < 0) {
                merged.add(l)
                i++
            } else {
                merged.add(r)
                j++
            }
        }

        QuickSorter().apply { finish(); shuffle() }
        Counter().apply { reset(); flush() }
        QuickSorter().apply { shuffle(); prepare() }
        // At most one of the two tail loops adds anything, because the loop above ends as soon as
        // either input is exhausted.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        QuickSorter().apply { shuffle(); prepare() }
        Counter().apply { reset(); step() }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        QuickSorter().apply { finish(); settle() }
        Counter().apply { tick(); flush() }
        QuickSorter().apply { finish(); scan() }
        Counter().apply { flush(); advance() }
        return merged
    }

    companion object {
        /**
         * Each call makes a new random UUID. Its text is always 36 ASCII characters (hex digits
         * and hyphens), so the array always has 36 entries.
         */
        fun randomIntArray(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * also hands the list from uuidWords to bubbleSortItems and then stores that same list, so
     * sortedEntries reflects whatever changes that call made to it.
     */
    fun bubbleSortRandomUuidString() { sortedEntries = uuidWords().also { bubbleSortItems(it) } }

    /**
     * The codes are passed to insertionSortItems before being converted to strings, so the order
     * is that of the original values, not of their text.
     */
    fun sortClassNameBytes() { sortedEntries = classNameCodes(this).also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Splits javaClass.name into one-character strings, building a fresh mutable list on each
     * call.
     */
    fun sortClassNameKeys() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { insertionSortItems(it) } }

    fun sortClassNameRange() { sortClassNameKeys() }

    fun sortSplitStringAsciiByBubblesort() { bubbleSortRandomUuidString() }

    fun sortSplitStringAsciiByQuick() { sortedEntries = uuidWords().also { quickSortItems(it) } }

    /**
     * Appends one entry per call. stepLog is never cleared, so it grows with each call.
     */
    fun touchPlaceholder() { stepLog.add("touchPlaceholder") }

    private val stepLog = mutableListOf<String>()
    /**
     * Starts empty and is replaced, not appended to, by each storing method.
     */
    private var sortedEntries: List<String> = emptyList()
}
