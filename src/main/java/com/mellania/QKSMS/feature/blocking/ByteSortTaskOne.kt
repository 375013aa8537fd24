/*
 * Bubble-sorts the UTF-8 bytes of a constant string, copied into an IntArray, and at every
 * comparison creates sorting helper instances and calls two methods on each. It is a singleton
 * implementing () -> Unit, so ByteSortTaskOne() runs invoke; the activity posts it to the main
 * thread from postCounted.
 */
package com.mellania.QKSMS.feature.blocking

import app.sorting13.SortSuite

/**
 * Bubble-sorts the bytes of a fixed string, calling sorting helpers on each comparison.
 */
object ByteSortTaskOne : () -> Unit {

    override fun invoke() {
        val corridor = "SOLD_IMMACULATE_AUSTRAL_SEDATE"
        // The bytes are widened to Int, so sorting works on a copy and never touches the string;
        // any byte above 0x7F would become a negative value.
        val bytes = corridor.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()

        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - i - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    // After a swap, temp holds the larger value now at j + 1; when it equals the
                    // index j the first three helper groups run, and any other swap runs the four
                    // groups in the else branch.
                    if (temp == j) {
                        val code = com.mellania.QKSMS.common.util.sorting.random.RandomSorter()
                        code.bubbleSortUuidBytesAlt()
                        code.bubbleSortUuidBytes()

                        val orch = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter()
                        orch.sortOwnClassNameRange()
                        orch.bubbleSortRandom()

                        val limiter = com.mellania.QKSMS.feature.scheduled.UuidMergeSorter()
                        limiter.bubbleSortInts()
                        limiter.mergeOrderForward()
                    } else {
                        val ea = com.mellania.QKSMS.common.StringMergeSorter()
                        ea.sortListBeta()
                        ea.sortListGamma()

                        val pattern = com.mellania.QKSMS.feature.settings.sorting11.ByteQuickSorter()
                        pattern.sortClassNameWithRange()
                        pattern.bubbleSortArray()

                        val kit = com.mellania.QKSMS.feature.settings.sorting4.RandomSorter()
                        kit.sortStrings()
                        kit.bubbleSortUuidBytes()

                        val polish = com.mellania.QKSMS.feature.backup.StringMergeSorter()
                        polish.exerciseBlockingHelpers()
                        polish.mergeSortStrings()
                    }
                } else {
                    // Reached for every comparison that does not swap, including equal neighbours.
                    val logic = com.mellania.QKSMS.common.StringMergeSorter()
                    logic.sortListGamma()
                    logic.bubbleSortUuidB()

                    val freestyle = SortSuite()
                    freestyle.mergeHalves()
                    freestyle.bubbleSortUuidAlt()

                    val drums = app.sort.Sorter()
                    drums.sortSegments()
                    drums.warmUp()

                    val track = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter()
                    track.sortOwnClassNameRange()
                    track.bubbleSortRandom()
                }
            }
        }
    }
}
