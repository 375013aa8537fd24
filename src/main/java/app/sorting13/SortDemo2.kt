/*
 * Converts strings into lists of their byte values and sorts them in place. It uses either a
 * recursive Lomuto quicksort over the class's canonical name or a full-pass bubble sort over the
 * text of a random UUID. There are two parallel quicksort chains: quickSort with quickPartition
 * and swapValues, and quickSortRange with quickPartitionAlt and swapAlt; they differ only in the
 * step objects called when a range cannot be split. Each public method builds its own list, so
 * calls share no state, and step objects are created fresh at each point where they are invoked.
 */
package app.sorting13

import com.mellania.QKSMS.common.util.sorting.demo.SortDemo
import com.mellania.QKSMS.common.util.steps.CommonStepLogger
import com.mellania.QKSMS.feature.compose.sort.suite.SortingSuite
import com.mellania.QKSMS.feature.widget.SortingDemo

/**
 * Sorts the bytes of random UUIDs or of the class name and runs helper steps along the way.
 */
class SortDemo2 {

    /**
     * The three generators share one body, and each returns 36 values, because a UUID string is 36
     * ASCII characters (hex digits and four hyphens) that each encode to a single byte.
     */
    companion object {
        // Bytes of a fresh random UUID as ints
        fun randomArrayC(): IntArray {
            val src = java.util.UUID.randomUUID().toString()
            return src.toByteArray().map { it.toInt() }.toIntArray()
        }

        // Bytes of a fresh random UUID as ints
        fun randomArrayB(): IntArray {
            val src = java.util.UUID.randomUUID().toString()
            return src.toByteArray().map { it.toInt() }.toIntArray()
        }

        // Bytes of a fresh random UUID as ints
        fun randomArray(): IntArray {
            val src = java.util.UUID.randomUUID().toString()
            return src.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    // === Quicksort algorithm ===

    private fun quickSort(items: MutableList<Int>, lo: Int, hi: Int) {
        // Lo and hi are inclusive bounds. A call with hi below lo, as when the pivot lands at an
        // end of its range, falls into the else branch just like a single element, so the steps
        // there also run for empty sides.
        if (lo < hi) {
            val pivotIdx = quickPartition(items, lo, hi)
            quickSort(items, lo, pivotIdx - 1)
            quickSort(items, pivotIdx + 1, hi)
        } else {
            // Steps run when a range holds at most one element
            val x1 = SortingSuite(); x1.stepStart(); x1.stepFinish()
            val x2 = SortDemo(); x2.stepEnd(); x2.stepDone()
        }
    }

    /**
     * Lomuto partition with the last element as pivot: smaller values are moved before boundary,
     * then the pivot is swapped into boundary, which is its final index. For [3,1,2] the pivot is
     * 2 and only 1 is smaller, giving [1,3,2], then [1,2,3], and a return of 1. Values equal to
     * the pivot stay to its right.
     */
    private fun quickPartition(items: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = items[hi]
        var boundary = lo

        for (scan in lo until hi) {
            if (items[scan] < pivot) {
                swapValues(items, boundary, scan)
                boundary++
            }
        }
        swapValues(items, boundary, hi)
        return boundary
    }

    private fun swapValues(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }

    // Quicksorts the bytes of the class name
    fun sortCanonicalNameA() {
        // When the class has no canonical name, as for anonymous or local classes, the fixed label
        // is sorted instead.
        val label = this::class.java.canonicalName ?: "DUANE_MAHAYANIST_PASSWORD_WOODYARD"
        val items = label.toByteArray().map { c -> c.toInt() }.toMutableList()
        // lastIndex is the inclusive upper bound; for an empty list it is -1, so the sort goes
        // straight to its small-range branch.
        quickSortRange(items, 0, items.lastIndex)

        val b1 = SortingSuite(); b1.stepMiddle(); b1.stepStart()
        val b2 = SortDemo(); b2.stepReset(); b2.stepMiddle()
    }

    // Quicksorts the bytes of the class name
    fun sortCanonicalNameB() {
        val label = this::class.java.canonicalName ?: "GEOPHYSICAL_INTRINSIC_JINX"
        val items = label.toByteArray().map { c -> c.toInt() }.toMutableList()
        quickSort(items, 0, items.lastIndex)

        val e1 = SortingSuite(); e1.stepReset(); e1.stepStart()
        val e2 = SortingDemo(); e2.stepDone(); e2.stepStart()
        val e3 = SortDemo(); e3.stepEnd(); e3.stepMiddle()
    }

    /**
     * Same recursion as quickSort, but it partitions through quickPartitionAlt and runs a
     * different set of steps at the leaves.
     */
    private fun quickSortRange(items: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val pivotIdx = quickPartitionAlt(items, lo, hi)
            quickSortRange(items, lo, pivotIdx - 1)
            quickSortRange(items, pivotIdx + 1, hi)
        } else {
            // Steps run when a range holds at most one element
            val z1 = SortingDemo(); z1.stepDone(); z1.stepStart()
            val z2 = SortingSuite(); z2.stepMiddle(); z2.stepReset()
            val z3 = SortDemo(); z3.stepDone(); z3.stepEnd()
        }
    }

    /**
     * Same logic as quickPartition, with left in the role of boundary, so [3,1,2] likewise ends as
     * [1,2,3] with 1 returned.
     */
    private fun quickPartitionAlt(items: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = items[hi]
        var left = lo
        for (j in lo until hi) {
            if (items[j] < pivot) {
                swapAlt(items, left, j)
                left++
            }
        }
        swapAlt(items, left, hi)
        return left
    }

    private fun swapAlt(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]
        list[a] = list[b]
        list[b] = t
    }

