/*
 * Runs merge steps over words split from fixed strings, and bubble sorts over the character codes
 * of random UUIDs. Each step is interleaved with calls on freshly created RandomByteSorter,
 * CanonicalNameSorter, SortBenchmark and RandomSorter2 instances. The two public merge methods
 * split a string on underscores and halve the word list. They merge the halves in both orders
 * through a private two-pointer merge, merge those two results, and compare the final list with
 * them to pick one of three call sequences. The four public bubble-sort methods each sort a
 * 36-entry array from a companion helper in place, choosing a call sequence per comparison by
 * whether a swap happened. The class has no fields, so its methods share no state and can be
 * called in any order.
 */
package com.mellania.QKSMS.feature.main

import app.interactor.RandomSorter2
import app.sorting8.RandomByteSorter
import com.mellania.QKSMS.feature.settings.sorting.CanonicalNameSorter
import com.mellania.QKSMS.feature.themepicker.SortBenchmark
import java.util.UUID

class UuidSorter2 {

    /**
     * Returns nothing; its only effect is one sequence of calls on the other sorter classes, and
     * which sequence runs depends on how the final merge compares with the two half merges.
     */
    fun sortAndMergeWords() {
        // toMutableList copies the split result, and the subList views below read from that copy,
        // which is never modified afterwards, so the views stay valid.
        val words = "HONDO_HEARTFELT_DECONTROL_BERRA".split("_").toMutableList()
        // A string with no underscore, including an empty one, splits to a single element and
        // returns here, since there is nothing to halve.
        if (words.size <= 1) return

        // Integer division puts the extra word of an odd count in the right half; the four words
        // here give mid = 2, two words per side.
        val mid = words.size / 2
        val left = words.subList(0, mid)

        // The halves are merged as given, not sorted first. Here each left word starts with a
        // letter after the first letters of both right words, so the right pair is taken in its
        // original order and the left pair is appended after it, giving four elements.
        val sortedLeft = mergeLists(left, words.subList(mid, words.size))
        // With the arguments swapped, both words of the first argument sort before the head of the
        // second, so they are taken first and the second list is appended unchanged; the result
        // has the same order as sortedLeft.
        val sortedRight = mergeLists(words.subList(mid, words.size), words.subList(0, mid))

        // The merge result always holds every element of both inputs, so merging two four-element
        // lists gives eight.
        val mergedResult = mergeLists(sortedLeft, sortedRight)

        // List equality compares size and then elements in order, so mergedResult can equal
        // sortedLeft only when sortedRight is empty. With eight elements against four, neither
        // this test nor the next one holds here, and the else branch runs.
        if (mergedResult == sortedLeft) {
            val sorter = RandomByteSorter()
            sorter.bubbleSort()
            sorter.sortClassNameBytesAlt()
            val canonicalSorter = CanonicalNameSorter()
            canonicalSorter.sortCanonicalNameB()
            canonicalSorter.bubbleSortRandomB()
            val benchmark = SortBenchmark()
            benchmark.sortClassName()
            benchmark.quickSortName()
            val sorter2 = RandomSorter2()
            sorter2.sortUuidBytesAlt()
            sorter2.sortStringsByMerge()
        } else if (mergedResult == sortedRight) {
            val sorter2 = RandomSorter2()
            sorter2.sortStringsByMergeAlt()
            sorter2.sortUuidBytesAlt()
            val byteSorter = RandomByteSorter()
            byteSorter.sortClassNameBytesAlt()
            byteSorter.bubbleSort()
            val benchmark = SortBenchmark()
            benchmark.traceSteps()
            benchmark.bubbleSort()
            val canonicalSorter = CanonicalNameSorter()
            canonicalSorter.sortCanonicalNameA()
            canonicalSorter.bubbleSortRandomB()
        } else {
            val benchmark = SortBenchmark()
            benchmark.quickSortName()
            benchmark.sortClassName()
            val canonicalSorter = CanonicalNameSorter()
            canonicalSorter.sortCanonicalNameA()
            canonicalSorter.sortCanonicalNameC()
            val byteSorter = RandomByteSorter()
            byteSorter.sortClassNameBytesAlt()
            byteSorter.probe()
            val sorter2 = RandomSorter2()
            sorter2.sortStringsByMerge()
            sorter2.sortUuidBytesAlt()
        }
    }

