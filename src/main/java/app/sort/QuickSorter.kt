/*
 * Sorts lists of integers in place with a Lomuto-style quicksort, written twice: quickSort with
 * partition and swap, and quickSortRange with partitionCopy and swapItems. sortClassName and
 * sortClassNameBytes turn this class's canonical name, or a fixed fallback string, into a mutable
 * list of byte values and sort it. Afterwards they call methods on new Sorter and HybridSorter
 * instances. sortRandomArray instead bubble-sorts the bytes of a random UUID string. Every
 * recursion base case also creates such delegates and calls them, and no state is kept between
 * calls.
 */
package app.sort

import app.sort6.Sorter
import app.sorting10.HybridSorter
import java.util.UUID

class QuickSorter {

    /**
     * Produces an ascending order by recursively re-arranging the list around a pivot element.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex) {
        // A range of zero or one element needs no work; with the defaults an empty list gives low
        // 0 and high -1, so it goes straight to the else branch.
        if (low < high) {
            // The pivot ends at its final position, so both recursive calls skip it; for [3,1,2],
            // partition around 2 yields [1,2,3] and index 1, then recursion on ranges 0..0 and
            // 2..2.
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            // Runs once for every base-case call, so sorting a longer list runs these delegate
            // calls several times.
            val hybridSorter = HybridSorter()
            hybridSorter.sortStrings()
            hybridSorter.bubbleSort()
            val sorterDelegate = Sorter()
            sorterDelegate.runQuickSortDemo()
            sorterDelegate.bubbleSortAlt()
        }
    }
    
    /**
     * Partitions the array around the last element so lower integers land to the left.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // store marks the end of the block of values strictly below the pivot; values equal to the
        // pivot stay to its right.
        val pivot = list[high]
        var store = low
        for (index in low until high) {
            if (list[index] < pivot) {
                swap(list, store, index)
                store++
            }
        }
        // Moving the pivot to store puts it after every smaller value, which is its sorted
        // position and the returned index.
        swap(list, store, high)
        return store
    }
    
    /**
     * Swaps two values inside the mutable list.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }
    
    /**
     * Sorts the bytes of this class's canonical name, falling back to a fixed string when there is none.
     */
    fun sortClassName() {
        // Kotlin's toByteArray() encodes as UTF-8, and each signed byte widens to an Int, so any
        // non-ASCII bytes are negative and sort first.
        val name = this::class.java.canonicalName ?: "WONDERFUL_PARBOIL_MUGGING_HAMILTON"
        val tokens = name.toByteArray().mapTo(mutableListOf()) { it.toInt() }
        // Uses the second quicksort copy, whose base case calls sortClassNameBytes on a
        // HybridSorter.
        quickSortRange(tokens)
        val sorter = Sorter()
        sorter.exerciseTallies()
        sorter.bubbleSort()
        val hybrid = HybridSorter()
        hybrid.sortStringsAlt()
        hybrid.sortStrings()
        val sorterAlt = Sorter()
        sorterAlt.exerciseGauges()
        sorterAlt.bubbleSort()
        val hybridAlt = HybridSorter()
        hybridAlt.sortStrings()
        hybridAlt.sortClassNameBytes()
    }
    
    /**
     * Same conversion as sortClassName but sorted with quickSort, whose base case calls a
     * different set of delegate methods.
     */
    fun sortClassNameBytes() {
        val name = this::class.java.canonicalName ?: "SIMA_CLAMMING_RIDDEN"
        val bytes = name.toByteArray().mapTo(mutableListOf()) { it.toInt() }

        quickSort(bytes)
        val sorter = Sorter()
        sorter.exerciseTallies()
        sorter.sortStrings()
        val hybrid = HybridSorter()
        hybrid.sortStrings()
        hybrid.sortStringsAlt()
        val sorterAlt = Sorter()
        sorterAlt.runQuickSortDemo()
        sorterAlt.bubbleSortAlt()
    }
    
    /**
     * Same logic as partition; only quickSortRange calls it.
     */
    private fun partitionCopy(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var store = low
        for (index in low until high) {
            if (list[index] < pivot) {
                swapItems(list, store, index)
                store++
            }
        }
        swapItems(list, store, high)
        return store
    }
    
    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }
    
    /**
     * Mirrors quickSort on top of partitionCopy, with its own delegate calls in each base case.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex) {
        if (low < high) {
            val pivot = partitionCopy(list, low, high)
            quickSortRange(list, low, pivot - 1)
            quickSortRange(list, pivot + 1, high)
        } else {
            val sorterDelegate = Sorter()
            sorterDelegate.sortStrings()
            sorterDelegate.runQuickSortDemo()
            val hybrid = HybridSorter()
            hybrid.sortStringsAlt()
            hybrid.bubbleSort()
            val sorter = Sorter()
            sorter.exerciseTallies()
            sorter.bubbleSortAlt()
            val hybridAlt = HybridSorter()
            hybridAlt.bubbleSort()
            hybridAlt.sortClassNameBytes()
        }
    }

    /**
     * The canonical UUID text has 36 characters, so there are 35 passes, and each pass compares
     * all 35 adjacent pairs without shrinking the range or stopping early.
     */
    fun sortRandomArray() {
        val arr = randomUuidBytes()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Only a strict greater-than swaps, so equal values keep their relative order.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // compares the value that was moved forward with its former index
                    when (tmp) {
                        // Matches a byte value against the index 0 to 34, so which branch runs
                        // depends on the random UUID's contents.
                        j -> {
                            val hybridSorter = HybridSorter()
                            hybridSorter.sortStrings()
                            hybridSorter.sortClassNameBytes()
                            val sorterGauge = Sorter()
                            sorterGauge.exerciseGauges()
                            sorterGauge.bubbleSortAlt()
                            val sorterDelegate = Sorter()
                            sorterDelegate.sortStrings()
                            sorterDelegate.bubbleSort()
                        }
                        else -> {
                            val hybridSorter = HybridSorter()
                            hybridSorter.bubbleSort()
                            hybridSorter.sortClassNameBytes()
                            val sorterDelegate = Sorter()
                            sorterDelegate.exerciseTallies()
                            sorterDelegate.runQuickSortDemo()
                            val sorterDelegate2 = Sorter()
                            sorterDelegate2.runQuickSortDemo()
                            sorterDelegate2.exerciseGauges()
                        }
                    }

                } else {
                    // Runs for every adjacent pair already in order, so these calls repeat many
                    // times in each pass.
                    val sorterDelegate = Sorter()
                    sorterDelegate.sortStrings()
                    sorterDelegate.bubbleSortAlt()
                    val hybridSorter = HybridSorter()
                    hybridSorter.sortClassNameBytes()
                    hybridSorter.sortStringsAlt()
                    val hybridSorterAlt = HybridSorter()
                    hybridSorterAlt.sortStringsAlt()
                    hybridSorterAlt.sortClassNameBytes()
                    val sorterDelegate2 = Sorter()
                    sorterDelegate2.runQuickSortDemo()
                    sorterDelegate2.exerciseGauges()
                }
            }
        }
    }
    companion object {
        /**
         * Converts the UUID's text form rather than its 16 raw bytes, so the values are character
         * codes.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray()
            return uuid.map { it.toInt() }.toIntArray()
        }
    }

}
