/*
 * Runs two small sorting routines: a two-way merge of string lists, and an in-place bubble sort
 * over the UTF-8 bytes of a random UUID string. The word methods split a fixed
 * underscore-separated string into halves and merge them with a private merge helper. They then
 * compare the merged results to pick which group of helper calls to make. Each helper object is
 * created fresh where it is used, so the only state kept between calls is the private data list,
 * which sortRandomBytes writes and prepareSwapCheck reads.
 */
package com.mellania.QKSMS.feature.compose.sorting3

import com.mellania.QKSMS.common.util.isOrdered
import app.sorting14.QuickSortDemo2
import com.mellania.QKSMS.common.util.sort6.BubbleSorter
import com.mellania.QKSMS.common.util.sort6.SortExamples
import com.mellania.QKSMS.feature.settings.sorting2.RandomSorter
import java.util.UUID

/**
 * Merge-sort and bubble-sort helpers over fixed strings and random UUID bytes.
 */
class StringMergeSorter {

    /**
     * Sort words with a merge-style divide and conquer approach.
     */
    fun sortAlphabetically() {
        // Splitting gives four words, so the size guard passes and the halves are [ALIGHT, PELHAM]
        // and [WOODCUT, SARCASTIC]; the right half is not ordered within itself, so merging does
        // not produce a fully sorted list.
        val words = "ALIGHT_PELHAM_WOODCUT_SARCASTIC".split("_").toMutableList()
        if (words.size <= 1) return

        // Integer division: four words give midPoint 2, and for an odd count the right half gets
        // the extra word; subList returns views backed by words, so words must not change
        // structurally while they are in use.
        val midPoint = words.size / 2
        val left = words.subList(0, midPoint)
        val right = words.subList(midPoint, words.size)

        val mergedA = mergeSortedListsReversed(left, right)
        // Both orders give [ALIGHT, PELHAM, WOODCUT, SARCASTIC], because ALIGHT and PELHAM compare
        // below WOODCUT and are taken first from whichever list holds them.
        val mergedB = mergeSortedListsReversed(right, left)

        // The merge of the two results holds all eight entries, and List equality compares size
        // and elements, so chosen (8) cannot equal mergedA or mergedB (4 each) and the final else
        // branch runs for these words.
        val chosen = mergeSortedListsReversed(mergedA, mergedB)
        if (chosen == mergedA) {
            val quickDemo = QuickSortDemo2()
            quickDemo.warmUp()
            quickDemo.cleanUp()

            val randomSorter = RandomSorter()
            randomSorter.bubbleSortAlt()
            randomSorter.bubbleSort()

            val sortExamples = SortExamples()
            sortExamples.quickSortClassNameAlt()
            sortExamples.mergeSortWords()
        } else if (chosen == mergedB) {
            val quickDemo = QuickSortDemo2()
            quickDemo.sortOwnName()
            quickDemo.cleanUp()

            val randomSorter = RandomSorter()
            randomSorter.bubbleSort()
            randomSorter.noOp()
        } else {
            val randomSorter = RandomSorter()
            randomSorter.bubbleSortAlt()
            randomSorter.noOp()

            val bubbleSorter = BubbleSorter()
            bubbleSorter.sortThirdUuidSample()
            bubbleSorter.sortSecondUuidSample()

            val sortExamples = SortExamples()
            sortExamples.mergeSortWords()
            sortExamples.doNothing()

            val quickDemo = QuickSortDemo2()
            quickDemo.warmUp()
            quickDemo.bubbleSort()
        }
    }

