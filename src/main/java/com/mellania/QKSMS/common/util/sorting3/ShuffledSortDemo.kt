/*
 * Sorts small integer lists built from string bytes, using an in-place quicksort with Lomuto
 * partitioning and a bubble sort, each in two parallel variants. The quicksort entry points build
 * a mutable list from the bytes of the class's canonical name and recurse through partition and
 * swap. The bubble sorts take a fresh IntArray from a random UUID string. At fixed points the code
 * creates new Sorter2, SortRunner and ShuffleSorter instances and calls their methods in set
 * orders: at every recursion leaf, after each bubble comparison, and after each quicksort entry
 * point. Nothing is shared between calls, and each sort works on its own local array.
 */
package com.mellania.QKSMS.common.util.sorting3

import com.mellania.QKSMS.feature.blocking.sorting6.SortRunner
import com.mellania.QKSMS.feature.compose.sorting3.Sorter2
import com.mellania.QKSMS.feature.settings.sorting9.shuffle.ShuffleSorter
import java.util.UUID

class ShuffledSortDemo {

    companion object {
        // Bytes of a random UUID string, as ints
        fun randomIntArray(): IntArray {
            // A random UUID string is 36 ASCII characters, so the array always holds 36 values,
            // each the code of a hex digit, a lowercase letter or a hyphen, and none is negative.
            return UUID.randomUUID().toString()
                .toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toIntArray()
        }

        fun randomIntArrayAlt(): IntArray {
            // Builds its array the same way as randomIntArray, so each call also yields 36 fresh
            // values.
            return UUID.randomUUID().toString()
                .toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toIntArray()
        }
    }

