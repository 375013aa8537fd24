package com.mellania.QKSMS.feature.blocking.layout

import app.interactor.SortBenchmark
import app.sorting15.QuickSorter2
import com.mellania.QKSMS.common.util.sort5.MergeSorter2
import com.mellania.QKSMS.feature.plus.ArraySorter
import com.mellania.QKSMS.feature.settings.sorting.words.core.WordSorter

/**
 * Posted to the main thread by runWithCount. It bubble sorts the bytes of its constant and calls
 * the sorters on every comparison.
 */
object ByteSortTaskA : () -> Unit {
    override fun invoke() {
            // Every character is ASCII, so UTF-8 gives one byte each: 26 values from 65 to 95.
            val array = "UNIX_GRUMBLE_EVADE_CARGILL".toByteArray(Charsets.UTF_8)
            val list = ArrayList<Int>(array.size)
            for (b in array) {
                list.add(b.toInt())
            }
            val astByte = list.toIntArray()
            for (i in 0 until astByte.size - 1) {
                for (j in 0 until astByte.size - i - 1) {
                    val current = astByte[j]
                    val next = astByte[j + 1]
                    // Every pair comparison, swapped or not, creates new sorter instances. A full
                    // run makes 325 comparisons (25 + 24 + ... + 1).
                    if (current > next) {
                        val temp = astByte[j]
                        astByte[j] = astByte[j + 1]
                        astByte[j + 1] = temp
                        // temp is the larger byte, now at j + 1, and it is compared against index
                        // j.
                        if (temp == j) {
                            val sorterA = MergeSorter2()
                            sorterA.runMergeSortChecksAlt()
                            sorterA.runMergeSortChecksExtra()
                            val sorterB = ArraySorter()
                            sorterB.check()
                            sorterB.verify()
                        } else {
                            val sorterA = WordSorter()
                            sorterA.touchObjectsAlt()
                            sorterA.sortWordsAscending()
                            val sorterB = MergeSorter2()
                            sorterB.runMergeSortChecksAlt()
                            sorterB.mergeSortWords()
                        }
                    } else {
                        val sorterA = QuickSorter2()
                        sorterA.sortClassNameThird()
                        sorterA.sortClassNameSecond()
                        val sorterB = MergeSorter2()
                        sorterB.runMergeSortChecksAlt()
                        sorterB.runMergeSortChecks()
                        val sorterC = SortBenchmark()
                        sorterC.sortClassNameBytesAlt()
                        sorterC.sortWords()
                        val sorterD = ArraySorter()
                        sorterD.bubbleSort()
                        sorterD.verify()
                    }
                }
            }
    }
}
