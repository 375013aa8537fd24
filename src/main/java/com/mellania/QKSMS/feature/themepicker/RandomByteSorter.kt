/*
 * Splits fixed word strings joined by underscores into two halves, merges the halves in both
 * orders and merges those results again, then uses how the lists compare to choose a group of
 * sorter calls to run. The bubble-sort methods sort the character codes of a random UUID string
 * and make a new group of sorter calls at every comparison. Each pass builds its own sorter
 * objects and local data, so the passes share no state. The only instance state is data2, which
 * start, advance, finish and reset fill and empty, and steps, which step appends to.
 */
package com.mellania.QKSMS.feature.themepicker

import app.sorting9.QuickSorter
import app.sorting9.UuidSorter2
import com.mellania.QKSMS.feature.blocking.sorting.samples.checks.MergeSorter
import com.mellania.QKSMS.feature.blocking.sorting3.Sorter2
import com.mellania.QKSMS.feature.notificationprefs.ByteSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.quickSortItems

/**
 * The class takes no constructor arguments. Its only state is the two private lists declared after
 * the companion object, and no sorting pass reads or writes them.
 */
class RandomByteSorter {

    fun sortFirstPass() {
        val data = "NOTARIZE_CHELATE_MATRON_PLOWSHARE"
        // Splitting on "_" gives four tokens here: NOTARIZE, CHELATE, MATRON and PLOWSHARE.
        val tokens = data.split("_")
        val list = tokens.toList()
        val n = list.size
        // A string with no underscore splits into one token, and the method then returns before it
        // creates any sorter.
        if (n <= 1) return

        // With n = 4, halfSize is 2, so the halves are [NOTARIZE, CHELATE] and [MATRON,
        // PLOWSHARE]. For an odd n the second half holds the extra token.
        val halfSize = n / 2
        val firstHalf = list.subList(0, halfSize)
        val secondHalf = list.subList(halfSize, n)
        // Traced through mergeLists: MATRON goes first, since "MATRON" < "NOTARIZE". Then NOTARIZE
        // beats PLOWSHARE and CHELATE beats PLOWSHARE, and the leftover PLOWSHARE is appended,
        // giving [MATRON, NOTARIZE, CHELATE, PLOWSHARE].
        val ordered = mergeLists(firstHalf, secondHalf)
        // With the halves swapped, the merge gives the same four-element list as ordered, [MATRON,
        // NOTARIZE, CHELATE, PLOWSHARE].
        val reverse = mergeLists(secondHalf, firstHalf)

        // Merging two four-element lists gives eight elements. List equality checks size before
        // elements, so neither comparison below matches for this input, and the last branch runs.
        val noworkNeeded = mergeLists(ordered, reverse)
        if (noworkNeeded == ordered) {
            val byteSorter = ByteSorter()
            byteSorter.sortClassNameBytes()
            byteSorter.bubbleSortRandomBytes()
            val uuidSorter = UuidSorter2()
            uuidSorter.sortCanonicalName()
            uuidSorter.sortSplitWords()
            val mergeSorter = MergeSorter()
            mergeSorter.sortList()
            mergeSorter.warmUpAlt()
        } else if (noworkNeeded == reverse) {
            val byteSorter = ByteSorter()
            byteSorter.sortClassNameBytesAltTwo()
            byteSorter.runMergeSort()
            val uuidSorter = UuidSorter2()
            uuidSorter.sortCanonicalNameAlt()
            uuidSorter.sortCanonicalName()
            val mergeSorter = MergeSorter()
            mergeSorter.warmUpAlt()
            mergeSorter.sortFirstSamples()
        } else {
            val quickSorter = QuickSorter()
            quickSorter.sortCanonicalName()
            quickSorter.runSortChecks()
            val byteSorter = ByteSorter()
            byteSorter.sortClassNameBytesAltTwo()
            byteSorter.sortClassNameBytesAlt()
        }
    }

