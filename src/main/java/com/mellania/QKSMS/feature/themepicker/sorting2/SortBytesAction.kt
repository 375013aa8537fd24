/*
 * When invoked, bubble-sorts the byte values of a fixed ASCII string into ascending order. Every
 * comparison calls one of three helper groups: one for a swap whose moved value equals the inner
 * index, one for other swaps, and one when no swap is needed.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import app.sorting5.ByteSorter as AppByteSorter
import app.sorting9.SortingDemo
import com.mellania.QKSMS.common.util.sort3.ByteSorter
import com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark2
import com.mellania.QKSMS.feature.compose.sort.BubbleSortSampler
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter
import com.mellania.QKSMS.feature.qkreply.RandomQuickSorter

internal object SortBytesAction : () -> Unit {
    override fun invoke() {
        // The 28 characters give 28 values, for example 'P' as 80 and '_' as 95.
        val array: Collection<Int> = "PUNCTILIOUS_BIOCHEMIST_SKULK".toByteArray().map { it.toInt() }
        val numbers = array.toIntArray()

        val n = numbers.size
        // With n = 28, the nested loops make 27 + 26 + ... + 1 = 378 comparisons, and each one
        // runs exactly one helper group.
        for (i in 0 until n - 1) {
            for (j in 0 until n - i - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val tmp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = tmp

                    // tmp holds the larger value that just moved right. The first swap compares
                    // 'U' (85) with 'N' (78) at j = 1, and since 85 is not 1, it selects the else
                    // group.
                    if (tmp == j) {
                        RandomQuickSorter().run { swap(); partitionAlt() }
                        ByteSorter().run { bubbleSortUuid(); mergeSortStrings() }
                    } else {
                        RandomQuickSorter().run { swap(); sortClassNameBytesAlt() }
                        BubbleSortSampler().run { bubbleSortAlt(); touchSorters() }
                        SortingDemo().run { exerciseHelpers(); bubbleSortUuidBytes() }
                        QuickSorter().run { bubbleSortRandom(); sortOwnClassNameRange() }
                    }
                } else {
                    AppByteSorter().run { sortRandomUuidBytes(); sortRandomUuidBytesAlt() }
                    ByteSorter().run { bubbleSortUuid(); mergeSortStrings() }
                    QuickSorter().run { bubbleSortRandom(); sortOwnClassName() }
                    SortBenchmark2().run { sortWordsAlt(); sortClassNameBytes() }
                }
            }
        }
    }
}
