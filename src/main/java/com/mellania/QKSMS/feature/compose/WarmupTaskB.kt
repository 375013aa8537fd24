/*
 * An internal singleton callable that onMeasure schedules through the settled-clock post. It
 * bubble sorts a fixed string's byte values in ascending order and runs one of three helper sets
 * at each adjacent comparison: two for swapped pairs, chosen by value against index, and one for
 * pairs already in order. It keeps no state between runs.
 */
package com.mellania.QKSMS.feature.compose

import app.sorting9.MergeSorter
import com.mellania.QKSMS.common.sort.SortBenchmark
import com.mellania.QKSMS.common.util.SortingRoutines
import com.mellania.QKSMS.common.util.sort4.AboutView as SortUtils
import com.mellania.QKSMS.common.util.sorting3.UuidSorter
import com.mellania.QKSMS.feature.blocking.sorting2.MergeSorter2
import com.mellania.QKSMS.feature.conversationinfo.SortingDemo

/**
 * Function0<Unit> makes WarmupTaskB() a call to invoke, which is how the scheduling lambda in
 * LazyInflateLayout runs it.
 */
internal object WarmupTaskB : Function0<Unit> {
    override fun invoke() {
        val str = "CARICATURE_ATHENA_POMOLOGY"
        val arr = str.toByteArray().map { it.toInt() }.toIntArray()
        // For n bytes there are n - 1 passes, and each pass moves the largest remaining value to
        // the end.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1 - i) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // Branches on whether the larger value that was swapped to j + 1 equals the
                    // current index j.
                    if (tmp == j) {
                        SortingRoutines().apply { mergeSortStrings(); sortClassNameAlt() }
                        UuidSorter().apply { bubbleSortUuid(); bubbleSortUuidCopy() }
                        MergeSorter2().apply { checkMergeSortOfList(); checkMergeSortOfWords() }
                    } else {
                        SortingDemo().apply { bubbleSort(); runSortDemo() }
                        MergeSorter2().apply { checkMergeSortOfWords(); bubbleSortRandomBytes() }
                        SortUtils().apply { mergeSortWords(); bubbleSort() }
                        SortBenchmark().apply { runDemo(); runChecks() }
                    }
                } else {
                    MergeSorter2().apply {
                        bubbleSortRandomBytes(); checkMergeSortOfList()
                    }
                    SortingRoutines().apply {
                        sortClassName(); runBatch()
                    }
                    UuidSorter().apply {
                        quickSortClassName(); mergeSortText()
                    }
                    MergeSorter().apply {
                        sortFirst(); sortThird()
                    }
                }
            }
        }
    }
}
