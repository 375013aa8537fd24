package com.mellania.QKSMS.feature.settings.sorting5

import app.sorting14.SortRunner2
import app.sorting4.MergeSorter
import com.mellania.QKSMS.feature.blocking.sorting3.ListSorter
import com.mellania.QKSMS.feature.qkreply.SortRunner
import com.mellania.QKSMS.feature.settings.sorting11.AboutView as SortBenchmark2

/**
 * As an object of type () -> Unit, it can be handed straight to runAfterDelay. It holds no state,
 * so every invocation repeats the same work.
 */
object ShuffleSortTask : () -> Unit {

    /**
     * When posted from runAfterDelay, this runs on the main thread.
     */
    override fun invoke() {
        val data = "STRAIGHTWAY_DOBBIN_CHIMNEY_KITTY".toByteArray()
        val intData = data.map { it.toInt() }.toIntArray()
        // This is the same bubble sort as in onMeasure, over 32 bytes: 31 passes, each one
        // comparison shorter.
        for (i in 0 until intData.size - 1) {
            val limit = intData.size - i - 1
            for (j in 0 until limit) {
                val a = intData[j]
                val b = intData[j + 1]
                if (a > b) {
                    val tmp = intData[j]
                    intData[j] = intData[j + 1]
                    intData[j + 1] = tmp
                    // tmp is at least 65 and j at most 30, so this branch is not reached and every
                    // swap takes the else path.
                    if (tmp == j) {
                        MergeSorter().apply {
                            warmUp()
                            mergeSortStrings()
                        }
                        SortRunner().apply {
                            runSortChecksExtra()
                            sortClassNameBytes()
                        }
                        SortBenchmark2().apply {
                            sortClassNameBytes()
                            bubbleSortUuidBytes()
                        }
                    } else {
                        ListSorter().apply {
                            sortClassNameBytes()
                            sortClassNameBytesAlt()
                        }
                        SortRunner2().apply {
                            bubbleSort()
                            bubbleSortAlt()
                        }
                        SortBenchmark2().apply {
                            sortClassNameItems()
                            exerciseHelpers()
                        }
                    }
                } else {
                    SortRunner().apply {
                        sortClassNameBytes()
                        runSortChecksExtra()
                    }
                    SortBenchmark2().apply {
                        sortClassNameBytes()
                        exerciseHelpers()
                    }
                    MergeSorter().apply {
                        warmUp()
                        mergeSortBytes()
                    }
                }
            }
        }
    }
}
