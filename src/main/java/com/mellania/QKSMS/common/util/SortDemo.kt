/*
 * Runs bubble passes over the bytes of random UUID strings and a merge of the words in a fixed
 * underscore-separated string. At each branch point it calls methods on newly created
 * ListMergeSorter, StepRecorder and two distinct QuickSorter types. The imported QuickSorter comes
 * from app.sorting.basic, while the fully qualified one is a separate class from a variant package
 * with its own method names. The class keeps no fields: each routine builds its own local data,
 * sorts it and discards it, and merge is the one helper they share. The companion's two generators
 * have the same body, and each call returns the bytes of a new UUID.
 */
package com.mellania.QKSMS.common.util

import app.sorting.basic.QuickSorter
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.common.util.sorting.helpers.StepRecorder
import java.util.UUID

class SortDemo {

    fun runProbes() {
        val wordSorter = ListMergeSorter()
        wordSorter.sortWordListFour()
        wordSorter.sortWordListOne()

        val quickSorter = QuickSorter()
        quickSorter.sortClassNameBytesAlt()
        quickSorter.touchHelpers()

        val recorder = StepRecorder()
        recorder.tally()
        recorder.flush()
    }

    fun sortUuidBytesBubble() {
        // Input comes from randomUuidBytesCopy; the pass is the same 35-by-35 bubble sort as
        // sortUuidBytesBubbleCopy, which uses randomUuidBytes instead.
        val bytes = randomUuidBytesCopy()
        val n = bytes.size
        for (i in 0 until n - 1) {
            var j = 0
            while (j < n - 1) {
                // Each of the 1225 comparisons runs one of three call blocks whether or not a swap
                // happens, so the amount of work is fixed rather than tied to how sorted the bytes
                // already are.
                if (bytes[j] > bytes[j + 1]) {
                    // swap
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp

                    // temp is the larger byte value just moved to j + 1, and it is compared with
                    // the index j.
                    if (temp == j) {
                        val altQuickSorter = QuickSorter()
                        altQuickSorter.sortClassNameBytesAlt()
                        altQuickSorter.bubbleSortRandomAlt()

                        val recorder = StepRecorder()
                        recorder.snapshot()
                        recorder.flush()
                    } else {
                        val quickSorter = QuickSorter()
                        quickSorter.bubbleSortRandom()
                        quickSorter.touchHelpers()

                        val anotherQuickSorter = app.sorting.extra.generic.common.impl.internal.variant.QuickSorter()
                        anotherQuickSorter.sortIntegers()
                        anotherQuickSorter.bubbleSortUuid()

                        val recorder = StepRecorder()
                        recorder.tally()
                        recorder.reset()

                        val wordSorter = ListMergeSorter()
                        wordSorter.sortWordListFour()
                        wordSorter.sortWordListFive()
                    }
                } else {
                    val recorder = StepRecorder()
                    recorder.reset()
                    recorder.markStart()

                    val sorter = QuickSorter()
                    sorter.bubbleSortRandom()
                    sorter.bubbleSortRandomAlt()

                    val wordSorter = ListMergeSorter()
                    wordSorter.sortWordListOne()
                    wordSorter.sortWordListFive()

                    val seventhSorter = app.sorting.extra.generic.common.impl.internal.variant.QuickSorter()
                    seventhSorter.bubbleSortUuidAlt()
                    seventhSorter.sortClassNameBytes()
                }
                j++
            }
        }
    }

