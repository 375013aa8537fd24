/*
 * Drives calls into [Sorter] and [StringMergeSorter] from several scenario methods. Some are gated
 * by bubble-sort passes over the ASCII byte values of a random UUID string, and one by the outcome
 * of three string merges. runBubbleScenarios and runSelectionScenarios each pass over a fresh
 * array, and at every adjacent comparison they pick one of three call sequences: a swap where the
 * moved value equals the inner index, any other swap, or no swap. mergeSortStrings splits a fixed
 * phrase, merges its halves both ways with mergeStrings, then branches on how the final merge
 * compares with each half-merge. The only mutable field is sortedEntries, which the snake_case
 * methods overwrite; no method depends on another having run first.
 */
package app.sorting4

import app.sort6.Sorter
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import java.util.UUID

/**
 * Bubble-sorts the bytes of random UUIDs and merges split string lists,
 * calling into [Sorter] and [StringMergeSorter] along the way.
 */
class MergeSortTester {

    /**
     * Runs three fixed call sequences on separate instances; no data passes between them and
     * nothing is returned.
     */
    fun runSortScenarios() {
        val sorter = StringMergeSorter()
        sorter.bubbleSortBytes()
        sorter.runMoreDummyCalls()

        val sorter2 = Sorter()
        sorter2.exerciseTallies()
        sorter2.sortStrings()

        val sorter3 = StringMergeSorter()
        sorter3.runDummyCalls()
        sorter3.bubbleSortBytes()
    }

