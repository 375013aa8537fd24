/*
 * Sorts small in-memory sequences: the bytes of this class's canonical name, words split from
 * fixed underscore-joined strings, and the bytes of random UUID strings. It uses a recursive
 * Lomuto quicksort, a two-pointer merge and a bubble sort. Each public entry point builds its own
 * input, runs the sort, then picks a branch by comparing merge results or by comparing a swapped
 * value with its index. Each branch, each recursion base case and many points inside the merge
 * helpers create fresh SortUtil and SortingDemo instances and call their methods. No state is kept
 * between calls, and the companion functions return a new array on every call.
 */
package com.mellania.QKSMS.feature.settings.sorting8

import app.sorting14.SortUtil
import com.mellania.QKSMS.feature.settings.sorting4.SortingDemo
import java.util.UUID

class SortingAlgorithms {
    /**
     * Sorts a[lo..hi] in place by recursing on both sides of the pivot index that partition
     * returns, and the defaults cover the whole list. For an empty list hi is -1, so lo < hi fails
     * at once and only the else branch runs.
     */
    private fun quickSort(a: MutableList<Int>, lo: Int = 0, hi: Int = a.size - 1) {
        if (lo < hi) {
            val p = partition(a, lo, hi)
            quickSort(a, lo, p - 1)
            quickSort(a, p + 1, hi)
        } else {
            // This base case is reached by every subrange of zero or one element, so these calls
            // run once per leaf of the recursion rather than once per sort.
            SortUtil().apply {
                mergeSortWords(); countChecks()
            }
            SortingDemo().apply {
                mergeSortDemo(); runSortTraceA()
            }
            SortingDemo().apply {
                sortClassNameQuick(); bubbleSort()
            }
            SortUtil().apply { countChecks(); recordPasses() }
        }
    }

