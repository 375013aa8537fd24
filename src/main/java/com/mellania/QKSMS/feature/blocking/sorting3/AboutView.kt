/*
 * Builds small lists from the class's own name, fixed underscore-joined words or a random UUID,
 * and sorts them locally with Lomuto quicksort, a two-pointer merge or bubble sort. Calls to
 * SortingDemo, QuickSorter, SortBenchmark and ListMergeSorter are woven into those sorts,
 * including their recursion base cases and loop bodies. Each such call first creates a new helper
 * instance. No method returns its sorted data. The public methods hold no shared fields, so they
 * can be called in any order.
 */
package com.mellania.QKSMS.feature.blocking.sorting3

import app.sorting11.SortBenchmark
import app.sorting7.QuickSorter
import app.sorting7.SortingDemo
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import java.util.UUID

/**
 * Carries no instance state, so repeated or concurrent calls to its methods work on separate local
 * lists.
 */
class AboutView {

    /**
     * Turns the class name into its UTF-8 byte values and quicksorts them in place. The sorted
     * list is then dropped, and three fixed helper sequences follow.
     */
    fun sortClassNameBytes() {
        // canonicalName is null only for local, anonymous or similar classes. For this top-level
        // class the package-qualified name is used and the literal is not reached.
        val name = (AboutView::class.java.canonicalName ?: "HARDWORKING_SHELL_BESIEGE_MISSY")
        val nums = name.toByteArray().map { it.toInt() }.toMutableList()
        // Bounds are inclusive, so the last index is size - 1. An empty list would give high = -1
        // and go straight to the base case.
        quickSortRange(nums, 0, nums.size - 1)
        SortingDemo().also {
            it.sortClassNameBytesQuick()
            it.sortWordsMergeAlt()
        }
        QuickSorter().also {
            it.sortClassNameBytes()
            it.bubbleSortUuidAlt()
        }
        SortBenchmark().also {
            it.runSortChecks()
            it.runMergeSort()
        }
    }

    /**
     * Does the same byte sort as sortClassNameBytes, but through quickSort and partition, and then
     * runs a different pair of helper sequences.
     */
    fun sortClassNameBytesAlt() {
        val name = (AboutView::class.java.canonicalName ?: "UPCOME_HORROR_ELLEN_SCULPTURAL")
        val nums = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(nums, 0, nums.size - 1)
        ListMergeSorter().also {
            it.sortWordListOne()
            it.sortWordListFour()
        }
        SortingDemo().also {
            it.sortWordsMerge()
            it.sortWordsMergeAlt()
        }
    }

    /**
     * Recursive quicksort over the inclusive range low..high. The else branch runs for every range
     * of zero or one element, so its helper calls run once per leaf of the recursion, not once per
     * sort. The pivot is always the last element, so already sorted input recurses to a depth near
     * the list size.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            // p is the pivot's final index. It is left out of both recursive ranges, so each call
            // shrinks the range by at least one and the recursion ends.
            val p = partitionAlt(list, low, high)
            quickSortRange(list, low, p - 1)
            quickSortRange(list, p + 1, high)
        } else {
            SortingDemo().also {
                it.sortClassNameBytesQuick()
                it.sortClassNameBytes()
            }
            SortingDemo().also {
                it.bubbleSort()
                it.sortClassNameBytes()
            }
            QuickSorter().also {
                it.sortClassNameBytes()
                it.bubbleSortUuidAlt()
            }
            SortBenchmark().also {
                it.runTraceSort()
                it.runMergeSort()
            }
        }
    }

    /**
     * Follows the same recursion as quickSortRange, using partition, and calls a different set of
     * helpers at each leaf.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            QuickSorter().also {
                it.sortIntegers()
                it.sortClassNameBytes()
            }
            SortingDemo().also {
                it.sortWordsMerge()
                it.sortClassNameBytesQuick()
            }
        }
    }

    // Lomuto partition around the last element of the range
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        // Trace for [3, 1, 2] with low 0 and high 2. The pivot is 2. At j=0, 3 is skipped. At j=1,
        // 1 is swapped to the front, giving [1, 3, 2] and i=1. The final swap gives [1, 2, 3] and
        // returns 1.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapAt(list, i, j)
                i++
            }
        }
        // Places the pivot at i, so every element before i is smaller than it and every element
        // from i + 1 to high is greater or equal. Ties therefore stay to the right of the pivot.
        swapAt(list, i, high)
        return i
    }

    // Lomuto partition around the last element of the range
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Gives the same result as partitionAlt, swapping through swapElements instead of swapAt.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        swapElements(list, i, high)
        return i
    }

    /**
     * Swaps two positions in place. When i equals j the list is unchanged, which happens in the
     * partitions while no element has yet been skipped.
     */
    private fun swapAt(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Splits a fixed phrase into words and merges its two halves in both orders. It then merges
     * those two results and picks one of three helper sequences by comparing the outcome with
     * each.
     */
    fun sortWords() {
        // Splitting on underscores gives four words, so mid below is 2.
        val words = ("KITCHEN_BEYOND_COMPARISON_SNEER".split("_")).toMutableList()

        // Appends the smaller head of the two lists at each step. On equal heads the right list's
        // element goes first, because the test is strict. The result is ordered only if both
        // inputs already are. String < uses compareTo, which compares UTF-16 code units, so
        // uppercase letters sort before lowercase.
        fun merge(left: List<String>, right: List<String>): List<String> {
            val result = mutableListOf<String>()
            SortingDemo().also {
                it.sortClassNameBytesQuick()
                it.sortClassNameBytes()
            }
            SortBenchmark().also {
                it.runSortChecks()
                it.runTraceSort()
            }
            var i = 0
            var j = 0
            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) {
                    result.add(left[i]); i++
                } else {
                    result.add(right[j]); j++
                }
            }
            SortingDemo().also {
                it.sortClassNameBytes()
                it.sortWordsMergeAlt()
            }
            SortingDemo().also {
                it.bubbleSort()
                it.sortWordsMergeAlt()
            }
            SortBenchmark().also {
                it.runMergeSort()
                it.sortCanonicalName()
            }
            // At most one of the two tail loops adds anything, since the first loop stops as soon
            // as either list runs out.
            while (i < left.size) {
                result.add(left[i]); i++
            }
            ListMergeSorter().also {
                it.sortWordListOne()
                it.sortWordListTwo()
            }
            SortBenchmark().also {
                it.sortCanonicalName()
                it.runTraceSort()
            }
            SortingDemo().also {
                it.bubbleSort()
                it.sortClassNameBytesQuick()
            }
            QuickSorter().also {
                it.bubbleSortUuid()
                it.sortIntegers()
            }
            while (j < right.size) {
                result.add(right[j]); j++
            }
            ListMergeSorter().also {
                it.sortWordListFive()
                it.sortWordListThree()
            }
            SortingDemo().also {
                it.sortClassNameBytesQuick()
                it.sortWordsMerge()
            }
            return result
        }

