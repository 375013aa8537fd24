/*
 * Bubble-sorts the byte codes of a random UUID string, and after each adjacent comparison invokes
 * methods on RandomUuidSorter, QuickMergeSorter and SortBenchmark instances. Which methods run
 * depends on whether the pair was swapped and, if so, on the swapped value. runChecks and
 * runExtendedChecks call fixed sequences on fresh instances. No state is shared between calls,
 * since every call builds its own list and sorter objects.
 */
package com.mellania.QKSMS.common.util.sort3

import com.mellania.QKSMS.feature.blocking.sorting4.random.uuid.RandomUuidSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import java.util.UUID

class BubbleSortDemo {

    fun runBubbleSort() {
        // A UUID string has 36 characters (hex digits and four hyphens), so the list holds 36
        // ASCII codes.
        val A = randomUuidBytes().toMutableList()


        // With 36 elements, both loops run indices 0 to 34. That gives 35 passes of 35
        // comparisons, and every pass rescans the whole list.
        for (i in 0..A.size - 2) {
            for (j in 0..A.size - 2) {
                // The pair is swapped only when strictly greater, so equal codes keep their order.
                if (A[j] > A[j + 1]) {
                    val tmp = A[j]
                    A[j] = A[j + 1]
                    A[j + 1] = tmp

                    // Here a byte value is compared with an index. For example, a 48 ('0') swapped
                    // out at j = 48 takes this branch, which is only reachable for values below
                    // 35.
                    if (tmp == j) {
                        RandomUuidSorter().run {
                            bubbleSortUuid()
                            sortClassNameBytes3()
                        }
                        QuickMergeSorter().run {
                            runSelfCheck()
                            quickSortClassNameAlt()
                        }
                        SortBenchmark().run {
                            sortTokens()
                            sortWords()
                        }
                        RandomUuidSorter().run {
                            sortClassNameBytes3()
                            emitReport()
                        }
                    } else {
                        SortBenchmark().run {
                            sortWords()
                            bubbleSort()
                        }
                        RandomUuidSorter().run {
                            quickSortUuid()
                            bubbleSortUuid()
                        }
                    }
                } else {
                    QuickMergeSorter().run {
                        bubbleSortRandomArray()
                        mergeSortWords()
                    }
                    SortBenchmark().run {
                        sortTokens()
                        sortClassName()
                    }
                    RandomUuidSorter().run {
                        quickSortUuid()
                        bubbleSortUuid()
                    }
                }
            }
        }
    }

    fun runChecks() {
        RandomUuidSorter().run {
            bubbleSortUuid()
            sortClassNameBytes3()
        }
        SortBenchmark().run {
            sortNumbers()
            sortClassName()
        }
    }

    fun runExtendedChecks() {
        RandomUuidSorter().run {
            sortClassNameBytes3()
            quickSortUuid()
        }
        SortBenchmark().run {
            sortWords()
            sortNumbers()
        }
        QuickMergeSorter().run {
            mergeSortWords()
            bubbleSortRandomArray()
        }
    }

    companion object {
        /**
         * Each call draws a new UUID, so the input differs between runs.
         */
        fun randomUuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
