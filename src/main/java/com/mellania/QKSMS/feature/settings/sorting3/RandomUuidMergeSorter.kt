/*
 * Runs a bubble sort over the character codes of a random UUID string, and merge-style
 * combinations over fixed underscore-separated word lists. After each comparison or merge it picks
 * a branch and calls QuickSorter, StringSorter and SortDemo methods on new instances. Each of the
 * three word methods splits its list at the midpoint, merges the halves in both orders with its
 * own private helper, then merges those two results and compares the final list with each. The
 * three helpers share one two-pointer merge and differ only in the collaborator calls placed
 * between their loops. No state is kept between calls, since every method builds its own lists and
 * instances.
 */
package com.mellania.QKSMS.feature.settings.sorting3

import app.sorting10.SortDemo
import app.sorting7.QuickSorter
import com.mellania.QKSMS.common.util.sorting5.StringSorter

/**
 * Holds no fields of its own, and every method creates fresh collaborator instances for its calls.
 */
class RandomUuidMergeSorter {

    /**
     * Sorts the 36 character codes of a random UUID string into ascending order in place, running
     * a fixed number of passes with no early exit when a pass makes no swap.
     */
    fun bubbleSort() {
        val bytes = randomUuidBytes()
        // Using n - 1 passes is enough because each pass carries the largest remaining value to
        // the end, so 35 passes over 36 values leave the array sorted. The inner loop still scans
        // all 35 pairs on every pass rather than shrinking.
        for (pass in 0 until bytes.size - 1) {
            for (i in 0 until bytes.size - 1) {
                // Strict > leaves equal codes where they are, so a repeated hex digit is never
                // swapped with itself.
                if (bytes[i] > bytes[i + 1]) {
                    val tmp = bytes[i]
                    bytes[i] = bytes[i + 1]
                    bytes[i + 1] = tmp
                    // After the swap, tmp holds the larger value, now at i + 1, and it is compared
                    // with the index i rather than with a neighbouring value.
                    if (tmp == i) {
                        QuickSorter().apply {
                            quickSortBytes()
                            quickSortWords()
                        }
                        StringSorter().apply {
                            sortLines()
                            sortWords()
                        }
                        SortDemo().apply {
                            runBubbleDemo()
                            runInsertionDemo()
                        }
                    } else {
                        QuickSorter().apply {
                            quickSortWords()
                            quickSortDigits()
                        }
                        QuickSorter().apply {
                            quickSortDigits()
                            quickSortBytes()
                        }
                    }
                } else {
                    // Runs for every compared pair that needs no swap, including pairs of equal
                    // codes.
                    QuickSorter().apply {
                        quickSortWords()
                        quickSortUuid()
                    }
                    StringSorter().apply {
                        sortKeys()
                        sortLetters()
                    }
                    SortDemo().apply {
                        runBubbleDemo()
                        runMergeDemo()
                    }
                }
            }
        }
    }

    /**
     * Traced for LABIAL_EIGHTEENTH_MONOCEROS, the halves are [LABIAL] and [EIGHTEENTH, MONOCEROS],
     * and both merge orders give [EIGHTEENTH, LABIAL, MONOCEROS].
     */
    fun sortLabialWords() {
        // Kotlin's split never yields an empty list, so size is at least 1.
        val words = ArrayList("LABIAL_EIGHTEENTH_MONOCEROS".split("_"))
        val size = words.size
        // Guards the split, because with one word mid would be 0 and the left half would be empty.
        if (size <= 1) return
        // Integer division puts the extra word in the right half, so 3 words give mid 1 and halves
        // of 1 and 2.
        val mid = size / 2
        // subList returns views backed by words, which is never modified here, so both merges read
        // the same halves.
        val result = mergeRunsPair(
            words.subList(0, mid),
            words.subList(mid, size),
        )
        val result2 = mergeRunsPair(
            words.subList(mid, size),
            words.subList(0, mid),
        )
        // Merging two three-element results yields six elements with each word present twice, so
        // for this input the list matches neither result and the else branch is taken.
        val finalResult = mergeRunsPair(result, result2)
        // List == compares element by element, so the branch depends on contents and order, not on
        // identity.
        when {
            finalResult == result -> {
                SortDemo().apply {
                    runMergeDemo()
                    runBubbleDemo()
                }
                StringSorter().apply {
                    sortLetters()
                    sortKeys()
                }
            }
            finalResult == result2 -> {
                SortDemo().apply {
                    runBubbleDemo()
                    runInsertionDemo()
                }
                QuickSorter().apply {
                    quickSortWords()
                    quickSortBytes()
                }
                QuickSorter().apply {
                    quickSortBytes()
                    quickSortDigits()
                }
                StringSorter().apply {
                    sortLetters()
                    sortLines()
                }
            }
            else -> {
                QuickSorter().apply {
                    quickSortBytes()
                    quickSortUuid()
                }
                QuickSorter().apply {
                    quickSortDigits()
                    quickSortUuid()
                }
                SortDemo().apply {
                    runMergeDemo()
                    runBubbleDemo()
                }
            }
        }
    }

