/*
 * Bubble-sorts the UTF-8 byte values of a fixed string into ascending order. At every comparison
 * it calls one of three groups of sorter helpers, chosen by whether a swap happened and by the
 * swapped value. As a () -> Unit object it is the block that TimedFrameLayout hands to
 * runOnMainAfterCount from onDraw.
 */
package com.mellania.QKSMS.feature.conversationinfo

import com.mellania.QKSMS.common.util.sorting.permutations.SortPermutations
import com.mellania.QKSMS.common.util.sorting.random.RandomSorter
import com.mellania.QKSMS.feature.widget.SortingDemo2

internal object ByteSorter : () -> Unit {
    override fun invoke() {
        val a = "CYLINDER_SEQUITUR_TOWEL_RELIEF".toByteArray()
        val lst = a.map { it.toInt() }
        var arr = lst.toIntArray()
        val n = arr.size
        // Each outer pass moves the largest remaining value to the end, so the inner bound shrinks
        // by one per pass, and n - 1 passes fully sort n values.
        for (i in 0 until n - 1) {
            for (j in 0 until n - i - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // After the swap, tmp is the larger value now at j + 1, and it is compared
                    // with the index j, not with another value. For example, bytes 67 and 65 at j
                    // = 0 swap, tmp is 67, which is not 0, so the else group runs.
                    if (tmp == j) {
                        val r = com.mellania.QKSMS.common.sorting.RandomSorter()
                        r.sortRandomC()
                        r.sortRandomB()
                        val rs = RandomSorter()
                        rs.sortClassNameAlt()
                        rs.sortClassName()
                    } else {
                        val t2 = SortingDemo2()
                        t2.runMoreChecks()
                        t2.sortWords()
                        val rr = com.mellania.QKSMS.common.sorting.RandomSorter()
                        rr.sortRandomC()
                        rr.sortWords()
                        val sa = SortPermutations()
                        sa.mergeSortWords()
                        sa.quickSortClassName()
                        val r3 = RandomSorter()
                        r3.bubbleSort()
                        r3.sortClassName()
                    }
                } else {
                    // This group runs on every comparison that leaves the pair in place.
                    val sa = SortPermutations()
                    sa.mergeSortLetters()
                    sa.quickSortClassName()
                    val r5 = RandomSorter()
                    r5.sortClassNameRecursive()
                    r5.exerciseHelpers()
                    val rr2 = SortingDemo2()
                    rr2.sortClassName()
                    rr2.runMoreChecks()
                }
            }
        }
    }
}
