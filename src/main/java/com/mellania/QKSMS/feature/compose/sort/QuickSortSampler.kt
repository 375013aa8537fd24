/*
 * Sorts data generated inside the class with bubble, quick and merge sorts, calling methods on new
 * Sorter and UuidSorter objects throughout. The data is a random UUID's character codes, the
 * class's canonical name as bytes, and a fixed underscore-separated phrase. Quick sort works on a
 * MutableList<Int> through partition and swap, while merge combines two sorted string lists into a
 * new list. Every sorted collection is local to its method, so nothing is returned or kept between
 * calls.
 */
package com.mellania.QKSMS.feature.compose.sort

import app.sort5.UuidSorter
import com.mellania.QKSMS.feature.settings.sorting.Sorter
import java.util.UUID

/**
 * Runs bubble, quick and merge sorts over generated data.
 */
class QuickSortSampler {

    fun runDemoOne() {
        val sorter = Sorter()
        sorter.sortTokens()
        sorter.sortLines()
        val uuidSorter1 = UuidSorter()
        uuidSorter1.bubbleSortFirstUuid()
        uuidSorter1.mergeSortSecondList()
        val uuidSorter2 = UuidSorter()
        uuidSorter2.bubbleSortFirstUuid()
        uuidSorter2.sortCanonicalNameBytes()
        val sorter2 = Sorter()
        sorter2.sortPairs()
        sorter2.sortLines()
    }