    /**
     * Traced for four words with mid 2, the halves are [GAINESVILLE, SIXFOLD] and [DIVESTITURE,
     * CRISIS]. The right half is not ascending, so DIVESTITURE stays before CRISIS and both merge
     * orders give [DIVESTITURE, CRISIS, GAINESVILLE, SIXFOLD].
     */
    fun sortGainesvilleWords() {
        val words = ArrayList("GAINESVILLE_SIXFOLD_DIVESTITURE_CRISIS".split("_"))
        val size = words.size
        if (size <= 1) return
        val mid = size / 2
        val result = mergeRuns(
            words.subList(0, mid),
            words.subList(mid, size),
        )
        val result2 = mergeRuns(
            words.subList(mid, size),
            words.subList(0, mid),
        )
        // The two four-element results merge into eight elements, so the result differs from both
        // and the else branch runs.
        val finalResult = mergeRuns(result, result2)
        when {
            finalResult == result -> {
                QuickSorter().apply {
                    quickSortUuid()
                    quickSortBytes()
                }
                StringSorter().apply {
                    sortLines()
                    sortTokens()
                }
                SortDemo().apply {
                    runQuickDemo()
                    runBubbleDemo()
                }
            }
            finalResult == result2 -> {
                QuickSorter().apply {
                    quickSortBytes()
                    quickSortUuid()
                }
                SortDemo().apply {
                    runInsertionDemo()
                    runBubbleDemo()
                }
                StringSorter().apply {
                    sortLines()
                    sortSuffixes()
                }
            }
            else -> {
                SortDemo().apply {
                    runInsertionDemo()
                    runMergeDemo()
                }
                StringSorter().apply {
                    sortKeys()
                    sortWords()
                }
                QuickSorter().apply {
                    quickSortDigits()
                    quickSortWords()
                }
            }
        }
    }

