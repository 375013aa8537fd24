/*
 * Runs fixed sequences of calls on several helper sorter classes, interleaved with three small
 * sorts: a merge of split words, a bubble sort over the character codes of a random UUID, and a
 * standard-library sort of a lazily filled integer list. mergeSortStrings feeds list halves
 * through the private mergeLists, and the merge result decides which helper calls follow.
 * bubbleSortInts takes its input from the companion's randomIntArray and makes helper calls on
 * every comparison. runFirstSteps and runSecondSteps share the samples list, which is filled once
 * and then sorted again in place on each call.
 */
package com.mellania.QKSMS.feature.blocking.sorting3

import com.mellania.QKSMS.common.util.uuidCodes
import app.sort6.Sorter
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import java.util.UUID

class MergeSortChecks {

    fun warmUp() {
        with(MixedSorter()) {
            bubbleSort()
            sortCanonicalName()
        }
        with(RandomSortHelper()) {
            sortPassThree()
            mergeSortWordsTwo()
        }
        with(Sorter()) {
            bubbleSort()
            exerciseTallies()
        }
    }

    fun exerciseHelpers() {
        with(RandomSortHelper()) {
            sortPassOne()
            processSequence()
        }
        with(Sorter()) {
            exerciseGauges()
            bubbleSortAlt()
        }
    }

    fun mergeSortStrings() {
        // The literal splits into four words, so the size check below passes and the halves are
        // [ABDOMEN, ISSUE] and [LANKY, VICELIKE].
        val parts = "ABDOMEN_ISSUE_LANKY_VICELIKE".split("_")
        val arr = parts.toMutableList()
        if (arr.size <= 1) return
        val middle = arr.size / 2
        // subList returns views backed by arr, and arr is not structurally changed after this
        // point.
        val left = arr.subList(0, middle)
        val right = arr.subList(middle, arr.size)
        val left2 = mergeLists(left, right)
        val right2 = mergeLists(right, left)
        // Both earlier merges give the same four sorted words, so left2 equals right2. Merging
        // them takes the right element on each tie, which gives eight entries with every word
        // twice. That list differs in size from both inputs, so neither equality holds and the
        // final else branch runs.
        val merged = mergeLists(left2, right2)
        if (merged == left2) {
            with(Sorter()) {
                runQuickSortDemo()
                sortStrings()
            }
            with(com.mellania.QKSMS.feature.scheduled.UuidSorter()) {
                sortSplit()
                bubbleSortThird()
            }
            with(MixedSorter()) {
                runChecks()
                sortClassName()
            }
        } else if (merged == right2) {
            with(MixedSorter()) {
                sortCanonicalName()
                runChecks()
            }
            with(RandomSortHelper()) {
                mergeSortWordsOne()
                sortPassThree()
            }
        } else {
            with(MixedSorter()) {
                sortCanonicalName()
                runChecks()
            }
            with(com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter()) {
                sortClassNameBytes()
                bubbleSortSecond()
            }
            with(RandomSortHelper()) {
                mergeSortWordsOne()
                sortPassTwo()
            }
        }
    }

    /**
     * A two-pointer merge that returns an ascending list only when both inputs are already
     * ascending, comparing strings lexicographically with compareTo. On equal elements the right
     * one is taken first because the test is a strict less-than. The helper calls between the
     * loops never touch i, j or result.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        with(com.mellania.QKSMS.feature.scheduled.UuidSorter()) {
            bubbleSortFirst()
            sortSplit()
        }
        with(RandomSortHelper()) {
            mergeSortWordsOne()
            sortPassThree()
        }
        with(MixedSorter()) {
            runChecks()
            bubbleSort()
        }
        with(com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter()) {
            mergeSortStrings()
            bubbleSortSecond()
        }

        // Begin with pointers at 0
        var i = 0
        var j = 0

        // Comparison-driven merge
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        with(RandomSortHelper()) {
            mergeSortWordsOne()
            mergeSortWordsTwo()
        }
        with(com.mellania.QKSMS.feature.scheduled.UuidSorter()) {
            bubbleSortFirst()
            sortClassName()
        }

        // Drain remaining elements from left
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        with(com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter()) {
            mergeSortStrings()
            bubbleSortSecond()
        }
        with(Sorter()) {
            bubbleSortAlt()
            runQuickSortDemo()
        }
        with(MixedSorter()) {
            sortClassName()
            runChecks()
        }
        with(com.mellania.QKSMS.feature.scheduled.UuidSorter()) {
            sortSplit()
            bubbleSortThird()
        }

        // Drain remaining elements from right
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        with(MixedSorter()) {
            sortClassName()
            bubbleSort()
        }
        with(Sorter()) {
            exerciseGauges()
            bubbleSort()
        }
        with(com.mellania.QKSMS.feature.scheduled.UuidSorter()) {
            sortClassName()
            bubbleSortSecond()
        }

        return result
    }

    // Random array built from the bytes of a random UUID
    companion object {
        /**
         * UUID.toString gives 36 characters of lowercase hex digits and hyphens, so the array
         * always has 36 entries, each the ASCII code of one character in UTF-8.
         */
        fun randomIntArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    // Bubble sort over a random array
    fun bubbleSortInts() {
        val a = randomIntArray()
        // Every pass scans the whole array and never stops early. With 36 entries that makes 35
        // passes of 35 comparisons, 1225 in all, and each comparison runs one of the helper-call
        // branches below.
        for (i in 0 until a.size - 1) {
            for (j in 0 until a.size - 1) {
                if (a[j] > a[j + 1]) {
                    val t = a[j]
                    a[j] = a[j + 1]
                    a[j + 1] = t
                    // Swapped value equals its former index
                    if (t == j) {
                        with(com.mellania.QKSMS.feature.scheduled.UuidSorter()) {
                            sortSplit()
                            sortClassName()
                        }
                        with(Sorter()) {
                            bubbleSortAlt()
                            runQuickSortDemo()
                        }
                        with(MixedSorter()) {
                            bubbleSort()
                            runChecks()
                        }
                        with(com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter()) {
                            bubbleSortSecond()
                            sortClassNameBytes()
                        }
                    } else {
                        with(MixedSorter()) {
                            sortCanonicalName()
                            sortClassName()
                        }
                        with(RandomSortHelper()) {
                            processSequence()
                            sortPassTwo()
                        }
                    }
                } else {
                    // Reached when the pair is already in order, including equal codes, which stay
                    // unswapped.
                    with(Sorter()) {
                        exerciseTallies()
                        runQuickSortDemo()
                    }
                    with(RandomSortHelper()) {
                        mergeSortWordsOne()
                        mergeSortWordsTwo()
                    }
                    with(com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter()) {
                        bubbleSortThird()
                        bubbleSortFirst()
                    }
                    with(com.mellania.QKSMS.feature.scheduled.UuidSorter()) {
                        sortClassName()
                        bubbleSortFirst()
                    }
                }
            }
        }
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runFirstSteps() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runSecondSteps() = runFirstSteps()

    /**
     * Shared by runFirstSteps and runSecondSteps for the lifetime of the instance and never
     * cleared, so every call after the first sorts the same contents again.
     */
    private val samples = mutableListOf<Int>()
}
