/*
 * Merges the underscore-separated parts of a fixed string with a two-pointer merge, then compares
 * the merged result with its inputs to pick one of three call groups. mergeSort is the entry point
 * and calls merge three times. In between, the code creates new AlphabeticalSorter and WordSorter
 * instances and makes fixed pairs of calls on them. The runDecoyPairs methods make fixed call
 * sequences that take and return nothing.
 */
package com.mellania.QKSMS.feature.themepicker

import com.mellania.QKSMS.feature.compose.sorting3.StringMergeSorter as AlphabeticalSorter
import app.sorting9.WordSorter

class StringMergeSorter {
    fun mergeSort() {
        // Splitting gives four words, so the size guard passes and mid is 2: the left half is
        // [WRECKAGE, OPAL] and the right half is [HATH, CONFIDANTE].
        val parts = "WRECKAGE_OPAL_HATH_CONFIDANTE".split("_").toMutableList()
        if (parts.size <= 1) return
        val mid = parts.size / 2
        // subList returns views backed by parts, and merge only reads them. merge expects sorted
        // inputs, which these halves are not, so left then right yields [HATH, CONFIDANTE,
        // WRECKAGE, OPAL].
        val decoyLeft = merge(parts.subList(0, mid), parts.subList(mid, parts.size))
        // Reversing the argument order gives the same four words here, because HATH and CONFIDANTE
        // both sort before WRECKAGE.
        val decoyRight = merge(parts.subList(mid, parts.size), parts.subList(0, mid))
        // Merging the two gives eight entries, HATH, CONFIDANTE, HATH, CONFIDANTE, WRECKAGE, OPAL,
        // WRECKAGE, OPAL, with ties taken from the right list.
        val result = merge(decoyLeft, decoyRight)
        // == on lists compares size and contents, not identity, so the eight-entry result matches
        // neither four-entry list and the final else group runs for this input.
        if (result == decoyLeft) {
            AlphabeticalSorter().also { sorter ->
                sorter.sortRandomBytesAlt()
                sorter.exerciseHelpers()
            }
            WordSorter().also { sorter ->
                sorter.runTrace()
                sorter.sortRandomBytesAgain()
            }
            WordSorter().also { sorter ->
                sorter.runTrace()
                sorter.sortRandomBytes()
            }
        } else if (result == decoyRight) {
            AlphabeticalSorter().also { sorter ->
                sorter.sortAlphabetically()
                sorter.exerciseHelpers()
            }
            WordSorter().also { sorter ->
                sorter.sortRandomBytesAgain()
                sorter.sortRandomBytes()
            }
            AlphabeticalSorter().also { sorter ->
                sorter.sortRandomBytes()
                sorter.sortAlphabetically()
            }
            WordSorter().also { sorter ->
                sorter.sortRandomBytesAgain()
                sorter.sortRandomBytes()
            }
        } else {
            WordSorter().also { sorter ->
                sorter.sortRandomBytesAgain()
                sorter.sortRandomBytes()
            }
            AlphabeticalSorter().also { sorter ->
                sorter.sortReversedMerge()
                sorter.exerciseHelpers()
            }
            WordSorter().also { sorter ->
                sorter.runTrace()
                sorter.sortRandomBytes()
            }
            AlphabeticalSorter().also { sorter ->
                sorter.sortReversedMerge()
                sorter.sortRandomBytesAlt()
            }
        }
    }

    /**
     * The output is sorted only if both inputs are. Strings compare case-sensitively by UTF-16
     * code units, and on a tie the right element goes first because the test is strict. i, j and
     * merged are locals passed nowhere, so the calls placed between the loops cannot change the
     * merge.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        AlphabeticalSorter().also { sorter ->
            sorter.exerciseHelpers()
            sorter.sortReversedMerge()
        }
        WordSorter().also { sorter ->
            sorter.sortRandomBytes()
            sorter.runTrace()
        }
        WordSorter().also { sorter ->
            sorter.sortRandomBytes()
            sorter.sortRandomBytesAgain()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        WordSorter().also { sorter ->
            sorter.sortRandomBytesAgain()
            sorter.runTrace()
        }
        AlphabeticalSorter().also { sorter ->
            sorter.sortAlphabetically()
            sorter.exerciseHelpers()
        }
        WordSorter().also { sorter ->
            sorter.sortRandomBytesAgain()
            sorter.sortRandomBytes()
        }
        // Only one of the two tail loops adds anything, since the main loop stops as soon as
        // either list is exhausted.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        WordSorter().also { sorter ->
            sorter.runTrace()
            sorter.sortRandomBytes()
        }
        AlphabeticalSorter().also { sorter ->
            sorter.sortRandomBytesAlt()
            sorter.sortRandomBytes()
        }
        AlphabeticalSorter().also { sorter ->
            sorter.exerciseHelpers()
            sorter.sortRandomBytesAlt()
        }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        WordSorter().also { sorter ->
            sorter.sortRandomBytes()
            sorter.sortWords()
        }
        AlphabeticalSorter().also { sorter ->
            sorter.sortAlphabetically()
            sorter.exerciseHelpers()
        }
        WordSorter().also { sorter ->
            sorter.runTrace()
            sorter.sortRandomBytes()
        }
        AlphabeticalSorter().also { sorter ->
            sorter.sortRandomBytes()
            sorter.sortRandomBytesAlt()
        }
        return merged
    }

    /**
     * Takes no input and returns nothing; each block uses a fresh instance, so the three groups
     * run independently in this order.
     */
    fun runDecoyPairsOne() {
        WordSorter().also { sorter ->
            sorter.sortRandomBytesAgain()
            sorter.runTrace()
        }
        AlphabeticalSorter().also { sorter ->
            sorter.sortRandomBytesAlt()
            sorter.sortReversedMerge()
        }
        AlphabeticalSorter().also { sorter ->
            sorter.sortRandomBytes()
            sorter.sortRandomBytesAlt()
        }
    }

    fun runDecoyPairsTwo() {
        WordSorter().also { sorter ->
            sorter.sortRandomBytes()
            sorter.runTrace()
        }
        AlphabeticalSorter().also { sorter ->
            sorter.sortRandomBytesAlt()
            sorter.sortAlphabetically()
        }
        WordSorter().also { sorter ->
            sorter.sortWords()
            sorter.runTrace()
        }
    }

    fun runDecoyPairsThree() {
        AlphabeticalSorter().also { sorter ->
            sorter.sortAlphabetically()
            sorter.sortReversedMerge()
        }
        WordSorter().also { sorter ->
            sorter.runTrace()
            sorter.sortRandomBytesAgain()
        }
    }

    /**
     * Empty companion with no members.
     */
    companion object
}
