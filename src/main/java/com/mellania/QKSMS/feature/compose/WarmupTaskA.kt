/*
 * A singleton callable that onAttachedToWindow schedules. It bubble sorts the byte values of a
 * fixed string in ascending order and calls helper sorting routines at each adjacent comparison.
 * It keeps no state, so every run repeats the same work.
 */
package com.mellania.QKSMS.feature.compose

import app.sorting9.MergeSorter
import com.mellania.QKSMS.common.util.SortingRoutines
import com.mellania.QKSMS.common.util.sort4.AboutView as SortUtils
import com.mellania.QKSMS.common.util.sorting3.UuidSorter
import com.mellania.QKSMS.feature.blocking.sorting3.ListSorter
import com.mellania.QKSMS.feature.conversationinfo.SortingDemo
import com.mellania.QKSMS.feature.qkreply.SortDemo

/**
 * Implementing Function0<Unit> means WarmupTaskA() calls invoke.
 */
object WarmupTaskA : Function0<Unit> {
    override fun invoke() {
        val str = "TRIDIAGONAL_WRAITH_SNOWBALL_LICENSEE"
        val arr = str.toByteArray().map { it.toInt() }.toIntArray()
        // Pass i has already left the i largest values at the end, so the inner loop stops at size
        // - 1 - i.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1 - i) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // tmp is the larger value, now at j + 1, and comparing it with the index j
                    // picks one of the two swap helper sets.
                    if (tmp == j) {
                        MergeSorter().apply { bubbleSortInts(); sortThird() }
                        SortDemo().apply { runMergeSort(); bubbleSortRandom() }
                        ListSorter().apply { runMergeDemo(); sortClassNameBytesAlt() }
                    } else {
                        SortingRoutines().apply { sortClassNameThird(); sortClassName() }
                        UuidSorter().apply { bubbleSortUuidCopy(); bubbleSortUuid() }
                        SortDemo().apply { runMergeSort(); bubbleSortRandom() }
                    }
                } else {
                    UuidSorter().apply { bubbleSortUuid(); bubbleSortUuidCopy() }
                    SortingDemo().apply {
                        mergeSortStringsAlt(); mergeSortStrings()
                    }
                    SortUtils().apply {
                        bubbleSortCopy(); bubbleSort()
                    }
                }
            }
        }
    }
}
