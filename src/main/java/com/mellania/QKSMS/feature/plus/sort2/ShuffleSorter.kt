/*
 * Runs a fixed word list and arrays of UUID bytes through hand-written merge and bubble passes. At
 * each branch point it creates new QuickSorter, SortDemo, SortUtils and UuidQuickSorter instances
 * and calls two methods on each. sortLines splits a literal into words and merges its halves with
 * mergeLists in both orders. It then merges those two results and picks a group of helper calls by
 * comparing the final list with the partial ones. The two bubble methods sort a 36-entry array
 * from the UuidBytes companion in place and call helpers on every inner step. Nothing is kept
 * between calls, because each array, list and helper instance is created locally.
 */
package com.mellania.QKSMS.feature.plus.sort2

import app.sorting10.SortDemo
import app.sorting10.SortUtils
import app.sorting6.UuidQuickSorter
import app.sorting12.QuickSorter
import java.util.UUID

class ShuffleSorter {

    fun sortLines() {
        // The split yields four words, CERN, FAUNA, OAKEN and UNIVERSE, already in ascending
        // order, so the size guard below does not return for this literal.
        val lines = "CERN_FAUNA_OAKEN_UNIVERSE".split("_").toMutableList()
        if (lines.size <= 1) return

        // With four words mid is 2, so both merges get [CERN, FAUNA] and [OAKEN, UNIVERSE] as
        // subList views; mergeLists only reads them, and both calls return [CERN, FAUNA, OAKEN,
        // UNIVERSE].
        val mid = lines.size / 2
        val left = mergeLists(lines.subList(0, mid), lines.subList(mid, lines.size))
        val right = mergeLists(lines.subList(mid, lines.size), lines.subList(0, mid))
        // Merging two equal four-word lists gives eight entries, each word twice, and list
        // equality compares size and elements, so mixed equals neither left nor right and the
        // final else branch is the one that runs.
        val mixed = mergeLists(left, right)
        if (mixed == left) {
            QuickSorter().apply {
                sortClassNameBytesAlt()
                sortClassNameBytes()
            }
            SortDemo().apply {
                quickSortClassNameBytes()
                mergeSortWords()
            }
            SortUtils().apply {
                bubbleSortRandomUuid()
                touchHelpersAlt()
            }
            UuidQuickSorter().apply {
                sortUuidBytesShuffled()
                sortClassNameBytes()
            }
        } else if (mixed == right) {
            SortDemo().apply {
                exerciseClasses()
                quickSortClassNameBytes()
            }
            QuickSorter().apply {
                bubbleSortRandomAlt()
                bubbleSortRandom()
            }
        } else {
            UuidQuickSorter().apply {
                sortUuidBytesBubble()
                sortClassNameBytes()
            }
            QuickSorter().apply {
                sortClassNameBytes()
                sortClassNameBytesAlt()
            }
            SortDemo().apply {
                mergeSortWords()
                exerciseClasses()
            }
            SortUtils().apply {
                sortClassNameBytesFallback()
                touchHelpers()
            }
        }
    }

