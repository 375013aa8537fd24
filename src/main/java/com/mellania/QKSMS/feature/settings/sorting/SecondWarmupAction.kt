/*
 * Runs a fixed set of sorter calls when posted to the main thread from LazyLayoutFrame's measure
 * pass; the lengths of two byte strings decide which set runs.
 */
package com.mellania.QKSMS.feature.settings.sorting

import app.sorting15.StringMergeSorter
import com.mellania.QKSMS.common.CanonicalNameSorter
import com.mellania.QKSMS.common.util.sort5.QuickSorter

/**
 * Action posted to the main thread after measuring.
 */
internal object SecondWarmupAction : () -> Unit {
    override fun invoke() {
        val aSrc = "SPRINGTIME_WARRANTY_CONCATENATE".toByteArray()
        val bSrc = "LATITUDINAL_RADIOMETRIC_PERSIA".toByteArray()
        // The first string is 31 ASCII bytes and the second 30, so this test is false and the else
        // branch runs.
        if (bSrc.size > aSrc.size) {
            StringMergeSorter().apply { sortList(); sortSecondBytes() }
            QuickSorter().apply { bubbleSortRandom(); sortSegments() }
            Sorter2().apply { runMergeSortDemo(); runBubbleSortDemo() }
            com.mellania.QKSMS.feature.themepicker.sorting2.Sorter2().apply { mergeSortWords(); bubbleSort() }
        } else {
            // The range 0..1 gives two offsets, each comparing 30 bytes; i + j peaks at 30, the
            // last index of aSrc, and same is discarded.
            for (i in 0..aSrc.size - bSrc.size) {
                var same = 0
                for (j in bSrc.indices) {
                    if (aSrc[i + j].toInt() == bSrc[j].toInt()) same++
                }
            }
            QuickSorter().apply { sortSegments(); quickSortCanonicalName() }
            CanonicalNameSorter().apply { sortClassName(); sortClassNameAlt() }
            com.mellania.QKSMS.feature.themepicker.sorting2.Sorter2().apply { bubbleSort(); mergeSortStrings() }
            StringMergeSorter().apply { sortRandomBytes(); sortSecondBytes() }
        }
    }
}
