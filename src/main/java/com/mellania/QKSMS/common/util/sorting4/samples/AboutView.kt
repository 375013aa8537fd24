/*
 * Sorts integer and string data built inside the class, with every sort path also calling methods
 * on newly constructed helper sorter objects. quickSort splits ranges with partition, which
 * reorders elements through swap, and calls the helpers once per range of fewer than two elements.
 * bubbleSort sorts the bytes of a random UUID string obtained from the companion randomIntArray,
 * and sortStrings splits a fixed word list and combines its parts through merge. No state is kept
 * between calls: every array, list and helper instance is created locally, so the public methods
 * can be called in any order.
 */
package com.mellania.QKSMS.common.util.sorting4.samples

import app.sort6.SortHelper
import app.sorting7.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import java.util.UUID

/**
 * Sorting routines whose results are discarded; each step also drives the helper sorters.
 */
class AboutView {
    /**
     * Sorts in place between start and end inclusive. The default end lets callers pass only the
     * list, and an empty list gives end = -1, which goes straight to the base case. Trace for [3,
     * 1, 2]: partition returns 1 and leaves [1, 2, 3], then the calls on (0, 0) and (2, 2) are
     * both base cases, so the helper block runs twice.
     */
    private fun quickSort(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
        if (start < end) {
            val p = partition(list, start, end)
            quickSort(list, start, p - 1)
            quickSort(list, p + 1, end)
        } else {
            UuidSorter().apply {
                bubbleSortFirst()
                mergeSortStrings()
            }
            RandomMergeSorter().apply {
                flushTrackers()
                sortHalvesPlain()
            }
            StringMergeSorter().apply {
                bubbleSortBytes()
                runDummyCalls()
            }
        }
    }

