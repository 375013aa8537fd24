/*
 * Merges word lists and bubble-sorts integer arrays built from a random UUID, and calls methods on
 * freshly created QuickSorter and SortDemo2 objects between the steps, leaving their return values
 * unused. sortHalvesSwapped and sortHalvesPlain split a fixed underscore-separated string into
 * words. Each merges the two halves in both orders through its private merge helper, merges the
 * two results with each other, and picks a branch by comparing the final list with each partial
 * result. bubbleSortFirst and bubbleSortSecond sort the companion's UUID-derived arrays in place
 * and pick a branch at each comparison. bubbleSort, mergeSort, quickSort and runTopKDemo share the
 * samples list and fill it when it is empty.
 */
package com.mellania.QKSMS.feature.blocking.sorting4

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.sorting7.QuickSorter
import com.mellania.QKSMS.feature.blocking.layout.SortDemo2
import java.util.UUID

/**
 * Holds no state besides samples; the other methods build their working data from a literal string
 * or a fresh UUID on each call.
 */
class RandomMergeSorter {
    /**
     * Splitting on underscores yields three words, so n is 3 and mid is 1: the left half is the
     * first word and the right half is the other two. Both halves are merged in each order, then
     * the two results are merged together, so merged holds every element of leftPart and
     * rightPart, 2n entries in all.
     */
    fun sortHalvesSwapped() {
        val input = "KROZEL_SALPHA_MEMORY".split("_").toMutableList()
        val n = input.size
        // Guards the split at mid; with one word there is nothing to merge.
        if (n <= 1) return
        val mid = n / 2
        // subList returns views backed by input, not copies; input is never modified afterwards,
        // so the views stay valid.
        val leftPart = mergeSortedSwapped(input.subList(0, mid), input.subList(mid, n))
        val rightPart = mergeSortedSwapped(input.subList(mid, n), input.subList(0, mid))
        val merged = mergeSortedSwapped(leftPart, rightPart)
        // when compares merged with each partial result by List equality, which needs the same
        // size and the same elements in the same order.
        when (merged) {
            leftPart -> {
                val a = QuickSorter()
                a.bubbleSort()
                a.sortClassName()
                val sd = SortDemo2()
                sd.sortByClassNameExchange()
                sd.sortByClassNameSwap()
                val qk = QuickSorter()
                qk.runSettingsDemo()
                qk.sortClassNameAlt()
                val demo3 = SortDemo2()
                demo3.sortByClassNameSwap()
                demo3.bubbleSort()
            }
            rightPart -> {
                val a = SortDemo2()
                a.sortByClassNameSwap()
                a.sortByClassName()
                val b = QuickSorter()
                b.bubbleSort()
                b.runMixedDemo()
                val qk2 = QuickSorter()
                qk2.runSettingsDemo()
                qk2.sortClassNameAlt()
                val demo5 = SortDemo2()
                demo5.sortByClassName()
                demo5.bubbleSort()
            }
            else -> {
                val a3 = QuickSorter()
                a3.bubbleSort()
                a3.sortClassName()
                val sd3 = SortDemo2()
                sd3.sortByClassNameExchange()
                sd3.sortByClassName()
            }
        }
    }

    /**
     * Two-pointer merge: the output is ascending only if left and right are each already
     * ascending. Strings compare by char code, so uppercase letters come before lowercase.
     */
    private fun mergeSortedSwapped(
        left: List<String>,
        right: List<String>,
    ): List<String> {
        val out = mutableListOf<String>()
        val a1 = QuickSorter()
        a1.runMixedDemo()
        a1.bubbleSort()
        val sd1 = SortDemo2()
        sd1.sortByClassName()
        sd1.sortByClassNameSwap()
        var i = 0
        var j = 0
        // Each round takes the smaller head; on equal heads lv < rv is false, so the right element
        // goes first. Example: left [B, D] and right [A, D] give A, B, then the right D, and the
        // tail loop appends the left D.
        while (i < left.size && j < right.size) {
            val lv = left[i]
            val rv = right[j]
            if (lv < rv) {
                out.add(lv)
                i++
            } else {
                out.add(rv)
                j++
            }
        }
        val sd2 = SortDemo2()
        sd2.sortByClassNameSwap()
        sd2.bubbleSort()
        val qk = QuickSorter()
        qk.runMixedDemo()
        qk.runDemo()
        val qk2 = QuickSorter()
        qk2.sortClassNameAlt()
        qk2.runDemo()
        val demo4 = SortDemo2()
        demo4.sortByClassName()
        demo4.bubbleSort()
        // Appends the rest of left; the main loop stopped because i or j reached its list's size,
        // so at most one of the two tail loops adds anything.
        while (i < left.size) out.add(left[i++])
        val demo5 = SortDemo2()
        demo5.bubbleSort()
        demo5.sortByClassName()
        val q = QuickSorter()
        q.sortClassNameAlt()
        q.runDemo()
        val qq = QuickSorter()
        qq.runDemo()
        qq.sortClassName()
        val demo9 = SortDemo2()
        demo9.sortByClassNameExchange()
        demo9.sortByClassName()
        // Appends the rest of right; it adds nothing when the left tail was non-empty, because the
        // main loop then ended with j at right.size.
        while (j < right.size) out.add(right[j++])
        val qa = QuickSorter()
        qa.bubbleSort()
        qa.runMixedDemo()
        val demoA = SortDemo2()
        demoA.sortByClassName()
        demoA.sortByClassNameExchange()
        val qb = QuickSorter()
        qb.sortClassNameAlt()
        qb.runMixedDemo()
        val demoB = SortDemo2()
        demoB.sortByClassNameExchange()
        demoB.bubbleSort()
        return out
    }

