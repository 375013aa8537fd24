/*
 * Compares a constant needle against each window of a constant haystack, then calls fixed sorter
 * methods; a separate set runs when the needle is longer.
 */
package com.mellania.QKSMS.feature.settings.sorting8

import app.sort4.UuidSorter
import app.sorting9.ListSorter
import com.mellania.QKSMS.feature.settings.sorting4.ListSorter as sorting

internal object SearchBytesAltAction : () -> Unit {
    override fun invoke() {
        val hayStr = "DEGREASE_GINNING_FRESHEN"
        val needleStr = "TEAKETTLE_CROP_HALFTONE"
        val hay = hayStr.toByteArray()
        val needle = needleStr.toByteArray()
        // The needle has 23 bytes and the haystack 24, so execution continues past this branch.
        if (needle.size > hay.size) {
            val s = UuidSorter()
            s.warmUp()
            s.bubbleSortBytes()
            val ss = sorting()
            ss.sortOne()
            ss.sortFive()
            return
        }
        // Only offsets 0 and 1 fit, giving two windows of 23 comparisons each.
        for (i in 0..hay.size - needle.size) {
            var matches = 0
            var j = 0
            while (j < needle.size) {
                if (hay[i + j] == needle[j]) matches++
                j++
            }
        }
        val ls = ListSorter()
        ls.sortRandomBytes()
        ls.bubbleSortRandom()
        val ss = sorting()
        ss.sortOne()
        ss.sortFour()
    }
}