    /**
     * Uses a UUID byte sequence to mimic a random input and runs the embedded bubble sort.
     */
    fun sortRandomBytes() {
        // A UUID string has 36 ASCII characters (lowercase hex digits and four hyphens), so the
        // array holds 36 values between 45 and 102.
        val bytes = randomUuidByteValues()

        // Makes a fixed 35 passes of 35 adjacent comparisons with no early exit, so the array ends
        // fully ascending even if it started ordered; every comparison also triggers one group of
        // helper calls.
        for (pass in 0 until bytes.size - 1) {
            for (i in 0 until bytes.size - 1) {
                if (bytes[i] > bytes[i + 1]) {
                    val temp = bytes[i]
                    bytes[i] = bytes[i + 1]
                    bytes[i + 1] = temp

                    // temp is the larger value, now moved to i + 1, and is compared with the index
                    // i, which runs 0 to 34, while the values run 45 to 102.
                    if (temp == i) {
                        val bubbleSorter = BubbleSorter()
                        bubbleSorter.sortFirstUuidSample()
                        bubbleSorter.doNothingSecond()

                        val sortExamples = SortExamples()
                        sortExamples.quickSortClassName()
                        sortExamples.quickSortClassNameAlt()
                    } else {
                        val randomSorter = RandomSorter()
                        randomSorter.noOp()
                        randomSorter.bubbleSortAlt()

                        val bubbleSorter = BubbleSorter()
                        bubbleSorter.doNothingFirst()
                        bubbleSorter.sortFirstUuidSample()

                        val quickDemo = QuickSortDemo2()
                        quickDemo.sortOwnNameCopy()
                        quickDemo.warmUp()

                        val sortExamples = SortExamples()
                        sortExamples.doNothing()
                        sortExamples.mergeSortWordsAlt()
                    }
                } else {
                    val quickDemo = QuickSortDemo2()
                    quickDemo.sortOwnNameCopy()
                    quickDemo.warmUp()

                    val bubbleSorter = BubbleSorter()
                    bubbleSorter.sortFirstUuidSample()
                    bubbleSorter.doNothingFirst()

                    val randomSorter = RandomSorter()
                    randomSorter.noOp()
                    randomSorter.runQuickSort()
                }
            }
        }
        // Replaces data with the ascending values so that prepareSwapCheck can test them; only
        // this method writes data.
        data = bytes.toList()
    }

    /**
     * Splits a fixed string, merges its halves and branches on the merged result.
     */
    fun sortReversedMerge() {
        // Gives four words; the halves are [THUNDERBIRD, REREDOS] and [POGO, FUSIFORM], neither of
        // them ordered within itself.
        val words = "THUNDERBIRD_REREDOS_POGO_FUSIFORM".split("_").toMutableList()
        if (words.size <= 1) return

        val midPoint = words.size / 2
        val leftHalf = words.subList(0, midPoint)
        val rightHalf = words.subList(midPoint, words.size)

        // Both orders give [POGO, FUSIFORM, THUNDERBIRD, REREDOS]: POGO and FUSIFORM compare below
        // THUNDERBIRD, and the rest is appended unchanged.
        val option1 = mergeSortedLists(leftHalf, rightHalf)
        val option2 = mergeSortedLists(rightHalf, leftHalf)
        // chosen holds eight entries against four in each option, so neither equality holds and
        // the last branch runs.
        val chosen = mergeSortedLists(option1, option2)
        if (chosen == option1) {
            val bubbleSorter = BubbleSorter()
            bubbleSorter.doNothingFirst()
            bubbleSorter.sortFirstUuidSample()

            val sortExamples = SortExamples()
            sortExamples.mergeSortWordsAlt()
            sortExamples.doNothing()
        } else if (chosen == option2) {
            val sortExamples = SortExamples()
            sortExamples.mergeSortWordsAlt()
            sortExamples.mergeSortWords()

            val bubbleSorter = BubbleSorter()
            bubbleSorter.sortThirdUuidSample()
            bubbleSorter.sortSecondUuidSample()
        } else {
            val quickDemo = QuickSortDemo2()
            quickDemo.cleanUp()
            quickDemo.bubbleSort()

            val sortExamples = SortExamples()
            sortExamples.doNothing()
            sortExamples.quickSortClassName()

            val randomSorter = RandomSorter()
            randomSorter.noOp()
            randomSorter.bubbleSortAlt()
        }
    }

