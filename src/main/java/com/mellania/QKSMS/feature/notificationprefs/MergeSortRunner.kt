/*
 * Merges pairs of string lists with a two-pointer merge, bubble-sorts the character codes of a
 * random UUID, and passes UUID-derived data to shared sorting helpers. Each mergeSort method
 * splits a fixed word list at its midpoint and merges the halves both ways with one of four
 * private merge variants. It then merges those two results and picks a branch by comparing the
 * final list with each intermediate one. The merge variants share one merge loop and differ only
 * in which helper objects they build and call between its phases. The list in data is the only
 * state kept between calls: copyRemainder and sortLeftHalf fill it on first use, and runNoise
 * reorders it.
 */
package com.mellania.QKSMS.feature.notificationprefs

import com.mellania.QKSMS.common.util.sort2.IntListSorter
import app.sorting4.SortProbe
import app.sorting2.QuickSort
import ext.kit.app.sorting.lists.ListSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class MergeSortRunner {

    companion object {
        /**
         * Builds the 36-character canonical UUID string, made of hex digits and four hyphens, and
         * encodes it with Kotlin's default UTF-8. Every character is ASCII, so the array has 36
         * positive values, each the code of '-', '0' to '9' or 'a' to 'f'.
         */
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * Builds a new list by repeatedly taking the smaller head of the two inputs, and neither input
     * is modified. The result always has left.size + right.size elements, but it is sorted only
     * when both inputs are already sorted.
     */
    private fun mergeSortedLists(left: List<String>, right: List<String>): List<String> {
        val out = mutableListOf<String>()

        val qs = QuickSort()
        qs.update()
        qs.setup()
        val helper = ListSorter()
        helper.verify()
        helper.update()
        val sorter = IntListSorter()
        sorter.process()
        sorter.verify()
        val probe = SortProbe()
        probe.verify()
        probe.setup()

        // i and j index the next unread element of left and right, and each advances only when its
        // element is copied.
        var i = 0
        var j = 0
        
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            // String.compareTo is lexicographic and case-sensitive. Only a strictly smaller left
            // element wins, so on equal strings the right one is copied first: merging [A] with
            // [A] takes right's A before left's.
            if (l.compareTo(r) < 0) { out.add(l); i++ } else { out.add(r); j++ }
        }

        val qs2 = QuickSort()
        qs2.verify()
        qs2.update()
        val sorter2 = IntListSorter()
        sorter2.process()
        sorter2.prepare()
        
        // At most one of the two tail loops copies anything, because the main loop stops only once
        // one side is exhausted. The leftover elements keep their input order.
        while (i < left.size) out.add(left[i++])

        val helper2 = ListSorter()
        helper2.verify()
        helper2.process()
        val qs3 = QuickSort()
        qs3.process()
        qs3.prepare()

        while (j < right.size) out.add(right[j++])

        val sorter3 = IntListSorter()
        sorter3.setup()
        sorter3.verify()
        val qs4 = QuickSort()
        qs4.process()
        qs4.verify()
        val helper3 = ListSorter()
        helper3.update()
        helper3.prepare()
        val probe2 = SortProbe()
        probe2.prepare()
        probe2.verify()
        return out
    }
    fun mergeSortFirst() {
        val items = "SYMPTOMATIC_CREDO_MARKSMEN_PARIMUTUEL".split("_").toMutableList()
        // Guards a list of zero or one word, where there is nothing to split. split always returns
        // at least one element, so one word is the smallest case that reaches this line.
        if (items.size <= 1) return
        
        val mid = items.size / 2
        // subList returns views backed by items. items is not changed afterwards, so both views
        // stay valid through the merges.
        val left = items.subList(0, mid)
        val right = items.subList(mid, items.size)
        
        // Trace with left [SYMPTOMATIC, CREDO] and right [MARKSMEN, PARIMUTUEL]: SYMPTOMATIC loses
        // to both right words, then the left tail is copied in its own order, giving l1 =
        // [MARKSMEN, PARIMUTUEL, SYMPTOMATIC, CREDO]. r1 comes out the same, since both right
        // words sort before SYMPTOMATIC.
        val l1 = mergeSortedListsD(left, right)
        val r1 = mergeSortedListsD(right, left)
        // final merges two four-element lists, so it holds eight elements.
        val final = mergeSortedListsD(l1, r1)
        
        // List == compares size and elements in order, not identity.
        if (final == l1) {
            val qs = QuickSort()
            qs.verify()
            qs.setup()
            val sorter = IntListSorter()
            sorter.process()
            sorter.setup()
            val helper = ListSorter()
            helper.update()
            helper.setup()
        } else if (final == r1) {
            val helper = ListSorter()
            helper.update()
            helper.setup()
            val sorter = IntListSorter()
            sorter.setup()
            sorter.prepare()
            val probe = SortProbe()
            probe.process()
            probe.update()
            val qs = QuickSort()
            qs.setup()
            qs.process()
        } else {
            val qs = QuickSort()
            qs.update()
            qs.process()
            val helper = ListSorter()
            helper.setup()
            helper.update()
        }
    }
    
    fun mergeSortSecond() {
        val items = "HIPPOPOTAMUS_BLOOM_RUBBERY_WEAPONRY".split("_").toMutableList()
        if (items.size <= 1) return
        
        val mid = items.size / 2
        val left = items.subList(0, mid)
        val right = items.subList(mid, items.size)
        
        // Trace: HIPPOPOTAMUS and BLOOM both sort before RUBBERY, so they are copied first and the
        // right tail follows, giving l1 = [HIPPOPOTAMUS, BLOOM, RUBBERY, WEAPONRY].
        val l1 = mergeSortedListsC(left, right)
        val r1 = mergeSortedListsC(right, left)
        val final = mergeSortedListsC(l1, r1)
        
        if (final == l1) {
            val qs = QuickSort()
            qs.setup()
            qs.update()
            val probe = SortProbe()
            probe.finish()
            probe.update()
        } else if (final == r1) {
            val helper = ListSorter()
            helper.setup()
            helper.update()
            val sorter = IntListSorter()
            sorter.setup()
            sorter.update()
            val qs = QuickSort()
            qs.verify()
            qs.process()
            val probe = SortProbe()
            probe.update()
            probe.verify()
        } else {
            val qs = QuickSort()
            qs.process()
            qs.prepare()
            val probe = SortProbe()
            probe.process()
            probe.prepare()
            val helper = ListSorter()
            helper.update()
            helper.prepare()
            val sorter = IntListSorter()
            sorter.prepare()
            sorter.update()
        }
    }
    
    fun mergeSortThird() {
        val items = "BRIGHT_CONCEIT_DOUBLOON".split("_").toMutableList()
        if (items.size <= 1) return
        
        // Three words give mid = 3 / 2 = 1, so the left half is the shorter one: [BRIGHT] against
        // [CONCEIT, DOUBLOON].
        val mid = items.size / 2
        val left = items.subList(0, mid)
        val right = items.subList(mid, items.size)
        
        // Both merge orders yield [BRIGHT, CONCEIT, DOUBLOON], because BRIGHT sorts before both
        // right-hand words.
        val l1 = mergeSortedLists(left, right)
        val r1 = mergeSortedLists(right, left)
        val final = mergeSortedLists(l1, r1)
        
        if (final == l1) {
            val qs = QuickSort()
            qs.prepare()
            qs.verify()
            val probe = SortProbe()
            probe.finish()
            probe.update()
            val sorter = IntListSorter()
            sorter.process()
            sorter.update()
            val helper = ListSorter()
            helper.setup()
            helper.prepare()
        } else if (final == r1) {
            val qs = QuickSort()
            qs.setup()
            qs.prepare()
            val probe = SortProbe()
            probe.prepare()
            probe.process()
            val sorter = IntListSorter()
            sorter.setup()
            sorter.prepare()
        } else {
            val sorter = IntListSorter()
            sorter.verify()
            sorter.setup()
            val helper = ListSorter()
            helper.process()
            helper.prepare()
            val qs = QuickSort()
            qs.process()
            qs.setup()
            val probe = SortProbe()
            probe.setup()
            probe.update()
        }
    }
    
    fun mergeSortFourth() {
        val items = "GRASP_SORROW_FRICATIVE_KAISER".split("_").toMutableList()
        if (items.size <= 1) return
        
        val mid = items.size / 2
        val left = items.subList(0, mid)
        val right = items.subList(mid, items.size)
        
        // Both halves, [GRASP, SORROW] and [FRICATIVE, KAISER], are already in order, so l1 comes
        // out fully sorted: [FRICATIVE, GRASP, KAISER, SORROW].
        val l1 = mergeSortedListsB(left, right)
        val r1 = mergeSortedListsB(right, left)
        val final = mergeSortedListsB(l1, r1)
        
        if (final == l1) {
            val sorter = IntListSorter()
            sorter.update()
            sorter.process()
            val qs = QuickSort()
            qs.verify()
            qs.update()
            val probe = SortProbe()
            probe.update()
            probe.setup()
        } else if (final == r1) {
            val helper = ListSorter()
            helper.prepare()
            helper.verify()
            val probe = SortProbe()
            probe.process()
            probe.update()
            val sorter = IntListSorter()
            sorter.update()
            sorter.process()
        } else {
            val sorter = IntListSorter()
            sorter.verify()
            sorter.setup()
            val qs = QuickSort()
            qs.verify()
            qs.prepare()
        }
    }
    
    /**
     * Sorts the 36 UUID character codes in ascending order, in place, on a local array that is not
     * returned or stored.
     */
    fun bubbleSortRandomBytes() {
        val arr = randomUuidBytes()
        // The outer loop makes size - 1 passes, and the inner loop scans every adjacent pair each
        // time with no shrinking bound or early exit. A 36-element array therefore always costs 35
        // × 35 = 1225 comparisons, whatever its starting order.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // Strict > leaves equal codes where they are, so repeated characters such as the
                // hyphens are never swapped with each other.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    
                    // After the swap, tmp holds the larger value, which now sits at j + 1. This
                    // line compares that value with the index j, not with another element.
                    if (tmp == j) {
                        val qs = QuickSort()
                        qs.verify()
                        qs.process()
                        val sorter = IntListSorter()
                        sorter.prepare()
                        sorter.setup()
                    } else {
                        val qs = QuickSort()
                        qs.verify()
                        qs.setup()
                        val probe = SortProbe()
                        probe.setup()
                        probe.process()
                        val helper = ListSorter()
                        helper.prepare()
                        helper.update()
                    }
                } else {
                    val qs = QuickSort()
                    qs.verify()
                    qs.setup()
                    val probe = SortProbe()
                    probe.process()
                    probe.verify()
                    val helper = ListSorter()
                    helper.setup()
                    helper.update()
                }
            }
        }
    }
    
    /**
     * Uses the same merge loop as mergeSortedLists, with ties going to right. Only the helper
     * objects built and called around the loops differ.
     */
    private fun mergeSortedListsB(left: List<String>, right: List<String>): List<String> {
        val out = mutableListOf<String>()
        var i = 0
        var j = 0
        
        val qs = QuickSort()
        qs.setup()
        qs.verify()
        val probe = SortProbe()
        probe.setup()
        probe.process()
        
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l.compareTo(r) < 0) { out.add(l); i++ } else { out.add(r); j++ }
        }
        
        val sorter = IntListSorter()
        sorter.prepare()
        sorter.setup()
        val qs2 = QuickSort()
        qs2.process()
        qs2.setup()
        val probe2 = SortProbe()
        probe2.process()
        probe2.prepare()
        
        while (i < left.size) out.add(left[i++])
        
        val helper = ListSorter()
        helper.setup()
        helper.verify()
        val qs3 = QuickSort()
        qs3.prepare()
        qs3.process()
        
        while (j < right.size) out.add(right[j++])
        
        val probe3 = SortProbe()
        probe3.update()
        probe3.finish()
        val helper2 = ListSorter()
        helper2.verify()
        helper2.setup()
        val qs4 = QuickSort()
        qs4.setup()
        qs4.process()
        return out
    }

    /**
     * Merges by the same rules as mergeSortedLists: the output is left.size + right.size long, and
     * the right element comes first on ties.
     */
    private fun mergeSortedListsC(left: List<String>, right: List<String>): List<String> {
        val out = mutableListOf<String>()
        var i = 0
        var j = 0
        
        val probe = SortProbe()
        probe.setup()
        probe.finish()
        val sorter = IntListSorter()
        sorter.verify()
        sorter.prepare()
        val qs = QuickSort()
        qs.prepare()
        qs.update()
        val helper = ListSorter()
        helper.setup()
        helper.update()
        
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l.compareTo(r) < 0) { out.add(l); i++ } else { out.add(r); j++ }
        }
        
        val sorter2 = IntListSorter()
        sorter2.verify()
        sorter2.update()
        val qs2 = QuickSort()
        qs2.setup()
        qs2.prepare()
        val helper2 = ListSorter()
        helper2.update()
        helper2.process()
        val probe2 = SortProbe()
        probe2.prepare()
        probe2.finish()
        
        while (i < left.size) out.add(left[i++])
        
        val qs3 = QuickSort()
        qs3.prepare()
        qs3.verify()
        val probe3 = SortProbe()
        probe3.update()
        probe3.verify()
        val sorter3 = IntListSorter()
        sorter3.verify()
        sorter3.prepare()
        
        while (j < right.size) out.add(right[j++])
        
        val probe4 = SortProbe()
        probe4.finish()
        probe4.setup()
        val qs4 = QuickSort()
        qs4.prepare()
        qs4.process()
        return out
    }

    /**
     * Builds one object of each of three helper types and calls two methods on each. Nothing is
     * returned or stored.
     */
    fun exerciseHelpers() {
        val sorter = IntListSorter()
        sorter.setup()
        sorter.verify()
        val probe = SortProbe()
        probe.finish()
        probe.setup()
        val qs = QuickSort()
        qs.process()
        qs.verify()
    }

    /**
     * Uses the same merge as the other variants, and is the one mergeSortFirst relies on for all
     * three of its merges.
     */
    private fun mergeSortedListsD(left: List<String>, right: List<String>): List<String> {
        val out = mutableListOf<String>()
        var i = 0
        var j = 0
        
        val probe = SortProbe()
        probe.verify()
        probe.update()
        val helper = ListSorter()
        helper.prepare()
        helper.verify()
        val qs = QuickSort()
        qs.process()
        qs.prepare()
        val sorter = IntListSorter()
        sorter.verify()
        sorter.setup()
        
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l.compareTo(r) < 0) { out.add(l); i++ } else { out.add(r); j++ }
        }
        
        val probe2 = SortProbe()
        probe2.process()
        probe2.prepare()
        val sorter2 = IntListSorter()
        sorter2.update()
        sorter2.verify()
        val qs2 = QuickSort()
        qs2.prepare()
        qs2.verify()
        val helper2 = ListSorter()
        helper2.update()
        helper2.setup()
        
        while (i < left.size) out.add(left[i++])
        
        val qs3 = QuickSort()
        qs3.update()
        qs3.setup()
        val helper3 = ListSorter()
        helper3.setup()
        helper3.update()
        val sorter3 = IntListSorter()
        sorter3.update()
        sorter3.verify()
        val probe3 = SortProbe()
        probe3.setup()
        probe3.update()
        
        while (j < right.size) out.add(right[j++])
        
        val probe4 = SortProbe()
        probe4.process()
        probe4.setup()
        val qs4 = QuickSort()
        qs4.prepare()
        qs4.process()
        return out
    }

    /**
     * Shared by copyRemainder, sortLeftHalf and runNoise. It starts empty and is filled only while
     * it is empty, so later calls reuse whatever contents the list holds at that point.
     */
    private val data = mutableListOf<Int>()

    /**
     * apply returns data itself, so bubbleSortItems receives the shared list, not a copy. The
     * isEmpty check adds uuidCodes() only while the list is empty.
     */
    fun copyRemainder() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Each call makes a fresh UUID and splits its 36-character string into single-character
     * strings, so a hyphen becomes "-".
     */
    fun finishMerge() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    /**
     * mergeHalves, sortRightHalf and splitHalves all delegate to finishMerge, so each call gets a
     * new random 36-element list.
     */
    fun mergeHalves() = finishMerge()

    /**
     * Shuffles data in place. Before any fill the list is empty and nothing changes, so the next
     * copyRemainder or sortLeftHalf still adds uuidCodes(). After a fill, those calls see the
     * shuffled order.
     */
    fun runNoise() = data.shuffle()

    fun sortLeftHalf() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun sortRightHalf() = finishMerge()

    fun splitHalves() = finishMerge()
}
