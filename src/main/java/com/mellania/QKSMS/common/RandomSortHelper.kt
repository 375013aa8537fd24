/*
 * Runs hand-written merge and bubble sorts over a fixed word list and over random UUID character
 * codes. At each branch point it creates fresh helper objects from other packages and calls their
 * methods. The class has no fields, so every call starts from new local data and new helper
 * instances. runMergeSort splits its constant on underscores and passes the halves through the
 * private merge, and the merged result picks one of three call groups. The two byte methods sort
 * 36 codes from the companion generators and pick a call group at each comparison and swap.
 */
package com.mellania.QKSMS.common

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting15.SortBenchmark
import com.mellania.QKSMS.common.util.sort4.QuickSort
import com.mellania.QKSMS.common.util.sort4.SortSampler
import com.mellania.QKSMS.feature.backup.CanonicalNameSorter
import com.mellania.QKSMS.feature.widget.SortingDemo
import java.util.UUID

class RandomSortHelper {
    fun runMergeSort() {
        val input = "THATD_CHIEFDOM_ENCUMBRANCE"
        // Splitting on underscores gives the three words THATD, CHIEFDOM and ENCUMBRANCE. The
        // merges below read this list through subList views, so split must not be structurally
        // changed while they run.
        val split = input.split("_").toMutableList()
        val size = split.size
        // Zero or one word is already in order, so the merges are skipped.
        if (size <= 1) {
            return
        }
        // With three words mid is 1, so the halves are [THATD] and [CHIEFDOM, ENCUMBRANCE];
        // integer division puts the extra word in the right half.
        val mid = size / 2
        // Merges the two halves in both orders, then merges the two results
        val mergedWords = merge(split.subList(0, mid), split.subList(mid, size))
        // Swapping the arguments yields the same three words in the same order, because each word
        // in the left half is less than THATD.
        val nextStage = merge(split.subList(mid, size), split.subList(0, mid))
        // The merge keeps every entry of both lists, so combined has six entries, each word twice,
        // with the right-hand copy placed first on each tie.
        val combined = merge(mergedWords, nextStage)
        // List == compares size and then elements in order, so for this input a six-entry combined
        // differs from both three-entry lists and control reaches the last branch.
        if (combined == mergedWords) {
            val sample = SortBenchmark()
            sample.mergeSortSample()
            sample.bubbleSort()
            val benchmark = SortingDemo()
            benchmark.sortClassNameLomuto()
            benchmark.bubbleSortRandomBytes()
            val quickSort = QuickSort()
            quickSort.runDemoOne()
            quickSort.sortSplitWords()
            val sorter = SortSampler()
            sorter.runMergeSort()
            sorter.bubbleSort()
        } else if (combined == nextStage) {
            val sorter = SortingDemo()
            sorter.sortSplitLines()
            sorter.bubbleSortRandomBytes()
            val drill = SortSampler()
            drill.bubbleSortRandom()
            drill.exerciseTasks()
        } else {
            val sorter = SortSampler()
            sorter.runMergeSort()
            sorter.bubbleSortRandom()
            val canonicalNameSorter = CanonicalNameSorter()
            canonicalNameSorter.runThirdPass()
            canonicalNameSorter.sortSplitLines()
            val benchmark = SortBenchmark()
            benchmark.mergeSortSample()
            benchmark.sortClassNameLomuto()
            val demo = SortingDemo()
            demo.bubbleSortRandomBytes()
            demo.runDemo()
        }
    }

