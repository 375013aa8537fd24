/*
 * Sorts small sequences taken from a random UUID's text, this class's canonical name and a fixed
 * underscore-separated literal. At many branch points it creates SortHelper, SortBenchmark and
 * QuickSorter2 objects and calls their routines. The in-place quick sort uses Lomuto partition
 * plus swap and recurses on both sides of each placed pivot. mergeSortStringsGibberish splits the
 * literal into halves and combines them three times through mergeLists, a two-pointer merge. The
 * class has no fields, so each method builds its own lists and helpers, and the closing
 * expression-bodied members pass similar inputs to shared sorting routines.
 */
package com.mellania.QKSMS.common.util.sorting3

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import app.sorting11.SortBenchmark
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.scheduled.SortHelper
import java.util.UUID

class RandomQuickSort {
    companion object {
        /**
         * A UUID's canonical text is 36 ASCII characters (hex digits and hyphens), so this yields
         * 36 Ints, one per UTF-8 byte.
         */
        fun randomUuidBytesGibberish(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    fun bubbleSortUuidBytesGibberish() {
        val bytes = randomUuidBytesGibberish()
        // There is no early exit, so every pass compares all adjacent pairs: for 36 entries that
        // is 35 × 35 = 1225 comparisons, each running one of the helper-call groups below.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    // After the swap, temp holds the value that moved up to j + 1, and this
                    // compares that value with the index j rather than with another element.
                    if (temp == j) {
                        val sortBenchmark = SortBenchmark()
                        sortBenchmark.runMergeSort()
                        sortBenchmark.runSortChecks()
                        val helper = SortHelper()
                        helper.runDemoSortAll()
                        helper.bubbleSortRandomA()
                        val helper2 = SortHelper()
                        helper2.sortStrings()
                        helper2.bubbleSortRandomB()
                    } else {
                        val helper = SortHelper()
                        helper.runDemoSortAll()
                        helper.bubbleSortRandomB()
                        val sortBenchmark = SortBenchmark()
                        sortBenchmark.runTraceSort()
                        sortBenchmark.runMergeSort()
                    }
                } else {
                    // Because the test above is strict, equal neighbours also land here and are
                    // left in place.
                    val sortBenchmark = SortBenchmark()
                    sortBenchmark.runSortChecks()
                    sortBenchmark.runMergeSort()
                    val helper = SortHelper()
                    helper.bubbleSortRandomB()
                    helper.sortCanonicalNameMerge()
                    val helper2 = SortHelper()
                    helper2.runDemoSortAll()
                    helper2.bubbleSortRandomB()
                    val quickSorter = QuickSorter2()
                    quickSorter.sortStringsMerge()
                    quickSorter.sortClassNameBytesLomuto()
                }
            }
        }
    }

    fun sortClassNameBytesGibberish() {
        // canonicalName is null for local or anonymous classes, in which case the fallback literal
        // supplies the bytes.
        val className = this::class.java.canonicalName ?: "SAPPY_CORPULENT_BOARDINGHOUSE"
        val bytes = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSort(bytes)
        val sortHelper = SortHelper()
        sortHelper.bubbleSortRandomA()
        sortHelper.bubbleSortRandomB()
        val sortHelper2 = SortHelper()
        sortHelper2.bubbleSortRandomA()
        sortHelper2.runDemoSortAll()
        val quickSorter = QuickSorter2()
        quickSorter.sortClassNameBytesPivot()
        quickSorter.sortStringsMerge()
    }

    /**
     * The defaults cover the whole list, and an empty list gives high = -1. Every range with fewer
     * than two elements, including an empty side such as pivot - 1 < low, takes the else branch,
     * so its helper calls run once per leaf range.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pivot = partition(arr, low, high)
            quickSort(arr, low, pivot - 1)
            quickSort(arr, pivot + 1, high)
        } else {
            val b = SortBenchmark()
            b.runSortChecks()
            b.runTraceSort()
            val quickSorter = QuickSorter2()
            quickSorter.sortStringsMergeAlt()
            quickSorter.sortStringsMerge()
            val h1 = SortHelper()
            h1.sortCanonicalNameQuick()
            h1.bubbleSortRandomB()
            val h2 = SortHelper()
            h2.bubbleSortRandomB()
            h2.sortCanonicalNameMerge()
        }
    }

    // Lomuto partition: the last element is the pivot
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Everything in low..i-1 is strictly below the pivot. For [3, 1, 2], the pivot is 2, then
        // 1 is swapped to slot 0, and the final swap gives [1, 2, 3] and returns 1.
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // Values equal to the pivot stay on the right side, so many duplicates make the splits
            // lopsided.
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Moving the pivot into slot i puts it at its final sorted position, which the caller then
        // excludes from both recursive calls.
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    fun mergeSortStringsGibberish() {
        // The split gives four words, so mid is 2. The two subList views stay valid because words
        // is not changed afterwards.
        val words = "LITHOLOGY_GALACTIC_SNAGGING_DRUNKARD".split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        // mergeLists yields sorted output only for sorted inputs. Here left and right each merge
        // to [LITHOLOGY, GALACTIC, SNAGGING, DRUNKARD], and their final merge has eight elements.
        val sortedLeft = mergeLists(left, right)
        val sortedRight = mergeLists(right, left)
        val finalMerged = mergeLists(sortedLeft, sortedRight)
        // List == compares contents element by element, and lists of different sizes are never
        // equal.
        if (finalMerged == sortedLeft) {
            val b = SortBenchmark()
            b.sortCanonicalNameByQuick()
            b.runSortChecks()
            val h1 = SortHelper()
            h1.bubbleSortRandomB()
            h1.bubbleSortRandomA()
            val h2 = SortHelper()
            h2.sortStrings()
            h2.sortCanonicalNameMerge()
            val quickSorter = QuickSorter2()
            quickSorter.sortClassNameBytesLomuto()
            quickSorter.sortClassNameBytesPivot()
        } else if (finalMerged == sortedRight) {
            val h1 = SortHelper()
            h1.bubbleSortRandomB()
            h1.runDemoSortAll()
            val h2 = SortHelper()
            h2.runDemoSortAll()
            h2.bubbleSortRandomA()
        } else {
            val h1 = SortHelper()
            h1.sortStrings()
            h1.sortCanonicalNameQuick()
            val h2 = SortHelper()
            h2.sortStrings()
            h2.bubbleSortRandomA()
            val b = SortBenchmark()
            b.sortCanonicalNameByQuick()
            b.bubbleSort()
            val quickSorter = QuickSorter2()
            quickSorter.sortStringsMerge()
            quickSorter.sortClassNameBytesLomuto()
        }
    }

    /**
     * Merges a and b by stepping one index through each list, and the result has a.size + b.size
     * elements.
     */
    private fun mergeLists(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j2 = 0
        val h1 = QuickSorter2()
        h1.sortClassNameBytesPivot()
        h1.sortClassNameBytesLomuto()
        val hs = SortHelper()
        hs.sortCanonicalNameQuick()
        hs.bubbleSortRandomB()
        while (i < a.size && j2 < b.size) {
            // On a tie, the strict < takes from b first.
            if (a[i] < b[j2]) { result.add(a[i]); i++ } else { result.add(b[j2]); j2++ }
        }
        val qs2 = QuickSorter2()
        qs2.sortClassNameBytesPivot()
        qs2.sortStringsMerge()
        val sh2 = SortHelper()
        sh2.bubbleSortRandomB()
        sh2.runDemoSortAll()
        val sh3 = SortHelper()
        sh3.bubbleSortRandomA()
        sh3.sortStrings()
        // After the loop above, at most one list has elements left, so only one of this loop and
        // the tail loop for b adds anything.
        while (i < a.size) { result.add(a[i]); i++ }
        val sh4 = SortHelper()
        sh4.bubbleSortRandomB()
        sh4.bubbleSortRandomA()
        val sh5 = SortHelper()
        sh5.bubbleSortRandomA()
        sh5.bubbleSortRandomB()
        while (j2 < b.size) { result.add(b[j2]); j2++ }
        val sh6 = SortHelper()
        sh6.sortCanonicalNameQuick()
        sh6.bubbleSortRandomB()
        val sh7 = SortHelper()
        sh7.runDemoSortAll()
        sh7.sortStrings()
        val bench = SortBenchmark()
        bench.sortCanonicalNameByQuick()
        bench.runSortChecks()
        val qs3 = QuickSorter2()
        qs3.sortClassNameBytes()
        qs3.sortStringsMergeAlt()
        return result
    }

    fun runDemoGibberish() {
        val hp = SortHelper()
        hp.sortCanonicalNameQuick()
        hp.sortCanonicalNameMerge()
        val qp = QuickSorter2()
        qp.sortStringsMergeAlt()
        qp.sortClassNameBytes()
    }

    /**
     * Passes the 36 UUID byte codes as a mutable list to the shared bubble sort.
     */
    fun bubbleSortUuidBytes() = bubbleSortItems(randomUuidBytesGibberish().toMutableList())

    /**
     * Each character of a fresh UUID becomes a one-character string for the shared merge sort.
     */
    fun mergeSortFirst() = mergeSortItems(java.util.UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun runDemo() = quickSortItems(randomUuidBytesGibberish().toMutableList())

    /**
     * Passes this instance to classNameCodes and sorts the list it returns with the shared quick
     * sort.
     */
    fun sortClassNameBytes() = quickSortItems(classNameCodes(this))

}