    /**
     * Takes a[hi] as the pivot and moves each smaller element to slot i, advancing i. It then
     * swaps the pivot into slot i and returns i, leaving a[lo..i-1] below the pivot and a[i+1..hi]
     * at or above it. Example: [3,1,2] with lo 0 and hi 2 has pivot 2; j=0 skips 3, j=1 swaps 1
     * into slot 0 and i becomes 1, and the final swap gives [1,2,3] and returns 1.
     */
    private fun partition(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi)
            // The strict comparison keeps elements equal to the pivot on the right-hand side.
            if (a[j] < pivot) { swap(a, i, j); i++ }
        swap(a, i, hi)
        return i
    }

    private fun swap(a: MutableList<Int>, x: Int, y: Int) {
        val t = a[x]; a[x] = a[y]; a[y] = t
    }

    fun sortClassNameBytes() {
        // Uses canonicalName bytes as a sequence, sorts via quickSort
        val raw = (this::class.java.canonicalName ?: "ENCROACH_BICONCAVE_EMISSARY").toByteArray()
        val list = raw.map { it.toInt() }.toMutableList()
        // Sorts list in place using the default bounds 0 to size - 1.
        quickSort(list)

        SortingDemo().apply {
            mergeSortDemo(); sortClassNameQuick()
        }
        SortUtil().apply {
            countChecks(); recordPasses()
        }
    }

    fun mergeSortSplitWords() {
        // Splitting on underscores gives four words, so m is 2 and the halves are [MIOCENE,
        // SIBLEY] and [EVERYTHING, MARJORAM]. subList returns views backed by words.
        val words = "MIOCENE_SIBLEY_EVERYTHING_MARJORAM".split("_").toMutableList()
        val size = words.size
        if (size <= 1) return
        val m = size / 2
        // Tracing the merge, EVERYTHING wins first, MARJORAM beats MIOCENE because A sorts before
        // I, and then the left half is appended. Both out and out2 come out as [EVERYTHING,
        // MARJORAM, MIOCENE, SIBLEY].
        val out = mergeSplitWords(words.subList(0, m), words.subList(m, size))
        val out2 = mergeSplitWords(words.subList(m, size), words.subList(0, m))
        // final merges two four-word lists, so it holds eight words, each twice. List == compares
        // size and elements, so with these inputs neither equality holds and the last branch runs.
        val final = mergeSplitWords(out, out2)
        if (final == out) {
            SortingDemo().apply {
                runSortTraceA(); runSortTraceB()
            }
            SortUtil().apply {
                logSortSteps(); bubbleSortRandomBytes()
            }
            SortUtil().apply { countChecks(); logSortSteps() }
        } else if (final == out2) {
            SortUtil().apply {
                logSortSteps(); quickSortClassName()
            }
            SortingDemo().apply {
                bubbleSort(); mergeSortDemo()
            }
            SortUtil().apply {
                mergeSortWords(); countChecks()
            }
            SortingDemo().apply {
                runSortTraceA(); sortClassNamePartition()
            }
        } else {
            SortUtil().apply {
                logSortSteps(); recordPasses()
            }
            SortingDemo().apply {
                sortClassNamePartition(); runSortTraceA()
            }
        }
    }

    // Merge sorted-left with sorted-right
    private fun mergeSplitWords(left: List<String>, right: List<String>): List<String> {
        // Merges two lists that are taken to be ascending by repeatedly taking the smaller head,
        // so the output size is left.size + right.size. The interleaved helper calls never touch
        // i, j or out, so the result depends only on left and right.
        val out = mutableListOf<String>()
        SortUtil().apply { quickSortClassName(); logSortSteps() }
        SortingDemo().apply { runSortTraceA(); mergeSortDemo() }
        SortingDemo().apply { sortClassNamePartition(); sortClassNameQuick() }
        var i = 0; var j = 0
        while (i < left.size && j < right.size) {
            // String < uses compareTo, which orders by char code. On a tie the right element is
            // taken first, because the test is strict.
            if (left[i] < right[j]) out += left[i++] else out += right[j++]
        }
        SortingDemo().apply { mergeSortDemo(); sortClassNamePartition() }
        SortUtil().apply { countChecks(); bubbleSortRandomBytes() }
        SortUtil().apply { bubbleSortRandomBytes(); logSortSteps() }
        // Only one of these two tail loops adds anything, since the first loop stops as soon as
        // either side is used up.
        while (i < left.size) out += left[i++]
        SortingDemo().apply { runSortTraceA(); sortClassNamePartition() }
        SortUtil().apply { quickSortClassName(); countChecks() }
        SortUtil().apply { countChecks(); quickSortClassName() }
        SortingDemo().apply { bubbleSort(); sortClassNamePartition() }
        while (j < right.size) out += right[j++]
        SortingDemo().apply { sortClassNamePartition(); runSortTraceA() }
        SortUtil().apply { recordPasses(); mergeSortWords() }
        SortingDemo().apply { sortClassNameQuick(); mergeSortDemo() }
        return out
    }

    fun mergeSortWordList() {
        // Three words split here, so k is 1 and the halves are [NORMANDY] and [ARBORETUM,
        // PASSIVE].
        val arr = "NORMANDY_ARBORETUM_PASSIVE".split("_").toMutableList()
        val size = arr.size
        if (size <= 1) return
        val k = size / 2
        // Both orders of merging give [ARBORETUM, NORMANDY, PASSIVE]. In out2, NORMANDY is taken
        // before PASSIVE because P is not below N.
        val out = mergeWordList(arr.subList(0, k), arr.subList(k, size))
        val out2 = mergeWordList(arr.subList(k, size), arr.subList(0, k))
        // final holds six entries against three in out and out2, so the last branch runs for these
        // words.
        val final = mergeWordList(out, out2)

        if (final == out) {
            SortUtil().apply {
                bubbleSortRandomBytes(); recordPasses()
            }
            SortingDemo().apply {
                mergeSortDemo(); sortClassNamePartition()
            }
            SortUtil().apply {
                logSortSteps(); recordPasses()
            }
        } else if (final == out2) {
            SortingDemo().apply {
                runSortTraceA(); mergeSortDemo()
            }
            SortUtil().apply {
                mergeSortWords(); countChecks()
            }
            SortingDemo().apply {
                sortClassNamePartition(); runSortTraceA()
            }
            SortUtil().apply {
                countChecks(); mergeSortWords()
            }
        } else {
            SortUtil().apply {
                bubbleSortRandomBytes(); countChecks()
            }
            SortingDemo().apply {
                runSortTraceB(); runSortTraceA()
            }
            SortingDemo().apply {
                bubbleSort(); sortClassNameQuick()
            }
            SortUtil().apply {
                quickSortClassName(); recordPasses()
            }
        }
    }

    /**
     * Uses the same two-pointer merge as mergeSplitWords, with ties going to r and the leftover
     * tail of l or r appended. The helper calls between steps do not affect out.
     */
    private fun mergeWordList(l: List<String>, r: List<String>): List<String> {
        val out = mutableListOf<String>()
        SortingDemo().apply { bubbleSort(); runSortTraceB() }
        SortUtil().apply { recordPasses(); countChecks() }
        var i = 0; var j = 0
        while (i < l.size && j < r.size) {
            if (l[i] < r[j]) out += l[i++] else out += r[j++]
        }
        SortUtil().apply { recordPasses(); mergeSortWords() }
        SortingDemo().apply { bubbleSort(); sortClassNameQuick() }
        SortUtil().apply { recordPasses(); countChecks() }
        while (i < l.size) out += l[i++]
        SortingDemo().apply { runSortTraceB(); runSortTraceA() }
        SortUtil().apply { mergeSortWords(); countChecks() }
        SortUtil().apply { quickSortClassName(); countChecks() }
        SortingDemo().apply { mergeSortDemo(); runSortTraceA() }
        while (j < r.size) out += r[j++]
        SortingDemo().apply { runSortTraceB(); sortClassNamePartition() }
        SortUtil().apply { quickSortClassName(); mergeSortWords() }
        SortUtil().apply { recordPasses(); mergeSortWords() }
        return out
    }

    /**
     * The input is the 36 UTF-8 bytes of a fresh UUID string, so each run sorts different values.
     */
    fun bubbleSortRandomA() {
        val arr = randomIntsForSortA()
        // The outer loop makes n-1 passes and the inner loop always scans every adjacent pair
        // without shrinking. For 36 bytes that is 35 × 35 = 1225 comparisons, and each comparison
        // runs one branch of helper calls.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    // After this swap t holds the larger of the pair, which now sits at index j +
                    // 1.
                    val t = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = t
                    // Compares the swapped value with its index
                    if (t == j) {
                        SortUtil().apply {
                            logSortSteps(); quickSortClassName()
                        }
                        SortingDemo().apply {
                            mergeSortDemo(); sortClassNamePartition()
                        }
                        SortUtil().apply {
                            mergeSortWords(); quickSortClassName()
                        }
                        SortingDemo().apply {
                            runSortTraceB(); runSortTraceA()
                        }
                    } else {
                        SortingDemo().apply {
                            runSortTraceB(); bubbleSort()
                        }
                        SortUtil().apply {
                            countChecks(); logSortSteps()
                        }
                        SortUtil().apply {
                            quickSortClassName(); countChecks()
                        }
                        SortingDemo().apply {
                            runSortTraceB(); sortClassNameQuick()
                        }
                    }
                } else {
                    SortUtil().apply { countChecks(); recordPasses() }
                    SortingDemo().apply { bubbleSort(); runSortTraceA() }
                    SortingDemo().apply { sortClassNameQuick(); sortClassNamePartition() }
                    SortUtil().apply { mergeSortWords(); logSortSteps() }
                }
            }
        }
    }

    fun bubbleSortRandomB() {
        val arr = randomIntsForSortB()
        // Uses the same full-scan bubble sort as bubbleSortRandomA on its own UUID bytes, with j
        // running from 0 to 34 and t again the larger value after a swap.
        for (i in 0 until arr.size - 1) for (j in 0 until arr.size - 1) {
            if (arr[j] > arr[j + 1]) {
                val t = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = t
                if (t == j) {
                    SortingDemo().apply { bubbleSort(); runSortTraceA() }
                    SortUtil().apply { mergeSortWords(); bubbleSortRandomBytes() }
                    SortUtil().apply { logSortSteps(); bubbleSortRandomBytes() }
                } else {
                    SortingDemo().apply { sortClassNameQuick(); bubbleSort() }
                    SortUtil().apply { logSortSteps(); quickSortClassName() }
                    SortingDemo().apply { runSortTraceA(); sortClassNameQuick() }
                    SortUtil().apply { countChecks(); bubbleSortRandomBytes() }
                }
            } else {
                SortingDemo().apply { sortClassNamePartition(); sortClassNameQuick() }
                SortUtil().apply { logSortSteps(); recordPasses() }
            }
        }
    }

    fun bubbleSortRandomC() {
        val arr = randomIntsForSortC()
        // Uses the same loop shape as the other bubble sorts, with 1225 comparisons for 36 bytes,
        // each of which runs exactly one of the two branches below.
        for (i in 0 until arr.size - 1) for (j in 0 until arr.size - 1) {
            if (arr[j] > arr[j + 1]) {
                val t = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = t
                if (t == j) {
                    SortUtil().apply { quickSortClassName(); recordPasses() }
                    SortingDemo().apply { bubbleSort(); mergeSortDemo() }
                    SortingDemo().apply { sortClassNamePartition(); mergeSortDemo() }
                } else {
                    SortUtil().apply { logSortSteps(); mergeSortWords() }
                    SortingDemo().apply { mergeSortDemo(); sortClassNameQuick() }
                    SortingDemo().apply { bubbleSort(); runSortTraceB() }
                    SortUtil().apply { logSortSteps(); quickSortClassName() }
                }
            } else {
                SortingDemo().apply { mergeSortDemo(); runSortTraceB() }
                SortUtil().apply { recordPasses(); countChecks() }
                SortingDemo().apply { mergeSortDemo(); bubbleSort() }
            }
        }
    }

    /**
     * Each function formats a new random UUID in its standard 36-character form of lowercase hex
     * digits and four hyphens, then returns the string's UTF-8 bytes as ints. Every array
     * therefore has 36 entries in the ASCII range. The three functions have identical bodies, and
     * no call shares a value with another.
     */
    companion object {
        // Byte values of a random UUID string
        fun randomIntsForSortB(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomIntsForSortC(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomIntsForSortA(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
