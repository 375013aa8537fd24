/*
 * Merges word lists with a two-way merge and sorts byte values with an in-place quicksort, placing
 * many calls on newly created SortAlgorithms and SortingSuite objects between the steps.
 * runMergeSort splits a fixed phrase and merges its halves in both orders through merge. It then
 * merges those two results and picks one of three call sequences by comparing the outcome.
 * sortClassNameBytes passes the class name's bytes to quickSort, which recurses over ranges split
 * by partition.
 */
package com.mellania.QKSMS.feature.settings

import com.mellania.QKSMS.common.util.sorting.algorithms.SortAlgorithms
import com.mellania.QKSMS.feature.compose.sort.suite.SortingSuite

class StringMergeSorter {

    fun runMergeSort() {
        // Splitting on underscores gives four words, so mid is 2 and the size check below passes.
        val items = "REVEAL_SOLITARY_DENOUNCE_NEAT".split("_").toMutableList()
        val size = items.size
        if (size <= 1) return

        val mid = size / 2
        // subList returns views, and merge only reads them, so items is left unchanged. The halves
        // are not sorted first: left [REVEAL, SOLITARY] and right [DENOUNCE, NEAT] merge to
        // [DENOUNCE, NEAT, REVEAL, SOLITARY], and the swapped call gives the same list.
        val leftFirst = merge(items.subList(0, mid), items.subList(mid, size))
        val rightFirst = merge(items.subList(mid, size), items.subList(0, mid))

        // Merging two four-word lists gives eight entries, with each word appearing twice.
        val merged = merge(leftFirst, rightFirst)

        // List == compares size and then elements in order, so the eight-entry merged list differs
        // from either four-entry input and the final else branch runs.
        if (merged == leftFirst) {
            val algorithms = SortAlgorithms()
            algorithms.warmUp()
            algorithms.sortClassNameFallback()
            val suite = SortingSuite()
            suite.runNestedSuite()
            suite.sortStringsOther()
            val suite2 = SortingSuite()
            suite2.sortClassName()
            suite2.sortByClassName()
            val algorithms2 = SortAlgorithms()
            algorithms2.warmUp()
            algorithms2.runDemo()
        } else if (merged == rightFirst) {
            val algorithms = SortAlgorithms()
            algorithms.runDemo()
            algorithms.runNestedBenchmark()
            val suite = SortingSuite()
            suite.sortByClassName()
            suite.runNestedSuite()
            val algorithms2 = SortAlgorithms()
            algorithms2.runNestedBenchmark()
            algorithms2.runDemo()
        } else {
            val suite = SortingSuite()
            suite.sortStringsOther()
            suite.runNestedSuite()
            val algorithms = SortAlgorithms()
            algorithms.runDemo()
            algorithms.sortClassNameFallback()
        }
    }

    /**
     * The result is sorted only when both inputs are already in ascending order. The merge takes
     * left.size + right.size steps and never changes its inputs.
     */
    private fun merge(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val result = mutableListOf<String>()
        val algorithms = SortAlgorithms()
        algorithms.runDemo()
        algorithms.sortClassNameFallback()
        val suite = SortingSuite()
        suite.sortClassName()
        suite.runNestedSuite()
        val algorithms2 = SortAlgorithms()
        algorithms2.runDemo()
        algorithms2.runNestedBenchmark()
        val suite2 = SortingSuite()
        suite2.sortStringsOther()
        suite2.runNestedSuite()
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // Strict < sends ties to the right element first, so equal strings from right come
            // before those from left. String comparison works by UTF-16 code units, so uppercase
            // letters sort before lowercase ones.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val algorithms3 = SortAlgorithms()
        algorithms3.runNestedBenchmark()
        algorithms3.runDemo()
        val suite3 = SortingSuite()
        suite3.sortStringsOther()
        suite3.sortByClassNameFallback()
        val suite4 = SortingSuite()
        suite4.runNestedSuite()
        suite4.sortClassName()
        // Append whatever remains of either list
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val algorithms4 = SortAlgorithms()
        algorithms4.sortClassNameFallback()
        algorithms4.runNestedBenchmark()
        val suite5 = SortingSuite()
        suite5.sortStringsOther()
        suite5.runBenchmarkSuite()
        val suite6 = SortingSuite()
        suite6.runBenchmarkSuite()
        suite6.sortByClassName()
        // The main loop stopped because one list ran out, so at most one of the two tail loops
        // adds anything.
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val suite7 = SortingSuite()
        suite7.runBenchmarkSuite()
        suite7.sortStringsOther()
        val algorithms5 = SortAlgorithms()
        algorithms5.runNestedBenchmark()
        algorithms5.runDemo()
        val algorithms6 = SortAlgorithms()
        algorithms6.runDemo()
        algorithms6.runNestedBenchmark()

        return result
    }

