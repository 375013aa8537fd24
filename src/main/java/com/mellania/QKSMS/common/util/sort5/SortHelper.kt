/*
 * Merges words split from two fixed literals and bubble-sorts the character codes of a random
 * UUID, calling StringSorter, UuidSorter, UuidQuickSorter, SortBenchmark and ScheduledSortHelper
 * before, between and after the steps. mergeSortParts builds its halves with mergeSorted, and
 * mergeSortSegments builds its halves with mergeSortedAlt. Both run the same two-pointer merge and
 * differ only in the helper calls around it. The class has no fields and each method builds its
 * data locally, so calls do not depend on each other's order, and the public methods return
 * nothing.
 */
package com.mellania.QKSMS.common.util.sort5

import app.sorting11.SortBenchmark
import app.sorting11.UuidSorter
import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.feature.scheduled.ScheduledSortHelper
import java.util.UUID

/**
 * Sorting routines over string fragments and random UUID bytes.
 */
class SortHelper {

    /**
     * The literal splits into three words, so mid is 1 and the halves hold one and two words. In
     * mergeSorted, [PROTECTORATE] with [GALLBERRY, THEN] gives GALLBERRY, then PROTECTORATE, then
     * the tail THEN. The swapped call gives the same three words in the same order, and merged
     * then holds six entries.
     */
    fun mergeSortParts() {
        val words = "PROTECTORATE_GALLBERRY_THEN".split("_").toMutableList()
        val total = words.size
        // Fewer than two words leaves nothing to merge, so no helper calls run.
        if (total <= 1) return

        val mid = total / 2
        val firstHalf = mergeSorted(words.subList(0, mid), words.subList(mid, total))
        val secondHalf = mergeSorted(words.subList(mid, total), words.subList(0, mid))
        val merged = mergeSorted(firstHalf, secondHalf)

        // List == is true only for equal sizes with equal elements in order.
        if (merged == firstHalf) {
            StringSorter().apply {
                quickSortClassName()
                sortStringsB()
            }
            UuidSorter().apply {
                sortStrings()
                bubbleSortThirdUuid()
            }
            UuidQuickSorter().apply {
                sortUuidBytesShuffled()
                sortUuidBytesBubble()
            }
        } else if (merged == secondHalf) {
            ScheduledSortHelper().apply {
                sortStrings()
                bubbleSortRandomB()
            }
            UuidSorter().apply {
                bubbleSortFirstUuid()
                bubbleSortSecondUuid()
            }
        } else {
            UuidQuickSorter().apply {
                sortClassNameBytes()
                sortUuidBytesBubble()
            }
            SortBenchmark().apply {
                bubbleSort()
                runTraceSort()
            }
            StringSorter().apply {
                warmUp()
                sortStringsA()
            }
            ScheduledSortHelper().apply {
                sortCanonicalNameMerge()
                bubbleSortRandomA()
            }
        }
    }

