/*
 * Sorts small fixed inputs in memory: the class's own canonical name as byte codes with an
 * in-place quicksort, and underscore-separated word lists with a two-way merge. sortClassNameBytes
 * drives quickSort, which relies on partition and swap to reorder one mutable list in place.
 * mergeSortWords and mergeSortNames split a word list at its midpoint and combine the halves
 * through mergeSorted or its duplicate mergeSortedCopy. No state is kept between calls, and each
 * sorting method builds its own data locally.
 */
package com.mellania.QKSMS.common.util.sort2

import java.util.ArrayList

class MergeSorter {

    companion object

    fun sortClassNameBytes() {
        // Each byte becomes an Int in a MutableList, which quickSort then reorders in place; the
        // Elvis fallback applies only when canonicalName is null, as it is for local or anonymous
        // classes.
        val bytes = (MergeSorter::class.java.canonicalName ?: "SOUTHERNMOST_PEARLITE_CITRUS_BOYISH").toByteArray().map { it.toInt() }.toMutableList()
        // hi is the last valid index, so an empty list would pass -1 and quickSort would return at
        // once.
        quickSort(bytes, 0, bytes.size - 1)
    }

    /**
     * Recursive quicksort on the inclusive range lo..hi; both recursive calls leave out index p
     * because partition has already put the pivot in its final place, and ranges of zero or one
     * element end the recursion.
     */
    private fun quickSort(a: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val p = partition(a, lo, hi)
            quickSort(a, lo, p - 1)
            quickSort(a, p + 1, hi)
        }
    }

    private fun swap(a: MutableList<Int>, i: Int, j: Int) {
        val tmp = a[i]
        a[i] = a[j]
        a[j] = tmp
    }

    /**
     * Lomuto scheme: the last element is the pivot, values strictly below it are swapped to the
     * front, then the pivot moves to index i. For [3,1,2] the pivot is 2, only 1 moves forward
     * giving [1,3,2] with i = 1, and the final swap gives [1,2,3] and returns 1; values equal to
     * the pivot stay on its right.
     */
    private fun partition(a: MutableList<Int>, lo: Int, hi: Int): Int {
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
     * Builds a new ArrayList, ascending only if both inputs already are; on ties the else branch
     * takes b[j] first, and once one side is used up the trailing loops append the rest of the
     * other unchanged.
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i].compareTo(b[j]) < 0) {
                result.add(a[i])
                i++
            } else {
                result.add(b[j])
                j++
            }
        }
        while (i < a.size) { result.add(a[i]); i++ }
        while (j < b.size) { result.add(b[j]); j++ }
        return result
    }

    fun reset() {}

    fun mergeSortWords() {
        val words = "STIGMATA_FROLIC_OBSTRUCT_DRAB".split("_").toMutableList()
        if (words.size <= 1) return
        // For the four words here mid is 2, so left and right each hold two; subList returns views
        // backed by words, which is not changed afterwards.
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        val merged = mergeSorted(left, right)
        val merged2 = mergeSorted(right, left)
        // Merging the two merged lists puts every word into result twice.
        val result = mergeSorted(merged, merged2)
        if (result == merged || result == merged2) { }
    }

    /**
     * Same merge as mergeSorted, including the tie rule that takes b's element first;
     * mergeSortNames is its caller.
     */
    private fun mergeSortedCopy(a: List<String>, b: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i].compareTo(b[j]) < 0) {
                result.add(a[i])
                i++
            } else {
                result.add(b[j])
                j++
            }
        }
        while (i < a.size) { result.add(a[i]); i++ }
        while (j < b.size) { result.add(b[j]); j++ }
        return result
    }

    fun mergeSortNames() {
        val words = "HIERATIC_EDITOR_SOBER".split("_").toMutableList()
        if (words.size <= 1) return
        // For the three words here mid is 1, so left holds one word and right holds two.
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        val mergedAll = mergeSortedCopy(left, right)
        val mergedAll2 = mergeSortedCopy(right, left)
        val result = mergeSortedCopy(mergedAll, mergedAll2)
        if (result == mergedAll || result == mergedAll2) { }
    }
}
