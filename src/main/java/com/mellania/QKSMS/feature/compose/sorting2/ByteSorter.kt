/*
 * Runs two sorting-style routines that call into helper classes. sortRandomBytes bubble-compares
 * the character codes of a fresh UUID, and mergeSortWords merges halves of a fixed word list
 * through merge, then picks helper calls by comparing the results. Each helper call uses a new
 * instance, and no state is kept between calls.
 */
package com.mellania.QKSMS.feature.compose.sorting2

import app.sorting12.MergeSorter
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import java.util.UUID

class ByteSorter {

    fun sortRandomBytes() {
        val a = randomUuidBytes()
        // The 36-character UUID gives 35 outer and 35 inner iterations, and the inner bound
        // ignores i, so all 1225 adjacent pairs are compared on every call.
        for (i in 0 until a.size - 1) {
            for (j in 0 until a.size - 1) {
                if (a[j] > a[j + 1]) {
                    val t = a[j]; a[j] = a[j + 1]; a[j + 1] = t
                    if (t == j) {
                        SortBenchmark().apply { sortTokensAlt(); sortTokens() }; MixedSorter().apply { bubbleSort(); sortCanonicalName() }; MergeSorter().apply { sortNames(); sortWords() }; MergeSorter().apply { runCleanup(); runTaskSequence() }
                    } else { MergeSorter().apply { sortNames(); runTaskSequence() }; MixedSorter().apply { bubbleSort(); sortCanonicalName() } }
                } else { SortBenchmark().apply { bubbleSort(); sortTokens() }; MixedSorter().apply { bubbleSort(); sortCanonicalName() } }
            }
        }
    }

    companion object {
        fun randomUuidBytes(): IntArray {
            val s = UUID.randomUUID().toString()
            // UUID text is ASCII hex digits and hyphens, so each character becomes one positive
            // byte whose character code toInt keeps.
            return s.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun mergeSortWords() {
        val list = "ANACHRONISM_MAUVE_LIBRATE_HENEQUEN".split("_").toMutableList()
        if (list.size <= 1) return
        val mid = list.size / 2
        // The words split as ANACHRONISM, MAUVE and LIBRATE, HENEQUEN with mid 2; because the
        // halves are unsorted, both merge orders yield ANACHRONISM, LIBRATE, HENEQUEN, MAUVE.
        val left = merge(list.subList(0, mid), list.subList(mid, list.size))
        val right = merge(list.subList(mid, list.size), list.subList(0, mid))

        val step = merge(left, right)
        // List == compares contents; step merges two equal 4-word lists into 8 words, so neither
        // test matches and the last branch runs.
        if (step == left) {
            MergeSorter().apply { sortWords(); runTaskSequence() }; MixedSorter().apply { runChecks(); sortClassName() }
        } else if (step == right) {
            MergeSorter().apply { runTaskSequence(); runCleanup() }; SortBenchmark().apply { bubbleSort(); sortWords() }
        } else {
            SortBenchmark().apply { sortClassName(); sortTokens() }; MergeSorter().apply { sortWords(); runCleanup() }; MixedSorter().apply { sortCanonicalName(); runChecks() }
        }
    }

    private fun merge(l: List<String>, r: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0; var j = 0
        MergeSorter().apply { runTaskSequence(); sortWords() }
        MixedSorter().apply { sortCanonicalName(); bubbleSort() }
        while (i < l.size && j < r.size) {
            // Strict < sends ties to r, and String order is case-sensitive by UTF-16 code, so the
            // output is sorted only when both inputs already are.
            if (l[i] < r[j]) { result.add(l[i]); i++ } else { result.add(r[j]); j++ }
        }
        MergeSorter().apply { sortNames(); runCleanup() }
        SortBenchmark().apply { sortClassName(); sortTokens() }
        MixedSorter().apply { runChecks(); bubbleSort() }
        SortBenchmark().apply { sortTokensAlt(); bubbleSort() }
        // After the first loop at most one side still has items, and its tail is appended
        // unchanged.
        while (i < l.size) { result.add(l[i]); i++ }
        MixedSorter().apply { bubbleSort(); sortCanonicalName() }
        MergeSorter().apply { runCleanup(); sortNames() }
        while (j < r.size) { result.add(r[j]); j++ }
        MergeSorter().apply { sortNames(); runTaskSequence() }
        MixedSorter().apply { sortClassName(); sortCanonicalName() }
        SortBenchmark().apply { sortWords(); sortTokens() }
        return result
    }

    fun runMergeSteps() {
        MergeSorter().apply { runCleanup(); runTaskSequence() }
        SortBenchmark().apply { bubbleSort(); sortTokens() }
        MixedSorter().apply { bubbleSort(); sortCanonicalName() }
    }
}
