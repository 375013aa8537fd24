/*
 * Builds fresh RandomUuidSorter, Sorter and SortBenchmark instances and calls fixed pairs of their
 * methods. The class has no fields, so its methods can run in any order. sortUuidBytes is the only
 * method that sorts data itself: it bubble-sorts the bytes of a new random UUID string in place
 * and, after every adjacent comparison, runs one of three call groups, chosen by whether a swap
 * happened and by a test on the swapped value.
 */
package com.mellania.QKSMS.common.util.sorting2

import app.sort6.Sorter
import app.sorting11.SortBenchmark
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import java.util.UUID

class UuidByteSorter {

    companion object {
        // UTF-8 bytes of a random UUID string, widened to ints
        fun uuidBytes(): IntArray {
            // Same 36 values between 45 and 102 as StringMergeSorter.uuidBytes, in a new array
            // each call.
            return UUID.randomUUID().toString().toByteArray().map(Byte::toInt).toIntArray()
        }
    }

    // region Init tasks
    fun runInitTasks() {
        val emitSampler = RandomUuidSorter()
        emitSampler.quickSortUuid()
        emitSampler.bubbleSortUuid()

        val sortSampler = Sorter()
        sortSampler.exerciseGauges()
        sortSampler.bubbleSortAlt()

        // The fully qualified name is the same SortBenchmark type that sortUuidBytes uses through
        // the import.
        val sortDemo = app.sorting11.SortBenchmark()
        sortDemo.bubbleSort()
        sortDemo.sortCanonicalNameByQuick()
        val sortDemoTwo = app.sorting11.SortBenchmark()
        sortDemoTwo.sortCanonicalNameByQuick()
        sortDemoTwo.runMergeSort()
    }
    // endregion

    fun sortUuidBytes() {
        // The array is local and dropped at return, so only the call groups run during the 35 × 35
        // comparisons reach the rest of the program.
        val uuidBytes = uuidBytes()
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                // The strict > leaves equal neighbours in place and sends them to the outer else
                // group.
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val tmp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = tmp

                    // tmp is the larger value, now at j + 1, and it is compared with the position
                    // j.
                    if (tmp == j) {
                        val sortSampler = Sorter()
                        sortSampler.sortStrings()
                        sortSampler.exerciseGauges()

                        val perfSampler = SortBenchmark()
                        perfSampler.runMergeSort()
                        perfSampler.runTraceSort()

                        val emitSampler = RandomUuidSorter()
                        emitSampler.quickSortUuid()
                        emitSampler.emitReport()

                        val sortSampler2 = Sorter()
                        sortSampler2.runQuickSortDemo()
                        sortSampler2.sortStrings()
                    } else {
                        val sortSampler = Sorter()
                        sortSampler.sortStrings()
                        sortSampler.bubbleSort()

                        val perfSampler = SortBenchmark()
                        perfSampler.runMergeSort()
                        perfSampler.sortCanonicalName()

                        val emitSampler = RandomUuidSorter()
                        emitSampler.emitReport()
                        emitSampler.sortClassNameBytes()

                        val sortSampler2 = Sorter()
                        sortSampler2.exerciseTallies()
                        sortSampler2.exerciseGauges()
                    }
                } else {
                    // Runs for every pair already in order, equal pairs included.
                    val sortSampler = Sorter()
                    sortSampler.runQuickSortDemo()
                    sortSampler.bubbleSortAlt()

                    val emitSampler = RandomUuidSorter()
                    emitSampler.sortClassNameBytes()
                    emitSampler.quickSortUuid()

                    val perfSampler = SortBenchmark()
                    perfSampler.sortCanonicalName()
                    perfSampler.runTraceSort()
                }
            }
        }
    }

    // region Final tasks
    fun runFinalTasks() {
        // Runs two SortBenchmark calls and then two Sorter calls, each on its own new instance.
        val sortDemo = app.sorting11.SortBenchmark()
        sortDemo.runTraceSort()
        sortDemo.sortCanonicalNameByQuick()

        val sortSampler = Sorter()
        sortSampler.exerciseGauges()
        sortSampler.bubbleSort()
    }
    // endregion
}
