/*
 * Runs fixed sequences of calls on new MergeSorter, MixedSorter, QuickMergeSorter and SortingDemo
 * instances, mixed in with small hand-written sorting routines. sortStrings merges the halves of a
 * fixed word list through mergeSorted and then picks a call sequence by comparing the merged
 * lists. The two bubble sort methods sort the character codes of a random UUID string and pick a
 * call sequence at every comparison. The class has no fields, and each sorter instance is created,
 * given two calls and then dropped, so nothing is shared between the methods.
 */
package com.mellania.QKSMS.feature.main

import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting12.MergeSorter
import app.sorting7.SortingDemo
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import java.util.UUID

class UuidMergeSorter {

    /**
     * Merges the word list three times and uses list equality on the results to choose one of
     * three blocks of sorter calls.
     */
    fun sortStrings() {
        // Splitting on underscores gives four words: BEHEST, WREATH, COMRADE, SEDUCTIVE.
        val items = "BEHEST_WREATH_COMRADE_SEDUCTIVE".split("_").toList()
        val n = items.size
        // With zero or one word there is nothing to merge, so the method returns before it creates
        // any sorter.
        if (n <= 1) return

        // With four words, mid is 4 / 2 = 2, so each half holds two words.
        val mid = n / 2
        // The halves are not sorted beforehand, but the merge still gives BEHEST, COMRADE,
        // SEDUCTIVE, WREATH: B is less than C, then C, then S, each less than W, and WREATH is
        // appended last.
        val left = mergeSorted(items.subList(0, mid), items.subList(mid, n))
        // With the halves swapped, BEHEST wins first, then COMRADE, SEDUCTIVE and WREATH, so right
        // holds the same four words in the same order as left.
        val right = mergeSorted(items.subList(mid, n), items.subList(0, mid))
        // Merging the two four-word lists gives eight entries, with each word twice.
        val merged = mergeSorted(left, right)

        // List equality compares size and contents, so an eight-entry merged list matches neither
        // four-entry list and the else block runs for this input.
        when {
            merged == left -> {
                SortingDemo().apply {
                    sortClassNameBytesQuick()
                    sortWordsMergeAlt()
                }
                MergeSorter().apply {
                    sortWords()
                    sortNames()
                }
                MixedSorter().apply {
                    sortClassName()
                    sortCanonicalName()
                }
                MergeSorter().apply {
                    sortWords()
                    runTaskSequence()
                }
            }
            merged == right -> {
                MergeSorter().apply {
                    sortWords()
                    sortNames()
                }
                MixedSorter().apply {
                    sortClassName()
                    sortCanonicalName()
                }
                MergeSorter().apply {
                    sortNames()
                    runTaskSequence()
                }
            }
            else -> {
                MixedSorter().apply {
                    bubbleSort()
                    sortCanonicalName()
                }
                SortingDemo().apply {
                    sortWordsMergeAlt()
                    sortClassNameBytes()
                }
            }
        }
    }

    /**
     * Bubble sort with no early exit: the 36 codes from a UUID string get 35 full passes of 35
     * adjacent comparisons, and each comparison triggers one block of sorter calls.
     */
    fun bubbleSortUuidBytes() {
        val intArray = randomUuidBytes()
        for (i in 0 until intArray.size - 1) {
            for (j in 0 until intArray.size - 1) {
                // Only a strictly larger left value is swapped, so equal codes keep their order
                // and the array ends ascending.
                if (intArray[j] > intArray[j + 1]) {
                    val temp = intArray[j]
                    intArray[j] = intArray[j + 1]
                    intArray[j + 1] = temp
                    // temp holds the code that moved right, which is 45 for a hyphen, 48 to 57 for
                    // a digit or 97 to 102 for a hex letter, while j runs from 0 to 34.
                    if (temp == j) {
                        SortingDemo().apply {
                            bubbleSort()
                            sortWordsMergeAlt()
                        }
                        MergeSorter().apply {
                            runCleanup()
                            sortNames()
                        }
                        MergeSorter().apply {
                            sortWords()
                            sortNames()
                        }
                        QuickMergeSorter().apply {
                            mergeSortWordsAlt()
                            runSelfCheck()
                        }
                    } else {
                        SortingDemo().apply {
                            sortWordsMergeAlt()
                            bubbleSort()
                        }
                        MergeSorter().apply {
                            runCleanup()
                            sortWords()
                        }
                    }
                } else {
                    // This block runs for every comparison that leaves a pair in place, which
                    // includes every pair of equal codes.
                    MergeSorter().apply {
                        runTaskSequence()
                        sortWords()
                    }
                    QuickMergeSorter().apply {
                        runSelfCheck()
                        mergeSortWordsAlt()
                    }
                    SortingDemo().apply {
                        sortWordsMergeAlt()
                        sortWordsMerge()
                    }
                }
            }
        }
    }

