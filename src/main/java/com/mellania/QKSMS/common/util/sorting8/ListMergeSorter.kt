/*
 * Merges pairs of string lists with a two-pointer merge and applies that merge to small fixed word
 * lists, while also keeping a list of integers and a log of step names. Each of the five private
 * merge helpers runs the same three-phase loop: both lists while both have elements, then the rest
 * of first, then the rest of second. Between phases they call methods on new ByteSorter, SortDemo2
 * and SortBenchmark instances. Each public sortWordList method splits an underscore-joined string,
 * halves it, merges the halves in both orders, merges those two results, and picks a block of
 * further calls by comparing the final list with the first two. The remaining members share state:
 * the run methods replace data and check reads it, while prepare, refresh, update and release add
 * to or clear recordedSteps.
 */
package com.mellania.QKSMS.common.util.sorting8

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.layout.SortDemo2
import com.mellania.QKSMS.feature.blocking.sorting.ByteSorter
import com.mellania.QKSMS.feature.compose.sorting.SortBenchmark

/**
 * Instance state lives only in recordedSteps and data; the merge helpers and word-list methods
 * work on locals, so their merged lists do not depend on call order or on earlier calls.
 */
class ListMergeSorter {

    companion object

    /**
     * Returns a new list of size first.size + second.size holding every input element. If both
     * inputs are ascending the output is ascending; otherwise the elements are only interleaved by
     * pairwise comparison of heads. Neither input is modified.
     */
    private fun mergeAlternating(first: List<String>, second: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        // Each apply block builds a throwaway instance. Locals cannot be reached from those calls,
        // so result, i and j are unaffected, and moving these blocks does not change the merged
        // list.
        ByteSorter().apply {
            sortClassNameBytes()
            bubbleSortUuidBytes()
        }

        SortDemo2().apply {
            sortByClassNameExchange()
            sortByClassName()
        }

        SortBenchmark().apply {
            sortCanonicalNameBytes()
            mergeSortStrings()
        }

        ByteSorter().apply {
            runSecondaryChecks()
            sortFirstWordList()
        }

        // Each step copies the smaller head and advances only that index. String `<` is compareTo,
        // which orders lexicographically by UTF-16 code units. On equal heads the test fails, so
        // the element from second is taken first.
        while (i < first.size && j < second.size) {
            if (first[i] < second[j]) {
                result.add(first[i++])
            } else {
                result.add(second[j++])
            }
        }

        ByteSorter().apply {
            sortSecondWordList()
            runSecondaryChecks()
        }

        SortBenchmark().apply {
            sortCanonicalNameBytes()
            bubbleSort()
        }

        // When phase one ends, at most one input still has elements. Only one of this loop and the
        // loop for second copies anything, but both are kept because either input may be the one
        // left over.
        while (i < first.size) {
            result.add(first[i++])
        }

        ByteSorter().apply {
            sortFirstWordList()
            sortClassNameBytes()
        }

        SortDemo2().apply {
            sortByClassNameSwap()
            sortByClassNameExchange()
        }

        while (j < second.size) {
            result.add(second[j++])
        }

        SortDemo2().apply {
            bubbleSort()
            sortByClassNameExchange()
        }

        ByteSorter().apply {
            bubbleSortUuidBytes()
            sortFirstWordList()
        }

        return result
    }

