package com.mellania.QKSMS.feature.blocking.layout

import app.interactor.SortBenchmark
import app.sorting15.QuickSorter2
import com.mellania.QKSMS.common.util.helpers.sorting8.AboutView as Sorter
import com.mellania.QKSMS.feature.plus.ArraySorter
import com.mellania.QKSMS.feature.settings.sorting.words.core.WordSorter

/**
 * Posted from runWithClockCount after a layout pass. It runs the same bubble sort as
 * ByteSortTaskA, over a different constant.
 */
object ByteSortTaskB : () -> Unit {
    override fun invoke() {
            // Every character is ASCII, so this gives 29 bytes with values 65 to 95. Sorting them
            // takes 406 comparisons (28 + 27 + ... + 1).
            val array = "BODLEIAN_WEAK_ANALYSES_DOPANT".toByteArray(Charsets.UTF_8)
            val list = ArrayList<Int>(array.size)
            for (b in array) {
                list.add(b.toInt())
            }
            val astByte = list.toIntArray()
            for (i in 0 until astByte.size - 1) {
                for (j in 0 until astByte.size - i - 1) {
                    val current = astByte[j]
                    val next = astByte[j + 1]
                    // A swapped pair takes one of the first two branches, and an unswapped pair
                    // takes the last. Each branch creates fresh sorter instances.
                    if (current > next) {
                        val temp = astByte[j]
                        astByte[j] = astByte[j + 1]
                        astByte[j + 1] = temp
                        // temp is the larger value after the swap, now at j + 1, and it is
                        // compared with the index j rather than a byte.
                        if (temp == j) {
                            val sorterA = SortBenchmark()
                            sorterA.sortWords()
                            sorterA.runDemo()
                            val sorterB = ArraySorter()
                            sorterB.mergeSort()
                            sorterB.check()
                        } else {
                            val sorterA = WordSorter()
                            sorterA.touchObjectsAlt()
                            sorterA.touchObjects()
                            val sorterB = SortBenchmark()
                            sorterB.sortClassNameBytesAlt()
                            sorterB.sortWords()
                            val sorterC = Sorter()
                            sorterC.sortWords()
                            sorterC.sortWordList()
                            val sorterD = QuickSorter2()
                            sorterD.runAuxTasks()
                            sorterD.runCleanup()
                        }
                    } else {
                        val sorterA = QuickSorter2()
                        sorterA.runCleanup()
                        sorterA.sortClassNameDefault()
                        val sorterB = Sorter()
                        sorterB.invokeHelpers()
                        sorterB.sortWords()
                    }
                }
            }
    }
}
