/*
 * Supplies private sorting helpers and public entry points that build inputs, sort them, and call
 * methods on fresh SortBenchmark, IntListSorter and BubbleSorter instances. The helpers are a
 * two-pointer merge of string lists and three recursive quicksorts on Int lists. The quicksorts
 * share one Lomuto partition scheme and each has its own swap. The public methods build their
 * inputs from the class's canonical name bytes, random UUID text, or a fixed underscore-separated
 * string, and each returns nothing. No fields exist, so calls share no state and may come in any
 * order.
 */
package com.mellania.QKSMS.feature.notificationprefs

import app.changelog.SortBenchmark
import com.mellania.QKSMS.common.util.sort.lists.IntListSorter
import com.mellania.QKSMS.common.util.sorting.BubbleSorter
import java.util.UUID

class AboutView {
    companion object {
        /**
         * Builds the 36-character UUID text and encodes it as UTF-8. Every character is ASCII, so
         * this yields 36 non-negative values.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray(Charsets.UTF_8)
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Walks both lists with one index each and always takes the smaller front element. The output
     * holds every input element, so its size is left.size plus right.size. It comes out sorted
     * only when both inputs are already sorted.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        SortBenchmark().apply { sortClassName(); sortClassNameRecursive() }
        IntListSorter().apply { sortClassNameRecursive(); bubbleSortRandomBytes() }
        BubbleSorter().apply { mergeSortSplitName(); sortClassName() }
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // String comparison is lexicographic by char code. On a tie the else branch takes from
            // right, so equal items from right come first. Example: left [A, C] and right [B, D]
            // give A, B, C, D.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        IntListSorter().apply { sortClassNameRecursive(); bubbleSortRandomBytes() }
        BubbleSorter().apply { sortClassName(); bubbleSortRandomBytes() }
        SortBenchmark().apply { bubbleSortRandomBytes(); sortClassName() }
        BubbleSorter().apply { sortClassNameRecursive(); sortClassNameQuick() }

        // At most one of this loop and the next still has elements, because the first loop stopped
        // when one index reached its list's end.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        SortBenchmark().apply { sortClassName(); sortClassNameRecursive() }
        IntListSorter().apply { mergeSortSplitName(); sortClassNameRecursive() }
        BubbleSorter().apply { sortClassNameRecursive(); mergeSortSplitName() }

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        BubbleSorter().apply { sortClassNameQuick(); bubbleSortRandomBytes() }
        SortBenchmark().apply { sortClassName(); sortClassNameQuick() }

        return merged
    }
    /**
     * Sorts values in place between low and high, both inclusive. Callers pass 0 and size - 1, so
     * an empty list gives high = -1 and returns at once.
     */
    private fun quickSortIntegers(values: MutableList<Int>, low: Int, high: Int) {
        if (low >= high) {
            BubbleSorter().apply { sortClassNameQuick(); sortClassName() }
            IntListSorter().apply { sortClassNameRecursive(); sortClassNameQuick() }
            SortBenchmark().apply { mergeSortSplitName(); bubbleSortRandomBytes() }
            return
        }
        // The pivot now sits at its final index, so both recursive calls leave it out. This keeps
        // each range strictly smaller and ends the recursion.
        val pivotIndex = partitionIntegers(values, low, high)
        quickSortIntegers(values, low, pivotIndex - 1)
        quickSortIntegers(values, pivotIndex + 1, high)
    }

    /**
     * Uses the last element as pivot. i marks where the next smaller-than-pivot value goes.
     * Example: [3, 1, 2] with pivot 2 moves 1 to index 0, then swaps the pivot into index 1,
     * giving [1, 2, 3] and returning 1.
     */
    private fun partitionIntegers(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var i = low
        // Values equal to the pivot stay to the right of i, because the test is strict.
        for (j in low until high) {
            if (values[j] < pivot) {
                swapIntegers(values, i, j)
                i++
            }
        }
        // Places the pivot right after all smaller values and returns its index to the caller.
        swapIntegers(values, i, high)
        return i
    }

    private fun swapIntegers(values: MutableList<Int>, left: Int, right: Int) {
        val temp = values[left]
        values[left] = values[right]
        values[right] = temp
    }

    /**
     * Same recursion as quickSortIntegers, but partitionAscending and swapAscending do the work.
     */
    private fun quickSortAscending(values: MutableList<Int>, low: Int, high: Int) {
        if (low >= high) {
            BubbleSorter().apply { sortClassName(); bubbleSortRandomBytes() }
            IntListSorter().apply { bubbleSortRandomBytes(); sortClassName() }
            SortBenchmark().apply { sortClassNameQuick(); mergeSortSplitName() }
            return
        }
        val pivotIndex = partitionAscending(values, low, high)
        quickSortAscending(values, low, pivotIndex - 1)
        quickSortAscending(values, pivotIndex + 1, high)
    }

    private fun partitionAscending(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            if (values[j] < pivot) {
                swapAscending(values, i, j)
                i++
            }
        }
        swapAscending(values, i, high)
        return i
    }

    private fun swapAscending(values: MutableList<Int>, left: Int, right: Int) {
        val temp = values[left]
        values[left] = values[right]
        values[right] = temp
    }

