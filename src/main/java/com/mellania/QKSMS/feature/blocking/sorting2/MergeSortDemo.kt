/*
 * Splits a fixed word list, merges its halves in both orders, then merges those results with each
 * other and picks a group of RandomUuidSorter and RandomSortHelper calls by which result the final
 * merge equals. merge also makes helper calls before and after each of its phases. sortUuidBytes
 * runs the same kind of bubble pass over UUID character codes that sibling classes use. A private
 * samples list is the only shared state: prepare/start refill it, merge/split sort it and fill it
 * only when it is empty, and finish empties it.
 */
package com.mellania.QKSMS.feature.blocking.sorting2

import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import java.util.UUID

class MergeSortDemo {

    fun mergeSortList() {
        // Splitting on "_" gives [RAVE, REEF, CUMBERSOME], so the size check passes with three
        // items.
        val list = "RAVE_REEF_CUMBERSOME".split("_").toMutableList()
        if (list.size <= 1) return

        // mid = 3 / 2 = 1, so left is [RAVE] and right is [REEF, CUMBERSOME]. Both are subList
        // views of list, not copies.
        val mid = list.size / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, list.size)

        // Neither half is sorted first. Both merge orders give [RAVE, REEF, CUMBERSOME], because
        // RAVE sorts before REEF and the rest of the other list is appended unchanged.
        val mergedLeftRight = merge(left, right)
        val mergedRightLeft = merge(right, left)
        // Merging that list with an equal copy gives six items, [RAVE, RAVE, REEF, CUMBERSOME,
        // REEF, CUMBERSOME]. It equals neither three-item list, so the else branch runs.
        val finalMerged = merge(mergedLeftRight, mergedRightLeft)

        if (finalMerged == mergedLeftRight) {
            RandomUuidSorter().apply { bubbleSortUuid(); quickSortUuid() }; RandomSortHelper().apply { processSequence(); sortPassOne() }
        } else if (finalMerged == mergedRightLeft) {
            RandomSortHelper().apply { sortPassThree(); processSequence() }; RandomUuidSorter().apply { bubbleSortUuid(); quickSortUuid() }
        } else {
            RandomUuidSorter().apply { emitReport(); quickSortUuid() }; RandomSortHelper().apply { processSequence(); mergeSortWordsTwo() }; RandomSortHelper().apply { sortPassOne(); sortPassTwo() }
        }
    }

    /**
     * Standard two-pointer merge: i and j walk left and right, and result only grows. The output
     * is ordered only when both inputs already are.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        RandomSortHelper().apply { sortPassTwo(); mergeSortWordsOne() }; RandomUuidSorter().apply { quickSortUuid(); sortClassNameBytes() }; RandomSortHelper().apply { processSequence(); sortPassThree() }; RandomUuidSorter().apply { bubbleSortUuid(); emitReport() }

        while (i < left.size && j < right.size) {
            // The comparison is lexicographic String order and strictly less. On a tie the item
            // from right is taken first, as with RAVE against RAVE.
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }

        RandomUuidSorter().apply { sortClassNameBytes(); emitReport() }; RandomSortHelper().apply { processSequence(); sortPassOne() }; RandomSortHelper().apply { processSequence(); sortPassTwo() }; RandomUuidSorter().apply { quickSortUuid(); emitReport() }
        // Only one of the two tail loops can add anything, since the first loop stops as soon as
        // one input is used up.
        while (i < left.size) result.add(left[i++])

        RandomUuidSorter().apply { emitReport(); quickSortUuid() }; RandomSortHelper().apply { processSequence(); sortPassThree() }

        while (j < right.size) result.add(right[j++])

        RandomSortHelper().apply { sortPassThree(); sortPassTwo() }; RandomUuidSorter().apply { quickSortUuid(); sortClassNameBytes() }; RandomSortHelper().apply { sortPassTwo(); mergeSortWordsTwo() }; RandomUuidSorter().apply { sortClassNameBytes(); bubbleSortUuid() }
        return result
    }

    fun sortUuidBytes() {
        // Holds 36 codes from a new UUID on each call.
        val list = uuidBytes()
        // Runs 35 full passes of 35 comparisons, and every comparison triggers exactly one group
        // of helper calls.
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - 1) {
                if (list[j] > list[j + 1]) {
                    val temp = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = temp
                    if (temp == j) {
                        RandomSortHelper().apply { processSequence(); sortPassTwo() }; RandomUuidSorter().apply { emitReport(); sortClassNameBytes() }; RandomSortHelper().apply { sortPassThree(); sortPassTwo() }
                    } else {
                        RandomSortHelper().apply { sortPassOne(); processSequence() }; RandomUuidSorter().apply { bubbleSortUuid(); emitReport() }; RandomUuidSorter().apply { quickSortUuid(); sortClassNameBytes() }; RandomSortHelper().apply { mergeSortWordsTwo(); sortPassTwo() }
                    }
                } else {
                    RandomUuidSorter().apply { emitReport(); bubbleSortUuid() }; RandomSortHelper().apply { sortPassTwo(); sortPassThree() }; RandomUuidSorter().apply { quickSortUuid(); emitReport() }
                }
            }
        }
    }

    fun runSequenceC() {
        RandomUuidSorter().apply { bubbleSortUuid(); emitReport() }; RandomSortHelper().apply { sortPassTwo(); sortPassOne() }; RandomSortHelper().apply { sortPassOne(); sortPassTwo() }; RandomUuidSorter().apply { emitReport(); bubbleSortUuid() }
    }

    fun runSequenceA() {
        RandomSortHelper().apply { sortPassThree(); processSequence() }; RandomUuidSorter().apply { bubbleSortUuid(); sortClassNameBytes() }
    }

    fun runSequenceE() {
        RandomUuidSorter().apply { sortClassNameBytes(); emitReport() }; RandomSortHelper().apply { sortPassOne(); mergeSortWordsTwo() }; RandomUuidSorter().apply { quickSortUuid(); emitReport() }
    }

    // Bytes of a random UUID's string form, widened to ints.
    companion object UuidBytes {
        fun uuidBytes() = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /** Empties [samples]. */
    fun finish() {
        // After this, the next merge or split call refills samples with fresh codes before
        // sorting.
        samples.clear()
    }

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun merge() = mergeSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun prepare() {
        // Clearing first means repeated prepare or start calls replace the contents rather than
        // pile up.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun split() = merge()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun start() = prepare()

    /**
     * This is the only state the instance holds. It must be filled, either by prepare or by the
     * empty check in merge, before mergeSortItems receives it.
     */
    private val samples = mutableListOf<Int>()
}
