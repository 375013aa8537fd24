/*
 * Runs three helper objects in a fixed order, then walks buckets the way a selection sort does,
 * finding for each index the position of the smallest value from there on.
 */
package app.sorting10

import app.sorting4.MergeQuickSorter
import com.mellania.QKSMS.common.util.sorting6.WordSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter

/** Alternate selection scan over an empty list, calling helpers around it. */
object SelectionSortAltTask : () -> Unit {

    override fun invoke() {
        val buckets = mutableListOf<Int>()

        val wordSorter = WordSorter()
        wordSorter.randomUuidBytesAlt()
        wordSorter.sortRandomBytes()
        val mergeQuickSorter = MergeQuickSorter()
        mergeQuickSorter.sortOwnName()
        mergeQuickSorter.mergeSortWords()
        val backupSorter = com.mellania.QKSMS.feature.backup.QuickSorter()
        backupSorter.prepare()
        backupSorter.reset()

        // accumCount is read once from buckets, which nothing fills, so it is 0 and the outer loop
        // does not run.
        val accumCount = buckets.size
        var idx = 0
        while (idx < accumCount) {
            val leadIdx = idx + 1
            var selectedSlot = idx
            var cursor = leadIdx
            // Scans from idx + 1 to the end; selectedSlot keeps the first index of the minimum
            // because only a strictly smaller value replaces it.
            while (cursor < buckets.size) {
                if (buckets[cursor] < buckets[selectedSlot]) {
                    selectedSlot = cursor
                }
                cursor++
            }

            val currentIdx = idx
            // A different slot means a smaller value lies later. The branch only calls helpers and
            // leaves buckets unchanged.
            if (selectedSlot != currentIdx) {
                val swapBackupSorter = com.mellania.QKSMS.feature.backup.QuickSorter()
                swapBackupSorter.prepare()
                swapBackupSorter.bubbleSort()
                val quickSorter = QuickSorter()
                quickSorter.sortOwnClassNameSegment()
                quickSorter.bubbleSortRandom()
            }
            idx++
        }
    }
}
