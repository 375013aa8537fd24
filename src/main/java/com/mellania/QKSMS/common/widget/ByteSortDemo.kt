/*
 * Sorts integer copies of byte sequences, taken from a random UUID string and from this class's
 * canonical name, using a bubble sort, an in-place Lomuto quicksort and the shared quickSortItems
 * helper. Each method also creates fresh instances of the four imported sorter classes and calls
 * their routines. The bubble sort picks which routines to call from the outcome of each
 * comparison. No state is kept between calls, since every method starts from a new array or list.
 */
package com.mellania.QKSMS.common.widget

import com.mellania.QKSMS.common.util.quickSortItems
import app.sort6.SortHelper
import app.sorting11.UuidSorter as UuidBubbleSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

/**
 * Sorts the bytes of a random UUID and of this class's name, calling routines
 * of other sorter classes along the way.
 */
class ByteSortDemo {

    /**
     * Keeping randomUuidBytes in the companion lets it run without an instance.
     */
    companion object {

    // Returns the UTF-8 bytes of a random UUID string as ints.
    fun randomUuidBytes(): IntArray {
            // A UUID string is 36 ASCII characters (hex digits and four hyphens), so the result
            // always has 36 entries.
            val raw = UUID.randomUUID().toString().toByteArray()
            return raw.map { it.toInt() }.toIntArray()
        }
    }

    fun runDemo() {
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortThird()
        uuidSorter.bubbleSortSecond()
        val sortHelper = SortHelper()
        sortHelper.sortWordList()
        sortHelper.runSortPassThree()
        val extraUuidSorter = UuidBubbleSorter()
        extraUuidSorter.bubbleSortSecondUuid()
        extraUuidSorter.bubbleSortThirdUuid()
        val byteSorter = RandomByteSorter()
        byteSorter.mergeSortStrings()
        byteSorter.sortCanonicalNameBytes()
    }

    // Bubble sort over the bytes of a random UUID, calling other sorters on each comparison.
    fun bubbleSortBytes() {
        val bytes = randomUuidBytes()
        val size = bytes.size
        // The inner loop always scans the whole array, so 36 entries give 35 × 35 = 1225
        // comparisons, and each comparison triggers a group of sorter calls.
        for (i in 0 until size - 1) {
            for (j in 0 until size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    // tmp is the larger value just moved right; it is compared with the position
                    // index j, not with another value.
                    if (tmp == j) {
                        RandomByteSorter().apply {
                            bubbleSortAlt()
                            bubbleSort()
                        }
                        UuidSorter().apply {
                            bubbleSortSecond()
                            mergeSortStrings()
                        }
                        UuidBubbleSorter().apply {
                            bubbleSortThirdUuid()
                            sortStrings()
                        }
                    } else {
                        SortHelper().apply {
                            sortWordList()
                            runSortPassThree()
                        }
                        UuidBubbleSorter().apply {
                            bubbleSortFirstUuid()
                            bubbleSortThirdUuid()
                        }
                        UuidSorter().apply {
                            bubbleSortSecond()
                            sortClassNameBytes()
                        }
                    }
                } else {
                    UuidBubbleSorter().apply {
                        bubbleSortSecondUuid()
                        sortStrings()
                    }
                    SortHelper().apply {
                        runSortPassOne()
                        runSortPassTwo()
                    }
                    UuidSorter().apply {
                        mergeSortStrings()
                        bubbleSortThird()
                    }
                    RandomByteSorter().apply {
                        sortCanonicalNameBytes()
                        bubbleSortAlt()
                    }
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, and the fallback string keeps the
        // byte list non-empty.
        val className = ByteSortDemo::class.java.canonicalName ?: "WIDOW_BOSE_ACADEME"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        // The sort is in place and its result is not used after this method returns.
        quickSort(bytes)
        UuidSorter().apply {
            bubbleSortFirst()
            mergeSortStrings()
        }
        RandomByteSorter().apply {
            sortCanonicalNameBytes()
            bubbleSort()
        }
        SortHelper().apply {
            runMixedSteps()
            sortWordList()
        }
        UuidBubbleSorter().apply {
            bubbleSortSecondUuid()
            bubbleSortThirdUuid()
        }
    }

    /**
     * This is a recursive sort over the inclusive range low..high, and the defaults cover the
     * whole list. Every range of zero or one element, including an empty list where high is -1,
     * takes the else branch and calls other sorters.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            SortHelper().apply {
                runMixedSteps()
                runSortPassTwo()
            }
            UuidSorter().apply {
                mergeSortStrings()
                bubbleSortThird()
            }
        }
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // The last element is the pivot, and i marks the end of the smaller-than-pivot region. For
        // example, [3,1,2] has pivot 2: 1 swaps to index 0, the pivot swaps into index 1, the list
        // becomes [1,2,3] and 1 is returned.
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
     * The UUID ints are handed to quickSortItems, and its result is returned.
     */
    fun quickSortBytes() = quickSortItems(randomUuidBytes().toMutableList())
}
