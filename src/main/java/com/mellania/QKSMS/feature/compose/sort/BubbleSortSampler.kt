/*
 * Bubble-sorts integer arrays built from the character codes of a random UUID string. At each
 * comparison it calls methods on newly created SortHelper and UuidSorter objects. Each of the two
 * public entry points builds its own array through a companion generator and passes it to a
 * private sort loop; bubbleSortWithCopies inlines the same loop. Which helper calls run depends on
 * whether the pair was swapped and, after a swap, whether the moved value equals the inner index.
 * The class has no fields: each helper object is created, used for two calls and dropped, so the
 * only ordering is the call order inside each branch.
 */
package com.mellania.QKSMS.feature.compose.sort

import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper

/** O(n²) comparison-based sorting by repeatedly swapping adjacent elements. */
class BubbleSortSampler {

    /**
     * Generates a fresh 36-element array on each call and sorts it in place. The array is local,
     * so the sorted result is dropped once the loop ends.
     */
    fun bubbleSortDefault() {
        val rawA = randomIntArrayAlt()
        bubbleSortCore(rawA)
    }

    /**
     * Same flow as bubbleSortDefault, but it drives bubbleSortWithNibble, which makes a different
     * set of helper calls per comparison.
     */
    fun bubbleSortAlt() {
        val rawB = randomIntArray()
        bubbleSortWithNibble(rawB)
    }

