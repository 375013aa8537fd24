package app.sorting9

import app.sort6.SortHelper
import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import java.util.UUID

/**
 * Holds two two-pointer merge routines over string lists, two entry points that split a fixed
 * underscore-separated string and merge its halves, and two routines that run adjacent-swap passes
 * over the character codes of a random UUID string; the class has no fields, so each call works
 * only on its own locals.
 */
class ListSorter {

    companion object {

        /**
         * A random UUID string is 36 ASCII characters (hex digits and four hyphens), and Kotlin's
         * toByteArray defaults to UTF-8, so the result is 36 positive ints, one per character.
         */
        fun randomIntBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Builds its array the same way as randomIntBytes, so it also gives 36 character codes
         * from a fresh random UUID.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = java.util.UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Standard merge step: walks both lists with indices i and j, always taking the smaller head,
     * then appends whatever remains; the output has left.size + right.size elements and is ordered
     * only if both inputs already are.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        // Each helper object here is newly created and is given none of i, j or result, so these
        // calls cannot change what the merge returns.
        Sorter2().apply {
            sortByClassName()
            bubbleSort()
        }
        RandomUuidSorter().apply {
            sortClassNameBytes()
            quickSortUuid()
        }

        while (i < left.size && j < right.size) {
            val lValue = left[i]
            val rValue = right[j]
            // String < is lexicographic compareTo; because the test is strict, equal heads take
            // the right element first, e.g. left [A] and right [A] yields the right A and then the
            // left A.
            if (lValue < rValue) {
                result.add(lValue)
                i++
            } else {
                result.add(rValue)
                j++
            }
        }
        RandomUuidSorter().apply {
            bubbleSortUuid()
            emitReport()
        }
        SortHelper().apply {
            runSortPassOne()
            runSortPassThree()
        }
        // The loop above stops as soon as one side is exhausted, so at most one of the two tail
        // loops adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        SortHelper().apply {
            runSortPassOne()
            runMixedSteps()
        }
        SortBenchmark().apply {
            sortTokens()
            sortClassName()
        }
        RandomUuidSorter().apply {
            bubbleSortUuid()
            sortClassNameBytes()
        }
        UuidQuickSorter().apply {
            sortClassNameBytes()
            sortUuidBytesBubble()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }
        Sorter2().apply {
            bubbleSort()
            sortByClassName()
        }
        SortBenchmark().apply {
            sortClassName()
            sortWords()
        }

