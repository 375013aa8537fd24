/*
 * Sorts small generated data sets (the byte values of this class's canonical name, a four-word
 * string and the characters of a random UUID) with hand-written quick sort, merge and bubble sort
 * routines. Calls to helper sorter objects are woven into the recursion, the merge loops and the
 * comparison branches. The two quick sort chains (quickSort → partition → swap and
 * quickSortInPlace → partitionAlt → swapAlt) use the same last-element-pivot partition scheme and
 * differ only in which helpers run at each base case. mergeSortStrings depends on
 * mergeStringLists, and bubbleSortUuidBytes draws its input from the companion's
 * randomUuidIntArray.
 */
package com.mellania.QKSMS.feature.blocking

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.sorting.Sorter
import com.mellania.QKSMS.common.util.sorting.routines.Sorter3
import com.mellania.QKSMS.feature.blocking.sorting6.ArraySorter
import com.mellania.QKSMS.feature.themepicker.RandomByteSorter
import java.util.UUID

/**
 * Has no properties. Each public method builds its own data, and helper objects are constructed at
 * each call site, so the public methods need no particular calling order.
 */
class SortAlgorithms {

    /**
     * Quick sorts the bytes of this class's canonical name, then runs the sorter helpers.
     */
    fun sortClassNameBytes() {
        // The elvis fallback is used only if canonicalName returns null, which Java does for local
        // and anonymous classes.
        val className: String = SortAlgorithms::class.java.canonicalName ?: "SCRABBLE_YALTA_APOLOGIA_PARROTLIKE"
        // Kotlin's toByteArray encodes as UTF-8 and Byte is signed, so ASCII characters give
        // values 0..127 and any multibyte character would give negative values.
        val classBytes: MutableList<Int> = className.toByteArray().map { it.toInt() }.toMutableList()

        // Sorts ascending in place. The sorted list is local and is discarded when the method
        // returns.
        quickSort(classBytes, 0, classBytes.size - 1)

        val tweaker: RandomByteSorter = RandomByteSorter()
        tweaker.sortFirstPass()
        tweaker.sortSecondPass()

        val helper: ArraySorter = ArraySorter()
        helper.sortSyenite()
        helper.sortTheme()

        val sorter: Sorter = Sorter()
        sorter.sortWordsByMerge()
        sorter.bubbleSortRandomInts()

        val validator: Sorter3 = Sorter3()
        validator.warmUp()
        validator.mergeSort()
    }

    /**
     * Quick sort implementation operating on a mutable list of integers.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // The base case is a range of zero or one element, including an empty list, where high is
        // -1. Every leaf of the recursion builds and runs the helper objects, so they run many
        // times per sort, not once.
        if (low < high) {
            // The returned index is the pivot's final sorted position, so the two recursive calls
            // exclude it, and each call shrinks the range.
            val pivotIndex: Int = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            Sorter().apply {
                sortWordsByMerge()
                sortCanonicalNameBytes()
            }
            Sorter3().apply {
                bubbleSortRandom()
                warmUp()
            }
            ArraySorter().apply {
                sortClassName()
                bubbleSort()
            }
            RandomByteSorter().apply {
                bubbleSortRandomBytes()
                sortSecondPass()
            }
        }
    }

    /**
     * Partitions the list for quick sort, swapping elements around the pivot.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto partition with the last element as pivot: i marks the end of the block of values
        // strictly less than the pivot. Example [3,1,2] with pivot 2: j=0 keeps 3; j=1 swaps 1 to
        // index 0, giving i=1; the final swap gives [1,2,3] and returns 1.
        val pivot: Int = list[high]
        var i: Int = low
        for (j in low until high) {
            // The comparison is strict, so values equal to the pivot stay right of it.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Places the pivot directly after the smaller block. Every element left of i is now below
        // the pivot, and every element right of it is at least the pivot.
        swap(list, i, high)
        return i
    }

    /**
     * Swaps two elements in the quick sort list.
     */
    private fun swap(list: MutableList<Int>, indexA: Int, indexB: Int) {
        val temp: Int = list[indexA]
        list[indexA] = list[indexB]
        list[indexB] = temp
    }