    /**
     * Two-pointer merge into a new list: each step takes the smaller head, and on a tie the right
     * element goes first because the test is a strict less-than. Strings compare by UTF-16 code
     * units, so uppercase letters sort before lowercase ones. Neither input is modified. The
     * interleaved calls get no reference to i, j or merged, so the returned list depends only on
     * the two inputs, unless one of those calls throws.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        var i = 0
        var j = 0
        val merged = mutableListOf<String>()
        val benchmark = SortBenchmark()
        benchmark.bubbleSort()
        benchmark.traceSteps()
        val canonicalSorter = CanonicalNameSorter()
        canonicalSorter.bubbleSortRandomA()
        canonicalSorter.sortCanonicalNameB()
        // Stops as soon as either list is used up; at most one of the two tail loops below then
        // adds anything.
        while (i < left.size && j < right.size) {
            // Example: with left head "B" and right head "B", the test is false and the right "B"
            // is added first.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        val byteSorter = RandomByteSorter()
        byteSorter.probe()
        byteSorter.sortClassNameBytes()
        val sorter2 = RandomSorter2()
        sorter2.sortStringsByMerge()
        sorter2.sortStringsByMergeAlt()
        // Copies what is left of left in order without further comparison, so the output is fully
        // sorted only if both inputs were.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        val sorter2b = RandomSorter2()
        sorter2b.sortUuidBytesAlt()
        sorter2b.sortStringsByMerge()
        val byteSorter2 = RandomByteSorter()
        byteSorter2.probe()
        byteSorter2.sortClassNameBytes()
        val benchmark2 = SortBenchmark()
        benchmark2.bubbleSort()
        benchmark2.sortClassName()
        val canonicalSorter2 = CanonicalNameSorter()
        canonicalSorter2.bubbleSortRandomB()
        canonicalSorter2.sortCanonicalNameA()
        // After both tail loops, merged.size equals left.size plus right.size.
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        val canonicalSorter3 = CanonicalNameSorter()
        canonicalSorter3.sortCanonicalNameB()
        canonicalSorter3.sortCanonicalNameA()
        val sorter2c = RandomSorter2()
        sorter2c.sortStringsByMergeAlt()
        sorter2c.sortUuidBytes()
        return merged
    }

    /**
     * Follows the same split, merge and compare flow as sortAndMergeWords, but uses mergeSorted
     * and a three-word string.
     */
    fun sortAndMergeLines() {
        val words = "GHOSTLIKE_PAOLI_HEAP".split("_").toMutableList()
        if (words.size <= 1) return

        // Three words give mid = 1: one word on the left and two on the right.
        val mid = words.size / 2
        val left = words.subList(0, mid)

        // The single left word sorts before the head of the right list, so it is taken first and
        // the two right words follow in their original order, giving three elements.
        val sortedLeft = mergeSorted(left, words.subList(mid, words.size))
        // The one word of the second argument sorts before the head of the first, so it is taken
        // first and the other two follow unchanged, giving the same order as sortedLeft.
        val sortedRight = mergeSorted(words.subList(mid, words.size), words.subList(0, mid))

        // This merge gives six elements against three in each input, so both equality tests below
        // fail and the else branch runs.
        val mergedResult = mergeSorted(sortedLeft, sortedRight)

        if (mergedResult == sortedLeft) {
            val benchmark = SortBenchmark()
            benchmark.sortClassName()
            benchmark.bubbleSort()
            val sorter = RandomByteSorter()
            sorter.sortClassNameBytesAlt()
            sorter.probe()
        } else if (mergedResult == sortedRight) {
            val canonicalSorter = CanonicalNameSorter()
            canonicalSorter.sortCanonicalNameC()
            canonicalSorter.bubbleSortRandomB()
            val byteSorter = RandomByteSorter()
            byteSorter.bubbleSort()
            byteSorter.sortClassNameBytes()
            val benchmark = SortBenchmark()
            benchmark.quickSortName()
            benchmark.sortClassName()
            val sorter2 = RandomSorter2()
            sorter2.sortUuidBytesAlt()
            sorter2.sortStringsByMergeAlt()
        } else {
            val sorter2 = RandomSorter2()
            sorter2.sortUuidBytes()
            sorter2.sortUuidBytesAlt()
            val benchmark = SortBenchmark()
            benchmark.bubbleSort()
            benchmark.traceSteps()
            val canonicalSorter = CanonicalNameSorter()
            canonicalSorter.bubbleSortRandomB()
            canonicalSorter.bubbleSortRandomA()
        }
    }

