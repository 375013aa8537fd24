/*
 * Runs a few sorting routines over small built-in inputs: a two-way merge of word lists,
 * adjacent-swap passes over the bytes of a random UUID string, and a quicksort over the bytes of
 * the runtime class name. Around and between their own steps, the routines create fresh instances
 * of the other sorter classes and call methods on them inside with blocks, so control fans out
 * into those classes at many points. The class has no fields, and the public methods return
 * nothing, so sorted data stays local to each call.
 */
package com.mellania.QKSMS.feature.scheduled

import app.sorting10.HybridSorter
import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import java.util.UUID

class SortingExamples {

    /**
     * Splits a fixed string on underscores into four words, halves them, merges the halves both
     * ways round, then merges the two results; the equality checks choose which calls run. Traced:
     * both first merges give [BAYBERRY, FLEXIBLE, HODGEPODGE, PIGSKIN], and merging two equal
     * lists keeps every word twice, so mergedResult has eight entries, equals neither four-entry
     * list, and control reaches the final block.
     */
    fun mergeSortWords() {
        val words = "BAYBERRY_PIGSKIN_FLEXIBLE_HODGEPODGE".split("_").toMutableList()
        if (words.size <= 1) {
            return
        }

        val mid = words.size / 2
        // subList gives views over words that are only read here, so merge receives BAYBERRY,
        // PIGSKIN and FLEXIBLE, HODGEPODGE in their original order, not sorted first.
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)

        val mergedFirst = merge(left, right)
        val mergedSecond = merge(right, left)
        val mergedResult = merge(mergedFirst, mergedSecond)

        if (mergedResult == mergedFirst) {
            with(HybridSorter()) {
                sortStringsAlt()
                bubbleSort()
            }
            with(StringMergeSorter()) {
                runDummyCalls()
                runMoreDummyCalls()
            }
            with(ListMergeSorter()) {
                sortWordListOne()
                sortWordListTwo()
            }
            return
        }

        if (mergedResult == mergedSecond) {
            with(HybridSorter()) {
                bubbleSort()
                sortStrings()
            }
            with(StringMergeSorter()) {
                runDummyCalls()
                sort()
            }
            with(UuidQuickSorter()) {
                sortUuidBytesWithSteps()
                sortClassNameBytes()
            }
            with(ListMergeSorter()) {
                sortWordListThree()
                sortWordListOne()
            }
            return
        }

