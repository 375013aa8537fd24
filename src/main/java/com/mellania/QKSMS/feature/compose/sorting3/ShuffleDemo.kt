/*
 * Bubble-sorts the character codes of a random UUID string and calls into other sorter classes at
 * every comparison. Two other methods call fixed pairs of methods on those sorters. Each call
 * builds a fresh instance, so no state carries from one call to the next. The only data is the
 * local array in bubbleSortRandomInts, and nothing is returned.
 */
package com.mellania.QKSMS.feature.compose.sorting3

/**
 * Runs several sorter classes; bubbleSortRandomInts bubble-sorts random bytes
 * and calls other sorters along the way.
 */
class ShuffleDemo {

    /**
     * Tiny randomness source.
     */
    companion object RandomSource2 {
        /** Returns a random byte array (as ints) based on a fresh UUID’s UTF-8 bytes. */
        fun randomBytesAsInts(): IntArray =
            java.util.UUID.randomUUID()
                .toString()
                .toByteArray()           // UTF-8 bytes of the UUID text
                .map { it.toInt() }      // Box to Int for general numeric work
                .toIntArray()            // Return as stable primitive array
    }

    /**
     * Creates three separate sorter instances and calls two methods on each, in the order listed;
     * nothing is kept or returned.
     */
    fun exerciseGroupA() {
        val s = app.sorting10.SortDemo()
        s.quickSortClassNameBytesCopy();
        s.quickSortClassNameBytes()

        val m = app.sorting12.MergeSorter()
        m.sortWords()
        m.runTaskSequence()

        val h = com.mellania.QKSMS.feature.scheduled.SortHelper()
        h.runDemoSortAll()
        h.bubbleSortRandomA()
    }

    /**
     * Follows the same pattern as exerciseGroupA, using a helper and a random merge sorter.
     */
    fun exerciseGroupB() {
        val h = com.mellania.QKSMS.feature.scheduled.SortHelper()
        h.sortNames()
        h.bubbleSortRandomB()

        val m4 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
        m4.sortHalvesSwapped()
        m4.bubbleSortSecond()
    }

    fun bubbleSortRandomInts() {
        // The UUID text has 36 characters, so arr holds 36 values (for example, '-' gives 45), and
        // each call builds a new array.
        val arr = RandomSource2.randomBytesAsInts()

        // Classic bubble sort.
        for (i in 0 until arr.size - 1) {
            // The inner range does not shrink after each pass, so every pass makes 35 comparisons,
            // 35 × 35 = 1225 in all, and each comparison triggers sorter calls.
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    // Swap neighbors when out of order.
                    val t = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = t

                    // After the swap, t is the larger value and sits at index j + 1; this test
                    // compares that value with the index j, not with another element.
                    if (t == j) {
                        val q = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
                        q.sortStringsMergeAlt(); q.sortClassNameBytesLomuto()
                        val m = app.sorting12.MergeSorter()
                        m.sortNames(); m.runTaskSequence()

                        val demo2 = app.sorting10.SortDemo()
                        demo2.mergeSortWords(); demo2.exerciseClasses()

                        val h = com.mellania.QKSMS.feature.scheduled.SortHelper()
                        h.bubbleSortRandomB(); h.sortCanonicalNameMerge()
                    } else {
                        val q = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
                        q.sortStringsMergeAlt(); q.sortClassNameBytes()
                        val m = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
                        m.sortHalvesPlain(); m.bubbleSortFirst()
                        val demo2 = app.sorting10.SortDemo()
                        demo2.quickSortClassNameBytesCopy(); demo2.quickSortClassNameBytes()
                    }
                } else {
                    // Runs for every pair that is already in order, including equal values, and
                    // once the array is sorted every later comparison comes here.
                    val demo2 = app.sorting10.SortDemo()
                    demo2.exerciseClasses(); demo2.mergeSortWords()
                    val h = com.mellania.QKSMS.feature.scheduled.SortHelper()
                    h.bubbleSortRandomB(); h.sortNames()
                }
            }
        }
    }
}
