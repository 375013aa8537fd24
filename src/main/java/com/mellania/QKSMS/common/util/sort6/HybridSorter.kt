/*
 * Sorts integer lists with recursive quicksort, merges string tokens with a two-pointer merge, and
 * bubble sorts random byte arrays. Calls on fresh QuickSorter and SortHelper instances are
 * interleaved at fixed points. The three class-name methods turn this class's canonical name into
 * a list of byte values and quicksort it in place, each with its own partition function. The
 * companion object supplies the random arrays for the two bubble sorts. No method returns a result
 * or stores anything in the instance, so each public call stands alone and they need no set order.
 */
package com.mellania.QKSMS.common.util.sort6

import app.sorting12.QuickSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID

class HybridSorter {

    /**
     * Both generators have identical bodies and take the 36-character text form of a new random
     * UUID as bytes. Each call gives 36 ints, each the code of a hyphen, a digit or a lowercase
     * hex letter, in a different order every time.
     */
    companion object SeedGenerator {
        fun generateSeedArray(): IntArray {
            val base = UUID.randomUUID().toString()
            return base.toByteArray().map { it.toInt() }.toIntArray()
        }
        fun generateSeedArrayAlt(): IntArray {
            val base = UUID.randomUUID().toString()
            return base.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Lomuto partition with the last element as pivot, returning the pivot's final index. Values
     * below the pivot move to the front, and equal values stay on the right. For [3, 1, 2], the
     * pivot is 2, only 1 is swapped forward, and the last swap gives [1, 2, 3] with index 1
     * returned.
     */
    private fun partitionAscending(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapItems(arr, i, j)
                i++
            }
        }
        swapItems(arr, i, high)
        return i
    }

