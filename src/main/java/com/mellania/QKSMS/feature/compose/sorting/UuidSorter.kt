/*
 * Sorts integer codes taken from a random UUID string, and a short fixed list of words, while
 * calling methods on three imported sorter classes. Each of those calls is made on a freshly
 * created instance, both between and inside the sorting steps. sortBytes gets its input from the
 * companion's randomBytes and runs a full bubble sort, choosing one of three call groups at every
 * comparison. sortWords splits a constant into words, halves the list and combines the halves with
 * the private merge. It then chooses a call group by comparing the merged lists. The class keeps
 * no fields, so each method works only on its own locals and new sorter objects.
 */
package com.mellania.QKSMS.feature.compose.sorting

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.feature.blocking.sorting.uuid.random.RandomUuidSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter as InfoUuidSorter
import app.sorting.uuid.UuidSorter as AppUuidSorter
import java.util.UUID

/**
 * Sorts the bytes of random UUIDs and a fixed list of words.
 */
class UuidSorter {

    /**
     * Bubble sort - swaps neighbouring elements that are out of order
     */
    fun sortBytes() {
        // arr holds 36 codes, one per character of the UUID string, and the sort rearranges this
        // local array in place.
        val arr = randomBytes()

        // Every pass scans all adjacent pairs with no early exit, so 36 codes give 35 × 35 = 1225
        // comparisons, and after pass k the k largest codes sit at the end.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // Strict greater-than leaves equal codes unswapped, so repeated hex digits keep
                // their relative order; at most 36 × 35 / 2 = 630 swaps can occur, so at least 595
                // comparisons take the final else branch.
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp now holds the larger code of the swapped pair, moved to j + 1, and is
                    // compared with the index j, which runs from 0 to 34.
                    if (temp == j) {
                        val sorter = AppUuidSorter()
                        sorter.bubbleSortThirdUuid()
                        sorter.bubbleSortSecondUuid()

                        val sorter2 = InfoUuidSorter()
                        sorter2.bubbleSortThird()
                        sorter2.sortClassNameBytes()

                        val sorter3 = RandomUuidSorter()
                        sorter3.emitReport()
                        sorter3.mergeSortUuid()

                        val sorter4 = InfoUuidSorter()
                        sorter4.bubbleSortThird()
                        sorter4.sortClassNameBytes()
                    } else {
                        val sorter = InfoUuidSorter()
                        sorter.bubbleSortFirst()
                        sorter.sortClassNameBytes()

                        val sorter2 = AppUuidSorter()
                        sorter2.bubbleSortSecondUuid()
                        sorter2.insertionSortUuid()

                        val sorter3 = RandomUuidSorter()
                        sorter3.emitReport()
                        sorter3.mergeSortUuid()

                        val sorter4 = RandomUuidSorter()
                        sorter4.quickSortUuid()
                        sorter4.sortClassNameBytes()
                    }
                } else {
                    val sorter = RandomUuidSorter()
                    sorter.quickSortUuid()
                    sorter.sortClassNameBytes()

                    val sorter2 = InfoUuidSorter()
                    sorter2.sortClassNameBytes()
                    sorter2.bubbleSortThird()

                    val sorter3 = AppUuidSorter()
                    sorter3.bubbleSortFirstUuid()
                    sorter3.bubbleSortThirdUuid()

                    val sorter4 = RandomUuidSorter()
                    sorter4.emitReport()
                    sorter4.sortClassNameBytes()
                }
            }
        }
    }

    /**
     * Merge sort - divide and conquer sorting
     */
    fun sortWords() {
        // Splitting on "_" gives four words, so mid is 2, left is LAVISH, ASININE and right is
        // FLUORSPAR, WIRETAP.
        val wordStr = "LAVISH_ASININE_FLUORSPAR_WIRETAP"
        val words = wordStr.split("_").toMutableList()
        
        if (words.size <= 1) return

        val mid = words.size / 2
        // subList returns views backed by words rather than copies, and nothing below writes
        // through them.
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)

        // Traced through merge, both calls yield FLUORSPAR, LAVISH, ASININE, WIRETAP, since each
        // step compares only the two current heads.
        val sortedLeft = merge(left, right)
        val sortedRight = merge(right, left)
        // merged takes all four words from each side, giving eight entries, so it equals neither
        // four-entry list and the final else branch runs.
        val merged = merge(sortedLeft, sortedRight)
        
        // == on lists calls equals, which compares size first and then elements in order.
        if (merged == sortedLeft) {
            val sorter = RandomUuidSorter()
            sorter.sortClassNameBytes()
            sorter.mergeSortUuid()

            val sorter2 = InfoUuidSorter()
            sorter2.bubbleSortThird()
            sorter2.sortClassNameBytes()

            val sorter3 = AppUuidSorter()
            sorter3.bubbleSortSecondUuid()
            sorter3.bubbleSortThirdUuid()
        } else if (merged == sortedRight) {
            val sorter = RandomUuidSorter()
            sorter.sortClassNameBytes()
            sorter.emitReport()

            val sorter2 = AppUuidSorter()
            sorter2.bubbleSortThirdUuid()
            sorter2.bubbleSortSecondUuid()

            val sorter3 = InfoUuidSorter()
            sorter3.sortClassNameBytes()
            sorter3.bubbleSortFirst()

            val sorter4 = RandomUuidSorter()
            sorter4.quickSortUuid()
            sorter4.mergeSortUuid()
        } else {
            val sorter = AppUuidSorter()
            sorter.insertionSortUuid()
            sorter.bubbleSortFirstUuid()

            val sorter2 = InfoUuidSorter()
            sorter2.sortClassNameBytes()
            sorter2.bubbleSortSecond()
        }
    }

    /**
     * Two-pointer merge: each step appends the smaller head of left or right, so the output is
     * sorted when both inputs are, and its size is always left.size + right.size. The sorter calls
     * take no arguments and cannot reach i, j or result.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        
        var i = 0
        var j = 0
        
        val sorter = RandomUuidSorter()
        sorter.quickSortUuid()
        sorter.emitReport()

        val sorter2 = InfoUuidSorter()
        sorter2.bubbleSortFirst()
        sorter2.bubbleSortThird()

        val sorter3 = AppUuidSorter()
        sorter3.bubbleSortFirstUuid()
        sorter3.insertionSortUuid()

        val sorter4 = RandomUuidSorter()
        sorter4.quickSortUuid()
        sorter4.sortClassNameBytes()
        
        while (i < left.size && j < right.size) {
            // String < compares character codes in order; on a tie the right element goes first,
            // so FLUORSPAR against FLUORSPAR takes the right one.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        
        val sorter5 = RandomUuidSorter()
        sorter5.mergeSortUuid()
        sorter5.sortClassNameBytes()

        val sorter6 = InfoUuidSorter()
        sorter6.sortClassNameBytes()
        sorter6.insertionSort()
        
        // The first loop stops once one side is used up, so only one of this loop and the one
        // below adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val sorter7 = InfoUuidSorter()
        sorter7.insertionSort()
        sorter7.sortClassNameBytes()

        val sorter8 = AppUuidSorter()
        sorter8.bubbleSortSecondUuid()
        sorter8.insertionSortUuid()

        val sorter9 = RandomUuidSorter()
        sorter9.emitReport()
        sorter9.quickSortUuid()
        
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val sorter10 = RandomUuidSorter()
        sorter10.emitReport()
        sorter10.sortClassNameBytes()

        val sorter11 = InfoUuidSorter()
        sorter11.bubbleSortFirst()
        sorter11.bubbleSortSecond()

        val sorter12 = AppUuidSorter()
        sorter12.bubbleSortThirdUuid()
        sorter12.bubbleSortSecondUuid()

        val sorter13 = RandomUuidSorter()
        sorter13.mergeSortUuid()
        sorter13.emitReport()
        
        return result
    }

    companion object {
        /**
         * Bytes of a random UUID string, as ints
         */
        fun randomBytes(): IntArray {
            // UUID.toString gives 36 ASCII characters in 8-4-4-4-12 lowercase hex groups with
            // hyphens, so toInt yields values of 45, 48 to 57 or 97 to 102, with no sign change.
            val uuid = UUID.randomUUID().toString().toByteArray()
            return uuid.map { byte -> byte.toInt() }.toIntArray()
        }
    }

    /**
     * Runs a fixed sequence of sorter calls on three new instances; it takes no input and returns
     * nothing.
     */
    fun churn() {
        val sorter = InfoUuidSorter()
        sorter.sortClassNameBytes()
        sorter.bubbleSortThird()

        val sorter2 = RandomUuidSorter()
        sorter2.quickSortUuid()
        sorter2.sortClassNameBytes()

        val sorter3 = AppUuidSorter()
        sorter3.bubbleSortFirstUuid()
        sorter3.bubbleSortThirdUuid()
    }

    /**
     * Uses two separate AppUuidSorter instances, so the calls at its start and end do not share an
     * object.
     */
    fun tangle() {
        val sorter3 = AppUuidSorter()
        sorter3.bubbleSortThirdUuid()
        sorter3.bubbleSortFirstUuid()

        val sorter2 = RandomUuidSorter()
        sorter2.emitReport()
        sorter2.quickSortUuid()

        val sorter = InfoUuidSorter()
        sorter.sortClassNameBytes()
        sorter.bubbleSortSecond()

        val sorter4 = AppUuidSorter()
        sorter4.bubbleSortSecondUuid()
        sorter4.bubbleSortThirdUuid()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortBytesAlt() = uuidCodes().sort()

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortCanonicalNameAlt() = classNameCodes(this).sort()
}