    fun runBubbleSortBytes() {
        val numbers = generateRandomBytes()
        // UUID text is 36 characters, so both loops run from 0 to 34. Every pass scans the whole
        // array, with no early exit and no shrinking bound, which gives 35 × 35 comparisons.
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                // Each out-of-order adjacent pair is swapped in place, so larger character codes
                // move toward the end of the local array.
                if (numbers[j] > numbers[j + 1]) {
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp
                    // temp holds the larger value, which now sits at j + 1, and it is compared
                    // with the loop index j rather than with a neighbouring value.
                    if (temp == j) {
                        val bubbleHelper = SortSampler()
                        bubbleHelper.runMergeSort()
                        bubbleHelper.bubbleSortRandom()
                        val benchmark = SortBenchmark()
                        benchmark.sortClassNameSwapped()
                        benchmark.bubbleSort()
                        val quickSort = QuickSort()
                        quickSort.runDemoTwo()
                        quickSort.runDemoOne()
                        val sorter = SortingDemo()
                        sorter.mergeSortTokens()
                        sorter.bubbleSortRandomBytesCopy()
                    } else {
                        val sorter = CanonicalNameSorter()
                        sorter.runFourthPass()
                        sorter.sortSplitLines()
                        val bubbleHelper = SortSampler()
                        bubbleHelper.bubbleSortRandom()
                        bubbleHelper.bubbleSort()
                        val benchmark = SortBenchmark()
                        benchmark.mergeSortSample()
                        benchmark.bubbleSort()
                    }
                } else {
                    // Pairs already in order, including equal codes, come here instead of being
                    // swapped.
                    val sorter = SortSampler()
                    sorter.bubbleSortRandom()
                    sorter.exerciseTasks()
                    val quickSort = QuickSort()
                    quickSort.sortSplitWords()
                    quickSort.sortOwnClassName()
                }
            }
        }
    }

    fun runBubbleSortBytesAlt() {
        // Uses the same loop and branch shape as runBubbleSortBytes, but draws from the alternate
        // generator and calls different helper groups.
        val numbers = generateRandomBytesAlt()
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp
                    if (temp == j) {
                        val quickSort = QuickSort()
                        quickSort.sortSplitWords()
                        quickSort.sortOwnClassName()
                        val sorter = CanonicalNameSorter()
                        sorter.sortSplitLines()
                        sorter.runFourthPass()
                        val sample = SortingDemo()
                        sample.sortSplitLines()
                        sample.bubbleSortRandomBytes()
                        val benchmark = SortSampler()
                        benchmark.runMergeSort()
                        benchmark.bubbleSort()
                    } else {
                        val quickSort = SortBenchmark()
                        quickSort.bubbleSort()
                        quickSort.sortClassNameLomuto()
                        val sample = SortingDemo()
                        sample.bubbleSortRandomBytesCopy()
                        sample.sortSplitLines()
                        val sorter = CanonicalNameSorter()
                        sorter.runFirstPass()
                        sorter.runFourthPass()
                        val quickSort2 = QuickSort()
                        quickSort2.runDemoTwo()
                        quickSort2.sortSplitWords()
                    }
                } else {
                    val sample = SortingDemo()
                    sample.sortSplitLines()
                    sample.mergeSortTokens()
                    val benchmark = SortBenchmark()
                    benchmark.sortClassNameLomuto()
                    benchmark.mergeSortSample()
                    val sorter = CanonicalNameSorter()
                    sorter.runFifthPass()
                    sorter.sortSplitLines()
                }
            }
        }
    }


    /**
     * Creates one instance of each of four helper types and calls two methods on each, in a fixed
     * order.
     */
    fun refreshHelpers() {
        val drill = SortSampler()
        drill.bubbleSortRandom()
        drill.bubbleSort()
        val demo = SortingDemo()
        demo.sortClassNameLomuto()
        demo.runDemo()
        val quickSort = QuickSort()
        quickSort.runDemoOne()
        quickSort.sortSplitWords()
        val benchmark = SortBenchmark()
        benchmark.sortClassNameLomuto()
        benchmark.bubbleSort()
    }

    /**
     * Calls two methods on a new CanonicalNameSorter, then two on a new SortBenchmark.
     */
    fun refreshBackupHelpers() {
        val canonicalNameSorter = CanonicalNameSorter()
        canonicalNameSorter.runFourthPass()
        canonicalNameSorter.sortSplitLines()
        val benchmark = SortBenchmark()
        benchmark.mergeSortSample()
        benchmark.runDemoTwo()
    }

    // Merges two lists by natural string order
    private fun merge(left: List<String>, right: List<String>): List<String> {
        // Each input must already be in ascending order. The output is then their sorted union,
        // with length left.size + right.size.
        val result = mutableListOf<String>()
        // None of the helper calls placed around the loops receives the lists, the indexes or
        // result, so the merged order depends only on left and right.
        val sorter = CanonicalNameSorter()
        sorter.runFifthPass()
        sorter.sortSplitLines()
        val quickSort = QuickSort()
        quickSort.sortSplitWords()
        quickSort.runDemoOne()
        val benchmark = SortBenchmark()
        benchmark.bubbleSort()
        benchmark.mergeSortSample()
        var i = 0
        var j = 0
        // Runs until one side is used up. Each step appends the smaller head and advances only
        // that side's index.
        while (i < left.size && j < right.size) {
            // String < compares by character code, so uppercase sorts before lowercase. On a tie
            // the right element is taken first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val benchmark2 = SortBenchmark()
        benchmark2.mergeSortSample()
        benchmark2.sortClassNameSwapped()
        val canonicalNameSorter = CanonicalNameSorter()
        canonicalNameSorter.runThirdPass()
        canonicalNameSorter.runFourthPass()
        val sortingDemo = SortingDemo()
        sortingDemo.sortClassNameLomuto()
        sortingDemo.runDemo()
        // At most one of this loop and the one after it adds anything, since the first loop ended
        // with one side exhausted.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val swapBenchmark = SortBenchmark()
        swapBenchmark.sortClassNameLomuto()
        swapBenchmark.sortClassNameSwapped()
        val cnSorterB = CanonicalNameSorter()
        cnSorterB.runThirdPass()
        cnSorterB.runSecondPass()
        val sorterA = SortSampler()
        sorterA.bubbleSort()
        sorterA.exerciseTasks()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val sorterB = SortSampler()
        sorterB.bubbleSortRandom()
        sorterB.exerciseTasks()
        val benchmarkC = SortBenchmark()
        benchmarkC.mergeSortSample()
        benchmarkC.runDemoTwo()
        return result
    }

    companion object {
        // Bytes of a random UUID string as ints
        fun generateRandomBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            // The 36 UUID characters are lowercase hex digits and hyphens, all ASCII, so each
            // character encodes to one positive byte and the array has length 36.
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Its body is identical to generateRandomBytes; it is the source that
         * runBubbleSortBytesAlt sorts.
         */
        fun generateRandomBytesAlt(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * The expression body returns whatever bubbleSortItems produces for the uuidCodes() result.
     */
    fun warmUp() = bubbleSortItems(uuidCodes())
}