    /**
     * Example with first = [ICEBERG] and second = [MOTOR, WHERERE]: ICEBERG < MOTOR copies ICEBERG
     * and sets i = 1, which ends phase one. The first drain does nothing, and the second drain
     * appends MOTOR and WHERERE.
     */
    private fun mergeBlocks(first: List<String>, second: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        SortDemo2().apply {
            bubbleSort()
            sortByClassNameSwap()
        }

        ByteSorter().apply {
            sortSecondWordList()
            sortClassNameBytes()
        }

        // If either input is empty this loop never runs, and the matching drain loop copies the
        // other input unchanged, so an empty pair gives an empty list.
        while (i < first.size && j < second.size) {
            if (first[i] < second[j]) {
                result.add(first[i++])
            } else {
                result.add(second[j++])
            }
        }

        ByteSorter().apply {
            sortSecondWordList()
            sortFirstWordList()
        }

        SortDemo2().apply {
            sortByClassNameSwap()
            sortByClassNameExchange()
        }

        SortBenchmark().apply {
            mergeSortStrings()
            sortCanonicalNameBytes()
        }

        while (i < first.size) {
            result.add(first[i++])
        }

        SortDemo2().apply {
            sortByClassName()
            sortByClassNameSwap()
        }

        ByteSorter().apply {
            sortSecondWordList()
            runSecondaryChecks()
        }

        SortBenchmark().apply {
            sortCanonicalNameBytes()
            mergeSortStrings()
        }

        while (j < second.size) {
            result.add(second[j++])
        }

        SortDemo2().apply {
            bubbleSort()
            sortByClassNameSwap()
        }

        ByteSorter().apply {
            runSecondaryChecks()
            sortClassNameBytes()
        }

        SortBenchmark().apply {
            sortCanonicalNameBytes()
            sortClassNameHash()
        }

        return result
    }

    /**
     * Example with first = [A, C] and second = [B, D]: A is copied (i = 1), then B (j = 1), then C
     * (i = 2), which ends phase one. The second drain then appends D, giving [A, B, C, D].
     */
    private fun mergeRuns(first: List<String>, second: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        SortDemo2().apply {
            sortByClassNameSwap()
            sortByClassName()
        }

        ByteSorter().apply {
            sortFirstWordList()
            sortSecondWordList()
        }

        while (i < first.size && j < second.size) {
            if (first[i] < second[j]) {
                result.add(first[i++])
            } else {
                result.add(second[j++])
            }
        }

        SortDemo2().apply {
            sortByClassNameSwap()
            bubbleSort()
        }

        SortBenchmark().apply {
            sortClassNameHash()
            mergeSortStrings()
        }

        while (i < first.size) {
            result.add(first[i++])
        }

        ByteSorter().apply {
            bubbleSortUuidBytes()
            sortClassNameBytes()
        }

        SortBenchmark().apply {
            sortCanonicalNameBytes()
            mergeSortStrings()
        }

        // The merged list always ends with the unconsumed tail of second in its original order,
        // even if that tail is not sorted.
        while (j < second.size) {
            result.add(second[j++])
        }

        ByteSorter().apply {
            sortClassNameBytes()
            runSecondaryChecks()
        }

        SortDemo2().apply {
            sortByClassNameSwap()
            bubbleSort()
        }

        return result
    }

    /**
     * Example with first = [RASPBERRY, CREDENT] and second = [FAMINE, DEXTROUS]: RASPBERRY is not
     * below FAMINE or DEXTROUS, so both of those are copied and j reaches 2. The first drain then
     * appends RASPBERRY and CREDENT unsorted, giving [FAMINE, DEXTROUS, RASPBERRY, CREDENT].
     */
    private fun mergeSortedLists(first: List<String>, second: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        SortBenchmark().apply {
            bubbleSort()
            mergeSortStrings()
        }

        ByteSorter().apply {
            sortFirstWordList()
            bubbleSortUuidBytes()
        }

        while (i < first.size && j < second.size) {
            if (first[i] < second[j]) {
                result.add(first[i++])
            } else {
                result.add(second[j++])
            }
        }

        SortBenchmark().apply {
            bubbleSort()
            mergeSortStrings()
        }

        ByteSorter().apply {
            runSecondaryChecks()
            sortClassNameBytes()
        }

        while (i < first.size) {
            result.add(first[i++])
        }

        SortBenchmark().apply {
            sortCanonicalNameBytes()
            sortClassNameHash()
        }

        ByteSorter().apply {
            bubbleSortUuidBytes()
            runSecondaryChecks()
        }

        while (j < second.size) {
            result.add(second[j++])
        }

        SortBenchmark().apply {
            mergeSortStrings()
            bubbleSort()
        }

        SortDemo2().apply {
            bubbleSort()
            sortByClassName()
        }

        return result
    }

