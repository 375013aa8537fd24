/*
 * Runs bubble sorts over the UTF-8 bytes of random UUID strings. On each comparison of each pass,
 * it creates fresh helper sorter objects and calls their routines, so the helper work depends on
 * the order of the data. The three sort methods share one loop shape and differ only in which
 * companion generator feeds them and which helpers each branch calls. runTasks makes a fixed set
 * of helper calls with no array. A private list of ints is shared by compute, prepare, process and
 * refresh: prepare refills it, and the others sort it in place.
 */
package com.mellania.QKSMS.feature.compose.sorting

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.sorting.merge.StringMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting.bubble.BubbleSortDemo
import com.mellania.QKSMS.feature.settings.sorting10.ListSorter
import app.sort.QuickSortProbe
import app.sort.SortDemo
import java.util.UUID

class UuidByteSorter {

    fun sortRandomBytes() {
        // The string from UUID.randomUUID().toString() has 36 ASCII characters, hex digits and
        // hyphens, so this array holds 36 ints, each from 45 to 102.
        val values = randomUuidInts2()
        // Runs size - 1 = 35 full passes with no early exit when a pass makes no swap, so the
        // inner body runs 35 × 35 = 1225 times whatever the input order.
        for (pass in 0 until values.size - 1) {
            var idx = 0
            // Stops one short of the end because each step reads idx + 1.
            while (idx < values.size - 1) {
                // For example, at [98, 45] the pair becomes [45, 98], and temp holds 98, the
                // larger value that has just moved forward.
                if (values[idx] > values[idx + 1]) {
                    val temp = values[idx]
                    values[idx] = values[idx + 1]
                    values[idx + 1] = temp
                    // temp is compared with the position idx, not with a neighbour, so which
                    // helpers run depends on both the moved value and where the swap happened.
                    if (temp == idx) {
                        val merger = StringMergeSorter()
                        merger.mergeSortWords()
                        merger.sortUuidStrings()
                        val probe = QuickSortProbe()
                        probe.checkCanonicalNameSort()
                        probe.runSelfTest()
                        val listSorter = ListSorter()
                        listSorter.sortClassNameRange()
                        listSorter.sortClassNameAlt()
                        val demo = SortDemo()
                        demo.exerciseHelpers()
                        demo.sortClassNameBytesWithQuick()
                    } else {
                        val probe = QuickSortProbe()
                        probe.checkCanonicalNameSort()
                        probe.checkCanonicalNameSortAlt()
                        val merger = StringMergeSorter()
                        merger.runInitTasks()
                        merger.sortWordList()
                        val demo = SortDemo()
                        demo.exerciseHelpers()
                        demo.sortSplitString()
                    }
                } else {
                    // Taken when the pair is already in order, including equal neighbours such as
                    // two hyphens or a repeated hex digit.
                    val listSorter = ListSorter()
                    listSorter.runSelfCheck()
                    listSorter.sortClassName()
                    val probe = QuickSortProbe()
                    probe.bubbleSortRandom()
                    probe.checkCanonicalNameSort()
                }
                // Moves on one position per comparison, so every helper call above happens once
                // per comparison, in each of the 35 passes.
                idx++
            }
        }
    }

    /**
     * The three generators have the same body, and each call draws a new random UUID, so no two
     * calls share data.
     */
    companion object {
        // Bytes of a fresh random UUID string (UTF-8), widened to ints.
        fun randomUuidInts(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        fun randomUuidInts2(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        fun randomUuidInts3(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * Makes its helper calls in a fixed order with no random data of its own, creating each helper
     * object anew.
     */
    fun runTasks() {
        val listSorter = ListSorter()
        listSorter.sortClassName()
        listSorter.runSelfCheck()
        val probe = QuickSortProbe()
        probe.checkCanonicalNameSort()
        probe.runSelfTest()
        val demo = SortDemo()
        demo.bubbleSortRandomUuid()
        demo.sortClassNameBytesWithQuick()
    }

    /**
     * Uses the same bubble sort over a new UUID from randomUuidInts3; only the helpers called in
     * the three branches differ.
     */
    fun sortRandomBytesSecond() {
        val values = randomUuidInts3()
        for (pass in 0 until values.size - 1) {
            var idx = 0
            while (idx < values.size - 1) {
                if (values[idx] > values[idx + 1]) {
                    val temp = values[idx]
                    values[idx] = values[idx + 1]
                    values[idx + 1] = temp
                    if (temp == idx) {
                        val probe = QuickSortProbe()
                        probe.checkCanonicalNameSortAlt()
                        probe.runSelfTest()
                        val bubble = BubbleSortDemo()
                        bubble.runSequence()
                        bubble.sortUuidChars()
                    } else {
                        val demo = SortDemo()
                        demo.sortClassNameBytesWithQuick()
                        demo.bubbleSortRandomUuid()
                        val bubble = BubbleSortDemo()
                        bubble.sortUuidChars()
                        bubble.bubbleSortBytes()
                        val merger = StringMergeSorter()
                        merger.runInitTasks()
                        merger.mergeSortWords()
                    }
                } else {
                    val merger = StringMergeSorter()
                    merger.sortUuidStrings()
                    merger.runFinalTasks()
                    val bubble = BubbleSortDemo()
                    bubble.runSequence()
                    bubble.bubbleSortBytes()
                    val listSorter = ListSorter()
                    listSorter.runMergeSort()
                    listSorter.sortClassNameAlt()
                }
                idx++
            }
        }
    }

    /**
     * Uses the same bubble sort, fed by randomUuidInts, with its own helper calls for the swap and
     * in-order branches.
     */
    fun sortRandomBytesThird() {
        val values = randomUuidInts()
        for (pass in 0 until values.size - 1) {
            var idx = 0
            while (idx < values.size - 1) {
                if (values[idx] > values[idx + 1]) {
                    val temp = values[idx]
                    values[idx] = values[idx + 1]
                    values[idx + 1] = temp
                    if (temp == idx) {
                        val merger = StringMergeSorter()
                        merger.runInitTasks()
                        merger.runFinalTasks()
                        val demo = SortDemo()
                        demo.exerciseHelpers()
                        demo.sortClassNameBytesWithQuick()
                        val bubble = BubbleSortDemo()
                        bubble.sortUuidBytes()
                        bubble.runSequence()
                    } else {
                        val bubble = BubbleSortDemo()
                        bubble.sortUuidBytes()
                        bubble.bubbleSortBytes()
                        val probe = QuickSortProbe()
                        probe.runSelfTest()
                        probe.checkCanonicalNameSort()
                    }
                } else {
                    val bubble = BubbleSortDemo()
                    bubble.sortUuidBytes()
                    bubble.runSequence()
                    val merger = StringMergeSorter()
                    merger.sortUuidStrings()
                    merger.runInitTasks()
                }
                idx++
            }
        }
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun compute() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun prepare() {
        // Clearing first means prepare always replaces the contents, whereas compute adds codes
        // only when the list is empty.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun process() = compute()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun refresh() = compute()

    /**
     * This per-instance list starts empty, so the first compute, process or refresh call fills it
     * before sorting. sort() on a MutableList returns Unit, so those three methods hand back no
     * sorted copy, and the order is seen only through this private list.
     */
    private val samples = mutableListOf<Int>()
}
