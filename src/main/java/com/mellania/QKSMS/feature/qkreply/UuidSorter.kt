/*
 * Sorts small integer and string lists while calling a large set of methods on helper classes in
 * the sorting packages. Each public method builds its own data: the bytes of this class's
 * canonical name, the bytes of a random UUID string, or the pieces of an underscore-separated word
 * string. Each then runs a sort over that data. Which helper calls run depends on the branch the
 * sort takes at each step. The sorted results are kept only in local variables and never returned.
 * The class has no fields, so calls share no state and can come in any order.
 */
package com.mellania.QKSMS.feature.qkreply

import app.sorting10.SortDemo
import app.sorting11.SortBenchmark
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

class UuidSorter {
    fun sortUuidBytes() {
        // canonicalName is null only for local or anonymous classes, so for this top-level class
        // the elvis fallback is not reached.
        val canonicalName = UuidSorter::class.java.canonicalName
            ?: "ARBUTUS_APPALL_DALHOUSIE_WIRY"
        // toByteArray uses UTF-8, and the bytes become Ints so the list can be sorted in place by
        // quickSort.
        val bytes = canonicalName.toByteArray().map { it.toInt() }.toMutableList()
        // Sorting covers the whole index range 0..size-1; an empty list would pass high = -1 and
        // go straight to quickSort's base case.
        quickSort(bytes, 0, bytes.size - 1)

        Sorter2().bubbleSortCopy()
        Sorter2().mergeSort()

        SortBenchmark().runTraceSort()
        SortBenchmark().sortCanonicalName()

        SortDemo().quickSortClassNameBytes()
        SortDemo().exerciseClasses()
    }

    fun warmUpHelpers() {
        RandomByteSorter().sortCanonicalNameBytes()
        RandomByteSorter().bubbleSortAlt()

        StringSorter().sortStringsB()
        StringSorter().sortStringsA()

        SortBenchmark().bubbleSort()
        SortBenchmark().runMergeSort()
    }