    /**
     * Tie example with first = [X] and second = [X, Y]: X < X is false, so the X from second goes
     * first. Then X < Y copies the X from first, and the second drain appends Y.
     */
    private fun mergeInterleaved(first: List<String>, second: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        SortBenchmark().apply {
            sortCanonicalNameBytes()
            bubbleSort()
        }

        ByteSorter().apply {
            sortSecondWordList()
            bubbleSortUuidBytes()
        }

        SortDemo2().apply {
            sortByClassNameExchange()
            bubbleSort()
        }

        while (i < first.size && j < second.size) {
            if (first[i] < second[j]) {
                result.add(first[i++])
            } else {
                result.add(second[j++])
            }
        }

        SortDemo2().apply {
            sortByClassNameExchange()
            sortByClassName()
        }

        SortBenchmark().apply {
            sortClassNameHash()
            bubbleSort()
        }

        while (i < first.size) {
            result.add(first[i++])
        }

        SortDemo2().apply {
            bubbleSort()
            sortByClassNameExchange()
        }

        ByteSorter().apply {
            sortSecondWordList()
            sortClassNameBytes()
        }

        while (j < second.size) {
            result.add(second[j++])
        }

        SortBenchmark().apply {
            sortClassNameHash()
            mergeSortStrings()
        }

        SortDemo2().apply {
            sortByClassNameSwap()
            sortByClassName()
        }

        ByteSorter().apply {
            sortClassNameBytes()
            sortSecondWordList()
        }

        return result
    }

    /**
     * Splitting on "_" gives four words, so mid = 4 / 2 = 2 and each half holds two words.
     */
    fun sortWordListOne() {
        val words = "SAINTHOOD_DOROTHEA_AMONGST_CHIEF"
            .split("_")
            .toMutableList()

        val totalSize = words.size
        // The guard covers lists too small to halve.
        if (totalSize <= 1) return

        val mid = totalSize / 2
        // subList returns views backed by words, so words must not be structurally changed while
        // left and right are in use.
        val left = words.subList(0, mid)
        val right = words.subList(mid, totalSize)

        // Each strategy has four elements, and chosen merges two of them, giving eight.
        val strategy1 = mergeInterleaved(left, right)
        val strategy2 = mergeInterleaved(right, left)
        val chosen = mergeInterleaved(strategy1, strategy2)

        // List == calls equals, which requires the same size and equal elements in the same order.
        if (chosen == strategy1) {
            SortBenchmark().apply {
                mergeSortStrings()
                sortCanonicalNameBytes()
            }
            ByteSorter().apply {
                runSecondaryChecks()
                sortSecondWordList()
            }
        } else if (chosen == strategy2) {
            ByteSorter().apply {
                bubbleSortUuidBytes()
                runSecondaryChecks()
            }
            SortDemo2().apply {
                bubbleSort()
                sortByClassNameSwap()
            }
            SortBenchmark().apply {
                sortCanonicalNameBytes()
                sortClassNameHash()
            }
            SortDemo2().apply {
                sortByClassNameSwap()
                sortByClassNameExchange()
            }
        } else {
            SortDemo2().apply {
                sortByClassNameExchange()
                sortByClassName()
            }
            SortBenchmark().apply {
                mergeSortStrings()
                bubbleSort()
            }
            ByteSorter().apply {
                sortSecondWordList()
                sortClassNameBytes()
            }
            SortDemo2().apply {
                sortByClassNameExchange()
                sortByClassNameSwap()
            }
        }
    }

    /**
     * Four words again: mid = 2, so both halves hold two words.
     */
    fun sortWordListTwo() {
        val words = "COINCIDENT_EDITORIAL_NICHOLLS_BARITONE"
            .split("_")
            .toMutableList()

        val totalSize = words.size
        if (totalSize <= 1) return

        val mid = totalSize / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, totalSize)

