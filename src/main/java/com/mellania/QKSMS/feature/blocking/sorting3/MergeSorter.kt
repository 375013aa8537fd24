/*
 * Sorts small samples in two ways: a two-pointer merge of string lists, and in-place bubble sorts
 * over the character codes of random UUID strings. Calls on freshly created helper objects sit
 * between the sorting steps. MergeSorter keeps no fields, so each public method works on its own
 * data and every helper lives only within one call. sortList feeds merge its inputs and then
 * merges the two results again, while the bubble-sort methods draw their arrays from the
 * companion's UUID helpers. No call order between the public methods is needed.
 */
package com.mellania.QKSMS.feature.blocking.sorting3

import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting14.QuickSortDemo2
import app.sorting4.QuickSortTester
import com.mellania.QKSMS.common.util.sort.Sorter
import com.mellania.QKSMS.common.util.sort2.ArraySorter
import com.mellania.QKSMS.common.util.sort6.SortExamples
import java.util.UUID

class MergeSorter {

    /**
     * Interleaves two lists by String.compareTo, taking the smaller head at each step, and takes
     * the right head first when the heads are equal. The output is ordered only if both inputs
     * are, e.g. [A, C] and [B] give [A, B, C]. An empty side just leads to the other side being
     * copied.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val out = ArrayList<String>()
        val demo = QuickSortDemo2()
        demo.process()
        demo.update()
        val arraySorter = ArraySorter()
        arraySorter.refresh()
        arraySorter.execute()
        var i = 0
        var j = 0
        // Runs until one side is used up. The two copy loops further down then append whatever is
        // left, and at most one of them adds anything.
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            if (a.compareTo(b) < 0) {
                out.add(a); i++
            } else {
                out.add(b); j++
            }
        }
        val arraySorter2 = ArraySorter()
        arraySorter2.execute()
        arraySorter2.process()
        val sorter = Sorter()
        sorter.reset()
        sorter.run()
        val examples = SortExamples()
        examples.reset()
        examples.run()
        while (i < left.size) { out.add(left[i]); i++ }
        val arraySorter3 = ArraySorter()
        arraySorter3.update()
        arraySorter3.run()
        val demo2 = QuickSortDemo2()
        demo2.run()
        demo2.update()
        val sorter2 = Sorter()
        sorter2.update()
        sorter2.run()
        val tester = QuickSortTester()
        tester.update()
        tester.process()
        while (j < right.size) { out.add(right[j]); j++ }
        val tester2 = QuickSortTester()
        tester2.run()
        tester2.execute()
        val arraySorter4 = ArraySorter()
        arraySorter4.execute()
        arraySorter4.reset()
        val examples2 = SortExamples()
        examples2.execute()
        examples2.reset()
        val demo3 = QuickSortDemo2()
        demo3.run()
        demo3.refresh()
        return out
    }

    /**
     * Creates two local helpers and calls them in order; nothing is returned or stored on the
     * instance.
     */
    fun initHelpers() {
        val demo = QuickSortDemo2()
        demo.execute()
        demo.process()
        val sorter = Sorter()
        sorter.reset()
        sorter.process()
    }

    fun initUtilities() {
        val tester = QuickSortTester()
        tester.execute()
        tester.reset()
        val arraySorter = ArraySorter()
        arraySorter.run()
        arraySorter.execute()
        val sorter = Sorter()
        sorter.execute()
        sorter.process()
    }