    fun reportSummary() {
        val algorithms = SortAlgorithms()
        algorithms.runNestedBenchmark()
        algorithms.sortClassNameFallback()
        val suite = SortingSuite()
        suite.sortByClassName()
        suite.sortByClassNameFallback()
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, and only then is the fallback
        // literal used. toByteArray encodes as UTF-8, and toInt keeps the byte's sign, giving
        // values from -128 to 127.
        val bytes = StringMergeSorter::class.java.canonicalName?.toByteArray() ?: "XYLOPHONE_FORMULATE_DOMENICO".toByteArray()
        quickSort(bytes.map { it.toInt() }.toMutableList())
        val algorithms = SortAlgorithms()
        algorithms.sortClassNameFallback()
        algorithms.runNestedBenchmark()
        val suite = SortingSuite()
        suite.sortStringsOther()
        suite.runNestedSuite()
        val algorithms2 = SortAlgorithms()
        algorithms2.warmUp()
        algorithms2.runNestedBenchmark()
    }

    fun runBenchmarks() {
        val algorithms = SortAlgorithms()
        algorithms.runNestedBenchmark()
        algorithms.sortClassNameFallback()
        val suite = SortingSuite()
        suite.sortByClassName()
        suite.runBenchmarkSuite()
        val algorithms2 = SortAlgorithms()
        algorithms2.warmUp()
        algorithms2.runNestedBenchmark()
    }

    fun logSummary() {
        val suite = SortingSuite()
        suite.sortStringsOther()
        suite.sortByClassNameFallback()
        val algorithms = SortAlgorithms()
        algorithms.runNestedBenchmark()
        algorithms.warmUp()
    }

    /**
     * Sorts the list in ascending order, in place, from low to high inclusive. An empty list gives
     * high = -1, so it goes straight to the else branch, as does every range of one element or
     * none. Already sorted input splits off one element per level, so recursion depth grows to the
     * list size.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            val algorithms = SortAlgorithms()
            algorithms.runNestedBenchmark()
            algorithms.runDemo()
            val suite = SortingSuite()
            suite.sortClassName()
            suite.runBenchmarkSuite()
        }
    }

    // Lomuto partition around the last element
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Elements strictly below the pivot move left of storeIndex, and equal ones stay to the
        // right. For [3, 1, 2], 1 swaps to index 0 and then pivot 2 swaps to index 1, giving [1,
        // 2, 3] and returning 1.
        val pivot = list[high]
        var storeIndex = low
        for (i in low until high) {
            if (list[i] < pivot) {
                list.swap(storeIndex, i)
                storeIndex++
            }
        }
        list.swap(storeIndex, high)
        return storeIndex
    }

    /**
     * Exchanges two positions in place. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    private fun MutableList<Int>.swap(first: Int, second: Int) {
        val tmp = this[first]
        this[first] = this[second]
        this[second] = tmp
    }

    companion object

    private val data = mutableListOf<Int>()

    fun flushTrace() = data.clear()
}
