/*
 * Runs two in-place integer sorts over byte values, interleaved with calls on StepRecorder and
 * RandomSortHelper. A fresh instance of each is created for every group of calls, so no recorder
 * or helper state carries over between steps. sortRandomIntArray bubble-sorts the bytes of a
 * random UUID string, and logCanonicalName quick-sorts the class name's bytes through quickSort,
 * partition and swap. No method returns or keeps its sorted data.
 */
package com.mellania.QKSMS.feature.settings.sorting10

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.common.util.sorting.trace.StepRecorder
import java.util.UUID

class SortBenchmark {

    companion object {
        /**
         * The UUID text is encoded to bytes and each byte is widened to an Int; a standard UUID
         * string has 36 ASCII characters, so the array has 36 entries.
         */
        fun randomIntArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /** Bubble-sorts the bytes of a random UUID. */
    fun sortRandomIntArray() {
        val data = randomIntArray()
        // Every pass scans the whole range with no early exit, so 36 entries take 35 passes of 35
        // adjacent comparisons, 1225 in all.
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    if (temp == j) {
                        val trace = StepRecorder()
                        trace.recordSkip()
                        trace.recordStart()
                        RandomSortHelper().apply { sortPassOne(); sortPassTwo() }
                        RandomSortHelper().apply { sortPassTwo(); mergeSortWordsOne() }
                    } else {
                        RandomSortHelper().apply { sortPassOne(); processSequence() }
                        val trace = StepRecorder()
                        trace.recordFinish()
                        trace.recordSwap()
                        RandomSortHelper().apply { sortPassThree(); processSequence() }
                    }
                } else {
                    val trace = StepRecorder()
                    trace.recordCompare()
                    trace.recordSwap()
                    RandomSortHelper().apply { processSequence(); sortPassOne() }
                }
            }
        }
    }

    fun runDemo() {
        val trace = StepRecorder()
        trace.recordCompare()
        trace.recordFinish()
        RandomSortHelper().apply { sortPassThree(); mergeSortWordsTwo() }
        val trace2 = StepRecorder()
        trace2.recordStart()
        trace2.recordCompare()
        RandomSortHelper().apply { mergeSortWordsOne(); sortPassOne() }
    }

    /** Quick-sorts the bytes of the class's canonical name. */
    fun logCanonicalName() {
        // The literal is used only when canonicalName is null; the text becomes a mutable list of
        // Int byte values that quickSort reorders in place.
        val input = this::class.java.canonicalName ?: "RABBINATE_CANTEEN_LEBESGUE"
        val bytes = input.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes, 0, bytes.size - 1)
        val trace = StepRecorder()
        trace.recordSwap()
        trace.recordFinish()
        RandomSortHelper().apply { sortPassThree(); sortPassOne() }
    }

    /** Lomuto partition: the last element is the pivot. */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Only values strictly below the pivot move to the front, so equal values stay on its
        // right; for [3, 1, 2] the pivot is 2, the 1 is swapped to index 0, then the pivot goes to
        // index 1, giving [1, 2, 3] and returning 1.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }

    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Ranges of zero or one element end the recursion, including the empty range left when a
        // pivot lands at an edge; the else branch runs for each of them.
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val trace = StepRecorder()
            trace.recordFinish()
            trace.recordStart()
            RandomSortHelper().apply { mergeSortWordsOne(); mergeSortWordsTwo() }
            val trace2 = StepRecorder()
            trace2.recordSwap()
            trace2.recordSkip()
            val screen = RandomSortHelper()
            screen.sortPassTwo()
            screen.sortPassOne()
        }
    }
}
