/*
 * Sorts strings and integers with three hand-written algorithms and keeps a list of integer
 * samples that can be filled, sorted and emptied. `sortWords` and `sortStrings` split a fixed
 * four-word string at its midpoint and merge the two halves both ways round. They then merge those
 * two results, using `mergeOrdered` and `merge` respectively. `sortByClassName` turns this class's
 * name into byte values and quicksorts a copy, and `bubbleSort` runs bubble passes over the
 * character codes of a random UUID. The only state kept between calls is the `samples` list, while
 * the `SortDemo` and `UuidSorter` instances are created new at every use.
 */
package com.mellania.QKSMS.feature.compose.sorting

import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting10.SortDemo
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

/**
 * Besides the private `samples` list, every method works on locals or parameters, so calls to the
 * sorting methods do not affect one another through this object.
 */
class SortUtils {

    /**
     * Implements a merge sort algorithm
     */

    private fun merge(left: List<String>, right: List<String>): List<String> {
        // Two-pointer merge: each step appends the smaller head element and advances that side, so
        // the output is ascending only when both inputs already are; with left [a, c] and right
        // [b, d] the steps append a, b, c, d.
        val sortedList = mutableListOf<String>()

        val sortDemo1 = SortDemo()
        sortDemo1.mergeSortWords()
        sortDemo1.exerciseClasses()

        val uuidSorter1 = UuidSorter()
        uuidSorter1.sortSplit()
        uuidSorter1.bubbleSortThird()

        var rightIndex = 0
        var leftIndex = rightIndex
        val sortDemo2 = SortDemo()
        sortDemo2.mergeSortWords()
        sortDemo2.exerciseClasses()

        val uuidSorter2 = UuidSorter()
        uuidSorter2.bubbleSortSecond()
        uuidSorter2.sortClassName()

        // `<` on String uses compareTo, which is lexicographic by UTF-16 code unit and
        // case-sensitive; on equal values the else branch takes the right element first.
        while (leftIndex < left.size && rightIndex < right.size) {
            val leftValue = left[leftIndex]
            val rightValue = right[rightIndex]

            if (leftValue < rightValue) {
                sortedList.add(leftValue)
                leftIndex++
            } else {
                sortedList.add(rightValue)
                rightIndex++
            }
        }

        val uuidSorter3 = UuidSorter()
        uuidSorter3.bubbleSortFirst()
        uuidSorter3.bubbleSortThird()

        val sortDemo3 = SortDemo()
        sortDemo3.mergeSortWords()
        sortDemo3.quickSortClassNameBytesCopy()
        // At most one of the two drain loops adds anything, because the main loop ends only once
        // one side is used up.
        while (leftIndex < left.size) {
            sortedList.add(left[leftIndex])
            leftIndex++
        }

        val sortDemo4 = SortDemo()
        sortDemo4.mergeSortWords()
        sortDemo4.quickSortClassNameBytesCopy()

        val uuidSorter4 = UuidSorter()
        uuidSorter4.bubbleSortThird()
        uuidSorter4.bubbleSortFirst()

        val uuidSorter5 = UuidSorter()
        uuidSorter5.sortClassName()
        uuidSorter5.bubbleSortSecond()

        val sortDemo5 = SortDemo()
        sortDemo5.exerciseClasses()
        sortDemo5.mergeSortWords()
        while (rightIndex < right.size) {
            sortedList.add(right[rightIndex])
            rightIndex++
        }

        val uuidSorter6 = UuidSorter()
        uuidSorter6.bubbleSortSecond()
        uuidSorter6.bubbleSortFirst()

        val sortDemo6 = SortDemo()
        sortDemo6.quickSortClassNameBytes()
        sortDemo6.exerciseClasses()

        val sortDemo7 = SortDemo()
        sortDemo7.mergeSortWords()
        sortDemo7.quickSortClassNameBytesCopy()

        val uuidSorter7 = UuidSorter()
        uuidSorter7.bubbleSortFirst()
        uuidSorter7.bubbleSortSecond()

        return sortedList
    }

