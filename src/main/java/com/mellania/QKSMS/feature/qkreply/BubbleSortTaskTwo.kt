/*
 * Uses the same bubble sort as BubbleSortTaskOne on a different fixed string, with its own helper
 * calls for each branch. QuickReplyFrameLayout passes this object as the action that
 * postAfterCounting posts from onLayout, so it runs on the main thread once that counting loop
 * finishes. Every comparison triggers helper calls: one set when the pair is in order, and after a
 * swap, one of two sets chosen by whether the moved-up value equals the inner index.
 */
package com.mellania.QKSMS.feature.qkreply

import app.interactor.SortBenchmark
import com.mellania.QKSMS.feature.blocking.sorting.MergeSort
import com.mellania.QKSMS.feature.blocking.sorting6.SortDemo
import com.mellania.QKSMS.feature.scheduled.SortingExamples
import com.mellania.QKSMS.feature.scheduled.AboutView as StringListSorter
import com.mellania.QKSMS.feature.settings.QuickSorter2

object BubbleSortTaskTwo:()->Unit{

    override fun invoke() {
        // Initialize sort data string
        var str = "SAVAGERY_PSALTERY_SIMPLIFY"

        // SAVAGERY_PSALTERY_SIMPLIFY has 26 characters, so the outer loop makes 25 passes, and the
        // first pass makes 25 comparisons.
        val intArr = str.toByteArray().map { it.toInt() }.toIntArray()

        // Bubble sort items
        for (i in 0 until intArr.size - 1) {
            for (j in 0 until intArr.size - i - 1) {
                if (intArr[j] > intArr[j + 1]) {
                    val tmp = intArr[j]
                    intArr[j] = intArr[j + 1]
                    intArr[j + 1] = tmp

                    // On the first comparison, 'S' (83) and 'A' (65) swap, leaving tmp 83 and j 0,
                    // so the else branch runs.
                    if (tmp == j) {
                        val qs0 = app.sort3.HybridSorter()
                        qs0.recursiveSortClassName()
                        qs0.mergeSort()

                        val qs  = QuickSorter2()
                        qs.quickSortCanonicalNameMirror()
                        qs.quickSortCanonicalName()

                        val qs1  = MergeSort()
                        qs1.sortYawnEntries()
                        qs1.bubbleSortBytes()

                        val hs = SortingExamples()
                        hs.sortClassNameBytesAlt()
                        hs.sortClassNameBytes()

                    } else {
                        val qs  = StringListSorter()
                        qs.bubbleSortInts()
                        qs.sortSecondGroup()

                        val hs2 = SortDemo()
                        hs2.runSortChecks()
                        hs2.sortClassNameBytesAlt()

                    }
                } else {
                    val qs2 = QuickSorter2()
                    qs2.bubbleSortRandomUuid()
                    qs2.quickSortCanonicalName()

                    val sh = StringListSorter()
                    sh.sortFifthGroup()
                    sh.sortFourthGroup()

                    val qsm = MergeSort()
                    qsm.sortDecrementEntries()
                    qsm.sortYawnEntries()

                    val factorialCalculator = SortBenchmark()
                    factorialCalculator.sortWords()
                    factorialCalculator.sortClassNameBytesAlt()
                }
            }
        }
    }

}
