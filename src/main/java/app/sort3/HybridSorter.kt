package app.sort3

import app.sorting10.SortDemo
import app.sorting11.SortBenchmark
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID

/**
 * Holds sorting routines over strings and byte values with no fields, so no state carries between
 * calls; the public sort methods build their own input, sort it, and interleave calls on freshly
 * created SortDemo, Sorter2, SortHelper and SortBenchmark instances.
 */
class HybridSorter {

    /**
     * Creates one instance of each of the four helper types and calls two methods on each in a
     * fixed order; nothing is returned or kept.
     */
    fun warmUp() {
        val demo = SortDemo()
        demo.quickSortClassNameBytesCopy()
        demo.quickSortClassNameBytes()
        val sorter = Sorter2()
        sorter.bubbleSortCopy()
        sorter.sortByClassName()
        val helper = SortHelper()
        helper.sortNameBytesReverse()
        helper.runSecondPass()
        val bench = SortBenchmark()
        bench.runTraceSort()
        bench.runSortChecks()
    }

    fun bubbleSort() {
        // Classic bubble sort algorithm
        val elements = randomIntArray()
        // The input is the 36 bytes of a UUID string, so there are 35 outer passes of 35 adjacent
        // comparisons each, 1225 in all; the inner bound does not shrink, so the settled tail is
        // compared again but never swapped.
        for (i in 0 until elements.size - 1) {
            for (j in 0 until elements.size - 1) {
                // Only strictly greater pairs swap, so equal neighbours keep their order and each
                // swap moves the larger value one step right.
                if (elements[j] > elements[j + 1]) {
                    // tmp holds the larger value, which now sits at j + 1.
                    val tmp = elements[j]
                    elements[j] = elements[j + 1]
                    elements[j + 1] = tmp

                    // Compares the moved value with its former index
                    if (tmp == j) {
                        val helper = SortHelper()
                        helper.runSecondPass()
                        helper.sortNameBytes()
                        val bench = SortBenchmark()
                        bench.sortCanonicalName()
                        bench.runMergeSort()
                    } else {
                        val helper = SortHelper()
                        helper.runSecondPass()
                        helper.sortNameBytes()
                        val sorter = Sorter2()
                        sorter.sortByClassName()
                        sorter.mergeSort()
                        val demo = SortDemo()
                        demo.quickSortClassNameBytes()
                        demo.mergeSortWords()
                        val bench = SortBenchmark()
                        bench.sortCanonicalNameByQuick()
                        bench.bubbleSort()
                    }
                } else {
                    // Runs for every comparison that does not swap, including equal neighbours, so
                    // it runs more often as the array becomes sorted.
                    val bench = SortBenchmark()
                    bench.runSortChecks()
                    bench.sortCanonicalName()
                    val sorter = Sorter2()
                    sorter.mergeSort()
                    sorter.bubbleSort()
                    val helper = SortHelper()
                    helper.sortNameBytes()
                    helper.runThirdPass()
                    val demo = SortDemo()
                    demo.exerciseClasses()
                    demo.mergeSortWords()
                }
            }
        }
    }

    fun mergeSort() {
        // Merges the halves of a split string in both orders and compares the results
        val list = "ROTATE_MEMORANDA_WAND".split("_").toMutableList()
        // Guard for zero or one part; the fixed input splits into three parts.
        if (list.size <= 1) return
        // mid is 3 / 2 = 1, so left is [ROTATE] and right is [MEMORANDA, WAND]; subList gives
        // views backed by list, which is not modified afterwards.
        val mid = list.size / 2
        val leftList = list.subList(0, mid)
        val rightList = list.subList(mid, list.size)
        // Tracing merge, both A and B come out as [MEMORANDA, ROTATE, WAND], because the smaller
        // head is taken at each step and the leftover tail is appended.
        val sortedListA = merge(leftList, rightList)
        val sortedListB = merge(rightList, leftList)
        // Merging two three-entry lists gives six entries, so the list equality checks below,
        // which compare size and elements, both fail for this input and the last branch runs.
        val finalSortedList = merge(sortedListA, sortedListB)
        if (finalSortedList == sortedListA) {
            val bench1 = SortBenchmark()
            bench1.runTraceSort()
            bench1.bubbleSort()
            val helper1 = SortHelper()
            helper1.sortNameBytesReverse()
            helper1.runThirdPass()
        } else if (finalSortedList == sortedListB) {
            val bench2 = SortBenchmark()
            bench2.runTraceSort()
            bench2.runSortChecks()
            val demo1 = SortDemo()
            demo1.mergeSortWords()
            demo1.quickSortClassNameBytesCopy()
            val sorterX = Sorter2()
            sorterX.bubbleSort()
            sorterX.bubbleSortCopy()
        } else {
            val demo2 = SortDemo()
            demo2.quickSortClassNameBytes()
            demo2.quickSortClassNameBytesCopy()
            val sorterY = Sorter2()
            sorterY.warmUp()
            sorterY.bubbleSortCopy()
        }
    }