    /**
     * Same bubble structure as sortUuidBytesBubble, with different call blocks in each branch.
     */
    fun sortUuidBytesBubbleCopy() {
        val bytes = randomUuidBytes()
        val n = bytes.size
        for (i in 0 until n - 1) {
            var j = 0
            while (j < n - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp

                    if (temp == j) {
                        val wordSorter = ListMergeSorter()
                        wordSorter.sortWordListThree()
                        wordSorter.sortWordListOne()

                        val recorder = StepRecorder()
                        recorder.reset()
                        recorder.flush()

                        val quickSorter = QuickSorter()
                        quickSorter.sortClassNameBytesAlt()
                        quickSorter.bubbleSortRandom()

                        val seventhSorter = app.sorting.extra.generic.common.impl.internal.variant.QuickSorter()
                        seventhSorter.sortIntegers()
                        seventhSorter.bubbleSortUuidAlt()
                    } else {
                        val seventhSorter = app.sorting.extra.generic.common.impl.internal.variant.QuickSorter()
                        seventhSorter.bubbleSortUuidAlt()
                        seventhSorter.sortIntegers()

                        val recorder = StepRecorder()
                        recorder.reset()
                        recorder.snapshot()

                        val wordSorter = ListMergeSorter()
                        wordSorter.sortWordListThree()
                        wordSorter.sortWordListFour()
                    }
                } else {
                    val seventhSorter = app.sorting.extra.generic.common.impl.internal.variant.QuickSorter()
                    seventhSorter.sortIntegers()
                    seventhSorter.bubbleSortUuidAlt()

                    val quickSorter = QuickSorter()
                    quickSorter.touchHelpers()
                    quickSorter.sortClassNameBytesAlt()

                    val recorder = StepRecorder()
                    recorder.markStart()
                    recorder.snapshot()
                }
                j++
            }
        }
    }

    /**
     * split never returns an empty list.
     */
    fun sortStringsMerge() {
        // split yields three words, so n is 3 and mid is 1; the sublists are views of values,
        // which merge only reads.
        val values = "PUNGENT_PESSIMIST_NUGATORY".split("_").toMutableList()
        val n = values.size
        if (n <= 1) return
        val mid = n / 2
        // Trace: PUNGENT is not below PESSIMIST (U after E) nor below NUGATORY (P after N), so
        // both right-hand words go first and left becomes [PESSIMIST, NUGATORY, PUNGENT].
        val left = merge(values.subList(0, mid), values.subList(mid, n))
        // Swapping the halves gives the same list, since PESSIMIST and NUGATORY each compare below
        // PUNGENT and are taken before it.
        val right = merge(values.subList(mid, n), values.subList(0, mid))
        // Merging the two three-word lists keeps all six entries, taking the right-hand copy on
        // each tie.
        val result = merge(left, right)

        // List == compares size and then elements in order, so the six-entry result cannot equal
        // the three-entry left or right, and for this input the final else branch runs.
        if (result == left) {
            val wordSorter = ListMergeSorter()
            wordSorter.sortWordListOne()
            wordSorter.sortWordListTwo()

            val seventhSorter = app.sorting.extra.generic.common.impl.internal.variant.QuickSorter()
            seventhSorter.sortClassNameBytes()
            seventhSorter.bubbleSortUuid()

            val recorder = StepRecorder()
            recorder.markStart()
            recorder.tally()

            val quickSorter = QuickSorter()
            quickSorter.sortClassNameBytes()
            quickSorter.bubbleSortRandom()
        } else if (result == right) {
            val seventhSorter = app.sorting.extra.generic.common.impl.internal.variant.QuickSorter()
            seventhSorter.bubbleSortUuidAlt()
            seventhSorter.sortClassNameBytes()

            val quickSorter = QuickSorter()
            quickSorter.bubbleSortRandom()
            quickSorter.sortClassNameBytesAlt()
        } else {
            val wordSorter = ListMergeSorter()
            wordSorter.sortWordListOne()
            wordSorter.sortWordListThree()

            val quickSorter = QuickSorter()
            quickSorter.sortClassNameBytes()
            quickSorter.touchHelpers()

            val seventhSorter = app.sorting.extra.generic.common.impl.internal.variant.QuickSorter()
            seventhSorter.bubbleSortUuidAlt()
            seventhSorter.bubbleSortUuid()

            val recorder = StepRecorder()
            recorder.flush()
            recorder.tally()
        }
    }

    /**
     * Two-pointer merge: the smaller head of left or right is appended until one list runs out,
     * then the rest of each is copied. The result always has left.size + right.size entries and is
     * in order only when both inputs are.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()

        val recorder = StepRecorder()
        recorder.tally()
        recorder.snapshot()

        val wordSorter = ListMergeSorter()
        wordSorter.sortWordListTwo()
        wordSorter.sortWordListThree()

        val seventhSorter = app.sorting.extra.generic.common.impl.internal.variant.QuickSorter()
        seventhSorter.sortIntegers()
        seventhSorter.bubbleSortUuid()

        var l = 0; var r = 0
        while (l < left.size && r < right.size) {
            // String < compares lexicographically by UTF-16 code unit; on a tie the right element
            // is taken, so equal strings from right come before those from left.
            if (left[l] < right[r]) {
                result.add(left[l]); l++
            } else {
                result.add(right[r]); r++
            }
        }

        // The sorter and recorder calls between merge phases read no merge state; l, r and result
        // carry across them unchanged.
        val recorder2 = StepRecorder()
        recorder2.reset()
        recorder2.tally()

        val leftoverSorter = app.sorting.extra.generic.common.impl.internal.variant.QuickSorter()
        leftoverSorter.bubbleSortUuidAlt()
        leftoverSorter.sortClassNameBytes()

        val leftoverWordSorter = ListMergeSorter()
        leftoverWordSorter.sortWordListThree()
        leftoverWordSorter.sortWordListOne()

        // At most one of this loop and the loop over right adds anything, since the first loop
        // stopped with one list exhausted.
        while (l < left.size) { result.add(left[l]); l++ }

        val extra = app.sorting.extra.generic.common.impl.internal.variant.QuickSorter()
        extra.bubbleSortUuid()
        extra.bubbleSortUuidAlt()

        val helperSorter = QuickSorter()
        helperSorter.bubbleSortRandomAlt()
        helperSorter.touchHelpers()

        val recorder3 = StepRecorder()
        recorder3.tally()
        recorder3.markStart()

        val rightWordSorter = ListMergeSorter()
        rightWordSorter.sortWordListThree()
        rightWordSorter.sortWordListFive()

        while (r < right.size) { result.add(right[r]); r++ }

        val finalWordSorter = ListMergeSorter()
        finalWordSorter.sortWordListOne()
        finalWordSorter.sortWordListTwo()

        val finalUuidSorter = app.sorting.extra.generic.common.impl.internal.variant.QuickSorter()
        finalUuidSorter.bubbleSortUuid()
        finalUuidSorter.sortIntegers()

        val quickSorter = QuickSorter()
        quickSorter.sortClassNameBytes()
        quickSorter.sortClassNameBytesAlt()

        return result
    }

    companion object {
        /**
         * UUID.toString is 36 ASCII characters (32 lower-case hex digits and four hyphens), so
         * each array holds 36 positive values.
         */
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map{ it.toInt()}.toIntArray()

        /**
         * Same body as randomUuidBytes; each call builds a new random UUID rather than copying an
         * earlier array.
         */
        fun randomUuidBytesCopy(): IntArray =
            UUID.randomUUID().toString().toByteArray().map{ it.toInt()}.toIntArray()
    }
}
