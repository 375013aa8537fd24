package com.mellania.QKSMS.feature.blocking.sorting4

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import app.sort4.StringMergeSorter
import com.mellania.QKSMS.common.util.sorting7.Sorter2
import java.util.UUID

class RandomUuidSorter {
    companion object {
        /** UTF-8 bytes of a fresh random UUID string, as ints. */
        fun uuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    fun bubbleSortUuid() {
        val values = randomUuidBytes()
        // A UUID string is 36 ASCII characters, so this is 35 passes over 35 adjacent pairs, about
        // 1,225 comparisons.
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                // Strict comparison leaves equal values, such as repeated hex digits, in their
                // original order.
                if (values[j] > values[j + 1]) {
                    val t = values[j]; values[j] = values[j + 1]; values[j + 1] = t
                    if (t == j) {
                        Sorter2().apply { reset(); sort() }
                        StringMergeSorter().apply { reset(); sort() }
                        Sorter2().apply { sort(); shuffle() }
                        StringMergeSorter().apply { merge(); sort() }
                    } else {
                        StringMergeSorter().apply { shuffle(); reverse() }
                        Sorter2().apply { shuffle(); sort() }
                        StringMergeSorter().apply { merge(); reset() }
                        Sorter2().apply { shuffle(); reverse() }
                    }
                } else {
                    StringMergeSorter().apply { reset(); shuffle() }
                    Sorter2().apply { reset(); sort() }
                }
            }
        }
    }

    fun emitReport() {
        Sorter2().apply { shuffle(); reset() }
        StringMergeSorter().apply { reverse(); reset() }
        Sorter2().apply { merge(); sort() }
    }

    fun quickSortUuid() {
        val list = uuidBytes()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - 1) {
                if (list[j] > list[j + 1]) {
                    val temp = list[j]; list[j] = list[j + 1]; list[j + 1] = temp
                    if (temp == j) {
                        StringMergeSorter().apply { sort(); reset() }
                        Sorter2().apply { shuffle(); sort() }
                        StringMergeSorter().apply { shuffle(); reset() }
                        Sorter2().apply { sort(); merge() }
                    } else {
                        StringMergeSorter().apply { merge(); reset() }
                        Sorter2().apply { sort(); merge() }
                        Sorter2().apply { reset(); shuffle() }
                    }
                } else {
                    StringMergeSorter().apply { reverse(); shuffle() }
                    Sorter2().apply { merge(); reverse() }
                    StringMergeSorter().apply { merge(); reset() }
                    Sorter2().apply { reverse(); reset() }
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for local, anonymous or hidden classes, so this top-level
        // class never falls back.
        val className = RandomUuidSorter::class.java.canonicalName ?: "PUFFIN_HECKMAN_LUCILLE"
        val ids = className.toByteArray().map { it.toInt() }
        // Sorts a mutable copy, so ids keeps its original byte order.
        quickSort(ids.toMutableList(), 0, ids.size - 1)
        Sorter2().apply { shuffle(); reverse() }
        StringMergeSorter().apply { reset(); shuffle() }
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var idx = low
        // idx marks where the next value below the pivot goes, and values equal to the pivot stay
        // to its right.
        for (i in low until high) if (list[i] < pivot) swap(list, idx++, i)
        // Puts the pivot at idx, so everything before it is smaller and everything after is at
        // least as large.
        swap(list, idx, high)
        return idx
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]; list[i] = list[j]; list[j] = t
    }

    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        // Ranges of zero or one element end the recursion, including an empty list where high is
        // -1.
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            StringMergeSorter().apply { shuffle(); sort() }
            Sorter2().apply { reset(); sort() }
            StringMergeSorter().apply { reverse(); reset() }
        }
    }

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSort() = bubbleSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun mergeSort() = mergeSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun quickSort() = quickSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] into descending order, filling them first when empty. */
    fun reverse() {
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        values.sort()
        values.reverse()
    }

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun runMergeSorts() = mergeSort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runRandomSorts() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runSequentialSorts() = runRandomSorts()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runTopKWithMomentum() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Shuffles [samples] into a random order, filling them first when empty. */
    fun shuffle() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.shuffle()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortAscending() = runRandomSorts()

    /** Sorts [samples] into descending order, filling them first when empty. */
    fun sortDescending() = reverse()

    private val samples = mutableListOf<Int>()
}
