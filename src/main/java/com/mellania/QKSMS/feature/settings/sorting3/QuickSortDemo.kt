/*
 * Sorts integer byte values taken from a random UUID string or from the class's canonical name,
 * and calls helper objects along the way. The bubble sorts compare adjacent values and swap them
 * when needed. After every comparison, each one runs one of three sequences of calls on newly
 * built ListMerger, SortDemo, QuickSortTester and StringListSorter instances. The quicksort path
 * copies the name bytes into a mutable list and sorts it recursively around a last-element pivot,
 * calling helpers whenever a range has at most one element. Every public method builds its own
 * locals, so the methods can be called in any order, and each Alt variant mirrors its partner with
 * different helper calls.
 */
package com.mellania.QKSMS.feature.settings.sorting3

import app.changelog.ListMerger
import app.sorting4.QuickSortTester
import app.sorting4.SortDemo
import com.mellania.QKSMS.common.util.sort2.StringListSorter
import java.util.UUID

/**
 * A series of self-contained random sorts with no real purpose.
 */
class QuickSortDemo {

    /**
     * Sorts the 36 values from randomUuidBytes ascending in place, then discards them. The inner
     * loop scans all n-1 pairs on every one of the n-1 passes, so there are 35 × 35 = 1225
     * comparisons, and each one runs exactly one of the three helper branches below.
     */
    fun bubbleSort() {
        val arr = randomUuidBytes()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // The strict comparison leaves equal neighbours unswapped, so repeated hex digits
                // and hyphens keep their relative order.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // Compares the swapped value with its index
                    if (tmp == j) {
                        // Each branch builds its own helper instances, so no instance carries over
                        // from one comparison to the next.
                        val m = ListMerger()
                        m.placeholderA()
                        m.placeholderC()
                        val sortDemo = SortDemo()
                        sortDemo.bubbleSortUuidBytesAgain()
                        sortDemo.bubbleSortUuidBytes()
                        val q = QuickSortTester()
                        q.sortClassNameBytesThird()
                        q.sortClassNameBytes()
                        val s = StringListSorter()
                        s.bubbleSort()
                        s.clear()
                    } else {
                        val s = StringListSorter()
                        s.clear()
                        s.sortClassName()
                        val sortDemo = SortDemo()
                        sortDemo.doNothing()
                        sortDemo.bubbleSortUuidBytesAgain()
                        val m = ListMerger()
                        m.sortInlaid()
                        m.placeholderC()
                        val q = QuickSortTester()
                        q.placeholderOne()
                        q.sortClassNameBytesAgain()
                    }
                } else {
                    val s = StringListSorter()
                    s.sortClassName()
                    s.reset()
                    val q = QuickSortTester()
                    q.sortClassNameBytesThird()
                    q.placeholderTwo()
                }
            }
        }
    }

    /**
     * Sorts the bytes of this class's canonical name with quickSortRange, then runs a fixed
     * sequence of helper calls; the sorted list is not returned.
     */
    fun quickSortClassName() {
        // canonicalName is null for anonymous and local classes, and the fallback string's bytes
        // are used in that case.
        val name = this.javaClass.canonicalName ?: "DARK_EFFECTUATE_CHIANTI_LINCOLN"
        val arr = name.toByteArray().map { it.toInt() }
        // map yields a read-only List, so the copy is needed because quickSortRange swaps elements
        // in place.
        quickSortRange(arr.toMutableList())
        val sortDemo = SortDemo()
        sortDemo.bubbleSortUuidBytes()
        sortDemo.quickSortClassNameBytes()
        val s = StringListSorter()
        s.mergeSortStrings()
        s.clear()
        val q = QuickSortTester()
        q.placeholderOne()
        q.sortClassNameBytes()
        val m = ListMerger()
        m.placeholderA()
        m.sortInlaid()
    }

    /**
     * Uses the same full-pass bubble sort as bubbleSort, with 1225 comparisons on the 36 UUID
     * values, but runs different helper sequences in each branch.
     */
    fun bubbleSortAlt() {
        val a = randomUuidBytesAlt()
        val size = a.size
        for (x in 0 until size - 1) {
            for (y in 0 until size - 1) {
                if (a[y] > a[y + 1]) {
                    val t = a[y]
                    a[y] = a[y + 1]
                    a[y + 1] = t
                    // Compares the swapped value with its index
                    if (t == y) {
                        val q = QuickSortTester()
                        q.sortClassNameBytesThird()
                        q.sortClassNameBytesAlt()
                        val m = ListMerger()
                        m.placeholderC()
                        m.sortInlaid()
                    } else {
                        val q = QuickSortTester()
                        q.sortClassNameBytes()
                        q.sortClassNameBytesThird()
                        val s = StringListSorter()
                        s.clear()
                        s.mergeSortStrings()
                    }
                } else {
                    val s = StringListSorter()
                    s.mergeSortStringsCopy()
                    s.sortClassName()
                    val q = QuickSortTester()
                    q.placeholderTwo()
                    q.sortClassNameBytesAlt()
                    val sortDemo = SortDemo()
                    sortDemo.mergeSortSplitWordsAgain()
                    sortDemo.mergeSortSplitWords()
                }
            }
        }
    }

    fun quickSortClassNameAlt() {
        val name = this.javaClass.canonicalName ?: "WITNESS_FRIEDMAN_DEPRIVE"
        val arr = name.toByteArray().map { it.toInt() }
        quickSortRangeAlt(arr.toMutableList())
        val sortDemo = SortDemo()
        sortDemo.mergeSortSplitWords()
        sortDemo.mergeSortSplitWordsAgain()
        val m = ListMerger()
        m.placeholderC()
        m.sortInlaid()
        val s = StringListSorter()
        s.reset()
        s.mergeSortStringsCopy()
    }

    /**
     * Sorts a[lo..hi] inclusive. The defaults cover the whole list, and an empty list gives hi =
     * -1, which goes straight to the else branch. After partitioning, index p already holds its
     * final value, so neither half includes it.
     */
    private fun quickSortRange(a: MutableList<Int>, lo: Int = 0, hi: Int = a.size - 1) {
        if (lo < hi) {
            val p = partition(a, lo, hi)
            quickSortRange(a, lo, p - 1)
            quickSortRange(a, p + 1, hi)
        } else {
            // Runs for every range with one element and for empty ranges such as p + 1 > hi, so
            // these helper calls happen once per leaf of the recursion.
            val q = QuickSortTester()
            q.sortClassNameBytesThird()
            q.sortClassNameBytes()
            val sortDemo = SortDemo()
            sortDemo.mergeSortSplitWords()
            sortDemo.quickSortClassNameBytes()
        }
    }

    /**
     * Same recursion as quickSortRange, using partitionAlt and a different set of helper calls at
     * each leaf.
     */
    private fun quickSortRangeAlt(arr: MutableList<Int>, start: Int = 0, end: Int = arr.size - 1) {
        if (start < end) {
            val pivot = partitionAlt(arr, start, end)
            quickSortRangeAlt(arr, start, pivot - 1)
            quickSortRangeAlt(arr, pivot + 1, end)
        } else {
            val s = StringListSorter()
            s.clear()
            s.mergeSortStringsCopy()
            val m = ListMerger()
            m.placeholderC()
            m.placeholderA()
            val sortDemo = SortDemo()
            sortDemo.mergeSortSplitWordsAgain()
            sortDemo.bubbleSortUuidBytesAgain()
            val q = QuickSortTester()
            q.sortClassNameBytes()
            q.sortClassNameBytesAlt()
        }
    }

    /**
     * When i == j the list is unchanged, which partition relies on while no smaller element has
     * been seen yet.
     */
    private fun swap(a: MutableList<Int>, i: Int, j: Int) {
        val t = a[i]; a[i] = a[j]; a[j] = t
    }

    private fun swapAlt(a: MutableList<Int>, i: Int, j: Int) {
        val t = a[i]; a[i] = a[j]; a[j] = t
    }

    /**
     * Partitions around the last element. For example, [3,1,2] with pivot 2 skips 3, swaps 1 to
     * index 0 to give [1,3,2], then swaps the pivot into index 1 to give [1,2,3] and returns 1.
     */
    private fun partition(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi) {
            if (a[j] < pivot) {
                swap(a, i, j)
                i++
            }
        }
        // Puts the pivot at i, so every value before i is smaller than it and every value after i
        // is at least as large.
        swap(a, i, hi)
        return i
    }

    private fun partitionAlt(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi) {
            if (a[j] < pivot) {
                swapAlt(a, i, j)
                i++
            }
        }
        swapAlt(a, i, hi)
        return i
    }

    /**
     * Makes a fixed series of helper calls with no input and no result.
     */
    fun runTrackers() {
        val s = StringListSorter()
        s.sortClassName()
        s.mergeSortStrings()
        val sortDemo = SortDemo()
        sortDemo.bubbleSortUuidBytes()
        sortDemo.mergeSortSplitWords()
        val m = ListMerger()
        m.placeholderB()
        m.placeholderC()
    }

    companion object {
        /** Returns the bytes of a random UUID as ints. */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        /** Returns the bytes of a random UUID as ints. */
        fun randomUuidBytesAlt(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
