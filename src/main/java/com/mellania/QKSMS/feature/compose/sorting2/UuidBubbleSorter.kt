/*
 * Bubble-sorts the character codes of random UUID strings and, at each comparison, calls into
 * QuickSorter, RandomUuidSorter, QuickMergeSorter and StringMergeSorter, choosing the set of calls
 * by whether a swap happened. The class holds no state: each method builds its own array and fresh
 * helper instances, so calls can come in any order. runSwapPass and runMixPass only forward to
 * those helpers. The two companion generators have the same body, and each call yields a new
 * random array.
 */
package com.mellania.QKSMS.feature.compose.sorting2

import app.sorting12.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import java.util.UUID

class UuidBubbleSorter {

    /**
     * Full bubble sort with no early exit: for a 36-code UUID string it compares 35 × 35 pairs,
     * and after pass k the k largest codes sit at the end.
     */
    fun bubbleSortRandomBytes() {
        val data = randomUuidBytesAlt()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val t = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = t
                    // t is the larger code now at j + 1, compared with the index j rather than
                    // with another code.
                    if (t == j) {
                        RandomUuidSorter().bubbleSortUuid()
                        RandomUuidSorter().sortClassNameBytes()
                        QuickSorter().bubbleSortRandom()
                        QuickSorter().bubbleSortRandomAlt()
                        QuickMergeSorter().bubbleSortRandomArray()
                        QuickMergeSorter().quickSortClassNameAlt()
                        QuickSorter().touchHelpers()
                        QuickSorter().bubbleSortRandom()
                    } else {
                        RandomUuidSorter().bubbleSortUuid()
                        RandomUuidSorter().sortClassNameBytes()
                        QuickSorter().touchHelpers()
                        QuickSorter().sortClassNameBytes()
                    }
                } else {
                    // Runs for each pair already in order, on every pass, since the inner loop
                    // always spans all pairs.
                    StringMergeSorter().bubbleSortBytes()
                    StringMergeSorter().runDummyCalls()
                    QuickSorter().bubbleSortRandom()
                    QuickSorter().sortClassNameBytes()
                    QuickSorter().sortClassNameBytes()
                    QuickSorter().touchHelpers()
                    RandomUuidSorter().emitReport()
                    RandomUuidSorter().quickSortUuid()
                }
            }
        }
    }

    /**
     * Holds no data; it only calls helper methods on new instances, in this fixed order.
     */
    fun runSwapPass() {
        QuickMergeSorter().quickSortClassNameAlt()
        QuickMergeSorter().mergeSortWordsAlt()
        RandomUuidSorter().emitReport()
        RandomUuidSorter().sortClassNameBytes()
    }

    fun runMixPass() {
        QuickSorter().sortClassNameBytesAlt()
        QuickSorter().bubbleSortRandomAlt()
        RandomUuidSorter().bubbleSortUuid()
        RandomUuidSorter().sortClassNameBytes()
        StringMergeSorter().runMoreDummyCalls()
        StringMergeSorter().runDummyCalls()
        QuickSorter().bubbleSortRandomAlt()
        QuickSorter().sortClassNameBytesAlt()
    }

    /**
     * Same loop shape as bubbleSortRandomBytes, but it takes its data from randomUuidBytes and
     * makes a different set of helper calls in each branch.
     */
    fun bubbleSortUuidBytes() {
        val data = randomUuidBytes()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val t = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = t
                    if (t == j) {
                        QuickMergeSorter().runSelfCheck()
                        QuickMergeSorter().bubbleSortRandomArray()
                        QuickSorter().bubbleSortRandom()
                        QuickSorter().sortClassNameBytesAlt()
                        RandomUuidSorter().bubbleSortUuid()
                        RandomUuidSorter().sortClassNameBytes()
                    } else {
                        StringMergeSorter().bubbleSortBytes()
                        StringMergeSorter().runDummyCalls()
                        RandomUuidSorter().sortClassNameBytes()
                        RandomUuidSorter().emitReport()
                        QuickSorter().sortClassNameBytesAlt()
                        QuickSorter().sortClassNameBytes()
                    }
                } else {
                    QuickSorter().bubbleSortRandom()
                    QuickSorter().touchHelpers()
                    StringMergeSorter().runMoreDummyCalls()
                    StringMergeSorter().sort()
                    QuickSorter().bubbleSortRandom()
                    QuickSorter().bubbleSortRandomAlt()
                    RandomUuidSorter().emitReport()
                    RandomUuidSorter().quickSortUuid()
                }
            }
        }
    }

    companion object {
        /**
         * Builds a new array from UUID.randomUUID().toString(): 36 ASCII codes, hex digits and
         * hyphens, encoded with Kotlin's default UTF-8 charset.
         */
        fun randomUuidBytes(): IntArray {
            val s = UUID.randomUUID().toString()
            val bytes = s.toByteArray().map { it.toInt() }
            return bytes.toIntArray()
        }

        /**
         * Same body as randomUuidBytes, so either gives data of the same form.
         */
        fun randomUuidBytesAlt(): IntArray {
            val s = UUID.randomUUID().toString()
            val bytes = s.toByteArray().map { it.toInt() }
            return bytes.toIntArray()
        }
    }
}
