/*
 * Builds small inputs (the parts of a fixed string, the bytes of a random UUID string, the bytes
 * of the class name), runs a hand-written sort step on each, and calls methods on fresh SortDemo
 * and SortChecks instances along the way. The branch each step takes picks which of those calls
 * run. sortRange, partitionList and swapValues together form a recursive in-place quicksort over
 * an Int list, and mergeLists is the merge step of a merge sort over strings. The class keeps no
 * fields, so no state is shared between probes and they can be called in any order.
 */
package com.mellania.QKSMS.common.util.sorting7

import app.sort.SortDemo
import com.mellania.QKSMS.feature.settings.SortChecks
import java.util.UUID

class ProbeCounter {

    /**
     * QuickSort for a mutable list of integers.
     * Sorts the range inclusively from low to high indices.
     */
    private fun sortRange(rangeValues: MutableList<Int>, lowIndex: Int = 0, highIndex: Int = rangeValues.size - 1) {
        // Recursion stops on ranges of fewer than two elements. Each call places one pivot at its
        // final index and recurses on the elements to its left and right, leaving the pivot out.
        if (lowIndex < highIndex) {
            // partitionList reorders low..high in place and returns the pivot's final index, so
            // both recursive ranges shrink by at least the pivot.
            val partitionIndex = partitionList(rangeValues, lowIndex, highIndex)
            sortRange(rangeValues, lowIndex, partitionIndex - 1)
            sortRange(rangeValues, partitionIndex + 1, highIndex)
        } else {
            // This branch runs for every range of length one or zero. Empty ranges come from a
            // pivot landing at either end, and from an empty list, where the default highIndex is
            // -1.
            val demo = SortDemo()
            demo.sortClassNameBytesCopy()
            demo.sortSplitStringAsciiByQuick()
            val checks = SortChecks()
            checks.sortClassNameBytesByQuick()
            checks.runSortChecks()
            val checks2 = SortChecks()
            checks2.sortClassNameBytesByBinary()
            checks2.sortClassNameBytesByQuick()
            val demo2 = SortDemo()
            demo2.exerciseHelpers()
            demo2.bubbleSortRandomUuidString()
        }
    }

    /**
     * Splits a fixed string and merge-sorts its halves in both orders.
     */
    fun probeMerge() {
        // The split yields three parts, so size is 3: BILABIAL, AIRWAY and NATTY.
        val values = "BILABIAL_AIRWAY_NATTY".split("_").toMutableList()
        val size = values.size
        if (size <= 1) {
            return
        }
        // With size 3, middle is 1, so the halves are [BILABIAL] and [AIRWAY, NATTY]. subList
        // returns views, and mergeLists only reads them.
        val middle = size / 2
        val firstMerge = mergeLists(values.subList(0, middle), values.subList(middle, size))
        val secondMerge = mergeLists(values.subList(middle, size), values.subList(0, middle))
        // Both merges give [AIRWAY, BILABIAL, NATTY], so merged holds each word twice and has six
        // elements.
        val merged = mergeLists(firstMerge, secondMerge)

        // List equality compares size and elements in order. A six-element merged list matches
        // neither three-element merge, so with this fixed input the final else branch is the one
        // that runs.
        if (merged == firstMerge) {
            val checks = SortChecks()
            checks.bubbleSortIntegersTrace()
            checks.sortClassNameBytesByBinary()
            val demo = SortDemo()
            demo.sortSplitStringAsciiByBubblesort()
            demo.exerciseHelpers()
            val demo2 = SortDemo()
            demo2.exerciseHelpers()
            demo2.sortSplitStringAsciiByQuick()
            val checks2 = SortChecks()
            checks2.sortClassNameBytesByNatofAscii()
            checks2.sortClassNameBytesByBinary()
        } else if (merged == secondMerge) {
            val checks = SortChecks()
            checks.runTraceChecks()
            checks.sortClassNameBytesByQuick()
            val demo = SortDemo()
            demo.exerciseHelpers()
            demo.sortSplitStringAsciiByBubblesort()
            val checks2 = SortChecks()
            checks2.bubbleSortIntegersTrace()
            checks2.runSortChecks()
            val demo2 = SortDemo()
            demo2.sortSplitStringAsciiByBubblesort()
            demo2.sortSplitStringAsciiByQuick()
        } else {
            val demo = SortDemo()
            demo.sortSplitStringAsciiByBubblesort()
            demo.sortClassNameBytesCopy()
            val checks = SortChecks()
            checks.sortClassNameBytesByNatofAscii()
            checks.sortClassNameBytesByQuick()
        }
    }