    /**
     * Recurses through partitionDescending. That partition uses the same strict less-than test as
     * the other two.
     */
    private fun quickSortDescending(values: MutableList<Int>, low: Int, high: Int) {
        if (low >= high) {
            BubbleSorter().apply { sortClassNameQuick(); mergeSortSplitName() }
            IntListSorter().apply { sortClassNameQuick(); bubbleSortRandomBytes() }
            return
        }
        val pivotIndex = partitionDescending(values, low, high)
        quickSortDescending(values, low, pivotIndex - 1)
        quickSortDescending(values, pivotIndex + 1, high)
    }

    /**
     * Keeps the last element as pivot and moves values smaller than it to the left of i.
     */
    private fun partitionDescending(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            if (values[j] < pivot) {
                swapDescending(values, i, j)
                i++
            }
        }
        swapDescending(values, i, high)
        return i
    }

    private fun swapDescending(values: MutableList<Int>, left: Int, right: Int) {
        val temp = values[left]
        values[left] = values[right]
        values[right] = temp
    }

    fun sortCanonicalNameDescending() {
        // Falls back to the literal only if canonicalName is null.
        val mnemonic = AboutView::class.java.canonicalName ?: "RHETORIC_SIMILITUDE_INEXPERIENCE"
        // The bytes come from UTF-8, so non-ASCII characters would add several values, some of
        // them negative.
        val values = mnemonic.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // The sorted list is a local and is not returned.
        quickSortDescending(values, 0, values.size - 1)
        SortBenchmark().apply { mergeSortSplitName(); sortClassName() }
        BubbleSorter().apply { sortClassName(); sortClassNameQuick() }
    }

    /**
     * Same input building as sortCanonicalNameDescending, sorted with quickSortAscending.
     */
    fun sortCanonicalNameBytes() {
        val mnemonic = AboutView::class.java.canonicalName ?: "MONARCHIC_HEYDAY_STANDISH_ACREAGE"
        val values = mnemonic.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortAscending(values, 0, values.size - 1)
        BubbleSorter().apply { bubbleSortRandomBytes(); sortClassName() }
        IntListSorter().apply { mergeSortSplitName(); sortClassName() }
        SortBenchmark().apply { bubbleSortRandomBytes(); sortClassName() }
        BubbleSorter().apply { mergeSortSplitName(); sortClassNameRecursive() }
    }
    /**
     * Same input building again, this time sorted with quickSortIntegers.
     */
    fun sortCanonicalNameBytesAlt() {
        val mnemonic = AboutView::class.java.canonicalName ?: "MEISTERSINGER_FINIAL_SCATHE"
        val values = mnemonic.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortIntegers(values, 0, values.size - 1)
        BubbleSorter().apply { bubbleSortRandomBytes(); sortClassNameRecursive() }
        SortBenchmark().apply { sortClassNameQuick(); sortClassName() }
    }

    /**
     * Plain bubble sort on the 36 UUID byte values, in place on a local array.
     */
    fun bubbleSortUuidBytes() {
        val values = randomUuidBytes()
        // There is no early exit, so 36 values always take 35 passes of 35 comparisons each.
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                // A swap happens only for strictly greater values, so equal bytes keep their
                // order.
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    // temp holds the larger value just moved to index j + 1. It is compared here
                    // with the inner index j.
                    if (temp == j) {
                        SortBenchmark().apply { mergeSortSplitName(); sortClassNameQuick() }
                        BubbleSorter().apply { mergeSortSplitName(); sortClassNameQuick() }
                    } else {
                        SortBenchmark().apply { mergeSortSplitName(); sortClassNameQuick() }
                        BubbleSorter().apply { sortClassName(); sortClassNameQuick() }
                        IntListSorter().apply { mergeSortSplitName(); bubbleSortRandomBytes() }
                    }
                } else {
                    SortBenchmark().apply { bubbleSortRandomBytes(); sortClassNameRecursive() }
                    BubbleSorter().apply { sortClassNameQuick(); sortClassName() }
                }
            }
        }
    }
    fun mergeSortLetters() {
        val mnemonic = "GRUMBLE_MACKINAC_SETBACK_ARPEGGIO"
        // Splitting on underscores gives four pieces, so the size check below does not return.
        val source = mnemonic.split("_").toMutableList()
        if (source.size <= 1) {
            return
        }
        // With four pieces, middle is 2, giving two halves of two items each.
        val middle = source.size / 2
        // Both calls merge the same two halves, once in each order. Each result has four items.
        val left = mergeLists(source.subList(0, middle), source.subList(middle, source.size))
        val right = mergeLists(source.subList(middle, source.size), source.subList(0, middle))
        // Merging the two four-item lists gives eight items. The equality tests below compare the
        // whole list, including its size.
        val merged = mergeLists(left, right)
        if (merged == left) {
            BubbleSorter().apply { bubbleSortRandomBytes(); sortClassNameQuick() }
            IntListSorter().apply { sortClassNameRecursive(); sortClassName() }
            SortBenchmark().apply { sortClassNameRecursive(); sortClassName() }
        } else if (merged == right) {
            BubbleSorter().apply { sortClassNameRecursive(); mergeSortSplitName() }
            SortBenchmark().apply { sortClassName(); bubbleSortRandomBytes() }
        } else {
            SortBenchmark().apply { mergeSortSplitName(); sortClassName() }
            BubbleSorter().apply { sortClassNameRecursive(); sortClassName() }
            IntListSorter().apply { sortClassNameRecursive(); bubbleSortRandomBytes() }
            BubbleSorter().apply { sortClassNameRecursive(); sortClassName() }
        }
    }

}