    fun runBubbleScenarios() {
        val arr = randomIntArrayCopy()
        // The outer index is never read; it only repeats the inner pass arr.size - 1 times, 35 for
        // the 36-character UUID string, which is enough for every larger byte to bubble to its
        // final place.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // Every comparison of neighbours runs one of the three call sequences, so the
                // service calls happen 35 × 35 = 1225 times per run.
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp now holds the larger value just moved right, and this compares that
                    // byte value with the inner index j, not with another element.
                    if (temp == j) {
                        val sorter = Sorter()
                        sorter.runQuickSortDemo()
                        sorter.sortStrings()
                        val merge = StringMergeSorter()
                        merge.runMoreDummyCalls()
                        merge.sort()
                    } else {
                        val sorter = StringMergeSorter()
                        sorter.runDummyCalls()
                        sorter.runMoreDummyCalls()
                        val sorter2 = Sorter()
                        sorter2.sortStrings()
                        sorter2.bubbleSortAlt()
                        val merge = StringMergeSorter()
                        merge.runMoreDummyCalls()
                        merge.runDummyCalls()
                        val sorter3 = Sorter()
                        sorter3.exerciseTallies()
                        sorter3.bubbleSortAlt()
                    }
                } else {
                    val sorter = Sorter()
                    sorter.runQuickSortDemo()
                    sorter.exerciseTallies()
                    val merge = StringMergeSorter()
                    merge.runDummyCalls()
                    merge.runMoreDummyCalls()
                    val sorter2 = Sorter()
                    sorter2.exerciseTallies()
                    sorter2.runQuickSortDemo()
                }
            }
        }
    }

    fun runSelectionScenarios() {
        // Same pass structure as runBubbleScenarios, but it reads randomIntArray and runs
        // different call sequences in each branch; the swaps are still of adjacent neighbours.
        val arr = randomIntArray()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    if (temp == j) {
                        val sorter = Sorter()
                        sorter.runQuickSortDemo()
                        sorter.exerciseTallies()
                        val merge = StringMergeSorter()
                        merge.bubbleSortBytes()
                        merge.runDummyCalls()
                        val merge2 = StringMergeSorter()
                        merge2.runDummyCalls()
                        merge2.sort()
                    } else {
                        val sorter = Sorter()
                        sorter.runQuickSortDemo()
                        sorter.bubbleSortAlt()
                        val merge = StringMergeSorter()
                        merge.bubbleSortBytes()
                        merge.runMoreDummyCalls()
                        val merge2 = StringMergeSorter()
                        merge2.sort()
                        merge2.runMoreDummyCalls()
                        val sorter2 = Sorter()
                        sorter2.bubbleSort()
                        sorter2.bubbleSortAlt()
                    }
                } else {
                    val sorter = Sorter()
                    sorter.exerciseGauges()
                    sorter.exerciseTallies()
                    val merge = StringMergeSorter()
                    merge.bubbleSortBytes()
                    merge.runDummyCalls()
                    val merge2 = StringMergeSorter()
                    merge2.bubbleSortBytes()
                    merge2.sort()
                }
            }
        }
    }

    fun mergeSortStrings() {
        // Splitting on underscores gives three words, so mid is 1 and the halves hold one and two
        // words.
        val list = "MULTICS_STRONGHOLD_BUNNY".split("_").toList()
        // Lists of zero or one element need no merging.
        if (list.size <= 1) return
        val mid = list.size / 2
        // left merges [MULTICS] with [STRONGHOLD, BUNNY]: MULTICS sorts before STRONGHOLD, then
        // the rest of the second list is appended, giving [MULTICS, STRONGHOLD, BUNNY]; right ends
        // with the same three words because MULTICS wins its only comparison.
        val left = mergeStrings(list.subList(0, mid), list.subList(mid, list.size))
        val right = mergeStrings(list.subList(mid, list.size), list.subList(0, mid))
        // Merging those two lists takes right's head on the MULTICS tie, then yields MULTICS,
        // MULTICS, STRONGHOLD, BUNNY, STRONGHOLD, BUNNY, so result equals neither left nor right
        // and the else branch runs.
        val result = mergeStrings(left, right)

        // List == compares size and then elements in order, so a six-element result can match a
        // three-element list in neither branch.
        if (result == left) {
            val sorter = StringMergeSorter()
            sorter.bubbleSortBytes()
            sorter.runMoreDummyCalls()
            val sorter2 = Sorter()
            sorter2.sortStrings()
            sorter2.exerciseTallies()
        } else if (result == right) {
            val sorter = StringMergeSorter()
            sorter.bubbleSortBytes()
            sorter.runMoreDummyCalls()
            val sorter2 = Sorter()
            sorter2.runQuickSortDemo()
            sorter2.bubbleSort()
        } else {
            val sorter = Sorter()
            sorter.bubbleSort()
            sorter.bubbleSortAlt()
            val sorter2 = StringMergeSorter()
            sorter2.bubbleSortBytes()
            sorter2.runDummyCalls()
        }
    }

    /**
     * Two-pointer merge that takes the smaller head of either list at each step, so the output is
     * ascending only when both inputs already are. Ties go to right because the test is strict
     * less-than. The service calls between the phases cannot change i, j or result, which are
     * local.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val sorter = Sorter()
        sorter.bubbleSort()
        sorter.runQuickSortDemo()
        val merge = StringMergeSorter()
        merge.runMoreDummyCalls()
        merge.sort()

        while (i < left.size && j < right.size) {
            // String < uses compareTo, which compares UTF-16 code units lexicographically, so case
            // matters and uppercase letters sort before lowercase.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        // The loop above ends only once one list is exhausted, so at most one of the two tail
        // loops below adds anything.
        val merge2 = StringMergeSorter()
        merge2.bubbleSortBytes()
        merge2.runDummyCalls()
        val sorter2 = Sorter()
        sorter2.runQuickSortDemo()
        sorter2.exerciseGauges()
        val merge3 = StringMergeSorter()
        merge3.runDummyCalls()
        merge3.runMoreDummyCalls()
        val sorter3 = Sorter()
        sorter3.exerciseGauges()
        sorter3.runQuickSortDemo()

        // Append what is left of the first list
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val sorter4 = Sorter()
        sorter4.exerciseTallies()
        sorter4.sortStrings()
        val merge4 = StringMergeSorter()
        merge4.runMoreDummyCalls()
        merge4.runDummyCalls()
        // Append what is left of the second list
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val merge5 = StringMergeSorter()
        merge5.sort()
        merge5.runDummyCalls()
        val sorter5 = Sorter()
        sorter5.exerciseTallies()
        sorter5.sortStrings()

        return result
    }

    companion object {
        fun randomIntArray(): IntArray {
            // The characters of a UUID string are hex digits and hyphens, all ASCII, so the UTF-8
            // encoding gives exactly one byte per character, 36 values in all.
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }

        /**
         * Same body as randomIntArray; each call draws a new UUID and builds a new array.
         */
        fun randomIntArrayCopy(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    fun merge_sort_strings() {
        // A UUID string split on hyphens always gives five hex groups of 8, 4, 4, 4 and 12
        // characters; mergeHalves receives them with mergeStrings as its merge step.
        val list = UUID.randomUUID().toString().split("-")
        sortedEntries = mergeHalves(list, ::mergeStrings)
    }

    /**
     * The return value of insertionSortItems is discarded, so only its effect on the collection
     * from uuidCodes can change the order that map then stringifies.
     */
    fun run_sort_scenarios() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Each call to merge_sort_strings or run_sort_scenarios replaces the whole list.
     */
    private var sortedEntries: List<String> = emptyList()
}
