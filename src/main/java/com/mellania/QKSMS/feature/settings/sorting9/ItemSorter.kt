/*
 * Runs as a no-argument job that calls several sort-helper objects, then runs a selection-style
 * scan over an integer list. At each position where a smaller value appears later in the list, it
 * calls a further set of helpers. LayoutLoaderView hands it to SleepThenPost on every draw.
 */
package com.mellania.QKSMS.feature.settings.sorting9

import app.sorting8.QuickSortDemo
import com.mellania.QKSMS.common.util.sorting4.Sorter
import com.mellania.QKSMS.common.util.sorting7.RandomSorter
import com.mellania.QKSMS.feature.blocking.sorting2.MergeSortDemo
import com.mellania.QKSMS.feature.compose.SortBenchmark
import com.mellania.QKSMS.feature.settings.QuickSorter2

object ItemSorter : () -> Unit {
    override fun invoke() {
        // The list starts empty, so the scan below runs zero times and only the calls above it
        // execute.
        val items = ArrayList<Int>()
        val random = RandomSorter()
        random.report()
        random.sort()
        val benchmark = SortBenchmark()
        benchmark.record()
        benchmark.setUp()
        val quick = QuickSorter2()
        quick.verify()
        quick.prepare()
        val demo = QuickSortDemo()
        demo.prepare()
        demo.report()
        for (index in 0 until items.size) {
            var lowest = index
            // Finds the index of the smallest value from index to the end. For example, with [3,
            // 1, 2] at index 0, lowest ends at 1.
            for (next in index + 1 until items.size) {
                if (items[next] < items[lowest]) {
                    lowest = next
                }
            }
            // Fires only when a strictly smaller value sits after index; equal values leave lowest
            // at index because the test is <.
            if (lowest != index) {
                val merge = MergeSortDemo()
                merge.finish()
                merge.merge()
                val demoAgain = QuickSortDemo()
                demoAgain.shuffle()
                demoAgain.report()
                val plain = Sorter()
                plain.reset()
                plain.report()
            }
        }
    }
}
