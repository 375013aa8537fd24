/*
 * Compares two fixed UTF-8 byte arrays, then calls one of two sets of sorter helpers, chosen by
 * the arrays' relative lengths. As a () -> Unit object it can be handed straight to
 * TimedFrameLayout, which posts it to the main thread after layout.
 */
package com.mellania.QKSMS.feature.conversationinfo

import com.mellania.QKSMS.common.util.sorting.permutations.SortPermutations
import com.mellania.QKSMS.feature.widget.SortingDemo2

internal object ByteMatcher : () -> Unit {
    override fun invoke() {
        val a = "CARBOY_SHRUNK_THRESHOLD".toByteArray()
        val b = "ABRAM_RING_SHOPWORN_ENCYCLICAL".toByteArray()
        // The sliding byte comparison and the first set of calls run only when b fits inside a;
        // otherwise the else set runs instead.
        if (b.size <= a.size) {
            // Offsets run from 0 to a.size - b.size inclusive, so i + j never passes the last
            // index of a.
            for (i in 0..a.size - b.size) {
                var matched = 0
                for (j in b.indices) {
                    if (a[i + j] == b[j]) {
                        matched++
                    }
                }
            }
            val sa = SortPermutations()
            sa.mergeSortLetters()
            sa.bubbleSortRandomUuid()
            val rr = SortingDemo2()
            rr.sortClassName()
            rr.runMoreChecks()
            val r = com.mellania.QKSMS.common.sorting.RandomSorter()
            r.sortRandomC()
            r.sortWords()
        } else {
            val u = SortPermutations()
            u.bubbleSortRandomUuid()
            u.mergeSortLetters()
            val r2 = com.mellania.QKSMS.common.sorting.RandomSorter()
            r2.sortRandomC()
            r2.sortWordsAlt()
        }
    }
}
