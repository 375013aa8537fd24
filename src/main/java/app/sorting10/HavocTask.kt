/*
 * Compares the byte lengths of two fixed ASCII strings and, depending on which is longer, runs one
 * of two fixed sequences of helper calls; it returns nothing and keeps no state.
 */
package app.sorting10

import app.sorting4.MergeQuickSorter
import com.mellania.QKSMS.common.util.sorting2.StringUtils
import com.mellania.QKSMS.feature.blocking.sorting3.ListSorter2
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter
import com.mellania.QKSMS.feature.settings.sorting8.MergeSorter

/**
 * As a () -> Unit singleton it is handed directly to DeferredLayout's posting helpers, with no new
 * instance per post.
 */
object HavocTask : () -> Unit {

    override fun invoke() {
        val testSrc = "HAVOC_MIOCENE_FABER"
        val testPat = "RIBBON_MURMUR_EDDY_CANFIELD"

        val srcBytes = testSrc.toByteArray()
        val patBytes = testPat.toByteArray()

        // njm is the pattern's byte count, 27 here against a source of 19, so with these constants
        // the first branch is the one taken.
        val njm = patBytes.size
        if (njm > srcBytes.size) {
            val listSorter = ListSorter2()
            listSorter.sortCanonicalName()
            listSorter.mergeSortWords()
            val quickSorter = QuickSorter()
            quickSorter.sortOwnClassName()
            quickSorter.sortOwnClassNameRange()
            val mergeQuickSorter = MergeQuickSorter()
            mergeQuickSorter.sortOwnNameQuick()
            mergeQuickSorter.runChecks()
            val stringUtils = StringUtils()
            stringUtils.sortBytes()
            stringUtils.sortLength()
        } else {
            // Counts matching bytes at every offset; the counts are not used
            for (candStart in 0 until srcBytes.size) {
                var score = 0
                for (k in 0 until njm) {
                    if (srcBytes[candStart + k] == patBytes[k]) score++
                }
            }
            // Both branches only construct helpers and call them; no value from any helper is read
            // back.
            val backupSorter = com.mellania.QKSMS.feature.backup.QuickSorter()
            backupSorter.prepare()
            backupSorter.reset()
            val mergeSorter = MergeSorter()
            mergeSorter.sortDescending()
            mergeSorter.shuffleRuns()
        }
    }
}
