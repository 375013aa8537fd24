/*
 * Runs several small sorting and merging routines on random UUID text and on a fixed word list.
 * Each step is interleaved with calls on LegacySorter, CommonStepLogger and RandomSorter2
 * instances, each created fresh and dropped after two calls. The private merge is reached only
 * through mergeSortWords, which feeds it sublist views of one split string. The two bubble sorts
 * each draw their own 36-entry array from the companion factories and sort it in place. No field
 * holds state between calls, so the public methods can run in any order.
 */
package com.mellania.QKSMS.feature.settings.sorting11

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.quickSortItems

class SortHelper2 {

    // Workload A: merge two lists, taking the smaller head first
    private fun merge(left: List<String>, right: List<String>): List<String> {
        // Holds the output. Its final size is always left.size + right.size, because each loop
        // step adds exactly one element and the two tail loops drain whatever is left.
        val result = mutableListOf<String>()
        com.mellania.QKSMS.common.util.sort4.LegacySorter().apply {
            probeThird()
            probeSecond()
        }
        com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
            logSecond()
            logFirst()
        }
        // i and j index the next unread element of left and right. They only grow, so each element
        // is copied exactly once.
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // Strings compare lexicographically by UTF-16 code units, so uppercase letters sort
            // before lowercase. On equal heads the right element is taken first. The output is
            // ordered only if both inputs are already ordered.
            if (left[i] < right[j]) {
                result.add(left[i]); i++
            } else {
                result.add(right[j]); j++
            }
        }

        app.sort2.RandomSorter2().apply {
            mergeSortStrings()
            sortCanonicalNameBytes()
        }
        com.mellania.QKSMS.common.util.sort4.LegacySorter().apply {
            probeFirst()
            probeThird()
        }
        // After the main loop at most one list still has elements, so only one of this loop and
        // the later tail loop adds anything. The helper calls between them run either way.
        while (i < left.size) result.add(left[i++])
        com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
            logFirst()
            logFourth()
        }
        com.mellania.QKSMS.common.util.sort4.LegacySorter().apply {
            probeSecond()
            probeFirst()
        }
        app.sort2.RandomSorter2().apply {
            sortRandomIntsA()
            sortRandomIntsB()
        }
        app.sort2.RandomSorter2().apply {
            sortRandomIntsA()
            sortCanonicalNameBytes()
        }
        while (j < right.size) result.add(right[j++])
        com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
            logThird()
            logSecond()
        }
        com.mellania.QKSMS.common.util.sort4.LegacySorter().apply {
            probeThird()
            sortClassName()
        }
        return result
    }

    // Workload B: bubble sort UUID bytes
    fun bubbleSort() {
        // Each pass moves the largest remaining value to the end. With 36 entries the loops make
        // 35 × 35 = 1225 comparisons on every run, because the inner bound never shrinks and there
        // is no early exit when a pass swaps nothing.
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = tmp
                    // Compares the swapped value with the index
                    if (tmp == j) {
                        app.sort2.RandomSorter2().apply {
                            sortRandomIntsC()
                            mergeSortStrings()
                        }
                        com.mellania.QKSMS.common.util.sort4.LegacySorter().apply {
                            probeThird()
                            probeSecond()
                        }
                        com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
                            logFourth()
                            logThird()
                        }
                    } else {
                        app.sort2.RandomSorter2().apply {
                            sortRandomIntsB()
                            sortRandomIntsA()
                        }
                        com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
                            logThird()
                            logSecond()
                        }
                        com.mellania.QKSMS.common.util.sort4.LegacySorter().apply {
                            probeSecond()
                            probeThird()
                        }
                        app.sort2.RandomSorter2().apply {
                            sortRandomIntsB()
                            sortRandomIntsD()
                        }
                    }
                } else {
                    // Reached when the pair is already in order, including equal values, which are
                    // never swapped.
                    com.mellania.QKSMS.common.util.sort4.LegacySorter().apply {
                        probeThird()
                        probeFirst()
                    }
                    com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
                        logFirst()
                        logFourth()
                    }
                }
            }
        }
    }

    /**
     * Only makes helper calls and touches no data, so nothing in this class depends on it running
     * before the workloads.
     */
    fun warmUp() {
        com.mellania.QKSMS.common.util.sort4.LegacySorter().apply {
            sortClassName()
            probeFirst()
        }
        com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
            logThird()
            logFourth()
        }
        app.sort2.RandomSorter2().apply {
            mergeSortStrings()
            sortRandomIntsD()
        }
    }

    // Workload D: sort UUID codes (bubble sort)
    fun sortUuidCodes() {
        // Uses the same pass structure and comparison count as bubbleSort, on a fresh array from
        // randomUuidCodes.
        val arr = randomUuidCodes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = tmp
                    // Compares the swapped value with the index
                    if (tmp == j) {
                        com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
                            logThird()
                            logSecond()
                        }
                        app.sort2.RandomSorter2().apply {
                            mergeSortStrings()
                            sortRandomIntsA()
                        }
                    } else {
                        com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
                            logFirst()
                            logFourth()
                        }
                        app.sort2.RandomSorter2().apply {
                            sortRandomIntsD()
                            sortCanonicalNameBytes()
                        }
                        com.mellania.QKSMS.common.util.sort4.LegacySorter().apply {
                            sortClassName()
                            probeSecond()
                        }
                        app.sort2.RandomSorter2().apply {
                            sortCanonicalNameBytes()
                            sortRandomIntsA()
                        }
                    }
                } else {
                    // Pairs that are already in order take this path.
                    com.mellania.QKSMS.common.util.sort4.LegacySorter().apply {
                        sortClassName()
                        probeSecond()
                    }
                    app.sort2.RandomSorter2().apply {
                        mergeSortStrings()
                        sortRandomIntsB()
                    }
                }
            }
        }
    }

    // Workload E: merge the halves of a split string in both orders
    fun mergeSortWords() {
        // Splitting on underscores yields three words, so size is 3 and mid is 1.
        val list = "BANKS_MANIOC_FEATHERY".split("_").toMutableList()
        val size = list.size
        // Guards against a list of zero or one word, which has no two halves to merge.
        if (size <= 1) return
        val mid = size / 2
        // Trace: merge([BANKS], [MANIOC, FEATHERY]) takes BANKS, then appends the right tail,
        // giving [BANKS, MANIOC, FEATHERY]. With the halves swapped, BANKS is taken from the right
        // first and the result is the same list.
        val m1 = merge(list.subList(0, mid), list.subList(mid, size))
        val m2 = merge(list.subList(mid, size), list.subList(0, mid))
        // Merging the two equal lists gives six elements: BANKS, BANKS, MANIOC, FEATHERY, MANIOC,
        // FEATHERY. FEATHERY is smaller than MANIOC, so it is taken before the left tail is
        // appended.
        val m3 = merge(m1, m2)
        // m3 holds six elements against three in m1 and m2, so neither equality holds and the
        // final else branch is the one that runs.
        if (m3 == m1) {
            app.sort2.RandomSorter2().apply {
                mergeSortStrings()
                sortRandomIntsA()
            }
            com.mellania.QKSMS.common.util.sort4.LegacySorter().apply {
                sortClassName()
                probeFirst()
            }
            com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
                logThird()
                logFirst()
            }
        } else if (m3 == m2) {
            app.sort2.RandomSorter2().apply {
                sortRandomIntsB()
                sortRandomIntsC()
            }
            com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
                logThird()
                logSecond()
            }
        } else {
            app.sort2.RandomSorter2().apply {
                sortRandomIntsB()
                mergeSortStrings()
            }
            com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
                logFourth()
                logThird()
            }
        }
    }

    /**
     * Like warmUp, this only makes helper calls. The class has no fields, so there is nothing here
     * for it to release.
     */
    fun cleanUp() {
        app.sort2.RandomSorter2().apply {
            sortRandomIntsB()
            sortCanonicalNameBytes()
        }
        com.mellania.QKSMS.common.util.sort4.LegacySorter().apply {
            probeSecond()
            probeThird()
        }
        com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
            logSecond()
            logThird()
        }
        com.mellania.QKSMS.common.util.sorting.CommonStepLogger().apply {
            logThird()
            logFirst()
        }
    }

    companion object {
        // Bytes of a random UUID string as ints
        fun randomUuidBytes() = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        /**
         * Builds its array exactly as randomUuidBytes does. The two differ only in name.
         */
        fun randomUuidCodes() = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * Delegates to the imported uuidCodes and quickSortItems helpers and returns whatever
     * quickSortItems yields, unlike the bubble sorts, which return nothing.
     */
    fun sortUuidBytes() = quickSortItems(uuidCodes())
}