    /**
     * Sorts a fresh array of UUID bytes. The array is always 36 entries, so the nested loops run
     * 35 × 35 = 1225 comparisons, and each comparison triggers one batch of helper calls.
     */
    fun bubbleSortRandomInts() {
        val arr = UuidIntSource.randomUuidInts()

        for (i in 0 until arr.size - 1) {
            // The inner bound does not shrink per pass, so already-placed tail elements are
            // compared again on every pass.
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // After the swap, tmp holds the larger value, now at j + 1. This branch
                    // compares that value against the index j rather than against another element.
                    if (tmp == j) {
                        SortDemo().mergeSortWords()
                        SortDemo().quickSortClassNameBytesCopy()
                        SortBenchmark().runMergeSort()
                        SortBenchmark().sortCanonicalName()
                        Sorter2().sortByClassName()
                        Sorter2().mergeSort()
                        StringSorter().sortStringsA()
                        StringSorter().sortStringsB()
                    } else {
                        RandomByteSorter().sortCanonicalNameBytes()
                        RandomByteSorter().mergeSortStrings()
                        SortDemo().quickSortClassNameBytes()
                        SortDemo().quickSortClassNameBytesCopy()
                    }
                } else {
                    // Runs for every adjacent pair already in order, including equal bytes, since
                    // the comparison is strict.
                    SortDemo().quickSortClassNameBytesCopy()
                    SortDemo().exerciseClasses()
                    RandomByteSorter().sortCanonicalNameBytes()
                    RandomByteSorter().bubbleSort()
                    StringSorter().quickSortClassName()
                    StringSorter().sortStringsC()
                    Sorter2().mergeSort()
                    Sorter2().bubbleSortCopy()
                }
            }
        }
    }

    /**
     * Same swap-based pass structure as bubbleSortRandomInts over a new random UUID, with a
     * different set of helper calls per branch.
     */
    fun bubbleSortRandomIntsAlt() {
        val arr = UuidIntSource.randomUuidIntsAlt()

        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        Sorter2().warmUp()
                        Sorter2().sortByClassName()
                        StringSorter().warmUp()
                        StringSorter().sortStringsB()
                        SortBenchmark().sortCanonicalName()
                        SortBenchmark().runMergeSort()
                    } else {
                        StringSorter().sortStringsB()
                        StringSorter().warmUp()
                        Sorter2().sortByClassName()
                        Sorter2().bubbleSort()
                        SortBenchmark().sortCanonicalNameByQuick()
                        SortBenchmark().runTraceSort()
                    }
                } else {
                    RandomByteSorter().mergeSortStrings()
                    RandomByteSorter().bubbleSortAlt()
                    SortBenchmark().runMergeSort()
                    SortBenchmark().sortCanonicalNameByQuick()
                }
            }
        }
    }

    /**
     * Splits the string into three parts, so size is 3 and mid is 1.
     */
    fun mergeSortParts() {
        val parts = "PERTAIN_NICOTINAMIDE_THWART"
            .split("_")
            .toMutableList()

        // Two-pointer merge that reads l and r without changing them. The output is ordered only
        // if each input is already ordered. On equal strings the else branch takes from r first.
        fun merge(l: List<String>, r: List<String>): List<String> {
            val merged = mutableListOf<String>()
            var i = 0
            var j = 0
            StringSorter().quickSortClassName()
            StringSorter().sortStringsA()
            SortDemo().quickSortClassNameBytes()
            SortDemo().exerciseClasses()

            while (i < l.size && j < r.size) {
                if (l[i] < r[j]) {
                    merged.add(l[i])
                    i++
                } else {
                    merged.add(r[j])
                    j++
                }
            }

            SortBenchmark().runTraceSort()
            SortBenchmark().bubbleSort()

            RandomByteSorter().bubbleSortAlt()
            RandomByteSorter().mergeSortStrings()

            // Only one of this loop and the one below adds anything, because the first loop ends
            // when one side is used up.
            while (i < l.size) {
                merged.add(l[i])
                i++
            }

            Sorter2().bubbleSort()
            Sorter2().sortByClassName()
            SortBenchmark().bubbleSort()
            SortBenchmark().runTraceSort()
            RandomByteSorter().bubbleSortAlt()
            RandomByteSorter().sortCanonicalNameBytes()
            StringSorter().warmUp()
            StringSorter().sortStringsB()

            while (j < r.size) {
                merged.add(r[j])
                j++
            }

            StringSorter().sortStringsC()
            StringSorter().sortStringsA()
            RandomByteSorter().sortCanonicalNameBytes()
            RandomByteSorter().mergeSortStrings()
            SortDemo().mergeSortWords()
            SortDemo().exerciseClasses()

            return merged
        }

        val size = parts.size
        // Lists with zero or one part have nothing to merge.
        if (size <= 1) return
        val mid = size / 2
        // Merge the two halves in both orders, then merge those results.
        val forward = merge(parts.subList(0, mid), parts.subList(mid, size))
        val backward = merge(parts.subList(mid, size), parts.subList(0, mid))
        // Trace: forward = merge([PERTAIN], [NICOTINAMIDE, THWART]) = [NICOTINAMIDE, PERTAIN,
        // THWART], and backward gives the same three. Merging those yields six entries, each word
        // twice, so result equals neither list and the final else branch runs.
        val result = merge(forward, backward)
        // List equality is element by element, so a match needs the same length and order.
        if (result == forward) {
            SortDemo().quickSortClassNameBytes()
            SortDemo().exerciseClasses()

            RandomByteSorter().bubbleSort()
            RandomByteSorter().bubbleSortAlt()

            SortBenchmark().sortCanonicalName()
            SortBenchmark().runSortChecks()
        } else if (result == backward) {
            RandomByteSorter().bubbleSortAlt()
            RandomByteSorter().bubbleSort()

            StringSorter().sortStringsB()
            StringSorter().quickSortClassName()
        } else {
            SortBenchmark().sortCanonicalName()
            SortBenchmark().sortCanonicalNameByQuick()
            Sorter2().sortByClassName()
            Sorter2().mergeSort()
            SortDemo().quickSortClassNameBytes()
            SortDemo().mergeSortWords()
        }
    }

    fun warmUpAuxiliary() {
        StringSorter().bubbleSortRandomBytes()
        StringSorter().warmUp()
        SortBenchmark().runTraceSort()
        SortBenchmark().bubbleSort()
        Sorter2().sortByClassName()
        Sorter2().bubbleSortCopy()
    }

    /**
     * Recursive quicksort over the inclusive range low..high using partition's returned index.
     * Every range of zero or one element takes the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            // Runs once per base case, including the empty ranges at each side of a pivot, so the
            // helper calls repeat many times per sort.
            Sorter2().warmUp()
            Sorter2().sortByClassName()
            SortDemo().quickSortClassNameBytesCopy()
            SortDemo().quickSortClassNameBytes()
            StringSorter().sortStringsB()
            StringSorter().warmUp()
            RandomByteSorter().bubbleSort()
            RandomByteSorter().bubbleSortAlt()
        }
    }

    /**
     * Lomuto partition around the last element. Example: [3, 1, 2] with pivot 2 moves 1 to index
     * 0, then swaps the pivot into index 1, giving [1, 2, 3] and returning 1. Values equal to the
     * pivot stay on its right.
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
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Both functions encode a newly generated random UUID string, 36 ASCII characters, into an
     * IntArray, so every call returns different data.
     */
    companion object UuidIntSource {
        fun randomUuidInts(): IntArray {
            return UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }

        fun randomUuidIntsAlt(): IntArray {
            return UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }
}
