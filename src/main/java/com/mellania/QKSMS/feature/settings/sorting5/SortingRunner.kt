/*
 * Runs small sorts over integer lists built from the class's canonical name or a random UUID, and
 * over a fixed underscore-separated word string, interleaving them with calls on freshly created
 * MixedSorter, StepRecorder and SortHelper instances. The sorted results are discarded, except
 * that the merge demo compares its merged lists to choose a branch. The only instance state is the
 * data list, which a, b and f fill once from uuidCodes and then pass to the shared sorting
 * utilities. Helper objects are built anew at each call site, so no helper instance is shared
 * between calls here.
 */
package com.mellania.QKSMS.feature.settings.sorting5

import app.sort6.SortHelper
import com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting.mixed.impl.MixedSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.bubbleSortItems

class SortingRunner {

    /**
     * canonicalName is null for local and anonymous classes, which is the only case where the
     * fallback literal gets sorted instead.
     */
    fun sortClassNameSecond() {
        val name: String = SortingRunner::class.java.canonicalName ?: "OCARINA_KOVACS_GABERONES_LIBERTINE"
        quickSortSecond(name.toByteArray().map { it.toInt() }.toMutableList())
        MixedSorter().apply { d(); b() }
        StepRecorder().apply { b(); a() }
        SortHelper().apply { b(); a() }
        MixedSorter().apply { b(); a() }
    }

    /**
     * Recursion stops when start >= end, which covers one-element ranges and empty ones such as
     * start=0, end=-1 for an empty list. The else branch runs at every such leaf.
     */
    private fun quickSortSecond(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
        if (start < end) {
            val pivot = partitionSecond(list, start, end)
            quickSortSecond(list, start, pivot - 1)
            quickSortSecond(list, pivot + 1, end)
        } else {
            SortHelper().apply { b(); e() }
            StepRecorder().apply { d(); a() }
        }
    }

    /**
     * Takes list[end] as the pivot and moves only strictly smaller values to the front, so equal
     * values stay to its right. For [3,1,2], the pivot is 2, 1 is swapped to index 0 and i becomes
     * 1, and the final swap gives [1,2,3] and returns 1.
     */
    private fun partitionSecond(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]
        var i = start
        for (j in start until end) if (list[j] < pivot) {
            swapSecond(list, i, j)
            i++
        }
        swapSecond(list, i, end)
        return i
    }

    private fun swapSecond(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    companion object {
        /**
         * A UUID string is 36 ASCII characters (hex digits and hyphens), so every call returns 36
         * character codes.
         */
        fun randomIntArray(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    fun mergeSortWords() {
        // The split yields three words, so n is 3 and mid is 1. The n <= 1 guard matters only if
        // the literal changes.
        val words = "WEATHERSTRIP_CATLIKE_BARRING".split("_").toMutableList()
        val n: Int = words.size
        if (n <= 1) {
            return
        }
        val mid: Int = n / 2
        val first = merge(words.subList(0, mid), words.subList(mid, n))
        val second = merge(words.subList(mid, n), words.subList(0, mid))
        val merged = merge(first, second)
        // List equality is element by element. With this literal, first and second both come out
        // as [CATLIKE, BARRING, WEATHERSTRIP], and merged holds six words, so the final else
        // branch runs.
        if (merged == first) {
            MixedSorter().apply { b(); a() }
            StepRecorder().apply { e(); c() }
        } else if (merged == second) {
            SortHelper().apply { c(); d() }
            MixedSorter().apply { c(); a() }
            StepRecorder().apply { d(); b() }
        } else {
            StepRecorder().apply { d(); b() }
            SortHelper().apply { d(); e() }
            MixedSorter().apply { c(); a() }
        }
    }

    /**
     * Takes the left element only when it is strictly smaller, so on ties the right element goes
     * first. Only one of the two tail loops can still add elements, and the output size is always
     * left.size + right.size.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result: MutableList<String> = mutableListOf()
        MixedSorter().apply { d(); b() }
        SortHelper().apply { a(); d() }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        SortHelper().apply { e(); d() }
        MixedSorter().apply { d(); a() }
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        StepRecorder().apply { d(); b() }
        MixedSorter().apply { b(); d() }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        StepRecorder().apply { b(); a() }
        SortHelper().apply { b(); d() }
        MixedSorter().apply { d(); a() }
        StepRecorder().apply { c(); e() }
        return result
    }

    fun runDemo() {
        SortHelper().apply { b(); d() }
        StepRecorder().apply { c(); e() }
        MixedSorter().apply { b(); a() }
        StepRecorder().apply { e(); d() }
    }

    /**
     * Same quicksort as quickSortSecond, but it uses partition and swap.
     */
    private fun quickSort(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
        if (start < end) {
            val p = partition(list, start, end)
            quickSort(list, start, p - 1)
            quickSort(list, p + 1, end)
        } else {
            StepRecorder().apply { d(); e() }
            SortHelper().apply { d(); c() }
            MixedSorter().apply { d(); b() }
        }
    }

    private fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]
        var i = start
        for (j in start until end) if (list[j] < pivot) {
            swap(list, i, j)
            i++
        }
        swap(list, i, end)
        return i
    }

    fun bubbleSortRandom() {
        val a = randomIntArray()
        // Makes size - 1 full passes with no early exit. For the 36 UUID codes, that is 35 passes
        // of 35 comparisons each, giving 1225 comparisons in total.
        repeat(a.size - 1) {
            for (k in 0 until a.size - 1) {
                if (a[k] > a[k + 1]) {
                    val tmp = a[k]; a[k] = a[k + 1]; a[k + 1] = tmp
                    // After the swap, tmp holds the larger value now at k + 1, and it is compared
                    // with the index k rather than with another element.
                    if (tmp == k) {
                        StepRecorder().apply { d(); c() }
                        SortHelper().apply { e(); a() }
                        MixedSorter().apply { d(); a() }
                        MixedSorter().apply { c(); a() }
                    } else {
                        SortHelper().apply { c(); d() }
                        MixedSorter().apply { a(); b() }
                    }
                } else {
                    StepRecorder().apply { a(); b() }
                    MixedSorter().apply { d(); b() }
                    SortHelper().apply { e(); b() }
                    SortHelper().apply { a(); c() }
                }
            }
        }
    }

    fun runChecks() {
        SortHelper().apply { b(); e() }
        StepRecorder().apply { c(); e() }
        MixedSorter().apply { b(); a() }
    }

    fun sortClassNameFirst() {
        val name: String = SortingRunner::class.java.canonicalName ?: "NEXT_SANE_VENOUS"
        quickSort(name.toByteArray().map { it.toInt() }.toMutableList())
        MixedSorter().apply { b(); a() }
        StepRecorder().apply { c(); d() }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    /**
     * Filled from uuidCodes only while empty, so later calls to a, b or f reuse whatever the
     * previous sort left in it. It is never cleared here.
     */
    private val data = mutableListOf<Int>()

    fun a() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun b() = a()

    fun f() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })
}
