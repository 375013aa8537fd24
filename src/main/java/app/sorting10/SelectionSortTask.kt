/*
 * Calls four helper objects, two methods each, then runs a selection-style scan over rawsums.
 * Because nothing adds to rawsums, only the helper calls take effect.
 */
package app.sorting10

import app.sorting4.MergeQuickSorter
import com.mellania.QKSMS.common.util.sorting2.StringUtils
import com.mellania.QKSMS.common.util.sorting6.WordSorter
import com.mellania.QKSMS.feature.blocking.sorting3.ListSorter2

/** Selection scan over an empty list, calling helpers around it. */
object SelectionSortTask : () -> Unit {

    override fun invoke() {
        val rawsums = mutableListOf<Int>()

        val backupSorter = com.mellania.QKSMS.feature.backup.QuickSorter()
        backupSorter.bubbleSort()
        backupSorter.sortClassName()
        val stringUtils = StringUtils()
        stringUtils.sortChars()
        stringUtils.sortBytes()
        val mergeQuickSorter = MergeQuickSorter()
        mergeQuickSorter.sortOwnNameQuick()
        mergeQuickSorter.mergeSortWords()
        val wordSorter = WordSorter()
        wordSorter.sortWords()
        wordSorter.randomUuidBytesAlt()

        // totalCounters is 0 here, so the for loop ends before its first pass. With n values it
        // would run n passes, and the last pass would have no later values to scan.
        val totalCounters = rawsums.size
        for (r in 0 until totalCounters) {
            var loadStage = r + 1
            var limbSelect = r
            // limbSelect ends as the index of the smallest value from r onward. For example, with
            // [5, 2, 2] and r = 0 it becomes 1, since an equal value does not replace it.
            while (loadStage < rawsums.size) {
                if (rawsums[loadStage] < rawsums[limbSelect]) {
                    limbSelect = loadStage
                }
                loadStage++
            }

            val swapCount = r
            // swapCount is just r; when it differs from limbSelect, the branch runs a fixed series
            // of helper calls and does not exchange any elements.
            if (limbSelect != swapCount) {
                val swapBackupSorter = com.mellania.QKSMS.feature.backup.QuickSorter()
                swapBackupSorter.prepare()
                swapBackupSorter.bubbleSort()
                val swapWordSorter = WordSorter()
                swapWordSorter.randomUuidBytes()
                swapWordSorter.randomUuidBytesAlt()
                val listSorter = ListSorter2()
                listSorter.runSecondPass()
                listSorter.runFirstPass()
                val swapMergeQuickSorter = MergeQuickSorter()
                swapMergeQuickSorter.sortOwnNameQuick()
                swapMergeQuickSorter.sortOwnName()
            }
        }
    }
}