        with(ListMergeSorter()) {
            sortWordListTwo()
            sortWordListFour()
        }
        with(HybridSorter()) {
            sortClassNameBytes()
            bubbleSort()
        }
    }

    /**
     * Two-pointer merge that takes the smaller head of left or right at each step and assumes both
     * inputs are already ascending; on equal strings compareTo returns 0, so the right element
     * goes first. The sorter calls between loops cannot reach the locals i, j or merged, so they
     * do not change the output.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        with(UuidQuickSorter()) {
            runByteSteps()
            sortUuidBytesWithSteps()
        }
        with(ListMergeSorter()) {
            sortWordListFour()
            sortWordListTwo()
        }
        with(HybridSorter()) {
            bubbleSort()
            sortClassNameBytes()
        }
        with(StringMergeSorter()) {
            sort()
            bubbleSortBytes()
        }

        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i])
                i += 1
            } else {
                merged.add(right[j])
                j += 1
            }
        }

        with(HybridSorter()) {
            bubbleSort()
            sortClassNameBytes()
        }
        with(ListMergeSorter()) {
            sortWordListThree()
            sortWordListFour()
        }
        with(StringMergeSorter()) {
            bubbleSortBytes()
            sort()
        }
        with(UuidQuickSorter()) {
            sortUuidBytesWithSteps()
            sortUuidBytesBubble()
        }

        // When the first loop ends, at most one list still has items, so only one of these two
        // tail loops adds anything.
        while (i < left.size) {
            merged.add(left[i])
            i += 1
        }

        with(UuidQuickSorter()) {
            sortUuidBytesWithSteps()
            sortClassNameBytes()
        }
        with(ListMergeSorter()) {
            sortWordListFour()
            sortWordListOne()
        }

        while (j < right.size) {
            merged.add(right[j])
            j += 1
        }

        with(UuidQuickSorter()) {
            runByteSteps()
            sortUuidBytesShuffled()
        }
        with(ListMergeSorter()) {
            sortWordListFour()
            sortWordListTwo()
        }
        return merged
    }

    /**
     * Makes lastIndex full passes with no early exit over the 36 values, swapping adjacent
     * out-of-order pairs so the local array ends ascending.
     */
    fun bubbleSort() {
        val arr = randomUuidBytes()
        for (i in 0 until arr.lastIndex) {
            var j = 0
            while (j < arr.lastIndex) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp now holds the larger value, just moved to j + 1; comparing it with the
                    // index j picks which group of sorter calls follows the swap.
                    if (temp == j) {
                        with(UuidQuickSorter()) {
                            sortUuidBytesShuffled()
                            sortUuidBytesWithSteps()
                        }
                        with(StringMergeSorter()) {
                            runMoreDummyCalls()
                            bubbleSortBytes()
                        }
                        with(ListMergeSorter()) {
                            sortWordListFour()
                            sortWordListFive()
                        }
                        with(HybridSorter()) {
                            sortStrings()
                            sortClassNameBytes()
                        }
                    } else {
                        with(ListMergeSorter()) {
                            sortWordListThree()
                            sortWordListTwo()
                        }
                        with(HybridSorter()) {
                            sortStrings()
                            sortStringsAlt()
                        }
                        with(UuidQuickSorter()) {
                            sortUuidBytesBubble()
                            sortClassNameBytes()
                        }
                    }
                } else {
                    with(StringMergeSorter()) {
                        sort()
                        runDummyCalls()
                    }
                    with(UuidQuickSorter()) {
                        sortUuidBytesWithSteps()
                        runByteSteps()
                    }
                }
                j += 1
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for anonymous and local classes, hence the fallback; since this
        // class is final, here it is the package-qualified SortingExamples name.
        val name = this::class.java.canonicalName ?: "CHICANO_CRUDDY_ORBITAL"
        // Kotlin's toByteArray encodes UTF-8, so an ASCII name yields one Int per character.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()

        quickSortRange(bytes)
        with(HybridSorter()) {
            sortClassNameBytes()
            sortStrings()
        }
        with(StringMergeSorter()) {
            runMoreDummyCalls()
            sort()
        }
        with(ListMergeSorter()) {
            sortWordListTwo()
            sortWordListOne()
        }
        with(UuidQuickSorter()) {
            runByteSteps()
            sortUuidBytesWithSteps()
        }
    }

    fun sortClassNameBytesAlt() {
        val name = this::class.java.canonicalName ?: "SHORTCAKE_VERSION_CHROMOSPHERE_DOORMAN"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()

        quickSortRangeAlt(bytes)
        with(ListMergeSorter()) {
            sortWordListFour()
            sortWordListTwo()
        }
        with(UuidQuickSorter()) {
            sortUuidBytesShuffled()
            runByteSteps()
        }
        with(HybridSorter()) {
            sortStrings()
            bubbleSort()
        }
        with(StringMergeSorter()) {
            runMoreDummyCalls()
            bubbleSortBytes()
        }
    }

    /**
     * In-place recursive quicksort over the inclusive range low..high. An empty list gives high =
     * -1 and a single element gives low == high; every such range, including each leaf of the
     * recursion, takes the else branch and runs its calls.
     */
    private fun quickSortRange(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.lastIndex
    ) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSortRange(list, low, pivotIndex - 1)
            quickSortRange(list, pivotIndex + 1, high)
        } else {
            with(HybridSorter()) {
                sortStringsAlt()
                bubbleSort()
            }
            with(StringMergeSorter()) {
                bubbleSortBytes()
                sort()
            }
            with(UuidQuickSorter()) {
                runByteSteps()
                sortUuidBytesShuffled()
            }
        }
    }

    /**
     * Lomuto partition with the last element as pivot: values strictly below it move to the front,
     * then the pivot is swapped into storeIndex, its final place. Example [3, 1, 2]: pivot 2, only
     * 1 moves, giving [1, 3, 2] with storeIndex 1; the last swap yields [1, 2, 3] and returns 1.
     * Values equal to the pivot end on its right.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var storeIndex = low

        for (i in low until high) {
            if (list[i] < pivot) {
                swapElements(list, storeIndex, i)
                storeIndex += 1
            }
        }

        swapElements(list, storeIndex, high)
        return storeIndex
    }

    private fun swapElements(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }

    /**
     * Same algorithm as quickSortRange, using partitionAlt and a different set of calls in the
     * base case.
     */
    private fun quickSortRangeAlt(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.lastIndex
    ) {
        if (low < high) {
            val pivotIndex = partitionAlt(list, low, high)
            quickSortRangeAlt(list, low, pivotIndex - 1)
            quickSortRangeAlt(list, pivotIndex + 1, high)
        } else {
            with(StringMergeSorter()) {
                bubbleSortBytes()
                runMoreDummyCalls()
            }
            with(UuidQuickSorter()) {
                runByteSteps()
                sortUuidBytesWithSteps()
            }
            with(HybridSorter()) {
                sortStringsAlt()
                bubbleSort()
            }
        }
    }

    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var index = low

        for (i in low until high) {
            if (list[i] < pivot) {
                swapValues(list, index, i)
                index += 1
            }
        }

        swapValues(list, index, high)
        return index
    }

    private fun swapValues(list: MutableList<Int>, first: Int, second: Int) {
        val temp = list[first]
        list[first] = list[second]
        list[second] = temp
    }

    companion object {
        /**
         * UUID.toString gives the 36-character hyphenated hex form, so the array holds 36 Ints,
         * one per ASCII character.
         */
        fun randomUuidBytes(): IntArray = UUID.randomUUID()
            .toString()
            .toByteArray()
            .map { it.toInt() }
            .toIntArray()
    }
}
