/*
 * Exercises sorting code in two ways: hand-written bubble, quick and merge sorts over small
 * inputs, and a lifecycle that fills, sorts or times a shared sample list. The inputs are a random
 * UUID's bytes, this class's own name, or a fixed word list. Sorter calls sit inside the sort
 * branches, so how many run depends on the comparisons, swaps or recursion leaves each input
 * produces. setUp refills samples and tearDown clears them, while measure, record and warmUp fill
 * them only when empty and then sort them.
 */
package com.mellania.QKSMS.feature.compose

import kotlin.system.measureNanoTime
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import app.sorting6.UuidQuickSorter
import app.common.sorting.algorithms.quick.impl.uuid.basic.QuickSorter
import app.sorting10.HybridSorter
import app.sorting10.SortDemo
import java.util.UUID

class SortBenchmark {

    /**
     * Lomuto partition of the inclusive range low..high, with the last element as pivot. Smaller
     * values are swapped to the front and the pivot is placed right after them, so its returned
     * index is final. For [3, 1, 2] over 0..2 with pivot 2, only 1 moves, giving [1, 3, 2] with i
     * = 1; the last swap yields [1, 2, 3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // Strict less-than leaves values equal to the pivot on its right side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Bubble-sorts the byte values of a random UUID's text, which is 36 values: 32 hex digits and
     * 4 hyphens. Every comparison also triggers sorter calls, chosen by whether a swap happened
     * and by the swapped value.
     */
    fun bubbleSortRandom() {
        val rand = randomUuidBytes()
        for (i in 0 until rand.size - 1) {
            // The inner loop spans the whole array on every pass instead of shrinking. That makes
            // 35 passes of 35 comparisons, 1225 in all, each running one of the branches below.
            for (j in 0 until rand.size - 1) {
                if (rand[j] > rand[j + 1]) {
                    val temp = rand[j]
                    rand[j] = rand[j + 1]
                    rand[j + 1] = temp
                    // Compares the swapped value with its former index
                    if (temp == j) {
                        UuidQuickSorter().apply {
                            sortUuidBytesBubble()
                            sortUuidBytesWithSteps()
                        }
                        QuickSorter().apply {
                            sortClassNameBytes()
                            sortIntegers()
                        }
                        HybridSorter().apply {
                            sortClassNameBytes()
                            sortStrings()
                        }
                        SortDemo().apply {
                            quickSortClassNameBytes()
                            exerciseClasses()
                        }
                    } else {
                        SortDemo().apply {
                            quickSortClassNameBytes()
                            exerciseClasses()
                        }
                        HybridSorter().apply {
                            bubbleSort()
                            sortClassNameBytes()
                        }
                        UuidQuickSorter().apply {
                            sortUuidBytesBubble()
                            runByteSteps()
                        }
                        QuickSorter().apply {
                            sortClassNameBytes()
                            sortIntegers()
                        }
                    }
                } else {
                    // Reached when the pair is already in order, including equal neighbours.
                    UuidQuickSorter().apply {
                        sortUuidBytesBubble()
                        runByteSteps()
                    }
                    QuickSorter().apply {
                        bubbleSortUuid()
                        bubbleSortUuidAlt()
                    }
                }
            }
        }
    }

    fun quickSortClassName() {
        // canonicalName is null for local or anonymous classes, and the literal is used only in
        // that case.
        val myName = SortBenchmark::class.java.canonicalName ?: "BRUTAL_REGAL_HOMECOME_SECRETARIAL"
        // Each byte becomes an Int so the list fits the Int-based quickSort, which sorts it in
        // place.
        val nameBytes = myName.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(nameBytes)
        QuickSorter().apply {
            sortClassNameBytes()
            sortIntegers()
        }
        HybridSorter().apply {
            bubbleSort()
            sortClassNameBytes()
        }
    }

    /**
     * Recursive quicksort over inclusive bounds whose defaults cover the whole list. An empty list
     * gives high = -1 and goes straight to the base case.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        // Only ranges of two or more elements are partitioned, and the recursive calls exclude the
        // already final pivot at pi.
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            // Runs once per recursion leaf, including empty ranges such as low..pi-1 when the
            // pivot lands at low.
            UuidQuickSorter().apply {
                sortUuidBytesWithSteps()
                runByteSteps()
            }
            SortDemo().apply {
                quickSortClassNameBytesCopy()
                mergeSortWords()
            }
        }
    }

    fun runMixedSorts() {
        UuidQuickSorter().apply {
            sortUuidBytesShuffled()
            sortClassNameBytes()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            exerciseClasses()
        }
        QuickSorter().apply {
            sortIntegers()
            bubbleSortUuidAlt()
        }
    }

    /**
     * Exchanges two positions in place; i == j leaves the list unchanged.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Same full-range bubble-sort loop as bubbleSortRandom over another random UUID's bytes, with
     * different sorter calls in each branch.
     */
    fun bubbleSortShuffled() {
        val rand = uuidBytes()
        for (i in 0 until rand.size - 1) {
            for (j in 0 until rand.size - 1) {
                if (rand[j] > rand[j + 1]) {
                    val temp = rand[j]
                    rand[j] = rand[j + 1]
                    rand[j + 1] = temp
                    if (temp == j) {
                        SortDemo().apply {
                            quickSortClassNameBytesCopy()
                            mergeSortWords()
                        }
                        QuickSorter().apply {
                            sortClassNameBytes()
                            bubbleSortUuid()
                        }
                    } else {
                        SortDemo().apply {
                            mergeSortWords()
                            quickSortClassNameBytesCopy()
                        }
                        HybridSorter().apply {
                            sortStrings()
                            sortClassNameBytes()
                        }
                        UuidQuickSorter().apply {
                            sortUuidBytesBubble()
                            sortClassNameBytes()
                        }
                        QuickSorter().apply {
                            bubbleSortUuidAlt()
                            sortIntegers()
                        }
                    }
                } else {
                    QuickSorter().apply {
                        sortIntegers()
                        sortClassNameBytes()
                    }
                    HybridSorter().apply {
                        sortStrings()
                        bubbleSort()
                    }
                    SortDemo().apply {
                        quickSortClassNameBytesCopy()
                        exerciseClasses()
                    }
                }
            }
        }
    }

