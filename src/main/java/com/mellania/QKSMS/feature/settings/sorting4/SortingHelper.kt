/*
 * Merges lists of strings and quick-sorts lists of Ints in place, with calls on new StringSorter,
 * RandomUuidSorter, MergeSorter and SortBenchmark instances placed between the steps. The three
 * public sample methods split a fixed underscore-separated string into words and merge its halves
 * with one of three merge variants. They then pick one branch of further sorter calls by comparing
 * the merged results. The class-name methods turn this class's canonical name into a list of byte
 * values and sort it with one of two quick-sort chains, each made of a recursion, a partition step
 * and a swap helper. No fields are shared: each sorter object is created where it is used.
 */
package com.mellania.QKSMS.feature.settings.sorting4

import com.mellania.QKSMS.common.util.sorting.StringSorter
import com.mellania.QKSMS.feature.blocking.sorting.random.uuid.RandomUuidSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import app.sorting12.MergeSorter

/**
 * Sorting routines for strings and integer lists: merging, partitioning and
 * quick-sort, with calls into several other sorter classes in between.
 */
class SortingHelper {

    /**
     * Merge two lists of strings into one list by repeatedly taking the
     * smaller head element, then appending whatever remains of each list.
     */
    private fun mergeStrings(a: List<String>, b: List<String>): List<String> {
        // Cursor i indexes a and cursor j indexes b; both carry over across the three loops below,
        // so each loop resumes where the previous one stopped.
        val res = mutableListOf<String>()
        var i = 0
        var j = 0
        // The sorter calls here and between the loops cannot reach the locals res, i or j, so the
        // merged order depends only on the loops.
        com.mellania.QKSMS.common.util.sorting.StringSorter().run {
            warmUp()
            quickSortClassName()
        }
        com.mellania.QKSMS.feature.blocking.sorting.random.uuid.RandomUuidSorter().run {
            sortClassNameBytes()
            bubbleSortUuid()
        }
        app.sorting12.MergeSorter().run {
            runCleanup()
            sortWords()
        }
        // Takes the strictly smaller head, so on equal strings the element from b goes first;
        // comparison is lexicographic by UTF-16 char value, so uppercase sorts before lowercase.
        // The result is sorted only when a and b each are, e.g. [A, C] with [B] adds A, then B,
        // then the leftover C.
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) { res.add(a[i]); i++ } else { res.add(b[j]); j++ }
        }
        com.mellania.QKSMS.feature.blocking.sorting.random.uuid.RandomUuidSorter().run {
            quickSortUuid()
            emitReport()
        }
        app.sorting12.MergeSorter().run {
            sortNames()
            sortWords()
        }
        // At most one of this loop and the loop for b has work left, because the first loop stops
        // as soon as either list runs out.
        while (i < a.size) { res.add(a[i]); i++ }
        app.sorting12.MergeSorter().run {
            sortNames()
            runCleanup()
        }
        com.mellania.QKSMS.feature.blocking.sorting.random.uuid.RandomUuidSorter().run {
            sortClassNameBytes()
            emitReport()
        }
        com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark().run {
            sortWords()
            sortTokens()
        }
        com.mellania.QKSMS.common.util.sorting.StringSorter().run {
            sortStringsA()
            sortStringsC()
        }
        while (j < b.size) { res.add(b[j]); j++ }
        com.mellania.QKSMS.feature.blocking.sorting.random.uuid.RandomUuidSorter().run {
            quickSortUuid()
            sortClassNameBytes()
        }
        com.mellania.QKSMS.common.util.sorting.StringSorter().run {
            sortStringsC()
            warmUp()
        }
        // The result length is a.size + b.size, with each input element present once.
        return res
    }

    private fun swapInts(a: MutableList<Int>, i: Int, j: Int) {
        val t = a[i]; a[i] = a[j]; a[j] = t
    }

    /**
     * Partitions around the last element a[hi]: values strictly below the pivot are swapped into
     * the prefix that starts at lo, i marks the end of that prefix, and the pivot is then swapped
     * into slot i. Equal values stay right of it. For [3, 1, 2] with lo 0 and hi 2, only 1 moves,
     * giving [1, 3, 2], then the final swap gives [1, 2, 3] and 1 is returned.
     */
    private fun partitionInts(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi) {
            if (a[j] < pivot) {
                swapInts(a, i, j); i++
            }
        }
        swapInts(a, i, hi)
        return i
    }

    /**
     * Same partition as partitionInts, using swapElements; quickSortRangeAlt relies on it.
     */
    private fun partitionIntsAlt(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi) {
            if (a[j] < pivot) {
                swapElements(a, i, j); i++
            }
        }
        swapElements(a, i, hi)
        return i
    }

    /**
     * Splits a fixed string on "_", merges its two halves in both orders and
     * compares the results, then calls other sorter classes depending on
     * which merge the final result equals.
     */
    fun mergeSortSample() {
        val s = "APPLEBY_INDECIPHERABLE_MEATY"
        // Three words result, so n is 3 and mid is 1.
        var arr = s.split("_").toMutableList()
        val n = arr.size
        if (n <= 1) return
        val mid = n / 2
        // Both halves are one word against two, e.g. left merges [APPLEBY] with [INDECIPHERABLE,
        // MEATY]; left and right both come out as APPLEBY, INDECIPHERABLE, MEATY.
        val left = mergeStrings(arr.subList(0, mid), arr.subList(mid, n))
        val right = mergeStrings(arr.subList(mid, n), arr.subList(0, mid))
        // merged holds 2n elements while left and right hold n each, so neither equality below
        // holds and the final else branch runs.
        val merged = mergeStrings(left, right)
        if (merged == left) {
            StringSorter().run { sortStringsB(); quickSortClassName() }
            SortBenchmark().run { sortClassName(); bubbleSort() }
            MergeSorter().run { runTaskSequence(); sortNames() }
            RandomUuidSorter().run { bubbleSortUuid(); sortClassNameBytes() }
        } else if (merged == right) {
            StringSorter().run { sortStringsC(); quickSortClassName() }
            RandomUuidSorter().run { emitReport(); sortClassNameBytes() }
            SortBenchmark().run { sortClassName(); sortTokensAlt() }
        } else {
            MergeSorter().run { sortWords(); runCleanup() }
            RandomUuidSorter().run { sortClassNameBytes(); bubbleSortUuid() }
            SortBenchmark().run { sortWords(); bubbleSort() }
            StringSorter().run { sortStringsB(); warmUp() }
        }
    }

    /**
     * Sorts the inclusive range lo..hi. Any call with lo >= hi runs the sorter calls in the else
     * branch. This covers single elements, empty ranges such as p - 1 below lo, and an empty list
     * passed with hi = -1.
     */
    private fun quickSortRange(a: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            // Position p already holds its final value, so both recursive ranges leave it out.
            val p = partitionInts(a, lo, hi)
            quickSortRange(a, lo, p - 1)
            quickSortRange(a, p + 1, hi)
        } else {
            StringSorter().run { quickSortClassName(); sortStringsC() }
            RandomUuidSorter().run { quickSortUuid(); bubbleSortUuid() }
            MergeSorter().run { sortWords(); runCleanup() }
            SortBenchmark().run { sortWords(); sortTokens() }
        }
    }

    fun mergeSortSampleAlt() {
        // Splits into 3 words with mid 1. Since T sorts after P and M, mergeStringsC gives PUSAN,
        // MODEL, TABLECLOTH for both left and right, and merged then has six elements, so the
        // final else branch runs.
        val s = "TABLECLOTH_PUSAN_MODEL"
        var arr = s.split("_").toMutableList()
        val n = arr.size
        if (n <= 1) return
        val mid = n / 2
        val left = mergeStringsC(arr.subList(0, mid), arr.subList(mid, n))
        val right = mergeStringsC(arr.subList(mid, n), arr.subList(0, mid))
        val merged = mergeStringsC(left, right)
        if (merged == left) {
            StringSorter().run { bubbleSortRandomBytes(); sortStringsA() }
            SortBenchmark().run { sortClassName(); sortTokensAlt() }
            RandomUuidSorter().run { quickSortUuid(); sortClassNameBytes() }
        } else if (merged == right) {
            RandomUuidSorter().run { sortClassNameBytes(); bubbleSortUuid() }
            MergeSorter().run { sortWords(); runCleanup() }
        } else {
            MergeSorter().run { sortWords(); runTaskSequence() }
            SortBenchmark().run { sortTokens(); sortWords() }
        }
    }

    fun mergeSortSampleThird() {
        val s = "SCOTLAND_CRANSTON_CLERGY_DENSE"
        // Four words give n 4 and mid 2, so each half holds two words and merged holds eight,
        // leaving left and right at four each.
        var arr = s.split("_").toMutableList()
        val n = arr.size
        if (n <= 1) return
        val mid = n / 2
        val left = mergeStringsB(arr.subList(0, mid), arr.subList(mid, n))
        val right = mergeStringsB(arr.subList(mid, n), arr.subList(0, mid))
        val merged = mergeStringsB(left, right)
        if (merged == left) {
            SortBenchmark().run { sortClassName(); sortWords() }
            MergeSorter().run { runCleanup(); runTaskSequence() }
        } else if (merged == right) {
            RandomUuidSorter().run { sortClassNameBytes(); quickSortUuid() }
            StringSorter().run { quickSortClassName(); sortStringsA() }
            MergeSorter().run { runTaskSequence(); sortNames() }
            SortBenchmark().run { sortClassName(); sortWords() }
        } else {
            StringSorter().run { bubbleSortRandomBytes(); sortStringsA() }
            SortBenchmark().run { sortWords(); sortTokensAlt() }
            MergeSorter().run { sortNames(); runTaskSequence() }
        }
    }

    /**
     * Merge-like string routine, variant B, with a different set and order
     * of calls into the other sorter classes.
     */
    private fun mergeStringsB(a: List<String>, b: List<String>): List<String> {
        // Same cursor rules and result as mergeStrings; only the sorter calls between the loops
        // differ, and they cannot reach res, i or j.
        val res = mutableListOf<String>()
        var i = 0
        var j = 0
        MergeSorter().run { sortWords(); runTaskSequence() }
        RandomUuidSorter().run { quickSortUuid(); emitReport() }
        StringSorter().run { sortStringsA(); bubbleSortRandomBytes() }
        SortBenchmark().run { bubbleSort(); sortTokens() }
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) { res.add(a[i]); i++ } else { res.add(b[j]); j++ }
        }
        MergeSorter().run { runCleanup(); sortNames() }
        SortBenchmark().run { sortTokens(); bubbleSort() }
        while (i < a.size) { res.add(a[i]); i++ }
        MergeSorter().run { sortWords(); sortNames() }
        SortBenchmark().run { bubbleSort(); sortClassName() }
        RandomUuidSorter().run { quickSortUuid(); sortClassNameBytes() }
        StringSorter().run { quickSortClassName(); sortStringsA() }
        while (j < b.size) { res.add(b[j]); j++ }
        SortBenchmark().run { sortClassName(); sortWords() }
        RandomUuidSorter().run { sortClassNameBytes(); emitReport() }
        return res
    }

    private fun mergeStringsC(a: List<String>, b: List<String>): List<String> {
        // A third merge with the same ordering rule and result length as mergeStrings, differing
        // only in the surrounding sorter calls.
        val res = mutableListOf<String>()
        var i = 0
        var j = 0
        MergeSorter().run { runCleanup(); sortWords() }
        SortBenchmark().run { sortTokensAlt(); bubbleSort() }
        RandomUuidSorter().run { emitReport(); quickSortUuid() }
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) { res.add(a[i]); i++ } else { res.add(b[j]); j++ }
        }
        StringSorter().run { sortStringsC(); quickSortClassName() }
        RandomUuidSorter().run { emitReport(); bubbleSortUuid() }
        MergeSorter().run { sortWords(); runTaskSequence() }
        SortBenchmark().run { sortClassName(); sortWords() }
        while (i < a.size) { res.add(a[i]); i++ }
        StringSorter().run { sortStringsB(); sortStringsA() }
        RandomUuidSorter().run { sortClassNameBytes(); emitReport() }
        SortBenchmark().run { sortTokensAlt(); bubbleSort() }
        while (j < b.size) { res.add(b[j]); j++ }
        StringSorter().run { sortStringsB(); quickSortClassName() }
        SortBenchmark().run { sortTokensAlt(); sortTokens() }
        RandomUuidSorter().run { sortClassNameBytes(); bubbleSortUuid() }
        MergeSorter().run { sortWords(); runTaskSequence() }
        return res
    }

    fun exerciseSorters() {
        // Runs one pair of calls on each of the four sorter types in a fixed order; takes no input
        // and returns nothing.
        RandomUuidSorter().run { sortClassNameBytes(); quickSortUuid() }
        SortBenchmark().run { sortTokens(); bubbleSort() }
        MergeSorter().run { sortWords(); runTaskSequence() }
        StringSorter().run { sortStringsB(); bubbleSortRandomBytes() }
    }

    /**
     * Called only from partitionIntsAlt; a swap with i equal to j leaves the list unchanged.
     */
    private fun swapElements(a: MutableList<Int>, i: Int, j: Int) {
        val t = a[i]; a[i] = a[j]; a[j] = t
    }

    /**
     * Same recursion as quickSortRange but over partitionIntsAlt, with a shorter pair of sorter
     * calls at each range of at most one element.
     */
    private fun quickSortRangeAlt(a: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val p = partitionIntsAlt(a, lo, hi)
            quickSortRangeAlt(a, lo, p - 1)
            quickSortRangeAlt(a, p + 1, hi)
        } else {
            MergeSorter().run { runCleanup(); sortNames() }
            StringSorter().run { quickSortClassName(); sortStringsB() }
        }
    }

    /**
     * Quick-sorts the UTF-8 bytes of this class's canonical name, then calls
     * into other sorter classes.
     */
    fun quickSortClassName() {
        // The fallback string is used only when canonicalName returns null, as Java does for
        // anonymous and local classes.
        val name = this::class.java.canonicalName ?: "CHELATE_SKULL_KNIVES_NOMINEE"
        // toByteArray encodes as UTF-8 and each signed byte widens to Int, so a non-ASCII byte
        // becomes negative and sorts first. A name like a.B gives [97, 46, 66], which sorts to
        // [46, 66, 97].
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // hi is size - 1 because the range is inclusive; the list is sorted in place.
        quickSortRangeAlt(bytes, 0, bytes.size - 1)
        StringSorter().run { bubbleSortRandomBytes(); sortStringsA() }
        RandomUuidSorter().run { sortClassNameBytes(); quickSortUuid() }
    }

    /**
     * Same as [quickSortClassName], but sorted with [quickSortRange] and
     * followed by a different set of calls.
     */
    fun quickSortClassNameAlt() {
        val name = this::class.java.canonicalName ?: "ARBITRARY_TREASONOUS_SPLENDID"
        // Same byte conversion as in quickSortClassName, with its own fallback name.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // Uses the quickSortRange chain, so each range of at most one element runs that method's
        // four pairs of sorter calls.
        quickSortRange(bytes, 0, bytes.size - 1)
        MergeSorter().run { runCleanup(); sortWords() }
        SortBenchmark().run { sortWords(); bubbleSort() }
        StringSorter().run { bubbleSortRandomBytes(); sortStringsA() }
    }

    companion object
}
