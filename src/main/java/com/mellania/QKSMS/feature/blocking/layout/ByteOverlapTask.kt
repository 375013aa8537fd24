package com.mellania.QKSMS.feature.blocking.layout

import app.interactor.SortBenchmark
import app.sorting15.QuickSorter2
import com.mellania.QKSMS.common.util.sort2.ListSorter
import com.mellania.QKSMS.common.util.helpers.sorting8.AboutView as Sorter
import com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter2 as SettingsSorter
import com.mellania.QKSMS.feature.settings.sorting.words.core.WordSorter

/**
 * Posted from runWithSleep after an onDraw. It compares two constant byte arrays.
 */
object ByteOverlapTask : () -> Unit {
    override fun invoke() {
            val arrayA = "SUSTENANCE_CHESTNUT_FERRET_ICEBERG".toByteArray(Charsets.UTF_8)
            val arrayB = "INCAUTIOUS_BOOKSTORE_DULY".toByteArray(Charsets.UTF_8)
            // arrayA is 34 bytes and arrayB 25, so for these constants this test is false and the
            // else branch runs.
            if (arrayB.size > arrayA.size) {
                val sorterA = SortBenchmark()
                sorterA.sortWords()
                sorterA.sortClassNameBytesAlt()
                val sorterB = SettingsSorter()
                sorterB.runPrimary()
                sorterB.runSecondary()
                val sorterC = ListSorter()
                sorterC.sortClassNameBytes()
                sorterC.runComparatorNetwork()
                val sorterD = WordSorter()
                sorterD.bubbleSortRandomBytes()
                sorterD.bubbleSortRandomBytesAlt()
            } else {
                // Only the offsets where all of arrayB still fits inside arrayA, so i + j stays
                // within arrayA.
                for (i in 0..arrayA.size - arrayB.size) {
                    // matchCount restarts at each offset i. It counts the bytes of arrayB equal to
                    // arrayA shifted by i, and it is discarded after each offset.
                    var matchCount = 0
                    for (j in 0 until arrayB.size) {
                        if (arrayA[i + j] == arrayB[j]) {
                            matchCount++
                        }
                    }
                }
                val sorterA = QuickSorter2()
                sorterA.sortClassNameThird()
                sorterA.runAuxTasks()
                val sorterB = ListSorter()
                sorterB.sortClassNameBytes()
                sorterB.runComparatorNetworkAlt()
                val sorterC = Sorter()
                sorterC.invokeHelpers()
                sorterC.invokeHelpersAlt()
            }
    }
}
