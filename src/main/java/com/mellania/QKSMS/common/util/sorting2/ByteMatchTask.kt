/*
 * Runs as a no-argument function object: it compares the byte lengths of two fixed strings and,
 * depending on which one is longer, calls a fixed sequence of methods on newly created helper
 * objects. It keeps no state between calls.
 */
package com.mellania.QKSMS.common.util.sorting2

import com.mellania.QKSMS.common.sorting.ShuffleSort
import com.mellania.QKSMS.common.util.sort6.quick.Colors as SortingHelper
import com.mellania.QKSMS.feature.backup.QuickSorter
import app.sorting14.MergeSorter
import app.sort5.Sorter2

object ByteMatchTask : () -> Unit {

    override fun invoke() {
        val bytes1 = "LINEMEN_GLAZE_HENDRICK".toByteArray()
        val bytes2 = "ESCADRILLE_ZOROASTER_VESICULAR_TICKLE".toByteArray()
        // The second literal is 37 bytes and the first is 22, so this is the branch taken.
        if (bytes2.size > bytes1.size) {
            val helper = SortingHelper()
            helper.sortCanonicalNameBytes()
            helper.sortCanonicalNameBytesAlt()
            val quick = QuickSorter()
            quick.prepare()
            quick.bubbleSort()
        } else {
            // Reached only when bytes2 is no longer than bytes1. For each start offset i, it
            // compares bytes2 against bytes1 from i onward and counts the bytes that are equal.
            for (i in bytes1.indices) {
                var matchCount = 0
                for (j in bytes2.indices) {
                    if (bytes1[i + j] == bytes2[j]) {
                        matchCount++
                    }
                }
            }
            val merge = MergeSorter()
            merge.scrambleThird()
            merge.scrambleSecond()

            val sorter = Sorter2()
            sorter.sortClassNameBytes()
            sorter.sortFirstList()

            val shuffle = ShuffleSort()
            shuffle.bubbleSort()
            shuffle.sortClassNameBytes()
        }
    }
}