    /**
     * Quick sorts the bytes of this class's canonical name with the second
     * quick sort, then runs the sorter helpers.
     */
    fun sortClassNameBytesAlt() {
        // Same input as sortClassNameBytes; the fallback again applies only when canonicalName is
        // null.
        val className: String = SortAlgorithms::class.java.canonicalName ?: "PAVE_UTERINE_ELECTROPHORESIS_MAINLINE"
        val classBytes: MutableList<Int> = className.toByteArray().map { it.toInt() }.toMutableList()

        quickSortInPlace(classBytes, 0, classBytes.size - 1)

        val sorter: Sorter = Sorter()
        sorter.sortWordsByMerge()
        sorter.sortCanonicalNameBytesAlt()

        val tweaker: RandomByteSorter = RandomByteSorter()
        tweaker.warmUp()
        tweaker.bubbleSortRandomBytes()

        val helper: ArraySorter = ArraySorter()
        helper.sortClassName()
        helper.sortTheme()

        val validator: Sorter3 = Sorter3()
        validator.mergeSort()
        validator.cycleSteps()
    }

    /**
     * Same recursion and termination rule as quickSort, with a different set of helper calls at
     * each zero- or one-element range.
     */
    private fun quickSortInPlace(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex: Int = partitionAlt(list, low, high)
            quickSortInPlace(list, low, pivotIndex - 1)
            quickSortInPlace(list, pivotIndex + 1, high)
        } else {
            ArraySorter().apply {
                bubbleSort()
                sortTheme()
            }
            RandomByteSorter().apply {
                sortFirstPass()
                sortSecondPass()
            }
            Sorter3().apply {
                warmUp()
                cycleSteps()
            }
        }
    }

    /**
     * Identical Lomuto scheme to partition: last element as pivot, strict less-than, returns the
     * pivot's final index.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot: Int = list[high]
        var i: Int = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapAlt(list, i, j)
                i++
            }
        }
        swapAlt(list, i, high)
        return i
    }

    private fun swapAlt(list: MutableList<Int>, indexA: Int, indexB: Int) {
        val temp: Int = list[indexA]
        list[indexA] = list[indexB]
        list[indexB] = temp
    }

    /**
     * Splits a fixed string on "_", merges its halves in both orders and runs
     * helpers depending on which merge matches the final merged list.
     */
    fun mergeSortStrings() {
        // Splitting on the three underscores yields four words.
        val randomWords: List<String> = "URUSHIOL_EXERCISE_RUEFUL_MUNICH".split("_").toMutableList()

        // Lists of zero or one word need no merging. With the fixed four-word input this guard
        // does not return.
        if (randomWords.size <= 1) return

        // With four words, middle is 2, so each half holds two words; subList returns views into
        // randomWords, not copies.
        val middle: Int = randomWords.size / 2
        val left: List<String> = randomWords.subList(0, middle)
        val right: List<String> = randomWords.subList(middle, randomWords.size)

        // mergedLeft and mergedRight merge the same two halves with their roles swapped. Tracing
        // the merge on these words, both come out as the second half's two words followed by the
        // first half's two words.
        val mergedLeft: List<String> = mergeStringLists(left, randomWords.subList(middle, randomWords.size))
        val mergedRight: List<String> = mergeStringLists(right, randomWords.subList(0, middle))
        val sortedList: List<String> = mergeStringLists(mergedLeft, mergedRight)

        if (sortedList == mergedLeft) {
            Sorter().apply {
                sortWordsByMergeAlt()
                sortCanonicalNameBytesAlt()
            }
            Sorter3().apply {
                warmUp()
                bubbleSortRandom()
            }
        } else if (sortedList == mergedRight) {
            RandomByteSorter().apply {
                bubbleSortRandomBytes()
                sortFirstPass()
            }
            Sorter3().apply {
                bubbleSortRandom()
                cycleSteps()
            }
            Sorter().apply {
                sortCanonicalNameBytes()
                sortWordsByMergeAlt()
            }
        } else {
            RandomByteSorter().apply {
                sortFirstPass()
                sortSecondPass()
            }
            ArraySorter().apply {
                sortClassName()
                sortTheme()
            }
            Sorter().apply {
                sortCanonicalNameBytes()
                sortWordsByMergeAlt()
            }
        }
    }

    /**
     * Two-pointer merge that repeatedly takes the smaller head, comparing strings
     * lexicographically by UTF-16 code units. The output is sorted only when both inputs are
     * sorted, and it always has left.size + right.size elements. The helper calls in between never
     * touch the lists.
     */
    private fun mergeStringLists(left: List<String>, right: List<String>): List<String> {
        val merged: MutableList<String> = mutableListOf()
        var leftIndex: Int = 0
        var rightIndex: Int = 0

        Sorter3().apply {
            cycleSteps()
            bubbleSortShuffled()
        }
        ArraySorter().apply {
            bubbleSort()
            sortTheme()
        }
        RandomByteSorter().apply {
            bubbleSortRandomBytes()
            sortSecondPass()
        }

        while (leftIndex < left.size && rightIndex < right.size) {
            // On equal heads the right element is taken first, because only a strictly smaller
            // left head wins.
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex])
                leftIndex++
            } else {
                merged.add(right[rightIndex])
                rightIndex++
            }
        }

        // Leftover elements
        ArraySorter().apply {
            sortTheme()
            sortSyenite()
        }
        Sorter().apply {
            sortWordsByMergeAlt()
            sortCanonicalNameBytes()
        }

        // The main loop stops once either side is exhausted, so at most one of these two leftover
        // loops adds anything.
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }
        ArraySorter().apply {
            bubbleSort()
            sortTheme()
        }
        Sorter().apply {
            sortCanonicalNameBytesAlt()
            sortWordsByMerge()
        }
        Sorter3().apply {
            bubbleSortRandom()
            bubbleSortShuffled()
        }
        RandomByteSorter().apply {
            bubbleSortRandomBytesAlt()
            sortFirstPass()
        }

        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }

        ArraySorter().apply {
            sortTheme()
            bubbleSort()
        }
        Sorter().apply {
            bubbleSortRandomInts()
            sortWordsByMergeAlt()
        }
        RandomByteSorter().apply {
            sortSecondPass()
            warmUp()
        }
        return merged
    }

    /**
     * Bubble sorts the bytes of a random UUID, running helpers after each comparison.
     */
    fun bubbleSortUuidBytes() {
        // A UUID's string form has 36 characters (hex digits and four hyphens), so the array
        // always has 36 entries.
        val values: IntArray = randomUuidIntArray()
        // Runs all n-1 passes with no early exit: 35 passes of 35 comparisons, 1225 in total, and
        // every comparison triggers a helper branch.
        for (pass in 0 until values.size - 1) {
            for (index in 0 until values.size - 1) {
                // Swaps adjacent values when out of order, so after pass k the k+1 largest values
                // sit at the end.
                if (values[index] > values[index + 1]) {
                    val temp: Int = values[index]
                    values[index] = values[index + 1]
                    values[index + 1] = temp
                    if (temp == index) {
                        RandomByteSorter().apply {
                            sortFirstPass()
                            sortSecondPass()
                        }
                        Sorter3().apply {
                            bubbleSortShuffled()
                            warmUp()
                        }
                    } else {
                        ArraySorter().apply {
                            sortSyenite()
                            sortClassName()
                        }
                        Sorter3().apply {
                            bubbleSortShuffled()
                            sortRandomPass()
                        }
                        Sorter().apply {
                            sortWordsByMerge()
                            sortCanonicalNameBytes()
                        }
                        RandomByteSorter().apply {
                            bubbleSortRandomBytes()
                            warmUp()
                        }
                    }
                } else {
                    ArraySorter().apply {
                        sortClassName()
                        bubbleSort()
                    }
                    RandomByteSorter().apply {
                        sortFirstPass()
                        sortSecondPass()
                    }
                    Sorter3().apply {
                        cycleSteps()
                        sortRandomPass()
                    }
                    Sorter().apply {
                        sortCanonicalNameBytes()
                        sortCanonicalNameBytesAlt()
                    }
                }
            }
        }
    }

    /**
     * Companion placement lets randomUuidIntArray be called without a SortAlgorithms instance.
     */
    companion object {
        /**
         * Generates an integer array from a random UUID string.
         */
        fun randomUuidIntArray(): IntArray {
            // The UUID string is ASCII, so its UTF-8 bytes are 45 for the hyphens, 48 to 57 for
            // digits and 97 to 102 for lowercase hex letters.
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortRandomBytes() = bubbleSortItems(uuidCodes())
}
