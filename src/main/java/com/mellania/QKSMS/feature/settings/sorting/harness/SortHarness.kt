/*
 * SortHarness sorts integer copies of byte sequences: the bytes of a random UUID string with a
 * bubble sort, and the bytes of this class's canonical name with a quicksort. Alongside the
 * sorting, it calls methods on new instances of SortAlgorithms, StringSorter, HybridSorter and
 * RandomUuidSorter. The quicksort depends on partition and swap mutating one shared list in place,
 * with partition's returned pivot index splitting the next recursion. Neither public method
 * returns or stores its sorted data.
 */
package com.mellania.QKSMS.feature.settings.sorting.harness

import app.sorting10.HybridSorter
import com.mellania.QKSMS.common.util.sorting.StringSorter
import com.mellania.QKSMS.feature.blocking.sorting.random.uuid.RandomUuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

class SortHarness {

    // Recursive quicksort; a range of one element or less runs the helper calls instead of recursing.
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            SortAlgorithms().apply {
                mergeSortSeedStringsAlt()
                mergeSortSeedStrings()
            }
            SortAlgorithms().apply {
                sortCanonicalNameQuickAlt()
                sortCanonicalNameMerge()
            }
            StringSorter().apply {
                sortStringsA()
                warmUp()
            }
            HybridSorter().apply {
                sortClassNameBytes()
                sortStringsAlt()
            }
        }
    }

    // Lomuto partition around the last element of the range.
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // store marks the end of the prefix holding values strictly below the pivot, so values
        // equal to the pivot stay to its right.
        var store = low
        for (i in low until high) if (list[i] < list[high]) { swap(list, store, i); store++ }
        // The pivot lands at its final sorted index, which is why the callers leave store out of
        // both recursive ranges.
        swap(list, store, high); return store
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]; list[i] = list[j]; list[j] = t
    }

    // Bubble sort over the bytes of a random UUID string.
    fun sortUuidBytes() {
        val b = uuidBytes()
        // Every pass compares all adjacent pairs, with no shrinking bound or early exit, so a
        // 36-character UUID string means 35 × 35 comparisons.
        for (i in 0 until b.size - 1)
            for (j in 0 until b.size - 1)
                if (b[j] > b[j + 1]) {
                    val s = b[j]; b[j] = b[j + 1]; b[j + 1] = s
                    // After the swap, s holds the larger byte value, and it is compared against
                    // the loop index j.
                    if (s == j) {
                        StringSorter().apply {
                            sortStringsC()
                            sortStringsB()
                        }
                        HybridSorter().apply {
                            sortStrings()
                            bubbleSort()
                        }
                    } else {
                        SortAlgorithms().apply {
                            sortCanonicalNameQuick()
                            mergeSortSeedStringsAlt()
                        }
                        StringSorter().apply {
                            warmUp()
                            quickSortClassName()
                        }
                    }
                } else {
                    StringSorter().apply {
                        warmUp()
                        sortStringsC()
                    }
                    HybridSorter().apply {
                        bubbleSort()
                        sortClassNameBytes()
                    }
                    SortAlgorithms().apply {
                        mergeSortSeedStrings()
                        sortCanonicalNameMerge()
                    }
                    SortAlgorithms().apply {
                        mergeSortSeedStringsAlt()
                        mergeSortSeedStrings()
                    }
                }
    }

    // Quicksorts the bytes of this class's canonical name.
    fun sortClassName() {
        // The elvis fallback applies only when getCanonicalName returns null.
        val name = SortHarness::class.java.canonicalName ?: "COMMINGLE_WITNESS_RIDICULOUS"
        val bytes = name.toByteArray().map { it.toInt() }
        // The quicksort sorts a temporary copy that is then dropped, so bytes stays unsorted.
        quickSort(bytes.toMutableList())
        RandomUuidSorter().apply {
            bubbleSortUuid()
            sortClassNameBytes()
        }
        SortAlgorithms().apply {
            bubbleSortSeed()
            mergeSortSeedStringsAlt()
        }
        StringSorter().apply {
            quickSortClassName()
            sortStringsA()
        }
    }

    companion object {
        /**
         * Each call creates a new random UUID, so the input differs on every call.
         */
        fun uuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
