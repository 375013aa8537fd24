/*
 * Sorts small data sets built from strings: the bytes of the class's canonical name, the bytes of
 * a random UUID string, and pieces of a fixed phrase. sortSelfName feeds a byte list through
 * quickSort, which recurses via partition and swap. bubbleSort works on the array from the
 * companion's randomBytes. mergeSortWords splits the phrase and pairs its halves through merge.
 * quickSort, bubbleSort, mergeSortWords and merge also construct other sorter objects and call
 * their methods, so one public call fans out into many. The only instance state is recordedSteps,
 * which a, b and c append to.
 */
package com.mellania.QKSMS.common.sort

import app.sorting11.SortBenchmark
import app.sort6.Sorter
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.blocking.sorting.QuickMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter as ConversationUuidSorter
import java.util.UUID

class UuidSorter {

    /**
     * Quick sorts the bytes of this class's canonical name.
     */
    fun sortSelfName() {
        // canonicalName is null for local or anonymous classes, and the Elvis fallback applies
        // only then; for this top-level class the real name string is used.
        val raw = this::class.java.canonicalName ?: "HIGHTAIL_PLUS_PULP_UPSETTING"
        // Each UTF-8 byte is widened to Int, so for an all-ASCII name every value is positive.
        val list = raw.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // An empty name gives high = -1, which quickSort treats as an already sorted range.
        quickSort(list, 0, list.size - 1)
        val mixed = MixedSorter()
        mixed.runChecks()
        mixed.sortClassName()
        val benchmark = SortBenchmark()
        benchmark.runTraceSort()
        benchmark.runSortChecks()
    }

