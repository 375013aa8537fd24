/*
 * Merges fixed word lists split from underscore-joined strings, and bubble-sorts the bytes of a
 * random UUID, using the outcome of each comparison to pick which sequence of helper calls runs.
 * Two private routines, mergeSorted and mergeSortedPrimary, perform the same two-pointer merge
 * with helper calls placed between its phases; sortWordList uses the first and sortWordListAlt the
 * second. Each SortBenchmark, Sorter2, SortHelper and UuidSorter call runs on a new instance built
 * inside its apply block, so no helper object is shared between blocks. The only state kept on the
 * class is data, which mergeWords fills and sortAcronymOrder reads, so mergeWords must run first.
 */
package com.mellania.QKSMS.feature.conversationinfo

import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.nameWords
import app.sorting11.UuidSorter
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID

class MergeSorter {
    fun sortWordList() {
        // Splitting on underscores gives four words, GALLIUM, PINHEAD, COMPULSIVE and SPURIOUS,
        // and the list is rebuilt on every call.
        val list = "GALLIUM_PINHEAD_COMPULSIVE_SPURIOUS".split("_").toMutableList()
        val size = list.size
        if (size <= 1) return
        // With four words mid is 2, so each half has two entries; subList returns views of list,
        // and list itself is not changed afterwards.
        val mid = size / 2
        // Merging [GALLIUM, PINHEAD] with [COMPULSIVE, SPURIOUS] gives COMPULSIVE, GALLIUM,
        // PINHEAD, SPURIOUS, and the swapped call on the next line yields the same four words
        // because each half is already in order.
        val left = mergeSorted(list.subList(0, mid), list.subList(mid, size))
        val right = mergeSorted(list.subList(mid, size), list.subList(0, mid))
        // Merging two equal four-word lists keeps every entry, so merged has eight entries; List
        // equality compares size and elements, so it matches neither left nor right and the final
        // else branch is the one that runs for these words.
        val merged = mergeSorted(left, right)
        if (merged == left) {
            SortBenchmark().apply {
                sortWords()
                bubbleSort()
            }
            Sorter2().apply {
                warmUp()
                sortByClassName()
            }
        } else if (merged == right) {
            SortHelper().apply {
                sortNameBytesReverse()
                runFirstPass()
            }
            Sorter2().apply {
                mergeSort()
                bubbleSort()
            }
            UuidSorter().apply {
                sortStrings()
                bubbleSortSecondUuid()
            }
            UuidSorter().apply {
                bubbleSortThirdUuid()
                sortStrings()
            }
        } else {
            UuidSorter().apply {
                bubbleSortThirdUuid()
                sortStrings()
            }
            Sorter2().apply {
                bubbleSortCopy()
                sortByClassName()
            }
            SortHelper().apply {
                runSecondPass()
                sortNameBytes()
            }
            SortBenchmark().apply {
                bubbleSort()
                sortTokensAlt()
            }
        }
    }

    /**
     * Runs three helper pairs in a fixed order, each on a new instance; it returns nothing and
     * touches no state of this class.
     */
    fun runPhases() {
        SortBenchmark().apply {
            bubbleSort()
            sortWords()
        }
        UuidSorter().apply {
            sortStrings()
            bubbleSortFirstUuid()
        }
        UuidSorter().apply {
            sortStrings()
            bubbleSortThirdUuid()
        }
    }

