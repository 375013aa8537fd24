/*
 * Runs as a no-argument job that compares two fixed ASCII byte arrays, then calls one of two sets
 * of sort-helper objects depending on which array is longer. LayoutLoaderView passes it to
 * SpinThenPost, which posts it to the main thread only when its coin flips succeed.
 */
package com.mellania.QKSMS.feature.settings.sorting9

import app.sorting8.QuickSortDemo
import com.mellania.QKSMS.common.util.sorting4.Sorter
import com.mellania.QKSMS.feature.blocking.sorting2.MergeSortDemo
import com.mellania.QKSMS.feature.blocking.sorting4.QuickSortTracer
import com.mellania.QKSMS.feature.compose.SortBenchmark
import com.mellania.QKSMS.feature.settings.QuickSorter2

object ByteMatcher : () -> Unit {
    override fun invoke() {
        val largeWord = "INEFFABLE_PREDILECT_GONE_PREDICTOR".toByteArray()
        val shortWord = "AZTECAN_NTIS_FORGETFUL_VACANT".toByteArray()
        // The first array is 34 bytes and the second is 29, so 29 > 34 is false and the else
        // branch is the one that runs.
        if (shortWord.size > largeWord.size) {
            val tracer = QuickSortTracer()
            tracer.dump()
            tracer.reset()
            val benchmark = SortBenchmark()
            benchmark.setUp()
            benchmark.record()
            val demo = QuickSortDemo()
            demo.report()
            demo.prepare()
            val plain = Sorter()
            plain.verify()
            plain.reset()
        } else {
            // Slides the shorter array across the longer one, from start 0 through 34 - 29 = 5.
            // That gives six alignments, and startIndex + offset stays within 0..33.
            for (startIndex in 0..largeWord.size - shortWord.size) {
                var searched = 0
                for (offset in 0 until shortWord.size) {
                    // Counts the byte positions that agree at this alignment; an exact match at
                    // one start would bring searched to 29.
                    if (largeWord[startIndex + offset] == shortWord[offset]) searched++
                }
            }
            val merge = MergeSortDemo()
            merge.start()
            merge.split()
            val quick = QuickSorter2()
            quick.sort()
            quick.verify()
            val benchmark = SortBenchmark()
            benchmark.measure()
            benchmark.warmUp()
            val tracer = QuickSortTracer()
            tracer.trace()
            tracer.reset()
        }
    }
}