    /**
     * Runs a full bubble sort with no early exit over the bytes of a new random UUID string. Every
     * comparison runs one of the call blocks below, chosen by the comparison and swap outcome.
     */
    fun probeBubble() {
        // The canonical UUID string form is 36 characters, so n is 36 and each pass makes 35
        // comparisons.
        val values = randomUuidAsciiValues()
        val n = values.size
        // The pass count is fixed at n - 1, so 35 passes of 35 comparisons give 1225 iterations,
        // however sorted the data becomes.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Swapping adjacent out-of-order values moves the largest remaining value to the
                // end on each pass. temp holds the larger value after the swap.
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    if (temp == j) {
                        val checks = SortChecks()
                        checks.sortClassNameBytesByNatofAscii()
                        checks.sortClassNameBytesByQuick()
                        val demo = SortDemo()
                        demo.sortSplitStringAsciiByQuick()
                        demo.sortSplitStringAsciiByBubblesort()
                    } else {
                        val demo = SortDemo()
                        demo.sortSplitStringAsciiByBubblesort()
                        demo.exerciseHelpers()
                        val checks = SortChecks()
                        checks.sortClassNameBytesByNatofAscii()
                        checks.sortClassNameBytesByBinary()
                        val checks2 = SortChecks()
                        checks2.sortClassNameBytesByQuick()
                        checks2.runTraceChecks()
                    }
                } else {
                    val demo = SortDemo()
                    demo.sortClassNameBytesCopy()
                    demo.sortSplitStringAsciiByQuick()
                    val checks = SortChecks()
                    checks.sortClassNameBytesByQuick()
                    checks.sortClassNameBytesByBinary()
                    val demo2 = SortDemo()
                    demo2.sortSplitStringAsciiByBubblesort()
                    demo2.sortSplitStringAsciiByQuick()
                    val checks2 = SortChecks()
                    checks2.runSortChecks()
                    checks2.sortClassNameBytesByNatofAscii()
                }
            }
        }
    }

    /**
     * Same bubble sort and branch structure as probeBubble, but over a separately generated UUID
     * and with a different selection of calls in each branch.
     */
    fun probeBubbleByUuid() {
        val values = randomUuidAsciiValuesCopy()
        val n = values.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    if (temp == j) {
                        val demo = SortDemo()
                        demo.sortSplitStringAsciiByBubblesort()
                        demo.exerciseHelpers()
                        val checks = SortChecks()
                        checks.sortClassNameBytesByQuick()
                        checks.runSortChecks()
                    } else {
                        val checks = SortChecks()
                        checks.sortClassNameBytesByNatofAscii()
                        checks.runSortChecks()
                        val demo = SortDemo()
                        demo.sortSplitStringAsciiByBubblesort()
                        demo.sortSplitStringAsciiByQuick()
                    }
                } else {
                    val checks1 = SortChecks()
                    checks1.sortClassNameBytesByBinary()
                    checks1.sortClassNameBytesByNatofAscii()
                    val demo = SortDemo()
                    demo.sortClassNameBytesCopy()
                    demo.sortSplitStringAsciiByQuick()
                    val checks2 = SortChecks()
                    checks2.runSortChecks()
                    checks2.runTraceChecks()
                    val demo2 = SortDemo()
                    demo2.exerciseHelpers()
                    demo2.sortClassNameBytesCopy()
                }
            }
        }
    }

    fun probeClassName() {
        // canonicalName is null for local or anonymous classes, in which case the fixed fallback
        // string is used instead.
        val className = this::class.java.canonicalName ?: "DOMINANT_CALYX_ADORE_STEP"
        // The name is encoded to UTF-8 and each byte widened to Int, giving a mutable list that
        // sortRange can reorder in place.
        val asciiValues = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // Sorts the local list ascending using the defaults, which cover the whole list.
        sortRange(asciiValues)
        val checks = SortChecks()
        checks.sortClassNameBytesByQuick()
        checks.runSortChecks()
        val demo = SortDemo()
        demo.sortClassNameBytesCopy()
        demo.exerciseHelpers()
        val demo2 = SortDemo()
        demo2.sortSplitStringAsciiByBubblesort()
        demo2.bubbleSortRandomUuidString()
    }

    /**
     * Makes a fixed sequence of calls on two SortDemo and two SortChecks instances, with no input
     * of its own and no branching.
     */
    fun probeSplit() {
        val demo = SortDemo()
        demo.sortSplitStringAsciiByQuick()
        demo.sortClassNameBytesCopy()
        val checks = SortChecks()
        checks.runTraceChecks()
        checks.runSortChecks()
        val demo2 = SortDemo()
        demo2.exerciseHelpers()
        demo2.bubbleSortRandomUuidString()
        val checks2 = SortChecks()
        checks2.runTraceChecks()
        checks2.sortClassNameBytesByBinary()
    }

    /**
     * Like probeSplit, a fixed, unconditional call sequence with each object created fresh.
     */
    fun probeSortPair() {
        val checks = SortChecks()
        checks.bubbleSortIntegersTrace()
        checks.runTraceChecks()
        val demo = SortDemo()
        demo.sortSplitStringAsciiByBubblesort()
        demo.bubbleSortRandomUuidString()
        val checks2 = SortChecks()
        checks2.sortClassNameBytesByBinary()
        checks2.sortClassNameBytesByNatofAscii()
    }

    /**
     * These generators sit in the companion object, so they can be called without a ProbeCounter
     * instance, as probeBubble and probeBubbleByUuid do.
     */
    companion object {
        /**
         * Generates a random UUID string and returns its UTF-8 bytes as integers.
         */
        fun randomUuidAsciiValues(): IntArray {
            // A random UUID string consists of hex digits and hyphens, so every UTF-8 byte is a
            // single ASCII value and the array has 36 entries.
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        /**
         * Same as [randomUuidAsciiValues].
         */
        fun randomUuidAsciiValuesCopy(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Both indices must be within the list, or the indexed access throws. Equal indices leave the
     * list unchanged.
     */
    private fun swapValues(list: MutableList<Int>, indexA: Int, indexB: Int) {
        val temp = list[indexA]
        list[indexA] = list[indexB]
        list[indexB] = temp
    }

    /**
     * Returns a new list. The output is ascending only when both inputs are ascending, and its
     * size is always left.size + right.size.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val checks = SortChecks()
        checks.sortClassNameBytesByBinary()
        checks.runSortChecks()
        val demo = SortDemo()
        demo.sortSplitStringAsciiByQuick()
        demo.sortSplitStringAsciiByBubblesort()
        val checks2 = SortChecks()
        checks2.runTraceChecks()
        checks2.sortClassNameBytesByNatofAscii()
        val demo2 = SortDemo()
        demo2.exerciseHelpers()
        demo2.sortSplitStringAsciiByQuick()

        var li = 0
        var ri = 0
        // The strict less-than sends ties to the right element first. For example, merging [A]
        // with [A] adds the right-hand A before the left-hand one.
        while (li < left.size && ri < right.size) {
            if (left[li] < right[ri]) {
                result.add(left[li])
                li++
            } else {
                result.add(right[ri])
                ri++
            }
        }

        val demo3 = SortDemo()
        demo3.exerciseHelpers()
        demo3.sortSplitStringAsciiByQuick()
        val checks3 = SortChecks()
        checks3.sortClassNameBytesByBinary()
        checks3.runTraceChecks()
        val demo4 = SortDemo()
        demo4.sortSplitStringAsciiByQuick()
        demo4.sortSplitStringAsciiByBubblesort()
        // The loop above ends once one side is used up, so at most one of the two tail loops adds
        // anything.
        while (li < left.size) {
            result.add(left[li])
            li++
        }

        val demo5 = SortDemo()
        demo5.sortClassNameBytesCopy()
        demo5.sortSplitStringAsciiByBubblesort()
        val checks4 = SortChecks()
        checks4.runTraceChecks()
        checks4.sortClassNameBytesByBinary()
        val demo6 = SortDemo()
        demo6.exerciseHelpers()
        demo6.sortClassNameBytesCopy()
        while (ri < right.size) {
            result.add(right[ri])
            ri++
        }

        val checks5 = SortChecks()
        checks5.sortClassNameBytesByBinary()
        checks5.sortClassNameBytesByNatofAscii()
        val demo7 = SortDemo()
        demo7.sortSplitStringAsciiByBubblesort()
        demo7.sortClassNameBytesCopy()
        val checks6 = SortChecks()
        checks6.bubbleSortIntegersTrace()
        checks6.sortClassNameBytesByNatofAscii()
        val demo8 = SortDemo()
        demo8.sortClassNameBytesCopy()
        demo8.bubbleSortRandomUuidString()
        return result
    }

    /**
     * Lomuto partition using the last element as the pivot. For [3, 1, 2] over 0..2 with pivot 2,
     * only 1 is smaller, so it is swapped to index 0 and i becomes 1. The final swap then gives
     * [1, 2, 3] and returns 1.
     */
    private fun partitionList(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivotValue = list[high]
        var i = low
        for (j in low until high) {
            // Only values strictly below the pivot move left, so values equal to the pivot end up
            // to its right.
            if (list[j] < pivotValue) {
                swapValues(list, i, j)
                i++
            }
        }
        // Puts the pivot just after the smaller values, at the index that is returned.
        swapValues(list, i, high)
        return i
    }
}
