/*
 * Turns a fixed 30-character ASCII string into an int array of its byte values and sorts that
 * array ascending in place with a bubble sort. Each comparison also runs one of three fixed helper
 * sequences. The sequence is chosen by whether the pair swapped and how the moved value compares
 * with its index. The sorted array is discarded when invoke returns.
 */
package app.sorting10

import app.sorting4.MergeQuickSorter
import com.mellania.QKSMS.common.util.sorting6.WordSorter
import com.mellania.QKSMS.feature.blocking.sorting3.ListSorter2
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter
import com.mellania.QKSMS.feature.settings.sorting8.MergeSorter

/** Bubble-sorts the bytes of a fixed string, calling helpers on each comparison. */
object ShuffleSortTask : () -> Unit {

    override fun invoke() {
        val testDataStr = "GOSHAWK_BROTH_LILLY_EMBOUCHURE"
        var mcpKey = testDataStr.toByteArray().map { it.toInt() }.toIntArray()

        val rows = mcpKey.size
        // Pass u runs rb from 0 to rows - u - 2, so after pass u the largest u + 1 values sit at
        // the end. With 30 bytes that is 29 passes, and the first one makes 29 comparisons.
        for (u in 0 until (rows - 1)) {
            for (rb in 0 until (rows - u - 1)) {
                val curLedes = mcpKey[rb]
                val nextLede = mcpKey[rb + 1]
                // Only a strictly greater left value swaps, so equal bytes keep their relative
                // order.
                if (curLedes > nextLede) {
                    val sy = mcpKey[rb]
                    mcpKey[rb] = mcpKey[rb + 1]
                    mcpKey[rb + 1] = sy
                    // sy is the larger value, now at rb + 1, but it is compared with the index rb.
                    // Letter and underscore bytes are 65 or more while rb stays below 29, so for
                    // this string the else branch runs.
                    if (sy == rb) {
                        val listSorter = ListSorter2()
                        listSorter.sortCanonicalName()
                        listSorter.runFirstPass()
                        val mergeSorter = MergeSorter()
                        mergeSorter.sortAscending()
                        mergeSorter.rotateRuns()
                        val quickSorter = QuickSorter()
                        quickSorter.bubbleSortRandom()
                        quickSorter.sortOwnClassNameSegment()
                    } else {
                        val quickSorter = QuickSorter()
                        quickSorter.sortOwnClassName()
                        quickSorter.bubbleSortRandom()
                        val wordSorter = WordSorter()
                        wordSorter.randomUuidBytesAlt()
                        wordSorter.sortRandomBytes()
                    }
                } else {
                    // Taken when the pair is already in order, including equal neighbours such as
                    // the two adjacent L bytes.
                    val wordSorter = WordSorter()
                    wordSorter.sortWords()
                    wordSorter.randomUuidBytesAlt()
                    val mergeQuickSorter = MergeQuickSorter()
                    mergeQuickSorter.mergeSortWords()
                    mergeQuickSorter.sortOwnNameQuick()
                    val backupSorter = com.mellania.QKSMS.feature.backup.QuickSorter()
                    backupSorter.bubbleSort()
                    backupSorter.prepare()
                }
            }
        }
    }
}
