/*
 * Runs bubble-sort passes over the character codes of a random UUID string, and at every
 * comparison creates new QuickSortSampler and QuickSorter instances and calls a fixed pair of
 * their methods. The branch that runs depends on whether the comparison swapped and on how the
 * swapped value compares with the loop index. The three sortUuidBytes variants differ only in
 * which companion generator feeds them and which calls each branch makes. runSequence makes its
 * calls without any data, and the class keeps no state, so its methods can be called in any order.
 */
package com.mellania.QKSMS.feature.blocking.sorting2

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.compose.sort.QuickSortSampler
import com.mellania.QKSMS.feature.qkreply.QuickSorter
import java.util.UUID

class BubbleSortDemo {

    fun sortUuidBytesC() {
        // A UUID string is 36 ASCII characters, so data holds 36 codes, from 45 for the hyphen up
        // to 102 for 'f'.
        val data = uuidBytesThird()
        // The inner loop scans every adjacent pair on each pass instead of shrinking by i. With 36
        // codes that is 35 passes of 35 comparisons, 1225 in all, and each comparison runs exactly
        // one of the three call groups.
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                // Swaps only when the left code is strictly greater, so equal codes such as
                // repeated hex digits keep their order and take the no-swap branch.
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp
                    // After the swap, tmp holds the larger code, now at j + 1, and it is compared
                    // with the index j rather than with a neighbouring code.
                    if (tmp == j) {
                        QuickSortSampler().apply { mergeSortWords(); runDemoOne() }; QuickSorter().apply { bubbleSortUuidBytesSecond(); runDemo() }
                    } else {
                        QuickSorter().apply { sortClassNameBytes(); runDemo() }; QuickSortSampler().apply { runDemoOne(); bubbleSort() }; QuickSortSampler().apply { mergeSortWords(); bubbleSort() }
                    }
                } else {
                    QuickSortSampler().apply { runDemoTwo(); mergeSortWords() }; QuickSortSampler().apply { runDemoOne(); runDemoThree() }; QuickSorter().apply { bubbleSortUuidBytesFirst(); sortClassNameBytes() }; QuickSortSampler().apply { runDemoThree(); bubbleSort() }
                }
            }
        }
    }

    fun sortUuidBytesB() {
        // Uses the same loop as sortUuidBytesC but draws from uuidBytesSecond, and each branch
        // makes different helper calls.
        val data = uuidBytesSecond()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp
                    if (tmp == j) {
                        QuickSortSampler().apply { mergeSortWords(); runDemoTwo() }; QuickSorter().apply { sortClassNameBytes(); bubbleSortUuidBytesFirst() }
                    } else {
                        QuickSortSampler().apply { bubbleSort(); sortClassNameBytes() }; QuickSorter().apply { bubbleSortUuidBytesFirst(); bubbleSortUuidBytesSecond() }
                    }
                } else {
                    QuickSorter().apply { bubbleSortUuidBytesFirst(); runDemo() }; QuickSortSampler().apply { runDemoThree(); mergeSortWords() }; QuickSortSampler().apply { runDemoOne(); mergeSortWords() }
                }
            }
        }
    }

    /**
     * Each apply block acts on its own new instance, so nothing carries over from one call pair to
     * the next.
     */
    fun runSequence() {
        QuickSortSampler().apply { runDemoThree(); bubbleSort() }
        QuickSorter().apply { bubbleSortUuidBytesFirst(); bubbleSortUuidBytesSecond() }
        QuickSortSampler().apply { runDemoThree(); bubbleSort() }
        QuickSortSampler().apply { bubbleSort(); sortClassNameBytes() }
    }

    fun sortUuidBytesA() {
        // Uses the same loop again, fed by uuidBytesFirst.
        val data = uuidBytesFirst()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp
                    if (tmp == j) {
                        QuickSorter().apply { runDemo(); sortClassNameBytes() }; QuickSortSampler().apply { bubbleSort(); sortClassNameBytes() }; QuickSortSampler().apply { mergeSortWords(); runDemoOne() }
                    } else {
                        QuickSorter().apply { bubbleSortUuidBytesFirst(); runDemo() }; QuickSortSampler().apply { runDemoTwo(); bubbleSort() }
                    }
                } else {
                    QuickSortSampler().apply { mergeSortWords(); runDemoTwo() }; QuickSortSampler().apply { runDemoThree(); runDemoOne() }
                }
            }
        }
    }

    // Bytes of a random UUID's string form, widened to ints.
    companion object UuidBytes {
        /**
         * Each generator calls UUID.randomUUID on its own, so every sort method gets codes that
         * are independent of the others.
         */
        fun uuidBytesFirst() = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        fun uuidBytesSecond() = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        fun uuidBytesThird() = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortUuidBytesD() = uuidCodes().sort()
}
