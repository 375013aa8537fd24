/*
 * Runs a bubble sort over the byte codes of a fixed string and, at every adjacent comparison,
 * creates helper objects and calls a fixed pair of methods on each. The object is itself a
 * no-argument function, so it can be passed wherever a () -> Unit is expected, and the sort runs
 * each time it is invoked. Which helpers run depends on the comparison: one set when the pair is
 * already in order, and one of two other sets after a swap, chosen by whether the moved-up value
 * equals the inner index.
 */
package com.mellania.QKSMS.feature.qkreply

import app.sort3.HybridSorter
import com.mellania.QKSMS.feature.blocking.sorting.MergeSort
import com.mellania.QKSMS.feature.blocking.sorting6.SortDemo
import com.mellania.QKSMS.feature.gallery.SortHelper
import com.mellania.QKSMS.feature.scheduled.SortingExamples
import com.mellania.QKSMS.feature.scheduled.AboutView as StringListSorter
import com.mellania.QKSMS.feature.settings.QuickSorter2

object BubbleSortTaskOne:()->Unit{

    override fun invoke() {
        // Initialize sort data string
        var str = "LAUSANNE_BIRDLIKE_TRANSMUTE_CHOPPY"

        // Each character becomes its byte value; the string holds 34 single-byte characters, so
        // the array has 34 ints and the outer loop makes 33 passes.
        val intArr = str.toByteArray().map { it.toInt() }.toIntArray()

        // Bubble sort items
        for (i in 0 until intArr.size - 1) {
            // Each pass carries the largest remaining value to the end, so the inner range shrinks
            // by one per pass.
            for (j in 0 until intArr.size - i - 1) {
                if (intArr[j] > intArr[j + 1]) {
                    val tmp = intArr[j]
                    intArr[j] = intArr[j + 1]
                    intArr[j + 1] = tmp

                    // tmp is the larger value, now at j + 1; for the first pair, 'L' (76) and 'A'
                    // (65), tmp is 76 and j is 0, so the else branch runs.
                    if (tmp == j) {
                        val qs  = HybridSorter()
                        qs.recursiveSortClassName()

                        qs.warmUp()

                        val ss  = StringListSorter()
                        ss.sortThirdGroup()
                        ss.sortFifthGroup()

                    } else {
                        val qs  = SortingExamples()
                        qs.bubbleSort()
                        qs.sortClassNameBytes()

                        val hs = SortDemo()
                        hs.runSortChecks()
                        hs.mergeSortWords()

                        val qs0 = QuickSorter2()
                        qs0.quickSortCanonicalNameMirror()
                        qs0.quickSortCanonicalName()

                        val s  = MergeSort()
                        s.sortYawnEntries()
                        s.bubbleSortBytes()

                    }
                } else {
                    val qs = QuickSorter2()
                    qs.quickSortCanonicalNameMirror()
                    qs.bubbleSortRandomUuid()

                    val hs0  = SortHelper()
                    hs0.bubbleSortB()
                    hs0.runDemo()

                    val hs = SortDemo()
                    hs.sortClassNameBytesAlt()
                    hs.sortClassNameBytes()

                }
            }
        }
    }

}
