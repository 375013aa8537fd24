/*
 * Splits a fixed underscore-separated string into words, merges the two halves in both orders with
 * a two-pointer merge, and compares the merge results to choose one of three sequences of calls on
 * other sorter objects. A second entry point sorts this class's canonical name, as UTF-8 byte
 * values, in place with a recursive quicksort built on a Lomuto partition. Calls on other sorter
 * objects run between these steps, and their results are never read here. The class keeps no
 * fields, so its public methods need no set call order.
 */
package com.mellania.QKSMS.common.util.sorting8

import app.sorting7.QuickSorter
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2

class HybridSorter {

    fun sortWords() {
        // Splitting gives three words, RATTAIL, CHAISE and INDUBITABLE, so size is 3 and mid is 1.
        val words = "RATTAIL_CHAISE_INDUBITABLE".split("_").toMutableList()
        val size = words.size
        if (size <= 1) return
        val mid = size / 2
        // Merging [RATTAIL] with [CHAISE, INDUBITABLE] gives [CHAISE, INDUBITABLE, RATTAIL]. The
        // swapped call below gives the same list because each half is already ascending.
        val primary = mergeLists(words.subList(0, mid), words.subList(mid, size))
        val secondary = mergeLists(words.subList(mid, size), words.subList(0, mid))
        // Merging two three-word lists yields six entries, each word twice. Under Kotlin's
        // content-based list equality, combined therefore matches neither list for this input, and
        // the final else branch runs.
        val combined = mergeLists(primary, secondary)

        if (combined == primary) {
            val trace = StringSorter()
            trace.sortStringsB()
            trace.sortStringsC()
            val quickA = QuickSorter()
            quickA.sortIntegers()
            quickA.bubbleSortUuid()
            val quickB = QuickSorter2()
            quickB.sortClassNameBytes()
            quickB.sortStringsMerge()
            val tail = StringSorter()
            tail.sortStringsC()
            tail.warmUp()
        } else if (combined == secondary) {
            val quickB = QuickSorter2()
            quickB.sortClassNameBytesLomuto()
            quickB.sortStringsMergeAlt()
            val tail = StringSorter()
            tail.warmUp()
            tail.sortStringsA()
        } else {
            val quickA = QuickSorter()
            quickA.bubbleSortUuidAlt()
            quickA.bubbleSortUuid()
            val trace = StringSorter()
            trace.sortStringsC()
            trace.quickSortClassName()
            val quickB = QuickSorter2()
            quickB.sortClassNameBytesPivot()
            quickB.sortClassNameBytesLomuto()
        }
    }

    /**
     * A two-pointer merge whose output is ascending only when both inputs are ascending. Its
     * length is always left.size plus right.size, and an empty input just copies the other list.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        val quickA = QuickSorter()
        quickA.bubbleSortUuidAlt()
        quickA.sortClassNameBytes()
        val quickB = QuickSorter2()
        quickB.sortClassNameBytes()
        quickB.sortStringsMerge()
        val trace = StringSorter()
        trace.bubbleSortRandomBytes()
        trace.quickSortClassName()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            val leftItem = left[i]
            val rightItem = right[j]
            // Strict less-than sends a tie to the right item first. The comparison is
            // String.compareTo, which orders by UTF-16 character values.
            if (leftItem < rightItem) {
                merged += leftItem
                i++
            } else {
                merged += rightItem
                j++
            }
        }

        val quickC = QuickSorter()
        quickC.sortIntegers()
        quickC.sortClassNameBytes()
        val trace2 = StringSorter()
        trace2.quickSortClassName()
        trace2.warmUp()
        // At most one of this loop and the right-side loop below adds anything, since the first
        // loop stops once either side is used up.
        while (i < left.size) {
            merged += left[i]
            i++
        }

        val helper = QuickSorter()
        helper.bubbleSortUuid()
        helper.sortClassNameBytes()
        val quickD = QuickSorter2()
        quickD.sortClassNameBytesLomuto()
        quickD.sortClassNameBytes()
        while (j < right.size) {
            merged += right[j]
            j++
        }

        val traceFinal = StringSorter()
        traceFinal.sortStringsC()
        traceFinal.sortStringsA()
        val quickFinal = QuickSorter()
        quickFinal.bubbleSortUuid()
        quickFinal.sortClassNameBytes()
        return merged
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for local or anonymous classes. This class is top-level and
        // final, so its package-qualified name is what gets used.
        val name = this::class.java.canonicalName ?: "UPHOLSTER_WHELAN_OVID"

        val bytes = name.toByteArray(Charsets.UTF_8)
        val numbers = bytes.map { it.toInt() }.toMutableList()
        quickSort(numbers)

        val quickE = QuickSorter2()
        quickE.sortStringsMergeAlt()
        quickE.sortStringsMerge()
        val quickF = QuickSorter()
        quickF.bubbleSortUuid()
        quickF.sortIntegers()
        val traceFinal = StringSorter()
        traceFinal.sortStringsC()
        traceFinal.quickSortClassName()
    }

    /**
     * Sorts values[low..high] ascending in place, with defaults covering the whole list. An empty
     * list gives high = -1 and goes straight to the else branch, as does every subrange of size
     * zero or one. Lopsided partitions can make recursion as deep as the list is long.
     */
    private fun quickSort(values: MutableList<Int>, low: Int = 0, high: Int = values.size - 1) {
        if (low < high) {
            val partitionIndex = partition(values, low, high)
            quickSort(values, low, partitionIndex - 1)
            quickSort(values, partitionIndex + 1, high)
        } else {
            val helper = QuickSorter()
            helper.bubbleSortUuid()
            helper.bubbleSortUuidAlt()
            val quickG = QuickSorter2()
            quickG.sortClassNameBytesPivot()
            quickG.sortClassNameBytesLomuto()
            val traceFinal = StringSorter()
            traceFinal.sortStringsC()
            traceFinal.sortStringsA()
        }
    }

    // Lomuto partition around the last element
    private fun partition(values: MutableList<Int>, low: Int, high: Int): Int {
        // Example: with [3, 1, 2], the pivot is 2. The value 1 moves to index 0, then the pivot
        // swaps into index 1, giving [1, 2, 3] and returning 1. Values equal to the pivot stay on
        // its right.
        val pivot = values[high]
        var boundary = low
        for (i in low until high) {
            if (values[i] < pivot) {
                swap(values, boundary, i)
                boundary++
            }
        }
        swap(values, boundary, high)
        return boundary
    }

    private fun swap(values: MutableList<Int>, i: Int, j: Int) {
        val temp = values[i]
        values[i] = values[j]
        values[j] = temp
    }

    fun resetSorter() {
        val helper = StringSorter()
        helper.sortStringsC()
        helper.bubbleSortRandomBytes()
        val quickH = QuickSorter2()
        quickH.sortClassNameBytesPivot()
        quickH.sortStringsMerge()
    }

    companion object
}
