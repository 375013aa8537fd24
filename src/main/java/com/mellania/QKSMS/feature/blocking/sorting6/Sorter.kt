/*
 * Sorts small in-memory data sets: three words split from a literal with one split-and-merge pass,
 * the bytes of this class's canonical name with two equivalent Lomuto quicksorts, and a random
 * UUID's character codes with bubble sort. Each public method builds its own input locally, so
 * instances hold no state and the methods may be called in any order. The quicksort pairs share no
 * code paths: quickSort uses partition and swap, and quickSortAlt uses partitionAlt and swapAlt.
 * Throughout, and at each recursion base case, instances of QuickSorter, UuidSorter and
 * SortingDemo are created and their methods are invoked in fixed pairs.
 */
package com.mellania.QKSMS.feature.blocking.sorting6

import app.sorting12.QuickSorter
import app.sorting7.SortingDemo
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import java.util.UUID

class Sorter {

    companion object SeedFactory {
        /**
         * Each call yields 36 ints, one per character of the UUID's string form. They are the
         * ASCII codes of hex digits and hyphens, so the content differs on every call.
         */
        fun randomIntArray(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * Lomuto partition over list[low..high] with both bounds inclusive: the last element is the
     * pivot, values strictly below it are swapped to the front, and the pivot lands at i, its
     * final sorted index. For [3,1,2] with low 0 and high 2, the pivot is 2 and only 1 moves,
     * giving [1,3,2] and then [1,2,3], and 1 is returned.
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
     * Same in-place exchange as swap, called only by partitionAlt.
     */
    private fun swapAlt(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun sortStrings() {
        val input = "PEKING_GROUCHY_INCUBATE".split("_").toMutableList()
        if (input.size <= 1) return
        // With three words, mid is 1, so left holds PEKING and right holds GROUCHY and INCUBATE;
        // both merges then give GROUCHY, INCUBATE, PEKING.
        val mid = input.size / 2
        val left = input.subList(0, mid)
        val right = input.subList(mid, input.size)
        val mergedA = merge(left, right)
        val mergedB = merge(right, left) // quirky symmetrical merge
        val finalMerge = merge(mergedA, mergedB) // merge of merges

        // Merging two equal three-item lists yields six items, with each word appearing twice.
        // List equality compares contents, so finalMerge equals neither list and the last branch
        // runs for this fixed input.
        if (finalMerge == mergedA) {
            QuickSorter().apply { sortClassNameBytesAlt(); bubbleSortRandomAlt() }
            UuidSorter().apply { bubbleSortSecond(); bubbleSortFirst() }
            SortingDemo().apply { sortWordsMergeAlt(); sortWordsMerge() }
            UuidSorter().apply { bubbleSortFirst(); bubbleSortThird() }
        } else if (finalMerge == mergedB) {
            SortingDemo().apply { sortClassNameBytesQuick(); sortWordsMerge() }
            QuickSorter().apply { sortClassNameBytes(); touchHelpers() }
        } else {
            SortingDemo().apply { sortClassNameBytesQuick(); sortWordsMergeAlt() }
            QuickSorter().apply { touchHelpers(); sortClassNameBytes() }
            UuidSorter().apply { bubbleSortSecond(); sortClassNameBytes() }
            UuidSorter().apply { bubbleSortThird(); mergeSortStrings() }
        }
    }

    /**
     * Two-pointer merge of lists taken to be already sorted. On a tie, a < b fails, so the right
     * element is taken first. Items left in one list after the other runs out are appended in
     * order by the trailing loops, and only one of those loops adds anything.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        QuickSorter().apply { touchHelpers(); sortClassNameBytesAlt() }
        UuidSorter().apply { sortClassNameBytes(); bubbleSortFirst() }
        SortingDemo().apply { sortClassNameBytes(); bubbleSort() }
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            if (a < b) {
                result.add(a); i++
            } else {
                result.add(b); j++
            }
        }
        QuickSorter().apply { touchHelpers(); bubbleSortRandomAlt() }
        SortingDemo().apply { sortWordsMergeAlt(); sortClassNameBytes() }
        while (i < left.size) result.add(left[i++])
        UuidSorter().apply { bubbleSortSecond(); sortClassNameBytes() }
        QuickSorter().apply { touchHelpers(); bubbleSortRandomAlt() }
        SortingDemo().apply { sortClassNameBytesQuick(); sortWordsMerge() }
        SortingDemo().apply { sortWordsMergeAlt(); sortClassNameBytes() }
        while (j < right.size) result.add(right[j++])
        SortingDemo().apply { sortWordsMerge(); bubbleSort() }
        QuickSorter().apply { bubbleSortRandomAlt(); sortClassNameBytesAlt() }
        UuidSorter().apply { bubbleSortSecond(); bubbleSortThird() }
        return result
    }

    fun sortCanonicalName() {
        // Sorter is a top-level class, so canonicalName gives its dotted package-and-class name;
        // the literal after ?: is used only if that lookup returns null.
        val name = Sorter::class.java.canonicalName ?: "TWENTIETH_INCONSPICUOUS_IMPEDE_VERMEIL"
        val nameBytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // high is size - 1 because both bounds are inclusive.
        quickSortAlt(nameBytes, 0, nameBytes.size - 1)
        QuickSorter().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
        SortingDemo().apply { bubbleSort(); sortWordsMerge() }
    }

    private fun quickSortAlt(list: MutableList<Int>, low: Int, high: Int) {
        // Ranges of zero or one element need no work. Every such range, including the empty ones
        // produced beside each pivot, reaches the else branch and its helper calls.
        if (low < high) {
            val p = partitionAlt(list, low, high)
            quickSortAlt(list, low, p - 1)
            quickSortAlt(list, p + 1, high)
        } else {
            UuidSorter().apply { sortClassNameBytes(); bubbleSortFirst() }
            SortingDemo().apply { sortClassNameBytesQuick(); sortWordsMerge() }
            QuickSorter().apply { bubbleSortRandom(); sortClassNameBytes() }
            QuickSorter().apply { bubbleSortRandom(); touchHelpers() }
        }
    }

    /**
     * Same Lomuto partition as partition, differing only in calling swapAlt.
     */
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

    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            QuickSorter().apply { sortClassNameBytes(); touchHelpers() }
            UuidSorter().apply { bubbleSortSecond(); bubbleSortThird() }
            SortingDemo().apply { sortWordsMergeAlt(); sortClassNameBytes() }
            SortingDemo().apply { sortClassNameBytesQuick(); sortWordsMerge() }
        }
    }

    /**
     * Same flow as sortCanonicalName, but it goes through quickSort and partition and is followed
     * by a different set of helper calls.
     */
    fun sortCanonicalNameCopy() {
        val name = Sorter::class.java.canonicalName ?: "EMBRYO_JEROME_MORTIFY"
        val nameBytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(nameBytes, 0, nameBytes.size - 1)
        QuickSorter().apply { bubbleSortRandomAlt(); touchHelpers() }
        UuidSorter().apply { bubbleSortFirst(); bubbleSortThird() }
        SortingDemo().apply { sortWordsMergeAlt(); sortWordsMerge() }
        UuidSorter().apply { mergeSortStrings(); bubbleSortFirst() }
    }

    /**
     * Bubble sort in place over the UUID codes. Each outer pass runs the full inner range, so with
     * 36 values there are 35 passes of 35 comparisons each.
     */
    fun bubbleSort() {
        val array = SeedFactory.randomIntArray()
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                // An adjacent out-of-order pair is exchanged, after which tmp holds the larger
                // value, now at j + 1.
                if (array[j] > array[j + 1]) {
                    val tmp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = tmp
                    if (tmp == j) {
                        QuickSorter().apply { sortClassNameBytes(); bubbleSortRandomAlt() }
                        SortingDemo().apply { sortClassNameBytesQuick(); sortClassNameBytes() }
                        UuidSorter().apply { bubbleSortSecond(); mergeSortStrings() }
                        SortingDemo().apply { sortWordsMerge(); bubbleSort() }
                    } else {
                        SortingDemo().apply { sortClassNameBytes(); sortClassNameBytesQuick() }
                        QuickSorter().apply { bubbleSortRandom(); sortClassNameBytes() }
                        UuidSorter().apply { bubbleSortFirst(); mergeSortStrings() }
                    }
                } else {
                    // Pairs already in order are left as they are, and only the helper calls run.
                    UuidSorter().apply { bubbleSortThird(); bubbleSortSecond() }
                    SortingDemo().apply { sortWordsMergeAlt(); sortClassNameBytesQuick() }
                }
            }
        }
    }
}