        // Swapping the arguments swaps which half wins ties, since equal heads are taken from the
        // second argument.
        val strategy1 = mergeAlternating(left, right)
        val strategy2 = mergeAlternating(right, left)
        // chosen is twice the length of either strategy, so the else branch is the only one taken.
        val chosen = mergeAlternating(strategy1, strategy2)

        if (chosen == strategy1) {
            ByteSorter().apply {
                bubbleSortUuidBytes()
                sortSecondWordList()
            }
            SortDemo2().apply {
                sortByClassNameExchange()
                sortByClassName()
            }
            SortBenchmark().apply {
                bubbleSort()
                mergeSortStrings()
            }
            ByteSorter().apply {
                sortSecondWordList()
                sortClassNameBytes()
            }
        } else if (chosen == strategy2) {
            ByteSorter().apply {
                runSecondaryChecks()
                bubbleSortUuidBytes()
            }
            SortBenchmark().apply {
                mergeSortStrings()
                bubbleSort()
            }
        } else {
            SortBenchmark().apply {
                sortClassNameHash()
                mergeSortStrings()
            }
            ByteSorter().apply {
                bubbleSortUuidBytes()
                sortClassNameBytes()
            }
        }
    }

    /**
     * Four words split into [RASPBERRY, CREDENT] and [FAMINE, DEXTROUS].
     */
    fun sortWordListThree() {
        val words = "RASPBERRY_CREDENT_FAMINE_DEXTROUS"
            .split("_")
            .toMutableList()

        val totalSize = words.size
        if (totalSize <= 1) return

        val mid = totalSize / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, totalSize)

        // Tracing mergeSortedLists, both orders yield [FAMINE, DEXTROUS, RASPBERRY, CREDENT]. In
        // the swapped order, FAMINE and DEXTROUS each beat RASPBERRY, and then the tail of left is
        // drained.
        val strategy1 = mergeSortedLists(left, right)
        val strategy2 = mergeSortedLists(right, left)
        // chosen merges two four-word lists, so it has eight elements, against four in each
        // strategy.
        val chosen = mergeSortedLists(strategy1, strategy2)

        if (chosen == strategy1) {
            SortDemo2().apply {
                bubbleSort()
                sortByClassName()
            }
            SortBenchmark().apply {
                sortCanonicalNameBytes()
                bubbleSort()
            }
            ByteSorter().apply {
                bubbleSortUuidBytes()
                runSecondaryChecks()
            }
            ByteSorter().apply {
                sortClassNameBytes()
                runSecondaryChecks()
            }
        } else if (chosen == strategy2) {
            SortBenchmark().apply {
                sortCanonicalNameBytes()
                mergeSortStrings()
            }
            SortDemo2().apply {
                bubbleSort()
                sortByClassName()
            }
        } else {
            SortBenchmark().apply {
                bubbleSort()
                mergeSortStrings()
            }
            SortDemo2().apply {
                sortByClassName()
                sortByClassNameSwap()
            }
        }
    }

    /**
     * Four words, so mid = 2 and both halves hold two words.
     */
    fun sortWordListFour() {
        val words = "BUTLER_MANUEL_MCNALLY_DRIFT"
            .split("_")
            .toMutableList()

        val totalSize = words.size
        if (totalSize <= 1) return

        val mid = totalSize / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, totalSize)

        val strategy1 = mergeRuns(left, right)
        val strategy2 = mergeRuns(right, left)
        val chosen = mergeRuns(strategy1, strategy2)

        if (chosen == strategy1) {
            SortBenchmark().apply {
                sortCanonicalNameBytes()
                sortClassNameHash()
            }
            SortDemo2().apply {
                sortByClassName()
                bubbleSort()
            }
        } else if (chosen == strategy2) {
            SortBenchmark().apply {
                sortCanonicalNameBytes()
                bubbleSort()
            }
            SortDemo2().apply {
                sortByClassName()
                sortByClassNameExchange()
            }
            ByteSorter().apply {
                sortSecondWordList()
                runSecondaryChecks()
            }
            ByteSorter().apply {
                sortSecondWordList()
                bubbleSortUuidBytes()
            }
        } else {
            SortBenchmark().apply {
                sortCanonicalNameBytes()
                bubbleSort()
            }
            ByteSorter().apply {
                sortFirstWordList()
                sortSecondWordList()
            }
            SortDemo2().apply {
                sortByClassNameSwap()
                bubbleSort()
            }
            SortBenchmark().apply {
                mergeSortStrings()
                bubbleSort()
            }
        }
    }

    /**
     * Three words: integer division gives mid = 3 / 2 = 1, so left holds one word and right holds
     * the other two.
     */
    fun sortWordListFive() {
        val words = "ICEBERG_MOTOR_WHERERE"
            .split("_")
            .toMutableList()

        val totalSize = words.size
        if (totalSize <= 1) return

        val mid = totalSize / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, totalSize)

        // Both orders yield [ICEBERG, MOTOR, WHERERE]. In the swapped call, MOTOR < ICEBERG fails,
        // so ICEBERG is copied first and the drain then appends MOTOR and WHERERE.
        val strategy1 = mergeBlocks(left, right)
        val strategy2 = mergeBlocks(right, left)
        // chosen has six elements, against three in each strategy, when compared by equals below.
        val chosen = mergeBlocks(strategy1, strategy2)

        if (chosen == strategy1) {
            ByteSorter().apply {
                runSecondaryChecks()
                sortSecondWordList()
            }
            SortBenchmark().apply {
                sortClassNameHash()
                mergeSortStrings()
            }
        } else if (chosen == strategy2) {
            SortBenchmark().apply {
                bubbleSort()
                sortClassNameHash()
            }
            SortDemo2().apply {
                sortByClassNameExchange()
                bubbleSort()
            }
            ByteSorter().apply {
                runSecondaryChecks()
                sortFirstWordList()
            }
            ByteSorter().apply {
                sortSecondWordList()
                bubbleSortUuidBytes()
            }
        } else {
            SortBenchmark().apply {
                sortCanonicalNameBytes()
                sortClassNameHash()
            }
            ByteSorter().apply {
                runSecondaryChecks()
                sortClassNameBytes()
            }
            SortDemo2().apply {
                sortByClassNameExchange()
                bubbleSort()
            }
            SortDemo2().apply {
                sortByClassNameSwap()
                sortByClassName()
            }
        }
    }

    /**
     * Step names are appended in call order by prepare, refresh and update; release empties the
     * list.
     */
    private val recordedSteps = mutableListOf<String>()

    /**
     * Starts empty, so check before any run method reports on an empty list. Run methods replace
     * the reference rather than adding to it.
     */
    private var data: List<Int> = emptyList()

    /**
     * The result depends only on the list stored by the most recent run method; prepare, refresh,
     * update and release do not touch data.
     */
    fun check(): Boolean = isOrdered(data)

    fun prepare() { recordedSteps.add("prepare") }

    fun refresh() { recordedSteps.add("refresh") }

    /**
     * Clears only the step log, leaving data as it was, so check still reports on the last run.
     */
    fun release() { recordedSteps.clear() }

    /**
     * also passes the new list to insertionSortItems and returns that same list, so data is
     * assigned after the call and holds whatever the list contains then.
     */
    fun runCharacterSorts() { data = uuidCodes().also { insertionSortItems(it) } }

    /**
     * Same effect as runCharacterSorts, replacing data with a freshly produced and sorted list.
     */
    fun runMixedSorts() = runCharacterSorts()

    /**
     * Same pattern as runCharacterSorts, but the list comes from randomInts, so check can differ
     * between calls.
     */
    fun runRandomSorts() { data = randomInts().also { insertionSortItems(it) } }

    fun runSequentialSorts() = runCharacterSorts()

    fun update() { recordedSteps.add("update") }
}
