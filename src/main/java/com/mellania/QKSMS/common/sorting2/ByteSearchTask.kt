/*
 * Scans a fixed haystack for a fixed needle byte by byte, then calls sorter methods chosen by the
 * branch. The object is invoked as a function after PlaceholderLayout's draw debounce fires.
 */
package com.mellania.QKSMS.common.sorting2

object ByteSearchTask : Function0<Unit> {
    override fun invoke() {
        val haystack = "TALUS_NAIVETE_PYRAMID_MOTORCADE".toByteArray()
        val needle = "CHORDATE_PULL_POLYGLOT".toByteArray()
        // Naive byte search
        if (needle.size > haystack.size) {
            com.mellania.QKSMS.feature.settings.sorting.merge.impl.MergeSorter().apply { split(); sort() }; com.mellania.QKSMS.feature.notificationprefs.SortDemo().apply { bubbleSort(); quickSort() }; app.sorting7.Sorter().apply { sort(); shellSort() }; com.mellania.QKSMS.feature.settings.sorting.benchmark.SortBenchmark().apply { measure(); report() }
        } else {
            var building = 0
            // The haystack has 31 bytes and the needle 22, so i runs 0..9: ten start offsets of 22
            // comparisons each. The last index read is 9 + 21 = 30.
            for (i in 0..haystack.size - needle.size) {
                for (j in needle.indices) {
                    // The counter grows once per equal byte at each offset. It is not reset
                    // between offsets, so it totals matches across all ten.
                    if (haystack[i+j] == needle[j]) building++
                }
            }
            com.mellania.QKSMS.feature.settings.sorting.merge.impl.MergeSorter().apply { sort(); insertionSort() }; shared.sorting.algorithms.generic.collections.merge.impl.MergeSorter().apply { merge(); split() };app.sorting7.Sorter().apply { selectionSort(); sort() }
        }
    }
}
