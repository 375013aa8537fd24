/*
 * Sorts the UTF-8 byte values of this class's canonical name in place with a recursive quicksort
 * that partitions around each range's last element, and bubble-sorts the bytes of a random UUID
 * string. The two quicksort pairs, sortValuesRange with partitionValues and sortItemsRange with
 * partitionItems, take the same steps and differ only in the helper objects they build. The
 * Sorter2 and UuidSorter objects made along each path take no arguments, so they cannot reach the
 * local lists being sorted.
 */
package com.mellania.QKSMS.feature.settings.sorting11

import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import java.util.UUID

class AboutView {
    fun sortClassNameBytes() {
        // The fallback string is used only when canonicalName is null. Each byte becomes an Int in
        // a mutable list so the sort can swap entries in place.
        val bytes = (AboutView::class.java.canonicalName ?: "IMPERVIOUS_IMPOLITIC_SYRINX").toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        sortValuesRange(bytes, 0, bytes.size - 1)
        UuidSorter().apply { prepare(); update() }
        Sorter2().apply { update(); check() }
        Sorter2().apply { check(); finish() }
        UuidSorter().apply { update(); check() }
    }

    /**
     * Sorts values[start..end] inclusive by recursing on each side of the pivot. Any range of zero
     * or one element reaches the else branch, including the empty range that a pivot at either
     * edge leaves. The recursion depth can reach the range length when the input is already
     * sorted.
     */
    private fun sortValuesRange(values: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {
            val p = partitionValues(values, start, end)
            sortValuesRange(values, start, p - 1)
            sortValuesRange(values, p + 1, end)
        } else {
            UuidSorter().apply { finish(); check() }
            Sorter2().apply { process(); check() }
        }
    }

    // Partitions around the last element and returns the pivot's final index.
    private fun partitionValues(values: MutableList<Int>, start: Int, end: Int): Int {
        // For example, [3, 1, 2] with pivot 2: only 1 is smaller, so it swaps to index 0 and i
        // becomes 1. The final swap then gives [1, 2, 3] and returns 1. Values equal to the pivot
        // stay on its right.
        val pivot = values[end]
        var i = start
        for (j in start until end) {
            if (values[j] < pivot) {
                val t = values[i]; values[i] = values[j]; values[j] = t
                i++
            }
        }
        val t = values[i]; values[i] = values[end]; values[end] = t
        return i
    }

    fun exerciseHelpers() {
        Sorter2().apply { check(); finish() }
        UuidSorter().apply { finish(); prepare() }
        UuidSorter().apply { process(); finish() }
    }

    fun bubbleSortUuidBytes() {
        val bytes = randomUuidBytes()
        // randomUuidBytes gives 36 values, so this makes 35 full passes of 35 adjacent comparisons
        // each. It does not stop early once the array is already in order.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val t = bytes[j]; bytes[j] = bytes[j + 1]; bytes[j + 1] = t
                    // Compares the moved value with its former index.
                    if (t == j) {
                        UuidSorter().apply { check(); prepare() }
                        Sorter2().apply { finish(); check() }
                    } else {
                        Sorter2().apply { update(); process() }
                        UuidSorter().apply { prepare(); process() }
                        Sorter2().apply { process(); check() }
                    }
                } else {
                    Sorter2().apply { process(); finish() }
                    UuidSorter().apply { finish(); check() }
                    UuidSorter().apply { prepare(); check() }
                    Sorter2().apply { prepare(); process() }
                }
            }
        }
    }

    companion object UuidSource {
        /**
         * UUID.toString gives 36 ASCII characters (hex digits and hyphens), and each one encodes
         * to a single UTF-8 byte.
         */
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
    }

    fun sortClassNameItems() {
        val bytes = (AboutView::class.java.canonicalName ?: "DEMULTIPLEX_IRREDENTISM_VOTE_BIDDABLE").toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        sortItemsRange(bytes, 0, bytes.size - 1)
        Sorter2().apply { check(); process() }
        UuidSorter().apply { process(); finish() }
        Sorter2().apply { check(); prepare() }
    }

    /**
     * Same quicksort as sortValuesRange; only the helper calls in the base case differ.
     */
    private fun sortItemsRange(items: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {
            val p = partitionItems(items, start, end)
            sortItemsRange(items, start, p - 1)
            sortItemsRange(items, p + 1, end)
        } else {
            Sorter2().apply { prepare(); process() }
            UuidSorter().apply { prepare(); check() }
            Sorter2().apply { check(); process() }
            UuidSorter().apply { check(); process() }
        }
    }

    // Partitions around the last element and returns the pivot's final index.
    private fun partitionItems(items: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = items[end]
        var i = start
        for (j in start until end) {
            if (items[j] < pivot) {
                val t = items[i]; items[i] = items[j]; items[j] = t
                i++
            }
        }
        val t = items[i]; items[i] = items[end]; items[end] = t
        return i
    }
}