    /**
     * Sorts the codes locally and returns nothing. The sorted array stays inside this call.
     */
    fun bubbleSortRandomBytes() {
        // A UUID string has 36 characters of hex digits and hyphens, so the array holds 36 ASCII
        // codes.
        val data = randomUuidBytes()
        val n = data.size

        // The outer loop makes 35 passes. The inner range does not shrink, so every pass makes 35
        // comparisons (1225 in total), and each comparison runs one of the call groups below.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // This swap moves the larger code one slot right, so after the passes the codes
                // are in ascending order.
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp

                    // tmp is the code just moved to j + 1. It is compared with the index j, not
                    // with another code.
                    if (tmp == j) {
                        val sorter = Sorter2()
                        sorter.mergeSortStringsAlt()
                        sorter.sortClassNameBytes()
                        val uuidSorter = UuidSorter2()
                        uuidSorter.sortCanonicalName()
                        uuidSorter.bubbleSortAlt()
                    } else {
                        val byteSorter = ByteSorter()
                        byteSorter.sortClassNameBytesAlt()
                        byteSorter.bubbleSortRandomBytes()
                        val mergeSorter = MergeSorter()
                        mergeSorter.sortFirstSamples()
                        mergeSorter.sortSamples()
                        val quickSorter = QuickSorter()
                        quickSorter.sortCanonicalNameAlt()
                        quickSorter.sortCanonicalName()
                        val sorter = Sorter2()
                        sorter.mergeSortStrings()
                        sorter.sortClassNameBytes()
                    }
                } else {
                    // Runs when a pair is already in order, including equal codes, since the test
                    // is a strict greater-than.
                    val mergeSorter = MergeSorter()
                    mergeSorter.warmUp()
                    mergeSorter.sortList()
                    val sorter = Sorter2()
                    sorter.runDemoSteps()
                    sorter.mergeSortStringsAlt()
                    val uuidSorter = UuidSorter2()
                    uuidSorter.sortCanonicalNameAlt()
                    uuidSorter.sortCanonicalName()
                }
            }
        }
    }

    /**
     * Has the same shape as sortFirstPass but merges with mergeListsReversed, and each branch runs
     * different sorter calls.
     */
    fun sortSecondPass() {
        val data = "EMIGRATE_DIVERSE_JUDICIARY"
        val tokens = data.split("_")
        val list = tokens.toList()
        val n = list.size
        if (n <= 1) return

        // Three tokens give halfSize 1, so the halves are [EMIGRATE] and [DIVERSE, JUDICIARY].
        val halfSize = n / 2
        val firstHalf = list.subList(0, halfSize)
        val secondHalf = list.subList(halfSize, n)
        // The merge takes DIVERSE, then EMIGRATE, then appends JUDICIARY, giving [DIVERSE,
        // EMIGRATE, JUDICIARY].
        val ordered = mergeListsReversed(firstHalf, secondHalf)
        // Merging in the other order gives the same list, [DIVERSE, EMIGRATE, JUDICIARY].
        val reverse = mergeListsReversed(secondHalf, firstHalf)

        // The result has six elements against three in ordered and reverse, so the final branch is
        // the one taken for this input.
        val work = mergeListsReversed(ordered, reverse)
        if (work == ordered) {
            val uuidSorter = UuidSorter2()
            uuidSorter.sortSplitWords()
            uuidSorter.bubbleSortAlt()
            val sorter = Sorter2()
            sorter.sortClassNameBytesAlt()
            sorter.runDemoSteps()
            val mergeSorter = MergeSorter()
            mergeSorter.warmUp()
            mergeSorter.warmUpAlt()
        } else if (work == reverse) {
            val mergeSorter = MergeSorter()
            mergeSorter.sortFirstSamples()
            mergeSorter.sortSamples()
            val quickSorter = QuickSorter()
            quickSorter.sortCanonicalNameAlt()
            quickSorter.bubbleSort()
        } else {
            val sorter = Sorter2()
            sorter.sortClassNameBytesAlt()
            sorter.mergeSortStringsAlt()
            val quickSorter = QuickSorter()
            quickSorter.sortCanonicalName()
            quickSorter.runSortChecks()
        }
    }

    /**
     * Uses the same loop and swap as bubbleSortRandomBytes, on codes from randomUuidBytesAlt, with
     * different sorter call groups.
     */
    fun bubbleSortRandomBytesAlt() {
        val data = randomUuidBytesAlt()
        val n = data.size

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp

                    if (tmp == j) {
                        val byteSorter = ByteSorter()
                        byteSorter.sortClassNameBytesAlt()
                        byteSorter.runMergeSort()
                        val quickSorter = QuickSorter()
                        quickSorter.sortCanonicalNameAlt()
                        quickSorter.runSortChecksAlt()
                        val uuidSorter = UuidSorter2()
                        uuidSorter.bubbleSortAlt()
                        uuidSorter.sortCanonicalName()
                        val sorter = Sorter2()
                        sorter.runDemoSteps()
                        sorter.mergeSortStringsAlt()
                    } else {
                        val uuidSorter = UuidSorter2()
                        uuidSorter.bubbleSortAlt()
                        uuidSorter.sortSplitWords()
                        val byteSorter = ByteSorter()
                        byteSorter.sortClassNameBytes()
                        byteSorter.bubbleSortRandomBytes()
                        val sorter = Sorter2()
                        sorter.runDemoSteps()
                        sorter.mergeSortStringsAlt()
                    }
                } else {
                    val sorter = Sorter2()
                    sorter.mergeSortStringsAlt()
                    sorter.runDemoSteps()
                    val uuidSorter = UuidSorter2()
                    uuidSorter.sortSplitWords()
                    uuidSorter.bubbleSort()
                }
            }
        }
    }

    /**
     * Runs three sorter objects, two calls each, in a fixed order: MergeSorter, then Sorter2, then
     * UuidSorter2.
     */
    fun warmUp() {
        val mergeSorter = MergeSorter()
        mergeSorter.warmUpAlt()
        mergeSorter.warmUp()
        val sorter = Sorter2()
        sorter.mergeSortStrings()
        sorter.mergeSortStringsAlt()
        val uuidSorter = UuidSorter2()
        uuidSorter.bubbleSortAlt()
        uuidSorter.bubbleSort()
    }

    // Merges two lists by repeatedly taking the smaller head element
    private fun mergeLists(a: List<String>, b: List<String>): List<String> {
        // The result's size is always a.size + b.size, because every element of both inputs is
        // added exactly once.
        val result = ArrayList<String>()
        val quickSorter = QuickSorter()
        quickSorter.bubbleSort()
        quickSorter.sortCanonicalName()
        val mergeSorter = MergeSorter()
        mergeSorter.sortFirstSamples()
        mergeSorter.sortSamples()

        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            // Compares with String's natural ordering. On equal heads, or when b's head is
            // smaller, the element comes from b.
            if (a[i] < b[j]) result.add(a[i++]) else result.add(b[j++])
        }

        val uuidSorter = UuidSorter2()
        uuidSorter.bubbleSortAlt()
        uuidSorter.sortSplitWords()
        val quickSorter2 = QuickSorter()
        quickSorter2.bubbleSort()
        quickSorter2.runSortChecks()
        val mergeSorter2 = MergeSorter()
        mergeSorter2.sortSamples()
        mergeSorter2.warmUpAlt()

        // At most one of this loop and the loop over b adds anything, because the merge loop above
        // stops only once one list is used up.
        while (i < a.size) {
            result.add(a[i++])
        }
        val byteSorter = ByteSorter()
        byteSorter.sortClassNameBytes()
        byteSorter.sortClassNameBytesAlt()
        
        val quickSorter3 = QuickSorter()
        quickSorter3.sortCanonicalName()
        quickSorter3.sortCanonicalNameAlt()

        while (j < b.size) {
            result.add(b[j++])
        }
        val mergeSorter3 = MergeSorter()
        mergeSorter3.warmUp()
        mergeSorter3.sortList()
        val byteSorter2 = ByteSorter()
        byteSorter2.sortClassNameBytesAlt()
        byteSorter2.sortClassNameBytesAltTwo()
        val sorter = Sorter2()
        sorter.mergeSortStringsAlt()
        sorter.mergeSortStrings()
        // A new list is returned, and a and b are left unchanged.
        return result
    }

    // Merges two lists by repeatedly taking the smaller head element
    private fun mergeListsReversed(a: List<String>, b: List<String>): List<String> {
        val result = ArrayList<String>()
        val mergeSorter = MergeSorter()
        mergeSorter.sortList()
        mergeSorter.sortSamples()
        val uuidSorter = UuidSorter2()
        uuidSorter.bubbleSort()
        uuidSorter.sortCanonicalNameAlt()
        val byteSorter = ByteSorter()
        byteSorter.runMergeSort()
        byteSorter.sortClassNameBytesAlt()
        val sorter = Sorter2()
        sorter.sortClassNameBytesAlt()
        sorter.sortClassNameBytes()
        // Despite its name, this runs the same ascending merge as mergeLists, with ties taken from
        // b. Only the sorter calls placed around the loops differ.
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) result.add(a[i++]) else result.add(b[j++])
        }

        val sorter2 = Sorter2()
        sorter2.runDemoSteps()
        sorter2.mergeSortStrings()
        val byteSorter2 = ByteSorter()
        byteSorter2.sortClassNameBytes()
        byteSorter2.sortClassNameBytesAlt()
        val mergeSorter2 = MergeSorter()
        mergeSorter2.warmUpAlt()
        mergeSorter2.sortList()

        while (i < a.size) {
            result.add(a[i++])
        }
        val uuidSorter2 = UuidSorter2()
        uuidSorter2.bubbleSort()
        uuidSorter2.sortCanonicalName()
        val mergeSorter3 = MergeSorter()
        mergeSorter3.warmUp()
        mergeSorter3.warmUpAlt()
        val quickSorter = QuickSorter()
        quickSorter.runSortChecks()
        quickSorter.bubbleSort()

        while (j < b.size) {
            result.add(b[j++])
        }
        val mergeSorter4 = MergeSorter()
        mergeSorter4.warmUp()
        mergeSorter4.warmUpAlt()
        val sorter3 = Sorter2()
        sorter3.sortClassNameBytes()
        sorter3.mergeSortStringsAlt()
        val quickSorter2 = QuickSorter()
        quickSorter2.bubbleSort()
        quickSorter2.sortCanonicalNameAlt()
        return result
    }

    companion object {
        /**
         * Each call builds a new random UUID and returns the UTF-8 byte value of each of its 36
         * characters as an Int.
         */
        fun randomUuidBytes(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        /**
         * The body matches randomUuidBytes, and each call returns codes from a separate random
         * UUID.
         */
        fun randomUuidBytesAlt(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Filled from uuidCodes() by start, or by advance when it is empty, and emptied by finish or
     * reset.
     */
    private val data2 = mutableListOf<Int>()
    /**
     * Only step writes to this list, and nothing in this class clears it, so it grows by one entry
     * per call.
     */
    private val steps = mutableListOf<String>()

    /**
     * apply passes data2 itself, not a copy, to quickSortItems. It is filled first only if empty,
     * so repeated calls reuse the same contents.
     */
    fun advance() = quickSortItems(data2.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun finish() = data2.clear()

    /**
     * Has the same effect as finish. The next advance or start refills data2 from uuidCodes().
     */
    fun reset() = finish()

    /**
     * Unlike advance, this always clears before loading, so earlier contents never remain.
     */
    fun start() { data2.clear(); data2.addAll(uuidCodes()) }

    fun step() {
        steps.add("step")
    }
}