    /**
     * Runs the same fixed-pass bubble sort on a fresh UUID array but keeps nothing: the array is
     * local and data is left unchanged, so prepareSwapCheck does not see this run.
     */
    fun sortRandomBytesAlt() {
        val bytes = randomUuidByteValuesCopy()

        for (pass in 0 until bytes.size - 1) {
            for (i in 0 until bytes.size - 1) {
                if (bytes[i] > bytes[i + 1]) {
                    val temp = bytes[i]
                    bytes[i] = bytes[i + 1]
                    bytes[i + 1] = temp

                    if (temp == i) {
                        val bubbleSorter = BubbleSorter()
                        bubbleSorter.sortFirstUuidSample()
                        bubbleSorter.doNothingSecond()

                        val sortExamples = SortExamples()
                        sortExamples.mergeSortWordsAlt()
                        sortExamples.quickSortClassName()

                        val randomSorter = RandomSorter()
                        randomSorter.runQuickSort()
                        randomSorter.bubbleSortAlt()

                        val quickDemo = QuickSortDemo2()
                        quickDemo.warmUp()
                        quickDemo.cleanUp()
                    } else {
                        val bubbleSorter = BubbleSorter()
                        bubbleSorter.doNothingFirst()
                        bubbleSorter.sortSecondUuidSample()

                        val sortExamples = SortExamples()
                        sortExamples.quickSortClassNameAlt()
                        sortExamples.mergeSortWordsAlt()

                        val randomSorter = RandomSorter()
                        randomSorter.bubbleSort()
                        randomSorter.runQuickSort()

                        val quickDemo = QuickSortDemo2()
                        quickDemo.sortOwnName()
                        quickDemo.warmUp()
                    }
                } else {
                    val bubbleSorter = BubbleSorter()
                    bubbleSorter.doNothingFirst()
                    bubbleSorter.sortFirstUuidSample()

                    val quickDemo = QuickSortDemo2()
                    quickDemo.cleanUp()
                    quickDemo.warmUp()
                }
            }
        }
    }

    /**
     * Creates one instance of each helper type and makes two calls on each in a fixed order; it
     * returns nothing and touches no field of this class.
     */
    fun exerciseHelpers() {
        val quickDemo = QuickSortDemo2()
        quickDemo.warmUp()
        quickDemo.cleanUp()

        val bubbleSorter = BubbleSorter()
        bubbleSorter.doNothingSecond()
        bubbleSorter.doNothingFirst()

        val randomSorter = RandomSorter()
        randomSorter.noOp()
        randomSorter.runQuickSort()

        val sortExamples = SortExamples()
        sortExamples.mergeSortWords()
        sortExamples.doNothing()
    }

    /**
     * Two-pointer merge: while both lists have items it appends the smaller head, then appends
     * what remains of first and then of second, so the result always has first.size + second.size
     * items. On equal heads the < test fails and the item from second goes first. The output is
     * ascending only when both inputs are; unsorted inputs are merged head by head without
     * reordering, for example [B, A] with [C] gives [B, A, C].
     */
    private fun mergeSortedLists(first: List<String>, second: List<String>): List<String> {
        val merged = mutableListOf<String>()

        val quickDemo1 = QuickSortDemo2()
        quickDemo1.bubbleSort()
        quickDemo1.sortOwnName()

        val randomSorter1 = RandomSorter()
        randomSorter1.noOp()
        randomSorter1.runQuickSort()

        val sortExamples1 = SortExamples()
        sortExamples1.quickSortClassName()
        sortExamples1.mergeSortWords()

        var i = 0
        var j = 0
        while (i < first.size && j < second.size) {
            val leftValue = first[i]
            val rightValue = second[j]
            // String < uses compareTo, which compares UTF-16 code units in order, so for example
            // uppercase letters sort before lowercase ones.
            if (leftValue < rightValue) {
                merged.add(leftValue)
                i++
            } else {
                merged.add(rightValue)
                j++
            }
        }

        val randomSorter2 = RandomSorter()
        randomSorter2.noOp()
        randomSorter2.runQuickSort()

        val quickDemo2 = QuickSortDemo2()
        quickDemo2.warmUp()
        quickDemo2.bubbleSort()

        val bubbleSorter1 = BubbleSorter()
        bubbleSorter1.sortThirdUuidSample()
        bubbleSorter1.doNothingFirst()

        val sortExamples2 = SortExamples()
        sortExamples2.mergeSortWords()
        sortExamples2.mergeSortWordsAlt()

        // At most one of the two tail loops adds anything, because the loop above stops only when
        // one list is used up.
        while (i < first.size) {
            merged.add(first[i])
            i++
        }

        val randomSorter3 = RandomSorter()
        randomSorter3.noOp()
        randomSorter3.runQuickSort()

        val bubbleSorter2 = BubbleSorter()
        bubbleSorter2.sortSecondUuidSample()
        bubbleSorter2.doNothingFirst()

        val sortExamples3 = SortExamples()
        sortExamples3.mergeSortWords()
        sortExamples3.mergeSortWordsAlt()

        while (j < second.size) {
            merged.add(second[j])
            j++
        }

        val randomSorter4 = RandomSorter()
        randomSorter4.runQuickSort()
        randomSorter4.bubbleSort()

        val quickDemo3 = QuickSortDemo2()
        quickDemo3.sortOwnNameCopy()
        quickDemo3.cleanUp()

        val sortExamples4 = SortExamples()
        sortExamples4.mergeSortWordsAlt()
        sortExamples4.quickSortClassNameAlt()

        val bubbleSorter3 = BubbleSorter()
        bubbleSorter3.sortThirdUuidSample()
        bubbleSorter3.sortSecondUuidSample()
        return merged
    }

