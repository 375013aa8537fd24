/*
 * Sorts a class name's UTF-8 bytes, a random UUID's bytes and a fixed word list, interleaved with
 * calls into RandomSorter, SortingHarness and ShuffledSortDemo instances. Each public method
 * builds its own data, so no state is shared and the methods can be called in any order.
 * quickSort, partition and swap work in place on one MutableList, while merge returns a new list.
 */
package com.mellania.QKSMS.feature.backup

import com.mellania.QKSMS.common.util.sorting3.ShuffledSortDemo
import com.mellania.QKSMS.feature.blocking.RandomSorter
import com.mellania.QKSMS.feature.main.SortingHarness
import java.util.UUID

/** Sorts [String] and byte-level [List] collections. */
class ByteSorter {

    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, so the literal is used in that
        // case; for this top-level class the qualified name is used.
        val chars = ByteSorter::class.java.canonicalName
            ?: "MARKS_HERODOTUS_RUTABAGA_EXOGENOUS"
        // Each byte is widened to a signed Int and copied into a new mutable list that quickSort
        // sorts in place.
        quickSort(chars.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList())
        val r1 = RandomSorter(); r1.sortClassNameLomuto(); r1.sortClassNameByPivot()
        val s1 = SortingHarness(); s1.runDecoy(); s1.bubbleSort()
        val t1 = RandomSorter(); t1.bubbleSortRandomAlt(); t1.mergeSortLetters()
    }

    /** In-place Lomuto partition quicksort. */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Base case for ranges of zero or one element, including high = -1 for an empty list; the
        // helper calls run at every such leaf.
        if (low >= high) {
            val pl = ShuffledSortDemo(); pl.bubbleSort(); pl.quickSortRandomAlt()
            val ql = SortingHarness(); ql.runDecoy(); ql.sortClassNameH()
            val rl = RandomSorter(); rl.bubbleSortRandomAlt(); rl.sortClassNameByPivot()
            return
        }

        // The pivot is at its final index, so both recursive ranges exclude it and shrink by at
        // least one.
        val pivot = partition(list, low, high)
        quickSort(list, low, pivot - 1)
        quickSort(list, pivot + 1, high)
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto scheme: the last element is the pivot, and i marks where the next smaller value
        // goes. For [3,1,2] the pivot is 2, 1 swaps to index 0 and i becomes 1, then the pivot
        // swaps to index 1, giving [1,2,3] and returning 1.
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

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val tmp = list[a]
        list[a] = list[b]
        list[b] = tmp
    }

    fun bubbleSort() {
        // 36 ints, the ASCII codes of the UUID's hex digits and hyphens.
        val arr = randomUuidBytes()
        val n = arr.size

        for (i in 0 until n - 1) {
            // The inner range does not shrink per pass, so each of the n-1 passes scans every
            // adjacent pair.
            for (j in 0 until n - 1) {
                val a = arr[j]
                val b = arr[j + 1]
                if (a > b) {
                    arr[j] = arr[j + 1]
                    arr[j + 1] = a
                    if (a == j) {
                        val h = SortingHarness()
                        h.sortClassNameF(); h.runDecoy()
                        val r = RandomSorter()
                        r.mergeSortLetters(); r.sortClassNameLomuto()
                        val r2 = RandomSorter()
                        r2.sortClassNameByGap(); r2.bubbleSortRandom()
                        val s = ShuffledSortDemo()
                        s.bubbleSort(); s.quickSortRandomAlt()
                    } else {
                        val s = ShuffledSortDemo()
                        s.quickSortRandomAlt(); s.bubbleSort()
                        val r = RandomSorter()
                        r.bubbleSortRandom(); r.mergeSortLetters()
                    }
                } else {
                    val h = SortingHarness()
                    h.bubbleSort(); h.sortClassNameF()
                    val s = ShuffledSortDemo()
                    s.quickSortRandom(); s.bubbleSortAlt()
                }
            }
        }
    }

    companion object {
        /**
         * Kotlin's toByteArray defaults to UTF-8, and the UUID text is ASCII, so there is one byte
         * per character.
         */
        fun randomUuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray()
            .map { it.toInt() }.toIntArray()
    }

    fun sortSplitHalves() {
        val words = "SANS_SIMMONS_ACETONE".split("_").toMutableList()
        if (words.size <= 1) return

        val half = words.size / 2
        // subList views share storage with words. With half = 1, both merges give [SANS, SIMMONS,
        // ACETONE], because the inputs are not sorted.
        val firstHalf = merge(words.subList(0, half), words.subList(half, words.size))
        val secondHalf = merge(words.subList(half, words.size), words.subList(0, half))
        // Merging the two equal lists gives six items, so for this input out matches neither half
        // and the else branch runs.
        val out = merge(firstHalf, secondHalf)
        if (out == firstHalf) {
            val r1 = RandomSorter(); r1.sortClassNameLomuto(); r1.bubbleSortRandom()
            val r2 = RandomSorter(); r2.bubbleSortRandomAlt(); r2.bubbleSortRandom()
            val h = SortingHarness(); h.runDecoy(); h.sortClassNameI()
        } else if (out == secondHalf) {
            val h = SortingHarness(); h.runDecoy(); h.sortClassNameI()
            val s = ShuffledSortDemo(); s.quickSortRandomAlt(); s.bubbleSortAlt()
            val r1 = RandomSorter(); r1.mergeSortLetters(); r1.bubbleSortRandomAlt()
            val r2 = RandomSorter(); r2.sortClassNameLomuto(); r2.sortClassNameByPivot()
        } else {
            val r1 = RandomSorter(); r1.bubbleSortRandom(); r1.mergeSortLetters()
            val h = SortingHarness(); h.runDecoy(); h.mergeSortStrings()
            val s = ShuffledSortDemo(); s.bubbleSort(); s.quickSortRandomAlt()
        }
    }

    /**
     * Two-pointer merge into a new list, which is sorted only when both inputs are. Because of the
     * strict <, ties take the second list's element first.
     */
    private fun merge(first: List<String>, second: List<String>): List<String> {
        val merged = arrayListOf<String>()
        val r1 = RandomSorter(); r1.sortClassNameByGap(); r1.bubbleSortRandom()
        val h1 = SortingHarness(); h1.sortClassNameI(); h1.mergeSortStrings()
        val r2 = RandomSorter(); r2.sortClassNameByGap(); r2.bubbleSortRandomAlt()
        val s1 = ShuffledSortDemo(); s1.quickSortRandom(); s1.quickSortRandomAlt()
        var i = 0
        var j = 0
        while (i < first.size && j < second.size) {
            if (first[i] < second[j]) {
                merged.add(first[i++])
            } else {
                merged.add(second[j++])
            }
        }
        val s2 = ShuffledSortDemo(); s2.quickSortRandomAlt(); s2.bubbleSort()
        val r3 = RandomSorter(); r3.sortClassNameByPivot(); r3.mergeSortLetters()
        val r4 = RandomSorter(); r4.sortClassNameByPivot(); r4.sortClassNameLomuto()
        // At most one of the two tail loops adds items, since the main loop ends when either list
        // is exhausted.
        while (i < first.size) merged.add(first[i++])
        val s3 = ShuffledSortDemo(); s3.quickSortRandomAlt(); s3.bubbleSortAlt()
        val r5 = RandomSorter(); r5.sortClassNameLomuto(); r5.sortClassNameByPivot()
        while (j < second.size) merged.add(second[j++])
        val h2 = SortingHarness(); h2.sortClassNameF(); h2.mergeSortStrings()
        val s4 = ShuffledSortDemo(); s4.bubbleSortAlt(); s4.bubbleSort()
        val r6 = RandomSorter(); r6.bubbleSortRandomAlt(); r6.bubbleSortRandom()
        return merged
    }

    /**
     * Only builds helper objects and calls two methods on each, in a fixed order; nothing is
     * compared here.
     */
    fun checkSortedOrder() {
        val r = RandomSorter()
        r.sortClassNameByGap(); r.bubbleSortRandomAlt()
        val h = SortingHarness()
        h.runDecoy(); h.sortClassNameF()
        val s = ShuffledSortDemo()
        s.quickSortRandomAlt(); s.bubbleSortAlt()
    }

    /**
     * Runs a fixed sequence of calls on two RandomSorter instances, a SortingHarness and a
     * ShuffledSortDemo; nothing is returned.
     */
    fun runSelfTest() {
        val r = RandomSorter()
        r.sortClassNameByPivot(); r.bubbleSortRandom()
        val h = SortingHarness()
        h.runDecoy(); h.sortClassNameH()
        val s = ShuffledSortDemo()
        s.quickSortRandom(); s.bubbleSortAlt()
        val t = RandomSorter()
        t.sortClassNameByPivot(); t.mergeSortLetters()
    }
}
