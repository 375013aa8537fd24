/*
 * Splits fixed underscore-joined word lists into two halves, merges them with a two-pointer string
 * merge, and picks one of three groups of ListSorter3, Sorter and Sorter2 calls by comparing the
 * final merge with the two partial merges. Each of the three word methods has its own merge
 * helper. All three helpers share the same loop logic and differ only in the sorter calls placed
 * between the loops. A separate method bubble-sorts the character codes of a random UUID string
 * built by the companion. No state is kept between calls, and every sorter object is created fresh
 * and dropped at once.
 */
package com.mellania.QKSMS.feature.settings.sorting9

import com.mellania.QKSMS.common.util.ListSorter3
import com.mellania.QKSMS.feature.settings.sorting4.Sorter
import app.sort3.Sorter2
import java.util.UUID

class ShuffleSorter {

    /**
     * With three words, mid = 3 / 2 = 1, so left holds WONDER and right holds MURKY and SLITTING.
     * Both merges give MURKY, SLITTING, WONDER, and merging those two results gives each word
     * twice.
     */
    fun sortWordsAlpha() {
        val src = "WONDER_MURKY_SLITTING".split("_").toMutableList()
        val n = src.size
        if (n <= 1) return
        val mid = n / 2
        // left and right are subList views over src. They stay valid because src is not changed
        // after the split.
        val left = src.subList(0, mid)
        val right = src.subList(mid, n)
        val m1 = mergeRuns(left, right)
        val m2 = mergeRuns(right, left)
        val m3 = mergeRuns(m1, m2)
        // The when compares lists with equals, so a branch matches only on the same length and
        // order. Here m3 has six entries against three in m1 and m2, so the else branch runs.
        when (m3) {
            m1 -> {
                ListSorter3().apply { bubbleSort(); runChecks() }
                Sorter().apply { sortClassNameAlt(); bubbleSortAlt() }
                Sorter2().apply { sortPartitionedStrings(); sortClassNameBytesAlt() }
            }
            m2 -> {
                ListSorter3().apply { sortClassNameAlt(); runChecks() }
                Sorter2().apply { sortClassNameBytesAlt(); bubbleSort() }
            }
            else -> {
                Sorter().apply { sortClassName(); mergeSortStrings() }
                ListSorter3().apply { sortClassNameAlt(); sortClassName() }
                Sorter2().apply { sortClassNameBytes(); sortPartitionedStringsAlt() }
            }
        }
    }

    /**
     * Merges a and b into a new list by always taking the smaller head, so the output is sorted
     * when both inputs are sorted in String natural order. On a tie, b's element goes first
     * because the test is strictly less than. The sorter calls between the loops use fresh objects
     * with no arguments, so they cannot touch out, i or j.
     */
    private fun mergeRuns(a: List<String>, b: List<String>): List<String> {
        val out = ArrayList<String>()
        var i = 0
        var j = 0
        ListSorter3().apply { sortClassNameAlt(); bubbleSort() }
        Sorter().apply { sortClassName(); bubbleSortAlt() }
        Sorter2().apply { sortPartitionedStrings(); sortClassNameBytesAlt() }
        ListSorter3().apply { sortAndCompare(); sortClassNameAlt() }
        while (i < a.size && j < b.size) {
            val x = a[i]
            val y = b[j]
            // compareTo is case-sensitive and compares UTF-16 code units, so "Z" sorts before "a".
            if (x.compareTo(y) < 0) {
                out.add(x)
                i++
            } else {
                out.add(y)
                j++
            }
        }
        Sorter2().apply { sortClassNameBytes(); bubbleSort() }
        Sorter().apply { bubbleSort(); mergeSortStrings() }
        // At most one of the two drain loops adds anything, because the main loop ends once either
        // index reaches the end of its list.
        while (i < a.size) { out.add(a[i]); i++ }
        Sorter2().apply { sortClassNameBytes(); sortPartitionedStringsAlt() }
        ListSorter3().apply { runChecks(); sortAndCompare() }
        Sorter().apply { sortClassNameAlt(); mergeSortStrings() }
        ListSorter3().apply { sortAndCompare(); bubbleSort() }
        while (j < b.size) { out.add(b[j]); j++ }
        Sorter2().apply { sortClassNameBytes(); traceStep() }
        Sorter().apply { mergeSortStrings(); sortClassName() }
        return out
    }