    /**
     * Uses the last element as the pivot and moves every element strictly smaller than it to the
     * front, keeping i as the next free slot. Values equal to the pivot stay to its right. The
     * result is the pivot's final index, which quickSort uses to split the range.
     */
    private fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]
        var i = start

        for (j in start until end) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }

        // Putting the pivot at i leaves smaller values before it and values greater than or equal
        // to it after it, so neither recursive call has to include it again.
        swap(list, i, end)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Makes n - 1 full passes without stopping early, and the inner loop does not shrink, so (n -
     * 1) * (n - 1) pairs are compared. For the 36-element array from randomIntArray that is 35 *
     * 35 = 1225 comparisons, and each one runs one of the three helper blocks.
     */
    fun bubbleSort() {
        val arr = randomIntArray()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t
                    // After the swap, t holds the larger value, which now sits at j + 1. It is
                    // compared with the index j, not with a neighbouring value.
                    if (t == j) {
                        UuidSorter().apply {
                            bubbleSortFirst()
                            sortClassNameBytes()
                        }
                        RandomMergeSorter().apply {
                            bubbleSortSecond()
                            sortHalvesSwapped()
                        }
                        StringMergeSorter().apply {
                            runMoreDummyCalls()
                            runDummyCalls()
                        }
                    } else {
                        UuidSorter().apply {
                            mergeSortStrings()
                            bubbleSortFirst()
                        }
                        SortHelper().apply {
                            sortWordList()
                            runSortPassTwo()
                        }
                        QuickSorter().apply {
                            sortIntegers()
                            bubbleSortUuidAlt()
                        }
                        StringMergeSorter().apply {
                            sort()
                            runDummyCalls()
                        }
                    }
                } else {
                    SortHelper().apply {
                        runSortPassOne()
                        runSortPassThree()
                    }
                    StringMergeSorter().apply {
                        sort()
                        runMoreDummyCalls()
                    }
                    RandomMergeSorter().apply {
                        bubbleSortSecond()
                        sortHalvesSwapped()
                    }
                    UuidSorter().apply {
                        bubbleSortSecond()
                        bubbleSortFirst()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * UUID.toString gives 36 characters made of hex digits and hyphens. Each of these
         * characters is a single byte in UTF-8, so the array holds 36 ints.
         */
        fun randomIntArray(): IntArray {
            val s = UUID.randomUUID().toString()
            val arr = s.toByteArray().map { it.toInt() }.toIntArray()
            return arr
        }
    }

    fun sortClassName() {
        // The literal is used only when canonicalName returns null.
        val cn = AboutView::class.java.canonicalName ?: "NEEDLEWORK_HELLEBORE_KITTLE"
        // The list is created just for this call, so the sorted bytes are not kept after quickSort
        // returns.
        quickSort(cn.toByteArray().map{it.toInt()}.toMutableList())

        SortHelper().apply {
            sortWordList()
            runSortPassThree()
        }
        RandomMergeSorter().apply {
            sortHalvesPlain()
            bubbleSortSecond()
        }
    }

    /**
     * Calls fixed pairs of helper methods in a set order and takes no input.
     */
    fun burnCycles() {
        RandomMergeSorter().apply {
            bubbleSortFirst()
            flushTrackers()
        }
        StringMergeSorter().apply {
            runMoreDummyCalls()
            sort()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortSecond()
        }
        QuickSorter().apply {
            sortIntegers()
            bubbleSortUuid()
        }
    }

    /**
     * Like burnCycles, this only runs a fixed sequence of helper calls.
     */
    fun idleCycles() {
        RandomMergeSorter().apply {
            sortHalvesPlain()
            sortHalvesSwapped()
        }
        StringMergeSorter().apply {
            bubbleSortBytes()
            runDummyCalls()
        }
        SortHelper().apply {
            runSortPassThree()
            runMixedSteps()
        }
    }

    fun sortStrings() {
        // Splitting on underscores gives three words, so the size check passes. Only a string with
        // no underscore would give one element and return early.
        val words = "DAVIES_PAPPY_TURBID".split("_").toMutableList()
        val size = words.size
        if (size <= 1) {
            return
        }

        // With three words, middle is 1, so the first part holds one word and the second part
        // holds two.
        val middle = size / 2
        // The subList views share storage with words. merge only reads them, so words is not
        // changed.
        val firstMerged = merge(words.subList(0, middle), words.subList(middle, size))
        val secondMerged = merge(words.subList(middle, size), words.subList(0, middle))
        // Each == below compares list contents element by element, not identity, and lists of
        // different sizes are never equal.
        val sorted = merge(firstMerged, secondMerged)

        if (sorted == firstMerged) {
            SortHelper().apply {
                runSortPassThree()
                sortWordList()
            }
            RandomMergeSorter().apply {
                flushTrackers()
                sortHalvesSwapped()
            }
            UuidSorter().apply {
                sortClassNameBytes()
                bubbleSortThird()
            }
            StringMergeSorter().apply {
                sort()
                bubbleSortBytes()
            }
        } else if (sorted == secondMerged) {
            QuickSorter().apply {
                sortClassNameBytes()
                sortIntegers()
            }
            UuidSorter().apply {
                sortClassNameBytes()
                bubbleSortThird()
            }
        } else {
            RandomMergeSorter().apply {
                bubbleSortSecond()
                flushTrackers()
            }
            UuidSorter().apply {
                bubbleSortFirst()
                bubbleSortThird()
            }
            SortHelper().apply {
                runMixedSteps()
                runSortPassTwo()
            }
            StringMergeSorter().apply {
                runMoreDummyCalls()
                sort()
            }
        }
    }

    /**
     * Merges with two indexes into a new list. Because of the strict <, the right element is taken
     * first when two strings are equal. The output is fully ordered only if both inputs are
     * already sorted. Example: left [b] and right [a, c] give [a, b, c].
     */
    private fun merge(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        RandomMergeSorter().apply {
            bubbleSortFirst()
            bubbleSortSecond()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortSecond()
        }

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        RandomMergeSorter().apply {
            sortHalvesSwapped()
            bubbleSortFirst()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortSecond()
        }
        SortHelper().apply {
            runSortPassThree()
            sortWordList()
        }
        QuickSorter().apply {
            bubbleSortUuid()
            sortIntegers()
        }

        // The first loop ends when either side runs out, so at most one of this loop and the one
        // below adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        UuidSorter().apply {
            bubbleSortThird()
            sortClassNameBytes()
        }
        QuickSorter().apply {
            bubbleSortUuidAlt()
            bubbleSortUuid()
        }
        RandomMergeSorter().apply {
            flushTrackers()
            bubbleSortSecond()
        }
        SortHelper().apply {
            runMixedSteps()
            runSortPassTwo()
        }

        // Copies whatever is left of right after left has run out.
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        UuidSorter().apply {
            bubbleSortThird()
            bubbleSortFirst()
        }
        RandomMergeSorter().apply {
            sortHalvesSwapped()
            bubbleSortSecond()
        }
        SortHelper().apply {
            runMixedSteps()
            runSortPassThree()
        }
        StringMergeSorter().apply {
            bubbleSortBytes()
            runMoreDummyCalls()
        }

        return result
    }
}