    /**
     * Same 36-element bubble sort as in BubbleSortSampler: 35 full passes, sorted in place and
     * then discarded.
     */
    fun bubbleSort() {
        val data = randomIntArray()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp
                    if (tmp == j) {
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortSecondUuid()
                        uuidSorter.invokeStubs()
                        val sorter = Sorter()
                        sorter.runQuickCheck()
                        sorter.sortPairs()
                    } else {
                        val uuidSorter = UuidSorter()
                        uuidSorter.invokeStubs()
                        uuidSorter.mergeSortFirstList()
                        val sorter = Sorter()
                        sorter.sortPairs()
                        sorter.sortNames()
                    }
                } else {
                    val sorter = Sorter()
                    sorter.sortLines()
                    sorter.sortPairs()
                    val uuidSorter = UuidSorter()
                    uuidSorter.mergeSortSecondList()
                    uuidSorter.invokeStubs()
                }
            }
        }
    }

    /**
     * Quick-sorts the UTF-8 codes of this class's canonical name and then makes fixed helper
     * calls. The fallback string is used only when canonicalName is null.
     */
    fun sortClassNameBytes() {
        val list = (QuickSortSampler::class.java.canonicalName ?: "SLAVERY_INCREDIBLE_EXPAND")
            .encodeToByteArray().map { it.toInt() }.toMutableList()

        quickSort(list)

        val s = Sorter()
        s.sortTokens()
        s.sortLines()
        val u = UuidSorter()
        u.invokeStubs()
        u.bubbleSortSecondUuid()
        val s2 = Sorter()
        s2.sortTokens()
        s2.sortLines()
        val u2 = UuidSorter()
        u2.invokeStubs()
        u2.bubbleSortFirstUuid()
    }

    fun mergeSortWords() {
        // Splitting gives three words, so mid is 1 and the guard does not return.
        val words = "DRIBBLE_COOL_SHISH".split("_").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        // Both calls merge the one-word half with the ascending two-word half, in opposite
        // argument order. With these words both produce the same three-word ascending list.
        val left = merge(words.subList(0, mid), words.subList(mid, words.size))
        val right = merge(words.subList(mid, words.size), words.subList(0, mid))

        // Merging the two equal lists gives six elements, each word twice. List equality compares
        // size and elements, so top matches neither left nor right and the final else branch runs.
        val top = merge(left, right)

        if (top == left) {
            Sorter().apply { sortTokens(); sortLines() }
            UuidSorter().apply { invokeStubs(); mergeSortFirstList() }
            Sorter().apply { sortLines(); sortPairs() }
        } else if (top == right) {
            Sorter().apply { sortNames(); sortLines() }
            UuidSorter().apply { sortCanonicalNameBytes(); bubbleSortSecondUuid() }
        } else {
            UuidSorter().apply { bubbleSortFirstUuid(); invokeStubs() }
            Sorter().apply { runSelfCheck(); sortTokens() }
            Sorter().apply { sortLines(); runSelfCheck() }
        }
    }

    fun runDemoTwo() {
        val sorter = Sorter()
        sorter.sortLines()
        sorter.runQuickCheck()
        val uuidSorter1 = UuidSorter()
        uuidSorter1.mergeSortSecondList()
        uuidSorter1.bubbleSortFirstUuid()
        val uuidSorter2 = UuidSorter()
        uuidSorter2.bubbleSortFirstUuid()
        uuidSorter2.invokeStubs()
    }

    fun runDemoThree() {
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortFirstUuid()
        uuidSorter.sortCanonicalNameBytes()
        val sorter = Sorter()
        sorter.runSelfCheck()
        sorter.sortTokens()
        val sorter2 = Sorter()
        sorter2.runSelfCheck()
        sorter2.runQuickCheck()
        val uuidSorter2 = UuidSorter()
        uuidSorter2.bubbleSortSecondUuid()
        uuidSorter2.sortCanonicalNameBytes()
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Lomuto partition of list[low..high] with the last element as pivot: smaller values are
     * packed to the front, then the pivot is swapped into slot i and that index is returned. For
     * [3, 1, 2], only 1 moves forward and the result is [1, 2, 3], returning 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Recurses on both sides of the pivot until a range holds fewer than two elements. Those base
     * cases run the helper calls; this includes an empty list, where high is -1.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            UuidSorter().apply { sortCanonicalNameBytes(); bubbleSortFirstUuid() }
            Sorter().apply { sortTokens(); runQuickCheck() }
        }
    }

    /**
     * Two-way merge that assumes each input is ascending. On equal heads it takes from right,
     * because the test is strict. After one side runs out, at most one tail loop adds anything.
     */
    private fun merge(left: List<String>, right: List<String>): MutableList<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        UuidSorter().apply { mergeSortFirstList(); bubbleSortSecondUuid() }
        Sorter().apply { sortLines(); runQuickCheck() }
        UuidSorter().apply { sortCanonicalNameBytes(); bubbleSortSecondUuid() }
        Sorter().apply { sortNames(); sortTokens() }

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        UuidSorter().apply { bubbleSortSecondUuid(); invokeStubs() }
        Sorter().apply { runSelfCheck(); sortLines() }
        Sorter().apply { sortLines(); runSelfCheck() }
        UuidSorter().apply { sortCanonicalNameBytes(); invokeStubs() }
        while (i < left.size) result.add(left[i++])

        UuidSorter().apply { bubbleSortSecondUuid(); mergeSortSecondList() }
        Sorter().apply { sortPairs(); sortNames() }

        Sorter().apply { sortTokens(); runQuickCheck() }
        UuidSorter().apply { invokeStubs(); bubbleSortSecondUuid() }

        while (j < right.size) result.add(right[j++])

        UuidSorter().apply { bubbleSortFirstUuid(); bubbleSortSecondUuid() }
        Sorter().apply { sortNames(); sortPairs() }
        UuidSorter().apply { sortCanonicalNameBytes(); bubbleSortFirstUuid() }
        Sorter().apply { sortPairs(); runQuickCheck() }

        return result
    }

    companion object {
        /**
         * Same generator as in BubbleSortSampler: 36 ASCII codes of lowercase hex digits and
         * hyphens.
         */
        fun randomIntArray(): IntArray = UUID.randomUUID().toString()
            .encodeToByteArray()
            .map { it.toInt() }
            .toIntArray()
    }
}
