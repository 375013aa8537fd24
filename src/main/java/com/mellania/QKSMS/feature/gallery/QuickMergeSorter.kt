/*
 * Runs small sorting exercises over fixed data. Two methods split an underscore-joined phrase into
 * words, merge its two halves in both orders, then merge those two results together. Two others
 * turn the class's canonical name into UTF-8 byte values and quicksort them in place. Each public
 * method builds its own local lists, so no state is kept on the instance between calls, and the
 * helper objects created around the sorting steps are made fresh, called twice and dropped. The
 * merge and partition routines are private and are reached only through the public methods.
 */
package com.mellania.QKSMS.feature.gallery

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import app.sort6.SortHelper
import app.sorting10.SortUtils
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter

// Sorts fixed phrases and the bytes of this class's name; the results are only compared, never kept.
class QuickMergeSorter {

    /**
     * Splits a fixed phrase on "_" and merges its two halves in both orders.
     */
    fun sortPassageWords() {
        // Splitting on "_" gives four words, so the halves below are [PASSAGE, TOROIDAL] and
        // [JOAN, INVULNERABLE].
        val phrase = "PASSAGE_TOROIDAL_JOAN_INVULNERABLE"

        val words = phrase.split("_").toMutableList()

        // With one word or none there are no two halves to merge, so the method stops here.
        if (words.size <= 1) return

            // subList returns views of words that are read but not changed here. Merging these
            // halves yields [JOAN, INVULNERABLE, PASSAGE, TOROIDAL], and the reversed call on the
            // next line gives the same order.
            val sa = mergeSortStringsAlt(words.subList(0, words.size / 2), words.subList(words.size / 2, words.size))
            val sb = mergeSortStringsAlt(words.subList(words.size / 2, words.size), words.subList(0, words.size / 2))
            // Merging the two four-word results gives eight entries: [JOAN, INVULNERABLE, JOAN,
            // INVULNERABLE, PASSAGE, PASSAGE, TOROIDAL, TOROIDAL].
            val sc = mergeSortStringsAlt(sa, sb)

            if (sc == sa) {
                    SortHelper().apply { update(); refresh() }
                    ListMergeSorter().apply { refresh(); release() }
            } else if (sc == sb) {
                    StepRecorder().apply { update(); refresh() }
                    MixedSorter().apply { prepare(); refresh() }
            } else {
                    SortUtils().apply { check(); prepare() }
                    StepRecorder().apply { check(); prepare() }
                    ListMergeSorter().apply { check(); refresh() }
                    SortHelper().apply { prepare(); check() }
            }
    }

    // Merges two lists of strings by repeatedly taking the smaller head.
    private fun mergeSortStringsAlt(left: List<String>, right: List<String>): List<String> {
        val out = mutableListOf<String>()
            SortHelper().apply { check(); prepare() }
            ListMergeSorter().apply { update(); refresh() }
            SortUtils().apply { check(); update() }
            MixedSorter().apply { update(); prepare() }

        var i = 0
        var j = 0

        // The output is sorted only when both inputs already are. Because the test is strict, a
        // tie takes the right-hand string first.
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            // String < uses compareTo, which orders by UTF-16 code units, so all-capital words
            // fall in alphabetical order.
            if (l < r) {
                out.add(l)
                i++
            } else {
                out.add(r)
                j++
            }
        }

