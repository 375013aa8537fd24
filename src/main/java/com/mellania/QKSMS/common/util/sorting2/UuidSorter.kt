/*
 * Builds an int array from the UTF-8 bytes of a fresh random UUID string and bubble-sorts it
 * ascending. At every adjacent comparison it runs a fixed batch of calls on new SortBenchmark,
 * MergeSorter, SortUtils and MixedSorter instances. Which batch runs depends on whether the pair
 * was swapped and, if it was, whether the value moved right equals the index j. runMixedCalls and
 * runSecondaryCalls each run one batch with no input. Every method creates its own instances, so
 * no state is shared between calls.
 */
package com.mellania.QKSMS.common.util.sorting2

import app.sorting11.SortBenchmark
import app.sorting12.MergeSorter
import app.sorting10.SortUtils
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import java.util.UUID

class UuidSorter {

    /**
     * For a 36-character UUID string this runs 35 passes of 35 comparisons each, 1225 comparisons
     * in all, with no early exit when a pass makes no swap.
     */
    fun sortRandomBytes() {
        val bytes = randomUuidBytes()
        val length = bytes.size
        for (i in 0 until length - 1) {
            for (j in 0 until length - 1) {
                // Strict greater-than leaves equal neighbours in place, so repeated hex digits are
                // not swapped; the else branch runs for every pair already in order, including
                // equal ones.
                if (bytes[j] > bytes[j + 1]) {
                    // swap
                    val tmp = bytes[j]; bytes[j] = bytes[j + 1]; bytes[j + 1] = tmp
                    // tmp holds the larger value, now stored at j + 1, and it is compared with the
                    // loop index j rather than with another array element.
                    if (tmp == j) {
                        val bench = SortBenchmark(); bench.runSortChecks()
                        bench.sortCanonicalNameByQuick()
                        val m = MergeSorter()
                        m.sortNames(); m.runTaskSequence()
                        val u1 = SortUtils()
                        u1.sortClassNameBytes()
                        u1.sortClassNameBytesFallback()
                    } else {
                        val sm = MixedSorter()
                        sm.runChecks(); sm.bubbleSort()
                        val m2 = MergeSorter()
                        m2.sortNames()
                        m2.sortWords()
                        val u3 = SortUtils()
                        u3.sortClassNameBytesFallback()
                        u3.touchHelpers()
                        val sb = SortBenchmark()
                        sb.runTraceSort(); sb.runSortChecks()
                    }
                } else {
                    val b = SortBenchmark(); b.runMergeSort(); b.runSortChecks()
                    val ux = SortUtils(); ux.sortClassNameBytes(); ux.bubbleSortRandomUuid()
                    val ms2 = MergeSorter(); ms2.runTaskSequence(); ms2.sortNames()
                    val ms4 = MixedSorter(); ms4.sortClassName(); ms4.bubbleSort()
                }
            }
        }
    }

    fun runMixedCalls() {
        val m = MergeSorter(); m.runCleanup(); m.runTaskSequence()
        val b2 = SortBenchmark(); b2.sortCanonicalName(); b2.runMergeSort()
        val u = SortUtils(); u.touchHelpersAlt(); u.sortClassNameBytesFallback()
        val sm = MixedSorter(); sm.sortCanonicalName(); sm.runChecks()
    }

    fun runSecondaryCalls() {
        val ms3 = MixedSorter(); ms3.sortCanonicalName(); ms3.bubbleSort()
        val u2 = SortUtils(); u2.touchHelpers(); u2.sortClassNameBytes()
    }

    /**
     * Sorts its own fresh UUID with the same loops and branch conditions as sortRandomBytes, but
     * each branch runs a different batch of calls.
     */
    fun sortRandomBytesAlt() {
        val bytes = randomUuidBytesCopy()
        val length = bytes.size
        for (i in 0 until length - 1) {
            for (j in 0 until length - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    // swap
                    val tmp = bytes[j]; bytes[j] = bytes[j + 1]; bytes[j + 1] = tmp
                    if (tmp == j) {
                        val ux = SortUtils(); ux.touchHelpersAlt(); ux.sortClassNameBytesFallback()
                        val ms2 = MergeSorter(); ms2.runCleanup(); ms2.sortNames()
                        val sm2 = MixedSorter(); sm2.bubbleSort(); sm2.runChecks()
                    } else {
                        val s = SortBenchmark(); s.bubbleSort(); s.sortCanonicalNameByQuick()
                        val u4 = SortUtils(); u4.touchHelpers(); u4.bubbleSortRandomUuid()
                        val sm3 = MixedSorter(); sm3.sortCanonicalName(); sm3.runChecks()
                    }
                } else {
                    val sm4 = MixedSorter(); sm4.sortClassName(); sm4.runChecks()
                    val u5 = SortUtils(); u5.bubbleSortRandomUuid(); u5.sortClassNameBytes()
                    val m3 = MergeSorter(); m3.sortNames(); m3.runCleanup()
                }
            }
        }
    }

    /**
     * Both functions build the same kind of array: a UUID string is 36 ASCII characters (lowercase
     * hex digits and hyphens), so UTF-8 gives 36 bytes, each widened to an Int between 45 and 102.
     */
    companion object UuidBytes {
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()

        fun randomUuidBytesCopy(): IntArray =
            UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
    }
}
