/*
 * Splits a fixed underscore-joined string into words, merges its two halves in both orders, and
 * picks one of three fixed series of helper calls by comparing the merged lists. Three public
 * entry points each sort the UTF-8 bytes of the class's canonical name in place, each with its own
 * copy of a quicksort that pivots on the last element. Fresh helper objects are created, and their
 * methods called in a fixed order, at set points such as every base case of the recursion. The
 * class keeps no fields, so the public methods may be called in any order.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import app.interactor.RandomSorter2
import com.mellania.QKSMS.feature.blocking.sorting6.SortExperiments
import com.mellania.QKSMS.feature.settings.sorting9.MergeSorter
import com.mellania.QKSMS.feature.themepicker.QuickSortChecker
import com.mellania.QKSMS.feature.themepicker.SortBenchmark

class HybridSorter {

    /**
     * Builds the word list, merges its halves both ways, then merges those two results, and
     * branches on which earlier merge the final list equals.
     */
    fun sortSegments() {
        // The pieces keep their order and empty pieces are kept.
        val letters: MutableList<String> = "SNAPBACK_BENEFICIAL_PARSIFAL_SHORELINE".split("_").toMutableList()

        val size = letters.size
        // A list of zero or one word has nothing to split, so no merging or helper calls happen at
        // all.
        if (size <= 1) return

        // With the four words here, mid is 2, so each half holds two words; for an odd size the
        // right half gets the extra word.
        val mid = size / 2
        // subList returns views backed by letters; mergeSorted only reads them, so letters is
        // never changed.
        val left = letters.subList(0, mid)
        val right = letters.subList(mid, size)

        // Traced on this input, the result is PARSIFAL, SHORELINE, SNAPBACK, BENEFICIAL, because
        // the merge only compares the current front words and the halves are not sorted first.
        val leftFirst = mergeSorted(left, right)
        // Swapping the arguments gives the same four words in the same order for this input, so
        // here leftFirst and rightFirst are equal lists.
        val rightFirst = mergeSorted(right, left)

        // The merge output is as long as both inputs together, so preferred holds 8 words while
        // leftFirst and rightFirst hold 4 each; list equality therefore selects the final branch
        // for this input.
        val preferred = mergeSorted(leftFirst, rightFirst)

        // == on Kotlin lists compares contents element by element, not identity.
        if (preferred == leftFirst) {
            SortExperiments().apply {
                bubbleSortUuidSecond()
                sortCanonicalName()
            }
            RandomSorter2().apply {
                sortStringsByMerge()
                sortStringsByMergeAlt()
            }
            SortBenchmark().apply {
                sortClassName()
                quickSortName()
            }
        } else if (preferred == rightFirst) {
            QuickSortChecker().apply {
                sortAndCheckMirrored()
                sortAndCheck()
            }
            SortBenchmark().apply {
                quickSortName()
                traceSteps()
            }
        } else {
            RandomSorter2().apply {
                sortStringsByMerge()
                sortUuidBytes()
            }
            QuickSortChecker().apply {
                sortAndCheck()
                sortAndCheckMirrored()
            }
            SortBenchmark().apply {
                bubbleSort()
                quickSortName()
            }
        }
    }

    /**
     * Two-pointer merge: i walks a and j walks b, each word is copied exactly once, and the result
     * always has a.size + b.size elements. Neither input is modified.
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        val output = mutableListOf<String>()
        var i = 0
        var j = 0

        SortExperiments().apply {
            sortCanonicalName()
            bubbleSortUuidFirst()
        }
        RandomSorter2().apply {
            sortUuidBytesAlt()
            sortStringsByMerge()
        }
        MergeSorter().apply {
            sortStrings()
            prepare()
        }
        QuickSortChecker().apply {
            sortAndCheckAlt()
            sortAndCheck()
        }

        while (i < a.size && j < b.size) {
            // Strict < sends ties to b, so when the fronts are equal, b's word is added first.
            if (a[i] < b[j]) {
                output.add(a[i])
                i++
            } else {
                output.add(b[j])
                j++
            }
        }

        MergeSorter().apply {
            bubbleSort()
            prime()
        }
        RandomSorter2().apply {
            sortStringsByMergeAlt()
            sortUuidBytes()
        }
        QuickSortChecker().apply {
            sortAndCheckAlt()
            sortAndCheckPlain()
        }
        SortBenchmark().apply {
            traceSteps()
            sortClassName()
        }

        // At most one of this loop and the next adds anything, since the first loop ends only when
        // a or b is used up.
        while (i < a.size) {
            output.add(a[i])
            i++
        }

        SortBenchmark().apply {
            traceSteps()
            quickSortName()
        }
        QuickSortChecker().apply {
            sortAndCheck()
            sortAndCheckPlain()
        }
        MergeSorter().apply {
            bubbleSort()
            sortStrings()
        }

        while (j < b.size) {
            output.add(b[j])
            j++
        }

        SortExperiments().apply {
            mergeSortStrings()
            sortCanonicalName()
        }
        MergeSorter().apply {
            prime()
            sortStringsAlt()
        }
        SortBenchmark().apply {
            quickSortName()
            sortClassName()
        }
        QuickSortChecker().apply {
            sortAndCheck()
            sortAndCheckMirrored()
        }

        return output

    }

    fun runFirstClassNameSort() {
        // canonicalName is null for local and anonymous classes, and then the fixed string is
        // sorted instead.
        val raw = this::class.java.canonicalName ?: "AUGEND_SIGNPOST_CHATEAU_NIKKO"
        // Each byte becomes a signed Int, so ASCII characters sort by their code, and bytes of
        // multi-byte UTF-8 characters come out negative and sort first.
        val values = raw.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        quickSortRight(values)

        MergeSorter().apply {
            prime()
            sortStrings()
        }
        SortExperiments().apply {
            bubbleSortUuidFirst()
            mergeSortStrings()
        }
        QuickSortChecker().apply {
            sortAndCheckPlain()
            sortAndCheck()
        }

    }

    /**
     * Sorts arr ascending in place. The defaults cover the whole list, and an empty list gives
     * high = -1, which goes straight to the base case.
     */
    private fun quickSortRight(
        arr: MutableList<Int>,
        low: Int = 0,
        high: Int = arr.size - 1
    ) {
        // The else branch runs for every subrange of length 0 or 1, so the helper calls there
        // repeat many times in one sort.
        if (low < high) {
            val index = partition(arr, low, high)
            quickSortRight(arr, low, index - 1)
            quickSortRight(arr, index + 1, high)
        } else {
            RandomSorter2().apply {
                sortUuidBytes()
                sortStringsByMergeAlt()
            }
            QuickSortChecker().apply {
                sortAndCheckMirrored()
                sortAndCheckPlain()
            }
            SortBenchmark().apply {
                traceSteps()
                sortClassName()
            }
        }
    }

    /**
     * Lomuto partition: values below the pivot are moved to the front, then the pivot is placed
     * just after them, and its final index is returned. For example, [3, 1, 2] gives [1, 2, 3] and
     * returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // Equal values are not moved, so duplicates of the pivot end up on its right.
            if (arr[j] < pivot) {
                // The post-increment swaps at the old i and then advances it past the value just
                // placed.
                swap(arr, i++, j)
            }
        }
        // Puts the pivot between the two groups, so index i is already in its final place and both
        // recursive calls leave it out.
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]
        arr[a] = arr[b]
        arr[b] = tmp
    }

    /**
     * Same byte sort as runFirstClassNameSort, with a different fallback string and different
     * helper calls afterwards.
     */
    fun runSecondClassNameSort() {
        val raw = this::class.java.canonicalName ?: "ADJUNCT_BOOKWORM_BURDENSOME_STIMULANT"
        val values = raw.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        quickSortLeft(values)

        SortExperiments().apply {
            bubbleSortUuidSecond()
            sortCanonicalName()
        }
        SortBenchmark().apply {
            quickSortName()
            sortClassName()
        }
    }

    /**
     * Same recursion as quickSortRight; only the helper calls in the base case differ.
     */
    private fun quickSortLeft(
        arr: MutableList<Int>,
        low: Int = 0,
        high: Int = arr.size - 1
    ) {
        if (low < high) {
            val index = partitionSwap(arr, low, high)
            quickSortLeft(arr, low, index - 1)
            quickSortLeft(arr, index + 1, high)
        } else {
            MergeSorter().apply {
                bubbleSort()
                prime()
            }
            QuickSortChecker().apply {
                sortAndCheckMirrored()
                sortAndCheck()
            }
            RandomSorter2().apply {
                sortStringsByMergeAlt()
                sortUuidBytes()
            }
            SortExperiments().apply {
                sortCanonicalName()
                mergeSortStrings()
            }
        }
    }

    /**
     * Same partition scheme as partition, with i advanced in a separate statement after the swap.
     */
    private fun partitionSwap(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }
        swapElements(arr, i, high)
        return i
    }

    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val t = arr[i]
        arr[i] = arr[j]
        arr[j] = t
    }

    /**
     * A third copy of the byte sort, followed by its own series of helper calls.
     */
    fun runThirdClassNameSort() {
        val raw = this::class.java.canonicalName ?: "BATH_YESTERDAY_CONGLOMERATE_FROST"
        val values = raw.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        quickSortAlt(values)

        MergeSorter().apply {
            prepare()
            prime()
        }
        RandomSorter2().apply {
            sortStringsByMerge()
            sortStringsByMergeAlt()
        }
        SortBenchmark().apply {
            bubbleSort()
            traceSteps()
        }
        QuickSortChecker().apply {
            sortAndCheckPlain()
            sortAndCheck()
        }
    }

    /**
     * Same recursion again; here the returned index is named pivot, and it is where the pivot
     * value now sits.
     */
    private fun quickSortAlt(
        arr: MutableList<Int>,
        low: Int = 0,
        high: Int = arr.size - 1
    ) {
        if (low < high) {
            val pivot = partitionAlt(arr, low, high)
            quickSortAlt(arr, low, pivot - 1)
            quickSortAlt(arr, pivot + 1, high)
        } else {
            SortBenchmark().apply {
                sortClassName()
                traceSteps()
            }
            RandomSorter2().apply {
                sortStringsByMergeAlt()
                sortStringsByMerge()
            }
            QuickSortChecker().apply {
                sortAndCheck()
                sortAndCheckAlt()
            }
        }
    }

    /**
     * Same partition scheme; the result is identical to partition for the same input.
     */
    private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapAlt(arr, i, j)
                i++
            }
        }
        swapAlt(arr, i, high)
        return i
    }

    private fun swapAlt(arr: MutableList<Int>, x: Int, y: Int) {
        val temp = arr[x]
        arr[x] = arr[y]
        arr[y] = temp
    }

    companion object
}
