/*
 * Runs string merges and byte bubble sorts, calling helper objects between their steps. Two
 * private merge routines walk two lists with a pair of cursors, append the smaller front item each
 * time, then copy what is left of either list; calls on newly built SortUtils, SortDemo,
 * StepRecorder and RandomMergeSorter instances sit before, between and after those loops. The two
 * string entry points split a fixed underscore-joined string, merge its halves three times and
 * pick a branch of helper calls by comparing the final merge with the earlier ones. The three byte
 * entry points turn a random UUID string into ints, bubble sort them in place, and choose helper
 * calls by whether each adjacent pair was swapped. The class has no fields, and each helper call
 * gets its own new instance.
 */
package com.mellania.QKSMS.common

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import app.sorting10.SortDemo
import app.sorting10.SortUtils
import com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.blocking.sorting.merge.random.RandomMergeSorter
import java.util.UUID

/**
 * Merge sorts over split strings and bubble sorts over the bytes of random UUIDs,
 * calling helper classes along the way.
 */
class RandomizedSorter {

    /**
     * Companion functions need no instance, so the bubble sorts call them by bare name; every call
     * builds a new random UUID, so repeated calls give different arrays.
     */
    companion object {
        // Bytes of a fresh random UUID string, widened to ints
        fun uuidBytes(): IntArray {
            // UUID.toString gives 36 characters of hex digits and hyphens, all ASCII, so the UTF-8
            // encoding has 36 bytes, one per character.
            val raw = UUID.randomUUID().toString().toByteArray()
            // Byte.toInt keeps the sign, but ASCII bytes are never negative, so each int equals
            // its character code.
            return raw.map { it.toInt() }.toIntArray()
        }

        /**
         * Builds its array the same way as uuidBytes; sortBytes takes its input from here.
         */
        fun uuidBytesAlt(): IntArray {
            val raw = UUID.randomUUID().toString().toByteArray()
            return raw.map { it.toInt() }.toIntArray()
        }

        /**
         * Same construction again, used as the input of sortBytesAltTwo.
         */
        fun uuidBytesAltTwo(): IntArray {
            val raw = UUID.randomUUID().toString().toByteArray()
            return raw.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Merges two lists by repeatedly taking the smaller front item; the output is sorted only if
     * both inputs are already sorted, and it holds every item of both, so its size is left.size
     * plus right.size. The inputs are only read and never changed, so subList views of one list
     * can be passed in unaltered, and none of the helper calls receives either list.
     */
    private fun mergeLists(
        left: MutableList<String>,
        right: MutableList<String>
    ): MutableList<String> {
        // A new list on each call, so the result never shares storage with either input.
        val merged = mutableListOf<String>()
        // Each apply block constructs a new instance and calls its two methods in the order
        // written; the returned instance is discarded.
        SortUtils().apply {
            sortClassNameBytesFallback()
            sortClassNameBytes()
        }
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            quickSortClassNameBytes()
        }
        StepRecorder().apply {
            rewind()
            flush()
        }
        // One read cursor per input; each points at that list's next unconsumed item.
        var leftIndex = 0
        var rightIndex = 0
        // Runs while both lists still have items and stops as soon as either is used up, leaving
        // the rest of the other for the tail loops below.
        while (leftIndex < left.size && rightIndex < right.size) {
            val leftItem = left[leftIndex]
            val rightItem = right[rightIndex]
            // String comparison is lexicographic by UTF-16 code unit and case-sensitive; because
            // the test is strict, equal items are taken from right first. Example: TENT against
            // BOOKKEEP takes BOOKKEEP, since B sorts before T.
            if (leftItem < rightItem) {
                merged.add(leftItem)
                leftIndex++
            } else {
                merged.add(rightItem)
                rightIndex++
            }
        }
        StepRecorder().apply {
            reset()
            rewind()
        }
        SortUtils().apply {
            sortClassNameBytes()
            sortClassNameBytesFallback()
        }
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            mergeSortWords()
        }
        RandomMergeSorter().apply {
            touchHelpersAlt()
            flushTrackers()
        }
        // At most one of the two tail loops adds anything, because the main loop only ends once
        // one cursor has reached the end of its list.
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }
        RandomMergeSorter().apply {
            sortHalvesSwapped()
            flushTrackers()
        }
        StepRecorder().apply {
            advance()
            commit()
        }
        SortUtils().apply {
            touchHelpers()
            touchHelpersAlt()
        }
        // Copies the rest of right in its existing order, so the result stays sorted only if right
        // was.
        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }
        StepRecorder().apply {
            flush()
            commit()
        }
        RandomMergeSorter().apply {
            bubbleSortFirst()
            flushTrackers()
        }
        SortUtils().apply {
            touchHelpersAlt()
            bubbleSortRandomUuid()
        }
        return merged
    }

    /**
     * Performs the same three-loop merge as mergeLists, with a different set of helper calls
     * around the loops; the same ordering, tie and size rules apply.
     */
    private fun mergeListsAlt(
        left: MutableList<String>,
        right: MutableList<String>
    ): MutableList<String> {
        val merged = mutableListOf<String>()
        RandomMergeSorter().apply {
            sortHalvesSwapped()
            bubbleSortFirst()
        }
        SortUtils().apply {
            sortClassNameBytes()
            bubbleSortRandomUuid()
        }
        SortDemo().apply {
            sortClassNameBytes()
            mergeSortWords()
        }
        var leftIndex = 0
        var rightIndex = 0
        // Example with left [OSIRIS] and right [HOMEOMORPHIC, COPRINUS]: HOMEOMORPHIC is taken,
        // then COPRINUS, giving [HOMEOMORPHIC, COPRINUS, OSIRIS] after the tail; right was not in
        // order, so neither is the result.
        while (leftIndex < left.size && rightIndex < right.size) {
            val leftItem = left[leftIndex]
            val rightItem = right[rightIndex]
            if (leftItem < rightItem) {
                merged.add(leftItem)
                leftIndex++
            } else {
                merged.add(rightItem)
                rightIndex++
            }
        }
        RandomMergeSorter().apply {
            bubbleSortFirst()
            flushTrackers()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            sortClassNameBytes()
        }
        SortUtils().apply {
            touchHelpers()
            bubbleSortRandomUuid()
        }
        StepRecorder().apply {
            flush()
            rewind()
        }
        // Left tail; in the example above this is where OSIRIS is appended.
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }
        SortUtils().apply {
            sortClassNameBytes()
            touchHelpersAlt()
        }
        RandomMergeSorter().apply {
            sortHalvesSwapped()
            touchHelpersAlt()
        }
        StepRecorder().apply {
            flush()
            commit()
        }
        // Right tail; adds nothing whenever the main loop ended by using up right.
        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }
        SortUtils().apply {
            sortClassNameBytesFallback()
            touchHelpersAlt()
        }
        StepRecorder().apply {
            reset()
            flush()
        }
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            sortClassNameBytes()
        }
        RandomMergeSorter().apply {
            sortHalvesSwapped()
            sortHalvesPlain()
        }
        return merged
    }

    /**
     * Splitting on underscores gives [TENT, BOOKKEEP, CLERIC], so mid is 1. Merging [TENT] with
     * [BOOKKEEP, CLERIC] gives [BOOKKEEP, CLERIC, TENT], and the swapped-order merge gives the
     * same list; merging those two yields six items, BOOKKEEP, BOOKKEEP, CLERIC, CLERIC, TENT,
     * TENT, which equals neither three-item list, so the last branch runs.
     */
    @Suppress("unused")
    fun sortStrings() {
        val input = "TENT_BOOKKEEP_CLERIC".split("_").toMutableList()
        // An empty or one-item split has nothing to merge, so the function returns before any
        // helper call.
        if (input.size <= 1) return
        val mid = input.size / 2
        // subList returns views of input, not copies; mergeLists only reads them.
        val left = mergeLists(input.subList(0, mid), input.subList(mid, input.size))
        val right = mergeLists(input.subList(mid, input.size), input.subList(0, mid))
        val merged = mergeLists(left, right)
        // List == compares size and elements pairwise in order, not identity.
        if (merged == left) {
            StepRecorder().apply {
                commit()
                reset()
            }
            RandomMergeSorter().apply {
                sortHalvesSwapped()
                touchHelpersAlt()
            }
        } else if (merged == right) {
            RandomMergeSorter().apply {
                sortHalvesSwapped()
                touchHelpersAlt()
            }
            SortUtils().apply {
                sortClassNameBytesFallback()
                sortClassNameBytes()
            }
            StepRecorder().apply {
                reset()
                advance()
            }
            SortDemo().apply {
                sortClassNameBytes()
                quickSortClassNameBytesCopy()
            }
        } else {
            SortUtils().apply {
                bubbleSortRandomUuid()
                sortClassNameBytes()
            }
            StepRecorder().apply {
                commit()
                flush()
            }
            SortDemo().apply {
                quickSortClassNameBytes()
                mergeSortWords()
            }
        }
    }

    /**
     * Bubble sorts the 36 ints from uuidBytesAlt in place into ascending order. The outer repeat
     * runs size minus one, 35, passes, and each pass compares all 35 adjacent pairs with no early
     * exit, so there are 35 × 35 = 1225 comparisons, each followed by one of the helper-call
     * branches.
     */
    @Suppress("unused")
    fun sortBytes() {
        var bytes = uuidBytesAlt()
        repeat(bytes.size - 1) {
            for (i in 0 until bytes.size - 1) {
                // The strict greater-than means equal neighbours are never swapped.
                if (bytes[i] > bytes[i + 1]) {
                    // After the swap, tmp holds the larger value, which now sits at index i + 1.
                    val tmp = bytes[i]
                    bytes[i] = bytes[i + 1]
                    bytes[i + 1] = tmp
                    // Compares that moved value with the loop index to decide which helper calls
                    // follow the swap.
                    if (tmp == i) {
                        SortUtils().apply {
                            touchHelpersAlt()
                            sortClassNameBytesFallback()
                        }
                        RandomMergeSorter().apply {
                            sortHalvesPlain()
                            flushTrackers()
                        }
                        StepRecorder().apply {
                            reset()
                            rewind()
                        }
                        SortDemo().apply {
                            quickSortClassNameBytes()
                            mergeSortWords()
                        }
                    } else {
                        SortDemo().apply {
                            quickSortClassNameBytesCopy()
                            quickSortClassNameBytes()
                        }
                        SortUtils().apply {
                            touchHelpersAlt()
                            bubbleSortRandomUuid()
                        }
                    }
                } else {
                    // Runs for each pair already in order, which covers more pairs as later passes
                    // find less to move.
                    RandomMergeSorter().apply {
                        touchHelpersAlt()
                        flushTrackers()
                    }
                    SortUtils().apply {
                        touchHelpers()
                        sortClassNameBytes()
                    }
                    SortDemo().apply {
                        quickSortClassNameBytes()
                        mergeSortWords()
                    }
                }
            }
        }
    }

    /**
     * Same in-place bubble sort as sortBytes, on a fresh array from uuidBytes, with its own helper
     * calls for the swapped, matched and unswapped cases.
     */
    @Suppress("unused")
    fun sortBytesAlt() {
        var bytes = uuidBytes()
        repeat(bytes.size - 1) {
            for (i in 0 until bytes.size - 1) {
                if (bytes[i] > bytes[i + 1]) {
                    val tmp = bytes[i]
                    bytes[i] = bytes[i + 1]
                    bytes[i + 1] = tmp
                    if (tmp == i) {
                        SortDemo().apply {
                            quickSortClassNameBytesCopy()
                            mergeSortWords()
                        }
                        SortUtils().apply {
                            sortClassNameBytesFallback()
                            touchHelpersAlt()
                        }
                        RandomMergeSorter().apply {
                            sortHalvesPlain()
                            flushTrackers()
                        }
                    } else {
                        RandomMergeSorter().apply {
                            bubbleSortFirst()
                            touchHelpersAlt()
                        }
                        SortUtils().apply {
                            touchHelpersAlt()
                            sortClassNameBytes()
                        }
                        SortDemo().apply {
                            sortClassNameBytes()
                            mergeSortWords()
                        }
                    }
                } else {
                    StepRecorder().apply {
                        commit()
                        flush()
                    }
                    RandomMergeSorter().apply {
                        touchHelpersAlt()
                        sortHalvesSwapped()
                    }
                    SortUtils().apply {
                        bubbleSortRandomUuid()
                        sortClassNameBytesFallback()
                    }
                    SortDemo().apply {
                        quickSortClassNameBytesCopy()
                        sortClassNameBytes()
                    }
                }
            }
        }
    }

    /**
     * Same bubble sort on uuidBytesAltTwo; here the in-order branch calls SortUtils, SortDemo and
     * StepRecorder, and each swapped branch calls two helper objects.
     */
    @Suppress("unused")
    fun sortBytesAltTwo() {
        var bytes = uuidBytesAltTwo()
        repeat(bytes.size - 1) {
            for (i in 0 until bytes.size - 1) {
                if (bytes[i] > bytes[i + 1]) {
                    val tmp = bytes[i]
                    bytes[i] = bytes[i + 1]
                    bytes[i + 1] = tmp
                    if (tmp == i) {
                        StepRecorder().apply {
                            rewind()
                            flush()
                        }
                        RandomMergeSorter().apply {
                            bubbleSortFirst()
                            sortHalvesPlain()
                        }
                    } else {
                        SortDemo().apply {
                            quickSortClassNameBytesCopy()
                            sortClassNameBytes()
                        }
                        SortUtils().apply {
                            bubbleSortRandomUuid()
                            sortClassNameBytes()
                        }
                    }
                } else {
                    SortUtils().apply {
                        touchHelpers()
                        touchHelpersAlt()
                    }
                    SortDemo().apply {
                        quickSortClassNameBytesCopy()
                        quickSortClassNameBytes()
                    }
                    StepRecorder().apply {
                        advance()
                        reset()
                    }
                }
            }
        }
    }

    /**
     * Splitting gives [OSIRIS, HOMEOMORPHIC, COPRINUS] and mid 1; the right half is not in order,
     * so both first merges return [HOMEOMORPHIC, COPRINUS, OSIRIS], and merging those gives six
     * items that match neither, so the final branch runs.
     */
    @Suppress("unused")
    fun sortStringsAlt() {
        val input = "OSIRIS_HOMEOMORPHIC_COPRINUS".split("_").toMutableList()
        if (input.size <= 1) return
        val mid = input.size / 2
        val left = mergeListsAlt(input.subList(0, mid), input.subList(mid, input.size))
        val right = mergeListsAlt(input.subList(mid, input.size), input.subList(0, mid))
        val merged = mergeListsAlt(left, right)
        if (merged == left) {
            SortDemo().apply {
                mergeSortWords()
                sortClassNameBytes()
            }
            RandomMergeSorter().apply {
                sortHalvesSwapped()
                sortHalvesPlain()
            }
            StepRecorder().apply {
                rewind()
                commit()
            }
            SortUtils().apply {
                touchHelpersAlt()
                sortClassNameBytesFallback()
            }
        } else if (merged == right) {
            RandomMergeSorter().apply {
                flushTrackers()
                touchHelpersAlt()
            }
            SortDemo().apply {
                quickSortClassNameBytes()
                quickSortClassNameBytesCopy()
            }
            StepRecorder().apply {
                rewind()
                flush()
            }
            SortUtils().apply {
                bubbleSortRandomUuid()
                touchHelpersAlt()
            }
        } else {
            SortUtils().apply {
                sortClassNameBytes()
                sortClassNameBytesFallback()
            }
            SortDemo().apply {
                mergeSortWords()
                quickSortClassNameBytesCopy()
            }
        }
    }

    /**
     * Passes this instance to classNameCodes and returns whatever insertionSortItems makes of the
     * result; the sorting itself happens there.
     */
    fun sortClassNameBytes() = insertionSortItems(classNameCodes(this))

    /**
     * Same pattern on the output of uuidWords; it takes no input from this instance.
     */
    fun sortWordList() = insertionSortItems(uuidWords())
}
