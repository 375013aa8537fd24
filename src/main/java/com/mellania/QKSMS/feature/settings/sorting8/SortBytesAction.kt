/*
 * Bubble-sorts the byte codes of a constant string into ascending order. Each comparison calls one
 * of three fixed groups of sorter methods, picked by whether a swap happened and how the moved
 * value compares with its index.
 */
package com.mellania.QKSMS.feature.settings.sorting8

import app.sort4.UuidSorter
import app.sorting9.ListSorter
import com.mellania.QKSMS.common.sort.QuickSort
import com.mellania.QKSMS.feature.settings.sorting4.ListSorter as sorting

internal object SortBytesAction : () -> Unit {
    override fun invoke() {
        val str = "APPRAISE_ITEM_QUEENSLAND_LACE"
        val arr = str.toByteArray().map { it.toInt() }.toIntArray()
        val n = arr.size
        // The string has 29 bytes, giving 28 passes and 406 comparisons; each pass settles the
        // largest remaining value at the end.
        for (i in 0 until n - 1) {
            for (j in 0 until n - i - 1) {
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t
                    // t is the larger byte, at least 65 for these characters, while j is at most
                    // 27, so every swap takes the else branch.
                    if (t == j) {
                        val u = UuidSorter()
                        u.warmUp()
                        u.bubbleSortBytes()
                        val ls = ListSorter()
                        ls.sortRandomBytes()
                        ls.sortEntries()
                    } else {
                        val a = sorting()
                        a.sortTwo()
                        a.sortOne()
                        val s = UuidSorter()
                        s.reset()
                        s.prepare()
                    }
                } else {
                    val a = sorting()
                    a.sortFive()
                    a.sortSix()
                    val qs = QuickSort()
                    qs.sortNameSecond()
                    qs.sortNameThird()
                }
            }
        }
    }
}
