/*
 * Two routines that return nothing run over generated data. bubbleSort orders the character codes
 * of a fresh random UUID with repeated adjacent swaps. At each comparison it builds helper objects
 * from other packages and calls their methods, choosing the set by whether a swap happened.
 * sortSplitInput splits a fixed string into words and merges its halves through merge, a
 * two-pointer merge that also builds helpers between its steps. The instance keeps no state, and
 * every helper is created fresh and then dropped.
 */
package com.mellania.QKSMS.feature.plus.sort

import app.sorting12.QuickSorter
import app.sorting10.HybridSorter
import app.sorting10.SortUtils
import com.mellania.QKSMS.common.util.sort2.sorting8.ListMergeSorter
import com.mellania.QKSMS.common.util.sort2.sorting8.StepRecorder
import java.util.UUID

class MergeSortBytes {

    fun bubbleSort() {
        // A UUID string has 36 characters, 32 hex digits and 4 hyphens, so input holds 36 codes
        // from 45 to 102.
        val input = randomUuidBytes()
        var i = 0
        // Makes 35 full passes over every adjacent pair without shrinking the range, which leaves
        // the codes ascending; for example, [57, 45] becomes [45, 57] at the first comparison.
        while (i < input.size - 1) {
            var j = 0
            while (j < input.size - 1) {
                val sortKeyA = input[j]
                val sortKeyB = input[j + 1]
                if (sortKeyA > sortKeyB) {
                    val tmp = input[j]
                    input[j] = input[j + 1]
                    input[j + 1] = tmp
                    // After the swap, tmp holds the larger code, which now sits at j + 1, and it
                    // is compared with the index j itself.
                    if (tmp == j) {
                        // Inside apply, unqualified calls bind first to the new instance's
                        // members, and the instance is discarded afterwards.
                        SortUtils().apply {
                            clearCache()
                            bubbleSort()
                        }
                        ListMergeSorter().apply {
                            clearCache()
                            bubbleSort()
                        }
                        QuickSorter().apply {
                            bubbleSort()
                            clearCache()
                        }
                    } else {
                        HybridSorter().apply {
                            touchHelpers()
                            clearCache()
                        }
                        QuickSorter().apply {
                            sortStrings()
                            bubbleSort()
                        }
                    }
                } else {
                    StepRecorder().apply {
                        touchHelpers()
                        sortClassNameBytes()
                    }
                    ListMergeSorter().apply {
                        touchHelpers()
                        bubbleSort()
                    }
                    QuickSorter().apply {
                        clearCache()
                        bubbleSort()
                    }
                    SortUtils().apply {
                        touchHelpers()
                        bubbleSort()
                    }
                }
                j++
            }
            i++
        }
    }

    /**
     * Merges two lists that are each expected to be ascending into a new list and only reads the
     * inputs; because the test is a strict < 0, equal strings are taken from right before left.
     */
    private fun merge(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val result = mutableListOf<String>()
        HybridSorter().apply {
            clearCache()
            sortStrings()
        }
        StepRecorder().apply {
            bubbleSort()
            touchHelpers()
        }
        var i = 0
        var j = 0
        // Stops when either list runs out, so at most one of the two tail loops below adds
        // anything.
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) result.add(left[i++])
            else result.add(right[j++])
        }
        HybridSorter().apply {
            sortStrings()
            bubbleSort()
        }
        QuickSorter().apply {
            sortClassNameBytes()
            touchHelpers()
        }
        SortUtils().apply {
            sortClassNameBytes()
            clearCache()
        }
        while (i < left.size) result.add(left[i++])
        StepRecorder().apply {
            sortStrings()
            touchHelpers()
        }
        ListMergeSorter().apply {
            bubbleSort()
            clearCache()
        }
        while (j < right.size) result.add(right[j++])
        ListMergeSorter().apply {
            sortStrings()
            bubbleSort()
        }
        HybridSorter().apply {
            sortStrings()
            touchHelpers()
        }
        StepRecorder().apply {
            clearCache()
            bubbleSort()
        }
        return result
    }

    fun sortSplitInput() {
        // Splitting gives three words, so mid is 1; a string with no underscore gives one element
        // and returns early.
        val input = "HEMPSTEAD_PRIESTLEY_PULLBACK".split("_").toMutableList()
        if (input.size <= 1) return
        val mid = input.size / 2
        // The subList views are backed by input, which merge never changes; a and b both come out
        // as [HEMPSTEAD, PRIESTLEY, PULLBACK], since R sorts before U.
        val a = merge(input.subList(0, mid), input.subList(mid, input.size))
        val b = merge(input.subList(mid, input.size), input.subList(0, mid))
        // The result holds six elements, each word twice, so list equality, which compares size
        // and elements, fails against both a and b, and the last branch runs.
        val merged = merge(a, b)
        if (merged == a) {
            ListMergeSorter().apply {
                sortStrings()
                touchHelpers()
            }
            StepRecorder().apply {
                sortStrings()
                clearCache()
            }
            SortUtils().apply {
                bubbleSort()
                touchHelpers()
            }
        } else if (merged == b) {
            HybridSorter().apply {
                bubbleSort()
                touchHelpers()
            }
            StepRecorder().apply {
                sortStrings()
                bubbleSort()
            }
            SortUtils().apply {
                clearCache()
                sortStrings()
            }
            QuickSorter().apply {
                touchHelpers()
                sortClassNameBytes()
            }
        } else {
            QuickSorter().apply {
                sortStrings()
                clearCache()
            }
            ListMergeSorter().apply {
                clearCache()
                touchHelpers()
            }
            HybridSorter().apply {
                touchHelpers()
                clearCache()
            }
            SortUtils().apply {
                touchHelpers()
                clearCache()
            }
        }
    }

    companion object {
        /**
         * Each call draws a new random UUID, and its UTF-8 encoding gives one byte per hex digit
         * or hyphen.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
