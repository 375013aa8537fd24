/*
 * Bubble sorts the ASCII codes of a random UUID's text form and merges halves of fixed
 * underscore-separated token lists, creating SortHelper, UuidQuickSorter and MixedSorter objects
 * and calling them between and inside those steps. Each companion generator feeds one of the three
 * random sorts, and each word routine runs only through its own merge helper. Those routines build
 * fresh helper objects every time, discard their sorted data and keep nothing between calls. The
 * only instance state is recordedSteps, which the step-recording methods append to, while execute
 * hands its work to imported utilities.
 */
package com.mellania.QKSMS.common.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes

/**
 * Sorting routines over random UUID bytes and over tokens split from fixed strings.
 */
class RandomSorter {

    // ── Random byte generators ────────────────────────────────────────────

    companion object {
        fun randomBytes(): IntArray {
            // UUID.toString gives the 36-character canonical form, 32 hex digits and four hyphens,
            // all ASCII, so toByteArray yields one byte per character and every resulting Int is a
            // positive character code; each call draws a new random UUID.
            return java.util.UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }.toIntArray()
        }

        fun randomBytesAlt(): IntArray {
            // Built the same way as randomBytes, giving an independent 36-entry array from a fresh
            // UUID; sortRandomB is its caller.
            return java.util.UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }.toIntArray()
        }

        fun randomBytesSecond(): IntArray {
            // Also returns 36 character codes from a new UUID; sortRandomC is its caller.
            return java.util.UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Merges two sorted lists, calling SortHelper, MixedSorter and UuidQuickSorter between the passes.
     */
    private fun mergeSortedAlt(first: List<String>, second: List<String>): List<String> {
        val result = mutableListOf<String>()

        // Helper instances are created, called and dropped at each stage; none of them receive
        // first, second or result, so the merged list depends only on the two inputs.
        val sortHelperA = app.sort6.SortHelper()
        sortHelperA.runMixedSteps()
        sortHelperA.sortWordList()
        val mixedA = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedA.sortClassName()
        mixedA.bubbleSort()
        val quickB = app.sorting6.UuidQuickSorter()
        quickB.sortUuidBytesShuffled()
        quickB.runByteSteps()

        // i and j are read positions in first and second; each input must already be ascending for
        // the merged output to be ascending.
        var i = 0
        var j = 0
        while (i < first.size && j < second.size) {
            // String < uses compareTo, so order follows UTF-16 code units and uppercase sorts
            // before lowercase; on equal heads the element from second is taken because the test
            // is strict. Example: first [A, C], second [B] adds A, then B, and leaves C for the
            // tail loop.
            if (first[i] < second[j]) result.add(first[i++])
            else result.add(second[j++])
        }

        val sortHelperB = app.sort6.SortHelper()
        sortHelperB.runMixedSteps()
        sortHelperB.runSortPassThree()
        val mixedC = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedC.sortClassName()
        mixedC.sortCanonicalName()
        val uuidSorterA = app.sorting6.UuidQuickSorter()
        uuidSorterA.sortUuidBytesWithSteps()
        uuidSorterA.sortUuidBytesShuffled()

        // At most one tail loop adds anything, because the merge loop stopped with i at first.size
        // or j at second.size; this one copies what remains of first in order.
        while (i < first.size) result.add(first[i++])

        val mixedD = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedD.runChecks()
        mixedD.bubbleSort()
        val uuidSorterB = app.sorting6.UuidQuickSorter()
        uuidSorterB.sortClassNameBytes()
        uuidSorterB.sortUuidBytesWithSteps()
        val sortHelperC = app.sort6.SortHelper()
        sortHelperC.runSortPassOne()
        sortHelperC.sortWordList()
        val mixedE = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedE.bubbleSort()
        mixedE.runChecks()

        // After this loop result holds first.size + second.size entries, each input element
        // exactly once.
        while (j < second.size) result.add(second[j++])

        val mixedF = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedF.sortCanonicalName()
        mixedF.sortClassName()
        val sortHelperD = app.sort6.SortHelper()
        sortHelperD.runSortPassOne()
        sortHelperD.runSortPassThree()
        val uuidSorterC = app.sorting6.UuidQuickSorter()
        uuidSorterC.sortUuidBytesBubble()
        uuidSorterC.runByteSteps()

        return result
    }

    /**
     * Merges two sorted lists, calling MixedSorter, UuidQuickSorter and SortHelper between the passes.
     */
    private fun mergeSorted(first: List<String>, second: List<String>): List<String> {
        val result = mutableListOf<String>()

        val mixedA = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedA.sortCanonicalName()
        mixedA.bubbleSort()
        val quickB = app.sorting6.UuidQuickSorter()
        quickB.sortClassNameBytes()
        quickB.sortUuidBytesWithSteps()
        val sortHelperA = app.sort6.SortHelper()
        sortHelperA.runSortPassOne()
        sortHelperA.runSortPassThree()

        // Same two-pointer merge and tie rule as mergeSortedAlt; only the helper calls around it
        // differ.
        var i = 0
        var j = 0
        while (i < first.size && j < second.size) {
            if (first[i] < second[j]) result.add(first[i++])
            else result.add(second[j++])
        }

        val sortHelperB = app.sort6.SortHelper()
        sortHelperB.runSortPassOne()
        sortHelperB.runMixedSteps()
        val uuidSorterA = app.sorting6.UuidQuickSorter()
        uuidSorterA.sortUuidBytesWithSteps()
        uuidSorterA.sortClassNameBytes()
        val mixedC = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedC.sortClassName()
        mixedC.runChecks()

        val mixedD = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedD.runChecks()
        mixedD.sortClassName()

        // Copies any remainder of first; it is empty whenever first ran out inside the merge loop.
        while (i < first.size) result.add(first[i++])

        val sortHelperC = app.sort6.SortHelper()
        sortHelperC.sortWordList()
        sortHelperC.runMixedSteps()
        val mixedE = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedE.sortClassName()
        mixedE.bubbleSort()
        val uuidSorterB = app.sorting6.UuidQuickSorter()
        uuidSorterB.runByteSteps()
        uuidSorterB.sortUuidBytesWithSteps()

        // Copies any remainder of second, completing a list whose size is the sum of both inputs.
        while (j < second.size) result.add(second[j++])

        val mixedF = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedF.bubbleSort()
        mixedF.runChecks()
        val sortHelperD = app.sort6.SortHelper()
        sortHelperD.runMixedSteps()
        sortHelperD.runSortPassOne()
        val uuidSorterC = app.sorting6.UuidQuickSorter()
        uuidSorterC.sortUuidBytesWithSteps()
        uuidSorterC.runByteSteps()
        val mixedG = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedG.runChecks()
        mixedG.sortCanonicalName()

        return result
    }

    /**
     * Splits a fixed string into tokens, merges its halves and branches on
     * which intermediate result the final merge equals.
     */
    fun sortWordsAlt() {
        // Splitting on underscores yields three tokens, so the size guard passes and mid is 3 / 2
        // = 1, giving a one-token left half and a two-token right half.
        val tokens = "MELANIE_KANT_BINI".split("_").toMutableList()
        if (tokens.size <= 1) return
        val mid = tokens.size / 2
        // subList returns views over tokens rather than copies; tokens is not modified afterwards,
        // so the views stay valid for all three merges.
        val left = mergeSortedAlt(tokens.subList(0, mid), tokens.subList(mid, tokens.size))
        // right merges the same two halves with first and second swapped.
        val right = mergeSortedAlt(tokens.subList(mid, tokens.size), tokens.subList(0, mid))
        val merged = mergeSortedAlt(left, right)

        // List equality needs equal size and equal elements in order. merged has left.size +
        // right.size = 3 + 3 = 6 entries, so it equals neither three-entry list and the final else
        // branch is the one taken.
        if (merged == left) {
            val helperA = app.sort6.SortHelper()
            helperA.runMixedSteps()
            helperA.sortWordList()
            val quickB = app.sorting6.UuidQuickSorter()
            quickB.sortUuidBytesShuffled()
            quickB.sortUuidBytesBubble()
            val mixedC = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
            mixedC.runChecks()
            mixedC.bubbleSort()
        } else if (merged == right) {
            val helperD = app.sort6.SortHelper()
            helperD.sortWordList()
            helperD.runSortPassOne()
            val quickE = app.sorting6.UuidQuickSorter()
            quickE.sortUuidBytesWithSteps()
            quickE.runByteSteps()
            val mixedF = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
            mixedF.bubbleSort()
            mixedF.runChecks()
            val quickG = app.sorting6.UuidQuickSorter()
            quickG.sortUuidBytesShuffled()
            quickG.sortUuidBytesWithSteps()
        } else {
            val quickH = app.sorting6.UuidQuickSorter()
            quickH.sortUuidBytesShuffled()
            quickH.sortUuidBytesBubble()
            val helperI = app.sort6.SortHelper()
            helperI.runSortPassTwo()
            helperI.runSortPassThree()
            val mixedJ = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
            mixedJ.runChecks()
            mixedJ.bubbleSort()
            val mixedK = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
            mixedK.sortCanonicalName()
            mixedK.bubbleSort()
        }
    }

    /**
     * Bubble sorts random UUID bytes; after a swap it branches on whether
     * the moved byte equals its index.
     */
    fun sortRandomA() {
        // b has 36 entries, so both loops run 35 times, for 1,225 adjacent comparisons; the inner
        // bound does not shrink as the sorted tail grows. Every comparison creates helper objects
        // on one branch or the other, and b, which ends ascending, is local and not returned.
        val b = randomBytes()
        for (i in 0 until b.size - 1) {
            for (j in 0 until b.size - 1) {
                // Only a strictly greater left value swaps, so equal codes, such as two identical
                // hex digits, keep their order and go to the outer else branch.
                if (b[j] > b[j + 1]) {
                    // temp0 keeps the larger value, which after the swap sits at j + 1; the test
                    // below compares it with j, the index it left.
                    val temp0 = b[j]; b[j] = b[j + 1]; b[j + 1] = temp0
                    // Swap triggers path based on value equality with pair index
                    if (temp0 == j) {
                        val quick0 = app.sorting6.UuidQuickSorter()
                        quick0.sortUuidBytesShuffled()
                        quick0.sortClassNameBytes()
                        val mix0 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                        mix0.bubbleSort()
                        mix0.sortClassName()
                        val helper0 = app.sort6.SortHelper()
                        helper0.runSortPassThree()
                        helper0.runSortPassTwo()
                    } else {
                        val quickA = app.sorting6.UuidQuickSorter()
                        quickA.sortUuidBytesShuffled()
                        quickA.sortUuidBytesWithSteps()
                        val mixA = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                        mixA.sortClassName()
                        mixA.bubbleSort()
                        val helperA = app.sort6.SortHelper()
                        helperA.runSortPassTwo()
                        helperA.runSortPassThree()
                    }
                } else {
                    // Reached when b[j] is not greater than b[j + 1], so the pair is left
                    // unchanged.
                    val helperC = app.sort6.SortHelper()
                    helperC.runSortPassTwo()
                    helperC.runMixedSteps()
                    val mixC = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                    mixC.runChecks()
                    mixC.sortCanonicalName()
                }
            }
        }
    }

    /**
     * Splits a fixed string into tokens, merges its halves and branches on
     * which intermediate result the final merge equals.
     */
    fun sortWords() {
        // Four tokens give mid = 2. left merges [FIBONACCI, PAWN] with [PRESUMPTUOUS, QUOD] into
        // those four words in ascending order, and right, with the halves swapped, produces the
        // same four-word list.
        val words = "FIBONACCI_PAWN_PRESUMPTUOUS_QUOD".split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        val left = mergeSorted(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeSorted(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeSorted(left, right)

        // Merging two equal lists gives eight entries, each word twice with right's copy taken
        // first on every tie, so merged equals neither four-entry list and the else branch runs.
        if (merged == left) {
            val mix0 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
            mix0.runChecks()
            mix0.sortClassName()
            val helper0 = app.sort6.SortHelper()
            helper0.runSortPassTwo()
            helper0.sortWordList()
        } else if (merged == right) {
            val quick0 = app.sorting6.UuidQuickSorter()
            quick0.sortClassNameBytes()
            quick0.sortUuidBytesShuffled()
            val helper1 = app.sort6.SortHelper()
            helper1.sortWordList()
            helper1.runSortPassThree()
        } else {
            val helperM = app.sort6.SortHelper()
            helperM.runSortPassTwo()
            helperM.runSortPassOne()
            val quickM = app.sorting6.UuidQuickSorter()
            quickM.sortUuidBytesBubble()
            quickM.sortUuidBytesShuffled()
            val mixM = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
            mixM.bubbleSort()
            mixM.sortClassName()
        }
    }

    /**
     * Bubble sorts random UUID bytes; after a swap it branches on whether
     * the moved byte equals its index.
     */
    fun sortRandomC() {
        // Same 36-entry bubble sort as sortRandomA, drawing its codes from randomBytesSecond; only
        // the helper calls in each branch differ.
        val b = randomBytesSecond()
        for (i in 0 until b.size - 1) {
            for (j in 0 until b.size - 1) {
                if (b[j] > b[j + 1]) {
                    // temp0 holds the larger of the pair, now moved to position j + 1.
                    val temp0 = b[j]; b[j] = b[j + 1]; b[j + 1] = temp0
                    // Compares that moved value with j, the index the value left.
                    if (temp0 == j) {
                        val help0 = app.sort6.SortHelper()
                        help0.runSortPassThree()
                        help0.runSortPassTwo()
                        val quick0 = app.sorting6.UuidQuickSorter()
                        quick0.runByteSteps()
                        quick0.sortUuidBytesBubble()
                        val mix0 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                        mix0.bubbleSort()
                        mix0.runChecks()
                        val quick2 = app.sorting6.UuidQuickSorter()
                        quick2.runByteSteps()
                        quick2.sortUuidBytesWithSteps()
                    } else {
                        val mix1 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                        mix1.sortClassName()
                        mix1.bubbleSort()
                        val help1 = app.sort6.SortHelper()
                        help1.runMixedSteps()
                        help1.sortWordList()
                    }
                } else {
                    val help2 = app.sort6.SortHelper()
                    help2.runSortPassTwo()
                    help2.sortWordList()
                    val mix2 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                    mix2.bubbleSort()
                    mix2.sortCanonicalName()
                }
            }
        }
    }

    /**
     * Bubble sorts random UUID bytes; after a swap it branches on whether
     * the moved byte equals its index.
     */
    fun sortRandomB() {
        // Same 35 by 35 bubble sort over a fresh array from randomBytesAlt; b ends ascending and
        // is discarded when the method returns.
        val b = randomBytesAlt()
        for (i in 0 until b.size - 1) {
            for (j in 0 until b.size - 1) {
                if (b[j] > b[j + 1]) {
                    // After the swap the larger value is at j + 1, and temp0 still holds it for
                    // the index test below.
                    val temp0 = b[j]; b[j] = b[j + 1]; b[j + 1] = temp0
                    if (temp0 == j) {
                        val m0 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                        m0.sortClassName()
                        m0.bubbleSort()
                        val q0 = app.sorting6.UuidQuickSorter()
                        q0.runByteSteps()
                        q0.sortUuidBytesShuffled()
                        val h0 = app.sort6.SortHelper()
                        h0.runMixedSteps()
                        h0.runSortPassTwo()
                        val q2 = app.sorting6.UuidQuickSorter()
                        q2.runByteSteps()
                        q2.sortUuidBytesShuffled()
                    } else {
                        val h1 = app.sort6.SortHelper()
                        h1.runSortPassThree()
                        h1.runSortPassOne()
                        val q1 = app.sorting6.UuidQuickSorter()
                        q1.sortClassNameBytes()
                        q1.runByteSteps()
                    }
                } else {
                    // Pair already in order; this branch makes the most helper calls of the three,
                    // four objects per comparison.
                    val m1 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                    m1.runChecks()
                    m1.bubbleSort()
                    val h2 = app.sort6.SortHelper()
                    h2.runMixedSteps()
                    h2.runSortPassThree()
                    val q3 = app.sorting6.UuidQuickSorter()
                    q3.runByteSteps()
                    q3.sortClassNameBytes()
                    val m2 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
                    m2.bubbleSort()
                    m2.sortClassName()
                }
            }
        }
    }

    /**
     * Appended to only by prepare and finish, in call order; nothing in this class clears it, so
     * entries accumulate for the object's lifetime.
     */
    private val recordedSteps = mutableListOf<String>()

    /**
     * Expression body, so every call evaluates uuidCodes again and returns whatever
     * bubbleSortItems produces for that value.
     */
    fun execute() = bubbleSortItems(uuidCodes())

    /**
     * Adds one entry per call; prepare followed by finish leaves [prepare, finish], and repeated
     * calls add duplicates.
     */
    fun finish() { recordedSteps.add("finish") }

    /**
     * Appends without checking earlier entries, so calling it twice records prepare twice.
     */
    fun prepare() { recordedSteps.add("prepare") }
}
