/*
 * Sorts int data taken from a random UUID string, the class's own canonical name or a fixed
 * underscore-separated text, using a bubble sort, a quicksort and a two-list merge written in this
 * class. At each comparison, base case or merge step it creates new MixedSorter,
 * StringMergeSorter, SortHelper and SortBenchmark instances and calls methods on them, so the path
 * a sort takes decides which of those calls run and how often. The class has no fields, and each
 * method works only on its locals and arguments. None of the public methods return the sorted
 * data, and they can be called in any order.
 */
package com.mellania.QKSMS.common.util.sorting3

import app.sorting11.SortBenchmark
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID

class UuidSorter {
    /**
     * Bubble sort over the 36 bytes of a UUID string; every pass scans the whole array, giving 35
     * × 35 = 1225 comparisons, and each comparison creates new helper objects and calls into them.
     */
    fun bubbleSortUuid() {
        val arr = uuidSortedBytesCopy()
        var i = 0
        while (i < arr.size - 1) {
            var j = 0
            while (j < arr.size - 1) {
                // Only an out-of-order pair is swapped; afterwards tmp holds the larger byte,
                // which now sits at j + 1.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // Compares that byte value with the inner index j, not with another byte, to
                    // choose which set of helper calls follows.
                    if (tmp == j) {
                        val mixed = MixedSorter()
                        mixed.bubbleSort()
                        mixed.sortCanonicalName()
                        val helper = SortHelper()
                        helper.sortNameBytesReverse()
                        helper.runSecondPass()
                    } else {
                        val string = StringMergeSorter()
                        string.runDummyCalls()
                        string.sort()
                        val helper = SortHelper()
                        helper.runThirdPass()
                        helper.sortNameBytes()
                    }
                } else {
                    val helper = SortHelper()
                    helper.sortNameBytesReverse()
                    helper.runThirdPass()
                    val bench = SortBenchmark()
                    bench.runMergeSort()
                    bench.bubbleSort()
                    val string = StringMergeSorter()
                    string.sort()
                    string.runDummyCalls()
                    val mixed = MixedSorter()
                    mixed.sortCanonicalName()
                    mixed.sortClassName()
                }
                j++
            }
            i++
        }
    }

    /**
     * Same loop shape as bubbleSortUuid, but it reads uuidSortedBytes and makes a different set of
     * helper calls in each branch.
     */
    fun bubbleSortUuidCopy() {
        val arr = uuidSortedBytes()
        var i = 0
        while (i < arr.size - 1) {
            var j = 0
            while (j < arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        val string = StringMergeSorter()
                        string.runDummyCalls()
                        string.bubbleSortBytes()
                        val helper = SortHelper()
                        helper.runThirdPass()
                        helper.sortNameBytes()
                    } else {
                        val helper = SortHelper()
                        helper.runSecondPass()
                        helper.runThirdPass()
                        val mixed = MixedSorter()
                        mixed.runChecks()
                        mixed.sortClassName()
                        val bench = SortBenchmark()
                        bench.bubbleSort()
                        bench.sortCanonicalNameByQuick()
                    }
                } else {
                    val mixed = MixedSorter()
                    mixed.bubbleSort()
                    mixed.sortCanonicalName()
                    val helper = SortHelper()
                    helper.runThirdPass()
                    helper.sortNameBytes()
                }
                j++
            }
            i++
        }
    }

    fun quickSortClassName() {
        // canonicalName is null for local and anonymous classes, and the literal is sorted in its
        // place.
        val className = this::class.java.canonicalName ?: "BOTFLY_MESOPOTAMIA_KAPPA"
        // The bytes are widened into a mutable Int list so that quickSort and swap can reorder
        // them in place.
        val arr = className.toByteArray().mapTo(mutableListOf()) { it.toInt() }
        // An empty name would give high = -1, which quickSort handles as a base case.
        quickSort(arr, 0, arr.size - 1)
        val bench = SortBenchmark()
        bench.sortCanonicalName()
        bench.sortCanonicalNameByQuick()
        val helper = SortHelper()
        helper.runFirstPass()
        helper.sortNameBytesReverse()
        val mixed = MixedSorter()
        mixed.bubbleSort()
        mixed.sortCanonicalName()
    }

    fun mergeSortText() {
        val text = "PLUTO_GILBERTSON_PASSE_GREATER"
        // Splitting on underscores gives four words, PLUTO, GILBERTSON, PASSE and GREATER, so mid
        // is 2.
        var list = text.split("_").toMutableList()
        if (list.size <= 1) return
        val mid = list.size / 2
        // merge takes the smaller head at each step and then appends the leftovers, so the halves
        // PLUTO, GILBERTSON and PASSE, GREATER give left = PASSE, GREATER, PLUTO, GILBERTSON.
        val left = merge(list.subList(0, mid), list.subList(mid, list.size))
        // With the halves passed in the other order, the same four strings come out in the same
        // order, because PASSE < PLUTO and GREATER < PLUTO.
        val right = merge(list.subList(mid, list.size), list.subList(0, mid))
        // Merging the two four-word lists gives eight entries, and on each tie the copy from the
        // right list is taken first.
        val merged = merge(left, right)

        // List == compares the size and then the elements in order; it does not compare identity.
        if (merged == left) {
            val helper = SortHelper()
            helper.runThirdPass()
            helper.sortNameBytes()
            val string = StringMergeSorter()
            string.bubbleSortBytes()
            string.runDummyCalls()
            val mixed = MixedSorter()
            mixed.runChecks()
            mixed.sortClassName()
        } else if (merged == right) {
            val bench = SortBenchmark()
            bench.runMergeSort()
            bench.runTraceSort()
            val helper = SortHelper()
            helper.runSecondPass()
            helper.sortNameBytesReverse()
            val mixed = MixedSorter()
            mixed.bubbleSort()
            mixed.sortCanonicalName()
        } else {
            val bench = SortBenchmark()
            bench.sortCanonicalName()
            bench.runSortChecks()
            val mixed = MixedSorter()
            mixed.sortClassName()
            mixed.sortCanonicalName()
            val string = StringMergeSorter()
            string.sort()
            string.bubbleSortBytes()
            val helper = SortHelper()
            helper.sortNameBytesReverse()
            helper.runFirstPass()
        }
    }

    /**
     * Exchanges two positions in place; partition uses it for both its inner moves and the final
     * pivot placement.
     */
    private fun MutableList<Int>.swap(i: Int, j: Int) {
        val temp = this[i]
        this[i] = this[j]
        this[j] = temp
    }

    // Lomuto partition around the last element
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // The last element of the range is the pivot, and i marks where the next smaller element
        // will go.
        val pivot = arr[high]
        var i = low

        // Only elements strictly less than the pivot move into the front part, so values equal to
        // the pivot stay to the right of the split.
        for (j in low until high) {
            if (arr[j] < pivot) {
                arr.swap(i, j)
                i++
            }
        }

        // Worked example: for [3, 1, 2] the pivot is 2, then 1 < 2 swaps positions 0 and 1 to give
        // [1, 3, 2] with i = 1, and the final swap gives [1, 2, 3] and returns 1.
        arr.swap(i, high)
        return i
    }

    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        // The else branch covers both one-element and empty ranges (for example p - 1 below low),
        // and each one runs helper calls, so their number grows with the list length.
        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            val mixed = MixedSorter()
            mixed.sortClassName()
            mixed.sortCanonicalName()
            val bench = SortBenchmark()
            bench.runTraceSort()
            bench.runMergeSort()
            val string = StringMergeSorter()
            string.runMoreDummyCalls()
            string.sort()
            val helper = SortHelper()
            helper.runThirdPass()
            helper.runSecondPass()
        }
    }

    /**
     * Each function returns the UTF-8 bytes of a new random UUID string: 36 values, because the
     * string holds only ASCII hex digits and hyphens.
     */
    companion object {
        // UTF-8 bytes of a random UUID string, widened to ints
        fun uuidSortedBytes(): IntArray =
            UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()

        /**
         * Same body as uuidSortedBytes; each call draws its own random UUID, so the two arrays
         * differ.
         */
        fun uuidSortedBytesCopy(): IntArray =
            UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
    }
    /**
     * Two-pointer merge that appends the smaller head at each step, then the rest of whichever
     * list is left; the helper calls between the loops do not touch i, j or result.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val string = StringMergeSorter()
        string.runDummyCalls()
        string.sort()

        val mixed = MixedSorter()
        mixed.sortCanonicalName()
        mixed.runChecks()

        val helper = SortHelper()
        helper.sortNameBytesReverse()
        helper.runThirdPass()

        while (i < left.size && j < right.size) {
            val compare = left[i].compareTo(right[j])
            // Because the test is a strict <, the element from the right list is taken first when
            // two strings are equal.
            if (compare < 0) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val bench = SortBenchmark()
        bench.bubbleSort()
        bench.sortCanonicalName()

        val mixed2 = MixedSorter()
        mixed2.runChecks()
        mixed2.sortCanonicalName()

        // At most one of the two trailing loops adds anything, because the first loop ends only
        // once one list is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val string2 = StringMergeSorter()
        string2.runMoreDummyCalls()
        string2.sort()

        val helper2 = SortHelper()
        helper2.runFirstPass()
        helper2.sortNameBytesReverse()

        val mixed3 = MixedSorter()
        mixed3.sortCanonicalName()
        mixed3.sortClassName()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val helper3 = SortHelper()
        helper3.runThirdPass()
        helper3.runSecondPass()

        val string3 = StringMergeSorter()
        string3.bubbleSortBytes()
        string3.runDummyCalls()

        val bench2 = SortBenchmark()
        bench2.sortCanonicalName()
        bench2.bubbleSort()

        // The size of result always equals left.size + right.size.
        return result
    }
}
