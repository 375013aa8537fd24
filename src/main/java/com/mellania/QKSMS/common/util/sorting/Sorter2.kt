/*
 * Sorts small in-memory sequences with a recursive quicksort, a bubble sort and a two-way merge,
 * and creates and calls other sorter classes at many points along the way. The sequences are the
 * byte codes of the class's canonical name, the characters of a random UUID string and three fixed
 * words. quickSort mutates one list in place through partition and swap, while merge builds and
 * returns a new list. Sorter2 has no fields, and each method creates its own data and helper
 * objects. The companion's randomUuidBytes supplies fresh input on every call to bubbleSort,
 * bubbleSortCopy and warmUp.
 */
package com.mellania.QKSMS.common.util.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.scheduled.SortHelper
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

class Sorter2 {
    /**
     * Sorts the inclusive range start..end in place by recursing around partition's pivot. The
     * defaults cover the whole list, so an empty list gives end = -1 and goes straight to the else
     * branch, as does a single element. Every leaf of the recursion, meaning each range of zero or
     * one element, runs the else branch, so those calls happen many times per sort.
     */
    private fun quickSort(
        values: MutableList<Int>,
        start: Int = 0,
        end: Int = values.size - 1,
    ) {
        if (start < end) {
            // pivot is the pivot's final index and both recursive calls exclude it, so each level
            // shrinks the range by at least one and the recursion ends.
            val pivot = partition(values, start, end)
            quickSort(values, start, pivot - 1)
            quickSort(values, pivot + 1, end)
        } else {
            // touch unrelated sorters at the base of the recursion
            val sortBenchmark = SortBenchmark()
            sortBenchmark.bubbleSort()
            sortBenchmark.sortWords()

            val scheduledSort = SortHelper()
            scheduledSort.sortCanonicalNameQuick()
            scheduledSort.sortCanonicalNameMerge()

            val themeSort = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
            themeSort.sortNameBytes()
            themeSort.runFirstPass()

            val uuidSort = UuidSorter()
            uuidSort.bubbleSortThird()
            uuidSort.bubbleSortFirst()
        }
    }

    fun sortCanonicalName() {
        // canonicalName is null for local or anonymous classes, so the literal is used only in
        // that null case.
        val name = Sorter2::class.java.canonicalName ?: "SUBTRAHEND_BAYLOR_SCAMP_HUNGARY"
        // Each UTF-8 byte becomes an Int. The list must be mutable because quickSort swaps its
        // elements in place.
        val values = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSort(values)

        // call unrelated sorting algorithms before the method ends
        val uuidSort = UuidSorter()
        uuidSort.sortClassName()
        uuidSort.bubbleSortThird()

        val themeSort = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        themeSort.runSecondPass()
        themeSort.runFirstPass()

        val sortBenchmark = SortBenchmark()
        sortBenchmark.sortWords()
        sortBenchmark.sortClassName()
    }

    /**
     * Runs a fixed sequence of helper calls and takes no input and returns no result of its own.
     */
    fun runPasses() {
        val uuidSort = UuidSorter()
        uuidSort.sortClassName()
        uuidSort.bubbleSortThird()

        val scheduledSort = SortHelper()
        scheduledSort.bubbleSortRandomB()
        scheduledSort.sortCanonicalNameQuick()

        val themeSort = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        themeSort.runThirdPass()
        themeSort.sortNameBytes()
    }

    /**
     * The last element is the pivot, values strictly smaller are moved to the front, and then the
     * pivot is swapped to index. For example, [3,1,2] gives pivot 2, and only 1 is smaller, so it
     * goes to slot 0, giving [1,3,2] with index 1; the final swap makes [1,2,3] and returns 1.
     * Values equal to the pivot stay on its right.
     */
    private fun partition(values: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = values[end]
        var index = start
        for (i in start until end) {
            if (values[i] < pivot) {
                swap(values, index, i)
                index++
            }
        }
        swap(values, index, end)
        return index
    }

    /**
     * Both indices must be in range, and a == b leaves the list unchanged.
     */
    private fun swap(values: MutableList<Int>, a: Int, b: Int) {
        val tmp = values[a]
        values[a] = values[b]
        values[b] = tmp
    }

