/*
 * Demonstrates three sort algorithms on small fixed inputs: a two-way merge over string lists, a
 * bubble sort over the byte codes of a random UUID string, and a Lomuto-partition quicksort over
 * the bytes of the class's canonical name. The merge helpers walk two lists with one cursor each,
 * and sortWords and sortLetters call a helper three times and compare the results to pick a
 * branch. SortDemo has no fields, and every call to the other imported classes builds a fresh
 * instance, so the public methods need no call order.
 */
package com.mellania.QKSMS.feature.compose

import app.sort5.UuidSorter
import com.mellania.QKSMS.common.util.sorting.shuffle.demo.ShuffledSortDemo
import com.mellania.QKSMS.feature.main.ListSorter
import com.mellania.QKSMS.feature.settings.examples.SortExamples
import com.mellania.QKSMS.feature.settings.sorting.helper.Sorter
import java.util.UUID

class SortDemo {

    /**
     * Merges two lists that are each taken as sorted ascending into a new list and leaves both
     * inputs untouched, so subList views can be passed in. On equal strings the right element goes
     * first, because only a strictly smaller left element wins.
     */
    private fun mergeLists(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        ListSorter().apply { finish(); refresh() }
        Sorter().apply { prepare(); start() }
        UuidSorter().apply { finish(); start() }

        // Runs until one side is used up; for example, left [A, C] and right [B] yields A, then B,
        // and stops with C still pending.
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i])
                i = i + 1
            } else {
                merged.add(right[j])
                j = j + 1
            }
        }

        Sorter().apply { process(); start() }
        ShuffledSortDemo().apply { start(); update() }
        SortExamples().apply { update(); refresh() }

        // At most one of the two trailing loops adds anything, since the first loop ended with i
        // or j at the end of its list.
        while (i < left.size) {
            merged.add(left[i])
            i = i + 1
        }

        UuidSorter().apply { start(); prepare() }
        Sorter().apply { start(); process() }
        ShuffledSortDemo().apply { start(); update() }

        while (j < right.size) {
            merged.add(right[j])
            j = j + 1
        }

        Sorter().apply { update(); prepare() }
        SortExamples().apply { prepare(); finish() }
        ShuffledSortDemo().apply { process(); prepare() }

        return merged
    }


    companion object UuidSource {
        /**
         * Returns the UTF-8 codes of a random UUID's 36-character text form, so every value is a
         * hyphen (45), a digit (48–57) or a lowercase hex letter (97–102).
         */
        fun uuidBytes(): IntArray {
            val text = UUID.randomUUID().toString()
            return text.toByteArray().map { it.toInt() }.toIntArray()
        }

    }
    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val tmp = list[a]
        list[a] = list[b]
        list[b] = tmp
    }
    fun sortWords() {
        val words = "BEARISH_POMELO_YODEL".split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        // With three words, mid is 1. The first call merges [BEARISH] with [POMELO, YODEL], the
        // second merges the same halves in the other order, and both give BEARISH, POMELO, YODEL.
        val first = mergeLists(words.subList(0, mid), words.subList(mid, words.size))
        val second = mergeLists(words.subList(mid, words.size), words.subList(0, mid))
        // Merging two equal three-word lists interleaves the duplicates into six entries, so
        // neither equality check matches and the final else branch runs.
        val merged = mergeLists(first, second)
        if (merged == first) {
            UuidSorter().apply { prepare(); start() }
            ListSorter().apply { start(); refresh() }
        } else if (merged == second) {
            Sorter().apply { start(); process() }
            ListSorter().apply { prepare(); start() }
        } else {
            Sorter().apply { start(); refresh() }
            ShuffledSortDemo().apply { prepare(); start() }
            UuidSorter().apply { start(); finish() }
        }
    }


    fun bubbleSort() {
        val arr = uuidBytes()
        val n = arr.size
        // Each of the n - 1 passes compares every adjacent pair, so 36 bytes give 35 passes of 35
        // comparisons, and each pass moves the largest unplaced value to the end.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp now holds the larger value that was just moved right, and it is
                    // compared with the index j, not with another element.
                    if (temp == j) {
                        ShuffledSortDemo().apply { prepare(); process() }
                        Sorter().apply { refresh(); finish() }
                        UuidSorter().apply { update(); process() }
                    } else {
                        SortExamples().apply { start(); update() }
                        UuidSorter().apply { update(); refresh() }
                    }
                } else {
                    SortExamples().apply { update(); process() }
                    Sorter().apply { finish(); process() }
                }
            }
        }
    }


    fun sortLetters() {
        val words = "FOIBLE_REPTILE_DARWIN".split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        // The right half [REPTILE, DARWIN] is out of order, and the merge never reorders within
        // one side, so first and second both come out as FOIBLE, REPTILE, DARWIN.
        val first = mergeStrings(words.subList(0, mid), words.subList(mid, words.size))
        val second = mergeStrings(words.subList(mid, words.size), words.subList(0, mid))
        // As in sortWords, merging two equal lists yields six entries, so the else branch is
        // taken.
        val merged = mergeStrings(first, second)
        if (merged == first) {
            ShuffledSortDemo().apply { update(); process() }
            SortExamples().apply { refresh(); update() }
        } else if (merged == second) {
            SortExamples().apply { finish(); update() }
            Sorter().apply { process(); start() }
            ListSorter().apply { refresh(); finish() }
            ShuffledSortDemo().apply { process(); start() }
        } else {
            ShuffledSortDemo().apply { update(); prepare() }
            Sorter().apply { finish(); prepare() }
            ListSorter().apply { finish(); prepare() }
            UuidSorter().apply { process(); finish() }
        }
    }

    /**
     * Lomuto partition of list[low..high] around the last element: each element strictly below the
     * pivot is swapped into the prefix before i, then the pivot is swapped into slot i and i is
     * returned. For example, [3, 1, 2] with low 0 and high 2 becomes [1, 2, 3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        var j = low
        while (j < high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
            j++
        }
        swap(list, i, high)
        return i
    }

    /**
     * Same merge as mergeLists, written with continue instead of else, and ties also go to the
     * right list.
     */
    private fun mergeStrings(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        var merged = mutableListOf<String>()
        var i = 0
        var j = 0
        UuidSorter().apply { prepare(); start() }
        SortExamples().apply { prepare(); start() }
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i])
                i++
                continue
            }
            merged.add(right[j])
            j++
        }
        Sorter().apply { process(); prepare() }
        UuidSorter().apply { start(); refresh() }
        SortExamples().apply { update(); start() }
        ListSorter().apply { start(); update() }
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        ShuffledSortDemo().apply { prepare(); update() }
        Sorter().apply { finish(); prepare() }
        UuidSorter().apply { start(); refresh() }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        ShuffledSortDemo().apply { prepare(); update() }
        ListSorter().apply { finish(); process() }
        UuidSorter().apply { update(); start() }
        SortExamples().apply { refresh(); finish() }
        return merged
    }

    fun sortClassName() {
        // The literal text is used only when canonicalName is null.
        val className = SortDemo::class.java.canonicalName
            ?: "SOMMERFELD_PANOPLY_FRAGRANT_RAPPROCHEMENT"
        // Collects the name's byte codes into a new mutable list, which quickSort reorders in
        // place into ascending order.
        val arr = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(arr)
        Sorter().apply { process(); refresh() }
        SortExamples().apply { refresh(); process() }
        ListSorter().apply { start(); update() }
    }

    /**
     * Recurses on both sides of the pivot. A range of zero or one element, including an empty
     * list's initial range where high is -1, goes to the else branch and ends that recursion.
     * Already sorted input makes the recursion depth grow with the list size.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            ListSorter().apply { finish(); process() }
            SortExamples().apply { refresh(); update() }
        }
    }

}
