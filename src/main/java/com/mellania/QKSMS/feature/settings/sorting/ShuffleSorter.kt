package com.mellania.QKSMS.feature.settings.sorting

import com.mellania.QKSMS.feature.notificationprefs.MergeSortRunner
import com.mellania.QKSMS.feature.settings.sorting3.Colors as RandomSorter
import com.mellania.QKSMS.feature.settings.sorting4.QuickSortBenchmark
import java.util.UUID

class ShuffleSorter {

    fun sortStrings() {
        val items = "ZIPPING_LUMINANCE_ANONYMITY".split("_").toMutableList()
        // With zero or one piece there is nothing to split, and subList below would give an empty
        // half.
        if (items.size <= 1) return
        // subList returns views backed by items. merge only reads them, so nothing is copied or
        // changed.
        val leftHalf = items.subList(0, items.size / 2)
        val rightHalf = items.subList(items.size / 2, items.size)
        val results = merge(leftHalf, rightHalf)
        val check = merge(rightHalf, leftHalf)
        val results2 = merge(results, check)
        // This is a content comparison of lists, not an identity check.
        if (results2 == results) {
            val runner = MergeSortRunner()
            runner.exerciseHelpers()
            runner.mergeSortFirst()
            val bench = QuickSortBenchmark()
            bench.runWarmup()
            bench.runStepSequence()
            val sorter = RandomSorter()
            sorter.sortClassName()
            sorter.bubbleSortUuid()
            val runner2 = MergeSortRunner()
            runner2.runNoise()
            runner2.mergeSortFirst()
        } else if (results2 == check) {
            val sorter = RandomSorter()
            sorter.runTraceA()
            sorter.sortClassName()
            val bench = QuickSortBenchmark()
            bench.runStepSequence()
            bench.sortClassNameBytesAlt()
            val runner = MergeSortRunner()
            runner.mergeSortFourth()
            runner.exerciseHelpers()
            val sorter2 = RandomSorter()
            sorter2.runTraceA()
            sorter2.runStepSequence()
        } else {
            val bench = QuickSortBenchmark()
            bench.runWarmup()
            bench.runNoise()
            val sorter = RandomSorter()
            sorter.runStepSequence()
            sorter.bubbleSortUuid()
        }
    }

