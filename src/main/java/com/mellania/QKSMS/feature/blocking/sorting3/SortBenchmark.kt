/*
 * Runs fixed sequences of calls on SortDemo, QuickSorter and SortHelper, merges the words of a
 * fixed key, and bubble sorts the character codes of a random UUID. mergeSortWords drives the
 * private merge three times and chooses a helper group by comparing the results. merge wraps a
 * two-pointer merge in helper calls. bubbleSortBytes gets its input from randomByteValues in the
 * companion object and runs a helper group at every comparison. No fields are shared, and every
 * helper call uses a new instance.
 */
package com.mellania.QKSMS.feature.blocking.sorting3

import app.sorting10.SortDemo
import app.sorting7.QuickSorter
import app.sort6.SortHelper
import java.util.UUID

/**
 * Merge sort over a fixed word list and bubble sort over the bytes of a random UUID.
 */
class SortBenchmark {

    fun warmUp() {
        SortDemo().apply {
            quickSortClassNameBytes()
            mergeSortWords()
        }
        QuickSorter().apply {
            sortClassNameBytes()
            bubbleSortUuid()
        }
        SortHelper().apply {
            sortWordList()
            runSortPassThree()
        }
        SortHelper().apply {
            runSortPassThree()
            runSortPassOne()
        }
    }

    fun runSortScenario() {
        SortHelper().apply {
            runMixedSteps()
            sortWordList()
        }
        SortDemo().apply {
            exerciseClasses()
            quickSortClassNameBytesCopy()
        }
        QuickSorter().apply {
            bubbleSortUuid()
            sortIntegers()
        }
        QuickSorter().apply {
            sortClassNameBytes()
            bubbleSortUuidAlt()
        }
    }

    fun settle() {
        SortHelper().apply {
            runSortPassOne()
            runSortPassTwo()
        }
        QuickSorter().apply {
            sortIntegers()
            bubbleSortUuidAlt()
        }
        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytesCopy()
        }
    }

    /**
     * Strict less-than means equal heads are taken from right first, and the output is sorted only
     * when both inputs are sorted. The helper calls between the loops cannot change i, j or
     * result, since all three are locals.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()

        SortDemo().apply {
            quickSortClassNameBytesCopy()
            quickSortClassNameBytes()
        }
        SortHelper().apply {
            sortWordList()
            runMixedSteps()
        }
        QuickSorter().apply {
            sortClassNameBytes()
            sortIntegers()
        }
        QuickSorter().apply {
            bubbleSortUuidAlt()
            sortClassNameBytes()
        }

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        SortDemo().apply {
            quickSortClassNameBytesCopy()
            quickSortClassNameBytes()
        }
        QuickSorter().apply {
            bubbleSortUuidAlt()
            sortClassNameBytes()
        }
        SortHelper().apply {
            runSortPassOne()
            runSortPassTwo()
        }

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        SortHelper().apply {
            runSortPassThree()
            runSortPassOne()
        }
        QuickSorter().apply {
            bubbleSortUuid()
            bubbleSortUuidAlt()
        }

        // At most one of left and right still has elements here, so only one of the two tail loops
        // adds anything.
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        QuickSorter().apply {
            sortIntegers()
            sortClassNameBytes()
        }
        SortHelper().apply {
            runSortPassThree()
            sortWordList()
        }
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            quickSortClassNameBytes()
        }
        QuickSorter().apply {
            bubbleSortUuid()
            sortClassNameBytes()
        }

        return result
    }

    /**
     * The key splits into [STAY, HOAGY, FOCUSSED], and mid = 1 gives left [STAY] and right [HOAGY,
     * FOCUSSED], which is not itself sorted. Traced through merge, both merge(left, right) and
     * merge(right, left) give [HOAGY, FOCUSSED, STAY]. The final merge therefore has six entries,
     * neither equality holds, and the else branch runs.
     */
    fun mergeSortWords() {
        val sortKey = "STAY_HOAGY_FOCUSSED"

        val words = sortKey.split("_").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)

        val sortedLeft = merge(left, right)
        val sortedRight = merge(right, left)
        val merged = merge(sortedLeft, sortedRight)

        if (merged == sortedLeft) {
            QuickSorter().apply {
                bubbleSortUuidAlt()
                bubbleSortUuid()
            }
            SortDemo().apply {
                quickSortClassNameBytesCopy()
                mergeSortWords()
            }
            SortHelper().apply {
                runSortPassTwo()
                runMixedSteps()
            }
        } else if (merged == sortedRight) {
            SortDemo().apply {
                exerciseClasses()
                quickSortClassNameBytes()
            }
            QuickSorter().apply {
                sortIntegers()
                bubbleSortUuidAlt()
            }
            SortHelper().apply {
                runSortPassTwo()
                runMixedSteps()
            }
        } else {
            SortDemo().apply {
                exerciseClasses()
                quickSortClassNameBytes()
            }
            QuickSorter().apply {
                sortClassNameBytes()
                sortIntegers()
            }
            SortHelper().apply {
                runSortPassTwo()
                runMixedSteps()
            }
            SortHelper().apply {
                runSortPassTwo()
                runSortPassThree()
            }
        }
    }

    /**
     * Bubble sort over the 36 values from randomByteValues, with arr.size - 1 = 35 passes. Each
     * pass compares every adjacent pair with no early exit, giving 35 × 35 = 1225 comparisons, and
     * each comparison runs one of the helper groups.
     */
    fun bubbleSortBytes() {
        val arr = randomByteValues()

        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // temp holds the larger value, which was just moved to j + 1, and it is
                    // compared with the index j. UUID character codes start at 45 (hyphen), while
                    // j is at most 34, so with this input the branch is not taken.
                    if (temp == j) {
                        SortHelper().apply {
                            runMixedSteps()
                            sortWordList()
                        }
                        QuickSorter().apply {
                            sortClassNameBytes()
                            bubbleSortUuidAlt()
                        }
                    } else {
                        QuickSorter().apply {
                            bubbleSortUuidAlt()
                            sortClassNameBytes()
                        }
                        SortDemo().apply {
                            mergeSortWords()
                            quickSortClassNameBytesCopy()
                        }
                    }
                } else {
                    QuickSorter().apply {
                        sortClassNameBytes()
                        bubbleSortUuidAlt()
                    }
                    SortHelper().apply {
                        runSortPassOne()
                        runSortPassThree()
                    }
                    SortDemo().apply {
                        mergeSortWords()
                        exerciseClasses()
                    }
                    QuickSorter().apply {
                        bubbleSortUuid()
                        sortIntegers()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns the bytes of a random UUID string as ints.
         */
        fun randomByteValues(): IntArray {
            // UUID.toString gives 36 ASCII characters, 32 hex digits and 4 hyphens, so the array
            // has 36 positive entries.
            return UUID.randomUUID()
                .toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }
}