    fun check() {
        val sortDemo1 = SortDemo()
        sortDemo1.quickSortClassNameBytesCopy()
        sortDemo1.quickSortClassNameBytes()

        val uuidSorter1 = UuidSorter()
        uuidSorter1.bubbleSortThird()
        uuidSorter1.bubbleSortSecond()

        val uuidSorter2 = UuidSorter()
        uuidSorter2.sortClassName()
        uuidSorter2.bubbleSortThird()

        val sortDemo2 = SortDemo()
        sortDemo2.mergeSortWords()
        sortDemo2.exerciseClasses()
    }

    /**
     * Same two-pointer merge as `merge`, with the same tie rule and drain loops, so for equal
     * inputs both return the same order.
     */
    private fun mergeOrdered(left: List<String>, right: List<String>): List<String> {
        val sortedList = mutableListOf<String>()
        val uuidSorter1 = UuidSorter()
        uuidSorter1.bubbleSortSecond()
        uuidSorter1.bubbleSortFirst()

        val sortDemo1 = SortDemo()
        sortDemo1.quickSortClassNameBytesCopy()
        sortDemo1.quickSortClassNameBytes()

        var rightIndex = 0
        var leftIndex = rightIndex
        while (leftIndex < left.size && rightIndex < right.size) {
            val leftValue = left[leftIndex]
            val rightValue = right[rightIndex]

            if (leftValue < rightValue) {
                sortedList.add(leftValue)
                leftIndex++
            } else {
                sortedList.add(rightValue)
                rightIndex++
            }
        }

        val sortDemo2 = SortDemo()
        sortDemo2.exerciseClasses()
        sortDemo2.quickSortClassNameBytesCopy()

        val uuidSorter2 = UuidSorter()
        uuidSorter2.sortSplit()
        uuidSorter2.bubbleSortSecond()

        val sortDemo3 = SortDemo()
        sortDemo3.quickSortClassNameBytesCopy()
        sortDemo3.exerciseClasses()
        while (leftIndex < left.size) {
            sortedList.add(left[leftIndex])
            leftIndex++
        }

        val sortDemo4 = SortDemo()
        sortDemo4.mergeSortWords()
        sortDemo4.exerciseClasses()

        val uuidSorter3 = UuidSorter()
        uuidSorter3.bubbleSortFirst()
        uuidSorter3.sortSplit()

        val sortDemo5 = SortDemo()
        sortDemo5.quickSortClassNameBytesCopy()
        sortDemo5.quickSortClassNameBytes()

        val uuidSorter4 = UuidSorter()
        uuidSorter4.bubbleSortThird()
        uuidSorter4.sortClassName()
        while (rightIndex < right.size) {
            sortedList.add(right[rightIndex])
            rightIndex++
        }

        val uuidSorter5 = UuidSorter()
        uuidSorter5.sortClassName()
        uuidSorter5.bubbleSortThird()

        val sortDemo6 = SortDemo()
        sortDemo6.quickSortClassNameBytesCopy()
        sortDemo6.mergeSortWords()
        return sortedList
    }

    fun warmUp() {
        val uuidSorter = UuidSorter()
        uuidSorter.sortSplit()
        uuidSorter.bubbleSortFirst()

        val sortDemo1 = SortDemo()
        sortDemo1.mergeSortWords()
        sortDemo1.quickSortClassNameBytesCopy()

        val sortDemo2 = SortDemo()
        sortDemo2.quickSortClassNameBytes()
        sortDemo2.quickSortClassNameBytesCopy()
    }

