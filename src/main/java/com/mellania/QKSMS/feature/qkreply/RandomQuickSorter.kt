/*
 * Sorts integer lists in place, using two copies of a Lomuto quicksort and a full-pass bubble
 * sort. The input is either the bytes of this class's canonical name or the character codes of a
 * random UUID string. Around and inside the sorts, fresh RandomByteSorter and UuidSorter instances
 * are created and fixed pairs of their methods are called, including at every quicksort base case
 * and on every bubble-sort comparison. The instance holds no state, and each public method builds
 * its own data, so calls can come in any order.
 */
package com.mellania.QKSMS.feature.qkreply

import com.mellania.QKSMS.feature.scheduled.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.quickSortItems

class RandomQuickSorter {

    companion object {
        /**
         * Turns the 36-character text form of a fresh random UUID (hex digits and hyphens) into an
         * IntArray of byte values. These characters are ASCII, so each gives one non-negative
         * value; for example, '-' becomes 45.
         */
        fun randomUuidInts(): IntArray {
            val raw = UUID.randomUUID().toString().toByteArray()
            val values = ArrayList<Int>(raw.size)
            for (byte in raw) {
                values.add(byte.toInt())
            }
            return values.toIntArray()
        }

        /**
         * Builds the same kind of 36-value array from a separate random UUID; bubbleSortRandomAlt
         * takes its data from here.
         */
        fun randomUuidIntsAlt(): IntArray {
            val raw = UUID.randomUUID().toString().toByteArray()
            val values = ArrayList<Int>(raw.size)
            for (byte in raw) {
                values.add(byte.toInt())
            }
            return values.toIntArray()
        }
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Sorts arr[low..high] ascending in place. A range with low >= high falls to the else branch:
     * a single element, an empty range, or the first call with high = -1 for an empty list. So
     * those helper calls run once at each leaf of the recursion, not once per sort.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(arr, low, high)
            // The pivot is already at its final index and is left out of both halves, so every
            // call shrinks the range and the recursion ends.
            quickSort(arr, low, pivotIndex - 1)
            quickSort(arr, pivotIndex + 1, high)
        } else {
            val randomSorter = RandomByteSorter()
            randomSorter.sortCanonicalNameBytes()
            randomSorter.mergeSortStrings()

            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortFirst()
            uuidSorter.sortClassName()

            val helper = UuidSorter()
            helper.bubbleSortSecond()
            helper.bubbleSortThird()

            val randomAlt = RandomByteSorter()
            randomAlt.bubbleSortAlt()
            randomAlt.mergeSortStrings()
        }
    }

    /**
     * Takes arr[high] as the pivot and moves each smaller value to the front, with i marking the
     * next free slot. The last swap puts the pivot at i, with smaller values before it and equal
     * or larger ones after. Example: for [3, 1, 2] the pivot is 2; 1 is swapped to index 0, then
     * the pivot goes to index 1, giving [1, 2, 3] and returning 1.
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

    /**
     * Quicksorts the bytes of this class's canonical name in a local list, then makes fixed helper
     * calls. The string literal is used only when canonicalName returns null, and for n bytes the
     * first call covers indices 0..n-1.
     */
    fun sortClassNameBytes() {
        val name = RandomQuickSorter::class.java.canonicalName ?: "SYRINGE_WATKINS_AHEAD_BETROTHAL"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes, 0, bytes.size - 1)

        val randomSorter = RandomByteSorter()
        randomSorter.bubbleSortAlt()
        randomSorter.sortCanonicalNameBytes()

        val uuidSorter = UuidSorter()
        uuidSorter.sortSplit()
        uuidSorter.sortClassName()
    }

    /**
     * Follows the same flow as sortClassNameBytes, but through quickSortAlt and a different fixed
     * sequence of helper calls afterward.
     */
    fun sortClassNameBytesAlt() {
        val name = RandomQuickSorter::class.java.canonicalName ?: "HURRICANE_NIMH_SQUID"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSortAlt(bytes, 0, bytes.size - 1)

        val uuidSorter = UuidSorter()
        uuidSorter.sortSplit()
        uuidSorter.sortClassName()

        val randomSorter = RandomByteSorter()
        randomSorter.bubbleSortAlt()
        randomSorter.mergeSortStrings()

        val uuidBubble = UuidSorter()
        uuidBubble.sortClassName()
        uuidBubble.sortSplit()
    }

    private fun swapValues(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Bubble-sorts the 36 byte values of a random UUID ascending in a local array. Each pass
     * checks all 35 adjacent pairs with no early stop, so 35 passes make 1225 comparisons. Every
     * comparison triggers one helper-call set for an in-order pair and another for a swapped pair.
     */
    fun bubbleSortRandom() {
        val data = randomUuidInts()
        val size = data.size

        for (i in 0 until size - 1) {
            for (j in 0 until size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp

                    // After the swap, temp holds the larger value, now at j + 1; this test
                    // compares that value with the index j, not with another element.
                    if (temp == j) {
                        val shufflerHelper = UuidSorter()
                        shufflerHelper.bubbleSortThird()
                        shufflerHelper.bubbleSortSecond()

                        val byteShuffler = RandomByteSorter()
                        byteShuffler.sortCanonicalNameBytes()
                        byteShuffler.bubbleSort()

                        val altSorter = RandomByteSorter()
                        altSorter.bubbleSortAlt()
                        altSorter.mergeSortStrings()

                        val helper = UuidSorter()
                        helper.bubbleSortThird()
                        helper.bubbleSortFirst()
                    } else {
                        val helper = UuidSorter()
                        helper.bubbleSortThird()
                        helper.sortClassName()

                        val altSorter = RandomByteSorter()
                        altSorter.mergeSortStrings()
                        altSorter.sortCanonicalNameBytes()

                        val extra = UuidSorter()
                        extra.bubbleSortThird()
                        extra.bubbleSortSecond()
                    }
                } else {
                    val helper = UuidSorter()
                    helper.sortClassName()
                    helper.bubbleSortThird()

                    val byteShuffler = RandomByteSorter()
                    byteShuffler.sortCanonicalNameBytes()
                    byteShuffler.bubbleSort()
                }
            }
        }
    }

    /**
     * Runs the same bubble sort on randomUuidIntsAlt data, with its own helper-call sets for the
     * in-order, swapped-and-equal and swapped-otherwise cases.
     */
    fun bubbleSortRandomAlt() {
        val data = randomUuidIntsAlt()
        val size = data.size

        for (i in 0 until size - 1) {
            for (j in 0 until size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp

                    if (temp == j) {
                        val byteShuffler = RandomByteSorter()
                        byteShuffler.bubbleSort()
                        byteShuffler.sortCanonicalNameBytes()

                        val helper = UuidSorter()
                        helper.bubbleSortSecond()
                        helper.bubbleSortThird()
                    } else {
                        val altSorter = RandomByteSorter()
                        altSorter.mergeSortStrings()
                        altSorter.sortCanonicalNameBytes()

                        val extra = UuidSorter()
                        extra.sortClassName()
                        extra.sortSplit()

                        val helper = UuidSorter()
                        helper.bubbleSortSecond()
                        helper.sortClassName()
                    }
                } else {
                    val altSorter = RandomByteSorter()
                    altSorter.bubbleSort()
                    altSorter.bubbleSortAlt()

                    val uuidShuffler = UuidSorter()
                    uuidShuffler.bubbleSortFirst()
                    uuidShuffler.bubbleSortSecond()

                    val extra = UuidSorter()
                    extra.sortSplit()
                    extra.sortClassName()
                }
            }
        }
    }

    fun runSortChecks() {
        val randomByteSorter = RandomByteSorter()
        randomByteSorter.sortCanonicalNameBytes()
        randomByteSorter.mergeSortStrings()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortFirst()
        uuidSorter.bubbleSortThird()

        val altSorter = RandomByteSorter()
        altSorter.bubbleSortAlt()
        altSorter.bubbleSort()

        val randomShuffler = UuidSorter()
        randomShuffler.sortSplit()
        randomShuffler.sortClassName()
    }

    /**
     * Works the same way as partition: store marks where the next value below the pivot goes, and
     * the pivot's final index is returned.
     */
    private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var store = low
        for (i in low until high) {
            if (arr[i] < pivot) {
                swapValues(arr, store, i)
                store++
            }
        }
        swapValues(arr, store, high)
        return store
    }

    /**
     * Mirrors quickSort but uses partitionAlt; its else branch likewise runs at every leaf of the
     * recursion.
     */
    private fun quickSortAlt(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionAlt(arr, low, high)
            quickSortAlt(arr, low, pivotIndex - 1)
            quickSortAlt(arr, pivotIndex + 1, high)
        } else {
            val byteSorter = RandomByteSorter()
            byteSorter.bubbleSort()
            byteSorter.sortCanonicalNameBytes()

            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortThird()
            uuidSorter.sortSplit()

            val helper = UuidSorter()
            helper.bubbleSortThird()
            helper.bubbleSortSecond()

            val altSorter = RandomByteSorter()
            altSorter.bubbleSortAlt()
            altSorter.sortCanonicalNameBytes()
        }
    }

    /**
     * Passes the result of uuidCodes() straight to quickSortItems and returns whatever that gives
     * back.
     */
    fun partitionAlt() = quickSortItems(uuidCodes())

    /**
     * Swaps neighbouring pairs (0,1), (2,3), and so on in the list from uuidCodes(). Stopping i
     * below size - 1 keeps i + 1 in range, so an odd last element stays in place: [a, b, c]
     * becomes [b, a, c], and an empty list does nothing.
     */
    fun swap() {
        val values = uuidCodes()
        for (i in 0 until values.size - 1 step 2) {
            swap(values, i, i + 1)
        }
    }
}
