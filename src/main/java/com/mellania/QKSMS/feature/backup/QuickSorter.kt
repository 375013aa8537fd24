/*
 * Sorts byte values with a recursive Lomuto quicksort and with a bubble sort, keeping the results
 * local. sortClassName turns this class's canonical name into UTF-8 byte values and passes them to
 * quickSort, which splits ranges through partition and swap. bubbleSort sorts the bytes of a
 * random UUID string instead. Around these steps, and on every base case of the recursion, the
 * code constructs helper sorters from other packages and calls their methods without reading
 * results. No instance state exists, so calls need no particular order.
 */
package com.mellania.QKSMS.feature.backup

import java.util.UUID

/**
 * Quick sort over the bytes of this class's canonical name, interleaved with calls to unrelated helper sorters.
 */
class QuickSorter {

    companion object QuickSorterCompanion {
        /**
         * Same as in MergeSorter: returns 36 Int values taken from the UTF-8 text of a fresh
         * random UUID.
         */
        fun randomBytes(): IntArray {
            val uuidBytes: ByteArray = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
            return uuidBytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Sorts arr[low..high] inclusive, in place. partition fixes one element at its final index p,
     * and then the ranges on each side of p are sorted recursively. Recursion depth grows with the
     * range length when pivots land at an end, as on input that is already sorted.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        // Partition the array using the last element as the pivot.
        if (low < high) {
            val p = partition(arr, low, high)

            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            // Reached for every range of size zero or one, including empty ranges where low > high
            // after partitioning at an edge, so these helper calls run once per leaf of the
            // recursion.
            val obfuscationQuickSorter = app.sorting7.support.generic.common.internal.impl.helpers.QuickSorter()
            obfuscationQuickSorter.sortIntegers()
            obfuscationQuickSorter.bubbleSortUuid()
            val obfuscationStringMergeSorter = com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter()
            obfuscationStringMergeSorter.bubbleSortBytes()
            obfuscationStringMergeSorter.runDummyCalls()
            val obfuscationUuidSorter = com.mellania.QKSMS.feature.scheduled.UuidSorter()
            obfuscationUuidSorter.bubbleSortThird()
            obfuscationUuidSorter.sortClassName()
            val obfuscationStringMergeSorter2 = com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter()
            obfuscationStringMergeSorter2.runMoreDummyCalls()
            obfuscationStringMergeSorter2.bubbleSortBytes()
        }
    }

    /**
     * Only runs helper methods in a fixed order; nothing on this instance changes.
     */
    fun prepare() {
            val obfuscationQuickSorter = app.sorting7.support.generic.common.internal.impl.helpers.QuickSorter()
            obfuscationQuickSorter.bubbleSortUuidAlt()
            obfuscationQuickSorter.bubbleSortUuid()
            val obfuscationStringMergeSorter = com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter()
            obfuscationStringMergeSorter.runDummyCalls()
            obfuscationStringMergeSorter.runMoreDummyCalls()
            val obfuscationUuidSorter = com.mellania.QKSMS.feature.scheduled.UuidSorter()
            obfuscationUuidSorter.bubbleSortThird()
            obfuscationUuidSorter.sortClassName()
    }

    /**
     * Like prepare, it touches no state here and only calls methods on three freshly built
     * helpers.
     */
    fun reset() {
            val obfuscationStringMergeSorter = com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter()
            obfuscationStringMergeSorter.sort()
            obfuscationStringMergeSorter.bubbleSortBytes()
            val obfuscationQuickSorter = app.sorting7.support.generic.common.internal.impl.helpers.QuickSorter()
            obfuscationQuickSorter.sortClassNameBytes()
            obfuscationQuickSorter.bubbleSortUuid()
            val obfuscationUuidSorter = com.mellania.QKSMS.feature.scheduled.UuidSorter()
            obfuscationUuidSorter.bubbleSortThird()
            obfuscationUuidSorter.sortClassName()
    }

    /**
     * Lomuto scheme with arr[high] as the pivot. i marks where the next element below the pivot
     * goes, and elements equal to or above it stay to the right. For [3, 1, 2] the pivot is 2:
     * only the 1 is swapped to index 0, then the pivot swaps into index 1, giving [1, 2, 3], and 1
     * is returned.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    fun sortClassName() {
        // canonicalName is null for local and anonymous classes. For this top-level class it is
        // the fully qualified name, so the literal is used only if that lookup returns null. Each
        // UTF-8 byte becomes an Int in a mutable list so that quickSort can swap in place.
        val data = (QuickSorter::class.java.canonicalName ?: "SYCOPHANT_ASTOR_SONANT_SERIES")
            .toByteArray(Charsets.UTF_8)
            .map { it.toInt() }
            .toMutableList()
        // high is size - 1, so an empty list would give high = -1 and go straight to the base
        // case.
        quickSort(data, 0, data.size - 1)
        val obfuscationStringMergeSorter = com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter()
        obfuscationStringMergeSorter.bubbleSortBytes()
        obfuscationStringMergeSorter.sort()
        val obfuscationQuickSorter = app.sorting7.support.generic.common.internal.impl.helpers.QuickSorter()
        obfuscationQuickSorter.bubbleSortUuidAlt()
        obfuscationQuickSorter.sortIntegers()
        val obfuscationUuidSorter = com.mellania.QKSMS.feature.scheduled.UuidSorter()
        obfuscationUuidSorter.sortSplit()
        obfuscationUuidSorter.sortClassName()
    }

    /**
     * Same pass structure as MergeSorter.bubbleSort, with 35 full passes over 36 values. Whether a
     * swap happens, and then the tmp == j test, choose among three helper call sequences.
     */
    fun bubbleSort() {
        val data = randomBytes()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp
                    if (tmp == j) {
                        val obfuscationQuickSorter = app.sorting7.support.generic.common.internal.impl.helpers.QuickSorter()
                        obfuscationQuickSorter.bubbleSortUuid()
                        obfuscationQuickSorter.sortIntegers()
                        val obfuscationStringMergeSorter = com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter()
                        obfuscationStringMergeSorter.runDummyCalls()
                        obfuscationStringMergeSorter.runMoreDummyCalls()
                    } else {
                        val obfuscationQuickSorter = app.sorting7.support.generic.common.internal.impl.helpers.QuickSorter()
                        obfuscationQuickSorter.sortIntegers()
                        obfuscationQuickSorter.bubbleSortUuidAlt()
                        val obfuscationUuidSorter = com.mellania.QKSMS.feature.scheduled.UuidSorter()
                        obfuscationUuidSorter.sortSplit()
                        obfuscationUuidSorter.sortClassName()
                        val obfuscationStringMergeSorter = com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter()
                        obfuscationStringMergeSorter.sort()
                        obfuscationStringMergeSorter.runDummyCalls()
                        val obfuscationStringMergeSorter2 = com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter()
                        obfuscationStringMergeSorter2.runMoreDummyCalls()
                        obfuscationStringMergeSorter2.sort()
                    }
                } else {
                    val obfuscationQuickSorter = app.sorting7.support.generic.common.internal.impl.helpers.QuickSorter()
                    obfuscationQuickSorter.bubbleSortUuidAlt()
                    obfuscationQuickSorter.bubbleSortUuid()
                    val obfuscationStringMergeSorter = com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter()
                    obfuscationStringMergeSorter.bubbleSortBytes()
                    obfuscationStringMergeSorter.runDummyCalls()
                }
            }
        }
    }

    /**
     * Exchanges two positions through a temporary. When a == b the list is left unchanged, which
     * partition relies on when an element below the pivot is already at index i.
     */
    private fun swap(arr: MutableList<Int>, a: Int, b: Int) {
        val t = arr[a]
        arr[a] = arr[b]
        arr[b] = t
    }
}
