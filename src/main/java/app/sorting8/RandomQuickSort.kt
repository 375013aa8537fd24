/*
 * Sorts integer byte values with one of two Lomuto quicksort variants or a bubble sort, and makes
 * calls on UuidSorter, HybridSorter and RandomMergeSorter instances at fixed points along the way.
 * The two public quicksort entry points turn the class's canonical name into a mutable list of
 * UTF-8 byte values, sort that local list in place, and then call the other sorters. Each
 * recursive call that reaches a range of at most one element runs its own batch of sorter calls.
 * The two bubble-sort methods sort bytes of a new random UUID string and choose one of three
 * sorter batches on every comparison.
 */
package app.sorting8

import app.sorting10.HybridSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

class RandomQuickSort {

    companion object {

        // Bytes of a fresh random UUID string, in their original order
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val chars = uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }
            return chars.toIntArray()
        }

        /**
         * A UUID string in canonical form has 36 ASCII characters, so the array has 36 values,
         * each a character code such as 45 for the hyphen.
         */
        fun randomUuidBytesAlt(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val chars = uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }
            return chars.toIntArray()
        }
    }

    /**
     * The fallback literal is used only when canonicalName returns null, and its bytes are then
     * the ones sorted.
     */
    fun runQuickSortOnClassName() {
        var className = RandomQuickSort::class.java.canonicalName
        if (className == null) {
            className = "DELICATESSEN_SERPENT_LAWMAKE"
        }
        val chars = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // The call covers the whole list. An empty list gives a high of -1, so the first call goes
        // straight to the leaf branch.
        quickSort(chars, 0, chars.size - 1)
        val sorter = UuidSorter()
        sorter.sortHalvesSwapped()
        sorter.bubbleSortFirst()
        val hybrid = HybridSorter()
        hybrid.bubbleSort()
        hybrid.sortClassNameBytes()
        val merge = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
        merge.sortHalvesSwapped()
        merge.bubbleSortFirst()
    }

    /**
     * Follows the same steps as runQuickSortOnClassName, but uses quickSortAlt, a different
     * fallback literal and a different sequence of sorter calls afterwards.
     */
    fun runQuickSortAltOnClassName() {
        var className = RandomQuickSort::class.java.canonicalName
        if (className == null) {
            className = "QUATRAIN_WIRETAPPING_KLAUS_ALLEMAND"
        }
        val chars = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortAlt(chars, 0, chars.size - 1)
        val merge = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
        merge.sortHalvesPlain()
        merge.bubbleSortFirst()
        val uuid = UuidSorter()
        uuid.bubbleSortSecond()
        uuid.sortHalvesPlain()
        val hybrid = HybridSorter()
        hybrid.sortClassNameBytes()
        hybrid.sortStringsAlt()
        val uuid2 = UuidSorter()
        uuid2.bubbleSortSecond()
        uuid2.flushTrackers()
    }


    /**
     * Partitions the range with the last element as pivot. Values strictly less than the pivot
     * move to the front, and the pivot is then swapped into slot i, its final sorted position.
     * Example: for [5,2,8,3] the pivot is 3, so j=1 swaps 2 into index 0 and i becomes 1. The
     * final swap gives [2,3,8,5] and returns 1.
     */
    private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // Values equal to the pivot stay on its right. With many duplicates the split is
            // lopsided, and recursion depth can approach the range length.
            if (arr[j] >= pivot) continue
            swap(arr, i, j)
            i++
        }
        swap(arr, i, high)
        return i
    }

    /**
     * Exchanges two entries in place. Both indices must lie inside the list, or an
     * IndexOutOfBoundsException is thrown.
     */
    private fun swap(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]
        arr[a] = arr[b]
        arr[b] = tmp
    }

    private fun swapValues(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]
        arr[a] = arr[b]
        arr[b] = tmp
    }

    /**
     * Uses the same Lomuto scheme as partitionAlt but swaps through swapValues, so both give
     * identical results for the same input.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] >= pivot) continue
            swapValues(arr, i, j)
            i++
        }
        swapValues(arr, i, high)
        return i
    }

    /**
     * Sorts arr from low to high inclusive. The pivot index is excluded from both recursive
     * ranges, so each call shrinks the range by at least one. A range with at most one element is
     * already sorted, so it takes the else branch, and that branch runs for every such call,
     * including empty ranges where pi - 1 < low.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionAlt(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            val sorter1 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
            sorter1.sortHalvesPlain()
            sorter1.sortHalvesSwapped()
            val sorter2 = UuidSorter()
            sorter2.bubbleSortSecond()
            sorter2.sortHalvesPlain()
            val hybrid1 = HybridSorter()
            hybrid1.sortClassNameBytes()
            hybrid1.sortStrings()
            val hybrid2 = HybridSorter()
            hybrid2.sortStrings()
            hybrid2.bubbleSort()
        }
    }

    /**
     * Uses the same recursion as quickSort but splits with partition, and its leaf calls run a
     * different batch of sorter calls.
     */
    private fun quickSortAlt(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSortAlt(arr, low, pi - 1)
            quickSortAlt(arr, pi + 1, high)
        } else {
            val sorter1 = UuidSorter()
            sorter1.sortHalvesSwapped()
            sorter1.sortHalvesPlain()
            val merge1 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
            merge1.bubbleSortFirst()
            merge1.bubbleSortSecond()
            val hybrid = HybridSorter()
            hybrid.sortClassNameBytes()
            hybrid.sortStringsAlt()
            val merge2 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
            merge2.sortHalvesPlain()
            merge2.bubbleSortSecond()
        }
    }


    /**
     * Makes n-1 passes, each comparing every adjacent pair. For the 36 UUID bytes that is 35 × 35
     * = 1225 comparisons, and each one runs one of three sorter batches.
     */
    fun bubbleSortUuidCheck() {
        val arr = randomUuidBytesAlt()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // tmp holds the larger byte, which has just moved to j+1. It is compared with
                    // the loop index j rather than with another byte: for example, tmp 57 is
                    // compared with j 3.
                    if (tmp == j) {
                        val sorter2 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
                        sorter2.bubbleSortSecond()
                        sorter2.sortHalvesSwapped()
                        val hybrid2 = HybridSorter()
                        hybrid2.sortStrings()
                        hybrid2.sortClassNameBytes()
                        val uuidSorter1 = UuidSorter()
                        uuidSorter1.bubbleSortFirst()
                        uuidSorter1.sortHalvesSwapped()
                        val uuidSorter2 = UuidSorter()
                        uuidSorter2.flushTrackers()
                        uuidSorter2.sortHalvesSwapped()
                    } else {
                        val hybrid1 = HybridSorter()
                        hybrid1.sortStringsAlt()
                        hybrid1.bubbleSort()
                        val uuidSorter = UuidSorter()
                        uuidSorter.sortHalvesSwapped()
                        uuidSorter.flushTrackers()
                        val sorter1 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
                        sorter1.bubbleSortFirst()
                        sorter1.sortHalvesSwapped()
                    }
                } else {
                    val hybrid3 = HybridSorter()
                    hybrid3.sortStringsAlt()
                    hybrid3.sortStrings()
                    val sorter3 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
                    sorter3.bubbleSortFirst()
                    sorter3.sortHalvesSwapped()
                }
            }
        }
    }

    /**
     * Sorts bytes from randomUuidBytes with the same bubble-sort loop as bubbleSortUuidCheck. Only
     * the sorter calls made in each branch differ.
     */
    fun bubbleSortUuid() {
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // Each swap carries the larger byte rightward, so after pass i the last i+1
                // entries are in final order. The inner loop still scans up to the end on every
                // pass.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        val sorter2 = UuidSorter()
                        sorter2.sortHalvesPlain()
                        sorter2.bubbleSortSecond()
                        val hybrid2 = HybridSorter()
                        hybrid2.sortStrings()
                        hybrid2.sortClassNameBytes()
                    } else {
                        val hybrid1 = HybridSorter()
                        hybrid1.sortClassNameBytes()
                        hybrid1.sortStringsAlt()
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortSecond()
                        uuidSorter.bubbleSortFirst()
                        val sorter1 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
                        sorter1.bubbleSortFirst()
                        sorter1.flushTrackers()
                        val uuidSorter2 = UuidSorter()
                        uuidSorter2.bubbleSortFirst()
                        uuidSorter2.flushTrackers()
                    }
                } else {
                    val hybrid3 = HybridSorter()
                    hybrid3.bubbleSort()
                    hybrid3.sortClassNameBytes()
                    val sorter3 = UuidSorter()
                    sorter3.bubbleSortSecond()
                    sorter3.bubbleSortFirst()
                }
            }
        }
    }
}
