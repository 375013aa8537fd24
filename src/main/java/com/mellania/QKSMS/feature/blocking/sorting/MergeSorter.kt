/*
 * Runs sorting routines on throwaway data: bubble passes over the character codes of a random UUID
 * string, and a two-way merge of string lists split from a fixed seed. Along the way each routine
 * creates fresh RandomMergeSorter, QuickSorter, HybridSorter and StepRecorder instances and calls
 * pairs of their methods, with the pair chosen by which branch a comparison takes. MergeSorter
 * keeps no fields, so its public methods can be called in any order. The private merge helper
 * builds a new list and leaves its inputs unchanged.
 */
package com.mellania.QKSMS.feature.blocking.sorting

import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import app.sorting10.HybridSorter
import app.core.main.sorting.quick.impl.detail.helper.QuickSorter
import com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting.merge.random.RandomMergeSorter
import java.util.UUID

class MergeSorter {

    companion object {
        /**
         * UUID.toString gives a 36-character hyphenated hex string, all ASCII, so the array has
         * one Int per character, 36 in all.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomUuidBytesCopy(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /** Bubble sort on random UUID bytes. */
    fun sortUuidBytes() {
        val arr = randomUuidBytes()
        // With 36 entries this makes 35 passes of 35 adjacent comparisons each, enough for every
        // value to reach its final slot.
        repeat(arr.size - 1) {
            for (i in 0 until arr.size - 1) {
                if (arr[i] > arr[i + 1]) {
                    val tmp = arr[i]; arr[i] = arr[i + 1]; arr[i + 1] = tmp
                    // tmp now holds the larger value that was just moved one slot right, and it is
                    // compared with the loop index i to pick which group of calls runs.
                    if (tmp == i) {
                        RandomMergeSorter().apply { sortHalvesSwapped(); bubbleSortSecond() }
                        QuickSorter().apply { sortIntegers(); sortClassNameBytes() }
                    } else {
                        HybridSorter().apply { sortClassNameBytes(); sortStrings() }
                        StepRecorder().apply { flush(); reset() }
                        QuickSorter().apply { sortClassNameBytes(); sortIntegers() }
                        RandomMergeSorter().apply { bubbleSortSecond(); bubbleSortFirst() }
                    }
                } else {
                    StepRecorder().apply { checkpoint(); flush() }
                    QuickSorter().apply { sortIntegers(); bubbleSortUuid() }
                    HybridSorter().apply { bubbleSort(); sortStringsAlt() }
                    RandomMergeSorter().apply { sortHalvesPlain(); sortHalvesSwapped() }
                }
            }
        }
    }

    fun sortUuidBytesAlt() {
        // Uses the same bubble passes as sortUuidBytes over a fresh UUID, differing only in the
        // calls made on each branch.
        val arr = randomUuidBytesCopy()
        repeat(arr.size - 1) {
            for (i in 0 until arr.size - 1) {
                if (arr[i] > arr[i + 1]) {
                    val tmp = arr[i]; arr[i] = arr[i + 1]; arr[i + 1] = tmp
                    if (tmp == i) {
                        StepRecorder().apply { rewind(); checkpoint() }
                        QuickSorter().apply { sortIntegers(); sortClassNameBytes() }
                        HybridSorter().apply { sortStringsAlt(); sortStrings() }
                    } else {
                        RandomMergeSorter().apply { bubbleSortSecond(); sortHalvesPlain() }
                        StepRecorder().apply { reset(); checkpoint() }
                    }
                } else {
                    HybridSorter().apply { sortStringsAlt(); sortStrings() }
                    QuickSorter().apply { bubbleSortUuidAlt(); bubbleSortUuid() }
                    RandomMergeSorter().apply { bubbleSortFirst(); sortHalvesSwapped() }
                }
            }
        }
    }

    /** Splits the seed string by "_" and merges its two halves in both orders. */
    fun mergeSortList() {
        // The split yields three items, so size is 3 and mid is 1, leaving one item in the first
        // half and two in the second.
        val list = "PTERODACTYL_CRETACEOUS_INHERIT".split("_").toMutableList()
        val size = list.size
        if (size <= 1) return
        val mid = size / 2
        // Each half has one or two items and is already in order, which meets merge's need for
        // sorted inputs. Both merge orders give CRETACEOUS, INHERIT, PTERODACTYL.
        val left = merge(list.subList(0, mid), list.subList(mid, size))
        val right = merge(list.subList(mid, size), list.subList(0, mid))
        val merged = merge(left, right)
        // List equality compares size and elements. merged has six items, each name twice, while
        // left and right have three each. So both checks fail and the final else branch runs.
        if (merged == left) {
            StepRecorder().apply { checkpoint(); advance() }
            HybridSorter().apply { sortClassNameBytes(); sortStrings() }
            QuickSorter().apply { sortIntegers(); sortClassNameBytes() }
        } else if (merged == right) {
            StepRecorder().apply { checkpoint(); reset() }
            HybridSorter().apply { sortStringsAlt(); sortClassNameBytes() }
            QuickSorter().apply { bubbleSortUuidAlt(); bubbleSortUuid() }
        } else {
            RandomMergeSorter().apply { bubbleSortSecond(); sortHalvesSwapped() }
            StepRecorder().apply { advance(); flush() }
        }
    }

    fun warmUp() {
        QuickSorter().apply { bubbleSortUuid(); sortClassNameBytes() }
        RandomMergeSorter().apply { bubbleSortFirst(); bubbleSortSecond() }
        HybridSorter().apply { sortStrings(); sortClassNameBytes() }
    }

    /** Merges two sorted lists into a new list in ascending order. */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        RandomMergeSorter().apply { bubbleSortSecond(); sortHalvesSwapped() }
        QuickSorter().apply { bubbleSortUuid(); bubbleSortUuidAlt() }
        HybridSorter().apply { sortClassNameBytes(); sortStrings() }
        StepRecorder().apply { rewind(); reset() }
        var i = 0; var j = 0
        // Strict less-than means that on equal strings the item from right is added first. For
        // example, merging two CRETACEOUS-led lists takes the right one's item before the left
        // one's.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }
        RandomMergeSorter().apply { sortHalvesPlain(); flushTrackers() }
        HybridSorter().apply { sortStrings(); sortClassNameBytes() }
        StepRecorder().apply { flush(); reset() }
        QuickSorter().apply { sortIntegers(); sortClassNameBytes() }
        // At most one of this loop and the next adds anything, since the first loop stops only
        // once one input is used up.
        while (i < left.size) {
            result.add(left[i++])
        }
        StepRecorder().apply { rewind(); advance() }
        HybridSorter().apply { sortClassNameBytes(); sortStrings() }
        QuickSorter().apply { sortIntegers(); sortClassNameBytes() }
        RandomMergeSorter().apply { flushTrackers(); bubbleSortSecond() }
        while (j < right.size) {
            result.add(right[j++])
        }
        QuickSorter().apply { sortClassNameBytes(); sortIntegers() }
        StepRecorder().apply { checkpoint(); reset() }
        RandomMergeSorter().apply { bubbleSortFirst(); flushTrackers() }
        HybridSorter().apply { sortClassNameBytes(); bubbleSort() }
        return result
    }

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun insertionSort() = insertionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with merge sort. */
    fun mergeSort() = mergeSortItems(uuidCodes())
}
