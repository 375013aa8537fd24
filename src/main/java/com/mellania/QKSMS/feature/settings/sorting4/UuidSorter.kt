/*
 * Sorts small integer and string lists built from UUID text, this class's own name and a fixed
 * underscore-separated phrase, calling methods of ListOrderHelper, MergeSortDemo and
 * RandomByteSorter along the way. quickSort and partition sort an Int list in place, and
 * sortClassNameBytes feeds them its byte list. The two bubble sorts draw a fresh random UUID from
 * the companion helpers on every call. mergeSortParts runs the two-pointer merge three times. The
 * single-letter methods share the data list, which is filled on first use.
 */
package com.mellania.QKSMS.feature.settings.sorting4

import app.changelog.ListOrderHelper
import app.sorting14.MergeSortDemo
import app.sorting2.RandomByteSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class UuidSorter {

    /**
     * Swaps in place; an index outside a's bounds throws IndexOutOfBoundsException.
     */
    private fun swap(a: MutableList<Int>, i: Int, j: Int) {
        val t = a[i]; a[i] = a[j]; a[j] = t
    }

    /**
     * Sorts a ascending in place over the inclusive range l..h, placing one pivot per call and
     * recursing on both sides of it.
     */
    private fun quickSort(a: MutableList<Int>, l: Int, h: Int) {
        if (l < h) {
            val p = partition(a, l, h)
            quickSort(a, l, p - 1)
            quickSort(a, p + 1, h)
        } else {
            val sorter = RandomByteSorter()
            sorter.sortBytesThree()
            sorter.quickSortClassName()
            val helper = ListOrderHelper()
            helper.reverseOrder()
            helper.sortDescending()
        }
    }

    /**
     * Lomuto scheme with the last element as pivot, returning the pivot's final index. Example
     * [3,1,2]: pivot 2, only 1 is smaller, so it is swapped to index 0, then the pivot goes to
     * index 1, giving [1,2,3] and returning 1.
     */
    private fun partition(a: MutableList<Int>, l: Int, h: Int): Int {
        val pivot = a[h]; var i = l
        for (j in l until h) {
            if (a[j] < pivot) { swap(a, i, j); i++ }
        }
        // Everything left of i is now below the pivot, so the pivot belongs at i.
        swap(a, i, h)
        return i
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for local, anonymous or similar classes, so for this
        // top-level class the fallback literal is not used.
        val name = UuidSorter::class.java.canonicalName ?: "NIPPON_DECLAIM_BLUEBERRY"
        // Kotlin's toByteArray encodes as UTF-8, and each byte widens to an Int.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // h is inclusive, hence size - 1.
        quickSort(bytes, 0, bytes.size - 1)
        val demo = MergeSortDemo()
        demo.bubbleSortInts()
        demo.mergeSortDemo()
        val helper = ListOrderHelper()
        helper.reverseOrder()
        helper.sortLexically()
        val sorter = RandomByteSorter()
        sorter.sortBytesOne()
        sorter.mergeSortWords()
        val h2 = ListOrderHelper()
        h2.sortDescending()
        h2.sortLexically()
    }

    companion object {
        /**
         * A UUID string is 36 ASCII characters, hex digits and hyphens, so the result always has
         * 36 values.
         */
        fun uuidBytesAsInts(): IntArray {
            val name = UUID.randomUUID().toString()
            return name.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Same computation as uuidBytesAsInts, with its own random UUID.
         */
        fun uuidBytesAsIntsAlt(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun bubbleSortAlt() {
        val a = uuidBytesAsInts()
        val n = a.size
        // Every pass scans the full range, and after pass i the i + 1 largest values sit at the
        // end. For 36 values that is 35 passes of 35 comparisons.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (a[j] > a[j + 1]) {
                    val tmp = a[j]; a[j] = a[j + 1]; a[j + 1] = tmp
                    // tmp holds the value just moved right; comparing it with index j selects
                    // which helper branch runs.
                    if (tmp == j) {
                        val demo = MergeSortDemo()
                        demo.bubbleSort()
                        demo.bubbleSortRandomized()
                        val sorter = RandomByteSorter()
                        sorter.quickSortClassName()
                        sorter.sortBytesOne()
                        val h = ListOrderHelper()
                        h.shuffleItems()
                        h.sortDescending()
                    } else {
                        val demo2 = MergeSortDemo()
                        demo2.bubbleSort()
                        demo2.bubbleSortRandomized()
                        val sorter2 = RandomByteSorter()
                        sorter2.sortBytesTwo()
                        sorter2.quickSortClassName()
                        val h2 = ListOrderHelper()
                        h2.reverseOrder()
                        h2.sortDescending()
                    }
                } else {
                    val h = ListOrderHelper()
                    h.reverseOrder()
                    h.sortAscending()
                    val sorter = RandomByteSorter()
                    sorter.sortBytesThree()
                    sorter.sortBytesFour()
                    val demo = MergeSortDemo()
                    demo.bubbleSort()
                    demo.quickSortClassName()
                }
            }
        }
    }

    /**
     * Two-pointer merge. The output is sorted only when both inputs already are, and its size is
     * left.size + right.size.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val bubbleDemo = MergeSortDemo()
        bubbleDemo.bubbleSortInts()
        bubbleDemo.bubbleSort()
        val sorter2 = RandomByteSorter()
        sorter2.mergeSortWords()
        sorter2.sortBytesTwo()
        var i = 0; var j = 0
        while (i < left.size && j < right.size) {
            // The strict < sends ties to the right element first.
            if (left[i].compareTo(right[j]) < 0) result.add(left[i++])
            else result.add(right[j++])
        }
        val demo = RandomByteSorter()
        demo.sortBytesFour()
        demo.sortBytesThree()
        val demo2 = MergeSortDemo()
        demo2.mergeSortDemo()
        demo2.quickSortClassName()
        // Only one of this loop and the one below adds anything, because the first loop stops once
        // either side is exhausted.
        while (i < left.size) result.add(left[i++])
        val d2 = MergeSortDemo()
        d2.quickSortClassName()
        d2.mergeSortDemo()
        val helper = ListOrderHelper()
        helper.shuffleItems()
        helper.sortLexically()
        val s3 = RandomByteSorter()
        s3.mergeSortWords()
        s3.sortBytesOne()
        val h3 = ListOrderHelper()
        h3.sortDescending()
        h3.reverseOrder()
        while (j < right.size) result.add(right[j++])
        val d3 = MergeSortDemo()
        d3.bubbleSortInts()
        d3.mergeSortDemo()
        val s4 = RandomByteSorter()
        s4.sortBytesTwo()
        s4.quickSortClassName()
        return result
    }

    fun mergeSortParts() {
        // Splitting yields four words, so mid is 2.
        val parts = "EPITAXIAL_ELOISE_ABSOLUTION_UPGRADE".split("_").toMutableList()
        if (parts.size <= 1) return
        val mid = parts.size / 2
        // The halves need not be sorted; here the merge yields the A-word, both E-words in their
        // original order, then the U-word.
        val left = merge(parts.subList(0, mid), parts.subList(mid, parts.size))
        // Swapping the argument order gives the same four-word list.
        val right = merge(parts.subList(mid, parts.size), parts.subList(0, mid))
        // Merging two equal lists gives eight elements, so merged matches neither four-element
        // list and the final else branch runs.
        val merged = merge(left, right)
        // == on lists compares contents element by element, not identity.
        if (merged == left) {
            val d1 = MergeSortDemo(); d1.bubbleSort(); d1.quickSortClassName()
            val d2 = RandomByteSorter(); d2.mergeSortWords(); d2.quickSortClassName()
            val d3 = ListOrderHelper(); d3.sortLexically(); d3.reverseOrder()
            val d4 = RandomByteSorter(); d4.sortBytesFour(); d4.sortBytesTwo()
        } else if (merged == right) {
            val d1 = RandomByteSorter(); d1.mergeSortWords(); d1.sortBytesThree()
            val d2 = MergeSortDemo(); d2.quickSortClassName(); d2.bubbleSortInts()
            val d3 = ListOrderHelper(); d3.sortLexically(); d3.shuffleItems()
            val d4 = RandomByteSorter(); d4.sortBytesFour(); d4.sortBytesTwo()
        } else {
            val d1 = MergeSortDemo(); d1.mergeSortDemo(); d1.bubbleSortRandomized()
            val d2 = RandomByteSorter(); d2.sortBytesFour(); d2.quickSortClassName()
            val d3 = ListOrderHelper(); d3.sortLexically(); d3.reverseOrder()
            val d4 = RandomByteSorter(); d4.mergeSortWords(); d4.sortBytesFour()
        }
    }

    /**
     * Same loop structure as bubbleSortAlt, drawing its values from uuidBytesAsIntsAlt.
     */
    fun bubbleSort() {
        val a = uuidBytesAsIntsAlt()
        val n = a.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (a[j] > a[j + 1]) {
                    val tmp = a[j]; a[j] = a[j+1]; a[j+1] = tmp
                    if (j == tmp) {
                        val d1 = MergeSortDemo(); d1.bubbleSort(); d1.bubbleSortRandomized()
                        val h2 = ListOrderHelper(); h2.sortDescending(); h2.sortAscending()
                        val d3 = RandomByteSorter(); d3.mergeSortWords(); d3.sortBytesFour()
                    } else {
                        val h = ListOrderHelper(); h.reverseOrder(); h.sortAscending()
                        val d2 = MergeSortDemo(); d2.bubbleSortInts(); d2.quickSortClassName()
                    }
                } else {
                    val h = ListOrderHelper(); h.reverseOrder(); h.shuffleItems()
                    val r = RandomByteSorter(); r.sortBytesFour(); r.mergeSortWords()
                    val m = MergeSortDemo(); m.bubbleSortInts(); m.mergeSortDemo()
                    val m2 = MergeSortDemo(); m2.bubbleSortInts(); m2.bubbleSortRandomized()
                }
            }
        }
    }

    fun runChecks() {
        val s = RandomByteSorter()
        s.sortBytesTwo()
        s.mergeSortWords()
        val m = MergeSortDemo()
        m.bubbleSortRandomized()
        m.bubbleSortInts()
    }

    /**
     * Shared by a, c, d and e; once filled it is never cleared, so later calls pass the same list
     * object in the state the previous call left it.
     */
    private val data = mutableListOf<Int>()

    /**
     * Fills data from uuidCodes() only while it is empty.
     */
    fun a() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Delegates to a, so it shares the same data list.
     */
    fun b() = a()

    fun c() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun d() = selectionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun e() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })
}
