/*
 * Splits fixed underscore-joined word strings into halves, merges them with a two-pointer merge,
 * and picks one of three fixed call sequences on QuickSorter, UuidSorter and RandomSortHelper by
 * comparing the merged list with its inputs. Two other methods bubble-sort the character bytes of
 * a random UUID string and choose a call sequence at every comparison. Every helper object is
 * created locally and dropped, and the class keeps no fields, so calls share no state and can run
 * in any order. Each public method returns Unit, so its only effects are those of the helper
 * methods it calls.
 */
package com.mellania.QKSMS.feature.settings.sorting8

import app.sorting11.UuidSorter
import app.sorting7.QuickSorter
import app.sorting12.RandomSortHelper
import java.util.UUID

class WordSorter {

    /**
     * Sorts nothing that outlives the call: the merged list only picks which branch of helper
     * calls runs.
     */
    fun sortWordsAscending() {
        val input = "DECORTICATE_SUBSTITUTIONARY_PERISH"
        // The list must be mutable because mergeLists takes MutableList, and subList on it gives
        // MutableList views over the same storage.
        val words = input.split("_").toMutableList()
        // split always returns at least one element, so this guard only stops single-word input.
        if (words.size <= 1) return

        // With three words mid is 1: the left half is [DECORTICATE] and the right half is
        // [SUBSTITUTIONARY, PERISH].
        val mid = words.size / 2
        // The right half is not sorted, so the merge keeps its order: DECORTICATE <
        // SUBSTITUTIONARY gives [DECORTICATE, SUBSTITUTIONARY, PERISH].
        val left = mergeLists(words.subList(0, mid), words.subList(mid, words.size))
        // DECORTICATE is taken first because SUBSTITUTIONARY is not smaller, then the rest of the
        // first list is appended, giving the same three words in the same order.
        val right = mergeLists(words.subList(mid, words.size), words.subList(0, mid))

        // Merging two equal three-word lists yields [DECORTICATE, DECORTICATE, SUBSTITUTIONARY,
        // PERISH, SUBSTITUTIONARY, PERISH], because on a tie the element from the second list goes
        // first.
        val merged = mergeLists(left, right)
        // List == compares size and elements in order, so the six-element result matches neither
        // three-element input here and the last branch runs.
        if (merged == left) {
            val sorter = QuickSorter()
            sorter.sortClassNameBytes()
            sorter.bubbleSortUuid()
            val helper = RandomSortHelper()
            helper.sortPassThree()
            helper.processSequence()
        } else if (merged == right) {
            val helper = RandomSortHelper()
            helper.sortPassTwo()
            helper.sortPassThree()
            val sorter = QuickSorter()
            sorter.sortIntegers()
            sorter.bubbleSortUuid()
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortThirdUuid()
            uuidSorter.bubbleSortSecondUuid()
        } else {
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortSecondUuid()
            uuidSorter.bubbleSortFirstUuid()
            val sorter = QuickSorter()
            sorter.bubbleSortUuid()
            sorter.bubbleSortUuidAlt()
            val helper = RandomSortHelper()
            helper.processSequence()
            helper.sortPassTwo()
        }
    }

