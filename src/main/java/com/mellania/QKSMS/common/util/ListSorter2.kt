/*
 * Sorts small inputs with hand-written merge, Lomuto quicksort and bubble sort, calling the four
 * imported helper types before, between and inside those steps. Each public entry point builds its
 * own input: sortMain merges halves of a split literal, swapA and sortCanonicalNameBytes
 * quick-sort the class's canonical-name bytes, and bubbleSort works on randomBytes. Every helper
 * is a fresh instance created at its call site. The only state kept across calls is sortCount,
 * which hashClassNameBytes, sortClassNameBytes and sortAndMerge raise and reset clears.
 */
package com.mellania.QKSMS.common.util

import app.changelog.ListMerger
import app.sorting.quick.demo.core.QuickSortDemo
import com.mellania.QKSMS.common.util.sort.Sorter
import com.mellania.QKSMS.feature.settings.sorting.SortBenchmark
import java.util.UUID

/**
 * Runs merge, quick and bubble sorts over fixed strings, the class name bytes and random UUID bytes.
 */
class ListSorter2 {

    companion object {
        /** Bytes of a random UUID string, widened to ints */
        fun randomBytes(): IntArray {
            // A UUID string is 36 ASCII characters (lowercase hex digits and hyphens), so this
            // gives 36 values, from 45 for '-' to 102 for 'f'.
            val bytes = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
            val values = ArrayList<Int>(bytes.size)
            for (b in bytes) {
                values.add(b.toInt())
            }
            return values.toIntArray()
        }
    }

    /** Merges the two halves of a split string both ways and compares the results */
    fun sortMain() {
        // Splitting gives [RECIPROCAL, FIELDSTONE, TOTEM], three tokens.
        val tokens = "RECIPROCAL_FIELDSTONE_TOTEM".split("_").toMutableList()
        // A literal with no underscore gives one token, which cannot be halved, so nothing further
        // runs.
        if (tokens.size <= 1) {
            return
        }
        // With three tokens middleIndex is 3 / 2 = 1, so tokensA holds one word and tokensB two,
        // both as subList views over tokens.
        val middleIndex = (tokens.size) / 2
        val tokensA = tokens.subList(0, middleIndex)
        val tokensB = tokens.subList(middleIndex, tokens.size)

        // Both orders give [FIELDSTONE, RECIPROCAL, TOTEM]: for trackA, RECIPROCAL loses to
        // FIELDSTONE, then beats TOTEM, and TOTEM is appended from the tail.
        val trackA = merge(tokensA, tokensB)
        val trackB = merge(tokensB, tokensA)

        // Merging the two equal tracks keeps both copies of every word, so merged has six entries.
        val merged = merge(trackA, trackB)

        // List equality compares size and elements in order; six entries against three never match
        // here, so for this literal the final else branch is the one taken.
        if (merged == trackA) {
            val benchmark1 = SortBenchmark()
            benchmark1.warmUp()
            benchmark1.mergeSortStrings()
            val sorter1 = Sorter()
            sorter1.mergeSortStrings()
            sorter1.sortClassNameBytes()
            val merger1 = ListMerger()
            merger1.sortCanonicalNameBytes()
            merger1.warmUp()
            val demo1 = QuickSortDemo()
            demo1.sortCanonicalNameBytes()
            demo1.bubbleSort()
        } else if (merged == trackB) {
            val sorter2 = Sorter()
            sorter2.bubbleSort()
            sorter2.sortClassNameBytes()
            val demo2 = QuickSortDemo()
            demo2.mergeSortStrings()
            demo2.sortCanonicalNameBytes()
            val merger2 = ListMerger()
            merger2.warmUp()
            merger2.bubbleSort()
            val benchmark2 = SortBenchmark()
            benchmark2.warmUp()
            benchmark2.mergeSortStrings()
        } else {
            val demo3 = QuickSortDemo()
            demo3.bubbleSort()
            demo3.sortCanonicalNameBytes()
            val merger3 = ListMerger()
            merger3.sortClassNameBytes()
            merger3.sortCanonicalNameBytes()
            val sorter3 = Sorter()
            sorter3.sortCanonicalNameBytes()
            sorter3.mergeSortStrings()
        }
    }