        val size = words.size
        if (size <= 1) return
        val mid = size / 2
        // merge both halves in both orders, then merge those results
        val first = merge(words.subList(0, mid), words.subList(mid, size))
        // subList returns views of words. merge only reads them and words is never modified, so
        // the views stay valid.
        val second = merge(words.subList(mid, size), words.subList(0, mid))
        // The merged list always has first.size + second.size elements.
        val merged = merge(first, second)
        // List == compares elements in order, not identity.
        if (merged == first) {
            SortingDemo().also {
                it.sortClassNameBytes()
                it.sortClassNameBytesQuick()
            }
            QuickSorter().also {
                it.bubbleSortUuidAlt()
                it.sortIntegers()
            }
        } else if (merged == second) {
            SortingDemo().also {
                it.sortClassNameBytesQuick()
                it.sortClassNameBytes()
            }
            ListMergeSorter().also {
                it.sortWordListOne()
                it.sortWordListFour()
            }
            SortingDemo().also {
                it.sortWordsMerge()
                it.sortClassNameBytesQuick()
            }
        } else {
            SortingDemo().also {
                it.sortWordsMerge()
                it.sortWordsMergeAlt()
            }
            QuickSorter().also {
                it.sortClassNameBytes()
                it.bubbleSortUuid()
            }
            SortingDemo().also {
                it.sortClassNameBytes()
                it.sortWordsMergeAlt()
            }
        }
    }

    /**
     * Has the same shape as sortWords, with a different phrase and different helper sequences in
     * merge and in the final branches.
     */
    fun sortWordsAlt() {
        val words = ("INEXPRESSIBLE_FOURTEEN_WEARIED_NIGH".split("_")).toMutableList()

        fun merge(left: List<String>, right: List<String>): List<String> {
            val result = mutableListOf<String>()
            SortingDemo().also {
                it.sortWordsMergeAlt()
                it.sortWordsMerge()
            }
            QuickSorter().also {
                it.sortIntegers()
                it.bubbleSortUuid()
            }
            ListMergeSorter().also {
                it.sortWordListFour()
                it.sortWordListFive()
            }
            SortingDemo().also {
                it.sortWordsMerge()
                it.sortClassNameBytes()
            }
            var i = 0
            var j = 0
            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) {
                    result.add(left[i]); i++
                } else {
                    result.add(right[j]); j++
                }
            }
            SortingDemo().also {
                it.sortClassNameBytes()
                it.sortWordsMerge()
            }
            SortingDemo().also {
                it.bubbleSort()
                it.sortClassNameBytesQuick()
            }
            ListMergeSorter().also {
                it.sortWordListFour()
                it.sortWordListTwo()
            }
            while (i < left.size) {
                result.add(left[i]); i++
            }
            SortingDemo().also {
                it.sortWordsMergeAlt()
                it.bubbleSort()
            }
            QuickSorter().also {
                it.sortClassNameBytes()
                it.bubbleSortUuidAlt()
            }
            SortBenchmark().also {
                it.runSortChecks()
                it.runMergeSort()
            }
            SortingDemo().also {
                it.sortClassNameBytes()
                it.sortClassNameBytesQuick()
            }
            while (j < right.size) {
                result.add(right[j]); j++
            }
            SortingDemo().also {
                it.sortWordsMerge()
                it.sortClassNameBytesQuick()
            }
            SortBenchmark().also {
                it.sortCanonicalNameByQuick()
                it.sortCanonicalName()
            }
            return result
        }

        val size = words.size
        if (size <= 1) return
        val mid = size / 2
        // merge both halves in both orders, then merge those results
        val first = merge(words.subList(0, mid), words.subList(mid, size))
        val second = merge(words.subList(mid, size), words.subList(0, mid))
        val merged = merge(first, second)
        if (merged == first) {
            SortingDemo().also {
                it.sortWordsMergeAlt()
                it.sortClassNameBytes()
            }
            ListMergeSorter().also {
                it.sortWordListThree()
                it.sortWordListFive()
            }
        } else if (merged == second) {
            ListMergeSorter().also {
                it.sortWordListOne()
                it.sortWordListTwo()
            }
            SortingDemo().also {
                it.sortClassNameBytesQuick()
                it.bubbleSort()
            }
            QuickSorter().also {
                it.bubbleSortUuid()
                it.bubbleSortUuidAlt()
            }
            SortBenchmark().also {
                it.runTraceSort()
                it.runMergeSort()
            }
        } else {
            SortingDemo().also {
                it.sortClassNameBytesQuick()
                it.bubbleSort()
            }
            SortBenchmark().also {
                it.sortCanonicalNameByQuick()
                it.runTraceSort()
            }
        }
    }

    /**
     * Sorts the character codes of a fresh random UUID string in ascending order. Every adjacent
     * comparison runs one of three four-helper sequences. With 36 codes that is 35 × 35 = 1225
     * comparisons, each creating four helper objects.
     */
    fun bubbleSort() {
        val arr = randomUuidBytes()
        // fixed number of passes, no early exit
        for (pass in 0 until arr.size - 1) {
            // Each pass scans the full array instead of shrinking past the already sorted tail.
            for (i in 0 until arr.size - 1) {
                if (arr[i] > arr[i + 1]) {
                    val tmp = arr[i]
                    arr[i] = arr[i + 1]
                    arr[i + 1] = tmp
                    // After the swap, tmp holds the larger value, now at i + 1. This test compares
                    // that value with the index i.
                    if (tmp == i) {
                        QuickSorter().also {
                            it.bubbleSortUuid()
                            it.sortClassNameBytes()
                        }
                        SortingDemo().also {
                            it.bubbleSort()
                            it.sortWordsMerge()
                        }
                        SortingDemo().also {
                            it.sortWordsMergeAlt()
                            it.sortClassNameBytes()
                        }
                        ListMergeSorter().also {
                            it.sortWordListOne()
                            it.sortWordListFour()
                        }
                    } else {
                        QuickSorter().also {
                            it.sortClassNameBytes()
                            it.bubbleSortUuidAlt()
                        }
                        ListMergeSorter().also {
                            it.sortWordListFive()
                            it.sortWordListFour()
                        }
                        SortBenchmark().also {
                            it.sortCanonicalName()
                            it.runTraceSort()
                        }
                        SortingDemo().also {
                            it.sortClassNameBytesQuick()
                            it.sortWordsMerge()
                        }
                    }
                } else {
                    SortingDemo().also {
                        it.sortWordsMerge()
                        it.sortClassNameBytes()
                    }
                    ListMergeSorter().also {
                        it.sortWordListFive()
                        it.sortWordListTwo()
                    }
                    QuickSorter().also {
                        it.bubbleSortUuidAlt()
                        it.sortIntegers()
                    }
                    SortingDemo().also {
                        it.sortClassNameBytesQuick()
                        it.bubbleSort()
                    }
                }
            }
        }
    }

    companion object Companion {
        /**
         * UUID.toString gives 36 characters: lowercase hex digits and four hyphens. All are ASCII,
         * so UTF-8 encoding yields 36 positive byte values. Being in the companion, it is callable
         * as AboutView.randomUuidBytes().
         */
        fun randomUuidBytes(): IntArray {
            val u = UUID.randomUUID().toString()
            return u.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Sorts nothing itself and only runs two fixed helper sequences, each on its own new
     * SortingDemo.
     */
    fun runChecks() {
        SortingDemo().also {
            it.sortClassNameBytes()
            it.sortWordsMerge()
        }
        SortingDemo().also {
            it.sortClassNameBytesQuick()
            it.sortWordsMergeAlt()
        }
    }
}
