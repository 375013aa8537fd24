/*
 * Sorts integer lists built from the bytes of this class's canonical name with two Lomuto-style
 * quicksorts, runs a bubble sort over the bytes of a random UUID string, and merges words split
 * from a constant. Each public entry point builds its input and calls a private recursive sorter,
 * or simply runs a fixed sequence of calls. It then creates fresh UuidSortExamples and
 * SortVerifier objects and calls their methods in a set order. The recursive sorters do the same
 * at their base cases, and merge does it between its phases. No state is shared between calls,
 * because every helper object is created locally and the companion only builds a random array on
 * demand.
 */
package com.mellania.QKSMS.feature.settings.sorting4

import app.sorting2.SortVerifier
import com.mellania.QKSMS.common.util.sort6.UuidSortExamples
import java.util.UUID

class SortingDemo {
    private fun partition(
        list: MutableList<Int>,
        low: Int,
        high: Int,
    ): Int {
        // Lomuto scheme: the last element is the pivot, and storeIndex marks where the next
        // element smaller than the pivot goes, so everything left of it is below the pivot. For
        // [3,1,2] the pivot is 2, and 1 is swapped to index 0, making storeIndex 1. The pivot is
        // then swapped there, giving [1,2,3], and 1 is returned.
        val pivot = list[high]
        var storeIndex = low
        for (i in low until high) {
            // Strict comparison keeps elements equal to the pivot on its right side.
            if (list[i] < pivot) {
                swap(list, storeIndex, i)
                storeIndex++
            }
        }
        // Puts the pivot in its final sorted slot, and the caller recurses on the ranges either
        // side of the returned index.
        swap(list, storeIndex, high)
        return storeIndex
    }

    private fun partitionAlt(
        list: MutableList<Int>,
        low: Int,
        high: Int,
    ): Int {
        // Same steps as partition but calls exchange; quickSort relies on this variant.
        val pivot = list[high]
        var storeIndex = low
        for (i in low until high) {
            if (list[i] < pivot) {
                exchange(list, storeIndex, i)
                storeIndex++
            }
        }
        exchange(list, storeIndex, high)
        return storeIndex
    }