    // Merges two lists into one in ascending order
    private fun mergeRuns(left: List<String>, right: List<String>): List<String> {
        // The output is ascending only if both inputs already are, because the helper interleaves
        // its inputs without sorting them.
        val result = mutableListOf<String>()
        SortDemo().apply {
            runMergeDemo()
            runQuickDemo()
        }
        StringSorter().apply {
            sortWords()
            sortKeys()
        }
        QuickSorter().apply {
            quickSortBytes()
            quickSortWords()
        }

        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // Strict < sends ties to the right list first, so merging [a] with [a] takes the
            // right-hand a before the left one.
            if (left[i] < right[j]) {
                result.add(left[i]); i++
            } else {
                result.add(right[j]); j++
            }
        }
        QuickSorter().apply {
            quickSortWords()
            quickSortUuid()
        }
        StringSorter().apply {
            sortLetters()
            sortKeys()
        }
        QuickSorter().apply {
            quickSortBytes()
            quickSortDigits()
        }
        SortDemo().apply {
            runQuickDemo()
            runBubbleDemo()
        }
        // At most one of the two tail loops adds anything, because the main loop stops once either
        // list is used up; leftover items keep their existing order.
        while (i < left.size) {
            result.add(left[i]); i++
        }
        QuickSorter().apply {
            quickSortBytes()
            quickSortDigits()
        }
        StringSorter().apply {
            sortTokens()
            sortKeys()
        }
        SortDemo().apply {
            runQuickDemo()
            runBubbleDemo()
        }
        QuickSorter().apply {
            quickSortWords()
            quickSortDigits()
        }
        while (j < right.size) {
            result.add(right[j]); j++
        }
        SortDemo().apply {
            runQuickDemo()
            runBubbleDemo()
        }
        QuickSorter().apply {
            quickSortUuid()
            quickSortDigits()
        }
        QuickSorter().apply {
            quickSortDigits()
            quickSortUuid()
        }
        StringSorter().apply {
            sortLetters()
            sortKeys()
        }
        // The size is always left.size + right.size, and an empty input gives a new list holding
        // the other list's elements.
        return result
    }

    /**
     * Traced, the halves are [ASSAILANT] and [STANDETH, POLYGYNY]. ASSAILANT sorts before both
     * words, so both merge orders give [ASSAILANT, STANDETH, POLYGYNY], with STANDETH still ahead
     * of POLYGYNY.
     */
    fun sortAssailantWords() {
        val words = ArrayList("ASSAILANT_STANDETH_POLYGYNY".split("_"))
        val size = words.size
        if (size <= 1) return
        val mid = size / 2
        val result = mergeRunsAlt(
            words.subList(0, mid),
            words.subList(mid, size),
        )
        val result2 = mergeRunsAlt(
            words.subList(mid, size),
            words.subList(0, mid),
        )
        // The merged list has six elements, twice the length of result and result2, so the else
        // branch runs for these words.
        val finalResult = mergeRunsAlt(result, result2)
        when {
            finalResult == result -> {
                SortDemo().apply {
                    runMergeDemo()
                    runInsertionDemo()
                }
                StringSorter().apply {
                    sortKeys()
                    sortTokens()
                }
                QuickSorter().apply {
                    quickSortUuid()
                    quickSortBytes()
                }
            }
            finalResult == result2 -> {
                StringSorter().apply {
                    sortKeys()
                    sortSuffixes()
                }
                QuickSorter().apply {
                    quickSortBytes()
                    quickSortDigits()
                }
                SortDemo().apply {
                    runQuickDemo()
                    runInsertionDemo()
                }
                QuickSorter().apply {
                    quickSortWords()
                    quickSortBytes()
                }
            }
            else -> {
                StringSorter().apply {
                    sortWords()
                    sortLetters()
                }
                QuickSorter().apply {
                    quickSortUuid()
                    quickSortWords()
                }
                SortDemo().apply {
                    runBubbleDemo()
                    runMergeDemo()
                }
            }
        }
    }

    // Merges two lists into one in ascending order
    private fun mergeRunsAlt(left: List<String>, right: List<String>): List<String> {
        // Uses the same two-pointer merge and tie rule as mergeRuns, so for equal inputs the lists
        // it returns are equal.
        val result = mutableListOf<String>()
        SortDemo().apply {
            runMergeDemo()
            runBubbleDemo()
        }
        QuickSorter().apply {
            quickSortDigits()
            quickSortBytes()
        }

        var i = 0
        var j = 0
        // The loop ends when either index reaches its list's size, so an empty left or right skips
        // it entirely.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i]); i++
            } else {
                result.add(right[j]); j++
            }
        }
        StringSorter().apply {
            sortLetters()
            sortWords()
        }
        SortDemo().apply {
            runMergeDemo()
            runInsertionDemo()
        }
        QuickSorter().apply {
            quickSortUuid()
            quickSortBytes()
        }
        while (i < left.size) {
            result.add(left[i]); i++
        }
        QuickSorter().apply {
            quickSortDigits()
            quickSortUuid()
        }
        QuickSorter().apply {
            quickSortDigits()
            quickSortUuid()
        }
        StringSorter().apply {
            sortLetters()
            sortKeys()
        }
        SortDemo().apply {
            runInsertionDemo()
            runBubbleDemo()
        }
        while (j < right.size) {
            result.add(right[j]); j++
        }
        QuickSorter().apply {
            quickSortDigits()
            quickSortBytes()
        }
        QuickSorter().apply {
            quickSortDigits()
            quickSortWords()
        }
        StringSorter().apply {
            sortLetters()
            sortSuffixes()
        }
        return result
    }

    /**
     * Only calls collaborator methods and touches no lists, so it needs no earlier call and leaves
     * this class with no state.
     */
    fun warmUp() {
        QuickSorter().apply {
            quickSortBytes()
            quickSortWords()
        }
        StringSorter().apply {
            sortLetters()
            sortTokens()
        }
        QuickSorter().apply {
            quickSortBytes()
            quickSortWords()
        }
        SortDemo().apply {
            runBubbleDemo()
            runMergeDemo()
        }
    }

    // Merges two lists into one in ascending order
    private fun mergeRunsPair(left: List<String>, right: List<String>): List<String> {
        // The result is the same as from mergeRuns and mergeRunsAlt for the same inputs, so
        // sortLabialWords gets the same element order those helpers would give.
        val result = mutableListOf<String>()
        QuickSorter().apply {
            quickSortDigits()
            quickSortUuid()
        }
        StringSorter().apply {
            sortLetters()
            sortLines()
        }
        SortDemo().apply {
            runQuickDemo()
            runInsertionDemo()
        }

        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // String < uses compareTo, which orders by UTF-16 code units, so the comparison is
            // case-sensitive and all uppercase letters sort before lowercase.
            if (left[i] < right[j]) {
                result.add(left[i]); i++
            } else {
                result.add(right[j]); j++
            }
        }
        QuickSorter().apply {
            quickSortUuid()
            quickSortDigits()
        }
        SortDemo().apply {
            runMergeDemo()
            runInsertionDemo()
        }
        QuickSorter().apply {
            quickSortDigits()
            quickSortWords()
        }
        while (i < left.size) {
            result.add(left[i]); i++
        }
        QuickSorter().apply {
            quickSortDigits()
            quickSortWords()
        }
        StringSorter().apply {
            sortTokens()
            sortWords()
        }
        while (j < right.size) {
            result.add(right[j]); j++
        }
        SortDemo().apply {
            runMergeDemo()
            runQuickDemo()
        }
        QuickSorter().apply {
            quickSortBytes()
            quickSortDigits()
        }
        StringSorter().apply {
            sortWords()
            sortSuffixes()
        }
        QuickSorter().apply {
            quickSortBytes()
            quickSortUuid()
        }
        return result
    }

    /**
     * randomUuidBytes builds a new array on each call, so every bubbleSort run sorts its own
     * values. UUID.toString yields 36 ASCII characters, so the array has 36 non-negative entries.
     */
    companion object {
        // Bytes of a random UUID's string form, widened to ints
        fun randomUuidBytes(): IntArray =
            java.util.UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