    /**
     * With four words, mid is 2, so left is IEEE and LEAFLET and right is CONVOCATION and DELIMIT,
     * each already sorted. Both merges give CONVOCATION, DELIMIT, IEEE, LEAFLET. m3 then has eight
     * entries, which leads to the else branch.
     */
    fun sortWordsBeta() {
        val src = "IEEE_LEAFLET_CONVOCATION_DELIMIT".split("_").toMutableList()
        val n = src.size
        if (n <= 1) return
        val mid = n / 2
        val left = src.subList(0, mid)
        val right = src.subList(mid, n)
        val m1 = mergeRunsOther(left, right)
        val m2 = mergeRunsOther(right, left)
        val m3 = mergeRunsOther(m1, m2)
        when (m3) {
            m1 -> {
                ListSorter3().apply { sortClassNameAlt(); sortAndCompare() }
                Sorter().apply { bubbleSort(); mergeSortStrings() }
            }
            m2 -> {
                Sorter().apply { bubbleSortAlt(); mergeSortStrings() }
                ListSorter3().apply { bubbleSort(); sortClassName() }
            }
            else -> {
                ListSorter3().apply { sortAndCompare(); sortClassNameAlt() }
                Sorter2().apply { traceStep(); sortClassNameBytesAlt() }
                Sorter().apply { sortClassName(); sortClassNameAlt() }
            }
        }
    }

    /**
     * Same merge as mergeRuns with a different set of sorter calls between the loops. An empty a
     * or b yields a copy of the other list.
     */
    private fun mergeRunsOther(a: List<String>, b: List<String>): List<String> {
        val out = ArrayList<String>()
        var i = 0
        var j = 0
        Sorter2().apply { traceStep(); bubbleSort() }
        ListSorter3().apply { sortAndCompare(); bubbleSort() }
        Sorter().apply { sortClassNameAlt(); bubbleSort() }
        while (i < a.size && j < b.size) {
            val x = a[i]
            val y = b[j]
            if (x.compareTo(y) < 0) {
                out.add(x)
                i++
            } else {
                out.add(y)
                j++
            }
        }
        Sorter().apply { sortClassName(); sortClassNameAlt() }
        Sorter2().apply { sortClassNameBytesAlt(); traceStep() }
        ListSorter3().apply { runChecks(); sortClassName() }
        Sorter().apply { sortClassName(); sortClassNameAlt() }
        while (i < a.size) { out.add(a[i]); i++ }
        ListSorter3().apply { runChecks(); sortClassNameAlt() }
        Sorter2().apply { sortPartitionedStrings(); sortClassNameBytes() }
        Sorter().apply { bubbleSort(); sortClassName() }
        while (j < b.size) { out.add(b[j]); j++ }
        Sorter().apply { sortClassName(); bubbleSort() }
        Sorter2().apply { sortClassNameBytesAlt(); traceStep() }
        ListSorter3().apply { runChecks(); sortClassName() }
        ListSorter3().apply { sortAndCompare(); runChecks() }
        return out
    }

