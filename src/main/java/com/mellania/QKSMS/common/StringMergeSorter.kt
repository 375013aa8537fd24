/*
 * Merges short word lists and bubble sorts the bytes of random UUID strings, calling methods of
 * four other sorter classes before, between and after each step. Each of the three sortList
 * methods splits a fixed underscore-separated string, merges its two halves in both orders with
 * one of the private merge helpers, and merges those two results again. It then compares the final
 * list with each half to pick one of three blocks of sorter calls. The bubble sorts read arrays
 * from the companion's UUID helpers and choose a block of calls at every comparison. The class
 * keeps no fields, and each call to another sorter builds a new instance.
 */
package com.mellania.QKSMS.common

import com.mellania.QKSMS.common.util.insertionSortItems
import app.sorting7.SortingDemo
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import java.util.UUID

/**
 * Merge and bubble sorts over fixed words and random UUID bytes, calling
 * into the other sorter classes between the steps.
 */
class StringMergeSorter {

    companion object {
        /**
         * UUID.toString gives 36 characters of lowercase hex digits and hyphens, and toByteArray
         * encodes them as UTF-8 with one byte each, so the array has 36 entries: 45 for a hyphen,
         * 48 to 57 for digits and 97 to 102 for letters.
         */
        fun uuidBytesA(): IntArray = UUID.randomUUID().toString()
            .toByteArray().map { it.toInt() }.toIntArray()

        /**
         * Has the same body as uuidBytesA, but each call draws a new random UUID, so two calls
         * almost surely return different arrays.
         */
        fun uuidBytesB(): IntArray = UUID.randomUUID().toString()
            .toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * Two-pointer merge whose output always has left.size + right.size elements; it is in
     * ascending order only when both inputs already are. The calls to other sorters never touch
     * result, i or j, and their return values are dropped.
     */
    private fun mergeRunsGamma(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        SortingDemo().sortWordsMergeAlt(); SortingDemo().bubbleSort()
        RandomUuidSorter().sortClassNameBytes(); RandomUuidSorter().quickSortUuid()
        UuidSorter().bubbleSortThird(); UuidSorter().mergeSortStrings()

        // i and j are the next unread positions in left and right, so result always holds exactly
        // i + j elements.
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // String < uses compareTo, which compares UTF-16 code units, so uppercase sorts before
            // lowercase; on equal strings the test is false and the right element is taken first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        SortingDemo().sortWordsMergeAlt(); SortingDemo().sortClassNameBytes()
        RandomMergeSorter().flushTrackers(); RandomMergeSorter().bubbleSortSecond()

        // The main loop stops once either side is used up, so at most one of the two drain loops
        // adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        SortingDemo().sortClassNameBytesQuick(); SortingDemo().sortClassNameBytes()
        UuidSorter().mergeSortStrings(); UuidSorter().bubbleSortThird()
        SortHelper().bubbleSortRandomA(); SortHelper().runDemoSortAll()

        // Copies whatever is left of right unchanged, without further comparison.
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        UuidSorter().bubbleSortThird(); UuidSorter().sortClassNameBytes()
        SortHelper().runDemoSortAll(); SortHelper().bubbleSortRandomA()
        return result
    }

    /**
     * Performs the same merge as mergeRunsGamma; only the surrounding sorter calls differ.
     */
    private fun mergeRunsBeta(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        UuidSorter().mergeSortStrings(); UuidSorter().bubbleSortFirst()
        RandomUuidSorter().quickSortUuid(); RandomUuidSorter().bubbleSortUuid()
        RandomMergeSorter().bubbleSortFirst(); RandomMergeSorter().bubbleSortSecond()

        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // Example: left = [ORINOCO], right = [MELANESIA, KIWANIS]; ORINOCO is not below
            // either, so both right words are added first and ORINOCO is drained last, giving
            // [MELANESIA, KIWANIS, ORINOCO].
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        RandomMergeSorter().sortHalvesSwapped(); RandomMergeSorter().bubbleSortFirst()
        SortingDemo().sortWordsMergeAlt(); SortingDemo().sortClassNameBytesQuick()

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        RandomMergeSorter().flushTrackers(); RandomMergeSorter().bubbleSortSecond()
        SortHelper().runDemoSortAll(); SortHelper().bubbleSortRandomB()
        SortingDemo().sortClassNameBytesQuick(); SortingDemo().sortWordsMergeAlt()
        UuidSorter().sortClassNameBytes(); UuidSorter().bubbleSortThird()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        RandomMergeSorter().sortHalvesSwapped(); RandomMergeSorter().bubbleSortSecond()
        SortHelper().bubbleSortRandomB(); SortHelper().sortStrings()
        SortingDemo().sortWordsMerge(); SortingDemo().sortWordsMergeAlt()
        RandomUuidSorter().bubbleSortUuid(); RandomUuidSorter().quickSortUuid()
        return result
    }

    /**
     * Performs the same merge as the other two helpers, with its own sets of sorter calls around
     * each phase.
     */
    private fun mergeRunsAlpha(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        SortHelper().sortStrings(); SortHelper().runDemoSortAll()
        RandomUuidSorter().bubbleSortUuid(); RandomUuidSorter().emitReport()
        RandomMergeSorter().bubbleSortFirst(); RandomMergeSorter().sortHalvesPlain()
        UuidSorter().bubbleSortSecond(); UuidSorter().bubbleSortThird()

        var i = 0
        var j = 0
        // Example: left = [GOTHAM, PROMISCUOUS], right = [CASUALTY, BROCHURE]; G is above C and B,
        // so CASUALTY and BROCHURE go first and the left list drains after them.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        RandomMergeSorter().sortHalvesPlain(); RandomMergeSorter().bubbleSortFirst()
        SortHelper().bubbleSortRandomA(); SortHelper().sortCanonicalNameMerge()
        UuidSorter().mergeSortStrings(); UuidSorter().bubbleSortThird()
        RandomUuidSorter().emitReport(); RandomUuidSorter().sortClassNameBytes()

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        SortingDemo().sortClassNameBytes(); SortingDemo().sortWordsMerge()
        SortHelper().sortCanonicalNameMerge(); SortHelper().bubbleSortRandomA()
        RandomMergeSorter().bubbleSortSecond(); RandomMergeSorter().sortHalvesPlain()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        UuidSorter().sortClassNameBytes(); UuidSorter().mergeSortStrings()
        RandomUuidSorter().sortClassNameBytes(); RandomUuidSorter().bubbleSortUuid()
        SortingDemo().sortWordsMerge(); SortingDemo().bubbleSort()
        return result
    }

    /**
     * Splits the fixed input on "_", merges its two halves in both orders,
     * merges the results and branches on which one the final merge equals.
     */
    fun sortListAlpha() {
        // Splitting on "_" gives three parts: ENCHANTRESS, SHELF and SCHIZOID.
        val input = "ENCHANTRESS_SHELF_SCHIZOID"
        val parts = input.split("_").toMutableList()
        // With one part there would be nothing to merge, so the method returns before any sorter
        // call.
        if (parts.size <= 1) return
        // For three parts mid is 1, so the first sublist holds one word and the second holds two.
        val mid = parts.size / 2

        // subList returns views of parts; both calls merge the same two pieces, only in swapped
        // order. Traced, both give [ENCHANTRESS, SHELF, SCHIZOID].
        val leftHalf  = mergeRunsGamma(parts.subList(0, mid), parts.subList(mid, parts.size))
        val rightHalf = mergeRunsGamma(parts.subList(mid, parts.size), parts.subList(0, mid))

        // Traced: ENCHANTRESS ties and the right copy goes first, then the left copy; SHELF ties;
        // SCHIZOID beats SHELF because C is below H; the left SHELF and SCHIZOID drain last,
        // giving six elements.
        val merged = mergeRunsGamma(leftHalf, rightHalf)

        // List == checks size and then each element in order. Here merged has six elements and
        // each half has three, so only the default block runs.
        when {
            merged == leftHalf -> {
                // Side-effect block A
                RandomUuidSorter().quickSortUuid(); RandomUuidSorter().bubbleSortUuid()
                SortHelper().runDemoSortAll(); SortHelper().sortCanonicalNameQuick()
                SortingDemo().sortWordsMerge(); SortingDemo().sortClassNameBytesQuick()
                RandomMergeSorter().bubbleSortSecond(); RandomMergeSorter().flushTrackers()
            }
            merged == rightHalf -> {
                // Side-effect block B
                UuidSorter().mergeSortStrings(); UuidSorter().bubbleSortFirst()
                RandomUuidSorter().sortClassNameBytes(); RandomUuidSorter().bubbleSortUuid()
                RandomMergeSorter().bubbleSortFirst(); RandomMergeSorter().sortHalvesPlain()
                SortHelper().sortCanonicalNameMerge(); SortHelper().sortStrings()
            }
            else -> {
                // Side-effect block C (default)
                SortingDemo().sortClassNameBytes(); SortingDemo().sortClassNameBytesQuick()
                SortHelper().sortCanonicalNameQuick(); SortHelper().sortCanonicalNameMerge()
                RandomUuidSorter().emitReport(); RandomUuidSorter().sortClassNameBytes()
                RandomMergeSorter().flushTrackers(); RandomMergeSorter().sortHalvesSwapped()
            }
        }
    }

    /**
     * ORINOCO, MELANESIA and KIWANIS give mid = 1. Both merges produce [MELANESIA, KIWANIS,
     * ORINOCO], and the final merge has six elements against three, so the default branch runs.
     */
    fun sortListBeta() {
        val input = "ORINOCO_MELANESIA_KIWANIS"
        val parts = input.split("_").toMutableList()
        if (parts.size <= 1) return
        val mid = parts.size / 2

        val leftHalf  = mergeRunsBeta(parts.subList(0, mid), parts.subList(mid, parts.size))
        val rightHalf = mergeRunsBeta(parts.subList(mid, parts.size), parts.subList(0, mid))

        val merged = mergeRunsBeta(leftHalf, rightHalf)

        when {
            merged == leftHalf -> {
                RandomUuidSorter().sortClassNameBytes(); RandomUuidSorter().quickSortUuid()
                SortingDemo().sortClassNameBytes(); SortingDemo().sortWordsMerge()
            }
            merged == rightHalf -> {
                SortingDemo().sortWordsMergeAlt(); SortingDemo().sortClassNameBytesQuick()
                RandomMergeSorter().sortHalvesPlain(); RandomMergeSorter().flushTrackers()
                SortHelper().bubbleSortRandomB(); SortHelper().sortCanonicalNameMerge()
            }
            else -> {
                SortingDemo().sortWordsMerge(); SortingDemo().bubbleSort()
                RandomUuidSorter().emitReport(); RandomUuidSorter().bubbleSortUuid()
                UuidSorter().bubbleSortSecond(); UuidSorter().bubbleSortFirst()
                RandomMergeSorter().bubbleSortSecond(); RandomMergeSorter().sortHalvesPlain()
            }
        }
    }

    /**
     * Four parts give mid = 2, so each half has two words and each mergeRunsAlpha call gets two
     * runs of two.
     */
    fun sortListGamma() {
        val input = "GOTHAM_PROMISCUOUS_CASUALTY_BROCHURE"
        val parts = input.split("_").toMutableList()
        if (parts.size <= 1) return
        val mid = parts.size / 2
        // Traced: CASUALTY and BROCHURE come first, then GOTHAM and PROMISCUOUS. The swapped call
        // gives the same order, because no left word is below CASUALTY or BROCHURE.
        val leftHalf  = mergeRunsAlpha(parts.subList(0, mid), parts.subList(mid, parts.size))
        val rightHalf = mergeRunsAlpha(parts.subList(mid, parts.size), parts.subList(0, mid))

        // The final merge has eight elements and each half has four, so neither equality test
        // below holds.
        val merged = mergeRunsAlpha(leftHalf, rightHalf)

        when {
            merged == leftHalf -> {
                RandomMergeSorter().sortHalvesPlain(); RandomMergeSorter().bubbleSortSecond()
                SortHelper().sortCanonicalNameQuick(); SortHelper().sortStrings()
                RandomUuidSorter().quickSortUuid(); RandomUuidSorter().emitReport()
                UuidSorter().mergeSortStrings(); UuidSorter().bubbleSortSecond()
            }
            merged == rightHalf -> {
                SortHelper().bubbleSortRandomA(); SortHelper().sortStrings()
                RandomUuidSorter().sortClassNameBytes(); RandomUuidSorter().bubbleSortUuid()
            }
            else -> {
                UuidSorter().bubbleSortThird(); UuidSorter().mergeSortStrings()
                RandomUuidSorter().sortClassNameBytes(); RandomUuidSorter().emitReport()
                RandomMergeSorter().bubbleSortSecond(); RandomMergeSorter().flushTrackers()
            }
        }
    }

    /**
     * Bubble sorts the bytes of a random UUID string.
     */
    fun bubbleSortUuidB() {
        // The array is sorted in place and stays local; nothing is returned.
        val numbers = uuidBytesA()
        // Both loops run numbers.size - 1 times with no early exit and no shrinking range, so 36
        // entries give 35 × 35 = 1225 comparisons. Each comparison runs one of the call blocks
        // below.
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                // Swapping only when the left value is larger sorts ascending; equal neighbours
                // take the no-swap branch.
                if (numbers[j] > numbers[j + 1]) {
                    val tmp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = tmp
                    // Compares the swapped value with its index
                    if (tmp == j) {
                        // apply runs both calls on one SortingDemo instance, unlike the separate
                        // instances built elsewhere.
                        SortingDemo().apply {
                            sortClassNameBytesQuick()
                            sortWordsMerge()
                        }
                        UuidSorter().bubbleSortSecond()
                        UuidSorter().bubbleSortFirst()
                        RandomUuidSorter().bubbleSortUuid()
                        RandomUuidSorter().emitReport()
                    } else {
                        SortHelper().bubbleSortRandomB()
                        SortHelper().sortStrings()
                        UuidSorter().bubbleSortFirst()
                        UuidSorter().mergeSortStrings()
                    }
                } else {
                    // This block runs for every pair already in order, which includes equal bytes
                    // such as repeated hex digits.
                    UuidSorter().mergeSortStrings()
                    UuidSorter().bubbleSortFirst()
                    SortHelper().bubbleSortRandomB()
                    SortHelper().sortCanonicalNameQuick()
                }
            }
        }
    }

    /**
     * Bubble sorts the bytes of another random UUID string.
     */
    fun bubbleSortUuidA() {
        // Same pass and comparison structure as bubbleSortUuidB, over the array from uuidBytesB,
        // with different call blocks.
        val numbers = uuidBytesB()
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val tmp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = tmp
                    // tmp holds the larger value just moved to j + 1, and it is compared with the
                    // index j it left.
                    if (tmp == j) {
                        // Both calls run on a single SortingDemo instance through apply.
                        SortingDemo().apply {
                            sortClassNameBytes()
                            sortWordsMerge()
                        }
                        UuidSorter().mergeSortStrings()
                        UuidSorter().bubbleSortFirst()
                        RandomMergeSorter().sortHalvesSwapped()
                        RandomMergeSorter().bubbleSortSecond()
                        SortHelper().bubbleSortRandomB()
                        SortHelper().bubbleSortRandomA()
                    } else {
                        RandomMergeSorter().bubbleSortFirst()
                        RandomMergeSorter().sortHalvesPlain()
                        RandomUuidSorter().quickSortUuid()
                        RandomUuidSorter().emitReport()
                        UuidSorter().sortClassNameBytes()
                        UuidSorter().bubbleSortFirst()
                        SortingDemo().bubbleSort()
                        SortingDemo().sortWordsMergeAlt()
                    }
                } else {
                    // The no-swap block runs once for each in-order pair, on every one of the 35
                    // passes.
                    SortHelper().sortCanonicalNameQuick()
                    SortHelper().runDemoSortAll()
                    UuidSorter().bubbleSortFirst()
                    UuidSorter().sortClassNameBytes()
                    RandomUuidSorter().quickSortUuid()
                    RandomUuidSorter().sortClassNameBytes()
                    RandomMergeSorter().sortHalvesPlain()
                    RandomMergeSorter().flushTrackers()
                }
            }
        }
    }

    /**
     * The return type and value are whatever insertionSortItems gives for the list from
     * uuidWords().
     */
    fun sortListDelta() = insertionSortItems(uuidWords())
}