    /**
     * Both functions have the same body; each makes a fresh random UUID, so two calls almost never
     * return equal arrays.
     */
    companion object {
        /**
         * The UUID's 36-character text form is all ASCII hex digits and hyphens, so UTF-8 gives
         * one byte per character and the result always has 36 entries, each a character code.
         */
        fun uuidBytesToInts(): IntArray =
            UUID.randomUUID()
                .toString()
                .toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toIntArray()

        fun uuidBytesToIntsCopy(): IntArray =
            UUID.randomUUID()
                .toString()
                .toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toIntArray()
    }

    /**
     * With 36 entries, n is 36 and both loops run 35 times: 1225 comparisons with no early exit,
     * after which the array is ascending. repeat with a zero or negative count runs no times, so
     * an empty array would do nothing.
     */
    fun bubbleSortFirst() {
        val arr = uuidBytesToInts()
        var n = arr.size
        repeat(n - 1) {
            repeat(n - 1) { i ->
                if (arr[i] > arr[i + 1]) {
                    // Swaps adjacent out-of-order entries; t keeps the larger value, which now
                    // sits at i + 1.
                    val t = arr[i]
                    arr[i] = arr[i + 1]
                    arr[i + 1] = t
                    // Tests the moved value against the index i, comparing a character code with a
                    // position; the two arms call different methods.
                    when (t) {
                        i -> {
                            val a = SortDemo2()
                            a.sortByClassNameSwap()
                            a.sortByClassNameExchange()
                            val q1 = QuickSorter()
                            q1.bubbleSort()
                            q1.runSettingsDemo()
                            val demo3 = SortDemo2()
                            demo3.bubbleSort()
                            demo3.sortByClassName()
                            val q2 = QuickSorter()
                            q2.sortClassNameAlt()
                            q2.sortClassName()
                        }
                        else -> {
                            val a2 = SortDemo2()
                            a2.sortByClassName()
                            a2.bubbleSort()
                            val q3 = QuickSorter()
                            q3.runDemo()
                            q3.sortClassName()
                            val q4 = QuickSorter()
                            q4.runDemo()
                            q4.runSettingsDemo()
                            val demo6 = SortDemo2()
                            demo6.sortByClassNameExchange()
                            demo6.sortByClassNameSwap()
                        }
                    }
                } else {
                    // Reached when the pair is already in order, including equal neighbours, since
                    // only a strictly greater left entry is swapped.
                    val a3 = SortDemo2()
                    a3.sortByClassName()
                    a3.bubbleSort()
                    val q5 = QuickSorter()
                    q5.sortClassNameAlt()
                    q5.runMixedDemo()
                    val q6 = QuickSorter()
                    q6.sortClassNameAlt()
                    q6.sortClassName()
                }
            }
        }
    }

    // Merge two already-sorted lists into one sorted list
    private fun mergeSorted(
        left: List<String>,
        right: List<String>,
    ): List<String> {
        val out = mutableListOf<String>()
        val sd1 = SortDemo2()
        sd1.sortByClassName()
        sd1.sortByClassNameExchange()
        val a1 = QuickSorter()
        a1.bubbleSort()
        a1.runSettingsDemo()
        var i = 0
        var j = 0
        // Same merge as in mergeSortedSwapped: each list must be ascending for the output to be,
        // and ties take the right element first.
        while (i < left.size && j < right.size) {
            val lv = left[i]
            val rv = right[j]
            if (lv < rv) {
                out.add(lv)
                i++
            } else {
                out.add(rv)
                j++
            }
        }
        val sd2 = SortDemo2()
        sd2.sortByClassNameExchange()
        sd2.sortByClassName()
        val qk = QuickSorter()
        qk.bubbleSort()
        qk.runSettingsDemo()
        val qk2 = QuickSorter()
        qk2.bubbleSort()
        qk2.runDemo()
        val demo4 = SortDemo2()
        demo4.sortByClassNameSwap()
        demo4.sortByClassNameExchange()
        // At most one of this tail loop and the next adds elements, because the main loop ended
        // when one list ran out.
        while (i < left.size) out.add(left[i++])
        val qa = QuickSorter()
        qa.runMixedDemo()
        qa.runDemo()
        val demoA = SortDemo2()
        demoA.bubbleSort()
        demoA.sortByClassNameSwap()
        while (j < right.size) out.add(right[j++])
        val demoB = SortDemo2()
        demoB.bubbleSort()
        demoB.sortByClassNameSwap()
        val qb = QuickSorter()
        qb.sortClassNameAlt()
        qb.bubbleSort()
        return out
    }

