/*
 * Runs sorting routines whose comparison results choose which methods of SortHelper,
 * SortAlgorithms, RandomMergeSorter and SortBenchmark get called, each on a fresh instance made at
 * the call site. The two trace sorts bubble-sort a local array of random UUID text bytes. At each
 * comparison they run one of three call groups, depending on whether the pair swapped and on the
 * swapped value. sortStrings merges the halves of a fixed word list through mergeLists and
 * branches on which list the final merge equals. mergeLists places helper calls before, between
 * and after the phases of a two-way merge.
 */
package com.mellania.QKSMS.feature.settings.sorting2

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.scheduled.SortHelper
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID
import com.mellania.QKSMS.common.util.shuffleItems

class ShuffleSorter {

    // Bubble sort of random bytes; each step runs helper calls depending on the comparison
    fun sortWithTrace() {
        val numbers = randomBytesAlt()
        // Uses the same pass structure as a plain bubble sort: 35 full passes over the 36 bytes,
        // with j running from 0 to 34.
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                // a keeps the pair's index j, taken before the swap changes what sits there.
                val a = j
                if (numbers[j] > numbers[j + 1]) {
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp

                    // Compares the byte value just moved up to j + 1 with the index a rather than
                    // with another byte, and uses the result to pick the helper group for a
                    // swapped pair.
                    if (temp == a) {
                        val sh = SortHelper()
                        sh.sortCanonicalNameQuick()
                        sh.sortCanonicalNameMerge()
                        val sa = SortAlgorithms()
                        sa.sortCanonicalNameQuickAlt()
                        sa.bubbleSortSeed()
                        val rms = RandomMergeSorter()
                        rms.bubbleSortFirst()
                        rms.bubbleSortSecond()
                        val sb = SortBenchmark()
                        sb.sortWords()
                        sb.sortClassName()
                    } else {
                        val sb1 = SortBenchmark()
                        sb1.sortWords()
                        sb1.sortTokensAlt()
                        val rms1 = RandomMergeSorter()
                        rms1.bubbleSortSecond()
                        rms1.flushTrackers()
                        val sh1 = SortHelper()
                        sh1.runDemoSortAll()
                        sh1.bubbleSortRandomB()
                        val sa1 = SortAlgorithms()
                        sa1.bubbleSortSeed()
                        sa1.sortCanonicalNameMerge()
                    }
                } else {
                    // Reached when the pair is already in order, including equal bytes, so no swap
                    // happens.
                    val sb2 = SortBenchmark()
                    sb2.sortClassName()
                    sb2.bubbleSort()
                    val rms2 = RandomMergeSorter()
                    rms2.bubbleSortFirst()
                    rms2.sortHalvesPlain()
                    val sa2 = SortAlgorithms()
                    sa2.sortCanonicalNameMerge()
                    sa2.sortCanonicalNameQuick()
                    val sh2 = SortHelper()
                    sh2.bubbleSortRandomA()
                    sh2.sortStrings()
                }
            }
        }
    }

    /**
     * Uses the same bubble sort and three-way branching as sortWithTrace, but reads randomBytes
     * and runs different helper groups in each branch.
     */
    fun sortWithTraceAlt() {
        val numbers = randomBytes()
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                val a = j
                if (numbers[j] > numbers[j + 1]) {
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp

                    if (temp == a) {
                        val sh = SortHelper()
                        sh.sortCanonicalNameQuick()
                        sh.runDemoSortAll()
                        val sa = SortAlgorithms()
                        sa.mergeSortSeedStringsAlt()
                        sa.sortCanonicalNameQuickAlt()
                    } else {
                        val sh1 = SortHelper()
                        sh1.sortCanonicalNameQuick()
                        sh1.bubbleSortRandomA()
                        val sa1 = SortAlgorithms()
                        sa1.sortCanonicalNameQuick()
                        sa1.bubbleSortSeed()
                        val sb1 = SortBenchmark()
                        sb1.sortClassName()
                        sb1.sortWords()
                        val rms1 = RandomMergeSorter()
                        rms1.flushTrackers()
                        rms1.bubbleSortFirst()
                    }
                } else {
                    val sh2 = SortHelper()
                    sh2.sortStrings()
                    sh2.runDemoSortAll()
                    val sa2 = SortAlgorithms()
                    sa2.sortCanonicalNameQuick()
                    sa2.mergeSortSeedStringsAlt()
                    val sb2 = SortBenchmark()
                    sb2.sortClassName()
                    sb2.sortTokensAlt()
                }
            }
        }
    }

    // Merges the halves of a split string in both orders, then merges the results
    fun sortStrings() {
        // Splitting on underscores gives four words, so mid is 2 and each half holds two words.
        // leftB and rightB are the same ranges as rightA and leftA with their roles swapped.
        val words = "WHEREOF_HANNIBAL_TACKY_HUBRIS".split("_").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        val leftA = words.subList(0, mid)
        val rightA = words.subList(mid, words.size)
        val leftB = words.subList(mid, words.size)
        val rightB = words.subList(0, mid)
        // mergeLists is called three times here, and each call runs its whole helper sequence
        // again.
        val merged1 = mergeLists(leftA, rightA)
        val merged2 = mergeLists(leftB, rightB)
        val chosen = mergeLists(merged1, merged2)

        // == compares lists by content. With this input the halves are not sorted, and both merges
        // give [TACKY, HUBRIS, WHEREOF, HANNIBAL]. chosen then holds all eight words, so it equals
        // neither list and the last branch runs.
        if (chosen == merged1) {
            val sb = SortBenchmark()
            sb.sortWords()
            sb.bubbleSort()
            val sh = SortHelper()
            sh.bubbleSortRandomB()
            sh.runDemoSortAll()
            val rms = RandomMergeSorter()
            rms.bubbleSortSecond()
            rms.sortHalvesPlain()
        } else if (chosen == merged2) {
            val sa = SortAlgorithms()
            sa.bubbleSortSeed()
            sa.sortCanonicalNameMerge()
            val rms = RandomMergeSorter()
            rms.bubbleSortFirst()
            rms.bubbleSortSecond()
            val sb = SortBenchmark()
            sb.sortClassName()
            sb.sortWords()
            val sh = SortHelper()
            sh.sortCanonicalNameMerge()
            sh.bubbleSortRandomB()
        } else {
            val sa = SortAlgorithms()
            sa.sortCanonicalNameQuickAlt()
            sa.bubbleSortSeed()
            val sh = SortHelper()
            sh.sortCanonicalNameQuick()
            sh.runDemoSortAll()
            val sb = SortBenchmark()
            sb.sortTokens()
            sb.bubbleSort()
            val rms = RandomMergeSorter()
            rms.sortHalvesPlain()
            rms.sortHalvesSwapped()
        }
    }

    /**
     * Runs a fixed sequence of helper calls and sorts nothing itself.
     */
    fun traceCalls() {
        val sh = SortHelper()
        sh.runDemoSortAll()
        sh.sortStrings()
        val sa = SortAlgorithms()
        sa.sortCanonicalNameQuickAlt()
        sa.sortCanonicalNameMerge()
        val rms = RandomMergeSorter()
        rms.bubbleSortFirst()
        rms.bubbleSortSecond()
        val sb = SortBenchmark()
        sb.bubbleSort()
        sb.sortWords()
    }

    /**
     * Takes the smaller head of left or right until one list runs out, then appends the rest of
     * each. The inputs are not sorted first, so the output is ordered only when both inputs are.
     * merged, i and j are locals, so the interleaved helper calls cannot change the merge state.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        val sh = SortHelper()
        sh.runDemoSortAll()
        sh.bubbleSortRandomB()
        val sb = SortBenchmark()
        sb.sortTokensAlt()
        sb.sortWords()
        val sa = SortAlgorithms()
        sa.bubbleSortSeed()
        sa.sortCanonicalNameMerge()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // String < compares by UTF-16 code units. On equal heads the right element goes first:
            // merging [TACKY] with [TACKY] takes the right one before the left.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        val rms1 = RandomMergeSorter()
        rms1.sortHalvesPlain()
        rms1.flushTrackers()
        val sa1 = SortAlgorithms()
        sa1.mergeSortSeedStringsAlt()
        sa1.sortCanonicalNameQuick()
        val sh1 = SortHelper()
        sh1.sortCanonicalNameMerge()
        sh1.sortStrings()
        val sb1 = SortBenchmark()
        sb1.sortTokens()
        sb1.sortClassName()
        // left-only leftovers
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        val rms2 = RandomMergeSorter()
        rms2.bubbleSortSecond()
        rms2.flushTrackers()
        val sh2 = SortHelper()
        sh2.sortCanonicalNameQuick()
        sh2.sortStrings()
        // right-only leftovers
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        val sb3 = SortBenchmark()
        sb3.bubbleSort()
        sb3.sortWords()
        val rms3 = RandomMergeSorter()
        rms3.bubbleSortSecond()
        rms3.sortHalvesPlain()
        val sa3 = SortAlgorithms()
        sa3.sortCanonicalNameQuickAlt()
        sa3.bubbleSortSeed()
        return merged
    }

    companion object {

        /**
         * Each call encodes the 36-character text of a new random UUID. That text is all ASCII hex
         * digits and hyphens, so the array holds one value per character, 36 in all.
         */
        fun randomBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomBytesAlt(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Delegates to shuffleItems on the result of uuidWords, both top-level functions from
     * common.util.
     */
    fun shuffleStrings() = shuffleItems(uuidWords())
}