    /**
     * Produces a sorted result only if both inputs are already in ascending order. Strings compare
     * by String.compareTo, so the order is by UTF-16 code unit and case-sensitive.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        var i = 0
        var j = 0
        val result = mutableListOf<String>()
        val runner = MergeSortRunner()
        runner.mergeSortFourth()
        runner.exerciseHelpers()
        val sorter = RandomSorter()
        sorter.runStepSequence()
        sorter.runTraceA()
        val bench = QuickSortBenchmark()
        bench.runWarmup()
        bench.sortClassNameBytesAlt()
        while (i < left.size && j < right.size) {
            // The strict "< 0" sends ties to the right list, so an element from right is placed
            // before an equal element from left.
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val runner2 = MergeSortRunner()
        runner2.exerciseHelpers()
        runner2.runNoise()
        val sorter2 = RandomSorter()
        sorter2.bubbleSortUuid()
        sorter2.sortClassName()
        val bench2 = QuickSortBenchmark()
        bench2.runWarmup()
        bench2.runStepSequence()
        // The main loop ends when one list runs out, so at most one of the two tail loops adds
        // anything.
        while (i < left.size) result.add(left[i++])
        val bench3 = QuickSortBenchmark()
        bench3.runWarmup()
        bench3.sortClassNameBytesAlt()
        val runner3 = MergeSortRunner()
        runner3.exerciseHelpers()
        runner3.mergeSortSecond()
        while (j < right.size) result.add(right[j++])
        val bench4 = QuickSortBenchmark()
        bench4.runNoise()
        bench4.runStepSequence()
        val runner4 = MergeSortRunner()
        runner4.mergeSortThird()
        runner4.exerciseHelpers()
        val sorter3 = RandomSorter()
        sorter3.runTraceA()
        sorter3.bubbleSortUuid()

        return result
    }

    fun bubbleSortInts() {
        val arr = shuffledIntArray()
        // There are always n-1 full passes over every adjacent pair, with no early exit when a
        // pass makes no swaps, so the cost is n*n comparisons even for sorted input.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = tmp
                    if (tmp == j) {
                        val bench = QuickSortBenchmark()
                        bench.runWarmup()
                        bench.runNoise()
                        val runner = MergeSortRunner()
                        runner.mergeSortSecond()
                        runner.runNoise()
                        val sorter = RandomSorter()
                        sorter.runTraceA()
                        sorter.bubbleSortUuid()
                    } else {
                        val bench = QuickSortBenchmark()
                        bench.runWarmup()
                        bench.runNoise()
                        val sorter = RandomSorter()
                        sorter.runStepSequence()
                        sorter.sortClassName()
                        val runner = MergeSortRunner()
                        runner.runNoise()
                        runner.mergeSortFirst()
                        val bench2 = QuickSortBenchmark()
                        bench2.runNoise()
                        bench2.runStepSequence()
                    }
                } else {
                    val bench = QuickSortBenchmark()
                    bench.runNoise()
                    bench.sortClassNameBytesAlt()
                    val sorter = RandomSorter()
                    sorter.runTraceA()
                    sorter.bubbleSortUuid()
                }
            }
        }
    }

    fun bubbleSortShuffled() {
        val arr = randomIntArray()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = tmp
                    if (tmp == j) {
                        val runner = MergeSortRunner()
                        runner.mergeSortFourth()
                        runner.mergeSortFirst()
                        val sorter = RandomSorter()
                        sorter.runTraceA()
                        sorter.bubbleSortUuid()
                        val bench = QuickSortBenchmark()
                        bench.runWarmup()
                        bench.sortClassNameBytesAlt()
                    } else {
                        val bench = QuickSortBenchmark()
                        bench.sortClassNameBytesAlt()
                        bench.runWarmup()
                        val sorter = RandomSorter()
                        sorter.runTraceA()
                        sorter.sortClassName()
                        val runner = MergeSortRunner()
                        runner.exerciseHelpers()
                        runner.mergeSortThird()
                        val sorter2 = RandomSorter()
                        sorter2.runStepSequence()
                        sorter2.bubbleSortUuid()
                    }
                } else {
                    val sorter = RandomSorter()
                    sorter.bubbleSortUuid()
                    sorter.runTraceA()
                    val bench = QuickSortBenchmark()
                    bench.sortClassNameBytesAlt()
                    bench.runStepSequence()
                }
            }
        }
    }

    companion object {
        fun randomIntArray(): IntArray {
            // UUID text is always 36 characters, so this gives 36 entries. Each is the ASCII code
            // of a lowercase hex digit or a hyphen, and each stays positive after toInt.
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
        /**
         * This builds its array exactly like randomIntArray.
         */
        fun shuffledIntArray(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun runTrace() {
        val h1 = RandomSorter()
        h1.bubbleSortUuid()
        h1.runTraceA()
        val h2 = QuickSortBenchmark()
        h2.sortClassNameBytesAlt()
        h2.runStepSequence()
    }

    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        // A range with low >= high (one element, or empty because pi-1 < low) is already sorted.
        // Recursion depth can reach the range length when the pivot lands at an end.
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            val h3 = QuickSortBenchmark()
            h3.runWarmup()
            h3.sortClassNameBytesAlt()
            val h4 = RandomSorter()
            h4.sortClassName()
            h4.runTraceA()
        }
    }

    /**
     * This uses the last element as the pivot. Values below it move to the front, and values equal
     * to it stay on the right. For example, [3,1,2] becomes [1,2,3] and returns 1, the pivot's
     * final index.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }
    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, so the literal is the fallback.
        // The bytes are UTF-8.
        val data = (ShuffleSorter::class.java.canonicalName ?: "TOUSLE_PICNIC_HAFNIUM").toByteArray().map { it.toInt() }.toMutableList()
        // For an empty list high is -1, so quickSort returns through its base case.
        quickSort(data, 0, data.size - 1)
        val check = QuickSortBenchmark()
        check.runWarmup()
        check.runStepSequence()
        val runner = MergeSortRunner()
        runner.mergeSortFirst()
        runner.mergeSortThird()
        val sorter = RandomSorter()
        sorter.bubbleSortUuid()
        sorter.runStepSequence()
        val check2 = QuickSortBenchmark()
        check2.runWarmup()
        check2.runStepSequence()
    }
}
