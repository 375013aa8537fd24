/*
 * Sorts integer lists built from the bytes of a class name or a random UUID string, using an
 * in-place Lomuto quick sort and a full-pass bubble sort. Both sorts call into HybridSorter and
 * SortAlgorithms along the way. quickSort recurses through partition, which moves elements with
 * swap, and runs a helper batch at every range shorter than two. The bubble sorts take their input
 * from the companion's UUID factories, and each comparison picks one fixed helper sequence. No
 * state is kept between calls, because every batch builds new sorter instances.
 */
package com.mellania.QKSMS.common.widget

import com.mellania.QKSMS.common.util.quickSortItems
import app.sorting10.HybridSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

class QuickSortDemo2 {

    /**
     * Quick Sort algorithm implementation.
     * @param list The list of integers to sort.
     * @param low The lower index.
     * @param high The higher index.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        // Ranges shorter than two stop the recursion, so the else branch runs once per leaf,
        // including empty ranges such as (0, -1) reached when the pivot lands at an edge.
        if (low < high) {
            // Partition the array and get the pivot index
            val pivotIndex = partition(list, low, high)

            // Recursively sort the elements before
            // and after partition
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            HybridSorter().apply {
                sortClassNameBytes()
                bubbleSort()
            }
            SortAlgorithms().apply {
                mergeSortSeedStringsAlt()
                bubbleSortSeed()
            }
        }
    }

    fun runCanonicalNameSort() {
        // canonicalName is null for local and anonymous classes; the literal fallback below then
        // supplies the bytes.
        val canonicalName = this::class.java.canonicalName

        // Define the list of integers to sort
        val list = (canonicalName ?: "TALMUDIC_KENYA_NAVAL_CASSEROLE")
            .toByteArray().map { it.toInt() }.toMutableList()

        // Perform the Quick Sort
        quickSort(list, 0, list.size - 1)
        // These batches run after the sort ends, and the sorted list goes out of scope unused when
        // the method returns.
        SortAlgorithms().apply {
            mergeSortSeedStringsAlt()
            bubbleSortSeed()
        }
        HybridSorter().apply {
            sortStrings()
            sortClassNameBytes()
        }
        SortAlgorithms().apply {
            sortCanonicalNameQuickAlt()
            mergeSortSeedStrings()
        }
    }

    fun bubbleSortRandomArray() {
        // A UUID string is always 36 ASCII characters, so arr holds 36 values and the loops make
        // 35 passes of 35 comparisons, 1225 in all, each running one helper batch.
        val arr = randomUuidSortedArray()
        val n: Int = arr.size
        for (i in 0 until n - 1) {
            // The scan range never shrinks, so already-placed pairs are compared again and take
            // the else branch.
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp holds the larger value just moved to j + 1, and it is compared with the
                    // index j itself, not with another element.
                    if (temp == j) {
                        HybridSorter().apply {
                            bubbleSort()
                            sortClassNameBytes()
                        }
                        SortAlgorithms().apply {
                            sortCanonicalNameQuickAlt()
                            sortCanonicalNameMerge()
                        }
                        HybridSorter().apply {
                            sortStrings()
                            sortClassNameBytes()
                        }
                    } else {
                        SortAlgorithms().apply {
                            sortCanonicalNameMerge()
                            bubbleSortSeed()
                        }
                        HybridSorter().apply {
                            sortStrings()
                            sortStringsAlt()
                        }
                    }
                } else {
                    SortAlgorithms().apply {
                        sortCanonicalNameQuick()
                        mergeSortSeedStringsAlt()
                    }
                    HybridSorter().apply {
                        sortClassNameBytes()
                        bubbleSort()
                    }
                    SortAlgorithms().apply {
                        bubbleSortSeed()
                        sortCanonicalNameQuickAlt()
                    }
                }
            }
        }
    }

    fun runThemeSteps() {
        SortAlgorithms().apply {
            sortCanonicalNameMerge()
            sortCanonicalNameQuick()
        }
        HybridSorter().apply {
            sortStrings()
            sortStringsAlt()
        }
        HybridSorter().apply {
            bubbleSort()
            sortStringsAlt()
        }
    }

    /**
     * Partition function to partition the list
     * around a pivot element.
     * @param list The list of integers.
     * @param low The lower index.
     * @param high The higher index.
     * @return The pivot index.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {

        // Choose the rightmost element as pivot
        val pivot = list[high]

        // Pointer for greater element
        var i = low

        // Traverse through all elements
        // compare each element with pivot
        for (j in low until high) {
            // Only values strictly below the pivot move left, so duplicates of the pivot stay to
            // its right. For example, with [3, 1, 2] and pivot 2, j=0 skips 3 and j=1 swaps 1 to
            // index 0, giving [1, 3, 2] and i=1. The final swap then gives [1, 2, 3] and returns
            // 1.
            if (list[j] < pivot) {

                // Swap elements at i and j
                swap(list, i, j)
                // Everything in low until i is now smaller than the pivot, and i is the next slot
                // for such a value.
                i++
            }
        }

        // Swap the pivot element with
        // the greater element at i
        swap(list, i, high)

        // Return the pivot index
        return i
    }

    /**
     * Utility function to swap two elements in the list.
     * @param list The list of integers.
     * @param i The index of the first element.
     * @param j The index of the second element.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        // When i equals j, as partition allows, the list is left unchanged.
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun runMixedSteps() {
        HybridSorter().apply {
            bubbleSort()
            sortStrings()
        }
        SortAlgorithms().apply {
            bubbleSortSeed()
            sortCanonicalNameQuickAlt()
        }
        SortAlgorithms().apply {
            bubbleSortSeed()
            mergeSortSeedStringsAlt()
        }
    }

    fun bubbleSortAlternateArray() {
        // The method draws its own UUID, with the same 1225 comparisons as bubbleSortRandomArray,
        // but it runs different helper batches.
        val arr = randomUuidSortedArrayCopy()
        val n: Int = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    var temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    if (temp == j) {
                        SortAlgorithms().apply {
                            mergeSortSeedStringsAlt()
                            sortCanonicalNameQuickAlt()
                        }
                        HybridSorter().apply {
                            sortStringsAlt()
                            sortStrings()
                        }
                    } else {
                        HybridSorter().apply {
                            sortStrings()
                            bubbleSort()
                        }
                        SortAlgorithms().apply {
                            bubbleSortSeed()
                            sortCanonicalNameQuick()
                        }
                        SortAlgorithms().apply {
                            sortCanonicalNameQuick()
                            sortCanonicalNameMerge()
                        }
                        HybridSorter().apply {
                            bubbleSort()
                            sortClassNameBytes()
                        }
                    }
                } else {
                    SortAlgorithms().apply {
                        bubbleSortSeed()
                        mergeSortSeedStringsAlt()
                    }
                    HybridSorter().apply {
                        sortStringsAlt()
                        sortClassNameBytes()
                    }
                    HybridSorter().apply {
                        sortStrings()
                        bubbleSort()
                    }
                    SortAlgorithms().apply {
                        mergeSortSeedStringsAlt()
                        mergeSortSeedStrings()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Returns the UTF-8 bytes of a new random UUID's text as ints in string order, without
         * sorting them, and each call gives a different array.
         */
        fun randomUuidSortedArray(): IntArray {
            return UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }.toIntArray()
        }

        /**
         * The body is identical to randomUuidSortedArray, and each call still draws its own UUID.
         */
        fun randomUuidSortedArrayCopy(): IntArray {
            return UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }.toIntArray()
        }

    }

    /**
     * This no-argument overload runs one partition pass over a fresh UUID list and then discards
     * both the list and the pivot index.
     */
    fun partition() { randomUuidSortedArray().toMutableList().let { partition(it, 0, it.size - 1) } }

    /**
     * Passes a fresh UUID-derived list to quickSortItems and returns that call's result.
     */
    fun runDemo() = quickSortItems(randomUuidSortedArray().toMutableList())

    /**
     * Delegates to runDemo, so each call works on a new random list.
     */
    fun sortArray() = runDemo()
}
