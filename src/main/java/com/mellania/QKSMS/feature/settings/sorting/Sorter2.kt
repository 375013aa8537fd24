/*
 * Sorts integer lists with a recursive quicksort that partitions on the last element, merges pairs
 * of string lists, and bubble-sorts an array built from a random UUID; each public run method
 * builds its own data and drives one of these. The three private quicksorts (quickSort, sortRange,
 * sortSubrange) share one shape: partition, recurse on both sides, and at each base case create
 * fresh helper objects and call them in a fixed order. The char, quick and heap demos turn this
 * class's canonical name into byte values for those sorts, and the merge demo splits a fixed
 * string on underscores. The class has no fields, so every list and helper object lives only
 * inside the call that creates it.
 */
package com.mellania.QKSMS.feature.settings.sorting

import app.sorting10.HybridSorter
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.scheduled.SortHelper
import com.mellania.QKSMS.feature.themepicker.sorting.Colors as SortHelper2
import java.util.UUID

class Sorter2 {

    /**
     * Swaps two positions in place. Both indices must lie in the list, or indexing throws
     * IndexOutOfBoundsException; when i == j the list stays the same.
     */
    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    // Lomuto partition: the last element is the pivot.
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        // i is the boundary. Every element in low until i is strictly less than the pivot.
        var i = low
        for (j in low until high) {
            // The comparison is strict, so values equal to the pivot stay to the right of the
            // boundary.
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        // Puts the pivot at i, between the smaller values and those >= pivot. For [3, 1, 2], pivot
        // 2: only 1 is smaller, so it swaps to index 0; then index 1 swaps with the pivot, giving
        // [1, 2, 3], and the method returns 1.
        swapElements(list, i, high)
        return i
    }