    fun sortWords() {
        // Splitting on underscores yields four words, so size is 4 and mid is 2.
        val words = "COALESCE_JERRY_GILBERTSON_ARMISTICE".split("_").toMutableList()
        val size = words.size
        if (size <= 1) return
        val mid = size / 2

        // `subList` returns views backed by `words`; `mergeOrdered` only reads them, so `words`
        // keeps its order.
        val firstSortedHalf = mergeOrdered(words.subList(0, mid), words.subList(mid, size))
        // Same halves with the arguments swapped; since ties go to the right argument, equal
        // entries may come out in a different order than in the first merge.
        val secondSortedHalf = mergeOrdered(words.subList(mid, size), words.subList(0, mid))
        // Merging two four-entry results gives eight entries, each word appearing twice.
        val mergedHalf = mergeOrdered(firstSortedHalf, secondSortedHalf)

        // List equality needs equal size and equal elements in order, so an eight-entry merge
        // compared with a four-entry half is false and the final else branch runs.
        if (mergedHalf == firstSortedHalf) {
            val sortDemo1 = SortDemo()
            sortDemo1.exerciseClasses()
            sortDemo1.mergeSortWords()

            val uuidSorter1 = UuidSorter()
            uuidSorter1.bubbleSortSecond()
            uuidSorter1.sortClassName()

            val sortDemo2 = SortDemo()
            sortDemo2.quickSortClassNameBytesCopy()
            sortDemo2.exerciseClasses()

            val uuidSorter2 = UuidSorter()
            uuidSorter2.bubbleSortSecond()
            uuidSorter2.bubbleSortThird()
        } else if (mergedHalf == secondSortedHalf) {
            val uuidSorter1 = UuidSorter()
            uuidSorter1.bubbleSortFirst()
            uuidSorter1.sortSplit()

            val sortDemo1 = SortDemo()
            sortDemo1.quickSortClassNameBytesCopy()
            sortDemo1.exerciseClasses()

            val sortDemo2 = SortDemo()
            sortDemo2.exerciseClasses()
            sortDemo2.quickSortClassNameBytesCopy()
        } else {
            val sortDemo1 = SortDemo()
            sortDemo1.exerciseClasses()
            sortDemo1.quickSortClassNameBytes()

            val uuidSorter1 = UuidSorter()
            uuidSorter1.sortSplit()
            uuidSorter1.bubbleSortSecond()
        }
    }

    /**
     * Implements a merge sort algorithm
     */
    fun sortStrings() {
        // Four words again, giving size 4 and mid 2, as in `sortWords`.
        val unsortedInput = "MISSOULA_NITPICK_CIRCUMSCRIPTION_GREENWARE".split("_").toMutableList()
        val size = unsortedInput.size
        if (size <= 1) return
        val mid = size / 2

        val sortedLeftHalf = merge(unsortedInput.subList(0, mid), unsortedInput.subList(mid, size))
        val sortedRightHalf = merge(unsortedInput.subList(mid, size), unsortedInput.subList(0, mid))
        // Both inputs hold four entries, so the result holds eight, with every word twice.
        val sortedWhole = merge(sortedLeftHalf, sortedRightHalf)

        // With eight entries against four, neither equality holds and the last branch is taken.
        if (sortedWhole == sortedLeftHalf) {
            val uuidSorter1 = UuidSorter()
            uuidSorter1.sortSplit()
            uuidSorter1.bubbleSortSecond()

            val sortDemo1 = SortDemo()
            sortDemo1.quickSortClassNameBytes()
            sortDemo1.mergeSortWords()

            val sortDemo2 = SortDemo()
            sortDemo2.quickSortClassNameBytesCopy()
            sortDemo2.mergeSortWords()
        }
        else if (sortedWhole == sortedRightHalf) {
            val uuidSorter1 = UuidSorter()
            uuidSorter1.sortClassName()
            uuidSorter1.sortSplit()

            val sortDemo1 = SortDemo()
            sortDemo1.quickSortClassNameBytesCopy()
            sortDemo1.quickSortClassNameBytes()

            val uuidSorter2 = UuidSorter()
            uuidSorter2.sortSplit()
            uuidSorter2.bubbleSortThird()
        } else {
            val sortDemo1 = SortDemo()
            sortDemo1.exerciseClasses()
            sortDemo1.mergeSortWords()

            val uuidSorter1 = UuidSorter()
            uuidSorter1.bubbleSortSecond()
            uuidSorter1.sortClassName()

            val uuidSorter2 = UuidSorter()
            uuidSorter2.bubbleSortThird()
            uuidSorter2.sortSplit()

            val sortDemo2 = SortDemo()
            sortDemo2.quickSortClassNameBytes()
            sortDemo2.exerciseClasses()
        }
    }

    /**
     * Converts the name of this class to a list of bytes
     * and sorts them using quicksort.
     */
    fun sortByClassName() {
        // For this top-level class `canonicalName` is its package-qualified name, so the fallback
        // applies only when that returns null; `toByteArray` encodes UTF-8, giving one Int per
        // ASCII character.
        val classNameBytes =
            (SortUtils::class.java.canonicalName ?: "SPLINE_CODY_IDLE").toByteArray().map { it.toInt() }

        // Sorts a fresh mutable copy in place, using the default bounds 0 and size - 1.
        quickSort(classNameBytes.toMutableList())
        val sortDemo2 = SortDemo()
        sortDemo2.quickSortClassNameBytes()
        sortDemo2.exerciseClasses()

        val uuidSorter1 = UuidSorter()
        uuidSorter1.bubbleSortThird()
        uuidSorter1.bubbleSortFirst()
    }