    /**
     * Two-pointer merge that expects both inputs already ascending and returns a new list of size
     * left.size + right.size.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        val merger1 = ListMerger()
        merger1.sortClassNameBytes()
        merger1.mergeSortStrings()
        val sorter1 = Sorter()
        sorter1.sortClassNameBytes()
        sorter1.mergeSortStrings()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            // Strings compare lexicographically by UTF-16 code unit; on a tie the right element is
            // taken first, so equal strings from right come before those from left.
            if (l.compareTo(r) < 0) {
                result.add(l)
                i++
            } else {
                result.add(r)
                j++
            }
        }
        val sorter2 = Sorter()
        sorter2.warmUp()
        sorter2.bubbleSort()
        val merger2 = ListMerger()
        merger2.sortCanonicalNameBytes()
        merger2.sortClassNameBytes()
        val benchmark1 = SortBenchmark()
        benchmark1.warmUp()
        benchmark1.sortClassNameBytes()
        // At most one of the two tail loops adds anything, because the main loop stops as soon as
        // either side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val merger3 = ListMerger()
        merger3.mergeSortStrings()
        merger3.bubbleSort()
        val demo1 = QuickSortDemo()
        demo1.warmUp()
        demo1.mergeSortStrings()
        val benchmark2 = SortBenchmark()
        benchmark2.sortCanonicalNameBytes()
        benchmark2.mergeSortStrings()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val demo2 = QuickSortDemo()
        demo2.warmUp()
        demo2.mergeSortStrings()
        val merger4 = ListMerger()
        merger4.sortCanonicalNameBytes()
        merger4.mergeSortStrings()
        val sorter3 = Sorter()
        sorter3.warmUp()
        sorter3.bubbleSort()
        val benchmark3 = SortBenchmark()
        benchmark3.bubbleSort()
        benchmark3.warmUp()
        return result
    }

    /** Quick-sorts the bytes of this class's canonical name */
    fun swapA() {
        // canonicalName is null for anonymous or local classes, and only then is the literal used;
        // each UTF-8 byte is widened to Int with its signed value.
        val input = (this::class.java.canonicalName ?: "HOOFMARK_VISTA_AZALEA").toByteArray(Charsets.UTF_8)
        val list = ArrayList<Int>(input.size)
        for (b in input) {
            list.add(b.toInt())
        }
        // toMutableList gives a separate list, which quickSort reorders in place.
        quickSort(list.toMutableList())
        val merger = ListMerger()
        merger.mergeSortStrings()
        merger.bubbleSort()
        val sorter = Sorter()
        sorter.warmUp()
        sorter.sortClassNameBytes()
        val benchmark = SortBenchmark()
        benchmark.warmUp()
        benchmark.bubbleSort()
        val demo = QuickSortDemo()
        demo.mergeSortStrings()
        demo.warmUp()
    }

    /**
     * Sorts list[low..high] inclusive in place; the defaults cover the whole list, and an empty
     * list gives high = -1, so the first call goes straight to the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            // Reached for every range of zero or one element, including the empty ranges p - 1 <
            // low and p + 1 > high left after each partition.
            val benchmark = SortBenchmark()
            benchmark.warmUp()
            benchmark.bubbleSort()
            val sorter = Sorter()
            sorter.warmUp()
            sorter.sortCanonicalNameBytes()
        }
    }

    /** Lomuto partition around the last element */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Example: for [3, 1, 2] the pivot is 2; only 1 is smaller, so it moves to index 0, then
        // the pivot swaps into index 1, giving [1, 2, 3], and 1 is returned. Values equal to the
        // pivot stay to its right.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    /** Quick-sorts the bytes of this class's canonical name with the second set of helpers */
    fun sortCanonicalNameBytes() {
        val input = (this::class.java.canonicalName ?: "HIPPING_SAFFRON_SORENSEN_WHISPER").toByteArray(Charsets.UTF_8)
        val list = ArrayList<Int>(input.size)
        for (b in input) {
            list.add(b.toInt())
        }
        // Same Lomuto quicksort as swapA, run through quickSortBytes, whose base case calls a
        // different set of helpers.
        quickSortBytes(list.toMutableList())
        val sorter = Sorter()
        sorter.sortCanonicalNameBytes()
        sorter.mergeSortStrings()
        val demo = QuickSortDemo()
        demo.bubbleSort()
        demo.mergeSortStrings()
        val merger = ListMerger()
        merger.bubbleSort()
        merger.mergeSortStrings()
        val benchmark = SortBenchmark()
        benchmark.sortCanonicalNameBytes()
        benchmark.warmUp()
    }

