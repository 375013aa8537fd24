/*
 * Bubble-sorts the byte codes of a fixed string in place. After each comparison it calls one of
 * three sorter groups, depending on whether a swap happened and on the swapped value.
 * PlaceholderLayout invokes it after attach.
 */
package com.mellania.QKSMS.common.sorting2

object SortBytesTask : Function0<Unit> {
    override fun invoke() {
        val input = "NICOTINE_BELOIT_COREY_THEOCRACY".toByteArray()
        // Each byte becomes an Int, so the comparisons below act on character codes.
        val nums = input.map { it.toInt() }.toIntArray()
        // Bubble sort
        for (i in 0 until nums.size - 1) {
            for (j in 0 until nums.size - i - 1) {
                if (nums[j] > nums[j + 1]) {
                    val tmp = nums[j]
                    nums[j] = nums[j + 1]
                    nums[j + 1] = tmp
                    // tmp is the larger code moved right, and j is a position. The input's codes
                    // are uppercase letters (65–90) or underscore (95), while j is at most 29, so
                    // the else branch is the one taken.
                    if (tmp == j) { shared.sorting.algorithms.generic.collections.merge.impl.MergeSorter().apply { sort(); split() } ; com.mellania.QKSMS.common.util.sorting.hybrid.HybridSorter().apply { sort(); mixedSort() } }
                    else { com.mellania.QKSMS.common.util.sorters.hybrid.HybridSorter().apply { quickSort(); sort() }; com.mellania.QKSMS.feature.settings.sorting.merge.impl.MergeSorter().apply { insertionSort(); merge() } }
                } else {
                    // This group runs for each pair already in order, so it runs on most
                    // comparisons in later passes.
                    com.mellania.QKSMS.feature.notificationprefs.SortDemo().apply { quickSort(); sort() }; app.sorting12.ConversationTasks().apply { cleanup(); run() }
                }
            }
        }
    }
}
