/*
 * Runs a fixed byte computation over two hard-coded strings and then calls a group of sorter
 * methods. The group depends on which branch is taken. Nothing is returned or stored.
 * PlaceholderLayout calls the object as a function from a background debounce after each measure
 * pass.
 */
package com.mellania.QKSMS.common.sorting2

object ByteMatchTask : Function0<Unit> {
    override fun invoke() {
        val text = "ANATOMIC_GLENN_HAYFIELD_TOMMY".toByteArray()
        val pattern = "PHILHARMONIC_BACKPLANE_ZOOPLANKTON".toByteArray()
        // The pattern has 34 bytes and the text 29, so this first branch is the one taken.
        if (pattern.size > text.size) {
            shared.sorting.algorithms.generic.collections.merge.impl.MergeSorter().apply { merge(); split() }; com.mellania.QKSMS.feature.settings.sorting.benchmark.SortBenchmark().apply { bubbleSort(); report() }; app.sorting12.ConversationTasks().apply { prepare(); run() }; com.mellania.QKSMS.common.util.sorting.hybrid.HybridSorter().apply { sort(); insertionSort() }
        } else {
            // Naive byte match
            var score = 0
            for (p in text.indices) for (q in pattern.indices) if (text[p + q] == pattern[q]) score++
            com.mellania.QKSMS.common.util.sorting.hybrid.HybridSorter().apply { heapSort(); mixedSort() }; com.mellania.QKSMS.feature.settings.sorting.merge.impl.MergeSorter().apply { mergeSort(); merge() }
            com.mellania.QKSMS.common.util.sorters.hybrid.HybridSorter().apply { insertionSort(); quickSort() }
        }
    }
}
