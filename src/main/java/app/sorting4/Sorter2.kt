/*
 * Splits fixed underscore-separated phrases into words, merges their halves two ways, and then
 * merges those two results. It compares the final result with the first two to pick one of three
 * fixed sequences of calls on SortBenchmark, RandomSortHelper and UuidSorter. Each merge helper
 * runs its own batches of those calls around its copy loops, so one public sort call makes many
 * helper calls. Another entry point bubble-sorts the bytes of a random UUID string and makes
 * helper calls on every comparison. The class also keeps a private step log that two methods
 * append labels to and one clears.
 */
package app.sorting4

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import java.util.UUID

class Sorter2 {

    fun sortPrimary() {
        // Here split yields four words: MUSK, SILK, APPROXIMABLE, CIRCUMSTANCE; a single word
        // would leave nothing to merge, so the method returns early.
        val list = "MUSK_SILK_APPROXIMABLE_CIRCUMSTANCE".split("_").toMutableList()
        if (list.size <= 1) return

        val mid = list.size / 2
        // subList returns views backed by list, not copies, and list is not changed afterwards, so
        // they stay valid; with mid = 4 / 2 = 2, left is [MUSK, SILK] and right is [APPROXIMABLE,
        // CIRCUMSTANCE], both ascending.
        val left = list.subList(0, mid)
        val right = list.subList(mid, list.size)

        // Trace: APPROXIMABLE and CIRCUMSTANCE each beat MUSK, then the left tail follows, so m1
        // is [APPROXIMABLE, CIRCUMSTANCE, MUSK, SILK]; merging in the other order gives the same
        // list for m2.
        val m1 = mergeListsAlt(left, right)
        val m2 = mergeListsAlt(right, left)
        val merged = mergeListsAlt(m1, m2)

        // List == compares size and elements in order; merged holds every element of m1 and m2,
        // eight entries for this input against four in each, so this input reaches the last
        // branch.
        if (merged == m1) {
            val bench = SortBenchmark()
            bench.sortTokens()
            bench.bubbleSort()
            val rsh = RandomSortHelper()
            rsh.mergeSortWordsTwo()
            rsh.mergeSortWordsOne()
            val uuid = UuidSorter()
            uuid.mergeSortStrings()
            uuid.bubbleSortFirst()
            val bench2 = SortBenchmark()
            bench2.sortWords()
            bench2.bubbleSort()
        } else if (merged == m2) {
            val uuid = UuidSorter()
            uuid.bubbleSortSecond()
            uuid.bubbleSortFirst()
            val rsh = RandomSortHelper()
            rsh.sortPassThree()
            rsh.processSequence()
        } else {
            val uuid = UuidSorter()
            uuid.mergeSortStrings()
            uuid.sortClassNameBytes()
            val rsh = RandomSortHelper()
            rsh.mergeSortWordsOne()
            rsh.sortPassTwo()
            val bench = SortBenchmark()
            bench.sortTokensAlt()
            bench.sortTokens()
        }
    }

    // Merges two lists by repeatedly taking the smaller head element.
    private fun mergeListsAlt(left: List<String>, right: List<String>): List<String> {
        // Strings compare with compareTo, case-sensitive by UTF-16 code unit, so the output is
        // ascending only when both inputs already are.
        val out = mutableListOf<String>()
        val bench = SortBenchmark()
        bench.sortTokens()
        bench.bubbleSort()
        val uuid = UuidSorter()
        uuid.bubbleSortFirst()
        uuid.bubbleSortThird()
        val rsh = RandomSortHelper()
        rsh.sortPassTwo()
        rsh.sortPassThree()
        // The helper calls in this method take no arguments, so they cannot touch out, i or j, and
        // each loop resumes where the previous one stopped.
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // A tie takes the right element first because the test is a strict less-than.
            if (left[i] < right[j]) { out.add(left[i]); i++ } else { out.add(right[j]); j++ }
        }