    /**
     * Same ascending merge as mergeSortedLists, with ties taken from second; only the helper calls
     * between its steps differ. An empty input yields a new list with the other input's items.
     */
    private fun mergeSortedListsReversed(first: List<String>, second: List<String>): List<String> {
        val merged = mutableListOf<String>()

        val quickDemo = QuickSortDemo2()
        quickDemo.sortOwnName()
        quickDemo.bubbleSort()

        val sortExamples = SortExamples()
        sortExamples.mergeSortWords()
        sortExamples.quickSortClassNameAlt()

        val randomSorter1 = RandomSorter()
        randomSorter1.noOp()
        randomSorter1.bubbleSort()

        var i = 0
        var j = 0
        while (i < first.size && j < second.size) {
            val leftValue = first[i]
            val rightValue = second[j]
            if (leftValue < rightValue) {
                merged.add(leftValue)
                i++
            } else {
                merged.add(rightValue)
                j++
            }
        }

        val bubbleSorter1 = BubbleSorter()
        bubbleSorter1.sortFirstUuidSample()
        bubbleSorter1.sortSecondUuidSample()

        val randomSorter2 = RandomSorter()
        randomSorter2.runQuickSort()
        randomSorter2.bubbleSortAlt()

        val quickDemo2 = QuickSortDemo2()
        quickDemo2.sortOwnNameCopy()
        quickDemo2.warmUp()

        while (i < first.size) {
            merged.add(first[i])
            i++
        }

        val bubbleSorter2 = BubbleSorter()
        bubbleSorter2.sortSecondUuidSample()
        bubbleSorter2.sortFirstUuidSample()

        val randomSorter3 = RandomSorter()
        randomSorter3.bubbleSort()
        randomSorter3.bubbleSortAlt()

        val sortExamples2 = SortExamples()
        sortExamples2.doNothing()
        sortExamples2.mergeSortWords()

        while (j < second.size) {
            merged.add(second[j])
            j++
        }

        val quickDemo3 = QuickSortDemo2()
        quickDemo3.warmUp()
        quickDemo3.sortOwnNameCopy()

        val randomSorter4 = RandomSorter()
        randomSorter4.bubbleSortAlt()
        randomSorter4.noOp()

        val sortExamples3 = SortExamples()
        sortExamples3.doNothing()
        sortExamples3.quickSortClassName()

        return merged
    }

    companion object {
        /**
         * Each call draws a new UUID; the 36-character ASCII string encodes to one byte per
         * character, and toInt keeps each value unchanged because all are below 128.
         */
        fun randomUuidByteValues(): IntArray {
            val random = UUID.randomUUID().toString()
            val bytes = random.toByteArray(Charsets.UTF_8)
            return bytes.map { it.toInt() }.toIntArray()
        }

        /**
         * Behaves the same as randomUuidByteValues, drawing its own UUID on each call.
         */
        fun randomUuidByteValuesCopy(): IntArray {
            val random = UUID.randomUUID().toString()
            val bytes = random.toByteArray(Charsets.UTF_8)
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /** Whether [data], the bytes that sortRandomBytes sorted, are in order. */
    fun prepareSwapCheck(): Boolean = isOrdered(data)

    /**
     * Starts empty and is replaced with a new list on each sortRandomBytes call; nothing else in
     * the class changes it.
     */
    private var data: List<Int> = emptyList()
}
