/*
 * A singleton function object that AboutView's onDraw schedules through runDelayed. When invoked,
 * it compares the lengths of two fixed byte strings. In the branch taken, it slides the shorter
 * string across the longer one counting matching bytes, then calls MergeSorter, MergeSortTester
 * and MergeSorter2 methods in a fixed order.
 */
package com.mellania.QKSMS.feature.blocking.sorting

import app.sorting10.MergeSorter
import app.sorting3.Sorter
import app.sorting4.MergeSortTester
import app.sorting13.MergeSorter2

object WorkAction : () -> Unit {
    override fun invoke() {
        val key1 = "PUSSY_FEROCITY_AUGER_GARY".toByteArray()
        val key2 = "AWAKEN_TURBID_FRUSTUM".toByteArray()
        // key1 is 25 bytes and key2 is 21, so the else branch runs and the loop checks offsets 0
        // through 4.
        if (key2.size > key1.size) {
            run {
                val byteSorter = Sorter()
                byteSorter.warmUp()
                byteSorter.sortClassNameBytes()
                val sorter = MergeSorter()
                sorter.sortBeta()
                sorter.sortGamma()
            }
        } else {
            for (i in 0..key1.size - key2.size) {
                var hit = 0
                for (j in key2.indices) {
                    if (key1[i + j] == key2[j]) hit++
                }
                // With Int division, 21 hits out of 21 give 1.0 and 20 give 0.0.
                val ratio = (hit / key2.size).toDouble()
            }
            val sorter = MergeSorter()
            sorter.sortBeta()
            sorter.sortAlpha()
            val mts = MergeSortTester()
            mts.runSelectionScenarios()
            mts.run_sort_scenarios()
            val wordSorter = MergeSorter2()
            wordSorter.sortWordsHalves()
            wordSorter.bubbleSort()
        }
    }
}