    fun bubbleSortInts() {
        // A UUID string has 36 ASCII characters, so values holds 36 character codes and both loops
        // below run 35 times each, giving 1225 comparisons per call.
        val values = uuidBytes()
        for (i in 0 until values.size - 1) {
            // The inner range stays at the full length on every pass, so entries already moved to
            // the tail are compared again, and every pass costs 35 comparisons.
            for (j in 0 until values.size - 1) {
                // Each comparison picks one helper sequence: an out-of-order pair is swapped and
                // then leads to one of the two nested branches, while an in-order pair leads to
                // the outer else, so helpers run on every comparison.
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    // temp holds the larger value, which has just moved to index j + 1, and here
                    // it is compared against the index j itself.
                    if (temp == j) {
                        SortBenchmark().apply {
                            sortTokensAlt()
                            sortTokens()
                        }
                        UuidSorter().apply {
                            bubbleSortSecondUuid()
                            bubbleSortFirstUuid()
                        }
                        SortHelper().apply {
                            runSecondPass()
                            runThirdPass()
                        }
                    } else {
                        SortBenchmark().apply {
                            sortTokens()
                            sortWords()
                        }
                        SortHelper().apply {
                            sortNameBytesReverse()
                            runThirdPass()
                        }
                        UuidSorter().apply {
                            bubbleSortSecondUuid()
                            bubbleSortThirdUuid()
                        }
                    }
                } else {
                    SortHelper().apply {
                        runFirstPass()
                        sortNameBytesReverse()
                    }
                    UuidSorter().apply {
                        bubbleSortSecondUuid()
                        bubbleSortThirdUuid()
                    }
                    SortBenchmark().apply {
                        sortClassName()
                        sortWords()
                    }
                    Sorter2().apply {
                        warmUp()
                        mergeSort()
                    }
                }
            }
        }
    }

    fun sortWordListAlt() {
        // The three words WIRETAPPER, INNING and TOGGLE give mid 1, so the left half holds one
        // word and the right half two.
        val list = "WIRETAPPER_INNING_TOGGLE".split("_").toMutableList()
        val size = list.size
        if (size <= 1) return
        val mid = size / 2
        // [WIRETAPPER] merged with [INNING, TOGGLE] gives INNING, TOGGLE, WIRETAPPER, and the
        // swapped call below gives the same list, so merged has six entries, equals neither, and
        // the else branch runs.
        val left = mergeSortedPrimary(list.subList(0, mid), list.subList(mid, size))
        val right = mergeSortedPrimary(list.subList(mid, size), list.subList(0, mid))
        val merged = mergeSortedPrimary(left, right)
        if (merged == left) {
            SortHelper().apply {
                runFirstPass()
                sortNameBytesReverse()
            }
            UuidSorter().apply {
                bubbleSortSecondUuid()
                sortStrings()
            }
            UuidSorter().apply {
                bubbleSortFirstUuid()
                bubbleSortSecondUuid()
            }
            Sorter2().apply {
                bubbleSort()
                warmUp()
            }
        } else if (merged == right) {
            UuidSorter().apply {
                bubbleSortFirstUuid()
                sortStrings()
            }
            SortHelper().apply {
                sortNameBytesReverse()
                runFirstPass()
            }
            SortBenchmark().apply {
                sortClassName()
                sortTokens()
            }
        } else {
            Sorter2().apply {
                mergeSort()
                warmUp()
            }
            UuidSorter().apply {
                bubbleSortThirdUuid()
                bubbleSortFirstUuid()
            }
        }
    }

    /**
     * Two-pointer merge of left and right into a new list; the result is sorted only when both
     * inputs are sorted, and neither input is modified. The helper calls before the main loop and
     * between the drain loops cannot reach i, j or result, because these are locals.
     */
    private fun mergeSortedPrimary(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        SortBenchmark().apply {
            bubbleSort()
            sortTokensAlt()
        }
        SortHelper().apply {
            runThirdPass()
            sortNameBytesReverse()
        }
        Sorter2().apply {
            warmUp()
            bubbleSort()
        }

        while (i < left.size && j < right.size) {
            // The strict less-than sends ties to the right input first, so when two strings are
            // equal the copy from right comes before the copy from left.
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }

        UuidSorter().apply {
            bubbleSortSecondUuid()
            bubbleSortThirdUuid()
        }
        UuidSorter().apply {
            bubbleSortFirstUuid()
            bubbleSortSecondUuid()
        }
        SortHelper().apply {
            sortNameBytes()
            runSecondPass()
        }

        // Once one side is used up, at most one of this loop and the later right-side loop adds
        // anything, appending the remaining entries in their existing order.
        while (i < left.size) result.add(left[i++])

        SortHelper().apply {
            sortNameBytesReverse()
            sortNameBytes()
        }
        Sorter2().apply {
            bubbleSortCopy()
            mergeSort()
        }
        SortBenchmark().apply {
            bubbleSort()
            sortWords()
        }
        UuidSorter().apply {
            bubbleSortSecondUuid()
            bubbleSortThirdUuid()
        }
        while (j < right.size) result.add(right[j++])

        UuidSorter().apply {
            sortStrings()
            bubbleSortSecondUuid()
        }
        Sorter2().apply {
            bubbleSortCopy()
            warmUp()
        }
        SortBenchmark().apply {
            bubbleSort()
            sortTokens()
        }
        SortHelper().apply {
            sortNameBytesReverse()
            sortNameBytes()
        }
        return result
    }

    /**
     * Same merge as mergeSortedPrimary with a different set of helper calls around it;
     * sortWordList passes it two-element halves in its first two calls and four-element lists in
     * the last.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        UuidSorter().apply {
            bubbleSortThirdUuid()
            bubbleSortFirstUuid()
        }
        SortHelper().apply {
            runThirdPass()
            runSecondPass()
        }
        UuidSorter().apply {
            sortStrings()
            bubbleSortSecondUuid()
        }

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }

        Sorter2().apply {
            warmUp()
            mergeSort()
        }
        SortBenchmark().apply {
            bubbleSort()
            sortClassName()
        }

        while (i < left.size) result.add(left[i++])

        UuidSorter().apply {
            bubbleSortThirdUuid()
            bubbleSortFirstUuid()
        }
        SortHelper().apply {
            runFirstPass()
            runSecondPass()
        }
        UuidSorter().apply {
            bubbleSortFirstUuid()
            bubbleSortSecondUuid()
        }
        while (j < right.size) result.add(right[j++])

        SortBenchmark().apply {
            sortTokens()
            bubbleSort()
        }
        UuidSorter().apply {
            sortStrings()
            bubbleSortFirstUuid()
        }
        UuidSorter().apply {
            bubbleSortThirdUuid()
            bubbleSortSecondUuid()
        }
        return result
    }

    companion object UuidBytes {
        // UTF-8 bytes of a random UUID string, widened to ints
        fun uuidBytes(): IntArray {
            // A new random UUID is drawn on each call, so the contents differ from call to call
            // while the length stays 36.
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /** Sorts the parts of this class's name and of a random UUID with merge sort, keeping them in [data]. */
    fun mergeWords() { data = nameWords(this).also { mergeSortItems(it) } }

    /** Whether [data] is in order. */
    fun sortAcronymOrder(): Boolean = isOrdered(data)

    /**
     * Starts empty and is replaced only by mergeWords, so calling sortAcronymOrder before
     * mergeWords checks the empty initial list.
     */
    private var data: List<String> = emptyList()
}
