package com.mellania.QKSMS.common.util.sorting3

import com.mellania.QKSMS.common.sorting.StringListSorter
import com.mellania.QKSMS.feature.plus.sort2.Sorter
import com.mellania.QKSMS.feature.qkreply.UuidSorter
import com.mellania.QKSMS.feature.settings.sorting10.ListSorter2

/**
 * Colors.runAfterDelay posts this after each measure, so when it runs at all, it runs on the main
 * thread.
 */
object MeasureAction : Function0<Unit> {
    override fun invoke() {
        val source = "CIRCA_BOOLEAN_PRAYER".toByteArray()
        val target = "IMPASSABLE_NOISY_ARRANGEABLE_FREE".toByteArray()
        // The literals are 33 and 20 bytes long, so this first branch runs and the matching loop
        // below is skipped.
        if (target.size > source.size) {
            val m = Sorter()
            m.sortSecondList()
            m.bubbleSort()
            val m2 = StringListSorter()
            m2.sortStringsAlpha()
            m2.sortStringsDelta()
            val m3 = UuidSorter()
            m3.warmUpHelpers()
            m3.mergeSortParts()
            val m4 = ListSorter2()
            m4.sortWords()
            m4.exerciseHelpers()
        } else {
            for (i in source.indices) {
                var j = 0
                // j counts the bytes of target equal to source at offset i, and both outcomes of
                // the full-match test are empty.
                for (k in target.indices) if (source[i + k] == target[k]) j++
                if (j == target.size) {
                } else {
                }
            }
            val m5 = StringListSorter()
            m5.sortClassNameBytes()
            m5.sortStringsBeta()
            val m6 = ListSorter2()
            m6.exerciseHelpers()
            m6.sortLines()
        }
    }
}