        return result
    }

    /**
     * Same merge algorithm and tie rule as mergeSorted; only the interleaved helper calls differ.
     */
    private fun mergeInterleaved(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        RandomUuidSorter().apply {
            emitReport()
            bubbleSortUuid()
        }
        UuidQuickSorter().apply {
            sortClassNameBytes()
            runByteSteps()
        }
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l < r) {
                result.add(l)
                i++
            } else {
                result.add(r)
                j++
            }
        }
        RandomUuidSorter().apply {
            sortClassNameBytes()
            quickSortUuid()
        }
        UuidQuickSorter().apply {
            sortUuidBytesShuffled()
            sortClassNameBytes()
        }
        SortHelper().apply {
            runMixedSteps()
            runSortPassThree()
        }
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        Sorter2().apply {
            bubbleSortCopy()
            sortByClassName()
        }
        SortBenchmark().apply {
            sortTokens()
            sortTokensAlt()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        UuidQuickSorter().apply {
            runByteSteps()
            sortUuidBytesShuffled()
        }
        SortBenchmark().apply {
            sortClassName()
            sortWords()
        }
        SortHelper().apply {
            runSortPassOne()
            runMixedSteps()
        }

        return result
    }

    /**
     * split never returns an empty list, so input always has at least one element.
     */
    fun sortItems() {
        // Gives four words: HIAWATHA, CONSERVE, CABINET, TIMON.
        val input = "HIAWATHA_CONSERVE_CABINET_TIMON".split("_").toMutableList()
        val size = input.size
        if (size <= 1) return
        // Integer division: 4 / 2 = 2, so each half holds two words; the subList views are only
        // read by the merges.
        val middle = size / 2
        // The halves are not sorted, so the merge is not either: HIAWATHA,CONSERVE with
        // CABINET,TIMON gives CABINET, HIAWATHA, CONSERVE, TIMON, and merging in the reverse order
        // below gives the same list.
        val left = mergeInterleaved(input.subList(0, middle), input.subList(middle, size))
        val right = mergeInterleaved(input.subList(middle, size), input.subList(0, middle))
        // Merging two 4-element lists yields 8 elements, so result has a different size from both
        // left and right.
        val result = mergeInterleaved(left, right)
        // List equality needs equal size and equal elements in order; with result twice as long as
        // left or right, neither test holds and the final else branch is the one reached.
        if (result == left) {
            SortBenchmark().apply {
                sortTokensAlt()
                sortClassName()
            }
            Sorter2().apply {
                bubbleSortCopy()
                mergeSort()
            }
            SortHelper().apply {
                runSortPassTwo()
                sortWordList()
            }
        } else if (result == right) {
            RandomUuidSorter().apply {
                quickSortUuid()
                sortClassNameBytes()
            }
            SortHelper().apply {
                runSortPassTwo()
                runSortPassThree()
            }
            Sorter2().apply {
                bubbleSort()
                sortByClassName()
            }
        } else {
            UuidQuickSorter().apply {
                sortUuidBytesWithSteps()
                sortUuidBytesShuffled()
            }
            RandomUuidSorter().apply {
                emitReport()
                bubbleSortUuid()
            }
        }
    }

    fun sortEntries() {
        // Gives three words: VETO, FANTOD, STIMULUS.
        val input = "VETO_FANTOD_STIMULUS".split("_").toMutableList()
        val size = input.size
        if (size <= 1) return
        // 3 / 2 = 1, so the left half holds one word and the right half gets the extra one.
        val middle = size / 2
        // Merging VETO with FANTOD,STIMULUS gives FANTOD, STIMULUS, VETO, and the reversed call
        // below gives the same list.
        val left = mergeSorted(input.subList(0, middle), input.subList(middle, size))
        val right = mergeSorted(input.subList(middle, size), input.subList(0, middle))
        val result = mergeSorted(left, right)
        // result has 6 elements against 3 in left and right, so as in sortItems only the final
        // else branch can match.
        if (result == left) {
            SortHelper().apply {
                runMixedSteps()
                sortWordList()
            }
            UuidQuickSorter().apply {
                sortUuidBytesShuffled()
                sortUuidBytesBubble()
            }

        } else if (result == right) {
            SortBenchmark().apply {
                sortWords()
                sortClassName()
            }
            SortHelper().apply {
                runMixedSteps()
                runSortPassThree()
            }
        } else {
            Sorter2().apply {
                sortByClassName()
                bubbleSort()
            }
            SortHelper().apply {
                runSortPassTwo()
                runSortPassThree()
            }
        }
    }

    fun sortRandomBytes() {
        // 36 character codes from a random UUID, sorted in place below.
        val input = randomIntBytes()
        // Bubble sort with no early exit: 35 outer passes, each comparing all 35 adjacent pairs;
        // after pass k the k largest values sit at the end, so the array ends ascending, and an
        // empty array would skip both loops because 0 until -1 is empty.
        for (i in 0 until input.size - 1) {
            for (j in 0 until input.size - 1) {
                if (input[j] > input[j + 1]) {
                    val temp = input[j]
                    input[j] = input[j + 1]
                    input[j + 1] = temp
                    // temp is the larger value, now at j+1, compared with the index j; every UUID
                    // character code is at least 45 (the hyphen) while j is at most 34, so for
                    // this input the else branch runs on every swap.
                    if (temp == j) {
                        SortHelper().apply {
                            runSortPassOne()
                            sortWordList()
                        }
                        SortBenchmark().apply {
                            sortWords()
                            sortTokens()
                        }
                        RandomUuidSorter().apply {
                            quickSortUuid()
                            sortClassNameBytes()
                        }
                    } else {
                        SortHelper().apply {
                            sortWordList()
                            runMixedSteps()
                        }
                        RandomUuidSorter().apply {
                            sortClassNameBytes()
                            emitReport()
                        }
                    }
                } else {
                    // Runs for every pair already in order, including equal neighbours, which are
                    // never swapped.
                    RandomUuidSorter().apply {
                        emitReport()
                        bubbleSortUuid()
                    }
                    UuidQuickSorter().apply {
                        sortUuidBytesWithSteps()
                        sortClassNameBytes()
                    }
                    SortBenchmark().apply {
                        sortTokensAlt()
                        bubbleSort()
                    }
                }
            }
        }

    }

    fun bubbleSortRandom() {
        // Same 36-value input shape as sortRandomBytes.
        val input = randomUuidBytes()
        // Identical bubble sort to sortRandomBytes; only the helper calls on each branch differ.
        for (i in 0 until input.size - 1) {
            for (j in 0 until input.size - 1) {
                if (input[j] > input[j + 1]) {
                    val temp = input[j]
                    input[j] = input[j + 1]
                    input[j + 1] = temp
                    // As in sortRandomBytes, codes of at least 45 never equal an index of at most
                    // 34, so each swap takes the else branch.
                    if (temp == j) {
                        SortBenchmark().apply {
                            sortTokens()
                            sortTokensAlt()
                        }
                        RandomUuidSorter().apply {
                            emitReport()
                            sortClassNameBytes()
                        }
                        SortHelper().apply {
                            runSortPassOne()
                            runSortPassThree()
                        }
                        UuidQuickSorter().apply {
                            sortUuidBytesWithSteps()
                            sortUuidBytesShuffled()
                        }
                    } else {
                        UuidQuickSorter().apply {
                            sortClassNameBytes()
                            runByteSteps()
                        }
                        Sorter2().apply {
                            warmUp()
                            sortByClassName()
                        }
                        RandomUuidSorter().apply {
                            sortClassNameBytes()
                            emitReport()
                        }
                    }
                } else {
                    SortBenchmark().apply {
                        sortTokensAlt()
                        sortClassName()
                    }
                    SortHelper().apply {
                        sortWordList()
                        runSortPassThree()
                    }
                }
            }
        }
    }

    /**
     * Takes no input, returns nothing and touches no data of this class; it only runs the four
     * helper objects below in this fixed order.
     */
    fun verifyOrder() {
        SortHelper().apply {
            runSortPassTwo()
            sortWordList()
        }
        RandomUuidSorter().apply {
            quickSortUuid()
            bubbleSortUuid()
        }
        UuidQuickSorter().apply {
            runByteSteps()
            sortUuidBytesShuffled()
        }
        SortBenchmark().apply {
            sortTokensAlt()
            sortWords()
        }
    }
}
