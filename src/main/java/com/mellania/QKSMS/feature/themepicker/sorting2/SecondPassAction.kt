/*
 * When invoked, calls two methods on each of three new helper instances, then runs the same
 * minimum scan as FirstPassAction, calling four helper pairs whenever a later element is smaller.
 * PreviewLayout posts it after a layout pass whose random walk succeeds.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import app.sorting5.ByteSorter as AppByteSorter
import app.sorting9.SortingDemo
import com.mellania.QKSMS.common.util.sorting.QuickSort
import com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark2
import com.mellania.QKSMS.feature.compose.sort.BubbleSortSampler
import com.mellania.QKSMS.feature.qkreply.RandomQuickSorter

internal object SecondPassAction : () -> Unit {
    override fun invoke() {
        val numbers = ArrayList<Int>()

        SortBenchmark2().run { sortClassNameBytes(); sortWords() }
        SortingDemo().run { sortCanonicalName(); exerciseHelpers() }
        // AppByteSorter is an import alias that keeps app.sorting5.ByteSorter apart from the
        // common util ByteSorter.
        AppByteSorter().run { sortRandomUuidBytes(); sortRandomUuidBytesReversed() }

        for (i in numbers.indices) {
            var min = i
            for (k in i + 1 until numbers.size) {
                if (numbers[k] < numbers[min]) {
                    min = k
                }
            }
            if (min != i) {
                QuickSort().run { exercise(); exerciseOther() }
                BubbleSortSampler().run { bubbleSortDefault(); bubbleSortWithCopies() }
                SortingDemo().run { exerciseHelpers(); bubbleSortUuid() }
                RandomQuickSorter().run { bubbleSortRandomAlt(); sortClassNameBytesAlt() }
            }
        }
    }
}
