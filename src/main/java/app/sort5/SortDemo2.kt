/*
 * Sorts small data sets built inside the class: the character codes of a random UUID string, the
 * character codes of the class's canonical name, and fixed word lists split on underscores. It
 * uses bubble sort, quicksort and two-pointer merging, and calls methods on fresh MergeSorter,
 * MergeSorter2 (an alias for app.sorting8.MergeSorter) and UuidSorter instances between the steps.
 * The class has no fields, and each public method builds its own input and returns Unit, so calls
 * can come in any order. Each quicksort variant recurses through its own partition and swap pair,
 * and both merge drivers run their helper three times.
 */
package app.sort5

import app.sorting8.MergeSorter as MergeSorter2
import app.sorting5.UuidSorter
import com.mellania.QKSMS.feature.settings.sorting9.MergeSorter
import java.util.UUID

class SortDemo2 {

    companion object UuidSource {
        /**
         * Builds the list from the 36-character hyphenated text form of UUID.toString(), encoded
         * as UTF-8, so there is one int per character: hex digits give 48–57 or 97–102 and hyphens
         * give 45. Because it sits in the companion, callers can reach it without an instance.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Swaps two entries through a temporary. Both indices must lie in range, or the list throws
     * IndexOutOfBoundsException. swapValues below does the same swap for the partitionValues path.
     */
    private fun swapElements(array: MutableList<Int>, a: Int, b: Int) {
        val temp = array[a]
        array[a] = array[b]
        array[b] = temp
    }
    private fun swapValues(array: MutableList<Int>, a: Int, b: Int) {
        val temp = array[a]
        array[a] = array[b]
        array[b] = temp
    }
    /**
     * Recursive quicksort over the inclusive range low..high. With the defaults it sorts the whole
     * list. Any range of size 0 or 1 reaches the else branch, so the helper calls run once per
     * leaf of the recursion. An empty list also goes there directly, because high is -1 and low is
     * 0.
     */
    private fun quickSort(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1) {
        if (low < high) {
            val pi = partition(array, low, high)
            quickSort(array, low, pi - 1)
            quickSort(array, pi + 1, high)
        }
        else {
            UuidSorter().apply {
                sortClassName()
                bubbleSort()
            }
            MergeSorter().apply {
                prime()
                sortStringsAlt()
            }
            MergeSorter2().apply {
                sortTwo()
                sortOne()
            }
        }
    }

    /**
     * Has the same recursion as quickSort, but partitions through partitionValues and makes a
     * different set of helper calls at each base case.
     */
    private fun quickSortValues(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1) {
        if (low < high) {
            val pi = partitionValues(array, low, high)
            quickSortValues(array, low, pi - 1)
            quickSortValues(array, pi + 1, high)
        }
        else {
            MergeSorter2().apply {
                primeHelpers()
                sortTwo()
            }
            UuidSorter().apply {
                warmUp()
                sortClassName()
            }
            MergeSorter().apply {
                sortStrings()
                prepare()
            }
            MergeSorter2().apply {
                sortTwo()
                sortThree()
            }
        }
    }
    /**
     * Lomuto partition with the last element as pivot. Elements strictly below the pivot are moved
     * to the front, and the pivot is then swapped into slot i, which is returned. Example: [3,1,2]
     * has pivot 2. Only 1 is smaller, so it swaps to index 0, then the pivot moves to index 1,
     * giving [1,2,3] and a return value of 1. Elements equal to the pivot stay on its right.
     */
    private fun partition(array: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = array[high]
        var i = low
        for (j in low until high) {
            if (array[j] < pivot) {
                swapElements(array, i, j)
                i++
            }
        }
        swapElements(array, i, high)
        return i
    }

    /**
     * Sorts the 36 character codes in ascending order with a full bubble sort. There is no early
     * exit, so it makes 35 passes of 35 comparisons each, 1225 in all, and every comparison runs
     * one of three helper-call branches.
     */
    fun bubbleSortUuidBytes() {
        val array = randomUuidBytes()
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    // Swaps without a temporary. The value of array[j + 1] is read first, the also
                    // block then copies array[j] into j + 1, and finally the saved value is stored
                    // at j.
                    array[j] = array[j + 1].also { array[j + 1] = array[j] }
                    // compares the value that was moved up against its old index
                    if (array[j + 1] == j) {
                        MergeSorter().apply {
                            sortStringsAlt()
                            sortStrings()
                        }
                        UuidSorter().apply {
                            sortAndCheck()
                            sortClassName()
                        }
                        MergeSorter2().apply {
                            sortOne()
                            sortThree()
                        }
                        UuidSorter().apply {
                            sortAndCheck()
                            warmUp()
                        }
                    }
                    else
                    {
                        MergeSorter().apply {
                            sortStringsAlt()
                            sortStrings()
                        }
                        MergeSorter2().apply {
                            primeHelpers()
                            sortOne()
                        }
                        UuidSorter().apply {
                            sortClassName()
                            warmUp()
                        }
                        MergeSorter().apply {
                            prepare()
                            bubbleSort()
                        }
                    }
                }
                else {
                    MergeSorter().apply {
                        sortStrings()
                        bubbleSort()
                    }
                    MergeSorter2().apply {
                        sortTwo()
                        sortThree()
                    }
                    UuidSorter().apply {
                        warmUp()
                        sortAndCheck()
                    }
                    UuidSorter().apply {
                        warmUp()
                        sortAndCheck()
                    }
                }
            }
        }
    }
    /**
     * Merges two lists into one with two pointers, using String.compareTo. The result is in order
     * only if both inputs are already sorted. On a tie the element from right is taken first.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        MergeSorter().apply {
            sortStringsAlt()
            sortStrings()
        }
        UuidSorter().apply {
            warmUp()
            sortClassName()
        }
        MergeSorter2().apply {
            primeHelpers()
            sortThree()
        }

        // Runs until one side is used up. After that, at most one of the two tail loops below adds
        // anything.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        MergeSorter2().apply {
            primeHelpers()
            sortThree()
        }
        UuidSorter().apply {
            sortAndCheck()
            sortClassName()
        }
        MergeSorter().apply {
            prepare()
            sortStringsAlt()
        }
        MergeSorter2().apply {
            primeHelpers()
            sortOne()
        }
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        UuidSorter().apply {
            warmUp()
            bubbleSort()
        }
        MergeSorter().apply {
            prime()
            prepare()
        }
        MergeSorter2().apply {
            sortOne()
            primeHelpers()
        }
        MergeSorter2().apply {
            primeHelpers()
            sortOne()
        }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        MergeSorter().apply {
            prepare()
            bubbleSort()
        }
        UuidSorter().apply {
            bubbleSort()
            warmUp()
        }
        MergeSorter2().apply {
            sortOne()
            sortThree()
        }

        return merged
    }
    /**
     * Quicksorts the name's byte values with the quickSortValues path. For this top-level class
     * the canonical name is "app.sort5.SortDemo2". The fallback string is used only if
     * canonicalName returns null.
     */
    fun sortNameBytesInPlace() {
        val name = SortDemo2::class.java.canonicalName ?: "ASPERSION_LIGAND_CENTAUR_QUICKSTEP"
        val array = name.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts the list in place, so the list is already ordered before the helper calls that
        // follow.
        quickSortValues(array)
        MergeSorter2().apply {
            sortTwo()
            primeHelpers()
        }
        UuidSorter().apply {
            warmUp()
            sortClassName()
        }

    }
    /**
     * Does the same thing as sortNameBytesInPlace but goes through quickSort and partition, and
     * follows it with a different set of helper calls.
     */
    fun sortCanonicalNameBytes() {

        val name = SortDemo2::class.java.canonicalName ?: "BUCKET_EPOCHAL_CANNOT"

        val array = name.toByteArray().map { it.toInt() }.toMutableList()

        quickSort(array)

        UuidSorter().apply {
            sortClassName()
            bubbleSort()
        }
        MergeSorter().apply {
            prepare()
            bubbleSort()
        }
        MergeSorter2().apply {
            primeHelpers()
            sortTwo()
        }
        UuidSorter().apply {
            bubbleSort()
            sortClassName()
        }
    }

    /**
     * Uses the same two-pointer merge as mergeStrings: strict less-than, ties taken from right,
     * and a sorted result only when both inputs are sorted. Only the helper calls around the loops
     * differ.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val sorted = mutableListOf<String>()
        var i = 0
        var j = 0
        MergeSorter().apply {
            prime()
            sortStrings()
        }
        UuidSorter().apply {
            sortClassName()
            sortAndCheck()
        }
        MergeSorter2().apply {
            sortThree()
            sortOne()
        }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                sorted.add(left[i])
                i++
            } else {
                sorted.add(right[j])
                j++
            }
        }

        MergeSorter2().apply {
            sortTwo()
            primeHelpers()
        }
        UuidSorter().apply {
            warmUp()
            bubbleSort()
        }
        MergeSorter().apply {
            sortStringsAlt()
            prepare()
        }
        while (i < left.size) {
            sorted.add(left[i])
            i++
        }

        MergeSorter2().apply {
            sortThree()
            primeHelpers()
        }
        MergeSorter().apply {
            prepare()
            bubbleSort()
        }
        UuidSorter().apply {
            sortAndCheck()
            bubbleSort()
        }
        while (j < right.size) {
            sorted.add(right[j])
            j++
        }

        MergeSorter().apply {
            bubbleSort()
            prepare()
        }
        UuidSorter().apply {
            warmUp()
            bubbleSort()
        }
        return sorted
    }
    /**
     * Splits the string into four words and merges the halves in both orders through mergeLists,
     * then merges those two results. merged always holds every element of both its inputs, 8 here,
     * so it can equal left or right only when the other list is empty. Here the else branch is the
     * one taken.
     */
    fun mergeSortOtherList() {
        val list = "EXOTHERMIC_MISCHIEVOUS_VISUAL_KATOWICE".split("_").toMutableList()
        val n = list.size
        // Stops early for lists of zero or one element. A split always returns at least one
        // element.
        if (n <= 1) return
        val mid = n / 2
        // subList returns views of list, not copies. This is fine here because nothing changes
        // list while they are in use.
        val left = mergeLists(list.subList(0, mid), list.subList(mid, n))
        val right = mergeLists(list.subList(mid, n), list.subList(0, mid))
        val merged = mergeLists(left, right)
        if (merged == left)
        {
            MergeSorter2().apply {
                sortThree()
                sortOne()
            }
            MergeSorter().apply {
                prepare()
                bubbleSort()
            }
            UuidSorter().apply {
                warmUp()
                sortAndCheck()
            }
        }
        else if (merged == right)
        {
            MergeSorter2().apply {
                sortOne()
                sortThree()
            }
            MergeSorter().apply {
                sortStrings()
                sortStringsAlt()
            }
        }
        else
        {
            UuidSorter().apply {
                bubbleSort()
                sortClassName()
            }
            MergeSorter().apply {
                prime()
                sortStringsAlt()
            }
            MergeSorter2().apply {
                sortOne()
                sortTwo()
            }
        }
    }
    /**
     * Takes the same steps as mergeSortOtherList, but with mergeStrings and its own word list.
     * Tracing [ARCHITECTURAL, VELVET, GURU, CAPACITANCE], both half merges give [ARCHITECTURAL,
     * GURU, CAPACITANCE, VELVET]. The final merge takes each tie from right and gives eight words,
     * so neither equality holds.
     */
    fun mergeSortList() {
        val list = "ARCHITECTURAL_VELVET_GURU_CAPACITANCE".split("_").toMutableList()
        val n = list.size
        if (n <= 1) return
        val mid = n / 2
        val left = mergeStrings(list.subList(0, mid), list.subList(mid, n))
        val right = mergeStrings(list.subList(mid, n), list.subList(0, mid))
        val merged = mergeStrings(left, right)
        if (merged == left)
        {
            MergeSorter2().apply {
                sortTwo()
                sortThree()
            }
            MergeSorter().apply {
                prepare()
                bubbleSort()
            }
            UuidSorter().apply {
                bubbleSort()
                warmUp()
            }
        }
        else if (merged == right)
        {
            MergeSorter2().apply {
                sortOne()
                sortThree()
            }
            MergeSorter().apply {
                bubbleSort()
                prime()
            }
        }
        else
        {
            UuidSorter().apply {
                bubbleSort()
                sortClassName()
            }
            MergeSorter2().apply {
                sortTwo()
                sortOne()
            }
        }
    }
    /**
     * Has the same Lomuto partition as partition, swapping through swapValues. It returns the
     * pivot's final index, and everything left of that index is strictly smaller than the pivot.
     */
    private fun partitionValues(array: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = array[high]
        var i = low
        for (j in low until high) {
            if (array[j] < pivot) {
                swapValues(array, i, j)
                i++
            }
        }
        swapValues(array, i, high)
        return i
    }
}