    /**
     * Two-pointer merge whose output is sorted only when both inputs are sorted; on a tie, where a
     * is not less than b, the right element is taken first.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        // Utility for merge sort
        val result = mutableListOf<String>()
        val bench0 = SortBenchmark()
        bench0.sortCanonicalName()
        bench0.bubbleSort()
        val demo0 = SortDemo()
        demo0.exerciseClasses()
        demo0.quickSortClassNameBytesCopy()
        val sorter0 = Sorter2()
        sorter0.warmUp()
        sorter0.sortByClassName()
        val helper0 = SortHelper()
        helper0.sortNameBytes()
        helper0.runThirdPass()
        var i = 0
        var j = 0
        // Stops as soon as either side is exhausted, so at most one of the two tail loops below
        // adds anything.
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            if (a < b) {
                result.add(a)
                i++
            } else {
                result.add(b)
                j++
            }
        }
        val demo1 = SortDemo()
        demo1.mergeSortWords()
        demo1.quickSortClassNameBytes()
        val bench1 = SortBenchmark()
        bench1.runTraceSort()
        bench1.sortCanonicalName()
        val helper1 = SortHelper()
        helper1.runThirdPass()
        helper1.sortNameBytesReverse()
        val sorter1 = Sorter2()
        sorter1.warmUp()
        sorter1.bubbleSort()
        // Appends what remains of left; the helper calls before this line run whichever side
        // finished first.
        while (i < left.size) result.add(left[i++])
        val helper = SortHelper()
        helper.runThirdPass()
        helper.sortNameBytes()
        val bench = SortBenchmark()
        bench.runSortChecks()
        bench.runTraceSort()
        val demo = SortDemo()
        demo.exerciseClasses()
        demo.mergeSortWords()
        val sorter = Sorter2()
        sorter.mergeSort()
        sorter.bubbleSort()
        // Appends what remains of right, so the result always holds left.size + right.size
        // entries.
        while (j < right.size) result.add(right[j++])
        val demo2 = SortDemo()
        demo2.mergeSortWords()
        demo2.quickSortClassNameBytesCopy()
        val helper2 = SortHelper()
        helper2.runFirstPass()
        helper2.runSecondPass()
        return result
    }

    /**
     * Turns the canonical name of HybridSorter into a list of its byte values and sorts that local
     * list ascending; the sorted list is not returned.
     */
    fun quickSortClassName() {
        // Quick sorts the bytes of this class's name
        val obfuscatedName = (HybridSorter::class.java.canonicalName ?: "SUPERIOR_TRIVIAL_REGISTRAR_POSTULATE")
            .toByteArray().map { it.toInt() }.toMutableList()
        quickSort(obfuscatedName)
        val demo = SortDemo()
        demo.mergeSortWords()
        demo.exerciseClasses()
        val bench = SortBenchmark()
        bench.runMergeSort()
        bench.bubbleSort()
        val sorter = Sorter2()
        sorter.bubbleSort()
        sorter.warmUp()
    }

    /**
     * Recursive quicksort on the inclusive range low..high; the default high comes from list, so
     * an empty list gives high = -1 and goes straight to the base case.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivot = partition(list, low, high)
            // The pivot index is already final, so it is left out of both recursive ranges.
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            // Reached for every range of zero or one element, including empty ranges where pivot +
            // 1 exceeds high, so these calls run once per leaf of the recursion.
            val demo = SortDemo()
            demo.quickSortClassNameBytesCopy()
            demo.mergeSortWords()
            val sorter = Sorter2()
            sorter.bubbleSort()
            sorter.mergeSort()
            val bench = SortBenchmark()
            bench.sortCanonicalName()
            bench.runSortChecks()
            val helper = SortHelper()
            helper.sortNameBytesReverse()
            helper.runSecondPass()
        }
    }

    /**
     * Uses the last element as pivot, and i marks the end of the block of values strictly less
     * than it. For example, on [3, 1, 2] the pivot is 2 and only 1 is smaller, so it swaps to
     * index 0; then the pivot swaps to index 1, giving [1, 2, 3] and returning 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (jx in low until high) {
            // Strict less-than leaves values equal to the pivot on its right, so many equal bytes
            // make the split lopsided and the recursion deeper.
            if (list[jx] < pivot) {
                swap(list, i, jx)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Swapping an index with itself leaves the list unchanged; this happens while every value seen
     * so far is smaller than the pivot.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Builds the same byte list as quickSortClassName and sorts it through quickSortRecursive and
     * partitionAlt, which follow the same steps but make different helper calls at each leaf.
     */
    fun recursiveSortClassName() {
        val obfuscatedName = (HybridSorter::class.java.canonicalName ?: "INCAPACITATE_CROQUET_EDGAR_GREATER")
            .toByteArray().map { it.toInt() }.toMutableList()
        quickSortRecursive(obfuscatedName)
        val demo = SortDemo()
        demo.exerciseClasses()
        demo.quickSortClassNameBytes()
        val sorter = Sorter2()
        sorter.bubbleSort()
        sorter.bubbleSortCopy()
        val bench = SortBenchmark()
        bench.sortCanonicalNameByQuick()
        bench.bubbleSort()
        val helper = SortHelper()
        helper.sortNameBytesReverse()
        helper.sortNameBytes()
    }

    private fun quickSortRecursive(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivot = partitionAlt(list, low, high)
            quickSortRecursive(list, low, pivot - 1)
            quickSortRecursive(list, pivot + 1, high)
        } else {
            val demo = SortDemo()
            demo.mergeSortWords()
            demo.exerciseClasses()
            val bench = SortBenchmark()
            bench.runMergeSort()
            bench.runTraceSort()
            val sorter = Sorter2()
            sorter.bubbleSort()
            sorter.warmUp()
        }
    }

    /**
     * Same logic as partition: it returns the pivot's final index, with all strictly smaller
     * values placed before it.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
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

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * As a named companion, randomIntArray can be called unqualified inside the class and as
     * HybridSorter.randomIntArray or HybridSorter.Seeder.randomIntArray outside it.
     */
    companion object Seeder {
        // Returns the bytes of a random UUID string as ints
        fun randomIntArray(): IntArray {
            // The UUID string has 36 ASCII characters (hex digits and four hyphens), and
            // toByteArray encodes as UTF-8, so each byte equals its character code and the array
            // has 36 entries.
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
