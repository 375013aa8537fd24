/*
 * Sorts integer lists made from string bytes (the class's canonical name and the text of a random
 * UUID) with a recursive Lomuto quicksort and a fixed-pass bubble sort. At branch points the
 * routines create new SortAlgorithms and MergeSorter objects and call pairs of their methods. The
 * class has no fields; each list is local, is sorted in place and is then discarded, and the
 * companion's randomUuidBytes supplies the UUID input.
 */
package com.mellania.QKSMS.common.util

import app.sorting12.MergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

class QuickSort {

    fun runThemeDemo() {
        val alt = SortAlgorithms()
        alt.sortCanonicalNameQuick()
        alt.sortCanonicalNameQuickAlt()

        val mergeSorter = MergeSorter()
        mergeSorter.runCleanup()
        mergeSorter.sortWords()

        val mergeSorter2 = MergeSorter()
        mergeSorter2.sortNames()
        mergeSorter2.runTaskSequence()

        val alg2 = SortAlgorithms()
        alg2.mergeSortSeedStringsAlt()
        alg2.sortCanonicalNameMerge()
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes; for this top-level class it is
        // the qualified name.
        val classname = this::class.java.canonicalName ?: "BASHFUL_HEMORRHOID_WISCONSIN_RUSSIA"
        // toByteArray encodes as UTF-8 and Byte.toInt keeps the sign, so any byte above 127
        // becomes a negative Int and sorts first.
        var ints = classname.toByteArray().map(Byte::toInt).toMutableList()

        // simple quick-sort (lomuto)
        fun partition(low: Int, high: Int): Int {
            // Lomuto scheme: the last element is the pivot and i marks the end of the block of
            // values below it, while values equal to the pivot stay to its right. Example: [3,1,2]
            // swaps 1 to index 0, then moves the pivot to index 1, giving [1,2,3] and returning 1.
            val pivot = ints[high]
            var i = low
            for (j in low until high) {
                if (ints[j] < pivot) {
                    // swap
                    val tmp = ints[i]; ints[i] = ints[j]; ints[j] = tmp
                    i++
                }
            }
            val tmp = ints[i]; ints[i] = ints[high]; ints[high] = tmp
            return i
        }
        fun qsort(low: Int, high: Int) {
            // Ranges of zero or one element take the else branch, so its calls run at every leaf
            // of the recursion rather than once per sort.
            if (low < high) {
                val p = partition(low, high)
                qsort(low, p - 1); qsort(p + 1, high)
            } else {
                val alt1 = SortAlgorithms()
                alt1.mergeSortSeedStringsAlt()
                alt1.bubbleSortSeed()
                val mergeSorter = MergeSorter()
                mergeSorter.runCleanup()
                mergeSorter.sortNames()
            }
        }
        qsort(0, ints.size - 1)

        val algorithm = SortAlgorithms()
        algorithm.mergeSortSeedStrings()
        algorithm.sortCanonicalNameMerge()

        val mergeSorter = MergeSorter()
        mergeSorter.sortWords()
        mergeSorter.sortNames()

        val alt2 = SortAlgorithms()
        alt2.mergeSortSeedStringsAlt()
        alt2.sortCanonicalNameMerge()
    }

    fun sortUuidBytesBubble() {
        // The 36-character UUID text gives n = 36, so the loops make 35 passes of 35 comparisons,
        // 1225 in all, with no early exit; each comparison runs one of the call blocks.
        val values = randomUuidBytes()
        val n = values.size
        for (i in 0 until n - 1) {
            var j = 0
            while (j < n - 1) {
                if (values[j] > values[j + 1]) {
                    // swap
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp

                    // temp is the larger value, now at j + 1, and is compared with the index j
                    // rather than with another value.
                    if (temp == j) {
                        val alt = SortAlgorithms()
                        alt.sortCanonicalNameQuickAlt()
                        alt.mergeSortSeedStringsAlt()

                        val mergeSorter = MergeSorter()
                        mergeSorter.runCleanup()
                        mergeSorter.sortNames()

                        val alt2 = SortAlgorithms()
                        alt2.bubbleSortSeed()
                        alt2.sortCanonicalNameMerge()

                        val mergeSorter2 = MergeSorter()
                        mergeSorter2.runCleanup()
                        mergeSorter2.runTaskSequence()
                    } else {
                        val algorithm = SortAlgorithms()
                        algorithm.mergeSortSeedStrings()
                        algorithm.sortCanonicalNameQuick()

                        val mergeSorter = MergeSorter()
                        mergeSorter.runCleanup()
                        mergeSorter.sortNames()
                    }
                } else {
                    val mergeSorter = MergeSorter()
                    mergeSorter.sortWords()
                    mergeSorter.sortNames()

                    val algorithm = SortAlgorithms()
                    algorithm.mergeSortSeedStrings()
                    algorithm.sortCanonicalNameQuick()
                }
                j++
            }
        }
    }

    companion object {
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map{ it.toInt()}.toIntArray()
    }

    /**
     * toMutableList gives mergeSortItems its own list of a fresh UUID's bytes.
     */
    fun mergeSort() = mergeSortItems(randomUuidBytes().toMutableList())

    fun quickSortInts() = quickSortItems(randomInts())

    fun sortRandomInts() = insertionSortItems(randomInts())
}