    /**
     * Sorts the 36 character codes of a random UUID string into ascending order in place; the
     * array stays local and is never returned.
     */
    fun bubbleSortRandomBytes() {
        val bytes = randomUuidBytes()
        val n = bytes.size

        // There is no early exit: both loops run n - 1 = 35 times, so a 36-byte array gets 1225
        // comparisons, and each one runs one of three call sequences.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp

                    // Compares the loop index with the value of the byte just moved up to j + 1,
                    // not with another byte; the result only chooses which call sequence runs.
                    if (j == tmp) {
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortFirstUuid()
                        uuidSorter.sortStrings()
                        val sorter = QuickSorter()
                        sorter.sortIntegers()
                        sorter.bubbleSortUuidAlt()
                        val helper = RandomSortHelper()
                        helper.processSequence()
                        helper.sortPassTwo()
                    } else {
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortFirstUuid()
                        uuidSorter.sortStrings()
                        val helper = RandomSortHelper()
                        helper.sortPassOne()
                        helper.sortPassThree()
                        val sorter = QuickSorter()
                        sorter.bubbleSortUuid()
                        sorter.bubbleSortUuidAlt()
                    }
                } else {
                    // The pair is already in order, so no swap happens before these calls.
                    val uuidSorter = UuidSorter()
                    uuidSorter.bubbleSortFirstUuid()
                    uuidSorter.sortStrings()
                    val sorter = QuickSorter()
                    sorter.bubbleSortUuidAlt()
                    sorter.sortClassNameBytes()
                    val helper = RandomSortHelper()
                    helper.sortPassTwo()
                    helper.mergeSortWordsTwo()
                    val helperThird = RandomSortHelper()
                    helperThird.sortPassThree()
                    helperThird.mergeSortWordsOne()
                }
            }
        }
    }

    /**
     * Has the same shape as sortWordsAscending but merges with mergeListsAlt and runs other call
     * sequences.
     */
    fun sortWordsByHalves() {
        val input = "ADRENALINE_MALTSTER_SOCRATIC"
        val words = input.split("_").toMutableList()
        if (words.size <= 1) return

        // mid is 1, splitting the words into [ADRENALINE] and [MALTSTER, SOCRATIC].
        val mid = words.size / 2
        val left = mergeListsAlt(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeListsAlt(words.subList(mid, words.size), words.subList(0, mid))

        // Both inputs are [ADRENALINE, MALTSTER, SOCRATIC], so the merge gives [ADRENALINE,
        // ADRENALINE, MALTSTER, MALTSTER, SOCRATIC, SOCRATIC], whose size of six matches neither
        // input.
        val merged = mergeListsAlt(left, right)
        if (merged == left) {
            val sorter = QuickSorter()
            sorter.sortClassNameBytes()
            sorter.bubbleSortUuidAlt()
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortFirstUuid()
            uuidSorter.bubbleSortThirdUuid()
        } else if (merged == right) {
            val helper = RandomSortHelper()
            helper.sortPassOne()
            helper.sortPassTwo()
            val sorter = QuickSorter()
            sorter.sortClassNameBytes()
            sorter.bubbleSortUuidAlt()
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortSecondUuid()
            uuidSorter.bubbleSortFirstUuid()
            val helperSecond = RandomSortHelper()
            helperSecond.processSequence()
            helperSecond.sortPassThree()
        } else {
            val uuidSorter = UuidSorter()
            uuidSorter.sortStrings()
            uuidSorter.bubbleSortFirstUuid()
            val helper = RandomSortHelper()
            helper.sortPassTwo()
            helper.sortPassOne()
        }
    }

    // Merges two lists by repeatedly taking the smaller head element.
    private fun mergeListsAlt(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        // Builds a new list, and the input lists are only read, so callers may pass subList views
        // without side effects.
        val merged = mutableListOf<String>()

        val quickSorter = QuickSorter()
        quickSorter.sortIntegers()
        quickSorter.sortClassNameBytes()
        val randomSorter = RandomSortHelper()
        randomSorter.sortPassThree()
        randomSorter.mergeSortWordsOne()

        var i = 0
        var j = 0
        // Stops as soon as either list runs out; only one of the two tail loops below can then add
        // anything.
        while (i < left.size && j < right.size) {
            // String < is a case-sensitive compareTo on UTF-16 code units, and on equal heads it
            // takes the right element first, so ties come out right before left.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val helper = RandomSortHelper()
        helper.sortPassOne()
        helper.sortPassThree()
        val sorter = QuickSorter()
        sorter.bubbleSortUuidAlt()
        sorter.bubbleSortUuid()
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortSecondUuid()
        uuidSorter.sortStrings()
        // Post-increment reads left[i] before moving on; the calls above cannot change i, j or
        // merged because these are locals passed nowhere.
        while (i < left.size) merged.add(left[i++])

        val helperTwo = RandomSortHelper()
        helperTwo.sortPassTwo()
        helperTwo.processSequence()
        val sorterTwo = QuickSorter()
        sorterTwo.sortClassNameBytes()
        sorterTwo.bubbleSortUuid()
        // The result is sorted only if both inputs were; an unsorted input keeps its own order
        // inside the output.
        while (j < right.size) merged.add(right[j++])

        val helperThree = RandomSortHelper()
        helperThree.processSequence()
        helperThree.mergeSortWordsTwo()
        val sorterThree = QuickSorter()
        sorterThree.sortIntegers()
        sorterThree.sortClassNameBytes()
        val uuidSorterTwo = UuidSorter()
        uuidSorterTwo.bubbleSortSecondUuid()
        uuidSorterTwo.sortStrings()

        return merged
    }

    /**
     * Creates one instance of each helper type and calls two methods on each, in the order shown.
     */
    fun touchObjects() {
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortThirdUuid()
        uuidSorter.bubbleSortFirstUuid()
        val quickSorter = QuickSorter()
        quickSorter.bubbleSortUuid()
        quickSorter.sortClassNameBytes()
        val randomSorter = RandomSortHelper()
        randomSorter.mergeSortWordsTwo()
        randomSorter.mergeSortWordsOne()
    }

    /**
     * Uses two separate QuickSorter instances, so the last two calls run on a fresh object.
     */
    fun touchMoreObjects() {
        val randomSorter = RandomSortHelper()
        randomSorter.mergeSortWordsTwo()
        randomSorter.sortPassOne()
        val quickSorter = QuickSorter()
        quickSorter.bubbleSortUuid()
        quickSorter.sortClassNameBytes()
        val uuidSorter = UuidSorter()
        uuidSorter.sortStrings()
        uuidSorter.bubbleSortFirstUuid()
        val quickSorterTwo = QuickSorter()
        quickSorterTwo.bubbleSortUuidAlt()
        quickSorterTwo.sortClassNameBytes()
    }

    /**
     * Sorts the same way as bubbleSortRandomBytes, with its own array source and other call
     * sequences.
     */
    fun bubbleSortRandomBytesAlt() {
        val bytes = randomUuidBytesAlt()
        val n = bytes.size

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp

                    // As in bubbleSortRandomBytes, this tests the index against the moved value,
                    // and only selects the call sequence.
                    if (j == tmp) {
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortSecondUuid()
                        uuidSorter.bubbleSortFirstUuid()
                        val sorter = QuickSorter()
                        sorter.bubbleSortUuid()
                        sorter.bubbleSortUuidAlt()
                        val helper = RandomSortHelper()
                        helper.sortPassOne()
                        helper.sortPassTwo()
                        val helperThird = RandomSortHelper()
                        helperThird.sortPassTwo()
                        helperThird.processSequence()
                    } else {
                        val uuidSorter = UuidSorter()
                        uuidSorter.sortStrings()
                        uuidSorter.bubbleSortThirdUuid()
                        val helper = RandomSortHelper()
                        helper.sortPassTwo()
                        helper.processSequence()
                        val sorter = QuickSorter()
                        sorter.bubbleSortUuid()
                        sorter.sortClassNameBytes()
                        val helperThird = RandomSortHelper()
                        helperThird.sortPassTwo()
                        helperThird.sortPassOne()
                    }
                } else {
                    val sorter = QuickSorter()
                    sorter.sortIntegers()
                    sorter.bubbleSortUuidAlt()
                    val uuidSorter = UuidSorter()
                    uuidSorter.bubbleSortSecondUuid()
                    uuidSorter.bubbleSortThirdUuid()
                    val helper = RandomSortHelper()
                    helper.sortPassThree()
                    helper.processSequence()
                }
            }
        }
    }

    // Merges two lists by repeatedly taking the smaller head element.
    private fun mergeLists(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        // Merges the same way as mergeListsAlt; only the interleaved helper calls differ.
        val merged = mutableListOf<String>()

        val uuidSorter = UuidSorter()
        uuidSorter.sortStrings()
        uuidSorter.bubbleSortThirdUuid()
        val randomSorter = RandomSortHelper()
        randomSorter.mergeSortWordsOne()
        randomSorter.sortPassThree()
        val quickSorter = QuickSorter()
        quickSorter.sortIntegers()
        quickSorter.bubbleSortUuidAlt()

        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // On equal heads the element from right is added first, the rule that makes a merge of
            // two identical lists interleave their copies.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val quickSorterTwo = QuickSorter()
        quickSorterTwo.bubbleSortUuid()
        quickSorterTwo.sortIntegers()
        val uuidSorterTwo = UuidSorter()
        uuidSorterTwo.bubbleSortThirdUuid()
        uuidSorterTwo.bubbleSortFirstUuid()
        val helper = RandomSortHelper()
        helper.mergeSortWordsTwo()
        helper.processSequence()
        // Appends what is left of left; if right ran out first this holds all remaining left
        // elements.
        while (i < left.size) merged.add(left[i++])

        val helperTwo = RandomSortHelper()
        helperTwo.sortPassOne()
        helperTwo.mergeSortWordsOne()
        val sorterTwo = QuickSorter()
        sorterTwo.sortClassNameBytes()
        sorterTwo.bubbleSortUuid()
        // Appends what is left of right, which is empty whenever left ran out last.
        while (j < right.size) merged.add(right[j++])

        val quickSorterThree = QuickSorter()
        quickSorterThree.sortIntegers()
        quickSorterThree.sortClassNameBytes()
        val uuidSorterThree = UuidSorter()
        uuidSorterThree.bubbleSortFirstUuid()
        uuidSorterThree.bubbleSortSecondUuid()
        val helperThree = RandomSortHelper()
        helperThree.sortPassThree()
        helperThree.mergeSortWordsTwo()
        val sorterThree = QuickSorter()
        sorterThree.sortClassNameBytes()
        sorterThree.bubbleSortUuidAlt()

        return merged
    }

    /**
     * Members are reachable without a WordSorter instance, and neither keeps state between calls.
     */
    companion object {
        // Bytes of a fresh random UUID string, widened to ints.
        fun randomUuidBytes(): IntArray {
            // UUID.toString always gives 36 characters: hex digits in five groups joined by
            // hyphens.
            val uuid = UUID.randomUUID().toString()
            // The text is ASCII, so the default UTF-8 encoding yields one byte per character, and
            // every byte is positive, so toInt keeps its value.
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Has the same body as randomUuidBytes; each call draws a new random UUID, so two calls
         * almost never return the same array.
         */
        fun randomUuidBytesAlt(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Delegates to touchObjects, so both run the same calls in the same order.
     */
    fun touchObjectsAlt() = touchObjects()
}
