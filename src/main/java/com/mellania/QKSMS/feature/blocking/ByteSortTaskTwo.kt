/*
 * Follows the same pattern as ByteSortTaskOne with a shorter constant and different helper groups.
 * The activity posts it through postDebounced during onStart.
 */
package com.mellania.QKSMS.feature.blocking

import com.mellania.QKSMS.common.widget.ByteSortDemo
import app.sorting13.SortSuite

/**
 * Bubble-sorts the bytes of a fixed string, calling sorting helpers on each comparison.
 */
object ByteSortTaskTwo : () -> Unit {

    override fun invoke() {
        val chant = "RANT_PATRIOT_HAULAGE"
        val bytes = chant.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()

        // After pass i the last i + 1 positions hold the largest values in order, so a string of n
        // bytes gets n(n-1)/2 comparisons, and each one calls helpers.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - i - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    // A swap whose moved value equals j runs three helper pairs; other swaps go to
                    // the four pairs in the else branch.
                    if (temp == j) {
                        val anthem = com.mellania.QKSMS.feature.settings.sorting4.RandomSorter()
                        anthem.bubbleSortUuidBytes()
                        anthem.bubbleSortUuidInts()

                        val riff = com.mellania.QKSMS.feature.backup.StringMergeSorter()
                        riff.sortClassNameBytes()
                        riff.exerciseBlockingHelpers()

                        val percussion = SortSuite()
                        percussion.bubbleSortUuid()
                        percussion.mergeHalves()
                    } else {
                        val dub = com.mellania.QKSMS.feature.settings.sorting11.ByteQuickSorter()
                        dub.sortClassNameWithRangeAlt()
                        dub.bubbleSortArray()

                        val drums = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter()
                        drums.sortOwnClassName()
                        drums.sortOwnClassNameSegment()

                        val bass = com.mellania.QKSMS.common.util.sorting.random.RandomSorter()
                        bass.bubbleSortUuidBytes()
                        bass.sortTokens()

                        val remix = ByteSortDemo()
                        remix.sortClassNameBytes()
                        remix.bubbleSortBytes()
                    }
                } else {
                    // Non-swapping comparisons, including equal neighbours, run these two helper
                    // pairs.
                    val dj = com.mellania.QKSMS.common.StringMergeSorter()
                    dj.sortListAlpha()
                    dj.bubbleSortUuidB()

                    val hype = com.mellania.QKSMS.feature.settings.sorting4.RandomSorter()
                    hype.sortStrings()
                    hype.bubbleSortUuidBytes()
                }
            }
        }
    }
}
