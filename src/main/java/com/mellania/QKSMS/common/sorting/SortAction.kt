/*
 * Runs as the block that LazyInflateLayout passes to runOnMainThread, so when posted it executes
 * on the UI thread. Each comparison branches three ways: a swap whose moved value equals the
 * index, any other swap, and a pair already in order.
 */
package com.mellania.QKSMS.common.sorting

import app.sorting6.SortSuite
import com.mellania.QKSMS.common.util.sort2.SortBenchmark2
import com.mellania.QKSMS.common.util.sorting3.RandomQuickSort
import com.mellania.QKSMS.feature.blocking.StringSorter
import com.mellania.QKSMS.feature.compose.sort.ShuffleSorter

/**
 * Bubble-sorts the bytes of a fixed string, calling sorter helpers on each comparison.
 */
internal object SortAction : () -> Unit {
  /**
   * Implementing () -> Unit lets the object be passed where a function block is expected; data is
   * rebuilt on each call, so every invocation starts from the same unsorted codes.
   */
  override fun invoke() {
    // Letters to bubble-sort
    val data = "FIESTA_TINT_SPLENETIC_TOTEM".toByteArray().map { it.toInt() }.toIntArray()
    val n = data.size - 1
    var i = 0
    while (i < n) {
      var j = 0
      while (j < (data.size - i - 1)) {
        if (data[j] > data[j + 1]) {
          val tmp = data[j]
          data[j] = data[j + 1]
          data[j + 1] = tmp

          // tmp is the larger code moved right; j stays below 26 while every code is at least 65,
          // so swaps here take the else branch.
          if (tmp == j) {
            val alt = SortBenchmark2()
            alt.bubbleSortSecond()
            alt.quickSortPaddedName()
            val deadEnd = ShuffleSorter()
            deadEnd.exerciseCounters()
            deadEnd.mergeSortStrings()
          } else {
            val alt2 = SortBenchmark2()
            alt2.bubbleSortSecond()
            alt2.bubbleSortFirst()
            val rqs = RandomQuickSort()
            rqs.sortClassNameBytes()
            rqs.runDemo()
          }
        } else {
          val ss = SortSuite()
          ss.sortUuidBytes()
          ss.sortCompliantWords()
          val rqs = RandomQuickSort()
          rqs.sortClassNameBytes()
          rqs.runDemo()
          val s2 = StringSorter()
          s2.sortLines()
          s2.sortWords()
        }
        j++
      }
      i++
    }
  }
}
