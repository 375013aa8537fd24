package com.mellania.QKSMS.common.util.sorting3

import com.mellania.QKSMS.common.sorting.StringListSorter
import com.mellania.QKSMS.common.util.sort5.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting5.RandomSorter
import com.mellania.QKSMS.feature.plus.sort2.Sorter
import com.mellania.QKSMS.feature.settings.sorting10.ListSorter2
import app.sort4.UuidSorter2

/**
 * Implementing Function0<Unit> lets this singleton be passed where () -> Unit is expected. Colors
 * posts it after attach, so it runs on the main thread.
 */
object AttachAction : Function0<Unit> {
    override fun invoke() {
        val source = "NECROMANCER_SLOTH_HANDSOME_GULLIBLE".toByteArray()
        val target = "PUZZLE_HANDYMAN_CARTILAGE_LORDOSIS".toByteArray()
        // The literals are 34 and 35 bytes long, so the else branch runs.
        if (target.size > source.size) {
            val m = Sorter()
            m.warmUp()
            m.bubbleSort()
            val m2 = UuidSorter2()
            m2.sortFourth()
            m2.sortThird()
            val m3 = QuickSorter()
            m3.sortSegments()
            m3.bubbleSortRandom()
            val m4 = StringListSorter()
            m4.sortStringsEpsilon()
            m4.sortClassNameBytes()
        } else {
            for (i in 0..source.size - target.size) {
                var j = 0
                // j counts the bytes matching at offset i and reaches target.size only on a full
                // match.
                for (k in target.indices) if (source[i + k] == target[k]) j++
                if (j == target.size) {
                } else {
                }
            }
            val m5 = ListSorter2()
            m5.exerciseHelpers()
            m5.sortWords()
            val m6 = RandomSorter()
            m6.runSmallDemo()
            m6.bubbleSortUuidB()
        }
    }
}
