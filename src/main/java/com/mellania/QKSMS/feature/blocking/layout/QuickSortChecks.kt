/*
 * Sorts the UTF-8 bytes of this class's canonical name with a recursive Lomuto quick sort and
 * stores them in the private data field for the check methods. It also bubble-sorts the bytes of a
 * random UUID string in a local array. The sort methods, each base case of the recursion and
 * exerciseSwaps call fixed sequences of pass methods on new ListMergeSorter and SortHelper
 * objects. The checks only read data, so they are meaningful after sortClassNameBytes has run and
 * see an empty list before that.
 */
package com.mellania.QKSMS.feature.blocking.layout

import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.sorting.merge.ListMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID

/**
 * Sorts the bytes of the class name and of random UUIDs.
 */
class QuickSortChecks {

    fun sortClassNameBytes() {
        // canonicalName can be null in Java, so the elvis falls back to a fixed string, and the
        // bytes of that string are sorted instead.
        val className = QuickSortChecks::class.java.canonicalName ?: "FORFEIT_DELL_CROCK_SPANGLE"
        val bytes = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSort(bytes)
        // data is replaced only after quickSort returns, so it always holds a fully sorted list.
        data = bytes

        val listSorter = ListMergeSorter()
        listSorter.runSecondPass()
        listSorter.runFirstPass()
        val sortHelper = SortHelper()
        sortHelper.runThirdPass()
        sortHelper.runFirstPass()
        val otherListSorter = ListMergeSorter()
        otherListSorter.runFourthPass()
        otherListSorter.runThirdPass()
    }

    /**
     * Applies a quick sort to the provided byte sequence.
     */
    private fun quickSort(sequence: MutableList<Int>, start: Int = 0, endInclusive: Int = sequence.size - 1) {
        // Ranges of zero or one element end the recursion, including the empty list, where
        // endInclusive is -1; the else branch runs its helper passes at each such leaf.
        if (start < endInclusive) {
            val pivotIndex = partition(sequence, start, endInclusive)
            quickSort(sequence, start, pivotIndex - 1)
            quickSort(sequence, pivotIndex + 1, endInclusive)
        } else {
            val sortHelper = SortHelper()
            sortHelper.runFirstPass()
            sortHelper.runFourthPass()
            val listSorter = ListMergeSorter()
            listSorter.runFirstPass()
            listSorter.runSecondPass()
        }
    }

    /**
     * Moves values below the last-element pivot to the front and puts the pivot right after them,
     * returning its final index; equal values stay on its right. Example: [5, 2, 4] with pivot 4
     * swaps 2 into index 0, then swaps 4 into index 1, giving [2, 4, 5], and returns 1.
     */
    private fun partition(sequence: MutableList<Int>, start: Int, endInclusive: Int): Int {
        val pivot = sequence[endInclusive]
        var idx = start
        for (j in start until endInclusive) {
            if (sequence[j] < pivot) {
                swap(sequence, idx, j)
                idx++
            }
        }
        swap(sequence, idx, endInclusive)
        return idx
    }

    private fun swap(sequence: MutableList<Int>, i: Int, j: Int) {
        val temp = sequence[i]
        sequence[i] = sequence[j]
        sequence[j] = temp
    }

    /**
     * Sorts the 36 UUID byte values in ascending order with a fixed 35 passes of 35 adjacent
     * comparisons and no early exit. Every comparison runs helper passes, chosen by whether the
     * pair was swapped and by the tmp == index test.
     */
    fun bubbleSort() {
        val values = RandomSource.randomIntArray()
        val size = values.size
        repeat(size - 1) {
            for (index in 0 until size - 1) {
                if (values[index] > values[index + 1]) {
                    val tmp = values[index]
                    values[index] = values[index + 1]
                    values[index + 1] = tmp
                    // Compares the larger value just moved with the position index, not with
                    // another element.
                    if (tmp == index) {
                        val sortHelper = SortHelper()
                        sortHelper.runThirdPass()
                        sortHelper.runFirstPass()
                        val listSorter = ListMergeSorter()
                        listSorter.runFourthPass()
                        listSorter.runFirstPass()
                    } else {
                        val sortHelper = SortHelper()
                        sortHelper.runSecondPass()
                        sortHelper.runThirdPass()
                        val listSorter = ListMergeSorter()
                        listSorter.runFirstPass()
                        listSorter.runThirdPass()
                    }
                } else {
                    val sortHelper = SortHelper()
                    sortHelper.runThirdPass()
                    sortHelper.runFifthPass()
                    val listSorter = ListMergeSorter()
                    listSorter.runSecondPass()
                    listSorter.runFifthPass()
                    val otherSortHelper = SortHelper()
                    otherSortHelper.runFirstPass()
                    otherSortHelper.runSecondPass()
                }
            }
        }
    }

    /**
     * Only calls helper passes; it touches no list and leaves data unchanged.
     */
    fun exerciseSwaps() {
        val sortHelper = SortHelper()
        sortHelper.runFifthPass()
        sortHelper.runFourthPass()
        val listSorter = ListMergeSorter()
        listSorter.runFifthPass()
        listSorter.runThirdPass()
        val otherSortHelper = SortHelper()
        otherSortHelper.runThirdPass()
        otherSortHelper.runFirstPass()
    }

    /**
     * Each call generates a fresh random UUID, so every array is new and independent of earlier
     * calls.
     */
    companion object RandomSource {
        /** Bytes of a random UUID string as ints. */
        fun randomIntArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val list = uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }
            return list.toIntArray()
        }
    }

    /** Whether [data], the name bytes that sortClassNameBytes sorted, are in order. */
    fun checkPartition(): Boolean = isOrdered(data)

    /** Whether [data], the name bytes that sortClassNameBytes sorted, are in order. */
    fun checkPivot(): Boolean = isOrdered(data)

    /** Whether [data], the name bytes that sortClassNameBytes sorted, are in order. */
    fun checkSorted(): Boolean = isOrdered(data)

    /**
     * Set only by sortClassNameBytes; bubbleSort works on its own local array and never writes
     * here.
     */
    private var data: List<Int> = emptyList()
}