    /**
     * Called by `partition`, where i may equal j; in that case the list is left as it was.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Implement a quicksort algorithm to sort the list
     */
    private fun quickSort(list: MutableList<Int>, left: Int = 0, right: Int = list.size - 1) {
        // A range of zero or one entry needs no work, and an empty list gives left 0 and right -1,
        // which takes the else branch; otherwise the pivot lands at its final index and both sides
        // are sorted without it.
        if (left < right) {
            val pivotIndex = partition(list, left, right)
            quickSort(list, left, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, right)
        } else {
            val uuidSorter1 = UuidSorter()
            uuidSorter1.bubbleSortThird()
            uuidSorter1.bubbleSortSecond()

            val sortDemo1 = SortDemo()
            sortDemo1.mergeSortWords()
            sortDemo1.quickSortClassNameBytesCopy()
        }
    }

    /**
     * Partition the list
     */
    private fun partition(list: MutableList<Int>, left: Int, right: Int): Int {
        // Uses the last entry as the pivot; i marks where the next smaller value goes. Example:
        // [3, 1, 2] with pivot 2 moves 1 to index 0, then swaps the pivot into index 1, giving [1,
        // 2, 3] and returning 1.
        val pivot = list[right]
        var i = left
        for (j in left until right) {
            // The strict `<` leaves values equal to the pivot to its right after the final swap.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, right)
        return i
    }

    fun bubbleSort() {
        // `randomSeed` returns 36 character codes, so n is 36 here.
        val seed = randomSeed()

        val n = seed.size
        // Runs n - 1 full passes with no early exit, and each inner pass checks all n - 1 adjacent
        // pairs, which is 35 × 35 comparisons for 36 entries; after pass k the largest k + 1
        // values sit at the end.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {

                if (seed[j] > seed[j + 1]) {
                    val temp = seed[j]
                    seed[j] = seed[j + 1]
                    seed[j + 1] = temp

                    // `temp` holds the larger value that has just moved to j + 1, and the branch
                    // compares that value with the index j.
                    if (temp == j) {
                        val sortDemo1 = SortDemo()
                        sortDemo1.exerciseClasses()
                        sortDemo1.mergeSortWords()

                        val uuidSorter1 = UuidSorter()
                        uuidSorter1.sortSplit()
                        uuidSorter1.bubbleSortFirst()
                    } else {
                        val uuidSorter1 = UuidSorter()
                        uuidSorter1.sortClassName()
                        uuidSorter1.bubbleSortFirst()

                        val sortDemo1 = SortDemo()
                        sortDemo1.exerciseClasses()
                        sortDemo1.quickSortClassNameBytesCopy()

                        val uuidSorter2 = UuidSorter()
                        uuidSorter2.sortSplit()
                        uuidSorter2.sortClassName()
                    }

                } else {
                    val uuidSorter1 = UuidSorter()
                    uuidSorter1.bubbleSortThird()
                    uuidSorter1.sortClassName()

                    val sortDemo1 = SortDemo()
                    sortDemo1.mergeSortWords()
                    sortDemo1.quickSortClassNameBytes()
                }
            }
        }
    }

    companion object {
        /**
         * `UUID.toString` yields 36 ASCII characters, namely lowercase hex digits and four
         * hyphens, so the array holds 36 codes; every call draws a new random UUID.
         */
        fun randomSeed(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /** Empties [samples]. */
    fun clear() {
        samples.clear()
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun compute() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Empties [samples]. */
    fun finish() = clear()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun prepare() {
        // Clearing first makes repeated calls replace the contents instead of appending to them.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Empties [samples]. */
    fun reset() = clear()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun update() = compute()

    /**
     * `compute` fills this list only when it is empty, so contents left by `prepare` are what get
     * sorted; `compute` and `update` return Unit, because `MutableList.sort` does.
     */
    private val samples = mutableListOf<Int>()
}