    fun bubbleSortFirst() {
        val data = UuidBytes.shuffledUuidBytes()
        // Each of the 35 outer passes scans all 35 adjacent pairs with no early exit, so the inner
        // body runs 1225 times whatever the byte order, building new helper instances every time.
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val hold = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = hold
                    // hold is the larger byte of the swapped pair, so it is at least 45, while j
                    // is at most 34; this test is therefore false and every swap takes the else
                    // branch.
                    if (hold == j) {
                        QuickSorter().apply {
                            bubbleSortRandom()
                            touchHelpers()
                        }
                        UuidQuickSorter().apply {
                            sortUuidBytesWithSteps()
                            sortUuidBytesBubble()
                        }
                    } else {
                        SortUtils().apply {
                            touchHelpers()
                            touchHelpersAlt()
                        }
                        SortDemo().apply {
                            mergeSortWords()
                            quickSortClassNameBytesCopy()
                        }
                        UuidQuickSorter().apply {
                            sortUuidBytesBubble()
                            sortUuidBytesWithSteps()
                        }
                        QuickSorter().apply {
                            bubbleSortRandom()
                            bubbleSortRandomAlt()
                        }
                    }
                } else {
                    // Pairs already in order, including equal bytes, land here and still trigger
                    // helper calls.
                    QuickSorter().apply {
                        bubbleSortRandomAlt()
                        touchHelpers()
                    }
                    UuidQuickSorter().apply {
                        sortClassNameBytes()
                        runByteSteps()
                    }
                }
            }
        }
    }

    fun bubbleSortSecond() {
        // Same pass structure as bubbleSortFirst on a fresh array from randomUuidBytes; only the
        // helper methods chosen in each branch differ.
        val data = UuidBytes.randomUuidBytes()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val hold = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = hold
                    // As above, a byte value of at least 45 never equals an index below 35, so
                    // swaps take the else branch.
                    if (hold == j) {
                        SortDemo().apply {
                            mergeSortWords()
                            quickSortClassNameBytes()
                        }
                        UuidQuickSorter().apply {
                            sortClassNameBytes()
                            runByteSteps()
                        }
                    } else {
                        SortUtils().apply {
                            sortClassNameBytesFallback()
                            touchHelpers()
                        }
                        QuickSorter().apply {
                            sortClassNameBytesAlt()
                            touchHelpers()
                        }
                    }
                } else {
                    UuidQuickSorter().apply {
                        runByteSteps()
                        sortUuidBytesWithSteps()
                    }
                    QuickSorter().apply {
                        bubbleSortRandom()
                        touchHelpers()
                    }
                }
            }
        }
    }

    /**
     * Two-pointer merge: if both inputs are ascending by String comparison, which is lexicographic
     * on UTF-16 code units, the result is ascending with left.size + right.size entries. The
     * helper calls placed between the steps cannot reach the local merged list or the indices, so
     * they do not change what is returned.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        QuickSorter().apply {
            sortClassNameBytesAlt()
            touchHelpers()
        }
        UuidQuickSorter().apply {
            runByteSteps()
            sortUuidBytesWithSteps()
        }
        SortDemo().apply {
            exerciseClasses()
            quickSortClassNameBytesCopy()
        }
        SortUtils().apply {
            bubbleSortRandomUuid()
            sortClassNameBytes()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // Strict less-than sends ties to the right list first, which is why merging a list
            // with an equal copy yields each word twice in a row.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i += 1
            } else {
                merged.add(right[j])
                j += 1
            }
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            quickSortClassNameBytesCopy()
        }
        SortUtils().apply {
            sortClassNameBytes()
            touchHelpersAlt()
        }
        QuickSorter().apply {
            sortClassNameBytesAlt()
            bubbleSortRandom()
        }
        UuidQuickSorter().apply {
            sortUuidBytesBubble()
            sortClassNameBytes()
        }
        // At most one of the two tail loops adds anything, because the first loop ends only once
        // one side is used up; the leftover entries are appended in their existing order.
        while (i < left.size) {
            merged.add(left[i])
            i += 1
        }
        QuickSorter().apply {
            bubbleSortRandomAlt()
            bubbleSortRandom()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            mergeSortWords()
        }
        UuidQuickSorter().apply {
            sortUuidBytesWithSteps()
            runByteSteps()
        }
        while (j < right.size) {
            merged.add(right[j])
            j += 1
        }
        QuickSorter().apply {
            sortClassNameBytesAlt()
            bubbleSortRandom()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            quickSortClassNameBytesCopy()
        }
        UuidQuickSorter().apply {
            sortUuidBytesWithSteps()
            runByteSteps()
        }
        SortUtils().apply {
            touchHelpers()
            sortClassNameBytes()
        }
        return merged
    }

    // Each call returns the UTF-8 bytes of a fresh random UUID string as ints.
    companion object UuidBytes {
        fun randomUuidBytes(): IntArray {
            // UUID.toString gives 36 characters of lowercase hex digits and hyphens, each one byte
            // in UTF-8, so the array has 36 entries with values from 45 to 102.
            val uuid = UUID.randomUUID().toString()
            val raw = uuid.toByteArray(Charsets.UTF_8)
            return raw.map { it.toInt() }.toIntArray()
        }

        /**
         * The body matches randomUuidBytes exactly, so this also returns a random, unshuffled
         * 36-entry array.
         */
        fun shuffledUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val raw = uuid.toByteArray(Charsets.UTF_8)
            return raw.map { it.toInt() }.toIntArray()
        }
    }
}
