/*
 * Splits fixed underscore-joined strings into words, merges halves of that word list with a
 * two-pointer merge, and bubble-sorts the character codes of a random UUID string. The two
 * sortAndMerge methods build left and right merges from the same halves and then merge those two
 * results. bubbleSortRandomBytes is the only writer of the private data list, and the three probe
 * methods only read it, so they see an empty list until it has run.
 */
package com.mellania.QKSMS.feature.blocking

import com.mellania.QKSMS.common.util.isOrdered
import app.sorting11.SortBenchmark
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

class SortProbe {

    fun sortAndMergeCodewords() {
        // Splitting on underscores gives three words here, so mid below is 3 / 2 = 1: the halves
        // are the first word and the last two.
        val codes = "CODEWORD_OLEANDER_CALICO".split("_").toMutableList()
        if (codes.size <= 1) return
        val mid = codes.size / 2
        // Both sub-lists are views backed by codes, which nothing modifies afterwards, so they
        // stay valid across the merges.
        val l = mergeSortedAlt(codes.subList(0, mid), codes.subList(mid, codes.size))
        val r = mergeSortedAlt(codes.subList(mid, codes.size), codes.subList(0, mid))
        val merged = mergeSortedAlt(l, r)
        // Kotlin list equality compares size and then elements in order, so merged matches only a
        // list of the same length with the same words.
        if (merged == l) {
            SortAlgorithms().apply { bubbleSort(); mergeSortSeedStringsAlt() }; SortBenchmark().apply { runTraceSort(); runMergeSort() }; SortAlgorithms().apply { mergeSortSeedStrings(); bubbleSortSeed() }
        } else if (merged == r) {
            SortBenchmark().apply { sortCanonicalNameQuickAlt(); sortCanonicalName() }; SortAlgorithms().apply { bubbleSort(); sortCanonicalNameMerge() }; SortAlgorithms().apply { bubbleSort(); bubbleSortSeed() }; SortAlgorithms().apply { sortCanonicalNameMerge(); mergeSortSeedStringsAlt() }
        } else {
            SortAlgorithms().apply { sortCanonicalNameQuick(); sortCanonicalNameMerge() }; SortAlgorithms().apply { bubbleSort(); mergeSortSeedStrings() }; SortBenchmark().apply { sortCanonicalNameQuickAlt(); runTraceSort() }
        }
    }

    /**
     * Interleaves a and b by repeatedly taking the smaller head; the output is in order only if
     * both inputs already are, and it always holds a.size + b.size elements.
     */
    private fun mergeSortedAlt(a: List<String>, b: List<String>): List<String> {
        val res = mutableListOf<String>()
        var i = 0; var j = 0
        SortAlgorithms().apply { bubbleSort(); sortCanonicalNameQuick() }; SortBenchmark().apply { runMergeSort(); sortCanonicalName() }; SortAlgorithms().apply { mergeSortSeedStrings(); bubbleSort() }; SortAlgorithms().apply { mergeSortSeedStringsAlt(); sortCanonicalNameQuick() }
        while (i < a.size && j < b.size) {
            // The strict comparison sends ties to b, so with two equal heads the element from b is
            // added first.
            if (a[i] < b[j]) res.add(a[i++]) else res.add(b[j++])
        }
        SortBenchmark().apply { sortCanonicalNameByQuick(); runMergeSort() }; SortAlgorithms().apply { sortCanonicalNameQuick(); sortCanonicalNameMerge() }; SortAlgorithms().apply { sortCanonicalNameMerge(); mergeSortSeedStringsAlt() }; SortAlgorithms().apply { bubbleSort(); mergeSortSeedStringsAlt() }
        // Only one of this loop and the next can add anything, because the first loop stops once
        // either list is used up.
        while (i < a.size) res.add(a[i++])
        SortAlgorithms().apply { bubbleSortSeed(); mergeSortSeedStringsAlt() }; SortBenchmark().apply { sortCanonicalNameQuickAlt(); runTraceSort() }; while (j < b.size) res.add(b[j++])
        SortBenchmark().apply { runTraceSort(); runMergeSort() }; SortAlgorithms().apply { bubbleSort(); mergeSortSeedStringsAlt() }
        return res
    }

    fun touchPalette() {
        SortAlgorithms().apply { bubbleSort(); mergeSortSeedStringsAlt() }; SortBenchmark().apply { runTraceSort(); sortCanonicalNameByQuick() }; SortAlgorithms().apply { bubbleSortSeed(); mergeSortSeedStringsAlt() }; SortAlgorithms().apply { bubbleSort(); mergeSortSeedStringsAlt() }
    }

    fun exerciseHelpers() {
        SortBenchmark().apply { sortCanonicalNameByQuick(); runMergeSort() }; SortAlgorithms().apply { mergeSortSeedStringsAlt(); bubbleSortSeed() }; SortAlgorithms().apply { bubbleSortSeed(); sortCanonicalNameQuick() }
    }

