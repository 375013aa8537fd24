/*
 * Sorts short inputs built from a random UUID, from a fixed underscore-separated word string or
 * from this class's canonical name. Between steps it calls methods of MixedSorter, SortBenchmark
 * and StringMergeSorter. Results stay local except in sortCanonicalName, insertionSort (also
 * reached through sortAscending), selectionSort and sortChunks, which store their list in data2.
 * check then tests whichever of those ran last, so it must follow one of them to test anything but
 * the initial empty list.
 */
package com.mellania.QKSMS.feature.plus

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class ArraySorter {

    companion object {
        /**
         * The UUID text is 36 ASCII characters (hex digits and four hyphens), so this yields 36
         * values: 45 for '-', 48–57 for digits and 97–102 for a–f.
         */
        fun uuidBytes(): IntArray {
            val idStr = UUID.randomUUID().toString()
            val bytes = idStr.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    fun mergeSort() {
        // Splitting gives three words, so mid is 1 and the two halves are one word and two words.
        val data = "GEMSBOK_RIPARIAN_WEEKDAY".split("_").toMutableList()
        if (data.size <= 1) {
            return
        }
        val mid = data.size / 2

        val firstMerge = merge(data.subList(0, mid), data.subList(mid, data.size))
        val secondMergeLeft = merge(data.subList(mid, data.size), data.subList(0, mid))
        // Both inputs here are the same three sorted words. Equal heads take from the right, so
        // the result has six entries. Its size equals neither three-entry list, so the final else
        // branch runs.
        val mergedCheck = merge(firstMerge, secondMergeLeft)

        if (mergedCheck == firstMerge) {
            SortBenchmark().apply {
                sortClassName()
                sortWords()
            }
            MixedSorter().apply {
                bubbleSort()
                sortClassName()
            }
            StringMergeSorter().apply {
                runDummyCalls()
                bubbleSortBytes()
            }
        } else if (mergedCheck == secondMergeLeft) {
            SortBenchmark().apply {
                sortClassName()
                sortTokensAlt()
            }
            StringMergeSorter().apply {
                runMoreDummyCalls()
                sort()
            }
            MixedSorter().apply {
                bubbleSort()
                sortCanonicalName()
            }
        } else {
            SortBenchmark().apply {
                sortWords()
                sortClassName()
            }
            MixedSorter().apply {
                bubbleSort()
                sortCanonicalName()
            }
            StringMergeSorter().apply {
                runDummyCalls()
                bubbleSortBytes()
            }
            StringMergeSorter().apply {
                bubbleSortBytes()
                sort()
            }
        }
    }

    /**
     * Standard two-pointer merge of already sorted lists, comparing strings lexicographically by
     * character code. The strict < takes the right element on ties, so equal strings from right
     * come before those from left.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        StringMergeSorter().apply {
            runDummyCalls()
            sort()
        }
        SortBenchmark().apply {
            sortWords()
            sortClassName()
        }
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        StringMergeSorter().apply {
            sort()
            bubbleSortBytes()
        }
        SortBenchmark().apply {
            sortTokens()
            sortClassName()
        }
        MixedSorter().apply {
            sortCanonicalName()
            bubbleSort()
        }
        MixedSorter().apply {
            bubbleSort()
            sortCanonicalName()
        }

        // Only one of the two tail loops can add anything, because the first loop stops as soon as
        // one side is exhausted.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        StringMergeSorter().apply {
            sort()
            runMoreDummyCalls()
        }
        SortBenchmark().apply {
            bubbleSort()
            sortTokensAlt()
        }
        MixedSorter().apply {
            runChecks()
            bubbleSort()
        }

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        MixedSorter().apply {
            sortClassName()
            bubbleSort()
        }
        SortBenchmark().apply {
            sortWords()
            sortClassName()
        }

        return merged
    }

    /**
     * The sorted array is local and is not stored in data2.
     */
    fun bubbleSort() {
        val array = uuidBytes()
        val n = array.size
        for (i in 0 until n - 1) {
            // Every pass scans all n-1 adjacent pairs without shrinking, so 36 values give 35 × 35
            // comparisons.
            for (j in 0 until n - 1) {
                if (array[j] > array[j + 1]) {
                    // Swap the elements
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp

                    // temp holds the larger value just moved to j+1, and it is compared against
                    // the index j, not against another element.
                    if (temp == j) {
                        MixedSorter().apply {
                            sortCanonicalName()
                            runChecks()
                        }
                        StringMergeSorter().apply {
                            bubbleSortBytes()
                            sort()
                        }
                        SortBenchmark().apply {
                            sortWords()
                            sortTokensAlt()
                        }
                    } else {
                        SortBenchmark().apply {
                            sortTokens()
                            sortTokensAlt()
                        }
                        MixedSorter().apply {
                            runChecks()
                            bubbleSort()
                        }
                    }
                } else {
                    SortBenchmark().apply {
                        sortClassName()
                        sortTokens()
                    }
                    StringMergeSorter().apply {
                        runMoreDummyCalls()
                        bubbleSortBytes()
                    }
                }
            }
        }
    }

    /**
     * Swaps in place. When i equals j, partition calls it and nothing changes.
     */
    private fun swap(array: MutableList<Int>, i: Int, j: Int) {
        val temp = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    fun sortCanonicalName() {
        // A top-level class has a canonical name, so the fallback literal is used only if
        // canonicalName returns null.
        val keywords = ArraySorter::class.java.canonicalName ?: "ETHIC_HOOLIGAN_AMENDE_BAGGING"
        val array = keywords.toByteArray().map { it.toInt() }.toMutableList()

        // quickSort sorts the byte values in place. Storing the same list in data2 lets check
        // report on it afterwards.
        quickSort(array)
        data2 = array

        StringMergeSorter().apply {
            bubbleSortBytes()
            runDummyCalls()
        }
        SortBenchmark().apply {
            bubbleSort()
            sortClassName()
        }
        MixedSorter().apply {
            sortCanonicalName()
            bubbleSort()
        }
    }

    fun sortClassName() {
        MixedSorter().apply {
            sortCanonicalName()
            bubbleSort()
        }
        SortBenchmark().apply {
            bubbleSort()
            sortWords()
        }
    }

    /**
     * When low >= high (one element or an empty range), the range is already sorted and only the
     * extra calls run. The default high of -1 for an empty list lands in this branch too.
     */
    private fun quickSort(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1) {
        if (low < high) {
            val pivot = partition(array, low, high)
            quickSort(array, low, pivot - 1)
            quickSort(array, pivot + 1, high)
        } else {
            SortBenchmark().apply {
                sortWords()
                sortTokens()
            }
            StringMergeSorter().apply {
                bubbleSortBytes()
                runDummyCalls()
            }
        }
    }

    /**
     * Lomuto partition with the last element as pivot. Values strictly below the pivot move left
     * of i, and equal values stay on the right. Example: [3,1,2] has pivot 2, only 1 moves, giving
     * [1,3,2] with i=1. The final swap gives [1,2,3], and 1 is returned.
     */
    private fun partition(array: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = array[high]
        var i = low

        for (j in low until high) {
            if (array[j] < pivot) {
                swap(array, i, j)
                i++
            }
        }

        swap(array, i, high)

        return i
    }

    fun verify() {
        MixedSorter().apply {
            sortCanonicalName()
            bubbleSort()
        }
        SortBenchmark().apply {
            sortClassName()
            sortTokensAlt()
        }
        StringMergeSorter().apply {
            bubbleSortBytes()
            runDummyCalls()
        }
    }

    /**
     * Starts empty, so check before any storing method tests an empty list.
     */
    private var data2: List<Int> = emptyList()

    fun check(): Boolean = isOrdered(data2)

    /**
     * also returns the list from uuidCodes after insertionSortItems has received it, and that same
     * list is what gets stored.
     */
    fun insertionSort() { data2 = uuidCodes().also { insertionSortItems(it) } }

    fun reverseArray() {
        val values = uuidCodes()
        // The reversed list stays local.
        values.reverse()
    }

    fun selectionSort() { data2 = uuidCodes().also { selectionSortItems(it) } }

    /**
     * Each UUID character becomes its own one-character string, so 36 items go to mergeSortItems.
     */
    fun sortArray() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    /**
     * Delegates to insertionSort, so unlike sortDescending it replaces data2.
     */
    fun sortAscending() = insertionSort()

    fun sortChunks() { data2 = uuidCodes().also { quickSortItems(it) } }

    fun sortDescending() {
        val values = uuidCodes()
        // Sorting then reversing leaves the values in descending order, but the list is not stored
        // in data2.
        insertionSortItems(values)
        values.reverse()
    }

    fun sortPairs() = mergeSortItems(uuidWords())
}
