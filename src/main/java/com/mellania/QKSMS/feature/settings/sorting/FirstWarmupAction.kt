/*
 * Runs a fixed pair of sorter calls when posted to the main thread from LazyLayoutFrame's layout
 * pass; the lengths of two byte strings pick which calls run.
 */
package com.mellania.QKSMS.feature.settings.sorting

import app.sorting15.StringMergeSorter
import com.mellania.QKSMS.common.CanonicalNameSorter
import com.mellania.QKSMS.common.util.sort5.QuickSorter

/**
 * Action posted to the main thread after layout.
 */
internal object FirstWarmupAction : () -> Unit {
    override fun invoke() {
        val aSrc = "ANTLER_LINDSEY_DELTOID".toByteArray()
        val bSrc = "FOOTHILL_SUNDEW_CARTON".toByteArray()
        // Both strings are 22 ASCII bytes, so this test is false and the else branch runs.
        if (bSrc.size > aSrc.size) {
            StringMergeSorter().apply { flushSteps(); sortSecondBytes() }
            CanonicalNameSorter().apply { sortClassName(); sortClassNameAlt() }
            Sorter2().apply { runSortingDemo(); runCharSortDemo() }
            QuickSorter().apply { runChecks(); sortSegments() }
        } else {
            // With equal sizes the range is 0..0, a single offset; the match count in same is not
            // kept.
            for (i in 0..aSrc.size - bSrc.size) {
                var same = 0
                for (j in bSrc.indices) {
                    if (aSrc[i + j].toInt() == bSrc[j].toInt()) same++
                }
            }
            QuickSorter().apply { runChecks(); sortSegments() }
            StringMergeSorter().apply { sortRandomBytes(); sortList() }
        }
    }
}