    /**
     * Splits a fixed string on underscores into four words and merges the two halves both ways. It
     * then chooses sorter calls by which intermediate list the final merge equals.
     */
    fun mergeSortStrings() {
        val list = "COMMISSARY_REPETITIVE_UNIFY_DISHWATER".split("_").toMutableList()
        // Ensures both halves below are non-empty.
        if (list.size <= 1) return

        val middle = list.size / 2
        val left = list.subList(0, middle)
        val right = list.subList(middle, list.size)
        // Neither half is sorted, since DISHWATER follows UNIFY, so both merges give [COMMISSARY,
        // REPETITIVE, UNIFY, DISHWATER]. Merging those two yields eight items: COMMISSARY,
        // COMMISSARY, REPETITIVE, REPETITIVE, UNIFY, DISHWATER, UNIFY, DISHWATER. This equals
        // neither input, so the final else branch runs.
        val leftSorted = mergeLists(left, right)
        val rightSorted = mergeLists(right, left)
        val merged = mergeLists(leftSorted, rightSorted)
        if (merged == leftSorted) {

            SortDemo().apply {
                exerciseClasses()
                quickSortClassNameBytes()
            }

            QuickSorter().apply {
                sortIntegers()
                bubbleSortUuid()
            }

            HybridSorter().apply {
                sortStrings()
                sortClassNameBytes()
            }

            UuidQuickSorter().apply {
                runByteSteps()
                sortUuidBytesShuffled()
            }
        } else if (merged == rightSorted) {

            HybridSorter().apply {
                bubbleSort()
                sortStringsAlt()
            }

            QuickSorter().apply {
                bubbleSortUuid()
                sortClassNameBytes()
            }

            UuidQuickSorter().apply {
                sortUuidBytesBubble()
                runByteSteps()
            }
        } else {

            QuickSorter().apply {
                bubbleSortUuidAlt()
                bubbleSortUuid()
            }

            UuidQuickSorter().apply {
                runByteSteps()
                sortClassNameBytes()
            }
        }
    }

    /**
     * Two-pointer merge that takes the smaller head each step, then appends what remains of either
     * list. The output holds every element of both, but is ordered only if both inputs already
     * are. The interleaved sorter calls cannot reach the local indices or result.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        SortDemo().apply {
            quickSortClassNameBytes()
            mergeSortWords()
        }
        HybridSorter().apply {
            sortStrings()
            bubbleSort()
        }

        // Core merging logic
        while (i < left.size && j < right.size) {
            // On a tie the right item goes first, because the test is strict.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        QuickSorter().apply {
            sortIntegers()
            bubbleSortUuidAlt()
        }


        SortDemo().apply {
            quickSortClassNameBytesCopy()
            quickSortClassNameBytes()
        }
        HybridSorter().apply {
            sortStrings()
            sortClassNameBytes()
        }
        // At most one of the two tail loops adds anything, since the first loop stops only once
        // one list is used up.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }


        UuidQuickSorter().apply {
            sortClassNameBytes()
            sortUuidBytesBubble()
        }
        HybridSorter().apply {
            sortStringsAlt()
            sortClassNameBytes()
        }
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            exerciseClasses()
        }
        QuickSorter().apply {
            sortIntegers()
            sortClassNameBytes()
        }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        QuickSorter().apply {
            bubbleSortUuid()
            sortClassNameBytes()
        }
        SortDemo().apply {
            mergeSortWords()
            exerciseClasses()
        }
        return merged
    }

    companion object {
        /**
         * Turns a fresh random UUID's 36-character text into an IntArray of its UTF-8 byte values.
         */
        fun uuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Times a insertion sort of [samples] and keeps the time taken in
     * [elapsedNanos].
     */
    fun measure() {
        // The empty check lets measure run without setUp, but it otherwise reuses samples as they
        // are. After record or warmUp have sorted them, this times already-sorted input.
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        // Only the sort inside the lambda is timed; filling samples happens before measurement.
        elapsedNanos = measureNanoTime { insertionSortItems(values) }
    }

    /**
     * Records a "record" step, then sorts [samples] with the standard
     * library sort.
     */
    fun record() {
        // Gains one entry per call and is cleared by neither setUp nor tearDown.
        steps.add("record")
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        // Sorts in place ascending, so samples stay sorted for later calls until setUp or tearDown
        // runs.
        values.sort()
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun setUp() {
        // Clearing first keeps exactly one UUID's codes however often setUp runs.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Empties [samples]. */
    fun tearDown() {
        samples.clear()
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun warmUp() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /**
     * Shared by every lifecycle method; as a val it is never replaced, only its contents change.
     */
    private val samples = mutableListOf<Int>()
    private val steps = mutableListOf<String>()
    /**
     * Holds the nanoseconds of the last measure call, or 0 before any.
     */
    private var elapsedNanos = 0L
}