    fun bubbleSort() {
        // UUID.toString gives 36 characters, so data holds 36 codes and each loop runs 35 times,
        // for 1225 comparisons in all.
        val data = randomUuidBytes()
        // Each outer pass rescans the full range without shrinking or stopping early, so the
        // number of comparisons is fixed whatever the input order.
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // temp now holds the larger value, which has just moved to j + 1, and this
                    // test compares that value with the inner index j.
                    if (temp == j) {
                        val demo = UuidSorter()
                        demo.bubbleSortThird()
                        demo.sortSplit()

                        val helper = SortHelper()
                        helper.sortCanonicalNameMerge()
                        helper.runDemoSortAll()

                        val bench = SortBenchmark()
                        bench.sortTokens()
                        bench.sortWords()
                    } else {
                        val themeSort = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                        themeSort.sortNameBytes()
                        themeSort.runFirstPass()

                        val uuidSort = UuidSorter()
                        uuidSort.bubbleSortSecond()
                        uuidSort.bubbleSortFirst()

                        val bench = SortBenchmark()
                        bench.sortTokensAlt()
                        bench.sortWords()
                    }
                } else {
                    val sortAgain = SortBenchmark()
                    sortAgain.sortClassName()
                    sortAgain.bubbleSort()

                    val themeSort = SortHelper()
                    themeSort.runDemoSortAll()
                    themeSort.sortCanonicalNameMerge()

                    val moreThemeSort = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                    moreThemeSort.runThirdPass()
                    moreThemeSort.runFirstPass()

                    val demo = UuidSorter()
                    demo.sortClassName()
                    demo.bubbleSortThird()
                }
            }
        }
    }

    fun mergeSort() {
        // Splitting on underscores gives three words, so n = 3 and mid = 1.
        val list = "SEAHORSE_CANDELABRA_SYRUP".split("_").toMutableList()
        val n = list.size
        if (n <= 1) return

        val mid = n / 2
        // Traced through merge, left = merge([SEAHORSE], [CANDELABRA, SYRUP]) = [CANDELABRA,
        // SEAHORSE, SYRUP], and right, built from the same halves in the other order, comes out as
        // the same three words.
        val left = merge(list.subList(0, mid), list.subList(mid, n))
        val right = merge(list.subList(mid, n), list.subList(0, mid))
        // Merging two 3-element lists yields 6 elements, so merged differs in size from both left
        // and right, and for this input the final else branch runs.
        val merged = merge(left, right)

        if (merged == left) {
            // merged result equals the first merge
            val sortBenchmark = SortBenchmark()
            sortBenchmark.sortWords()
            sortBenchmark.sortTokens()

            val uuidSort = UuidSorter()
            uuidSort.bubbleSortFirst()
            uuidSort.sortSplit()

            val demoSort = SortHelper()
            demoSort.sortCanonicalNameQuick()
            demoSort.sortCanonicalNameMerge()
        } else if (merged == right) {
            // merged result equals the second merge
            val secondSort = SortHelper()
            secondSort.bubbleSortRandomB()
            secondSort.runDemoSortAll()

            val uuidSort = UuidSorter()
            uuidSort.sortClassName()
            uuidSort.bubbleSortFirst()

            val themeSort = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
            themeSort.runFirstPass()
            themeSort.sortNameBytes()

            val moreSort = SortBenchmark()
            moreSort.sortWords()
            moreSort.bubbleSort()
        } else {
            // merged result matches neither merge
            val remaining = SortHelper()
            remaining.sortCanonicalNameQuick()
            remaining.bubbleSortRandomA()

            val uuidSort = UuidSorter()
            uuidSort.bubbleSortThird()
            uuidSort.sortClassName()

            val themeSort = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
            themeSort.sortNameBytesReverse()
            themeSort.sortNameBytes()
        }
    }

    /**
     * Two-pointer merge whose output is sorted only if both inputs are sorted. It compares with
     * String's lexicographic compareTo, and because the test is strict, a tie takes the right
     * element first. The helper calls between the loops do not touch i, j or result.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        // invoke merge helpers that live in separate classes
        val quickPrep = SortBenchmark()
        quickPrep.sortWords()
        quickPrep.sortTokensAlt()

        val uuidSort = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        uuidSort.sortNameBytesReverse()
        uuidSort.runSecondPass()

        val demoHelper = SortHelper()
        demoHelper.sortCanonicalNameQuick()
        demoHelper.bubbleSortRandomB()

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        // interleave a few unrelated helpers before finishing the merge
        val uuidHelper = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        uuidHelper.sortNameBytes()
        uuidHelper.runThirdPass()

        val benchmark = SortBenchmark()
        benchmark.sortClassName()
        benchmark.sortTokens()

        val helper = SortHelper()
        helper.sortCanonicalNameQuick()
        helper.sortStrings()

        // At most one of the two tail loops adds anything, since the first loop stopped once one
        // side was used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val quick = SortBenchmark()
        quick.sortWords()
        quick.sortTokensAlt()

        val sorter = SortHelper()
        sorter.bubbleSortRandomB()
        sorter.sortStrings()

        val fallback = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        fallback.runSecondPass()
        fallback.runThirdPass()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val moreHelpers = UuidSorter()
        moreHelpers.bubbleSortSecond()
        moreHelpers.bubbleSortFirst()

        val demoColor = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        demoColor.runSecondPass()
        demoColor.runFirstPass()

        val quickish = SortBenchmark()
        quickish.sortClassName()
        quickish.sortTokens()

        val remainStrings = SortHelper()
        remainStrings.sortStrings()
        remainStrings.sortCanonicalNameMerge()

        return result
    }

    companion object {
        fun randomUuidBytes(): IntArray {
            // randomUUID gives a new random value on each call, so each caller sorts different
            // input.
            val uuid = UUID.randomUUID().toString()
            // Returns 36 Ints, one per character of the hyphenated hex form.
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Passes a new mutable list of a fresh UUID's byte codes and returns whatever bubbleSortItems
     * returns.
     */
    fun bubbleSortCopy() = bubbleSortItems(randomUuidBytes().toMutableList())

    /**
     * Hands this instance to classNameCodes and passes the result to quickSortItems.
     */
    fun sortByClassName() = quickSortItems(classNameCodes(this))

    /**
     * Builds the same input as bubbleSortCopy but passes it to quickSortItems.
     */
    fun warmUp() = quickSortItems(randomUuidBytes().toMutableList())
}