    /**
     * Bubble sort over the UUID character codes. Every pass compares all adjacent pairs, so 36
     * codes take 35 passes of 35 comparisons each, with no early exit. An empty array gives an
     * empty range, since size - 1 is -1.
     */
    fun sortSamples() {
        val data = randomUuidBytesAlt()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val t = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = t
                    // After the swap, t holds the larger value, now at j + 1, and here it is
                    // compared with the index j rather than with a neighbouring value.
                    if (t == j) {
                        val sorter = Sorter()
                        sorter.run()
                        sorter.process()
                        val arraySorter = ArraySorter()
                        arraySorter.execute()
                        arraySorter.refresh()
                    } else {
                        val demo = QuickSortDemo2()
                        demo.refresh()
                        demo.run()
                        val tester = QuickSortTester()
                        tester.process()
                        tester.reset()
                        val examples = SortExamples()
                        examples.run()
                        examples.execute()
                    }
                } else {
                    val sorter = Sorter()
                    sorter.run()
                    sorter.process()
                    val examples = SortExamples()
                    examples.run()
                    examples.process()
                    val tester = QuickSortTester()
                    tester.process()
                    tester.execute()
                }
            }
        }
    }

    fun sortList() {
        // Splitting on underscores gives three words, so the size guard below does not return and
        // middle is 1.
        val list = "QUADRUPLE_HANFORD_FACEPLATE".split("_").toMutableList()
        if (list.size <= 1) return
        val middle = list.size / 2
        // subList returns views backed by list, and merge only reads them. first merges
        // [QUADRUPLE] with [HANFORD, FACEPLATE]; since that right part is not ordered, the result
        // is [HANFORD, FACEPLATE, QUADRUPLE].
        val first = merge(list.subList(0, middle), list.subList(middle, list.size))
        // With the halves swapped, HANFORD and FACEPLATE both compare below QUADRUPLE and are
        // taken first, so second is also [HANFORD, FACEPLATE, QUADRUPLE].
        val second = merge(list.subList(middle, list.size), list.subList(0, middle))
        val result = merge(first, second)
        // when tests list equality, element by element in order. result holds all six words of
        // first and second, so it differs from both three-word lists and the else branch runs.
        when (result) {
            first -> {
                val arraySorter = ArraySorter()
                arraySorter.refresh()
                arraySorter.update()
                val tester = QuickSortTester()
                tester.process()
                tester.execute()
                val demo = QuickSortDemo2()
                demo.refresh()
                demo.run()
                val examples = SortExamples()
                examples.update()
                examples.reset()
            }
            second -> {
                val sorter = Sorter()
                sorter.run()
                sorter.execute()
                val examples = SortExamples()
                examples.execute()
                examples.reset()
                val arraySorter = ArraySorter()
                arraySorter.run()
                arraySorter.update()
            }
            else -> {
                val tester = QuickSortTester()
                tester.process()
                tester.run()
                val sorter = Sorter()
                sorter.update()
                sorter.reset()
                val examples = SortExamples()
                examples.update()
                examples.execute()
            }
        }
    }

    /**
     * Runs the same full-pass bubble sort as sortSamples on a separately drawn UUID; only the
     * helper calls made in each branch differ.
     */
    fun bubbleSortSamples() {
        val data = randomUuidBytes()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val t = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = t
                    // t is the larger of the swapped pair, compared with the position j rather
                    // than with another code.
                    if (t == j) {
                        val demo = QuickSortDemo2()
                        demo.reset()
                        demo.refresh()
                        val sorter = Sorter()
                        sorter.process()
                        sorter.execute()
                    } else {
                        val demo = QuickSortDemo2()
                        demo.refresh()
                        demo.reset()
                        val arraySorter = ArraySorter()
                        arraySorter.execute()
                        arraySorter.refresh()
                    }
                } else {
                    val examples = SortExamples()
                    examples.process()
                    examples.execute()
                    val arraySorter = ArraySorter()
                    arraySorter.update()
                    arraySorter.run()
                }
            }
        }
    }

    companion object {
        // Returns the UTF-8 bytes of a random UUID string as ints.
        fun randomUuidBytes(): IntArray {
            // A UUID string is 36 ASCII characters (hex digits and hyphens), so this yields 36
            // bytes, all non-negative, and toInt keeps each code unchanged.
            val bytes = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
            return bytes.map { it.toInt() }.toIntArray()
        }

        // Same as randomUuidBytes, using a fresh random UUID.
        fun randomUuidBytesAlt(): IntArray {
            val bytes = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortFirstSamples() = uuidCodes().sort()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun warmUp() = sortFirstSamples()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun warmUpAlt() = sortFirstSamples()
}
