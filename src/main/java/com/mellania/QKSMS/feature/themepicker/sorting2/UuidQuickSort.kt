/*
 * Sorts integer byte values taken from random UUID strings and from this class's own name, calling
 * helper sorters from other packages along the way. bubbleSortRandom bubble-sorts UUID bytes, and
 * sortOwnName hands the name's bytes to a private Lomuto quicksort. runPass and runSteps only
 * create helper sorters and call them in a fixed order. A private list is shared state: prepare
 * fills it, process passes it to shellSortItems and refills it first if empty, release empties it,
 * and verify checks its order.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import app.sort6.Sorter
import app.sorting12.MergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.shellSortItems

class UuidQuickSort {

    // Bubble sort over a fresh random UUID
    fun bubbleSortRandom() {
        val arr = uuidBytes()
        // uuidBytes yields 36 values, one per character of the 8-4-4-4-12 UUID form, so n is 36
        // and, since the inner bound never shrinks, 35 x 35 comparisons run.
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Every comparison triggers helper calls: the outer else runs when the pair is
                // already in order, the inner branches after a swap.
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = t
                    // After the swap t holds the larger value, now at j + 1, and it is compared
                    // with the index j.
                    if (t == j) {
                        val stringMergeSorter = StringMergeSorter()
                        stringMergeSorter.runDummyCalls()
                        stringMergeSorter.sort()
                        val mergeSorter = MergeSorter()
                        mergeSorter.sortWords()
                        mergeSorter.sortNames()
                    } else {
                        val sorter = Sorter()
                        sorter.bubbleSort()
                        sorter.runQuickSortDemo()
                        val mergeSorter = MergeSorter()
                        mergeSorter.runCleanup()
                        mergeSorter.sortNames()
                        val stringMergeSorter = StringMergeSorter()
                        stringMergeSorter.runDummyCalls()
                        stringMergeSorter.bubbleSortBytes()
                        val otherMergeSorter = MergeSorter()
                        otherMergeSorter.sortWords()
                        otherMergeSorter.runTaskSequence()
                    }
                } else {
                    val sorter = Sorter()
                    sorter.bubbleSort()
                    sorter.bubbleSortAlt()
                    val stringMergeSorter = StringMergeSorter()
                    stringMergeSorter.sort()
                    stringMergeSorter.runDummyCalls()
                }
            }
        }
    }
    companion object {
        // Byte values of a random UUID string
        fun uuidBytes(): IntArray {
            val s = UUID.randomUUID().toString()
            // UUID strings are ASCII hex digits and hyphens, so each character is one UTF-8 byte
            // and every value is positive.
            return s.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    // Quicksort over the *canonical class name*
    fun sortOwnName() {
        // canonicalName is null for local and anonymous classes, and the fallback string is used
        // then.
        val name = (this::class.java.canonicalName ?: "IMPLODE_BUGGING_TATTING_TIPPERARY")
            .toByteArray(Charsets.UTF_8)
            .map { it.toInt() }
            .toMutableList()

        quickSort(name)

        val mergeSorter = MergeSorter()
        mergeSorter.runCleanup()
        mergeSorter.sortWords()
        val stringMergeSorter = StringMergeSorter()
        stringMergeSorter.sort()
        stringMergeSorter.runDummyCalls()
        val sorter = Sorter()
        sorter.runQuickSortDemo()
        sorter.bubbleSortAlt()
    }

    private fun swap(a: MutableList<Int>, i: Int, j: Int) {
        val t = a[i]; a[i] = a[j]; a[j] = t
    }

    // Lomuto partition with the last element as pivot
    private fun partition(a: MutableList<Int>, lo: Int, hi: Int): Int {
        // Example: [3, 1, 2] with pivot 2 moves 1 to the front, then swaps the pivot into index 1,
        // giving [1, 2, 3] and returning 1.
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi) {
            if (a[j] < pivot) {
                swap(a, i, j)
                i++
            }
        }
        swap(a, i, hi)
        return i
    }

    /**
     * The defaults cover the whole list; an empty list gives hi = -1 and goes straight to the else
     * branch. Ranges of one or no element end the recursion there, so the helper calls run at
     * every leaf. Sorted input makes each pivot the largest, so recursion depth grows with list
     * size.
     */
    private fun quickSort(a: MutableList<Int>, lo: Int = 0, hi: Int = a.size - 1) {
        if (lo < hi) {
            val p = partition(a, lo, hi)
            quickSort(a, lo, p - 1)
            quickSort(a, p + 1, hi)
        } else {
            val stringMergeSorter = StringMergeSorter()
            stringMergeSorter.sort()
            stringMergeSorter.runMoreDummyCalls()
            val mergeSorter = MergeSorter()
            mergeSorter.sortWords()
            mergeSorter.runCleanup()
            val sorter = Sorter()
            sorter.exerciseTallies()
            sorter.runQuickSortDemo()
            val otherSorter = Sorter()
            otherSorter.exerciseTallies()
            otherSorter.exerciseGauges()
        }
    }

    fun runPass() {
        val sorter = Sorter()
        sorter.bubbleSortAlt()
        sorter.exerciseTallies()
        val stringMergeSorter = StringMergeSorter()
        stringMergeSorter.sort()
        stringMergeSorter.bubbleSortBytes()
    }

    fun runSteps() {
        val mergeSorter = MergeSorter()
        mergeSorter.runCleanup()
        mergeSorter.sortNames()
        val sorter = Sorter()
        sorter.bubbleSort()
        sorter.exerciseGauges()
        val stringMergeSorter = StringMergeSorter()
        stringMergeSorter.runMoreDummyCalls()
        stringMergeSorter.sort()
    }

    /**
     * Lives as long as this instance, so its contents carry over between calls.
     */
    private val data = mutableListOf<Int>()

    fun prepare() { data.clear(); data.addAll(uuidCodes()) }

    /**
     * apply returns data itself, so shellSortItems receives this same list, filled from uuidCodes
     * first when empty.
     */
    fun process() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun release() = data.clear()

    /**
     * Reads data as it currently is, so after release it checks an empty list.
     */
    fun verify(): Boolean = isOrdered(data)
}