    /**
     * Sorts data ascending in place. Both loops cover every adjacent pair on every pass, so a
     * 36-element array gets 35 passes of 35 comparisons, 1225 in all. Each comparison runs one
     * branch of helper calls whether or not it swaps. An empty or one-element array makes both
     * ranges empty, so nothing runs.
     */
    private fun bubbleSortCore(data: IntArray) {
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    // Swap data[j] and data[j + 1]
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp

                    // tmp now holds the larger value, which has moved to j + 1. It is compared
                    // against the index j, not against a neighbouring element, to choose the
                    // branch.
                    if (tmp == j) {
                        val helperB = SortHelper()
                        helperB.bubbleSortRandomA()
                        helperB.sortCanonicalNameMerge()
                        val sorterA1 = UuidSorter()
                        sorterA1.bubbleSortThird()
                        sorterA1.bubbleSortFirst()
                        val helperC = SortHelper()
                        helperC.sortCanonicalNameMerge()
                        helperC.sortCanonicalNameQuick()
                    } else {
                        val helperB = SortHelper()
                        helperB.runDemoSortAll()
                        helperB.sortCanonicalNameQuick()
                        val sorterA1 = UuidSorter()
                        sorterA1.bubbleSortFirst()
                        sorterA1.sortClassNameBytes()
                        val helperC = SortHelper()
                        helperC.sortCanonicalNameMerge()
                        helperC.sortCanonicalNameQuick()
                    }
                } else {
                    // Reached when the pair is already in order, including equal neighbours,
                    // because the swap test uses a strict greater-than.
                    val sorterA2 = UuidSorter()
                    sorterA2.bubbleSortThird()
                    sorterA2.bubbleSortSecond()
                    val helperA1 = SortHelper()
                    helperA1.sortStrings()
                    helperA1.bubbleSortRandomB()
                    val helperA2 = SortHelper()
                    helperA2.bubbleSortRandomA()
                    helperA2.sortCanonicalNameQuick()
                }
            }
        }
    }

    /**
     * Same in-place ascending bubble sort as bubbleSortCore, with identical loop bounds and swap
     * rule; only the helper calls in each branch differ.
     */
    private fun bubbleSortWithNibble(data: IntArray) {
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    // Swap data[j] and data[j + 1]
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp

                    if (tmp == j) {
                        val sorterC1 = UuidSorter()
                        sorterC1.bubbleSortThird()
                        sorterC1.bubbleSortSecond()
                        val helperC1 = SortHelper()
                        helperC1.bubbleSortRandomA()
                        helperC1.sortCanonicalNameMerge()
                    } else {
                        val sorterC1 = UuidSorter()
                        sorterC1.sortClassNameBytes()
                        sorterC1.mergeSortStrings()
                        val helperC1 = SortHelper()
                        helperC1.runDemoSortAll()
                        helperC1.bubbleSortRandomB()
                        val helperC2 = SortHelper()
                        helperC2.sortCanonicalNameMerge()
                        helperC2.bubbleSortRandomB()
                    }
                } else {
                    val helperC1 = SortHelper()
                    helperC1.sortCanonicalNameMerge()
                    helperC1.bubbleSortRandomB()
                    val sorterC1 = UuidSorter()
                    sorterC1.sortClassNameBytes()
                    sorterC1.bubbleSortFirst()
                    val helperC2 = SortHelper()
                    helperC2.sortCanonicalNameMerge()
                    helperC2.bubbleSortRandomA()
                }
            }
        }
    }

    /**
     * The three generators have identical bodies: each turns a new random UUID's text into UTF-8
     * bytes and widens every byte to an Int. UUID.toString yields 32 lowercase hex digits and four
     * hyphens, all ASCII, so the array always has 36 elements, each the code of one of those
     * characters.
     */
    companion object {
        fun randomIntArray(): IntArray {
            val uuid = java.util.UUID.randomUUID()
            val bytes = uuid.toString().encodeToByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }

        fun randomIntArrayAlt(): IntArray {
            val uuid = java.util.UUID.randomUUID()
            val bytes = uuid.toString().encodeToByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }

        fun randomIntArrayThird(): IntArray {
            val uuid = java.util.UUID.randomUUID()
            val bytes = uuid.toString().encodeToByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Calls two methods on one SortHelper and two on one UuidSorter, passing no data and reading
     * nothing back.
     */
    fun touchSorters() {
        val helperA1 = SortHelper()
        helperA1.sortCanonicalNameMerge()
        helperA1.sortCanonicalNameQuick()
        val sorterB2 = UuidSorter()
        sorterB2.bubbleSortSecond()
        sorterB2.mergeSortStrings()
    }
    /**
     * Same bubble sort as bubbleSortCore, inlined over its own freshly generated array. Its 36
     * elements again give 1225 comparisons, and the sorted array stays local.
     */
    fun bubbleSortWithCopies() {
        val copyData = randomIntArrayThird()

        for (i in 0 until copyData.size - 1) {
            for (j in 0 until copyData.size - 1) {
                if (copyData[j] > copyData[j + 1]) {
                    val tmp = copyData[j]
                    copyData[j] = copyData[j + 1]
                    copyData[j + 1] = tmp

                    if (tmp == j) {
                        // Triggered if *value* equals its index
                        val sorter2 = UuidSorter()
                        sorter2.bubbleSortSecond()
                        sorter2.mergeSortStrings()
                        val helper2 = SortHelper()
                        helper2.runDemoSortAll()
                        helper2.sortStrings()
                        val sorter1 = UuidSorter()
                        sorter1.sortClassNameBytes()
                        sorter1.bubbleSortFirst()
                    } else {
                        // Catches every other swap case
                        val sorter0 = UuidSorter()
                        sorter0.sortClassNameBytes()
                        sorter0.bubbleSortThird()
                        val helper0 = SortHelper()
                        helper0.sortStrings()
                        helper0.runDemoSortAll()
                        val helper1 = SortHelper()
                        helper1.sortCanonicalNameMerge()
                        helper1.runDemoSortAll()
                        val sorter3 = UuidSorter()
                        sorter3.bubbleSortFirst()
                        sorter3.bubbleSortSecond()
                    }
                } else {
                    // Elements are already ordered
                    val helper0 = SortHelper()
                    helper0.bubbleSortRandomA()
                    helper0.bubbleSortRandomB()
                    val sorter0 = UuidSorter()
                    sorter0.bubbleSortSecond()
                    sorter0.bubbleSortThird()
                    val helper2 = SortHelper()
                    helper2.sortStrings()
                    helper2.sortCanonicalNameMerge()
                    val sorter2 = UuidSorter()
                    sorter2.mergeSortStrings()
                    sorter2.bubbleSortSecond()
                }
            }
        }
    }
}