        val rsh2 = RandomSortHelper()
        rsh2.sortPassOne()
        rsh2.processSequence()
        val uuid2 = UuidSorter()
        uuid2.mergeSortStrings()
        uuid2.bubbleSortSecond()
        val bench2 = SortBenchmark()
        bench2.sortClassName()
        bench2.sortWords()

        // At most one of the two tail loops adds anything, because the first loop ends only once
        // one side is used up.
        while (i < left.size) { out.add(left[i]); i++ }

        val bench3 = SortBenchmark()
        bench3.sortTokens()
        bench3.bubbleSort()
        val rsh3 = RandomSortHelper()
        rsh3.processSequence()
        rsh3.sortPassTwo()
        val uuid3 = UuidSorter()
        uuid3.bubbleSortFirst()
        uuid3.bubbleSortThird()

        while (j < right.size) { out.add(right[j]); j++ }

        val bench4 = SortBenchmark()
        bench4.sortTokens()
        bench4.sortWords()
        val rsh4 = RandomSortHelper()
        rsh4.mergeSortWordsOne()
        rsh4.processSequence()
        return out
    }

    fun sortSecondary() {
        // The words split into left [GUSTAFSON, GORE] and right [NEONATE, COOKE]; GUSTAFSON and
        // GORE both sort before NEONATE, so m1 keeps the input order [GUSTAFSON, GORE, NEONATE,
        // COOKE], and m2 takes GUSTAFSON and GORE from its right argument first, giving the same
        // list.
        val list = "GUSTAFSON_GORE_NEONATE_COOKE".split("_").toMutableList()
        if (list.size <= 1) return

        val mid = list.size / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, list.size)

        val m1 = mergeLists(left, right)
        val m2 = mergeLists(right, left)
        val merged = mergeLists(m1, m2)

        if (merged == m1) {
            val rsh = RandomSortHelper()
            rsh.sortPassOne()
            rsh.sortPassTwo()
            val uuid = UuidSorter()
            uuid.bubbleSortSecond()
            uuid.bubbleSortFirst()
            val bench = SortBenchmark()
            bench.sortTokens()
            bench.bubbleSort()
            val bench2 = SortBenchmark()
            bench2.sortClassName()
            bench2.bubbleSort()
        } else if (merged == m2) {
            val rsh = RandomSortHelper()
            rsh.mergeSortWordsTwo()
            rsh.sortPassOne()
            val bench = SortBenchmark()
            bench.sortTokens()
            bench.sortClassName()
            val uuid = UuidSorter()
            uuid.bubbleSortFirst()
            uuid.mergeSortStrings()
            val bench2 = SortBenchmark()
            bench2.bubbleSort()
            bench2.sortTokensAlt()
        } else {
            val uuid = UuidSorter()
            uuid.bubbleSortThird()
            uuid.bubbleSortSecond()
            val rsh = RandomSortHelper()
            rsh.mergeSortWordsOne()
            rsh.mergeSortWordsTwo()
            val bench = SortBenchmark()
            bench.sortTokens()
            bench.sortTokensAlt()
            val rsh2 = RandomSortHelper()
            rsh2.mergeSortWordsOne()
            rsh2.sortPassTwo()
        }
    }

    fun sortBytes() {
        // The array holds 36 character codes; there are n - 1 passes, and each compares every
        // adjacent pair from 0 to n - 2 without shrinking the range, so 35 × 35 = 1225
        // comparisons, each running one batch of helper calls, leave the codes ascending.
        val arr = randomBytes()
        val n = arr.size
        for (i in 0 until n - 1) {
            var j = 0
            val limit = n - 1
            while (j < limit) {
                if (arr[j] > arr[j + 1]) {
                    // After the swap, tmp holds the larger value, now stored at j + 1, and the
                    // branch compares that value with the index j.
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        val uuid = UuidSorter()
                        uuid.sortClassNameBytes()
                        uuid.bubbleSortThird()
                        val rsh = RandomSortHelper()
                        rsh.mergeSortWordsTwo()
                        rsh.mergeSortWordsOne()
                        val bench = SortBenchmark()
                        bench.bubbleSort()
                        bench.sortWords()
                    } else {
                        val uuid = UuidSorter()
                        uuid.mergeSortStrings()
                        uuid.sortClassNameBytes()
                        val bench = SortBenchmark()
                        bench.sortTokens()
                        bench.bubbleSort()
                    }
                } else {
                    val uuid = UuidSorter()
                    uuid.sortClassNameBytes()
                    uuid.bubbleSortFirst()
                    val bench = SortBenchmark()
                    bench.sortClassName()
                    bench.bubbleSort()
                    val rsh = RandomSortHelper()
                    rsh.sortPassTwo()
                    rsh.mergeSortWordsTwo()
                }
                j++
            }
        }
    }

    /**
     * Makes only helper calls and reads or changes no state of Sorter2, so it can run at any
     * point.
     */
    fun prepare() {
        val rsh = RandomSortHelper()
        rsh.sortPassTwo()
        rsh.sortPassThree()
        val bench = SortBenchmark()
        bench.sortWords()
        bench.sortTokens()
        val uuid = UuidSorter()
        uuid.bubbleSortFirst()
        uuid.mergeSortStrings()
        val uuid2 = UuidSorter()
        uuid2.bubbleSortFirst()
        uuid2.bubbleSortSecond()
    }

    // Merges two lists by repeatedly taking the smaller head element.
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        // Uses the same tie rule and tail order as mergeListsAlt, with different helper batches
        // between its loops.
        val out = mutableListOf<String>()
        val uuid = UuidSorter()
        uuid.bubbleSortFirst()
        uuid.bubbleSortThird()
        val bench = SortBenchmark()
        bench.sortWords()
        bench.sortClassName()
        val rsh = RandomSortHelper()
        rsh.sortPassOne()
        rsh.mergeSortWordsTwo()
        val rsh2 = RandomSortHelper()
        rsh2.sortPassOne()
        rsh2.sortPassTwo()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) { out.add(left[i]); i++ } else { out.add(right[j]); j++ }
        }
        val bench2 = SortBenchmark()
        bench2.bubbleSort()
        bench2.sortTokens()
        val rsh3 = RandomSortHelper()
        rsh3.mergeSortWordsOne()
        rsh3.mergeSortWordsTwo()
        while (i < left.size) { out.add(left[i]); i++ }
        val uuid2 = UuidSorter()
        uuid2.bubbleSortFirst()
        uuid2.mergeSortStrings()
        val rsh4 = RandomSortHelper()
        rsh4.processSequence()
        rsh4.mergeSortWordsOne()
        val bench3 = SortBenchmark()
        bench3.sortWords()
        bench3.sortTokensAlt()
        val uuid3 = UuidSorter()
        uuid3.mergeSortStrings()
        uuid3.sortClassNameBytes()
        while (j < right.size) { out.add(right[j]); j++ }
        val uuid4 = UuidSorter()
        uuid4.bubbleSortSecond()
        uuid4.sortClassNameBytes()
        val bench4 = SortBenchmark()
        bench4.bubbleSort()
        bench4.sortWords()
        val rsh5 = RandomSortHelper()
        rsh5.mergeSortWordsOne()
        rsh5.mergeSortWordsTwo()
        return out
    }

    companion object {
        // Bytes of a random UUID string, widened to ints.
        fun randomBytes(): IntArray {
            // The standard string form has 36 ASCII characters, hex digits and hyphens, so UTF-8
            // gives one byte per character, and toInt keeps each value non-negative.
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * stepLog is set up during construction even though it is declared below, so it exists before
     * any call; labels are kept in call order, duplicates included.
     */
    fun compute() { stepLog.add("compute") }

    /**
     * Clearing keeps the same list object, so later appends go to that list.
     */
    fun reset() { stepLog.clear() }

    fun update() { stepLog.add("update") }

    private val stepLog = mutableListOf<String>()
}
