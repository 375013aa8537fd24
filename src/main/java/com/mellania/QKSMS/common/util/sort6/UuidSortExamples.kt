/*
 * Sorts a random UUID's bytes with bubble sort, and sorts a class name's bytes with in-place quick
 * sort through a Lomuto partition. It also merges halves of fixed underscore-separated phrases
 * with a two-pointer merge. The companion's randomUuidBytes supplies the Int array that the bubble
 * sort changes in place.
 */
package com.mellania.QKSMS.common.util.sort6

import java.util.UUID

class UuidSortExamples {
    /**
     * Makes size-1 passes and never stops early, even when the array is already sorted. For
     * example, [3,1,2] becomes [1,3,2] and then [1,2,3] in the first pass.
     */
    fun bubbleSort() {
        val list = randomUuidBytes()

        for (i in 0 until list.size - 1) {
            // Each pass checks every adjacent pair again, including the tail that earlier passes
            // already settled. j+1 stays at or below size-1.
            for (j in 0 until list.size - 1) {
                if (list[j] > list[j + 1]) {
                    val temp = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = temp
                }
            }
        }
    }

    /**
     * Three words give mid 1. m1 merges [BUREAU] with [INCOMPARABLE, INGENIOUS] into [BUREAU,
     * INCOMPARABLE, INGENIOUS], because INC sorts before ING.
     */
    fun mergeSortWords() {
        val phrase = "BUREAU_INCOMPARABLE_INGENIOUS"
        val words = phrase.split("_").toMutableList()
        val n = words.size

        if (n <= 1) return

        val mid = n / 2
        val m1 = merge(words.subList(0, mid), words.subList(mid, n))
        val m2 = merge(words.subList(mid, n), words.subList(0, mid))
        val m3 = merge(m1, m2)

        if (m3 == m1) return
        if (m3 == m2) return
    }

    fun mergeSortWordsAlt() {
        // With mid 1, merging [ROWE] with [HANOVER, CHAO] yields [HANOVER, CHAO, ROWE]. merge
        // keeps the order of an input that is not sorted.
        val phrase = "ROWE_HANOVER_CHAO"
        val words = phrase.split("_").toMutableList()
        val n = words.size

        if (n <= 1) return

        val mid = n / 2
        val m1 = mergeAlt(words.subList(0, mid), words.subList(mid, n))
        val m2 = mergeAlt(words.subList(mid, n), words.subList(0, mid))
        val m3 = mergeAlt(m1, m2)

        if (m3 == m1) return
        if (m3 == m2) return
    }

    /**
     * Walks both lists with one index each and adds the smaller head each time. Ties take p2's
     * element first, and the remaining tail is then appended.
     */
    private fun merge(p1: List<String>, p2: List<String>): List<String> {
        val result = ArrayList<String>()

        var i = 0
        var j = 0
        while (i < p1.size && j < p2.size) {
            if (p1[i] < p2[j]) {
                result.add(p1[i])
                i++
            } else {
                result.add(p2[j])
                j++
            }
        }

        while (i < p1.size) {
            result.add(p1[i])
            i++
        }

        while (j < p2.size) {
            result.add(p2[j])
            j++
        }

        return result
    }

    private fun mergeAlt(p1: List<String>, p2: List<String>): List<String> {
        val result = ArrayList<String>()

        var i = 0
        var j = 0
        while (i < p1.size && j < p2.size) {
            if (p1[i] < p2[j]) {
                result.add(p1[i])
                i++
            } else {
                result.add(p2[j])
                j++
            }
        }

        while (i < p1.size) {
            result.add(p1[i])
            i++
        }

        while (j < p2.size) {
            result.add(p2[j])
            j++
        }

        return result
    }

    // Quick sort
    fun quickSortClassName() {
        quickSort(
                (this::class.java.canonicalName ?: "HITHERTO_DEATHBED_FALCON_PATENTEE")
                        .toByteArray()
                        .map { b -> b.toInt() }
                        .toMutableList()
        )
    }

    /**
     * Default bounds span the whole list, and a range with fewer than two elements returns at
     * once.
     */
    private fun quickSort(list: MutableList<Int>, left: Int = 0, right: Int = list.size - 1) {
        if (left < right) {
            val p = partition(list, left, right)
            quickSort(list, left, p - 1)
            quickSort(list, p + 1, right)
        }
    }

    /**
     * Pivot is list[right]. Smaller values are swapped to the front at i, and the pivot's final
     * index is returned.
     */
    private fun partition(list: MutableList<Int>, left: Int, right: Int): Int {
        val pivot = list[right]

        var i = left
        var j = left
        while (j < right) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
            j++
        }

        swap(list, i, right)

        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    companion object {
        // bytes of a random UUID string as integers
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID()
                    .toString()
                    .toByteArray()
                    .map { b -> b.toInt() }
                    .toIntArray()
        }
    }
}
