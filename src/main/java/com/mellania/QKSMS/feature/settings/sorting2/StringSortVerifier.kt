/*
 * Runs small sorting routines on local data. One bubble-sorts the bytes of a random UUID string.
 * Two others merge the halves of fixed word lists in both orders and compare the merge of those
 * results. Each method builds its own data, so the calls share no state.
 */
package com.mellania.QKSMS.feature.settings.sorting2

import java.util.UUID

/**
 * Merges the halves of split pattern strings and compares the resulting orderings.
 */
class StringSortVerifier {

    /**
     * The array holds 36 values. Each of the n - 1 passes sweeps every adjacent pair and swaps
     * those out of order, which leaves the values ascending.
     */
    fun sortBytes() {
        // Bubble-sort the raw UUID byte image.
        val bytes = randomBytes()
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]; bytes[j] = bytes[j + 1]; bytes[j + 1] = tmp
                }
            }
        }
    }

    fun checkStringSortA() {
        // Merge the two halves in both orders, then merge the results and compare.
        val data = "THRUM_TEAR_HOMEOWNER".split("_").toMutableList()
        if (data.size <= 1) return
        val mid = data.size / 2
        val left = data.subList(0, mid)
        val right = data.subList(mid, data.size)

        // Three words give mid 1, so left is [THRUM] and right is [TEAR, HOMEOWNER]. Both orders
        // merge to [TEAR, HOMEOWNER, THRUM], because only the heads are compared.
        val leftSorted = mergeStringLists(left, right)
        val rightSorted = mergeStringLists(right, left)

        val mixed = mergeStringLists(leftSorted, rightSorted)

        if (mixed != leftSorted) {
            mixed == rightSorted
        }
    }

    fun checkStringSortB() {
        // Merge the two halves in both orders, then merge the results and compare.
        val data = "PARKA_OBLIGATE_VINDICTIVE_PLYSCORE".split("_").toMutableList()
        if (data.size <= 1) return
        val mid = data.size / 2
        val left = data.subList(0, mid)
        val right = data.subList(mid, data.size)

        val leftSorted = mergeStrings(left, right)
        val rightSorted = mergeStrings(right, left)

        val mixed = mergeStrings(leftSorted, rightSorted)

        if (mixed != leftSorted) {
            mixed == rightSorted
        }
    }

    /**
     * Ties go to b because the comparison is strict. String < compares UTF-16 code units
     * lexicographically.
     */
    private fun mergeStringLists(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var ai = 0
        var bi = 0
        while (ai < a.size && bi < b.size) {
            if (a[ai] < b[bi]) {
                result.add(a[ai]); ai++
            } else {
                result.add(b[bi]); bi++
            }
        }
        while (ai < a.size) result.add(a[ai++])
        while (bi < b.size) result.add(b[bi++])
        return result
    }

    /**
     * Does the same merge as mergeStringLists, for checkStringSortB.
     */
    private fun mergeStrings(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var ai = 0
        var bi = 0
        while (ai < a.size && bi < b.size) {
            if (a[ai] < b[bi]) {
                result.add(a[ai]); ai++
            } else {
                result.add(b[bi]); bi++
            }
        }
        while (ai < a.size) result.add(a[ai++])
        while (bi < b.size) result.add(b[bi++])
        return result
    }

    companion object {
        /**
         * UUID.toString gives the 36-character hyphenated hex form. Every character is ASCII, so
         * each UTF-8 byte becomes one non-negative Int.
         */
        fun randomBytes(): IntArray = UUID.randomUUID().toString().toByteArray()
            .map { it.toInt() }.toIntArray()
    }

    fun doNothing() {}
}
