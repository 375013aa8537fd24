/*
 * Merges string lists with a two-pointer merge and bubble-sorts the bytes of random UUIDs,
 * interleaving each step with calls on freshly created Sorter and StringMergeSorter instances.
 * sortStrings splits a fixed string on underscores and halves the list. It then merges the halves
 * in both orders, merges those two results, and picks a group of helper calls by comparing the
 * final list with the first two. The bubble-sort methods pick their helper calls per comparison,
 * by whether a swap happened. No method returns or stores its sorted data.
 */
package com.mellania.QKSMS.feature.settings.sorting10

import app.sort6.Sorter
import com.mellania.QKSMS.feature.blocking.sorting.StringMergeSorter
import java.util.UUID

class StringSorter {

    companion object {
        /**
         * Each call draws a new random UUID, so this and randomIntArrayCopy give independent
         * arrays of 36 Int byte values built the same way.
         */
        fun randomIntArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }

        fun randomIntArrayCopy(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /** Merges two sorted lists. */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        // The helper calls take no arguments and cannot reach merged, i or j, so the result
        // depends only on left and right.
        val merged = mutableListOf<String>()

        val misc = Sorter()
        misc.exerciseGauges()
        misc.bubbleSortAlt()

        val probe = StringMergeSorter()
        probe.bubbleSortBytes()
        probe.runDummyCalls()

        val probe2 = StringMergeSorter()
        probe2.sort()
        probe2.runMoreDummyCalls()

        val misc2 = Sorter()
        misc2.bubbleSort()
        misc2.exerciseGauges()

        var i = 0
        var j = 0

        // Both inputs must already be sorted by String.compareTo for the output to be sorted. When
        // two strings compare equal, the else branch takes the right element first. This loop
        // stops as soon as either side runs out, so only one of the two tail loops below adds
        // anything.
        while (i < left.size && j < right.size) {
            val cmp = left[i].compareTo(right[j])
            if (cmp < 0) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val probe3 = StringMergeSorter()
        probe3.bubbleSortBytes()
        probe3.runDummyCalls()

        val misc3 = Sorter()
        misc3.exerciseGauges()
        misc3.bubbleSort()

        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val probe4 = StringMergeSorter()
        probe4.runMoreDummyCalls()
        probe4.runDummyCalls()

        val misc4 = Sorter()
        misc4.runQuickSortDemo()
        misc4.bubbleSortAlt()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val probe5 = StringMergeSorter()
        probe5.runMoreDummyCalls()
        probe5.runDummyCalls()

        val misc5 = Sorter()
        misc5.runQuickSortDemo()
        misc5.bubbleSortAlt()

        val misc6 = Sorter()
        misc6.exerciseGauges()
        misc6.exerciseTallies()

        val probe6 = StringMergeSorter()
        probe6.sort()
        probe6.runDummyCalls()

        return merged
    }

    /** Splits "BRINK_MATRICULATE_NIPPING" on "_" and merges the two halves in both orders. */
    fun sortStrings() {
        val input = "BRINK_MATRICULATE_NIPPING"
        // Splitting gives [BRINK, MATRICULATE, NIPPING], so size is 3, mid is 1, and the halves
        // are [BRINK] and [MATRICULATE, NIPPING]. Both merge orders give [BRINK, MATRICULATE,
        // NIPPING], and merging those two yields six entries, each word twice.
        val list = input.split("_").toMutableList()

        var size = list.size
        // Text with no underscore splits into a single element and returns here before any
        // merging.
        if (size <= 1) return

        val mid = size / 2
        // subList gives views over list rather than copies; merge only reads them, so list itself
        // is never changed.
        val leftList = list.subList(0, mid)
        val rightList = list.subList(mid, size)
        val mergedLeft = merge(leftList, rightList)
        val mergedRight = merge(rightList, leftList)
        val finalMerge = merge(mergedLeft, mergedRight)

        val misc = Sorter()
        // List == compares elements in order, so the branch depends on content, not identity. With
        // the fixed input, the six-entry finalMerge equals neither three-entry list, and the else
        // branch runs.
        when {
            finalMerge == mergedLeft -> {
                misc.sortStrings()
                misc.runQuickSortDemo()
                StringMergeSorter().apply { runDummyCalls(); sort() }
                val wolf2 = StringMergeSorter()
                wolf2.runDummyCalls()
                wolf2.bubbleSortBytes()
                val misc2 = Sorter()
                misc2.runQuickSortDemo()
                misc2.sortStrings()
            }
            finalMerge == mergedRight -> {
                misc.bubbleSort()
                misc.sortStrings()
                StringMergeSorter().apply { sort(); runMoreDummyCalls() }
                val misc2b = Sorter()
                misc2b.bubbleSort()
                misc2b.runQuickSortDemo()
            }
            else -> {
                misc.bubbleSort()
                misc.runQuickSortDemo()
                StringMergeSorter().apply { runDummyCalls(); runMoreDummyCalls() }
                val wolf2 = StringMergeSorter()
                wolf2.bubbleSortBytes()
                wolf2.sort()
                val misc3 = Sorter()
                misc3.exerciseTallies()
                misc3.exerciseGauges()
            }
        }
    }

    /** Bubble-sorts the bytes of a random UUID. */
    fun bubbleSortRandomInts() {
        val array = randomIntArray()
        // Same full 35-by-35 scan with no early exit. Each adjacent pair selects one helper group:
        // one when no swap happens, and after a swap one of two, depending on whether the value
        // moved right equals j.
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if (temp == j) {
                        val wolf = StringMergeSorter()
                        wolf.runMoreDummyCalls()
                        wolf.bubbleSortBytes()
                        val misc = Sorter()
                        misc.exerciseGauges()
                        misc.sortStrings()
                    } else {
                        val misc = Sorter()
                        misc.bubbleSortAlt()
                        misc.exerciseGauges()
                        val wolf2 = StringMergeSorter()
                        wolf2.runDummyCalls()
                        wolf2.sort()
                    }
                } else {
                    val wolf = StringMergeSorter()
                    wolf.bubbleSortBytes()
                    wolf.runDummyCalls()
                    val misc = Sorter()
                    misc.runQuickSortDemo()
                    misc.sortStrings()
                    val misc3 = Sorter()
                    misc3.bubbleSort()
                    misc3.runQuickSortDemo()
                }
            }
        }
    }

    /** Bubble-sorts the bytes of another random UUID. */
    fun bubbleSortRandomIntsAlt() {
        // Uses randomIntArrayCopy, so its data come from a different UUID than
        // bubbleSortRandomInts; the sorting steps are the same, and only the helper calls in each
        // branch differ.
        val array = randomIntArrayCopy()
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if (temp == j) {
                        val wolf = StringMergeSorter()
                        wolf.runMoreDummyCalls()
                        wolf.runDummyCalls()
                        val misc = Sorter()
                        misc.runQuickSortDemo()
                        misc.sortStrings()
                    } else {
                        StringMergeSorter().apply { runMoreDummyCalls(); sort() }
                        val misc = Sorter()
                        misc.runQuickSortDemo()
                        misc.bubbleSort()
                        val misc2 = Sorter()
                        misc2.sortStrings()
                        misc2.bubbleSort()
                        val wolf = StringMergeSorter()
                        wolf.bubbleSortBytes()
                        wolf.sort()
                    }
                } else {
                    val misc = Sorter()
                    misc.exerciseTallies()
                    misc.bubbleSort()
                    val wolf = StringMergeSorter()
                    wolf.runDummyCalls()
                    wolf.sort()
                    val wolf2 = StringMergeSorter()
                    wolf2.sort()
                    wolf2.bubbleSortBytes()
                    val misc2 = Sorter()
                    misc2.bubbleSortAlt()
                    misc2.runQuickSortDemo()
                }
            }
        }
    }
}