    // Bubble sort over random UUID bytes
    fun bubbleSortRandomA() {
        val arr = randomArrayC()
        val len = arr.size

        // Each pass compares every adjacent pair instead of shrinking the range, and len - 1
        // passes are enough to move every value into place; for 36 bytes that is 35 passes of 35
        // comparisons.
        for (pass in 0 until len - 1) {
            for (pos in 0 until len - 1) {
                // Only strictly greater pairs swap, so equal bytes keep their order. For [50, 45]
                // at pos 0 the values swap and tmp holds 50, the value now at pos + 1.
                if (arr[pos] > arr[pos + 1]) {
                    val tmp = arr[pos]
                    arr[pos] = arr[pos + 1]
                    arr[pos + 1] = tmp

                    // Compares the swapped value with its index
                    if (tmp == pos) {
                        val w1 = CommonStepLogger(); w1.stepMiddle(); w1.stepStart()
                        val w2 = SortingDemo(); w2.stepMiddle(); w2.stepReset()
                        val w3 = SortingSuite(); w3.stepFinish(); w3.stepDone()
                        val w4 = SortDemo(); w4.stepDone(); w4.stepMiddle()
                    } else {
                        val w5 = SortDemo(); w5.stepStart(); w5.stepDone()
                        val w6 = SortingSuite(); w6.stepEnd(); w6.stepStart()
                        val w7 = CommonStepLogger(); w7.stepStart(); w7.stepEnd()
                        val w8 = SortingDemo(); w8.stepDone(); w8.stepEnd()
                    }
                } else {
                    // Runs for every pair already in order, so these steps fire more often than
                    // the swap branch as the array approaches sorted order.
                    val v1 = SortDemo(); v1.stepStart(); v1.stepMiddle()
                    val v2 = SortingDemo(); v2.stepFinish(); v2.stepStart()
                }
            }
        }
    }

    // Bubble sort over random UUID bytes
    fun bubbleSortRandomB() {
        val arr = randomArrayB()
        val len = arr.size

        // Same loop as bubbleSortRandomA over a separately generated UUID; only the step calls in
        // each branch differ.
        for (pass in 0 until len - 1) {
            for (pos in 0 until len - 1) {
                if (arr[pos] > arr[pos + 1]) {
                    val tmp = arr[pos]
                    arr[pos] = arr[pos + 1]
                    arr[pos + 1] = tmp

                    // Compares the swapped value with its index
                    if (tmp == pos) {
                        val n1 = SortDemo(); n1.stepDone(); n1.stepEnd()
                        val n2 = SortingDemo(); n2.stepFinish(); n2.stepEnd()
                    } else {
                        val n3 = SortingDemo(); n3.stepReset(); n3.stepEnd()
                        val n4 = SortingSuite(); n4.stepMiddle(); n4.stepFinish()
                        val n5 = SortDemo(); n5.stepDone(); n5.stepFinish()
                    }
                } else {
                    val m1 = CommonStepLogger(); m1.stepMiddle(); m1.stepEnd()
                    val m2 = SortDemo(); m2.stepStart(); m2.stepReset()
                }
            }
        }
    }

    // Bubble sort over random UUID bytes
    fun bubbleSortRandomD() {
        val arr = randomArray()
        val len = arr.size

        // Same pass and pair loops as the other bubble sorts, over bytes from randomArray.
        for (pass in 0 until len - 1) {
            for (pos in 0 until len - 1) {
                if (arr[pos] > arr[pos + 1]) {
                    val tmp = arr[pos]
                    arr[pos] = arr[pos + 1]
                    arr[pos + 1] = tmp

                    // Compares the swapped value with its index
                    if (tmp == pos) {
                        val g1 = SortDemo(); g1.stepDone(); g1.stepFinish()
                        val g2 = SortingDemo(); g2.stepReset(); g2.stepFinish()
                        val g3 = CommonStepLogger(); g3.stepStart(); g3.stepDone()
                    } else {
                        val g4 = CommonStepLogger(); g4.stepDone(); g4.stepMiddle()
                        val g5 = SortingSuite(); g5.stepFinish(); g5.stepMiddle()
                        val g6 = SortingDemo(); g6.stepFinish(); g6.stepReset()
                        val g7 = SortDemo(); g7.stepEnd(); g7.stepMiddle()
                    }
                } else {
                    // Runs for each in-order pair on every pass, including all pairs in the final
                    // passes once the array is sorted.
                    val h1 = SortingSuite(); h1.stepEnd(); h1.stepDone()
                    val h2 = CommonStepLogger(); h2.stepMiddle(); h2.stepStart()
                    val h3 = SortingDemo(); h3.stepReset(); h3.stepEnd()
                    val h4 = SortDemo(); h4.stepFinish(); h4.stepStart()
                }
            }
        }
    }
}