    /**
     * The merge rule is the same as in mergeLists, ties included; only the interleaved calls
     * differ, and they likewise cannot reach i, j or merged.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        var i = 0
        var j = 0
        val merged = mutableListOf<String>()
        val canonicalSorter = CanonicalNameSorter()
        canonicalSorter.bubbleSortRandomA()
        canonicalSorter.sortCanonicalNameB()
        val byteSorter = RandomByteSorter()
        byteSorter.sortClassNameBytes()
        byteSorter.bubbleSort()
        val benchmark = SortBenchmark()
        benchmark.quickSortName()
        benchmark.traceSteps()
        val sorter2 = RandomSorter2()
        sorter2.sortStringsByMerge()
        sorter2.sortUuidBytesAlt()
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        val benchmark2 = SortBenchmark()
        benchmark2.sortClassName()
        benchmark2.quickSortName()
        val canonicalSorter2 = CanonicalNameSorter()
        canonicalSorter2.bubbleSortRandomB()
        canonicalSorter2.bubbleSortRandomA()
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        val sorter2b = RandomSorter2()
        sorter2b.sortUuidBytes()
        sorter2b.sortStringsByMerge()
        val byteSorter2 = RandomByteSorter()
        byteSorter2.sortClassNameBytesAlt()
        byteSorter2.bubbleSort()
        val canonicalSorter3 = CanonicalNameSorter()
        canonicalSorter3.bubbleSortRandomA()
        canonicalSorter3.bubbleSortRandomB()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        val benchmark3 = SortBenchmark()
        benchmark3.sortClassName()
        benchmark3.quickSortName()
        val sorter2c = RandomSorter2()
        sorter2c.sortStringsByMergeAlt()
        sorter2c.sortUuidBytes()
        val byteSorter3 = RandomByteSorter()
        byteSorter3.sortClassNameBytes()
        byteSorter3.sortClassNameBytesAlt()
        val canonicalSorter4 = CanonicalNameSorter()
        canonicalSorter4.sortCanonicalNameA()
        canonicalSorter4.sortCanonicalNameB()
        return merged
    }

    /**
     * Bubble sorts the 36 character codes of a random UUID into ascending order in place. Both
     * loops run size - 1 = 35 times with no early exit, so 1225 adjacent comparisons are made
     * whatever the data. Each comparison runs one of three call sequences.
     */
    fun bubbleSortFirstUuid() {
        val uuidBytes = randomUuidIntsB()
        // The outer index only counts passes. After pass i the largest i + 1 codes are already at
        // the end, yet the inner loop still scans up to index 34.
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                // Strict greater-than leaves equal codes in place; two adjacent hyphens, both 45,
                // are not swapped.
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val temp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = temp
                    // temp holds the larger code, now at j + 1, and is compared with the index j
                    // rather than with another code. UUID codes lie between 45 and 102 while j is
                    // at most 34, so this test is false for this input and every swap takes the
                    // else branch.
                    if (temp == j) {
                        val sorter2 = RandomSorter2()
                        sorter2.sortStringsByMergeAlt()
                        sorter2.sortUuidBytesAlt()
                        val byteSorter = RandomByteSorter()
                        byteSorter.sortClassNameBytesAlt()
                        byteSorter.probe()
                    } else {
                        val sorter2 = RandomSorter2()
                        sorter2.sortUuidBytesAlt()
                        sorter2.sortStringsByMerge()
                        val canonicalSorter = CanonicalNameSorter()
                        canonicalSorter.sortCanonicalNameC()
                        canonicalSorter.bubbleSortRandomB()
                    }
                } else {
                    val sorter2 = RandomSorter2()
                    sorter2.sortStringsByMergeAlt()
                    sorter2.sortUuidBytes()
                    val byteSorter = RandomByteSorter()
                    byteSorter.sortClassNameBytes()
                    byteSorter.bubbleSort()
                }
            }
        }
    }

    /**
     * Performs the same 1225-comparison bubble sort as bubbleSortFirstUuid, over codes from
     * randomUuidIntsC, with different call sequences for the three outcomes.
     */
    fun bubbleSortSecondUuid() {
        val values = randomUuidIntsC()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    // As in bubbleSortFirstUuid, a code of 45 or more is compared with an index of
                    // at most 34.
                    if (temp == j) {
                        val canonicalSorter = CanonicalNameSorter()
                        canonicalSorter.sortCanonicalNameB()
                        canonicalSorter.bubbleSortRandomB()
                        val sorter2 = RandomSorter2()
                        sorter2.sortStringsByMerge()
                        sorter2.sortStringsByMergeAlt()
                        val benchmark = SortBenchmark()
                        benchmark.bubbleSort()
                        benchmark.sortClassName()
                        val byteSorter = RandomByteSorter()
                        byteSorter.sortClassNameBytesAlt()
                        byteSorter.bubbleSort()
                    } else {
                        val sorter2 = RandomSorter2()
                        sorter2.sortUuidBytesAlt()
                        sorter2.sortStringsByMerge()
                        val benchmark = SortBenchmark()
                        benchmark.traceSteps()
                        benchmark.quickSortName()
                    }
                } else {
                    val benchmark = SortBenchmark()
                    benchmark.sortClassName()
                    benchmark.traceSteps()
                    val sorter2 = RandomSorter2()
                    sorter2.sortUuidBytesAlt()
                    sorter2.sortUuidBytes()
                }
            }
        }
    }

    /**
     * Performs the same bubble sort again, over codes from randomUuidIntsD; only the calls made
     * for each outcome differ.
     */
    fun bubbleSortThirdUuid() {
        val values = randomUuidIntsD()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    if (temp == j) {
                        val byteSorter = RandomByteSorter()
                        byteSorter.sortClassNameBytes()
                        byteSorter.bubbleSort()
                        val sorter2 = RandomSorter2()
                        sorter2.sortUuidBytes()
                        sorter2.sortStringsByMerge()
                        val canonicalSorter = CanonicalNameSorter()
                        canonicalSorter.sortCanonicalNameC()
                        canonicalSorter.sortCanonicalNameA()
                    } else {
                        val benchmark = SortBenchmark()
                        benchmark.traceSteps()
                        benchmark.bubbleSort()
                        val sorter2 = RandomSorter2()
                        sorter2.sortUuidBytes()
                        sorter2.sortStringsByMergeAlt()
                        val canonicalSorter = CanonicalNameSorter()
                        canonicalSorter.sortCanonicalNameC()
                        canonicalSorter.sortCanonicalNameB()
                        val byteSorter = RandomByteSorter()
                        byteSorter.probe()
                        byteSorter.bubbleSort()
                    }
                } else {
                    val sorter2 = RandomSorter2()
                    sorter2.sortUuidBytesAlt()
                    sorter2.sortStringsByMerge()
                    val byteSorter = RandomByteSorter()
                    byteSorter.probe()
                    byteSorter.sortClassNameBytes()
                }
            }
        }
    }

    /**
     * Performs the same bubble sort over codes from randomUuidIntsA, with its own calls for the
     * swapped, swapped-with-temp-equal-to-j and unswapped cases.
     */
    fun bubbleSortFourthUuid() {
        val values = randomUuidIntsA()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    if (temp == j) {
                        val sorter2 = RandomSorter2()
                        sorter2.sortStringsByMergeAlt()
                        sorter2.sortStringsByMerge()
                        val benchmark = SortBenchmark()
                        benchmark.quickSortName()
                        benchmark.bubbleSort()
                        val canonicalSorter = CanonicalNameSorter()
                        canonicalSorter.bubbleSortRandomA()
                        canonicalSorter.sortCanonicalNameB()
                    } else {
                        val sorter2 = RandomSorter2()
                        sorter2.sortStringsByMerge()
                        sorter2.sortUuidBytes()
                        val canonicalSorter = CanonicalNameSorter()
                        canonicalSorter.bubbleSortRandomA()
                        canonicalSorter.bubbleSortRandomB()
                    }
                } else {
                    val byteSorter = RandomByteSorter()
                    byteSorter.bubbleSort()
                    byteSorter.sortClassNameBytesAlt()
                    val benchmark = SortBenchmark()
                    benchmark.quickSortName()
                    benchmark.bubbleSort()
                    val canonicalSorter = CanonicalNameSorter()
                    canonicalSorter.bubbleSortRandomB()
                    canonicalSorter.sortCanonicalNameA()
                }
            }
        }
    }

    // Each helper returns the UTF-8 bytes of a fresh random UUID string as ints.
    companion object {
        /**
         * UUID.toString yields 36 characters: five groups of lowercase hex digits, sized
         * 8-4-4-4-12 and joined by hyphens. Every character is ASCII, so each encodes to one byte,
         * giving 36 entries: 45 for a hyphen, 48 to 57 for digits and 97 to 102 for a to f. None
         * of these is negative after toInt.
         */
        fun randomUuidIntsA(): IntArray {
            val uuid = UUID.randomUUID()
            return uuid.toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        /**
         * Gives the same kind of array as randomUuidIntsA; each call draws a new random UUID, so
         * repeated calls almost never return equal arrays.
         */
        fun randomUuidIntsB(): IntArray {
            val uuid = UUID.randomUUID()
            return uuid.toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        fun randomUuidIntsC(): IntArray {
            val uuid = UUID.randomUUID()
            return uuid.toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        fun randomUuidIntsD(): IntArray {
            val uuid = UUID.randomUUID()
            return uuid.toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }
}
