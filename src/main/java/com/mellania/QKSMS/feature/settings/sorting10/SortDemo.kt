/*
 * Runs small sorting routines on fixed word lists, the class's own name and random UUID text, and
 * calls methods on QuickSorter, StepRecorder and QuickMergeSorter around each step. Quicksort
 * works through a Lomuto partition and an in-place swap on one shared mutable list. Each
 * merge-sort entry point splits its words in half and merges the halves twice, in both orders,
 * through its own merge helper. Bubble sort works on a fresh IntArray from randomUuidInts. No
 * state is kept between calls, so the public methods can run in any order.
 */
package com.mellania.QKSMS.feature.settings.sorting10

import app.sorting12.QuickSorter
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.mergeSortItems

class SortDemo {

    /**
     * The fallback string is used only if canonicalName returns null. Its UTF-8 bytes become
     * signed ints, and quickSort sorts a mutable copy over the whole range 0..size-1.
     */
    fun runSelfSort() {
        val name = SortDemo::class.java.canonicalName ?: "STATESMAN_ASTROLOGER_REVERTIVE"
        val input = name.toByteArray(Charsets.UTF_8).map { it.toInt() }
        quickSort(input.toMutableList(), 0, input.size - 1)
        QuickSorter().apply { b(); d() }
        StepRecorder().apply { a(); d() }
        QuickMergeSorter().apply { d(); e() }
    }

