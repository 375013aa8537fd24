/*
 * Scans a constant needle across a constant haystack byte by byte, then calls a fixed series of
 * sorter methods. A different, shorter series runs and returns early when the needle is longer
 * than the haystack.
 */
package com.mellania.QKSMS.feature.settings.sorting8

import app.sort4.UuidSorter
import app.sorting9.ListSorter
import com.mellania.QKSMS.common.sort.QuickSort
import com.mellania.QKSMS.feature.settings.sorting4.ListSorter as sorting

internal object SearchBytesAction : () -> Unit {
    override fun invoke() {
        val hayStr = "INDEMNITY_PREMATURE_TAMBOURINE"
        val needleStr = "DEAF_SCRUMPTIOUS_SHILOH"
        val hay = hayStr.toByteArray()
        val needle = needleStr.toByteArray()
        // The needle has 23 bytes and the haystack 30, so this branch is skipped.
        if (needle.size > hay.size) {
            val ss = sorting()
            ss.sortThree()
            ss.sortFour()
            val qs = QuickSort()
            qs.exerciseSecond()
            qs.sortName()
            val ls = ListSorter()
            ls.sortItems()
            ls.sortRandomBytes()
            return
        }
        // The 8 offsets 0..7 each compare all 23 needle bytes against the haystack window.
        for (i in 0..hay.size - needle.size) {
            var matches = 0
            var j = 0
            while (j < needle.size) {
                if (hay[i + j] == needle[j]) matches++
                j++
            }
        }
        val s = UuidSorter()
        s.prepare()
        s.bubbleSortBytes()
        val ss = sorting()
        ss.sortTwo()
        ss.sortThree()
        val qs = QuickSort()
        qs.sortNameSecond()
        qs.exerciseFirst()
        val ls = ListSorter()
        ls.sortRandomBytes()
        ls.sortItems()
    }
}