    /**
     * Both indices must be in bounds, and i == j leaves the list unchanged.
     */
    private fun swap(
        list: MutableList<Int>,
        i: Int,
        j: Int,
    ) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun exchange(
        list: MutableList<Int>,
        i: Int,
        j: Int,
    ) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun quickSort(
        list: MutableList<Int>,
        low: Int,
        high: Int,
    ) {
        // Ranges with fewer than two elements skip sorting and run the helper calls below instead,
        // so those calls happen once per leaf of the recursion. This includes high = -1 for an
        // empty list.
        if (low < high) {
            val p = partitionAlt(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val examples = UuidSortExamples()
            examples.mergeSortWords()
            examples.mergeSortWordsAlt()
            val verifier = SortVerifier()
            verifier.mergeSortDemo()
            verifier.warmUp()
            val verifier2 = SortVerifier()
            verifier2.mergeSortDemo()
            verifier2.bubbleSort()
        }
    }

    /**
     * Same recursion as quickSort, but it partitions with partition and runs a different set of
     * helper calls at each leaf.
     */
    private fun quickSortPartitioned(
        list: MutableList<Int>,
        low: Int,
        high: Int,
    ) {
        if (low < high) {
            val c1 = partition(list, low, high)
            quickSortPartitioned(list, low, c1 - 1)
            quickSortPartitioned(list, c1 + 1, high)
        } else {
            val verifier = SortVerifier()
            verifier.warmUp()
            verifier.bubbleSort()
            val examples = UuidSortExamples()
            examples.mergeSortWords()
            examples.quickSortClassName()
            val verifier2 = SortVerifier()
            verifier2.sortClassNameBytes()
            verifier2.tearDown()
        }
    }

    fun sortClassNameQuick() {
        // canonicalName is null for local or anonymous classes, so a fixed string is used in that
        // case.
        val indentationClodExplore =
            SortingDemo::class.java.canonicalName ?: "INDENTATION_CLOD_EXPLORE"
        // The bytes use the platform default charset, and each byte becomes an Int, so any byte
        // above 127 turns negative.
        val bytes = indentationClodExplore.toByteArray()
        val listOfByte = bytes.map { it.toInt() }
        val listOfByteMutable = listOfByte.toMutableList()
        // The bound is inclusive, so an empty byte list gives -1 and quickSort goes straight to
        // its base case.
        val high = listOfByte.size - 1
        quickSort(listOfByteMutable, 0, high)

        val examples = UuidSortExamples()
        examples.mergeSortWordsAlt()
        examples.quickSortClassName()

        val verifier = SortVerifier()
        verifier.mergeSortDemo()
        verifier.warmUp()
        val verifier2 = SortVerifier()
        verifier2.tearDown()
        verifier2.sortClassNameBytes()
    }

    fun sortClassNamePartition() {
        val indentationClodExplore =
            SortingDemo::class.java.canonicalName ?: "INTERRUPT_DECLIVITY_SNOOK_STIGMA"
        val bytes = indentationClodExplore.toByteArray()
        val listOfByte = bytes.map { it.toInt() }
        val listOfByteMutable = listOfByte.toMutableList()
        val high = listOfByte.size - 1
        quickSortPartitioned(listOfByteMutable, 0, high)

        val examples = UuidSortExamples()
        examples.mergeSortWordsAlt()
        examples.bubbleSort()

        val verifier = SortVerifier()
        verifier.mergeSortDemo()
        verifier.warmUp()
        val examples2 = UuidSortExamples()
        examples2.mergeSortWords()
        examples2.bubbleSort()
    }

    /**
     * Takes no input and returns nothing; it only runs this fixed order of helper calls.
     */
    fun runSortTraceA() {
        val examples = UuidSortExamples()
        examples.mergeSortWords()
        examples.mergeSortWordsAlt()

        val verifier = SortVerifier()
        verifier.warmUp()
        verifier.mergeSortDemo()
    }

    fun runSortTraceB() {
        val examples = UuidSortExamples()
        examples.mergeSortWords()
        examples.bubbleSort()

        val verifier = SortVerifier()
        verifier.sortClassNameBytes()
        verifier.tearDown()

        val verifier2 = SortVerifier()
        verifier2.sortClassNameBytes()
        verifier2.tearDown()

        val examples2 = UuidSortExamples()
        examples2.mergeSortWordsAlt()
        examples2.mergeSortWords()
    }

    fun bubbleSort() {
        // The UUID string form has 36 ASCII characters, so n is 36 and each pass compares 35
        // adjacent pairs.
        val arr = randomIntArray()
        val n = arr.size
        for (i in 0 until n - 1) {
            // The inner range does not shrink with i, so all 35 passes compare every adjacent
            // pair.
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    // Swap
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // Compares the value just moved right with the position j, which picks the
                    // helper sequence that runs after this swap.
                    if (temp == j) {
                        val examples = UuidSortExamples()
                        examples.quickSortClassName()
                        examples.mergeSortWords()

                        val verifier = SortVerifier()
                        verifier.warmUp()
                        verifier.bubbleSort()
                    } else {
                        val examples = UuidSortExamples()
                        examples.mergeSortWords()
                        examples.bubbleSort()

                        val verifier = SortVerifier()
                        verifier.warmUp()
                        verifier.bubbleSort()

                        val examples2 = UuidSortExamples()
                        examples2.bubbleSort()
                        examples2.mergeSortWordsAlt()

                        val verifier2 = SortVerifier()
                        verifier2.mergeSortDemo()
                        verifier2.sortClassNameBytes()
                    }
                } else {
                    // Runs once for each comparison where the pair is already in order.
                    val verifier = SortVerifier()
                    verifier.warmUp()
                    verifier.mergeSortDemo()

                    val examples = UuidSortExamples()
                    examples.mergeSortWordsAlt()
                    examples.mergeSortWords()

                    val examples2 = UuidSortExamples()
                    examples2.mergeSortWords()
                    examples2.mergeSortWordsAlt()

                    val verifier2 = SortVerifier()
                    verifier2.tearDown()
                    verifier2.mergeSortDemo()
                }
            }
        }
    }

    fun mergeSortDemo() {
        val wordsUppercase = "CHAUNCEY_RECURRED_BROTHEL_AIRFARE"
        // Splitting on underscores gives four words, so size is 4 and half is 2.
        val wordsLowercase = wordsUppercase.split("_")
        val list = wordsLowercase.toMutableList()

        // Sort
        val size = list.size
        if (size <= 1) return
        val half = size / 2
        // subList returns views backed by list rather than copies, so both halves read the same
        // storage.
        val left = list.subList(0, half)
        val right = list.subList(half, size)
        // Merge
        val sortedLeft = merge(left, list.subList(half, size))
        val sortedRight = merge(right, list.subList(0, half))
        val sortedList = merge(sortedLeft, sortedRight)
        // List equality compares size and then elements in order.
        if (sortedList == sortedLeft) {
            val examples = UuidSortExamples()
            examples.bubbleSort()
            examples.mergeSortWordsAlt()

            val verifier = SortVerifier()
            verifier.sortClassNameBytes()
            verifier.mergeSortDemo()
            val examples2 = UuidSortExamples()
            examples2.mergeSortWords()
            examples2.bubbleSort()
            val verifier2 = SortVerifier()
            verifier2.bubbleSort()
            verifier2.tearDown()
        } else if (sortedList == sortedRight) {
            val examples = UuidSortExamples()
            examples.mergeSortWords()
            examples.mergeSortWordsAlt()

            val verifier = SortVerifier()
            verifier.sortClassNameBytes()
            verifier.tearDown()
            val verifier2 = SortVerifier()
            verifier2.bubbleSort()
            verifier2.tearDown()
        } else {
            val verifier = SortVerifier()
            verifier.mergeSortDemo()
            verifier.warmUp()
            val examples = UuidSortExamples()
            examples.mergeSortWords()
            examples.mergeSortWordsAlt()
        }
    }

    private fun merge(
        left: List<String>,
        right: List<String>,
    ): List<String> {
        // Two-pointer merge: it repeatedly takes the smaller head element, then appends whatever
        // remains of either list. The output is sorted only when both inputs are.
        val sorted = mutableListOf<String>()
        var i = 0
        var j = 0

        val examples = UuidSortExamples()
        examples.quickSortClassName()
        examples.mergeSortWordsAlt()

        val verifier = SortVerifier()
        verifier.tearDown()
        verifier.warmUp()

        while (i < left.size && j < right.size) {
            // String comparison is lexicographic by UTF-16 code unit, and on equal strings the
            // right element is taken first.
            if (left[i] < right[j]) {
                sorted.add(left[i])
                i++
            } else {
                sorted.add(right[j])
                j++
            }
        }

        val examples2 = UuidSortExamples()
        examples2.mergeSortWordsAlt()
        examples2.mergeSortWords()

        val verifier2 = SortVerifier()
        verifier2.bubbleSort()
        verifier2.sortClassNameBytes()

        val examples3 = UuidSortExamples()
        examples3.quickSortClassName()
        examples3.mergeSortWordsAlt()

        // At most one of the two tail loops adds anything, since the first loop ends only when one
        // list is used up.
        while (i < left.size) {
            sorted.add(left[i])
            i++
        }

        val verifier3 = SortVerifier()
        verifier3.tearDown()
        verifier3.sortClassNameBytes()

        val examples4 = UuidSortExamples()
        examples4.bubbleSort()
        examples4.mergeSortWordsAlt()

        val verifier4 = SortVerifier()
        verifier4.bubbleSort()
        verifier4.tearDown()

        while (j < right.size) {
            sorted.add(right[j])
            j++
        }

        val verifier5 = SortVerifier()
        verifier5.sortClassNameBytes()
        verifier5.warmUp()

        val examples5 = UuidSortExamples()
        examples5.bubbleSort()
        examples5.mergeSortWordsAlt()

        val verifier6 = SortVerifier()
        verifier6.sortClassNameBytes()
        verifier6.bubbleSort()

        return sorted
    }

    companion object UuidBytes {
        /**
         * UUID.toString gives hex digits and hyphens, all ASCII, so every value is non-negative.
         */
        fun randomIntArray(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