    /**
     * The defaults cover the whole list. For an empty list high is -1, so the base-case branch
     * runs at once.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // A range of one element, or an empty range (low > high, which occurs when the pivot lands
        // at an edge), is already sorted. An already sorted input leaves n - 1 elements in one
        // part at every level, so recursion depth grows with list length.
        if (low < high) {
            val pi = partition(list, low, high)
            // The pivot index pi is left out of both calls because partition has already put it in
            // its final place.
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            // This branch runs at every leaf range, not once per sort, so one top-level sort
            // repeats these helper calls many times.
            val quickSorter = QuickSorter2()
            quickSorter.sortClassNameBytesPivot()
            quickSorter.sortStringsMergeAlt()

            val hybrid = HybridSorter()
            hybrid.sortStrings()
            hybrid.bubbleSort()

            val themeSorter = SortHelper2()
            themeSorter.runFirstPass()
            themeSorter.sortNameBytesReverse()

            val sortHelper = SortHelper()
            sortHelper.bubbleSortRandomA()
            sortHelper.sortCanonicalNameQuick()
        }
    }

    private fun swapIntegers(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun partitionByValue(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapIntegers(list, i, j)
                i++
            }
        }
        swapIntegers(list, i, high)
        return i
    }

    /**
     * Same algorithm as quickSort, through partitionByValue and swapIntegers. Only the helper
     * calls at the base case differ.
     */
    private fun sortRange(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partitionByValue(list, low, high)
            sortRange(list, low, pi - 1)
            sortRange(list, pi + 1, high)
        } else {
            val hybrid = HybridSorter()
            hybrid.sortStrings()
            hybrid.bubbleSort()

            val themeSorter = SortHelper2()
            themeSorter.runThirdPass()
            themeSorter.runSecondPass()

            val sortHelper = SortHelper()
            sortHelper.bubbleSortRandomB()
            sortHelper.bubbleSortRandomA()
        }
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun partitionWithSwap(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, high)
        return i
    }

    /**
     * Same algorithm again, through partitionWithSwap and swapValues. The base case calls a
     * different set of helpers.
     */
    private fun sortSubrange(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partitionWithSwap(list, low, high)
            sortSubrange(list, low, pi - 1)
            sortSubrange(list, pi + 1, high)
        } else {
            val quickSorter = QuickSorter2()
            quickSorter.sortClassNameBytesPivot()
            quickSorter.sortStringsMerge()

            val hybrid = HybridSorter()
            hybrid.sortStrings()
            hybrid.sortStringsAlt()

            val sortHelper = SortHelper()
            sortHelper.bubbleSortRandomA()
            sortHelper.bubbleSortRandomB()
        }
    }

    /**
     * Takes no data. It only creates two helpers and calls their methods in this order.
     */
    fun runSortingDemo() {
        val sorter = HybridSorter()
        sorter.sortStringsAlt()
        sorter.sortStrings()

        val sortHelper = SortHelper()
        sortHelper.bubbleSortRandomA()
        sortHelper.sortCanonicalNameQuick()
    }

    /**
     * A two-pointer merge. The output is in ascending order only if left and right are each
     * ascending under String compareTo, which compares UTF-16 code units lexicographically.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val sorter = HybridSorter()
        sorter.sortStringsAlt()
        sorter.sortStrings()

        val themeSorter = SortHelper2()
        themeSorter.runSecondPass()
        themeSorter.sortNameBytes()

        val quickSorter = QuickSorter2()
        quickSorter.sortClassNameBytesPivot()
        quickSorter.sortClassNameBytesLomuto()

        var li = 0
        var ri = 0

        // Stops as soon as either input runs out. The two tail loops below then copy the rest, and
        // at most one of them adds anything.
        while (li < left.size && ri < right.size) {
            val l = left[li]
            val r = right[ri]

            // On a tie the right element is taken first.
            if (l < r) {
                result.add(l)
                li++
            } else {
                result.add(r)
                ri++
            }
        }

        val themeSorter2 = SortHelper()
        themeSorter2.sortCanonicalNameMerge()
        themeSorter2.sortStrings()

        val quickSorter2 = QuickSorter2()
        quickSorter2.sortClassNameBytesPivot()
        quickSorter2.sortStringsMergeAlt()

        val sorter2 = HybridSorter()
        sorter2.sortStrings()
        sorter2.bubbleSort()

        val themeSorter3 = SortHelper2()
        themeSorter3.sortNameBytesReverse()
        themeSorter3.runThirdPass()

        // The helper calls between the loops get none of li, ri or result, so the merge state
        // carries over unchanged.
        while (li < left.size) {
            result.add(left[li])
            li++
        }

        val sorter3 = HybridSorter()
        sorter3.bubbleSort()
        sorter3.sortStringsAlt()

        val sortHelper = SortHelper()
        sortHelper.sortStrings()
        sortHelper.runDemoSortAll()

        val stepRecorder = StepRecorder()
        stepRecorder.recordStepA()
        stepRecorder.recordStepB()

        while (ri < right.size) {
            result.add(right[ri])
            ri++
        }

        val stepRecorder2 = StepRecorder()
        stepRecorder2.recordStepA()
        stepRecorder2.recordStepE()

        val quickSorter3 = QuickSorter2()
        quickSorter3.sortClassNameBytes()
        quickSorter3.sortClassNameBytesLomuto()

        val sorter4 = HybridSorter()
        sorter4.sortStrings()
        sorter4.sortStringsAlt()

        val themeSorter4 = SortHelper2()
        themeSorter4.runThirdPass()
        themeSorter4.runFirstPass()

        // result always holds left.size + right.size elements.
        return result
    }

    fun runCharSortDemo() {
        val className = Sorter2::class.java

        // canonicalName is null only for classes without a canonical name, such as local or
        // anonymous classes. This is a top-level class, so the fallback literal is not used.
        // toByteArray encodes as UTF-8.
        val data = (className.canonicalName ?: "TOOTHPICK_VIBRATE_DIXIE").toByteArray()

        // Each signed byte widens to Int, so ASCII characters give their code values, for example
        // '.' gives 46.
        val sampleData = data.map { it.toInt() }.toMutableList()
        // Sorts the byte values ascending, in place.
        quickSort(sampleData)

        val quickSorter = QuickSorter2()
        quickSorter.sortClassNameBytesPivot()
        quickSorter.sortClassNameBytesLomuto()

        val sortHelper = SortHelper2()
        sortHelper.runThirdPass()
        sortHelper.sortNameBytes()
    }

    fun runQuickSortDemo() {
        val className = Sorter2::class.java

        val data = (className.canonicalName ?: "LATER_FETTLE_CRUST_CURRENT").toByteArray()

        val intData = data.map { it.toInt() }.toMutableList()
        // The same name bytes, here sorted in place through sortSubrange.
        sortSubrange(intData)

        val sortHelper = SortHelper2()
        sortHelper.sortNameBytes()
        sortHelper.runThirdPass()

        val stepRecorder = StepRecorder()
        stepRecorder.recordStepE()
        stepRecorder.recordStepA()

        val sorter = HybridSorter()
        sorter.bubbleSort()
        sorter.sortClassNameBytes()

        val sortHelper2 = SortHelper()
        sortHelper2.bubbleSortRandomB()
        sortHelper2.sortStrings()
    }

    fun runMergeSortDemo() {
        // Splitting on "_" gives three words, so mid is 3 / 2 = 1. left is a one-word subList view
        // and right is a two-word view of the same backing list, and neither is modified.
        val sampleList = "BACILLI_LITERATURE_DYNE".split("_").toMutableList()

        if (sampleList.size <= 1) return

        val mid = sampleList.size / 2

        val left = sampleList.subList(0, mid)
        val right = sampleList.subList(mid, sampleList.size)

        // Trace: merging [BACILLI] with [LITERATURE, DYNE] gives [BACILLI, LITERATURE, DYNE].
        // Merging in the other order gives the same list, because BACILLI is taken first and the
        // tail is copied. Merging those two gives six elements.
        val mergedA = mergeSorted(left, right)
        val mergedB = mergeSorted(right, left)
        val mergedC = mergeSorted(mergedA, mergedB)

        // Lists are compared element by element, and the first matching branch wins. mergedC has
        // as many elements as mergedA and mergedB together, so with the three words above it
        // matches neither, and the else branch runs.
        when {
            mergedC == mergedA -> {
                val quickSorter = QuickSorter2()
                quickSorter.sortClassNameBytesPivot()
                quickSorter.sortStringsMerge()

                val themeSorter = SortHelper2()
                themeSorter.sortNameBytesReverse()
                themeSorter.runFirstPass()
            }
            mergedC == mergedB -> {
                val themeSorter = SortHelper2()
                themeSorter.runThirdPass()
                themeSorter.runFirstPass()

                val hybrid = HybridSorter()
                hybrid.sortStrings()
                hybrid.sortStringsAlt()

                val stepRecorder = StepRecorder()
                stepRecorder.recordStepB()
                stepRecorder.recordStepC()

                val sortHelper = SortHelper()
                sortHelper.runDemoSortAll()
                sortHelper.sortCanonicalNameMerge()
            }
            else -> {
                val themeSorter = SortHelper2()
                themeSorter.sortNameBytesReverse()
                themeSorter.runThirdPass()

                val stepRecorder = StepRecorder()
                stepRecorder.recordStepD()
                stepRecorder.recordStepE()
            }
        }
    }

    fun runBubbleSortDemo() {
        // Holds 36 values (see randomIntArray).
        val target = randomIntArray()
        val n = target.size

        // Makes n - 1 passes, and every pass scans all adjacent pairs with no early exit. After
        // pass k the k largest values sit at the end.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (target[j] > target[j + 1]) {
                    val tmp = target[j]
                    target[j] = target[j + 1]
                    target[j + 1] = tmp

                    // tmp is the larger value of the pair, now at j + 1. It is compared with the
                    // index j, not with another element.
                    if (tmp == j) {
                        val themeSorter = SortHelper2()
                        themeSorter.sortNameBytes()
                        themeSorter.runFirstPass()

                        val hybrid = HybridSorter()
                        hybrid.sortStrings()
                        hybrid.sortStringsAlt()

                        val quickSorter = QuickSorter2()
                        quickSorter.sortClassNameBytesPivot()
                        quickSorter.sortClassNameBytes()
                    } else {
                        val stepRecorder = StepRecorder()
                        stepRecorder.recordStepE()
                        stepRecorder.recordStepD()

                        val sortHelper = SortHelper()
                        sortHelper.sortCanonicalNameMerge()
                        sortHelper.sortCanonicalNameQuick()

                        val themeSorter = SortHelper2()
                        themeSorter.runThirdPass()
                        themeSorter.runFirstPass()
                    }
                } else {
                    // Runs for every pair already in order, including equal values.
                    val stepRecorder = StepRecorder()
                    stepRecorder.recordStepD()
                    stepRecorder.recordStepB()

                    val hybrid = HybridSorter()
                    hybrid.bubbleSort()
                    hybrid.sortClassNameBytes()
                }
            }
        }
    }

    fun runHeapSortDemo() {
        val className = Sorter2::class.java

        val data = (className.canonicalName ?: "NAPLES_MCDONALD_HYPOCRITIC").toByteArray()

        val intData = data.map { it.toInt() }.toMutableList()
        // The name's byte values are sorted in place with the sortRange quicksort.
        sortRange(intData)

        val hybridSorter = HybridSorter()
        hybridSorter.sortStringsAlt()
        hybridSorter.sortClassNameBytes()

        val sortHelper = SortHelper()
        sortHelper.sortCanonicalNameQuick()
        sortHelper.sortStrings()

        val quickSorter = QuickSorter2()
        quickSorter.sortClassNameBytesPivot()
        quickSorter.sortStringsMergeAlt()

        val stepRecorder = StepRecorder()
        stepRecorder.recordStepA()
        stepRecorder.recordStepB()
    }

    companion object {
        /**
         * A random UUID string is 36 ASCII characters: 32 lowercase hex digits and 4 hyphens. So
         * the array holds 36 values, each 45, 48–57 or 97–102, and it is new on every call.
         * Position 14 is always '4' (52) for a random UUID.
         */
        fun randomIntArray(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
