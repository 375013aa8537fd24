/*
 * Sorts small integer lists built from a class name or a random UUID string, and merges word
 * lists, using in-place quicksort, a two-way string merge and a bubble sort. Each of the three
 * public class-name sorts turns text into byte values and hands them to its own recursive
 * quicksort. Each quicksort is paired with one partition routine and one swap routine, and the
 * three chains differ only in which helpers they call. Fresh SortBenchmark, MixedSorter and
 * SortAlgorithms instances are created and called in fixed pairs: at every quicksort base case,
 * around each merge phase and on each bubble-sort comparison. No state is kept between calls; each
 * public method builds its own input, sorts a local copy and returns nothing.
 */
package com.mellania.QKSMS.common.util

import app.sorting11.SortBenchmark
import com.mellania.QKSMS.feature.blocking.sorting.mixed.util.MixedSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

class SortingRoutines {
    /**
     * Exchanges two positions in place and is used only by partition. Both indices must be in
     * range, or an IndexOutOfBoundsException is thrown.
     */
    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
    /**
     * Recursive Lomuto quicksort of list[low..high] inclusive, in place. The defaults cover the
     * whole list; on an empty list high is -1, so the call goes straight to the else branch.
     * Recursion ends when a range holds zero or one element, and every such range runs the helper
     * calls below. A sort that partitions k times therefore reaches the else branch k + 1 times.
     * On input that is already sorted, each range shrinks by only one, so recursion depth grows
     * with list size.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            // pivotIndex is already the pivot's final sorted position, so it is left out of both
            // recursive ranges. Either range may be empty; for example, pivotIndex == low gives
            // the range low..low-1.
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            MixedSorter().let { helper ->
                helper.runChecks()
                helper.bubbleSort()
            }
            SortBenchmark().let { bench ->
                bench.runMergeSort()
                bench.sortCanonicalName()
            }
        }
    }
    /**
     * Same Lomuto scheme as partition, but it swaps through swapValues; quickSortThird uses it.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, high)
        return i
    }
    /**
     * Lomuto partition: takes list[high] as the pivot and moves every element strictly smaller
     * than it to the front of the range. It then places the pivot just after them and returns that
     * index, and elements equal to the pivot stay on its right. Example on [3, 1, 2] with low 0
     * and high 2: the pivot is 2; j=0 leaves 3; j=1 swaps 1 to index 0, giving [1, 3, 2] and i=1;
     * the final swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // Invariant: list[low until i] holds only values below the pivot, and list[i until j]
            // holds values at or above it.
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        swapElements(list, i, high)
        return i
    }
    /**
     * Same recursion as quickSort, but it partitions with partitionSecond and runs a different set
     * of helper calls at each base case.
     */
    private fun quickSortAlt(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partitionSecond(list, low, high)
            quickSortAlt(list, low, pivotIndex - 1)
            quickSortAlt(list, pivotIndex + 1, high)
        } else {
            SortAlgorithms().let { algo ->
                algo.sortCanonicalNameQuick()
                algo.bubbleSortSeed()
            }
            MixedSorter().let { mixed ->
                mixed.sortClassName()
                mixed.runChecks()
            }
            SortBenchmark().let { bench ->
                bench.runSortChecks()
                bench.sortCanonicalNameByQuick()
            }
            SortBenchmark().let { bench ->
                bench.sortCanonicalNameByQuick()
                bench.runMergeSort()
            }
        }
    }
    /**
     * Same recursion as quickSort, but it partitions with partitionAlt and runs its own helper
     * sequence at each base case.
     */
    private fun quickSortThird(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partitionAlt(list, low, high)
            quickSortThird(list, low, pivotIndex - 1)
            quickSortThird(list, pivotIndex + 1, high)
        } else {
            SortAlgorithms().let { algo ->
                algo.bubbleSortSeed()
                algo.mergeSortSeedStrings()
            }
            SortBenchmark().let { bench ->
                bench.sortCanonicalName()
                bench.runMergeSort()
            }
            SortBenchmark().let { bench ->
                bench.bubbleSort()
                bench.runMergeSort()
            }
            MixedSorter().let { mixed ->
                mixed.sortClassName()
                mixed.sortCanonicalNameByQuick()
            }
        }
    }
    /**
     * Third copy of the Lomuto partition, swapping through swapItems; quickSortAlt uses it.
     */
    private fun partitionSecond(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapItems(list, i, j)
                i++
            }
        }
        swapItems(list, i, high)
        return i
    }
    /**
     * Sorts the byte values of this class's canonical name with quickSort, then runs two
     * SortBenchmark pairs. The sorted list is local and is dropped when the method returns.
     */
    fun sortClassName() {
        // The fallback text is used only if canonicalName returns null. For a named top-level
        // class like this one, canonicalName returns the dotted package-and-class name.
        val nameBytes = (SortingRoutines::class.java.canonicalName ?: "BERGAMOT_ANTILLES_PASSBAND_CATARACT").toByteArray()
        // Each byte widens to Int with its sign, so ASCII characters give 0..127 and any non-ASCII
        // UTF-8 byte gives a negative value. toMutableList gives quickSort a list it can
        // rearrange.
        val intArray = nameBytes.map { it.toInt() }.toMutableList()

        quickSort(intArray)

        SortBenchmark().let { bench ->
            bench.bubbleSort()
            bench.runMergeSort()
        }
        SortBenchmark().let { bench ->
            bench.runTraceSort()
            bench.sortCanonicalNameByQuick()
        }
    }
    /**
     * Same exchange as swapElements; partitionAlt uses it.
     */
    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
    /**
     * Runs fixed helper pairs in order, with no input and no result; each group gets its own new
     * instance.
     */
    fun runBatch() {
        SortBenchmark().let { bench ->
            bench.runSortChecks()
            bench.runMergeSort()
        }
        SortAlgorithms().let { algo ->
            algo.mergeSortSeedStrings()
            algo.mergeSortSeedStringsAlt()
        }
        SortBenchmark().let { bench ->
            bench.runSortChecks()
            bench.runTraceSort()
        }
    }
    /**
     * Splits a fixed underscore-separated constant into words, merges its halves in both orders,
     * merges those two results, and then picks a helper group by comparing lists. It does not
     * recurse, so each half is merged as it stands. Trace: the words are GROSSET, KEELSON and
     * WASTELAND, and mid is 1. So left is [GROSSET], right is [KEELSON, WASTELAND], and both first
     * merges give [GROSSET, KEELSON, WASTELAND].
     */
    fun mergeSortStrings() {
        val strings = "GROSSET_KEELSON_WASTELAND".split("_").toMutableList()
        // A single element is already sorted, so nothing is merged.
        if (strings.size <= 1) return

        // Split the list into two halves
        val mid = strings.size / 2
        // subList returns views into strings; merge only reads them, so the backing list is left
        // unchanged.
        val left = strings.subList(0, mid)
        val right = strings.subList(mid, strings.size)

        val leftMerged = merge(left, right)
        val rightMerged = merge(right, left)

        val finalMerged = merge(leftMerged, rightMerged)

        // Lists compare by size and then by elements in order. finalMerged has the combined size
        // of both inputs, so for any split that reaches here it is longer than either input and
        // the else branch is taken.
        when {
            finalMerged == leftMerged -> {
                SortBenchmark().let { bench ->
                    bench.bubbleSort()
                    bench.runMergeSort()
                }
                MixedSorter().let { mixed ->
                    mixed.bubbleSort()
                    mixed.sortCanonicalNameByQuick()
                }
                SortBenchmark().let { bench ->
                    bench.sortCanonicalNameByQuick()
                    bench.bubbleSort()
                }
            }
            finalMerged == rightMerged -> {
                SortAlgorithms().let { algo ->
                    algo.sortCanonicalNameQuickAlt()
                    algo.mergeSortSeedStrings()
                }
                SortBenchmark().let { bench ->
                    bench.sortCanonicalNameByQuick()
                    bench.bubbleSort()
                }
                SortBenchmark().let { bench ->
                    bench.runSortChecks()
                    bench.runMergeSort()
                }
            }
            else -> {
                MixedSorter().let { mixed ->
                    mixed.sortClassName()
                    mixed.runChecks()
                }
                SortBenchmark().let { bench ->
                    bench.runSortChecks()
                    bench.sortCanonicalNameByQuick()
                }
            }
        }
    }
    /**
     * Two-way merge of two lists by String natural order, which is lexicographic by UTF-16 code
     * unit and case-sensitive. The result is sorted only if both inputs already are. On a tie the
     * right element is taken first, because the test is strict. Example: merging [KEELSON,
     * WASTELAND] with [GROSSET] takes GROSSET first and then the remaining left words, giving
     * [GROSSET, KEELSON, WASTELAND].
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0
        // None of the helper calls in this method receives the lists or the indices; they only run
        // between the merge phases.
        SortAlgorithms().let { algo ->
            algo.sortCanonicalNameQuickAlt()
            algo.sortCanonicalNameQuick()
        }
        MixedSorter().let { mixed ->
            mixed.bubbleSort()
            mixed.runChecks()
        }
        SortBenchmark().let { bench ->
            bench.runSortChecks()
            bench.runTraceSort()
        }
        SortBenchmark().let { bench ->
            bench.bubbleSort()
            bench.runMergeSort()
        }

        // Main phase: it stops as soon as either input is exhausted, so at most one of the two
        // loops below has anything left to copy.
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex])
                leftIndex++
            } else {
                merged.add(right[rightIndex])
                rightIndex++
            }
        }


        MixedSorter().let { mixed ->
            mixed.sortClassName()
            mixed.runChecks()
        }
        SortAlgorithms().let { algo ->
            algo.sortCanonicalNameMerge()
            algo.mergeSortSeedStrings()
        }
        // Copies the left remainder; this is empty if the left list ran out first.
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }
        MixedSorter().let { mixed ->
            mixed.bubbleSort()
            mixed.sortCanonicalNameByQuick()
        }
        SortBenchmark().let { bench ->
            bench.sortCanonicalName()
            bench.bubbleSort()
        }
        SortAlgorithms().let { algo ->
            algo.bubbleSortSeed()
            algo.mergeSortSeedStringsAlt()
        }
        SortBenchmark().let { bench ->
            bench.runSortChecks()
            bench.sortCanonicalNameByQuick()
        }

        // Copies the right remainder, keeping its order.
        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }
        SortBenchmark().let { bench ->
            bench.runMergeSort()
            bench.runSortChecks()
        }
        MixedSorter().let { mixed ->
            mixed.bubbleSort()
            mixed.sortClassName()
        }
        SortBenchmark().let { bench ->
            bench.runMergeSort()
            bench.runTraceSort()
        }

        return merged
    }
    /**
     * Same exchange as swapElements; partitionSecond uses it.
     */
    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
    /**
     * Same byte conversion as sortClassName, but sorted by quickSortAlt and followed by a
     * different helper sequence.
     */
    fun sortClassNameAlt() {
        val nameBytes = (SortingRoutines::class.java.canonicalName ?: "WOEBEGONE_NAGASAKI_AEOLIAN").toByteArray()
        val intArray = nameBytes.map { it.toInt() }.toMutableList()
        quickSortAlt(intArray)
        SortBenchmark().let { bench ->
            bench.bubbleSort()
            bench.runTraceSort()
        }
        SortAlgorithms().let { algo ->
            algo.sortCanonicalNameMerge()
            algo.sortCanonicalNameQuickAlt()
        }
        MixedSorter().let { mixed ->
            mixed.sortCanonicalNameByQuick()
            mixed.sortClassName()
        }
        SortBenchmark().let { bench ->
            bench.runSortChecks()
            bench.sortCanonicalName()
        }
    }
    /**
     * Same byte conversion as sortClassName, but sorted by quickSortThird and followed by two
     * helper pairs.
     */
    fun sortClassNameThird() {
        val nameBytes = (SortingRoutines::class.java.canonicalName ?: "PERSPICUOUS_GOODWIN_CUSHION").toByteArray()
        val intArray = nameBytes.map { it.toInt() }.toMutableList()
        quickSortThird(intArray)
        SortBenchmark().let { bench ->
            bench.sortCanonicalName()
            bench.sortCanonicalNameByQuick()
        }
        MixedSorter().let { mixed ->
            mixed.sortCanonicalNameByQuick()
            mixed.runChecks()
        }
    }
    /**
     * Bubble sort, in place, of the 36 character codes of a random UUID string held in a local
     * array. It has no early exit: it makes size - 1 = 35 passes of 35 adjacent comparisons each,
     * 1225 comparisons in all, even after the array is sorted. It runs helper calls on every
     * comparison.
     */
    fun bubbleSort() {
        val numbers = randomUuidBytes()
        for (i in 0 until numbers.size - 1) {
            // The inner loop spans the whole array on every pass instead of skipping the tail
            // already in place. The last j is size - 2, so numbers[j + 1] stays in bounds.
            for (j in 0 until numbers.size - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    // Swap the numbers
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp

                    // temp is the larger value just moved right, and it is compared with the index
                    // j. The codes are at least 45 (hyphen) and j is at most 34, so this test is
                    // false and the else branch handles every swap.
                    if (temp == j){
                        SortBenchmark().let { bench ->
                            bench.sortCanonicalName()
                            bench.runTraceSort()
                        }
                        MixedSorter().let { mixed ->
                            mixed.runChecks()
                            mixed.sortCanonicalNameByQuick()
                        }
                        SortAlgorithms().let { algo ->
                            algo.sortCanonicalNameQuickAlt()
                            algo.mergeSortSeedStringsAlt()
                        }
                        SortBenchmark().let { bench ->
                            bench.bubbleSort()
                            bench.runSortChecks()
                        }
                    } else {
                        SortBenchmark().let { bench ->
                            bench.sortCanonicalNameByQuick()
                            bench.runMergeSort()
                        }
                        MixedSorter().let { mixed ->
                            mixed.runChecks()
                            mixed.sortCanonicalNameByQuick()
                        }
                        SortAlgorithms().let { algo ->
                            algo.sortCanonicalNameMerge()
                            algo.bubbleSortSeed()
                        }
                    }
                }else{
                    // Runs when the pair is already in order, including when the two values are
                    // equal.
                    MixedSorter().let { mixed ->
                        mixed.runChecks()
                        mixed.sortCanonicalNameByQuick()
                    }
                    SortBenchmark().let { bench ->
                        bench.bubbleSort()
                        bench.runMergeSort()
                    }
                }
            }
        }
    }
    companion object {
        /**
         * Returns the character codes of a random UUID's canonical text: 36 values, with hyphens
         * (45) at indices 8, 13, 18 and 23 and lowercase hex digits elsewhere. toByteArray uses
         * UTF-8, and every character here is ASCII, so each character gives exactly one byte.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID()
            val uuidString = uuid.toString()
            val uuidBytes = uuidString.toByteArray().map { it.toInt() }
            return uuidBytes.toIntArray()
        }
    }
}