    /**
     * Splits into [SIFT, BAZAAR, ECHOES], so mid is 1: the left half is [SIFT] and the right half
     * is [BAZAAR, ECHOES], both already ascending. Merging them in either order gives [BAZAAR,
     * ECHOES, SIFT].
     */
    fun sortHalvesPlain() {
        val input = "SIFT_BAZAAR_ECHOES".split("_").toMutableList()
        val n = input.size
        if (n <= 1) return
        val mid = n / 2
        val leftPart = mergeSorted(input.subList(0, mid), input.subList(mid, n))
        val rightPart = mergeSorted(input.subList(mid, n), input.subList(0, mid))
        // Merging two equal lists pairs each word with its twin; equal heads take from rightPart
        // first, giving [BAZAAR, BAZAAR, ECHOES, ECHOES, SIFT, SIFT].
        val merged = mergeSorted(leftPart, rightPart)
        when (merged) {
            leftPart -> {
                val a = QuickSorter()
                a.bubbleSort()
                a.sortClassName()
                val b = SortDemo2()
                b.bubbleSort()
                b.sortByClassNameSwap()
            }
            rightPart -> {
                val c = QuickSorter()
                c.sortClassNameAlt()
                c.runMixedDemo()
                val d = SortDemo2()
                d.bubbleSort()
                d.sortByClassNameSwap()
            }
            else -> {
                val e = SortDemo2()
                e.bubbleSort()
                e.sortByClassNameExchange()
                val f = QuickSorter()
                f.bubbleSort()
                f.runDemo()
            }
        }
    }

    /**
     * Uses the same pass structure as bubbleSortFirst on a separately generated array: 35 passes
     * of 35 adjacent comparisons over 36 entries, which leaves it ascending.
     */
    fun bubbleSortSecond() {
        val arr = uuidBytesToIntsCopy()
        var n = arr.size
        repeat(n - 1) {
            repeat(n - 1) { j ->
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t
                    // t is the larger value, just moved to j + 1; the branch compares it with the
                    // index j.
                    when (t) {
                        j -> {
                            val a = QuickSorter()
                            a.runDemo()
                            a.runSettingsDemo()
                            val b = SortDemo2()
                            b.sortByClassNameExchange()
                            b.sortByClassName()
                        }
                        else -> {
                            val c = SortDemo2()
                            c.sortByClassNameSwap()
                            c.sortByClassName()
                            val d = QuickSorter()
                            d.sortClassName()
                            d.bubbleSort()
                            val e = QuickSorter()
                            e.runSettingsDemo()
                            e.runDemo()
                            val f = SortDemo2()
                            f.sortByClassNameSwap()
                            f.sortByClassNameExchange()
                        }
                    }
                } else {
                    // Reached for pairs already in order, equal neighbours included, because only
                    // a strictly greater left entry triggers a swap.
                    val g = SortDemo2()
                    g.sortByClassNameSwap()
                    g.bubbleSort()
                    val h = QuickSorter()
                    h.sortClassName()
                    h.bubbleSort()
                    val i = QuickSorter()
                    i.runSettingsDemo()
                    i.sortClassNameAlt()
                    val j2 = SortDemo2()
                    j2.sortByClassNameExchange()
                    j2.sortByClassNameSwap()
                }
            }
        }
    }

    /**
     * Creates one QuickSorter and one SortDemo2 and calls two methods on each; it reads and writes
     * nothing in this class.
     */
    fun flushTrackers() {
        val q = QuickSorter()
        q.runDemo()
        q.bubbleSort()
        val d = SortDemo2()
        d.sortByClassNameSwap()
        d.sortByClassName()
    }

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSort() = bubbleSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun mergeSort() = mergeSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts sixteen random numbers with merge sort. */
    fun mergeSortIntArray() = mergeSortItems(randomInts())

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun mergeSortList() = mergeSortItems(nameWords(this))

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun mergeSortRandom() = mergeSort()

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun mergeSortStrings() = mergeSortList()

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun quickSort() = quickSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun quickSortAlt() = quickSort()

    /** Whether [samples] are in order. */
    fun runChecks(): Boolean = isOrdered(samples)

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runTopKDemo() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /**
     * Starts empty; bubbleSort, mergeSort, quickSort and runTopKDemo add uuidCodes() only when it
     * is empty, so after the first fill every later call works on the same list. runTopKDemo sorts
     * it in place with the standard library sort, and runChecks reads it without filling it.
     */
    private val samples = mutableListOf<Int>()
}