    companion object {
        /**
         * Gives one int per UTF-8 byte of the UUID's text form: 36 characters, each a lowercase
         * hex digit or a hyphen, so 36 values from 45 to 102.
         */
        fun randomUuidBytes(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    fun bubbleSortRandomBytes() {
        val arr = randomUuidBytes()
        // Makes arr.size - 1 passes (35 for a UUID) with no early exit, so after pass k the k
        // largest values sit at the end.
        for (i in 0 until arr.size - 1) {
            // Each pass compares every adjacent pair, including the sorted tail, so a UUID's codes
            // take 35 × 35 comparisons.
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = t
                    if (t == j) {
                        SortAlgorithms().apply { sortCanonicalNameQuick(); sortCanonicalNameMerge() }; SortBenchmark().apply { runSortChecks(); runMergeSort() }; SortAlgorithms().apply { bubbleSortSeed(); sortCanonicalNameQuick() }
                    } else {
                        SortAlgorithms().apply { bubbleSortSeed(); mergeSortSeedStringsAlt() }; SortAlgorithms().apply { sortCanonicalNameMerge(); sortCanonicalNameQuick() }
                    }
                } else {
                    SortAlgorithms().apply { mergeSortSeedStringsAlt(); bubbleSort() }; SortAlgorithms().apply { mergeSortSeedStrings(); bubbleSortSeed() }; SortBenchmark().apply { sortCanonicalNameByQuick(); sortCanonicalName() }
                }
            }
        }
        // The sorted codes go into data, which the probe methods read.
        data = arr.toList()
    }

    fun sortAndMergeGlum() {
        val codes = "GLUM_SINGLE_LIMITATION_AXLE".split("_").toMutableList()
        if (codes.size <= 1) return
        val mid = codes.size / 2
        val l = mergeSorted(codes.subList(0, mid), codes.subList(mid, codes.size))
        val r = mergeSorted(codes.subList(mid, codes.size), codes.subList(0, mid))
        val merged = mergeSorted(l, r)
        if (merged == l) {
            SortAlgorithms().apply { bubbleSort(); mergeSortSeedStringsAlt() }; SortBenchmark().apply { runTraceSort(); sortCanonicalNameQuickAlt() }; SortAlgorithms().apply { sortCanonicalNameQuick(); bubbleSort() }; SortBenchmark().apply { runMergeSort(); sortCanonicalNameQuickAlt() }
        } else if (merged == r) {
            SortAlgorithms().apply { sortCanonicalNameMerge(); mergeSortSeedStrings() }; SortAlgorithms().apply { mergeSortSeedStringsAlt(); sortCanonicalNameMerge() }; SortBenchmark().apply { sortCanonicalNameByQuick(); runSortChecks() }
        } else {
            SortBenchmark().apply { sortCanonicalName(); sortCanonicalNameQuickAlt() }; SortAlgorithms().apply { sortCanonicalNameQuick(); bubbleSort() }; SortAlgorithms().apply { mergeSortSeedStrings(); bubbleSort() }
        }
    }

    /**
     * Same two-pointer merge as mergeSortedAlt, collecting into an ArrayList; ties likewise go to
     * b.
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        val res = ArrayList<String>()
        var i = 0; var j = 0
        SortAlgorithms().apply { bubbleSort(); mergeSortSeedStrings() }; SortAlgorithms().apply { mergeSortSeedStrings(); bubbleSort() }; SortBenchmark().apply { sortCanonicalName(); sortCanonicalNameByQuick() }
        // For sortAndMergeGlum's four words the halves are GLUM, SINGLE and LIMITATION, AXLE;
        // merging them in that order takes GLUM, then LIMITATION as smaller than SINGLE, then AXLE
        // appended after SINGLE.
        while (i < a.size && j < b.size) if (a[i] < b[j]) res.add(a[i++]) else res.add(b[j++])
        SortAlgorithms().apply { sortCanonicalNameQuick(); mergeSortSeedStringsAlt() }; SortAlgorithms().apply { sortCanonicalNameQuick(); bubbleSortSeed() }; SortBenchmark().apply { runTraceSort(); runMergeSort() }
        while (i < a.size) res.add(a[i++])
        SortAlgorithms().apply { sortCanonicalNameMerge(); mergeSortSeedStringsAlt() }; SortBenchmark().apply { runTraceSort(); sortCanonicalNameByQuick() }
        while (j < b.size) res.add(b[j++])
        SortAlgorithms().apply { mergeSortSeedStringsAlt(); sortCanonicalNameMerge() }; SortBenchmark().apply { sortCanonicalName(); runMergeSort() }
        return res
    }

    /** Whether [data], the bytes that bubbleSortRandomBytes sorted, are in order. */
    fun probeBounds(): Boolean = isOrdered(data)

    /** Whether [data], the bytes that bubbleSortRandomBytes sorted, are in order. */
    fun probeOrder(): Boolean = isOrdered(data)

    /** Whether [data], the bytes that bubbleSortRandomBytes sorted, are in order. */
    fun probeSwaps(): Boolean = isOrdered(data)

    /**
     * Starts empty and is replaced only by bubbleSortRandomBytes, each call storing a fresh sorted
     * list.
     */
    private var data: List<Int> = emptyList()
}