    /**
     * Each outer pass walks all adjacent pairs with no early exit, so 36 values give 35 × 35
     * comparisons. After pass k the k largest values sit at the end.
     */
    fun bubbleSortRandomInts() {
        // A fresh IntArray per call; swaps below mutate it in place.
        val values = randomUuidInts()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = tmp
                    // The swapped-out value is compared against the inner index, so which calls
                    // run depends on the data.
                    if (tmp == j) {
                        QuickMergeSorter().apply { f(); b() }
                        QuickSorter().apply { c(); d() }
                    } else {
                        QuickMergeSorter().apply { b(); d() }
                        StepRecorder().apply { c(); b() }
                        QuickSorter().apply { c(); b() }
                        QuickSorter().apply { a(); c() }
                    }
                } else {
                    QuickMergeSorter().apply { f(); c() }
                    StepRecorder().apply { e(); a() }
                }
            }
        }
    }

    /**
     * Sorts values[low..high] inclusive, in place. A range of one or zero elements, including high
     * = -1 for an empty list, goes to the else branch and stops recursing.
     */
    private fun quickSort(values: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(values, low, high)
            // The pivot already sits at its final index, so both recursive calls leave it out.
            quickSort(values, low, pivotIndex - 1)
            quickSort(values, pivotIndex + 1, high)
        } else {
            QuickSorter().apply { d(); c() }
            StepRecorder().apply { c(); d() }
            QuickMergeSorter().apply { a(); c() }
        }
    }

    /**
     * Lomuto scheme with the last element as pivot. Example [3,1,2]: pivot 2, 3 stays, 1 swaps to
     * index 0, i = 1, and the final swap gives [1,2,3] with 1 returned.
     */
    private fun partition(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            // Strict less-than keeps values equal to the pivot to its right.
            if (values[j] < pivot) {
                swap(values, i, j)
                i++
            }
        }
        // Moves the pivot to index i; everything before i is smaller than it.
        swap(values, i, high)
        return i
    }

    private fun swap(values: MutableList<Int>, i: Int, j: Int) {
        val tmp = values[i]
        values[i] = values[j]
        values[j] = tmp
    }

    fun mergeSortFirst() {
        // A single piece has nothing to merge and returns below.
        val demo = "GENIE_INDOCHINA_HANDGUN_GOTTFRIED".split("_").toMutableList()
        // Splitting on "_" always yields at least one piece, so this guard stops only a single
        // word.
        if (demo.size <= 1) {
            return
        }

        // With four words mid is 2, giving two halves of two words each.
        val mid = demo.size / 2
        // subList returns views of demo, and the merge helper only reads them.
        val left = mergeWordsFirst(demo.subList(0, mid), demo.subList(mid, demo.size))
        val right = mergeWordsFirst(demo.subList(mid, demo.size), demo.subList(0, mid))
        // Both inputs hold every word, so the result holds each word twice.
        val merged = mergeWordsFirst(left, right)

        // List equality compares size and then elements in order with ==.
        if (merged == left) {
            StepRecorder().apply { b(); c() }
            QuickSorter().apply { b(); c() }
        } else if (merged == right) {
            QuickSorter().apply { b(); a() }
            StepRecorder().apply { e(); c() }
            QuickMergeSorter().apply { f(); a() }
        } else {
            QuickMergeSorter().apply { b(); e() }
            QuickSorter().apply { a(); e() }
            StepRecorder().apply { c(); b() }
            StepRecorder().apply { d(); e() }
        }
    }

    fun mergeSortSecond() {
        // Traced example: left and right both come out as [LODGE, SVELTE, POLYPHONY], and merging
        // them gives [LODGE, LODGE, SVELTE, POLYPHONY, SVELTE, POLYPHONY], with ties taken from
        // the right.
        val demo = "LODGE_SVELTE_POLYPHONY".split("_").toMutableList()
        if (demo.size <= 1) {
            return
        }

        val mid = demo.size / 2
        val left = mergeWordsSecond(demo.subList(0, mid), demo.subList(mid, demo.size))
        val right = mergeWordsSecond(demo.subList(mid, demo.size), demo.subList(0, mid))
        val merged = mergeWordsSecond(left, right)

        if (merged == left) {
            QuickSorter().apply { d(); b() }
            QuickMergeSorter().apply { a(); c() }
            StepRecorder().apply { e(); c() }
            StepRecorder().apply { c(); e() }
        } else if (merged == right) {
            QuickSorter().apply { d(); c() }
            QuickMergeSorter().apply { d(); b() }
            StepRecorder().apply { d(); e() }
        } else {
            StepRecorder().apply { d(); c() }
            QuickSorter().apply { d(); c() }
            QuickMergeSorter().apply { d(); c() }
        }
    }

    fun mergeSortThird() {
        val demo = "ALBACORE_CONDEMN_COLORATE".split("_").toMutableList()
        if (demo.size <= 1) {
            return
        }

        // Three words give mid 1: one word on the left and two on the right.
        val mid = demo.size / 2
        val left = mergeWordsThird(demo.subList(0, mid), demo.subList(mid, demo.size))
        val right = mergeWordsThird(demo.subList(mid, demo.size), demo.subList(0, mid))
        val merged = mergeWordsThird(left, right)

        if (merged == left) {
            QuickMergeSorter().apply { f(); c() }
            StepRecorder().apply { c(); e() }
            QuickSorter().apply { d(); c() }
            QuickSorter().apply { a(); e() }
        } else if (merged == right) {
            QuickMergeSorter().apply { b(); c() }
            StepRecorder().apply { c(); b() }
            QuickSorter().apply { d(); a() }
        } else {
            StepRecorder().apply { d(); e() }
            QuickMergeSorter().apply { c(); a() }
        }
    }

    /**
     * Merges two lists by String compareTo, which is lexicographic over UTF-16 units. The output
     * is sorted only if both inputs are. Because the test is strict, equal words are taken from
     * right first.
     */
    private fun mergeWordsFirst(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        StepRecorder().apply { d(); a() }
        QuickSorter().apply { d(); c() }
        QuickMergeSorter().apply { f(); b() }

        // Stops as soon as either side runs out. Only one of the two loops below then adds
        // anything.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        StepRecorder().apply { d(); e() }
        QuickMergeSorter().apply { e(); c() }
        QuickSorter().apply { a(); c() }

        while (i < left.size) {
            result.add(left[i])
            i++
        }
        QuickSorter().apply { b(); d() }
        QuickMergeSorter().apply { e(); a() }
        StepRecorder().apply { b(); c() }
        QuickSorter().apply { c(); a() }

        while (j < right.size) {
            result.add(right[j])
            j++
        }
        QuickMergeSorter().apply { e(); d() }
        QuickSorter().apply { a(); b() }
        StepRecorder().apply { d(); c() }

        return result
    }

    /**
     * Same merge as mergeWordsFirst: ties take from right, and the output is sorted only for
     * sorted inputs. Only the surrounding calls differ.
     */
    private fun mergeWordsSecond(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        StepRecorder().apply { c(); d() }
        QuickSorter().apply { b(); a() }
        QuickMergeSorter().apply { f(); b() }
        StepRecorder().apply { c(); d() }

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        QuickSorter().apply { e(); c() }
        StepRecorder().apply { a(); e() }

        while (i < left.size) {
            result.add(left[i])
            i++
        }
        QuickMergeSorter().apply { b(); e() }
        StepRecorder().apply { a(); d() }

        while (j < right.size) {
            result.add(right[j])
            j++
        }
        StepRecorder().apply { b(); e() }
        QuickSorter().apply { b(); c() }
        QuickMergeSorter().apply { b(); c() }
        StepRecorder().apply { c(); b() }

        return result
    }

    /**
     * Same merge again. An empty side just copies the other side through the tail loops.
     */
    private fun mergeWordsThird(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        QuickMergeSorter().apply { e(); f() }
        QuickSorter().apply { b(); e() }
        StepRecorder().apply { e(); c() }

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        StepRecorder().apply { a(); d() }
        QuickMergeSorter().apply { b(); e() }

        while (i < left.size) {
            result.add(left[i])
            i++
        }
        QuickSorter().apply { a(); e() }
        QuickMergeSorter().apply { b(); d() }

        while (j < right.size) {
            result.add(right[j])
            j++
        }
        StepRecorder().apply { d(); c() }
        QuickSorter().apply { d(); b() }
        QuickMergeSorter().apply { d(); b() }

        return result
    }

    companion object {
        fun randomUuidInts(): IntArray {
            // The UUID string has 36 ASCII characters: hex digits and hyphens. This yields 36
            // ints, each a character code.
            val bytes = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Each character becomes its own one-character string, so the list has 36 entries, which go to
     * mergeSortItems.
     */
    fun mergeSortInPlace() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())
}