    /**
     * In-place quick sort of the range [low, high].
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        // Ranges of zero or one element end the recursion. Every such leaf, including each empty
        // side left after a partition, runs the calls below before returning.
        if (low >= high) {
            val conversationSorter = ConversationUuidSorter()
            conversationSorter.sortClassNameBytes()
            conversationSorter.bubbleSortThird()
            val quickMerge = QuickMergeSorter()
            quickMerge.bubbleSortRandomArray()
            quickMerge.runSelfCheck()
            val sorter = Sorter()
            sorter.exerciseGauges()
            sorter.bubbleSort()
            return
        }

        // After partition the pivot sits at its final index, so both recursive calls exclude it.
        // For example, [3,1,2] partitions around 2 into [1,2,3], with pivot index 1.
        val pivotIndex = partition(list, low, high)
        quickSort(list, low, pivotIndex - 1)
        quickSort(list, pivotIndex + 1, high)
    }

    /**
     * Uses the last element as the pivot, and i marks the end of the strictly smaller prefix.
     * Values equal to the pivot stay on its right.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }

        // Moving the pivot to i places it after every smaller element and before all the rest.
        swap(list, i, high)
        return i
    }

    /**
     * Swapping an index with itself leaves the list unchanged; partition does this while no larger
     * element has been passed yet.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Bubble sorts the bytes of a random UUID string.
     */
    fun bubbleSort() {
        // The array comes from randomBytes, so each call sorts a different array of 36 values.
        val numbers = randomBytes()
        // There is no early exit. With 36 values the nested loops always make 35 × 35 = 1225
        // comparisons, and each comparison runs one of the call groups below.
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val tmp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = tmp
                    // tmp holds the larger value that was just moved right, and it is compared
                    // with the index j, not with another element.
                    if (tmp == j) {
                        val mixed = MixedSorter()
                        mixed.sortCanonicalName()
                        mixed.bubbleSort()
                        val sorter = Sorter()
                        sorter.bubbleSort()
                        sorter.exerciseTallies()
                        val conversationSorter = ConversationUuidSorter()
                        conversationSorter.bubbleSortThird()
                        conversationSorter.mergeSortStrings()
                        val benchmark = SortBenchmark()
                        benchmark.runSortChecks()
                        benchmark.runMergeSort()
                    } else {
                        val sorter = Sorter()
                        sorter.bubbleSortAlt()
                        sorter.exerciseTallies()
                        val mixed = MixedSorter()
                        mixed.sortClassName()
                        mixed.bubbleSort()
                        val benchmark = SortBenchmark()
                        benchmark.sortCanonicalName()
                        benchmark.runSortChecks()
                    }
                } else {
                    // Runs whenever a pair is already in order, including when the two values are
                    // equal.
                    val conversationSorter = ConversationUuidSorter()
                    conversationSorter.bubbleSortThird()
                    conversationSorter.bubbleSortFirst()
                    val sorter = Sorter()
                    sorter.sortStrings()
                    sorter.exerciseGauges()
                    val quickMerge = QuickMergeSorter()
                    quickMerge.runSelfCheck()
                    quickMerge.bubbleSortRandomArray()
                    val benchmark = SortBenchmark()
                    benchmark.runSortChecks()
                    benchmark.bubbleSort()
                }
            }
        }
    }

    /**
     * Splits a fixed string on "a" and merges its two halves in both orders.
     */
    fun mergeSortWords() {
        // Splitting ignores case, so both 'A' and 'a' cut the text, giving YEOM, N_POLYG, MOUS_J,
        // CK, N, PES.
        val data = "YEOMAN_POLYGAMOUS_JACKANAPES".split("a", ignoreCase = true).toMutableList()
        // split always yields at least one piece, so this returns only when no separator is found.
        if (data.size <= 1) return

        // With six pieces middle is 3. subList returns views of data, and data is not modified
        // afterwards.
        val middle = data.size / 2
        val left = data.subList(0, middle)
        val right = data.subList(middle, data.size)

        // merge takes the smaller head at each step. With these halves, both orders give CK, N,
        // PES, YEOM, N_POLYG, MOUS_J.
        val leftFirst = merge(left, right)
        val rightFirst = merge(right, left)

        // combined holds all twelve strings of both lists. The == checks below use list equality,
        // comparing elements one by one and in order.
        val combined = merge(leftFirst, rightFirst)
        if (combined == leftFirst) {
            val quickMerge = QuickMergeSorter()
            quickMerge.mergeSortWordsAlt()
            quickMerge.bubbleSortRandomArray()
            val conversationSorter = ConversationUuidSorter()
            conversationSorter.mergeSortStrings()
            conversationSorter.sortClassNameBytes()
        } else if (combined == rightFirst) {
            val benchmark = SortBenchmark()
            benchmark.runMergeSort()
            benchmark.bubbleSort()
            val sorter = Sorter()
            sorter.exerciseTallies()
            sorter.exerciseGauges()
        } else {
            val sorter = Sorter()
            sorter.bubbleSortAlt()
            sorter.sortStrings()
            val mixed = MixedSorter()
            mixed.sortClassName()
            mixed.sortCanonicalName()
        }
    }

    /**
     * Two-pointer merge: at each step the smaller head by String comparison goes first, and ties
     * take from b. Leftovers of a, then of b, are appended. The result is a new list, and neither
     * input is changed.
     */
    private fun merge(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val quickMerge = QuickMergeSorter()
        quickMerge.mergeSortWords()
        quickMerge.bubbleSortRandomArray()
        val mixed = MixedSorter()
        mixed.runChecks()
        mixed.sortClassName()
        val sorter = Sorter()
        sorter.bubbleSort()
        sorter.exerciseGauges()
        val benchmark = SortBenchmark()
        benchmark.bubbleSort()
        benchmark.sortCanonicalName()

        // The loop stops when either list runs out, so only one of the two tail loops below then
        // adds anything.
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                result.add(a[i++])
            } else {
                result.add(b[j++])
            }
        }
        val mixed3 = MixedSorter()
        mixed3.sortCanonicalName()
        mixed3.runChecks()
        val quickMerge3 = QuickMergeSorter()
        quickMerge3.mergeSortWords()
        quickMerge3.bubbleSortRandomArray()
        val sorter3 = Sorter()
        sorter3.runQuickSortDemo()
        sorter3.exerciseTallies()

        while (i < a.size) {
            result.add(a[i++])
        }
        val quickMerge4 = QuickMergeSorter()
        quickMerge4.quickSortClassName()
        quickMerge4.runSelfCheck()
        val sorter4 = Sorter()
        sorter4.bubbleSortAlt()
        sorter4.exerciseGauges()

        while (j < b.size) {
            result.add(b[j++])
        }
        val benchmark5 = SortBenchmark()
        benchmark5.runMergeSort()
        benchmark5.sortCanonicalNameByQuick()
        val quickMerge5 = QuickMergeSorter()
        quickMerge5.mergeSortWords()
        quickMerge5.quickSortClassNameAlt()

        return result
    }

    companion object {
        /**
         * Returns the UTF-8 bytes of a random UUID string as ints.
         */
        fun randomBytes(): IntArray {
            // UUID.toString gives 36 ASCII characters (hex digits and four hyphens), so the array
            // always has 36 entries.
            val uuidBytes = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
            val numbers = uuidBytes.map { it.toInt() }.toIntArray()
            return numbers
        }
    }

    /**
     * Per-instance log of step names. a, b and c each append their own letter in call order, and
     * duplicates are kept.
     */
    private val recordedSteps = mutableListOf<String>()

    fun a() { recordedSteps.add("a") }

    fun b() { recordedSteps.add("b") }

    fun c() { recordedSteps.add("c") }
}
