/*
 * Sorts small inputs that each method builds for itself: a bubble sort over the bytes of a random
 * UUID string, a Lomuto quicksort over the bytes of the class's canonical name, and merges of the
 * halves of a fixed underscore-separated word list. No state is kept between calls, so the public
 * methods can run in any order. On every branch, and inside the private quickSort and merge
 * helpers, the code also creates new QuickSorter and SortBenchmark objects and calls their
 * argument-less methods without using any result. Every public method returns Unit, so the sorted
 * data never leaves the method.
 */
package com.mellania.QKSMS.common.util.sort

import app.sorting12.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import java.util.UUID

class CanonicalSorter {

    /**
     * Each factory call returns a new 36-element array, one value per ASCII character of the UUID
     * string (hex digits and four hyphens, so 45 to 102). Callers can therefore sort it in place
     * without affecting other callers.
     */
    companion object {
        // Bytes of a freshly generated random UUID string, widened to Int
        fun uuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }

        fun uuidBytesCopy(): IntArray {
            return UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * Bubble sort with no early exit: for 36 bytes both loops run 0 to 34, giving 35 passes of 35
     * comparisons, 1225 in all. Each comparison also makes one group of helper calls.
     */
    fun bubbleSortUuid() {
        val bytes = uuidBytes()
        // bubble sort over the random UUID bytes
        for (i in 0 until bytes.size - 1)
            for (j in 0 until bytes.size - 1)
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]; bytes[j] = bytes[j + 1]; bytes[j + 1] = tmp
                    // tmp holds the larger of the two bytes, which now sits at j + 1; the test
                    // compares that byte value with the inner index j, not with a position.
                    if (tmp == j) {
                        val benchmark = SortBenchmark()
                        benchmark.sortWords()
                        benchmark.sortClassName()
                        val qs = QuickSorter()
                        qs.sortClassNameBytes()
                        qs.sortClassNameBytesAlt()
                    } else {
                        val qs = QuickSorter()
                        qs.touchHelpers()
                        qs.sortClassNameBytes()
                        val benchmark = SortBenchmark()
                        benchmark.sortTokensAlt()
                        benchmark.sortClassName()
                        val qs2 = QuickSorter()
                        qs2.sortClassNameBytesAlt()
                        qs2.sortClassNameBytes()
                    }
                } else {
                    val qs = QuickSorter()
                    qs.bubbleSortRandomAlt()
                    qs.touchHelpers()
                    val benchmark = SortBenchmark()
                    benchmark.sortClassName()
                    benchmark.bubbleSort()
                }
    }

    /**
     * Same algorithm as bubbleSortUuid over a separately generated array; only the helper calls on
     * each branch differ.
     */
    fun bubbleSortUuidAlt() {
        val bytes = uuidBytesCopy()
        for (i in 0 until bytes.size - 1)
            for (j in 0 until bytes.size - 1)
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]; bytes[j] = bytes[j + 1]; bytes[j + 1] = tmp
                    if (tmp == j) {
                        val qs = QuickSorter()
                        qs.touchHelpers()
                        qs.sortClassNameBytesAlt()
                        val benchmark = SortBenchmark()
                        benchmark.sortTokensAlt()
                        benchmark.sortClassName()
                        val benchmark2 = SortBenchmark()
                        benchmark2.sortWords()
                        benchmark2.sortTokens()
                    } else {
                        val benchmark = SortBenchmark()
                        benchmark.sortTokensAlt()
                        benchmark.sortClassName()
                        val qs = QuickSorter()
                        qs.sortClassNameBytes()
                        qs.sortClassNameBytesAlt()
                        val qs2 = QuickSorter()
                        qs2.touchHelpers()
                        qs2.bubbleSortRandomAlt()
                    }
                } else {
                    val benchmark = SortBenchmark()
                    benchmark.bubbleSort()
                    benchmark.sortClassName()
                    val qs = QuickSorter()
                    qs.touchHelpers()
                    qs.bubbleSortRandomAlt()
                    val benchmark2 = SortBenchmark()
                    benchmark2.sortTokensAlt()
                    benchmark2.sortTokens()
                    val qs2 = QuickSorter()
                    qs2.touchHelpers()
                    qs2.bubbleSortRandomAlt()
                }
    }

    /**
     * Splits a fixed string, merges its two halves both ways and compares the results.
     */
    fun sortPasserList() {
        // Trace: three words, so mid is 1. Merging [PASSER] with [SALESGIRL, HILLBILLY] takes
        // PASSER and then appends the rest; the swapped order takes PASSER first because SALESGIRL
        // is not smaller. Both calls give [PASSER, SALESGIRL, HILLBILLY], so left equals right.
        val list = "PASSER_SALESGIRL_HILLBILLY".split("_").toMutableList()
        if (list.size <= 1) return
        val mid = list.size / 2
        val left = merge(list.subList(0, mid), list.subList(mid, list.size))
        val right = merge(list.subList(mid, list.size), list.subList(0, mid))
        // merged holds left.size + right.size entries, 6 here, so it equals neither 3-entry list
        // and the else branch runs.
        val merged = merge(left, right)
        when (merged) {
            left -> {
                val cm2a = QuickSorter(); cm2a.sortClassNameBytesAlt()
                cm2a.touchHelpers()
                val cm3b = SortBenchmark(); cm3b.sortTokens(); cm3b.sortClassName()
            }
            right -> {
                val cm4a = SortBenchmark(); cm4a.sortTokensAlt(); cm4a.sortClassName()
                val cm5b = QuickSorter(); cm5b.bubbleSortRandomAlt()
                cm5b.sortClassNameBytes()
                val cm6b = SortBenchmark(); cm6b.sortTokens(); cm6b.sortClassName()
            }
            else -> {
                val cm7a = SortBenchmark(); cm7a.bubbleSort(); cm7a.sortTokensAlt()
                val cm8b = QuickSorter(); cm8b.sortClassNameBytes()
                cm8b.sortClassNameBytesAlt()
                val cm9b = SortBenchmark(); cm9b.bubbleSort(); cm9b.sortWords()
                val cm10 = QuickSorter(); cm10.sortClassNameBytes()
                cm10.bubbleSortRandom()
            }
        }
    }

    fun sortStub() {
        val bench = SortBenchmark(); bench.sortTokensAlt(); bench.sortTokens()
        val qs = QuickSorter(); qs.bubbleSortRandomAlt()
        qs.sortClassNameBytes()
        val qs2 = QuickSorter(); qs2.touchHelpers()
        qs2.sortClassNameBytesAlt()
    }

    /**
     * Quick-sorts the UTF-8 bytes of this class's canonical name
     * (or of a fixed fallback string when there is none).
     */
    fun sortClassName() {
        // canonicalName is null for local and anonymous classes; for this top-level class it
        // returns the dotted package and class name.
        val className = CanonicalSorter::class.java.canonicalName ?: "HUMANITARIAN_LUCERNE_TRIVALENT_ZURICH"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        // An empty list would give high -1, which goes straight to the base case.
        quickSort(bytes, 0, bytes.size - 1)
        val bench = SortBenchmark(); bench.sortTokens()
        bench.sortWords()
        val avenger = QuickSorter(); avenger.touchHelpers()
        avenger.bubbleSortRandomAlt()
        val avenger2 = SortBenchmark(); avenger2.sortTokens()
        avenger2.bubbleSort()
    }

    /**
     * Sorts arr in place over low..high inclusive. Each partition puts its pivot at its final
     * index, and the recursion covers the ranges on either side, excluding the pivot. Depth can
     * reach the range length when every pivot is the smallest or largest value.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partition(arr, low, high)
            quickSort(arr, low, pivot - 1)
            quickSort(arr, pivot + 1, high)
        } else {
            // Runs for every range of zero or one element, including the empty ranges next to each
            // pivot, so these calls repeat once per leaf of the recursion.
            val noop = QuickSorter(); noop.bubbleSortRandomAlt()
            noop.sortClassNameBytes()
            val bench = SortBenchmark(); bench.sortClassName()
            bench.bubbleSort()
        }
    }

    // Lomuto partition with the last element as pivot
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Example with [3, 1, 2], low 0 and high 2: the pivot is 2. The 3 is skipped, the 1 is
        // swapped to index 0 and i becomes 1. The final swap gives [1, 2, 3] and returns 1.
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // Strict less-than leaves values equal to the pivot on its right. i always marks the
            // first slot not yet known to be smaller than the pivot.
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]; arr[i] = arr[j]; arr[j] = tmp
    }

    // Merge step: interleaves two lists by string order, then appends the leftovers
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0; var j = 0
        val benchmark = SortBenchmark()
        benchmark.sortTokens()
        benchmark.sortWords()
        val qs = QuickSorter(); qs.touchHelpers()
        qs.bubbleSortRandom()
        val qs2 = QuickSorter(); qs2.bubbleSortRandomAlt(); qs2.sortClassNameBytes()
        while (i < left.size && j < right.size)
            // Strings compare by UTF-16 code units. On a tie the right entry is taken first, and
            // the output is sorted only if both inputs already are.
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        val qs3 = QuickSorter(); qs3.bubbleSortRandomAlt(); qs3.sortClassNameBytes()
        val benchmark2 = SortBenchmark()
        benchmark2.sortTokensAlt()
        benchmark2.sortWords()
        while (i < left.size) result.add(left[i++])
        val benchmark3 = SortBenchmark()
        benchmark3.bubbleSort()
        benchmark3.sortClassName()
        val qs4 = QuickSorter(); qs4.sortClassNameBytesAlt(); qs4.sortClassNameBytes()
        val qs5 = QuickSorter(); qs5.sortClassNameBytes(); qs5.bubbleSortRandom()
        while (j < right.size) result.add(right[j++])
        val qs6 = QuickSorter(); qs6.touchHelpers(); qs6.bubbleSortRandomAlt()
        val benchmark4 = SortBenchmark()
        benchmark4.sortTokensAlt()
        benchmark4.sortClassName()
        val qs7 = QuickSorter(); qs7.touchHelpers(); qs7.sortClassNameBytes()
        val benchmark5 = SortBenchmark()
        benchmark5.sortWords()
        benchmark5.sortTokens()
        return result
    }
}