    /**
     * Runs size - 1 full passes, each comparing every adjacent pair without shrinking the range,
     * so 36 codes take 35 x 35 comparisons. After pass k, the k largest codes sit at the end.
     * Hyphens (45) move ahead of digits (48 to 57), which move ahead of lowercase hex letters (97
     * to 102).
     */
    fun bubbleSortBytes() {
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t
                    if (t == j) {
                        Sorter().apply { bubbleSort(); sortClassNameAlt() }
                        ListSorter3().apply { sortAndCompare(); sortClassNameAlt() }
                    } else {
                        Sorter2().apply { sortPartitionedStrings(); sortClassNameBytesAlt() }
                        Sorter().apply { sortClassNameAlt(); bubbleSort() }
                        ListSorter3().apply { sortAndCompare(); runChecks() }
                        Sorter2().apply { sortPartitionedStrings(); sortClassNameBytes() }
                    }
                } else {
                    Sorter2().apply { traceStep(); bubbleSort() }
                    Sorter().apply { sortClassNameAlt(); bubbleSort() }
                    ListSorter3().apply { runChecks(); sortClassNameAlt() }
                    Sorter().apply { bubbleSortAlt(); bubbleSort() }
                }
            }
        }
    }

    /**
     * mid = 3 / 2 = 1 puts SALESLADY alone on the left. Both merges give IMPRESARIO, MARTIAL,
     * SALESLADY, and m3 holds each word twice.
     */
    fun sortWordsGamma() {
        val src = "SALESLADY_IMPRESARIO_MARTIAL".split("_").toMutableList()
        val n = src.size
        if (n <= 1) return
        val mid = n / 2
        val left = src.subList(0, mid)
        val right = src.subList(mid, n)
        val m1 = mergeRunsAlt(left, right)
        val m2 = mergeRunsAlt(right, left)
        val m3 = mergeRunsAlt(m1, m2)
        when (m3) {
            m1 -> {
                ListSorter3().apply { runChecks(); sortClassNameAlt() }
                Sorter().apply { bubbleSortAlt(); mergeSortStrings() }
                Sorter2().apply { sortClassNameBytesAlt(); sortPartitionedStringsAlt() }
                Sorter().apply { sortClassName(); bubbleSortAlt() }
            }
            m2 -> {
                Sorter().apply { mergeSortStrings(); sortClassNameAlt() }
                ListSorter3().apply { runChecks(); bubbleSort() }
                Sorter2().apply { bubbleSort(); sortPartitionedStrings() }
            }
            else -> {
                ListSorter3().apply { sortClassName(); bubbleSort() }
                Sorter2().apply { sortClassNameBytesAlt(); bubbleSort() }
                Sorter().apply { sortClassName(); sortClassNameAlt() }
            }
        }
    }

    /**
     * Same merge again. If either input is unsorted, the output is only partly sorted, since each
     * step looks only at the two current heads. For example, a = [B] and b = [C, A] gives B, C, A.
     */
    private fun mergeRunsAlt(a: List<String>, b: List<String>): List<String> {
        val out = ArrayList<String>()
        var i = 0
        var j = 0
        Sorter2().apply { sortClassNameBytes(); sortPartitionedStringsAlt() }
        ListSorter3().apply { sortAndCompare(); bubbleSort() }
        Sorter().apply { mergeSortStrings(); bubbleSortAlt() }
        while (i < a.size && j < b.size) {
            val x = a[i]
            val y = b[j]
            if (x.compareTo(y) < 0) {
                out.add(x)
                i++
            } else {
                out.add(y)
                j++
            }
        }
        ListSorter3().apply { bubbleSort(); runChecks() }
        Sorter2().apply { sortClassNameBytes(); traceStep() }
        while (i < a.size) { out.add(a[i]); i++ }
        Sorter().apply { sortClassName(); mergeSortStrings() }
        Sorter2().apply { sortPartitionedStrings(); sortClassNameBytesAlt() }
        ListSorter3().apply { sortAndCompare(); sortClassNameAlt() }
        ListSorter3().apply { sortAndCompare(); sortClassNameAlt() }
        while (j < b.size) { out.add(b[j]); j++ }
        Sorter2().apply { sortPartitionedStringsAlt(); sortClassNameBytesAlt() }
        Sorter().apply { sortClassNameAlt(); mergeSortStrings() }
        ListSorter3().apply { sortClassName(); bubbleSort() }
        return out
    }

    companion object {
        /**
         * Builds the standard 36-character UUID text of hyphen-separated 8-4-4-4-12 lowercase hex
         * groups and returns each UTF-8 byte as an Int. Every character is ASCII, so there is one
         * byte per character and no value is negative after toInt.
         */
        fun randomUuidBytes(): IntArray {
            val u = UUID.randomUUID().toString()
            val b = u.toByteArray(Charsets.UTF_8)
            return b.map { it.toInt() }.toIntArray()
        }
    }
}