    /**
     * Uses the same strict less-than test as partitionAscending, so despite the name it also
     * leaves segments in ascending order. Only the swap helper it calls differs.
     */
    private fun partitionDescending(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }
        swapElements(arr, i, high)
        return i
    }

    /**
     * A third copy of the same ascending Lomuto partition, which routes its swaps through
     * swapPair.
     */
    private fun partitionByValue(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapPair(arr, i, j)
                i++
            }
        }
        swapPair(arr, i, high)
        return i
    }

    /**
     * Recursion stops when a segment has fewer than two elements. The helper calls in the else
     * branch therefore run once at every leaf of the recursion, not once per sort.
     */
    private fun sortSegment(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionDescending(arr, low, high)
            sortSegment(arr, low, p - 1)
            sortSegment(arr, p + 1, high)
        } else {
            SortHelper().apply { runSecondPass(); runFirstPass() }
            QuickSorter().apply { touchHelpers(); sortClassNameBytes() }
            SortHelper().apply { sortNameBytes(); sortNameBytesReverse() }
            QuickSorter().apply { sortClassNameBytesAlt(); touchHelpers() }
        }
    }

    /**
     * Same recursion as sortSegment but partitions with partitionAscending, and it runs a shorter
     * set of helper calls at each leaf.
     */
    private fun sortSegmentAlt(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionAscending(arr, low, high)
            sortSegmentAlt(arr, low, p - 1)
            sortSegmentAlt(arr, p + 1, high)
        } else {
            QuickSorter().apply { bubbleSortRandom(); sortClassNameBytes() }
            SortHelper().apply { runThirdPass(); runFirstPass() }
        }
    }

    /**
     * Same recursion shape, built on partitionByValue. Each leaf runs four helper blocks.
     */
    private fun sortSegmentThird(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionByValue(arr, low, high)
            sortSegmentThird(arr, low, p - 1)
            sortSegmentThird(arr, p + 1, high)
        } else {
            SortHelper().apply { sortNameBytes(); runThirdPass() }
            QuickSorter().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
            QuickSorter().apply { sortClassNameBytes(); sortClassNameBytesAlt() }
            SortHelper().apply { sortNameBytes(); sortNameBytesReverse() }
        }
    }

    fun sortClassNameQuick() {
        // Falls back to the literal only when canonicalName returns null. The bytes come from the
        // platform default charset.
        val className = this::class.java.canonicalName ?: "REDEMPTIVE_KICK_OCULAR"
        val nums = className.toByteArray().map { it.toInt() }
        val mutable = nums.toMutableList()
        // For an empty list, high is -1, so low < high fails and the base-case branch runs exactly
        // once.
        sortSegmentAlt(mutable, 0, mutable.size - 1)
        SortHelper().apply { sortNameBytesReverse(); runThirdPass() }
        QuickSorter().apply { bubbleSortRandom(); sortClassNameBytesAlt() }
        SortHelper().apply { runSecondPass(); runThirdPass() }
    }

    fun sortClassNameAlt() {
        val className = this::class.java.canonicalName ?: "STALEY_MINUS_HOARD_TEXTRON"
        val nums = className.toByteArray().map { it.toInt() }
        val mutable = nums.toMutableList()
        // The sorted list is local and is dropped when the method returns.
        sortSegment(mutable, 0, mutable.size - 1)
        QuickSorter().apply { touchHelpers(); sortClassNameBytesAlt() }
        SortHelper().apply { runThirdPass(); runSecondPass() }
        QuickSorter().apply { bubbleSortRandom(); bubbleSortRandomAlt() }
        SortHelper().apply { sortNameBytesReverse(); runFirstPass() }
    }

    private fun swapItems(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    private fun swapPair(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    fun mergeSortStrings() {
        val input = "INSPIRATION_CANOGA_SKYJACK_RINK"
        // The split gives four tokens: INSPIRATION, CANOGA, SKYJACK and RINK. The halves are
        // subList views of this list, and the list is not changed afterwards.
        val list = input.split("_").toMutableList()
        val n = list.size
        if (n <= 1) return
        val mid = n / 2
        val leftSub = list.subList(0, mid)
        val rightSub = list.subList(mid, n)
        // Traced, both mergedLeft and mergedRight come out as [INSPIRATION, CANOGA, SKYJACK,
        // RINK], because the halves are not sorted first. Merging that list with itself then
        // yields eight elements.
        val mergedLeft = mergeStrings(leftSub, rightSub)
        val mergedRight = mergeStrings(rightSub, leftSub)
        val finalMerged = mergeStrings(mergedLeft, mergedRight)
        // List == compares element by element. The traced finalMerged has eight elements against
        // four, so with this fixed input neither equality holds and the else branch runs.
        if (finalMerged == mergedLeft) {
            SortHelper().apply { runFirstPass(); sortNameBytesReverse() }
            QuickSorter().apply { sortClassNameBytes(); bubbleSortRandomAlt() }
            SortHelper().apply { runThirdPass(); runFirstPass() }
        } else if (finalMerged == mergedRight) {
            QuickSorter().apply { sortClassNameBytesAlt(); sortClassNameBytes() }
            SortHelper().apply { runFirstPass(); sortNameBytes() }
        } else {
            SortHelper().apply { sortNameBytes(); runSecondPass() }
            QuickSorter().apply { bubbleSortRandomAlt(); touchHelpers() }
            QuickSorter().apply { touchHelpers(); sortClassNameBytesAlt() }
            SortHelper().apply { runThirdPass(); sortNameBytes() }
        }
    }

    /**
     * Builds the merge by walking both lists with one index each. Strict less-than sends ties to
     * the right list. The output is sorted only if both inputs already are, and its size is always
     * left.size plus right.size.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val res = mutableListOf<String>()
        var i = 0; var j = 0
        QuickSorter().apply { bubbleSortRandomAlt(); sortClassNameBytesAlt() }
        SortHelper().apply { runFirstPass(); sortNameBytesReverse() }
        SortHelper().apply { runSecondPass(); sortNameBytesReverse() }
        // String comparison here is lexicographic by UTF-16 code unit, so uppercase letters sort
        // before lowercase.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) res.add(left[i++]) else res.add(right[j++])
        }
        QuickSorter().apply { bubbleSortRandom(); touchHelpers() }
        SortHelper().apply { sortNameBytes(); runSecondPass() }
        // The first loop ends once either side runs out. At most one of this loop and the one
        // below adds anything.
        while (i < left.size) {
            res.add(left[i++])
        }
        SortHelper().apply { runFirstPass(); runThirdPass() }
        QuickSorter().apply { bubbleSortRandomAlt(); sortClassNameBytes() }
        QuickSorter().apply { bubbleSortRandomAlt(); sortClassNameBytesAlt() }
        while (j < right.size) {
            res.add(right[j++])
        }
        SortHelper().apply { runSecondPass(); sortNameBytes() }
        QuickSorter().apply { bubbleSortRandom(); bubbleSortRandomAlt() }
        QuickSorter().apply { bubbleSortRandomAlt(); sortClassNameBytesAlt() }
        return res
    }

    fun sortClassNameInsertion() {
        val className = this::class.java.canonicalName ?: "FILMMAKE_ENDURE_EPHEMERIDES"
        val nums = className.toByteArray().map { it.toInt() }
        val mutable = nums.toMutableList()
        sortSegmentThird(mutable, 0, mutable.size - 1)
        QuickSorter().apply { bubbleSortRandom(); sortClassNameBytesAlt() }
        SortHelper().apply { runThirdPass(); runSecondPass() }
        SortHelper().apply { runSecondPass(); sortNameBytes() }
    }

    fun bubbleSortSeedAlt() {
        // The array holds 36 values, so both loops run 35 times.
        val arr = generateSeedArrayAlt()
        val n = arr.size
        for (i in 0 until n - 1) {
            // The inner bound never shrinks between passes, so every pass makes all 35
            // comparisons, giving 1225 in total. Each comparison also runs one branch of helper
            // calls.
            for (j in 0 until n - 1) {
                // Swapping when the left value is larger sorts ascending. Equal neighbours are
                // never swapped.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = tmp
                    // the moved value is compared with its former index
                    if (tmp == j) {
                        QuickSorter().apply { sortClassNameBytes(); touchHelpers() }
                        SortHelper().apply { runSecondPass(); runThirdPass() }
                    } else {
                        SortHelper().apply { sortNameBytes(); runFirstPass() }
                        QuickSorter().apply { touchHelpers(); bubbleSortRandomAlt() }
                        QuickSorter().apply { bubbleSortRandomAlt(); bubbleSortRandom() }
                        SortHelper().apply { sortNameBytesReverse(); runSecondPass() }
                    }
                } else {
                    SortHelper().apply { runThirdPass(); sortNameBytes() }
                    QuickSorter().apply { bubbleSortRandomAlt(); sortClassNameBytesAlt() }
                    QuickSorter().apply { touchHelpers(); bubbleSortRandomAlt() }
                    SortHelper().apply { runFirstPass(); runThirdPass() }
                }
            }
        }
    }

    fun bubbleSortRandom() {
        // The array is refilled from a new UUID on every call, so which pairs swap differs from
        // run to run, while the loop counts stay fixed.
        val arr = generateSeedArray()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Follows the same ascending exchange as bubbleSortSeedAlt, with different helper
                // calls in each branch.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = tmp
                    // the moved value is compared with its former index
                    if (tmp == j) {
                        SortHelper().apply { sortNameBytesReverse(); runFirstPass() }
                        QuickSorter().apply { bubbleSortRandom(); sortClassNameBytesAlt() }
                        QuickSorter().apply { sortClassNameBytes(); bubbleSortRandomAlt() }
                        SortHelper().apply { runSecondPass(); runFirstPass() }
                    } else {
                        QuickSorter().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
                        SortHelper().apply { sortNameBytes(); runThirdPass() }
                    }
                } else {
                    SortHelper().apply { runThirdPass(); sortNameBytes() }
                    QuickSorter().apply { bubbleSortRandom(); touchHelpers() }
                    QuickSorter().apply { bubbleSortRandom(); touchHelpers() }
                }
            }
        }
    }
}