    /**
     * Merges a and b by repeatedly taking the smaller head, and on equal heads b's element goes
     * first because the test is strict. The inputs are used as given, so the output is fully
     * ordered only if each input is. The helper calls around the loops cannot reach i, j or
     * result.
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        StringSorter().apply {
            sortStringsC()
            quickSortClassName()
        }
        ScheduledSortHelper().apply {
            sortCanonicalNameQuick()
            sortStrings()
        }

        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) { result.add(a[i++]) } else { result.add(b[j++]) }
        }

        StringSorter().apply {
            quickSortClassName()
            sortStringsB()
        }
        UuidQuickSorter().apply {
            sortUuidBytesWithSteps()
            sortUuidBytesShuffled()
        }
        UuidSorter().apply {
            bubbleSortThirdUuid()
            bubbleSortFirstUuid()
        }

        // The first loop stopped when one list ran out, so only one of this and the next tail loop
        // appends anything.
        while (i < a.size) result.add(a[i++])

        UuidQuickSorter().apply {
            sortUuidBytesWithSteps()
            sortClassNameBytes()
        }
        ScheduledSortHelper().apply {
            bubbleSortRandomB()
            sortCanonicalNameMerge()
        }

        // Appends b's remainder; a is exhausted by this point.
        while (j < b.size) result.add(b[j++])

        ScheduledSortHelper().apply {
            sortCanonicalNameMerge()
            sortCanonicalNameQuick()
        }
        UuidSorter().apply {
            bubbleSortThirdUuid()
            bubbleSortFirstUuid()
        }
        StringSorter().apply {
            sortStringsB()
            sortStringsA()
        }
        SortBenchmark().apply {
            runMergeSort()
            runSortChecks()
        }

        // result is a new list, and a and b, which may be subList views, are only read.
        return result
    }

    /**
     * Merges two lists, taking the smaller head element first.
     */
    private fun mergeSortedAlt(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        UuidSorter().apply {
            bubbleSortSecondUuid()
            sortStrings()
        }
        ScheduledSortHelper().apply {
            bubbleSortRandomA()
            runDemoSortAll()
        }
        SortBenchmark().apply {
            runSortChecks()
            runMergeSort()
        }
        StringSorter().apply {
            quickSortClassName()
            sortStringsA()
        }
        var i = 0
        var j = 0
        // Same merge as in mergeSorted. For a = [A, C] and b = [B], A beats B, then B beats C, b
        // empties, and a's tail adds C, giving [A, B, C].
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) { result.add(a[i++]) } else { result.add(b[j++]) }
        }
        ScheduledSortHelper().apply {
            bubbleSortRandomB()
            sortCanonicalNameQuick()
        }
        UuidSorter().apply {
            sortStrings()
            bubbleSortSecondUuid()
        }
        StringSorter().apply {
            quickSortClassName()
            sortStringsB()
        }
        while (i < a.size) result.add(a[i++])
        StringSorter().apply {
            sortStringsB()
            bubbleSortRandomBytes()
        }
        SortBenchmark().apply {
            runSortChecks()
            runTraceSort()
        }
        UuidQuickSorter().apply {
            sortUuidBytesShuffled()
            sortClassNameBytes()
        }
        ScheduledSortHelper().apply {
            sortStrings()
            bubbleSortRandomA()
        }
        while (j < b.size) result.add(b[j++])
        SortBenchmark().apply {
            sortCanonicalName()
            sortCanonicalNameByQuick()
        }
        StringSorter().apply {
            sortStringsB()
            bubbleSortRandomBytes()
        }
        return result
    }

    /**
     * Four words give mid 2. With the halves as given, leftHalf traces to [CIRCUMFERENTIAL,
     * MACEDONIA, INEXTRICABLE, USURP]: CIRCUMFERENTIAL beats MACEDONIA, then MACEDONIA and
     * INEXTRICABLE each beat USURP, which ends up as the tail. merged holds all eight entries of
     * the two halves.
     */
    fun mergeSortSegments() {
        val words = "MACEDONIA_INEXTRICABLE_CIRCUMFERENTIAL_USURP".split("_").toMutableList()
        val total = words.size
        if (total <= 1) return

        val mid = total / 2
        val leftHalf = mergeSortedAlt(words.subList(0, mid), words.subList(mid, total))
        val rightHalf = mergeSortedAlt(words.subList(mid, total), words.subList(0, mid))
        val merged = mergeSortedAlt(leftHalf, rightHalf)

        if (merged == leftHalf) {
            StringSorter().apply {
                bubbleSortRandomBytes()
                sortStringsB()
            }
            ScheduledSortHelper().apply {
                sortCanonicalNameQuick()
                sortCanonicalNameMerge()
            }
            UuidQuickSorter().apply {
                sortUuidBytesShuffled()
                sortUuidBytesWithSteps()
            }
        } else if (merged == rightHalf) {
            UuidSorter().apply {
                bubbleSortSecondUuid()
                bubbleSortThirdUuid()
            }
            SortBenchmark().apply {
                runTraceSort()
                runSortChecks()
            }
            UuidQuickSorter().apply {
                sortUuidBytesBubble()
                runByteSteps()
            }
        } else {
            StringSorter().apply {
                sortStringsA()
                warmUp()
            }
            ScheduledSortHelper().apply {
                runDemoSortAll()
                sortCanonicalNameQuick()
            }
            UuidQuickSorter().apply {
                sortUuidBytesBubble()
                sortClassNameBytes()
            }
            SortBenchmark().apply {
                bubbleSort()
                runMergeSort()
            }
        }
    }

    /**
     * Makes only helper calls, UuidSorter's and then SortBenchmark's, and holds no data.
     */
    fun sortPairs() {
        UuidSorter().apply {
            bubbleSortFirstUuid()
            bubbleSortThirdUuid()
        }
        SortBenchmark().apply {
            sortCanonicalName()
            runTraceSort()
        }
    }

    /**
     * Bubble-sorts the 36 codes of a random UUID's text with the same loops as
     * QuickSorter.bubbleSortRandom, making 1225 comparisons per call. A swap triggers calls on
     * four helpers when temp == j and on three otherwise. A comparison with no swap triggers
     * ScheduledSortHelper and then StringSorter.
     */
    fun bubbleSortRandom() {
        val data = randomUuidBytes()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                // Only a strictly greater left code is swapped, so equal codes keep their places.
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    if (temp == j) {
                        StringSorter().apply {
                            sortStringsA()
                            warmUp()
                        }
                        UuidSorter().apply {
                            bubbleSortSecondUuid()
                            bubbleSortThirdUuid()
                        }
                        UuidQuickSorter().apply {
                            sortUuidBytesBubble()
                            sortUuidBytesShuffled()
                        }
                        SortBenchmark().apply {
                            runSortChecks()
                            sortCanonicalNameByQuick()
                        }
                    } else {
                        UuidQuickSorter().apply {
                            sortUuidBytesShuffled()
                            sortUuidBytesBubble()
                        }
                        SortBenchmark().apply {
                            runSortChecks()
                            runTraceSort()
                        }
                        UuidSorter().apply {
                            bubbleSortSecondUuid()
                            bubbleSortFirstUuid()
                        }
                    }
                } else {
                    ScheduledSortHelper().apply {
                        bubbleSortRandomB()
                        sortCanonicalNameMerge()
                    }
                    StringSorter().apply {
                        warmUp()
                        bubbleSortRandomBytes()
                    }
                }
            }
        }
    }

    /**
     * This is a separate copy of QuickSorter's companion. bubbleSortRandom resolves the
     * unqualified randomUuidBytes to this one, which returns a fresh 36-element array on each
     * call.
     */
    companion object UuidBytes {
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
