/*
 * Runs two sorting routines: a bubble sort over the character codes of a random UUID string, and a
 * merge over words split from a fixed string. At each comparison or outcome, each routine creates
 * fresh sorter and recorder objects from other packages and calls a fixed sequence of their
 * methods. mergeSortStrings builds its result through the private two-pointer merge, and
 * bubbleSortBytes gets its data from the companion's randomUuidBytes. No state is kept between
 * calls, because every helper object is local to the method that creates it, so the public methods
 * can be called in any order.
 */
package com.mellania.QKSMS.feature.settings.sorting11

import app.sort6.Sorter
import com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

class UuidSorter {
    /**
     * Sorts 36 codes in ascending order using 35 full passes of 35 adjacent comparisons each,
     * which makes 1225 comparisons. There is no early exit and no shrinking of the scanned range,
     * and every comparison runs one of three call sequences.
     */
    fun bubbleSortBytes() {
        val data = randomUuidBytes()

        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                // The comparison is strict, so equal neighbours such as two '4' digits are not
                // swapped and take the outer else branch.
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp

                    // After the swap, temp holds the larger code, which is at least 45 for UUID
                    // text, and j runs from 0 to 34.
                    if (temp == j) {
                        val byteSorter = RandomByteSorter()
                        byteSorter.bubbleSort()
                        byteSorter.bubbleSortAlt()
                        val uuidSorter = RandomUuidSorter()
                        uuidSorter.bubbleSortUuid()
                        uuidSorter.sortClassNameBytes()
                    } else {
                        val byteSorter = RandomByteSorter()
                        byteSorter.bubbleSortAlt()
                        byteSorter.bubbleSort()
                        val sorter = Sorter()
                        sorter.bubbleSortAlt()
                        sorter.exerciseGauges()
                        val uuidSorter = RandomUuidSorter()
                        uuidSorter.sortClassNameBytes()
                        uuidSorter.bubbleSortUuid()
                        val recorder = StepRecorder()
                        recorder.recordEnd()
                        recorder.recordCompare()
                    }
                } else {
                    val uuidSorter = RandomUuidSorter()
                    uuidSorter.sortClassNameBytes()
                    uuidSorter.bubbleSortUuid()
                    val recorder = StepRecorder()
                    recorder.recordMerge()
                    recorder.recordSwap()
                    val byteSorter = RandomByteSorter()
                    byteSorter.mergeSortStrings()
                    byteSorter.bubbleSortAlt()
                    val sorter = Sorter()
                    sorter.sortStrings()
                    sorter.bubbleSort()
                }
            }
        }
    }

    /**
     * Uses a fixed input, so every call follows the same path through the branches below.
     */
    fun mergeSortStrings() {
        // split never returns an empty list, so input always has at least one element.
        val input = "RYDBERG_MURRE_PARAMUS_MANITOBA".split("_").toMutableList()
        if (input.size <= 1) return

        // With 4 words, mid is 2, giving the halves RYDBERG, MURRE and PARAMUS, MANITOBA. These
        // halves are not sorted themselves, so the merge only interleaves them: left comes out as
        // PARAMUS, MANITOBA, RYDBERG, MURRE, and right comes out identical.
        val mid = input.size / 2
        val left = mergeSortedLists(input.subList(0, mid), input.subList(mid, input.size))
        val right = mergeSortedLists(input.subList(mid, input.size), input.subList(0, mid))

        // Merging two 4-element lists yields 8 elements: PARAMUS, MANITOBA, PARAMUS, MANITOBA,
        // RYDBERG, RYDBERG, MURRE, MURRE.
        val merged = mergeSortedLists(left, right)

        // List == compares size and elements in order, and merged has 8 elements against 4, so
        // neither test holds and the final else branch runs.
        if (merged == left) {
            val uuidSorter = RandomUuidSorter()
            uuidSorter.sortClassNameBytes()
            uuidSorter.quickSortUuid()
            val byteSorter = RandomByteSorter()
            byteSorter.sortCanonicalNameBytes()
            byteSorter.bubbleSort()
        } else if (merged == right) {
            val byteSorter = RandomByteSorter()
            byteSorter.bubbleSort()
            byteSorter.sortCanonicalNameBytes()
            val uuidSorter = RandomUuidSorter()
            uuidSorter.emitReport()
            uuidSorter.bubbleSortUuid()
        } else {
            val sorter = Sorter()
            sorter.runQuickSortDemo()
            sorter.bubbleSortAlt()
            val mixedSorter = MixedSorter()
            mixedSorter.bubbleSort()
            mixedSorter.sortCanonicalName()
            val byteSorter = RandomByteSorter()
            byteSorter.bubbleSort()
            byteSorter.bubbleSortAlt()
        }
    }

    /**
     * Returns a new list of size left.size + right.size. The output is sorted only when both
     * inputs already are, and if one input is empty, the result is a copy of the other.
     */
    private fun mergeSortedLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val sorter = Sorter()
        sorter.bubbleSort()
        sorter.exerciseTallies()
        val recorder = StepRecorder()
        recorder.recordEnd()
        recorder.recordSwap()
        val byteSorter = RandomByteSorter()
        byteSorter.bubbleSort()
        byteSorter.bubbleSortAlt()
        val uuidSorter = RandomUuidSorter()
        uuidSorter.quickSortUuid()
        uuidSorter.bubbleSortUuid()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // String < compares character codes lexicographically. On a tie the right element is
            // taken first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val recorder1 = StepRecorder()
        recorder1.recordStart()
        recorder1.recordEnd()
        val mixedSorter = MixedSorter()
        mixedSorter.sortCanonicalName()
        mixedSorter.bubbleSort()
        val uuidSorter1 = RandomUuidSorter()
        uuidSorter1.sortClassNameBytes()
        uuidSorter1.emitReport()
        val byteSorter1 = RandomByteSorter()
        byteSorter1.mergeSortStrings()
        byteSorter1.sortCanonicalNameBytes()

        // At most one of the two tail loops adds anything, because the first loop stops as soon as
        // either side is used up.
        while (i < left.size){
            result.add(left[i])
            i++
        }

        val uuidSorter2 = RandomUuidSorter()
        uuidSorter2.bubbleSortUuid()
        uuidSorter2.emitReport()
        val byteSorter2 = RandomByteSorter()
        byteSorter2.sortCanonicalNameBytes()
        byteSorter2.bubbleSortAlt()
        val sorter1 = Sorter()
        sorter1.bubbleSort()
        sorter1.runQuickSortDemo()
        val mixedSorter1 = MixedSorter()
        mixedSorter1.sortClassName()
        mixedSorter1.sortCanonicalName()

        while (j < right.size){
            result.add(right[j])
            j++
        }

        val recorder2 = StepRecorder()
        recorder2.recordMerge()
        recorder2.recordEnd()
        val mixedSorter2 = MixedSorter()
        mixedSorter2.bubbleSort()
        mixedSorter2.runChecks()
        return result
    }

    /**
     * Creates new instances and calls their methods in a fixed order, returning nothing.
     */
    fun runFirstPass() {
        val mixedSorter = MixedSorter()
        mixedSorter.sortClassName()
        mixedSorter.sortCanonicalName()
        val recorder = StepRecorder()
        recorder.recordCompare()
        recorder.recordMerge()
        val uuidSorter = RandomUuidSorter()
        uuidSorter.sortClassNameBytes()
        uuidSorter.bubbleSortUuid()
    }

    /**
     * Calls the recorder and mixedSorter methods in the reverse order of runFirstPass and ends
     * with byteSorter calls.
     */
    fun runSecondPass() {
        val recorder = StepRecorder()
        recorder.recordMerge()
        recorder.recordCompare()
        val mixedSorter = MixedSorter()
        mixedSorter.sortCanonicalName()
        mixedSorter.sortClassName()
        val byteSorter = RandomByteSorter()
        byteSorter.bubbleSort()
        byteSorter.bubbleSortAlt()
    }
    companion object {
        /**
         * UUID text is 36 ASCII characters, made of lowercase hex digits and four hyphens, so this
         * returns 36 ints in the range 45 to 102. The values are different on each call.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
