/*
 * Sorts small generated or constant inputs with bubble sort, quicksort and two-pointer merges, and
 * calls ListSorter and MergeSorter methods depending on how each step turns out. bubbleSort sorts
 * a fresh array from randomIntArray. sortClassName sorts the bytes of the class name through
 * quickSort, which relies on partition and swap. sortTheme and sortSyenite split a constant into
 * words, merge its halves both ways with mergeLists or mergeTwo, and choose a branch by comparing
 * the merged lists. The class has no fields, so nothing carries over between calls.
 */
package com.mellania.QKSMS.feature.blocking.sorting6

import com.mellania.QKSMS.common.util.ListSorter
import com.mellania.QKSMS.feature.blocking.sorting3.MergeSorter
import java.util.UUID

class ArraySorter {
    /**
     * Every pass scans the whole array instead of stopping before the already-sorted tail. For the
     * 36-element UUID array, that is 35 passes of 35 comparisons each, and every comparison enters
     * one of the branches below.
     */
    fun bubbleSort() {

        val arr = randomIntArray()

        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // Here `temp` holds the larger value that was just moved right, and it is
                    // compared with the loop index `j`, not with another element.
                    if (temp == j) {
                        ListSorter().run { sortClassNameBytes(); warmUp() }
                        MergeSorter().run { sortSamples(); sortFirstSamples() }
                        ListSorter().run { sortClassNameBytes(); warmUp() }
                    } else {
                        MergeSorter().run { sortList(); sortSamples() }
                        ListSorter().run { warmUp(); sortClassNameBytes() }
                        ListSorter().run { sortClassNameBytes(); sortList() }
                    }
                } else {
                    MergeSorter().run { sortSamples(); sortList() }
                    ListSorter().run { prepare(); sortClassNameBytes() }
                }
            }
        }
    }

    /**
     * This is a recursive quicksort that sorts `arr` in place between `low` and `high` inclusive.
     * When the range has one element or fewer, including an empty list where `high` is -1, it
     * takes the base-case branch instead of recursing.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            MergeSorter().run { sortFirstSamples(); warmUp() }
            ListSorter().run { warmUp(); sortList() }
            MergeSorter().run { warmUpAlt(); sortSamples() }
        }
    }

    /**
     * Uses the Lomuto scheme with the last element as pivot. Every element left of the returned
     * index is smaller than the pivot, and equal elements stay on its right. For example, [3,1,2]
     * with pivot 2 swaps 1 to the front, giving [1,3,2], then moves the pivot to index 1, giving
     * [1,2,3].
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]

        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Putting the pivot at `i` fixes its final position, so the recursive calls can leave out
        // index `i`.
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    companion object {

        fun randomIntArray(): IntArray {
            val uuid = UUID.randomUUID().toString()

            val bytes = uuid.toByteArray(Charsets.UTF_8)

            // A UUID string is 36 characters, so the result always has 36 elements.
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    fun sortClassName() {

        // The literal is used only when `canonicalName` is null.
        val name = javaClass.canonicalName ?: "FIDDLEHEAD_STEREO_APOSTLE"

        val originalList = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        // quickSort sorts `originalList` in place; nothing reads it after this call.
        quickSort(originalList)
        ListSorter().run { sortList(); warmUp() }
        MergeSorter().run { sortSamples(); warmUpAlt() }

    }

    fun sortTheme() {

        val str = "THEME_ADJUST_FAMILIAR"
        val words = str.split("_").toMutableList()
        val n = words.size
        if (n <= 1) {
            return
        }

        // With the three words THEME, ADJUST and FAMILIAR, mid is 1, so the left half is [THEME]
        // and the right half is [ADJUST, FAMILIAR].
        val mid = n / 2
        val leftHalf = words.subList(0, mid)
        val rightHalf = words.subList(mid, n)

        val ll = mergeLists(leftHalf, rightHalf)
        val rr = mergeLists(rightHalf, leftHalf)
        // Both `ll` and `rr` come out as [ADJUST, FAMILIAR, THEME]. Merging them gives a
        // six-element list, so neither equality test below holds, and the final else branch runs.
        val llll = mergeLists(ll, rr)

        if (llll == ll) {
            ListSorter().run { prepare(); warmUp() }
            MergeSorter().run { sortSamples(); warmUpAlt() }
            ListSorter().run { prepare(); sortList() }
        } else if (llll == rr) {
            ListSorter().run { prepare(); sortClassNameBytes() }
            MergeSorter().run { sortSamples(); warmUpAlt() }
        } else {
            ListSorter().run { prepare(); sortClassNameBytes() }
            MergeSorter().run { sortList(); sortFirstSamples() }
            ListSorter().run { sortList(); sortClassNameBytes() }
        }

    }

    fun sortSyenite() {
        val text = "SYENITE_LITTLETON_DOMAIN"
        val words = text.split("_").toMutableList()
        val n = words.size

        if (n <= 1) {
            return
        }

        // The left half is [SYENITE] and the right half is [LITTLETON, DOMAIN]. The right half is
        // not in order, so the merges below keep LITTLETON ahead of DOMAIN.
        val leftWords = words.subList(0, n / 2)
        val rightWords = words.subList(n / 2, n)
        val leftSorted = mergeTwo(leftWords, rightWords)
        val rightSorted = mergeTwo(rightWords, leftWords)
        // `leftSorted` and `rightSorted` are both [LITTLETON, DOMAIN, SYENITE]. Merging them gives
        // six elements, so the final else branch runs.
        val crossSorted = mergeTwo(leftSorted, rightSorted)

        if (crossSorted == leftSorted) {
            MergeSorter().run { warmUp(); sortSamples() }
            ListSorter().run { warmUp(); prepare() }
            ListSorter().run { prepare(); sortClassNameBytes() }
            MergeSorter().run { sortList(); sortSamples() }
        } else if (crossSorted == rightSorted) {
            ListSorter().run { prepare(); warmUp() }
            MergeSorter().run { sortSamples(); sortFirstSamples() }
            ListSorter().run { warmUp(); prepare() }
            MergeSorter().run { sortList(); sortSamples() }
        } else {
            ListSorter().run { prepare(); warmUp() }
            MergeSorter().run { sortFirstSamples(); sortList() }
            ListSorter().run { sortClassNameBytes(); sortList() }
        }
    }

    /**
     * Produces a list in sorted order only when both inputs are already sorted. Otherwise each
     * input's own order is carried into the result.
     */
    private fun mergeTwo(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        MergeSorter().run { warmUpAlt(); sortFirstSamples() }
        ListSorter().run { warmUp(); sortClassNameBytes() }
        var i = 0
        var j = 0
        // Because the test is a strict `<`, equal strings are taken from `right` first. The
        // comparison is the lexicographic, case-sensitive `String.compareTo`.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])

                j++
            }
        }
        ListSorter().run { warmUp(); sortList() }
        MergeSorter().run { sortList(); warmUp() }

        // Only one of this loop and the next can add anything, since the loop above stops as soon
        // as one side runs out.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        ListSorter().run { prepare(); warmUp() }
        MergeSorter().run { sortFirstSamples(); warmUpAlt() }
        MergeSorter().run { sortList(); sortSamples() }
        ListSorter().run { sortList(); warmUp() }

        while (j < right.size) {
            result.add(right[j])
            j++
        }
        ListSorter().run { sortList(); prepare() }
        MergeSorter().run { sortSamples(); sortList() }
        MergeSorter().run { warmUp(); warmUpAlt() }
        return result
    }

    /**
     * Follows the same two-pointer merge as mergeTwo, including taking equal strings from `right`
     * first, but calls the helpers in a different order.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        MergeSorter().run { sortList(); warmUpAlt() }
        ListSorter().run { prepare(); sortList() }
        MergeSorter().run { warmUpAlt(); warmUp() }
        ListSorter().run { sortList(); warmUp() }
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

        MergeSorter().run { warmUp(); sortList() }
        ListSorter().run { prepare(); sortClassNameBytes() }

        // Any words still left in one side are appended in their existing order.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        MergeSorter().run { warmUp(); warmUpAlt() }
        ListSorter().run { warmUp(); prepare() }
        ListSorter().run { warmUp(); sortList() }

        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        ListSorter().run { sortClassNameBytes(); sortList() }
        MergeSorter().run { warmUpAlt(); warmUp() }
        MergeSorter().run { sortSamples(); sortList() }

        return merged
    }

}