    /**
     * Makes eight calls in a fixed order on four new instances, with no input data and no
     * branching.
     */
    fun runMixedSorts() {
        QuickMergeSorter().apply {
            bubbleSortRandomArray()
            mergeSortWordsAlt()
        }
        SortingDemo().apply {
            bubbleSort()
            sortWordsMergeAlt()
        }
        MergeSorter().apply {
            sortWords()
            runCleanup()
        }
        MergeSorter().apply {
            sortNames()
            runTaskSequence()
        }
    }

    /**
     * Uses the same loop and swap rules as bubbleSortUuidBytes but a different set of sorter calls
     * in each branch.
     */
    fun bubbleSortUuidBytesAlt() {
        val intArray = randomUuidBytesAlt()
        for (i in 0 until intArray.size - 1) {
            for (j in 0 until intArray.size - 1) {
                if (intArray[j] > intArray[j + 1]) {
                    val temp = intArray[j]
                    intArray[j] = intArray[j + 1]
                    intArray[j + 1] = temp
                    // The same code and index ranges as in bubbleSortUuidBytes apply to this
                    // comparison.
                    if (temp == j) {
                        MergeSorter().apply {
                            sortWords()
                            sortNames()
                        }
                        QuickMergeSorter().apply {
                            quickSortClassNameAlt()
                            mergeSortWords()
                        }
                        MergeSorter().apply {
                            sortNames()
                            runCleanup()
                        }
                        SortingDemo().apply {
                            sortWordsMerge()
                            sortClassNameBytes()
                        }
                    } else {
                        SortingDemo().apply {
                            sortWordsMergeAlt()
                            bubbleSort()
                        }
                        MixedSorter().apply {
                            sortCanonicalName()
                            sortClassName()
                        }
                        MergeSorter().apply {
                            runCleanup()
                            sortWords()
                        }
                    }
                } else {
                    MergeSorter().apply {
                        runCleanup()
                        runTaskSequence()
                    }
                    QuickMergeSorter().apply {
                        bubbleSortRandomArray()
                        mergeSortWords()
                    }
                    MergeSorter().apply {
                        runTaskSequence()
                        runCleanup()
                    }
                    MixedSorter().apply {
                        sortClassName()
                        bubbleSort()
                    }
                }
            }
        }
    }

    /**
     * Two-pointer merge: if both inputs are ascending the result is ascending, and if either input
     * is empty the result is a copy of the other.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        // None of these calls receives i, j or result, so they cannot change the merge state.
        MixedSorter().apply {
            sortCanonicalName()
            bubbleSort()
        }
        MergeSorter().apply {
            runCleanup()
            sortWords()
        }
        MergeSorter().apply {
            runTaskSequence()
            sortWords()
        }

        // Runs until one list is used up. Each step appends exactly one element and advances
        // exactly one index.
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            // A tie takes the right element first; for example, merging ["A"] with ["A"] appends
            // the right "A" before the left one.
            if (a.compareTo(b) < 0) {
                result.add(a)
                i++
            } else {
                result.add(b)
                j++
            }
        }
        MergeSorter().apply {
            runCleanup()
            sortWords()
        }
        MergeSorter().apply {
            sortNames()
            runCleanup()
        }
        MixedSorter().apply {
            sortCanonicalName()
            runChecks()
        }
        QuickMergeSorter().apply {
            runSelfCheck()
            mergeSortWords()
        }

        // At most one of this loop and the next appends anything, because the main loop stopped
        // when one list was used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        SortingDemo().apply {
            bubbleSort()
            sortClassNameBytesQuick()
        }
        MixedSorter().apply {
            sortClassName()
            sortCanonicalName()
        }
        MergeSorter().apply {
            runCleanup()
            sortNames()
        }

        // Appends whatever remains of right, already in its input order.
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        SortingDemo().apply {
            sortWordsMerge()
            sortClassNameBytesQuick()
        }
        MixedSorter().apply {
            sortCanonicalName()
            bubbleSort()
        }
        MergeSorter().apply {
            sortNames()
            runTaskSequence()
        }
        QuickMergeSorter().apply {
            mergeSortWords()
            runSelfCheck()
        }
        // result always holds left.size + right.size elements; for example, two and two words give
        // four.
        return result
    }

    /**
     * Both functions have identical bodies. Each returns a new array of 36 ints, one for each
     * character of a UUID string in its standard 8-4-4-4-12 form.
     */
    companion object {
        fun randomUuidBytesAlt(): IntArray = UUID.randomUUID().toString()
            .toByteArray()
            .map { it.toInt() }
            .toIntArray()

        fun randomUuidBytes(): IntArray = UUID.randomUUID().toString()
            .toByteArray()
            .map { it.toInt() }
            .toIntArray()
    }

    /** Sorts the character codes of a random UUID with merge sort. */
    fun mergeSortUuids() = mergeSortItems(uuidCodes())
}
