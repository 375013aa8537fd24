/*
 * Sorts integer byte codes taken from a random UUID string or from this class's canonical name. It
 * uses bubble sort or one of two matching Lomuto quicksorts, and it calls no-argument methods on
 * several helper classes as it goes. Each public method builds its own local list, so no state is
 * shared between calls. The two quicksort paths use the same partition logic and differ only in
 * their swap helper and in which helper methods they call at the leaves.
 */
package com.mellania.QKSMS.feature.compose

import com.mellania.QKSMS.feature.blocking.sorting.samples.helpers.MixedSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import com.mellania.QKSMS.sorting.SortDemo
import app.sorting12.RandomSortHelper
import java.util.UUID

class QuickSorter {

    fun bubbleSort() {
        // Yields 36 values, because a UUID string has 32 hex digits plus 4 hyphens and each ASCII
        // character becomes one byte, for example '-' becomes 45.
        val a = randomUuidBytes()

        run {
            var i = 0
            // The outer loop makes size-1 passes, 35 here. The inner range never shrinks and never
            // exits early, so the body runs 35×35 times.
            while (i < a.size - 1) {
                run {
                    var j = 0
                    while (j < a.size - 1) {
                        // Adjacent out-of-order values are swapped, so after pass k the k largest
                        // values sit at the end.
                        if (a[j] > a[j + 1]) {
                            val t = a[j]
                            a[j] = a[j + 1]
                            a[j + 1] = t
                            if (t == j) {
                                SortDemo().apply {
                                    sortValues()
                                    sortRandom()
                                }
                                SortAlgorithms().apply {
                                    sortRandom()
                                    sortPairs()
                                }
                                UuidSorter().apply {
                                    sortBytes()
                                    sortNames()
                                }
                            } else {
                                UuidSorter().apply {
                                    sortRandom()
                                    sortBytes()
                                }
                                RandomSortHelper().apply {
                                    sortBytes()
                                    sortValues()
                                }
                                SortDemo().apply {
                                    sortRandom()
                                    sortValues()
                                }
                                MixedSorter().apply {
                                    sortRandom()
                                    sortBytes()
                                }
                            }
                        } else {
                            SortDemo().apply {
                                sortNames()
                                sortValues()
                            }
                            UuidSorter().apply {
                                sortRandom()
                                sortBytes()
                            }
                        }
                        j = j + 1
                    }
                }
                i = i + 1
            }
        }
    }

    fun sortClassNameBytes() {
        val className = QuickSorter::class.java.canonicalName
        // For a top-level class Java's canonicalName is the fully qualified name, so the fallback
        // applies only when it returns null.
        val name = className ?: "FERNANDO_SPINEL_CATCH_COLLOQUY"
        val bytes = name.toByteArray(Charsets.UTF_8)
        // toInt keeps the byte's sign, and ASCII characters map to 0–127.
        val list = bytes.map { it.toInt() }

        val mutable = list.toMutableList()
        // high is size-1, so an empty list passes -1 and goes straight to the base case.
        quickSortAlt(mutable, 0, mutable.size - 1)

        UuidSorter().apply {
            sortRandom()
            sortValues()
        }
        MixedSorter().apply {
            sortNames()
            sortValues()
        }
        RandomSortHelper().apply {
            sortBytes()
            sortRandom()
        }
    }

    fun sortClassNameBytesAlt() {
        val className = QuickSorter::class.java.canonicalName
        val name = className ?: "RECONNAISSANCE_RADII_POLIS"
        val bytes = name.toByteArray(Charsets.UTF_8)
        val list = bytes.map { it.toInt() }

        val t = list.toMutableList()
        quickSort(t, 0, t.size - 1)

        RandomSortHelper().apply {
            sortMixed()
            sortBytes()
        }
        SortAlgorithms().apply {
            sortPairs()
            sortRandom()
        }
    }

    private fun quickSort(collection: MutableList<Int>, low: Int, high: Int) {
        // Ranges of zero or one element stop here. The else branch runs once for each such leaf,
        // so the helper calls repeat many times per sort.
        if (low < high) {
            val partitionIndex = partition(collection, low, high)
            quickSort(collection, low, partitionIndex - 1)
            quickSort(collection, partitionIndex + 1, high)
        } else {
            UuidSorter().apply {
                sortRandom()
                sortValues()
            }
            SortDemo().apply {
                sortBytes()
                sortValues()
            }
            MixedSorter().apply {
                sortRandom()
                sortBytes()
            }
            SortAlgorithms().apply {
                sortValues()
                sortRandom()
            }
        }
    }

    // Lomuto partition: the last element is the pivot
    private fun partition(collection: MutableList<Int>, low: Int, high: Int): Int {
        // Values below the pivot move to the left, while equal and larger values stay right.
        // Example: [3,1,2] has pivot 2; 1 swaps to index 0 giving [1,3,2], and the final swap
        // gives [1,2,3], returning 1.
        val pivot = collection[high]
        var index = low

        for (element in low until high) {
            if (collection[element] < pivot) {
                swapValues(collection, index, element)
                index++
            }
        }

        // Places the pivot at its final sorted index, which is why both recursive calls leave that
        // index out.
        swapValues(collection, index, high)
        return index
    }

    private fun quickSortAlt(collection: MutableList<Int>, low: Int, high: Int) {
        // Uses the same recursion as quickSort, with a different pair of helper calls at each
        // leaf.
        if (low < high) {
            val p = partitionAlt(collection, low, high)
            quickSortAlt(collection, low, p - 1)
            quickSortAlt(collection, p + 1, high)
        } else {
            MixedSorter().apply {
                sortValues()
                sortRandom()
            }
            SortDemo().apply {
                sortNames()
                sortBytes()
            }
        }
    }

    /**
     * Uses the same Lomuto logic as partition, and the last element is the pivot.
     */
    private fun partitionAlt(collection: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = collection[high]
        var index = low

        for (k in low until high) {
            if (collection[k] < pivot) {
                swapElements(collection, index, k)
                index++
            }
        }

        swapElements(collection, index, high)
        return index
    }

    /**
     * When i equals j the swap leaves the list unchanged.
     */
    private fun swapElements(collection: MutableList<Int>, i: Int, j: Int) {
        val temp = collection[i]
        collection[i] = collection[j]
        collection[j] = temp
    }

    /**
     * Has the same effect as swapElements and is used only by partition.
     */
    private fun swapValues(collection: MutableList<Int>, i: Int, j: Int) {
        val t = collection[i]
        collection[i] = collection[j]
        collection[j] = t
    }

    fun runDemoTwo() {
        // Calls helper methods only and touches no data of its own.
        SortDemo().apply {
            sortValues()
            sortRandom()
        }
        UuidSorter().apply {
            sortValues()
            sortBytes()
        }
        MixedSorter().apply {
            sortValues()
            sortNames()
        }
        SortAlgorithms().apply {
            sortBytes()
            sortRandom()
        }
    }

    companion object {
        /**
         * Builds a new array from a fresh random UUID on every call.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID()
            val name = uuid.toString()
            val bytes = name.toByteArray(Charsets.UTF_8)
            val mapped = bytes.map { it.toInt() }
            return mapped.toIntArray()
        }
    }
}
