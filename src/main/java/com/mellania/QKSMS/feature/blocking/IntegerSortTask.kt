/*
 * A singleton function object that onStop schedules through postDebouncedRetry. It calls three
 * helper pairs unconditionally, then walks a local list with a selection-sort scan.
 */
package com.mellania.QKSMS.feature.blocking

/**
 * Runs a selection pass over an empty integer list, calling sorting helpers on the way.
 */
object IntegerSortTask : () -> Unit {

    override fun invoke() {
        val signals = ArrayList<Int>()

        val rack = com.mellania.QKSMS.feature.settings.sorting11.ByteQuickSorter()
        rack.bubbleSortArray()
        rack.sortClassNameWithRangeAlt()

        val mixer = com.mellania.QKSMS.common.util.sorting.random.RandomSorter()
        mixer.bubbleSortUuidBytesAlt()
        mixer.bubbleSortUuidBytes()

        val patch = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter()
        patch.bubbleSortRandom()
        patch.sortOwnClassNameRange()

        // For each i the inner loop finds the index of the smallest remaining element; with the
        // list empty, 0 until 0 yields no iterations, so only the calls above run.
        for (i in 0 until signals.size) {
            var minIndex = i
            for (j in i + 1 until signals.size) {
                if (signals[j] < signals[minIndex]) {
                    minIndex = j
                }
            }
            // The helpers run only when a smaller element lies after position i.
            if (minIndex != i) {
                val limiter = com.mellania.QKSMS.feature.settings.sorting4.RandomSorter()
                limiter.mixClassName()
                limiter.sortStrings()

                val amp = app.sort.Sorter()
                amp.sortClassName()
                amp.sortSegments()
            }
        }
    }
}