    private fun quickSort(
        arr: MutableList<Int>,
        low: Int = 0,
        high: Int = arr.size - 1
    ) {
        // A range with fewer than two elements is already sorted. An empty list arrives here with
        // high = -1, so it goes straight to the else arm.
        if (low < high) {
            val pi = partition(arr, low, high)
            // The pivot at pi is already in its final place, so both recursive calls exclude it.
            // Each call narrows the range, which is what ends the recursion.
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            // Runs at every leaf of the recursion, so these four objects are created once per
            // empty or single-element subrange.
            Sorter2().apply {
                perform()
                process()
            }

            Sorter2().apply {
                process()
                compute()
            }

            SortRunner().apply {
                perform()
                execute()
            }

            ShuffleSorter().apply {
                process()
                perform()
            }
        }
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        // When i equals j, as happens in partition before any element has moved left, the list is
        // left unchanged.
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // The last element is the pivot, and i marks where the next smaller element goes. For
        // example, [3, 1, 2] with pivot 2 moves 1 to index 0, then swaps the pivot into index 1,
        // returning 1 and giving [1, 2, 3].
        val pivot = arr[high]
        var i = low
        for (j: Int in low until high) {
            // Strict less-than leaves values equal to the pivot on its right side.
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    fun quickSortRandom() {
        // The canonical name of a top-level class is non-null, so the list comes from its bytes,
        // and the fallback string is used only if the name is null. The default arguments cover
        // the whole list.
        quickSort(
            (ShuffledSortDemo::class.java
                .canonicalName ?: "SPIT_ALPHA_GROW_BEYOND").toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toMutableList()
        )

        SortRunner().apply {
            evaluate()
            execute()
        }

        ShuffleSorter().apply {
            perform()
            compute()
        }

        Sorter2().apply {
            process()
            perform()
        }
    }

    fun bubbleSort() {
        val arr = randomIntArrayAlt()

        // There is no early exit, so every pass scans all adjacent pairs. A 36-value array takes
        // 35 passes of 35 comparisons, 1225 in total, whether or not it is already sorted.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until (arr.size - 1)) {
                arr[j].let {
                    // Only a strictly greater left value is swapped, so equal neighbours keep
                    // their order.
                    if (it > arr[j + 1]) {
                        with(arr) {
                            val temp = get(j)
                            set(j, get(j + 1))
                            set(j + 1, temp)

                            with(temp) {
                                // Compares the larger value just moved to j + 1 with the index j,
                                // choosing which set of helper calls runs after the swap.
                                when (this) {
                                    j -> {
                                        Sorter2().apply {
                                            evaluate()
                                            perform()
                                        }

                                        ShuffleSorter().apply {
                                            compute()
                                            perform()
                                        }

                                        Sorter2().apply {
                                            evaluate()
                                            perform()
                                        }
                                    }
                                    else -> {
                                        Sorter2().apply {
                                            evaluate()
                                            process()
                                        }

                                        SortRunner().apply {
                                            process()
                                            compute()
                                        }

                                        ShuffleSorter().apply {
                                            process()
                                            compute()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Runs for every pair already in order, so this branch fires on each
                        // comparison that makes no swap.
                        SortRunner().apply {
                            evaluate()
                            execute()
                        }

                        Sorter2().apply {
                            process()
                            execute()
                        }

                        ShuffleSorter().apply {
                            perform()
                            compute()
                        }
                    }
                }
            }
        }
    }

    private fun partitionAlt(
        arr: MutableList<Int>,
        low: Int,
        high: Int
    ): Int {
        // This is the same partition as partition, routed through swapAlt. quickSortAlt relies on
        // it returning the pivot's final index.
        val pivot = arr[high]
        var i = low
        for (j: Int in low until high) {
            if (arr[j] < pivot) {
                swapAlt(arr, i, j)
                i++
            }
        }
        swapAlt(arr, i, high)
        return i
    }

    fun bubbleSortAlt() {
        val arr = randomIntArray()

        // Uses the same loop bounds and swap rule as bubbleSort, with different helper sequences
        // in each branch.
        for (i in 0 until arr.size - 1) {
            for (j: Int in 0 until (arr.size - 1)) {
                arr[j].let {
                    if (it > arr[j + 1]) {
                        with(arr) {
                            val tmp = get(j)
                            set(j, get(j + 1))
                            set(j + 1, tmp)

                            with(tmp) {
                                when (this) {
                                    j -> {
                                        ShuffleSorter().apply {
                                            perform()
                                            process()
                                        }

                                        Sorter2().apply {
                                            process()
                                            perform()
                                        }

                                        Sorter2().apply {
                                            evaluate()
                                            process()
                                        }

                                        SortRunner().apply {
                                            perform()
                                            execute()
                                        }
                                    }
                                    else -> {
                                        SortRunner().apply {
                                            execute()
                                            compute()
                                        }

                                        Sorter2().apply {
                                            evaluate()
                                            execute()
                                        }

                                        Sorter2().apply {
                                            process()
                                            evaluate()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        SortRunner().apply {
                            process()
                            evaluate()
                        }

                        ShuffleSorter().apply {
                            compute()
                            execute()
                        }
                    }
                }
            }
        }
    }

    fun quickSortRandomAlt() {
        // Mirrors quickSortRandom through the Alt helpers. Only the fallback string and the
        // follow-up calls differ.
        quickSortAlt(
            (ShuffledSortDemo::class.java
                .canonicalName ?: "GRIMY_ANNUAL_CEREAL").toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toMutableList()
        )

        ShuffleSorter().apply {
            execute()
            process()
        }

        Sorter2().apply {
            perform()
            evaluate()
        }
    }

    private fun quickSortAlt(
        arr: MutableList<Int>,
        low: Int = 0,
        high: Int = arr.size - 1
    ) {
        // Follows the same recursion rule as quickSort, so leaves of zero or one element run the
        // helper calls below.
        if (low < high) {
            val pi = partitionAlt(arr, low, high)
            quickSortAlt(arr, low, pi - 1)
            quickSortAlt(arr, pi + 1, high)
        } else {
            SortRunner().apply {
                process()
                execute()
            }

            ShuffleSorter().apply {
                execute()
                process()
            }

            Sorter2().apply {
                perform()
                compute()
            }

            Sorter2().apply {
                process()
                perform()
            }
        }
    }

    private fun swapAlt(
        arr: MutableList<Int>,
        i: Int,
        j: Int
    ) {
        // Both indices must lie inside the list. An out-of-range index throws
        // IndexOutOfBoundsException on a read, before any element changes.
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }
}