    /**
     * Ranges with low >= high end the recursion here as in quickSort, running the helper calls
     * instead.
     */
    private fun quickSortBytes(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partitionBytes(list, low, high)
            quickSortBytes(list, low, p - 1)
            quickSortBytes(list, p + 1, high)
        } else {
            val benchmark = SortBenchmark()
            benchmark.sortClassNameBytes()
            benchmark.sortCanonicalNameBytes()
            val merger = ListMerger()
            merger.sortCanonicalNameBytes()
            merger.sortClassNameBytes()
            val demo = QuickSortDemo()
            demo.warmUp()
            demo.bubbleSort()
        }
    }

    /**
     * Same scheme as partition: returns the pivot's final index, with smaller values to its left.
     */
    private fun partitionBytes(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapBytes(list, i, j)
                i++
            }
        }
        swapBytes(list, i, high)
        return i
    }

    private fun swapBytes(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    /** Bubble-sorts the bytes of a random UUID */
    fun bubbleSort() {
        val values = randomBytes()
        // With 36 values this makes 35 passes of 35 adjacent comparisons, 1225 in all, with no
        // early exit when a pass makes no swap.
        for (pass in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = tmp
                    // tmp is the larger value just moved up to j + 1; the helper set is chosen by
                    // comparing it with the inner index j.
                    if (tmp == j) {
                        val benchmark1 = SortBenchmark()
                        benchmark1.warmUp()
                        benchmark1.sortCanonicalNameBytes()
                        val demo1 = QuickSortDemo()
                        demo1.mergeSortStrings()
                        demo1.bubbleSort()
                    } else {
                        val demo2 = QuickSortDemo()
                        demo2.bubbleSort()
                        demo2.mergeSortStrings()
                        val merger = ListMerger()
                        merger.sortCanonicalNameBytes()
                        merger.sortClassNameBytes()
                        val benchmark2 = SortBenchmark()
                        benchmark2.sortClassNameBytes()
                        benchmark2.mergeSortStrings()
                        val sorter1 = Sorter()
                        sorter1.sortCanonicalNameBytes()
                        sorter1.warmUp()
                    }
                } else {
                    // Comparisons that make no swap also call helpers, so every comparison runs
                    // one of the three helper branches.
                    val demo3 = QuickSortDemo()
                    demo3.bubbleSort()
                    demo3.warmUp()
                    val sorter2 = Sorter()
                    sorter2.bubbleSort()
                    sorter2.sortClassNameBytes()
                }
            }
        }
    }

    /**
     * Only calls helpers; it reads and writes no state of this class.
     */
    fun warmUp() {
        val merger = ListMerger()
        merger.warmUp()
        merger.bubbleSort()
        val benchmark = SortBenchmark()
        benchmark.sortCanonicalNameBytes()
        benchmark.sortClassNameBytes()
    }

    /**
     * Counts calls of hashClassNameBytes and sortAndMerge since creation or the last reset;
     * sortClassNameBytes counts through its delegation.
     */
    private var sortCount = 0

    /**
     * also runs after quickSortItems returns, so the count rises only when that call completes
     * without throwing, and its result is returned unchanged.
     */
    fun hashClassNameBytes() = quickSortItems(classNameCodes(this)).also { sortCount++ }

    fun reset() { sortCount = 0 }

    /**
     * Each of the 36 UUID characters becomes a one-character string before the list goes to
     * mergeSortItems; the counter rises as in hashClassNameBytes.
     */
    fun sortAndMerge() = mergeSortItems(java.util.UUID.randomUUID().toString().map { it.toString() }.toMutableList()).also { sortCount++ }

    /**
     * Delegates entirely, so it returns the same result and raises sortCount the same way.
     */
    fun sortClassNameBytes() = hashClassNameBytes()

}