            MixedSorter().apply { check(); update() }
            SortUtils().apply { refresh(); check() }
            StepRecorder().apply { update(); refresh() }
            ListMergeSorter().apply { refresh(); prepare() }
        // The main loop stops once either list is used up, so at most one of these two tail loops
        // adds anything, copying its remaining items in their existing order.
        while (i < left.size) { out.add(left[i]); i++ }
            ListMergeSorter().apply { check(); refresh() }
            SortHelper().apply { check(); release() }
            MixedSorter().apply { refresh(); prepare() }
        while (j < right.size) { out.add(right[j]); j++ }
            SortHelper().apply { prepare(); check() }
            ListMergeSorter().apply { release(); check() }
            StepRecorder().apply { refresh(); update() }
            SortUtils().apply { prepare(); release() }
        return out
    }

    /**
     * Runs the same split-and-merge steps as sortPassageWords, using mergeWords; here the halves
     * are [INNER, PILGRIM] and [YVES, THANK].
     */
    fun sortInnerWords() {
        val phrase = "INNER_PILGRIM_YVES_THANK"

        val words = phrase.split("_").toMutableList()

        if (words.size <= 1) return

            // Both merges give [INNER, PILGRIM, YVES, THANK]. THANK stays after YVES because the
            // merge keeps each half's own order, and that half is not sorted.
            val sa = mergeWords(words.subList(0, words.size / 2), words.subList(words.size / 2, words.size))
            val sb = mergeWords(words.subList(words.size / 2, words.size), words.subList(0, words.size / 2))
            val sc = mergeWords(sa, sb)

            if (sc == sa) {
                    MixedSorter().apply { update(); check() }
                    SortUtils().apply { refresh(); update() }
                    ListMergeSorter().apply { check(); update() }
            } else if (sc == sb) {
                    MixedSorter().apply { check(); prepare() }
                    SortHelper().apply { refresh(); prepare() }
                    StepRecorder().apply { refresh(); release() }
            } else {
                    SortHelper().apply { refresh(); release() }
                    MixedSorter().apply { update(); prepare() }
                    SortUtils().apply { update(); prepare() }
                    StepRecorder().apply { check(); refresh() }
            }
    }

    /**
     * Creates two helper objects and makes two calls on each; no list is sorted here.
     */
    fun runHelpers() {
        ListMergeSorter().apply { refresh(); update() }
        StepRecorder().apply { update(); release() }
    }

    fun sortByClassNameBytes() {
        // get the canonical name of the current class, falling back to a phrase if it has none
        val className = QuickMergeSorter::class.java.canonicalName ?: "RAINBOW_TENUOUS_ARCADE_ROSENTHAL"

        // Each UTF-8 byte becomes a signed Int, so ASCII characters map to 0..127 ('.' is 46).
        // Bytes of a multi-byte character would be negative and sort first.
        val classBytes = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        // The default low and high bounds make this sort cover the whole list, in place.
        quickSortIntsAlt(classBytes)

            SortUtils().apply { refresh(); release() }
            MixedSorter().apply { prepare(); update() }
            StepRecorder().apply { prepare(); release() }
            SortHelper().apply { prepare(); update() }
    }

    /**
     * high defaults to the last index, so an empty list gives high = -1 and a one-element list
     * gives high = 0. Both fail low < high and take the else branch. Recursion depth can reach the
     * list size when every pivot lands at an end, as with already sorted input.
     */
    private fun quickSortIntsAlt(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partitionIntsAlt(list, low, high)
            quickSortIntsAlt(list, low, pi - 1)
            quickSortIntsAlt(list, pi + 1, high)
        } else {
            SortHelper().apply { check(); refresh() }
            MixedSorter().apply { check(); refresh() }
        }
    }

    // Lomuto partition around the last element.
    private fun partitionIntsAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        // Trace for [3, 1, 2] with low 0 and high 2: the pivot is 2. Then 3 is skipped, and 1 is
        // swapped to index 0, giving [1, 3, 2] with index 1. The final swap gives [1, 2, 3], and
        // the method returns 1.
        val pivotValue = list[high]
        var index = low

        // Invariant: list[low until index] holds only values below the pivot. Values equal to the
        // pivot stay on the right side.
        for (i in low until high) {
            if (list[i] < pivotValue) {
                swapIntsAlt(list, index, i)
                index++
            }
        }

        // Puts the pivot into its final slot, so the caller can recurse on each side without it.
        swapIntsAlt(list, index, high)
        return index
    }

    private fun swapIntsAlt(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Runs the same steps as sortByClassNameBytes, using quickSortRange instead of
     * quickSortIntsAlt. The canonical name is the same, so the byte list is the same too.
     */
    fun sortByClassNameHash() {
        val className = QuickMergeSorter::class.java.canonicalName ?: "BICONNECTED_HALLOWEEN_CARRAGEEN"

        val classBytes = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortRange(classBytes)
            SortHelper().apply { update(); prepare() }
            ListMergeSorter().apply { refresh(); release() }
            StepRecorder().apply { prepare(); refresh() }
            SortUtils().apply { release(); check() }
    }

    // recursive quick sort using its own partition and swap
    private fun quickSortRange(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partitionRange(list, low, high)
            quickSortRange(list, low, p - 1)
            quickSortRange(list, p + 1, high)
        } else {
                SortUtils().apply { refresh(); check() }
                SortHelper().apply { refresh(); check() }
        }
    }

    private fun swapRange(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    /**
     * Uses the same Lomuto scheme as partitionIntsAlt: list[high] is the pivot, smaller values are
     * swapped left, and the returned idx is the pivot's final position.
     */
    private fun partitionRange(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var idx = low

        for (i in low until high) {
            if (list[i] < pivot) {
                swapRange(list, idx, i)
                idx++
            }
        }

        swapRange(list, idx, high)
        return idx
    }

    /**
     * Merges the same way as mergeSortStringsAlt: strict < sends equal heads from the right list
     * first, and both inputs must already be sorted for the output to be sorted.
     */
    private fun mergeWords(left: List<String>, right: List<String>): List<String> {
        val out = mutableListOf<String>()

            SortHelper().apply { refresh(); check() }
            MixedSorter().apply { refresh(); update() }
            StepRecorder().apply { prepare(); check() }
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l < r) {
                out.add(l); i++
            } else {
                out.add(r); j++
            }
        }

            SortUtils().apply { refresh(); update() }
            MixedSorter().apply { check(); update() }
        while (i < left.size) { out.add(left[i]); i++ }
            StepRecorder().apply { update(); check() }
            ListMergeSorter().apply { prepare(); check() }
            SortHelper().apply { refresh(); release() }
        while (j < right.size) { out.add(right[j]); j++ }
            SortUtils().apply { refresh(); update() }
            SortHelper().apply { prepare(); check() }
            MixedSorter().apply { check(); update() }

        return out
    }

    /**
     * The companion object has no body, so the three functions below are members of the class
     * itself rather than of the companion.
     */
    companion object

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun insertionSort() = insertionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with merge sort. */
    fun mergeSort() = mergeSortItems(uuidCodes())
}
